/*
 * Wraps outgoing OkHttp requests in an encrypted envelope and unwraps encrypted responses.
 * encryptRequest has the codec sign the request, encrypts it with the key from getSecretKey, and
 * buildRequest posts the result to a URL built from config.baseUrl, with one header from the
 * dispatcher and one carrying the IV. decryptResponse reads the body bytes and a header value,
 * packs them into an AesPayload, decrypts it with a freshly fetched key, and has the codec rebuild
 * a Response for the original request. Every instance shares the companion counters, which are
 * updated modulo 128 on each call, and the byte table read by methodName. decodeString supplies
 * the header names, path, algorithm name and media type at each use.
 */
package com.mirovel.mobile.sdk.android.internal

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import y3.ApiConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.math.sign

/**
 * Holds the config for the base URL, the cipher and codec that handle the payload, and the
 * dispatcher that supplies the key bytes and a header value; all state besides these lives in the
 * shared companion.
 */
class CryptoInterceptor(private val config: ApiConfig, private val cipher: AesCipher, private val codec: MessageCodec, private val dispatcher: StoredValue) {

    fun encryptRequest(request: Request): Request {
        flowCounterEven = (flowCounterOdd + 53) % 128
        // Signing comes before encryption, so whatever signRequest adds is carried inside the
        // ciphertext; the counter writes around it do not change the request.
        val signed = codec.signRequest(request)
        val payload = cipher.encrypt(signed, getSecretKey())
        val result = buildRequest(payload)
        flowCounterEven = (flowCounterOdd + 71) % 128
        return result
    }

    fun decryptResponse(response: Response, original: Request): Response {
        flowCounterEven = (flowCounterOdd + 7) % 128
        val args = arrayOfNulls<Any>(2)
        // bytes() reads the whole body into memory and consumes it, so the body cannot be read
        // again; a null body fails on !! with a NullPointerException before any decryption.
        args[0] = response.body!!.bytes()
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val headerKey = elapsed.sign + 11548
        // A missing response header also fails on !!, so both inputs must be present before the
        // payload is built.
        args[1] = response.header(decodeString("", headerKey).intern())!!
        val seed = TickSource.value()
        // The factory receives body bytes then header value in that fixed array order, and its
        // result is cast to AesPayload, so any other return type ends in a ClassCastException.
        val payload = AesPayload.create(
            TickSource.value(),
            441213049,
            args,
            TickSource.value(),
            -441213049,
            seed,
            TickSource.value(),
        ) as AesPayload
        val key = getSecretKey()
        val plain = cipher.decrypt(payload, key)
        // The key is fetched again for decryption rather than reused from the request side; the
        // plaintext and the original request both go to the codec.
        val result = codec.buildResponse(plain, original)
        flowCounterOdd = (flowCounterEven + 95) % 128
        return result
    }

    private fun getSecretKey(): SecretKey {
        // flowCounterEven is always even, so step is odd and the key branch is taken; e.g. 0 + 51
        // = 51, which also becomes flowCounterOdd.
        val step = flowCounterEven + 51
        flowCounterOdd = step % 128
        if (step % 2 != 0) {
            val args = arrayOf<Any?>(dispatcher)
            val seed = TickSource.value()
            val salt = DispatchSalt.value()
            // dispatch acts as a gate: only a true result leads to key material, and false ends in
            // a GeneralSecurityException whose message comes from decodeString.
            if (StoredValue.dispatch(args, DispatchSalt.value(), 148602027, salt, TickSource.value(), -148602023, seed) as Boolean) {
                val keyBytes = dispatcher.getKeyBytes()
                val algorithmKey = 18959 - TextUtils.getTrimmedLength("")
                val algorithm = decodeString("", algorithmKey).intern()
                // SecretKeySpec throws IllegalArgumentException for an empty key array; the
                // algorithm name is decoded on every call, not stored.
                val spec = SecretKeySpec(keyBytes, algorithm)
                val next = flowCounterOdd + 59
                flowCounterEven = next % 128
                if (next % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val unreachable = 70 / 0
                }
                return spec
            }
            val messageKey = 5557 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            throw GeneralSecurityException(decodeString("", messageKey).intern())
        }
        val args = arrayOf<Any?>(dispatcher)
        val seed = TickSource.value()
        val salt = DispatchSalt.value()
        StoredValue.dispatch(args, DispatchSalt.value(), 148602027, salt, TickSource.value(), -148602023, seed) as Boolean
        throw NullPointerException()
    }

    private fun buildRequest(payload: AesPayload): Request {
        val builder = Request.Builder()
        val baseUrl = config.baseUrl
        // The 41 is only the builder's initial capacity; the decoded path is appended directly
        // after config.baseUrl with no separator added here.
        val url = StringBuilder(41).append(baseUrl)
        val pathKey = (ViewConfiguration.getScrollBarSize() shr 8) + 21701
        val withUrl = builder.url(url.append(decodeString("", pathKey).intern()).toString())
        val headerNameKey = 46498 - TextUtils.lastIndexOf("", '0')
        val headerName = decodeString("", headerNameKey).intern()
        val headerArgs = arrayOf<Any?>(dispatcher)
        val seed = TickSource.value()
        val salt = DispatchSalt.value()
        // The first header's value comes from dispatch and may be null.
        var headerValue = StoredValue.dispatch(headerArgs, TickSource.value(), 247820145, salt, TickSource.value(), -247820140, seed) as String?
        if (headerValue == null) {
            // flowCounterEven is even, so step is odd, e.g. 0 + 71 = 71, and a null value becomes
            // an empty header value.
            val step = flowCounterEven + 71
            flowCounterOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            headerValue = ""
        }
        val withHeader = withUrl.addHeader(headerName, headerValue)
        val ivHeaderKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11549
        // The IV goes in a header as payload.ivString, while the POST body below is built from
        // payload.key.
        val withIv = withHeader.addHeader(decodeString("", ivHeaderKey).intern(), payload.ivString)
        val body = payload.key
        val mediaTypeKey = 1086 - TextUtils.lastIndexOf("", '0', 0, 0)
        // toMediaType throws IllegalArgumentException on a malformed type string, and post() makes
        // this a POST that carries those body bytes.
        val request = withIv.post(body.toRequestBody(decodeString("", mediaTypeKey).intern().toMediaType())).build()
        flowCounterOdd = (flowCounterEven + 17) % 128
        return request
    }

    companion object {
        /**
         * Read only by methodName, through its table parameter.
         */
        private var stringTable: ByteArray? = null
        private var stringOffset: Int = 0

        /**
         * Companion initializers run in textual order, so this block must stay below stringTable
         * and stringOffset, or their own initializers would overwrite the values set by
         * initStringTable.
         */
        init {
            initStringTable()
        }

        // Control-flow counters: the "even" ones always hold even values, the "odd" ones odd values.
        private var decodeCounterEven: Int = 0
        private var decodeCounterOdd: Int = 1
        private var flowCounterEven: Int = 0
        private var flowCounterOdd: Int = 1
        /**
         * Combined with a fixed constant in decodeString before each mixed value is XORed, so
         * changing either one alters every decoded string.
         */
        private var xorKey: Long = -6767889828951323554L

        @JvmStatic
        fun initStringTable() {
            stringTable = arrayOf<Byte>().toByteArray()
            stringOffset = 70
        }

        // Decodes an obfuscated string; each character is mixed and advanced through reflectively resolved methods.
        private fun decodeString(encoded: String, key: Int): String {
            // Works in two passes: the first stores one mixed Long per character, and the second
            // narrows each one to a Char.
            val chars = encoded.toCharArray()
            val state = DecodeState5()
            state.key = key
            val longs = LongArray(chars.size)
            state.index = 0
            decodeCounterOdd = (decodeCounterEven + 11) % 128
            // This method never increments state.index, so the loop ends only when a call that
            // receives state moves the index to chars.size.
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                decodeCounterOdd = (decodeCounterEven + 99) % 128
                val c = chars[index]
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // Methods are looked up by id, and the load arguments are built only when get
                    // returns null.
                    var method = ReflectionCache.get(1589416532)
                    if (method == null) {
                        val classId = (ViewConfiguration.getScrollBarSize() shr 8) + 2763
                        val nameLength = KeyEvent.getDeadChar(0, 0) + 48
                        val uptime = SystemClock.uptimeMillis()
                        val tag = (37539 - uptime.sign).toChar()
                        val base: Byte = 0
                        val shift = (base - 1).toByte()
                        method = ReflectionCache.load(classId, nameLength, tag, 1945094105, false, methodName(base, shift, (shift + 1).toByte()),
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    // A null receiver means the resolved method is static; it takes the character
                    // code plus state twice and returns the mixed Long.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the target's own exception, and one without a
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }
                longs[index] = mixed xor (xorKey xor 0x61b89ad2dfdac3e5L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.get(-1595477738)
                    if (method == null) {
                        val classId = 2669 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val nameLength = 47 - ExpandableListView.getPackedPositionGroup(0L)
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val tag = (packedGroup.sign + 20366).toChar()
                        val base: Byte = 1
                        val shift = (-base).toByte()
                        method = ReflectionCache.load(classId, nameLength, tag, -1917475685, false, methodName(base, shift, (shift + 1).toByte()),
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    return String(result)
                }
                // decodeCounterEven is even, so step is odd, e.g. 0 + 63 = 63, which also becomes
                // decodeCounterOdd.
                val step = decodeCounterEven + 63
                decodeCounterOdd = step % 128
                if (step % 2 == 0) {
                    result[index] = longs[index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.get(-1595477738)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val classId = actionTimeout.sign + 2668
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameLength = packedChild.sign + 48
                            val complex = TypedValue.complexToFloat(0)
                            val tag = (20366 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toChar()
                            val base: Byte = 1
                            val shift = (-base).toByte()
                            method = ReflectionCache.load(classId, nameLength, tag, -1917475685, false, methodName(base, shift, (shift + 1).toByte()),
                                arrayOf(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt then toChar keeps only the low 16 bits of each mixed value.
                result[index] = longs[index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.get(-1595477738)
                    if (method == null) {
                        val classId = MotionEvent.axisFromString("") + 2670
                        val nameLength = 47 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val tag = (20366 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        val base: Byte = 1
                        val shift = (-base).toByte()
                        method = ReflectionCache.load(classId, nameLength, tag, -1917475685, false, methodName(base, shift, (shift + 1).toByte()),
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decodeCounterOdd is odd, so adding 105 gives an even value: (63 + 105) % 128 =
                // 40.
                decodeCounterEven = (decodeCounterOdd + 105) % 128
            }
        }

        // Builds the name of a reflectively resolved method from the string table.
        private fun methodName(base: Byte, shift: Byte, half: Byte): String {
            // Reading starts at shift + 4, and position is advanced before each table read.
            var position = shift + 4
            // The first byte is 109 - base, so base 0 gives 109 and base 1 gives 108.
            var value = 109 - base
            val doubled = half * 2
            val table = stringTable
            // out holds 1 - 2*half bytes, and the loop stops after writing index last = -2*half;
            // every call here passes half 0, so one byte is written and the table is never read.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            if (table == null) {
                // Without a table the first byte becomes last + position instead; with half 0 and
                // shift -1 that is 0 + 3 = 3.
                value = last + position
                written = -1
            }
            while (true) {
                written++
                out[written] = value.toByte()
                position++
                if (written == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds the table entry to the previous value, so bytes accumulate
                // rather than copy; a null table fails here on !!.
                value += table!![position]
            }
        }
    }
}
