/*
 * Maps each link mode to the regex patterns used to find its matches; only a custom mode can yield
 * more than one.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import java.util.regex.Pattern

fun Mode.toPattern(): List<Pattern> {
    return when (this) {
        is MODE_HASHTAG -> listOf(HASH_TAG_PATTERN)
        is MODE_MENTION -> listOf(MENTION_PATTERN)
        is MODE_PHONE -> listOf(PHONE_PATTERN)
        is MODE_EMAIL -> listOf(EMAIL_PATTERN)
        is MODE_URL -> listOf(URL_PATTERN)
        is MODE_CUSTOM -> this.regex.map {
            // Patterns of two characters or fewer fall back to the URL pattern
            if (it.length > 2) {
                // For example, a custom regex "abc" is compiled as given, while "ab" becomes
                // URL_PATTERN.
                Pattern.compile(it)
            } else {
                URL_PATTERN
            }
        }
    }
}
