/*
 * Rethrows the saved error only when the collector is a ThrowingCollector; any other collector
 * passes through.
 */
package app.flow

fun FlowCollector<*>.throwError() {
    if (this is ThrowingCollector) throw error!!
}
