/*
 * Base type for the link modes, each carrying a name.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

sealed class Mode(val modeName: String)
