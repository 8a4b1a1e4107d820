/*
 * Reads header lines from a buffered source up to a blank line and builds lenient Headers, with
 * one byte budget shared by all reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.selrelio

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {
    private var limit: Long = 256 * 1024

    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            // The budget shrinks by each line's length; readUtf8LineStrict throws when no line end
            // falls within what remains.
            val line = source.readUtf8LineStrict(limit)
            limit -= line.length.toLong()
            when {
                line.isEmpty() -> return headers.build()
                else -> {
                    // Searching from index 1 keeps a leading colon from being the separator, so
                    // ":x" falls to the branch below.
                    val index = line.indexOf(':', 1)
                    if (index != -1) {
                        headers.addLenient(line.substring(0, index), line.substring(index + 1))
                    } else if (line[0] == ':') {
                        headers.addLenient("", line.substring(1)) // Empty header name.
                    } else {
                        headers.addLenient("", line)
                    }
                }
            }
        }
    }
}
