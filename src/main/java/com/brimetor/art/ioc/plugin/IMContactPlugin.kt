package com.brimetor.art.ioc.plugin

import android.content.Context

/**
 * Contact side of the IM module: joining a collection's group chat and opening customer service.
 */
interface IMContactPlugin {
    fun joinGroup(context: Context, groupId: String?, groupName: String?)

    fun openMyServer(context: Context?, id: String?, title: String?)
}
