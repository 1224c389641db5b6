/*
 * Turns any value, including from a nullable receiver, into JSON text by passing it to JsonUtils.
 */
@file:JvmName("JsonKt")

package app.util2

fun Any?.toJsonString(): String = JsonUtils.toJsonString(this)
