@file:JvmName("LogKt")
package app.util3

val debugEnabled = false

fun writeLogLine(tag: String, message: String?, mark: Int) {
}

// Index of the last newline within the next 4000 bytes, or the end of that range if there is none.
fun findChunkEnd(b: ByteArray, start: Int): Int {
	val maxIndex = b.size - 1
	val idealEnd = (start + 4000).coerceAtMost(maxIndex)
	val minEnd = idealEnd - 4000 + 1
	if (minEnd > idealEnd) return idealEnd
	for (i in idealEnd downTo minEnd) {
		if (b[i] == '\n'.code.toByte()) return i
	}
	return idealEnd
}

// Splits messages longer than 4000 bytes into chunks, preferably at line breaks.
fun logChunked(tag: String, message: String?, mark: Int) {
	try {
		if (message == null) {
			writeLogLine(tag, null, mark)
			return
		}

		val b = message.toByteArray(Charsets.UTF_8)
		val len = b.size
		if (len <= 4000) {
			writeLogLine(tag, message, mark)
			return
		}
		var start = 0
		// Chunks are cut only while more than 4000 bytes remain; the last piece of at most 4000
		// bytes is written after the loop.
		while (start < len - 4000) {
			val end = findChunkEnd(b, start)
			val line = String(b, start, end - start, Charsets.UTF_8)
			writeLogLine(tag, line, mark)
			// A cut at a newline skips that newline, e.g. a newline at 3500 gives next start 3501;
			// a full 4000-byte cut resumes at end.
			start = end + if (end - start < 4000) 1 else 0
		}
		if (len > start) {
			writeLogLine(tag, String(b, start, len - start, Charsets.UTF_8), mark)
		}
	} catch (ex: Exception) {
		writeLogLine(tag, ex.stackTrace.toString(), 1)
	}
}


fun logValidated(tag: String, message: String) {
}

fun logWithMark(tag: String, message: String?, mark: Int = 0) {
	logChunked(tag + "-Mark", message, mark)
}

fun debugLog(tag: String, message: String?) {
	if (!debugEnabled) return
	logWithMark(tag, message)
}

@JvmName("debugLogTo")
fun String.debugLog(message: String?) = debugLog(this, message)
