/*
 * Implements IMContactPlugin by delegating both calls to ContactUtils.
 */
package com.tencent.qcloud.tuikit.tuicontact

import android.content.Context

import com.brimetor.art.ioc.plugin.IMContactPlugin
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

class IMContactPluginImpl : IMContactPlugin {
    override fun joinGroup(context: Context, groupId: String?, groupName: String?) {
        ContactUtils.joinGroup(context, groupId, groupName)
    }

    override fun openMyServer(context: Context?, id: String?, title: String?) {
        // A null id or title becomes an empty string before the chat opens; the other arguments
        // are fixed.
        ContactUtils.startChatActivity(id ?: "", 1, title ?: "", "", false)
    }
}
