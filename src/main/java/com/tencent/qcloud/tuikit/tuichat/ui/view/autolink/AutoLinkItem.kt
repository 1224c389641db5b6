/*
 * Holds one link's start and end positions, original and transformed text, and mode.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import java.io.Serializable

data class AutoLinkItem(
    var startPoint: Int,
    var endPoint: Int,
    val originalText: String,
    val transformedText: String,
    val mode: Mode
) : Serializable
