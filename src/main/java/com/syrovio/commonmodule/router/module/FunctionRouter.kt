/*
 * Declares two function routes, share and dialog, which set no path and are each marked hidden.
 */
package com.syrovio.commonmodule.router.module

import app.router.RouteConfig

/**
 * 功能类路由：分享、弹窗
 */
class FunctionRouter: RouteConfig() {
    init {
        routerItem {
            name("share")
            description("分享功能")
            hidden(true)
        }
        routerItem {
            name("dialog")
            description("弹窗功能")
            hidden(true)
        }
    }
}
