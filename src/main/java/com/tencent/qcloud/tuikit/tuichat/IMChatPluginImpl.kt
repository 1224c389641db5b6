/*
 * Satisfies the IMChatPlugin contract by returning whatever authority list TUIChatUtils supplies.
 */
package com.tencent.qcloud.tuikit.tuichat

import com.brimetor.art.ioc.plugin.IMChatPlugin
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class IMChatPluginImpl : IMChatPlugin {
    override fun getAuthorityList(): List<String> = TUIChatUtils.getAuthorityList()
}
