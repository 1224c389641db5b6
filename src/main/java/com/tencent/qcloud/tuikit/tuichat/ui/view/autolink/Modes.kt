/*
 * Defines the link modes that AutoLinkTextView can enable and the patterns they match against.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import android.util.Patterns
import java.util.regex.Pattern

object MODE_HASHTAG : Mode("Hashtag")

object MODE_MENTION : Mode("Mention")

object MODE_PHONE : Mode("Phone")

object MODE_EMAIL : Mode("Email")

object MODE_URL : Mode("Url")

class MODE_CUSTOM(vararg val regex: String) : Mode("Custom")

/**
 * The lookbehind stops a match after a word character or another #, so "a#b" and "##x" give no
 * hashtag while " #tag" does.
 */
val HASH_TAG_PATTERN: Pattern = Pattern.compile("(?<![\\w#])#[\\w\\u4e00-\\u9fa5]+")

val MENTION_PATTERN: Pattern = Pattern.compile("(?<![\\w@])@[\\w\\u4e00-\\u9fa5]+")

val PHONE_PATTERN: Pattern = Patterns.PHONE

val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS

val URL_PATTERN: Pattern = Patterns.WEB_URL
