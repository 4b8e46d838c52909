/*
 * Feeds a byte array or an input stream into an object obtained from client.loadKey and returns
 * what it produces. readString also turns that output into text through the converter, and d_2
 * wraps both for the asynchronous variants.
 */
package com.mirovel.mobile.sdk.android.internal

import F4.d_2
import O4.e_2
import android.os.Process
import r4.D_2
import java.io.InputStream

internal class StreamBodyDecoder(private val client: KeyLoader, private val parser: BytesToStringConverter) {

    // Reads and hashes the stream in the background, emitting the digest as text.
    @Suppress("UNCHECKED_CAST")
    public fun streamText(stream: InputStream): D_2<String> =
        d_2<String>(StringReadCallable(this, stream), 2).q(e_2.b) as D_2<String>

    // Hashes the given bytes in the background.
    @Suppress("UNCHECKED_CAST")
    public fun bytesFlow(bytes: ByteArray): D_2<ByteArray> =
        d_2<ByteArray>(ByteArrayCallable3(this, bytes), 2).q(e_2.b) as D_2<ByteArray>

    public companion object Helper {
        public var cachedStartTime: Int = 0

        public var callCount: Int = 0

        @JvmStatic
        public fun transformBytes(decoder: StreamBodyDecoder, bytes: ByteArray): ByteArray {
            val hasher = decoder.client.loadKey()
            hasher.writeBytes(bytes)
            return hasher.readBytes()
        }

        @JvmStatic
        public fun readString(decoder: StreamBodyDecoder, stream: InputStream): String {
            val hasher = decoder.client.loadKey()
            val buffer = ByteArray(8192)
            while (true) {
                // Reads up to 8192 bytes at a time; -1 at end of stream, or 0, ends the loop, and
                // only the bytes actually read are written.
                val read = stream.read(buffer)
                if (read <= 0) {
                    break
                }
                hasher.writeRange(buffer, 0, read)
            }
            val digest = hasher.readBytes()
            return decoder.parser.convert(digest)
        }

        // Re-reads the process start time only once every 7883555 calls.
        public fun sampleStartTime(): Int {
            val count = callCount
            // Example: count 0 reads the clock, counts 1 to 7883554 return the cached value, and
            // count 7883555 reads it again.
            val remainder = count % 7883555
            callCount = count + 1
            if (remainder != 0) {
                return cachedStartTime
            }
            // getStartElapsedRealtime returns a Long in milliseconds; toInt keeps only its low 32
            // bits.
            cachedStartTime = Process.getStartElapsedRealtime().toInt()
            return cachedStartTime
        }
    }
}
