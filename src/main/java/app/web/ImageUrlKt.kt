/*
 * Kotlin entry points to ImageUrlUtils.toImageUrl, as a function and an extension.
 */
@file:JvmName("ImageUrlKt")

package app.web

fun toImageUrl(path: String?): String = ImageUrlUtils.toImageUrl(path)

/**
 * Without this name, both functions would have the same JVM signature.
 */
@JvmName("toImageUrlOf")
fun String?.toImageUrl(): String = ImageUrlUtils.toImageUrl(this)
