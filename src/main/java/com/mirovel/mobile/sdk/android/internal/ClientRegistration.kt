/*
 * Holds the fields of a client registration record, each tagged with a Gson SerializedName key
 * such as client_id or redirect_uris, and exposes them through read-only properties. Every getter,
 * and equals, hashCode and toString, also advances the shared companion counters stateA and stateB
 * and branches on the parity of the new value. toString builds its text by calling decodeText once
 * per label. decodeText builds characters from a base offset, passes each one through a method
 * resolved through ReflectionCache, then rotates and optionally reverses the array. decodeConstant
 * supplies a name argument for those lookups, reading from decodeKey, which decodeTable sets when
 * the companion initializes.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName as Header2
import java.lang.reflect.Method
import java.util.Arrays

/**
 * String fields default to null and the two arrays default to empty arrays, so an instance built
 * without arguments has no null arrays.
 */
internal class ClientRegistration(
    @field:Header2("client_id") private val clientIdValue: String? = null,
    @field:Header2("redirect_uris") private val redirectUrisValue: Array<String> = arrayOf(),
    @field:Header2("grant_types") private val grantTypesValue: Array<String> = arrayOf(),
    @field:Header2("client_name") private val clientNameValue: String? = null,
    @field:Header2("token_endpoint_auth_method") private val tokenEndpointAuthMethodValue: String? = null,
    @field:Header2("software_statement") private val softwareStatementValue: String? = null
) {

    val redirectUris: Array<String>
        get() {
            // Writes stateB as (stateA + 69) % 128. Both branches hand back the stored array
            // itself, so a caller that changes its elements changes this object.
            val i = stateA + 69
            stateB = i % 128
            if (i % 2 == 0) {
                val redirectUris = this.redirectUrisValue
                val i1 = 50 / 0
                return redirectUris
            }
            return this.redirectUrisValue
        }

    val clientId: String?
        get() {
            // Both updates of stateB start from the same stateA, first plus 41 and then plus 77. A
            // NullPointerException is thrown when either sum is even. For example, with stateA 0
            // both sums are odd, stateB ends at 77 and the id is returned.
            var i = stateA
            val i1 = i + 41
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            val clientId = this.clientIdValue
            i += 77
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return clientId
        }

    val tokenEndpointAuthMethod: String?
        get() {
            // Unlike the getters above, this one reads stateB and writes stateA. With stateB 1 the
            // sum is 66, which is even, so no exception is thrown and stateA becomes 66.
            val i = stateB + 65
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return tokenEndpointAuthMethodValue
        }

    val clientName: String?
        get() {
            // No branch here. With stateA 0, stateB becomes 15 and stateA then becomes (15 + 105)
            // % 128 = 120.
            stateB = (stateA + 15) % 128
            val i = stateB
            val clientName = this.clientNameValue
            stateA = (i + 105) % 128
            return clientName
        }

    val grantTypes: Array<String>
        get() {
            // Reads stateB and writes stateA as (stateB + 87) % 128. The stored array is returned
            // uncopied.
            val counter = stateB
            val grantTypes = this.grantTypesValue
            val i = counter + 87
            stateA = i % 128
            if (i % 2 != 0) {
                val i1 = 8 / 0
            }
            return grantTypes
        }

    val softwareStatement: String?
        get() {
            // i keeps the original stateA, so the second update of stateB is (stateA + 115) % 128
            // and does not build on the first (stateA + 113).
            var i = stateA
            val i1 = i + 113
            stateB = i1 % 128
            val softwareStatement: String?
            if (i1 % 2 == 0) {
                softwareStatement = this.softwareStatementValue
                val i2 = 67 / 0
            } else {
                softwareStatement = this.softwareStatementValue
            }
            i += 115
            stateB = i % 128
            if (i % 2 == 0) {
                val i2 = 23 / 0
            }
            return softwareStatement
        }

    /**
     * Equality covers clientId, both arrays, clientName and tokenEndpointAuthMethod.
     * softwareStatementValue is not compared, and hashCode leaves it out too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact-class check means a subclass instance never equals a ClientRegistration, and
        // null goes to false here.
        if (ClientRegistration::class.java != other?.javaClass) {
            return false
        }
        other as ClientRegistration
        if (clientIdValue != other.clientIdValue) {
            val i = stateA + 33
            stateB = i % 128
            return i % 2 == 0
        }
        // Arrays.equals compares lengths and elements, so two instances holding different but
        // equal-content arrays still match.
        if (!Arrays.equals(redirectUrisValue, other.redirectUrisValue)) {
            stateB = (stateA + 65) % 128
            return false
        }
        if (!Arrays.equals(grantTypesValue, other.grantTypesValue)) {
            return false
        }
        if (clientNameValue != other.clientNameValue) {
            return false
        }
        return tokenEndpointAuthMethodValue == other.tokenEndpointAuthMethodValue
    }

    /**
     * Combines the same five fields as equals with the usual multiply-by-31 chain, and a null
     * string contributes 0. With both strings null and both arrays empty (Arrays.hashCode of an
     * empty array is 1), the steps are ((0*31+1)*31+1)*31 = 992 and then 992*31 = 30752.
     */
    override fun hashCode(): Int {
        var i = 0
        val hashCode: Int
        if (clientIdValue != null) {
            stateB = (stateA + 107) % 128
            hashCode = clientIdValue.hashCode()
        } else {
            hashCode = 0
        }
        val i1 = ((hashCode * 31 + Arrays.hashCode(redirectUrisValue)) * 31 + Arrays.hashCode(grantTypesValue)) * 31
        val i2 = (i1 + (clientNameValue?.hashCode() ?: 0)) * 31
        if (tokenEndpointAuthMethodValue != null) {
            i = tokenEndpointAuthMethodValue.hashCode()
            stateB = (stateA + 51) % 128
        }
        return i2 + i
    }

    /**
     * Each label comes from a decodeText call whose numeric arguments are built from Android
     * helpers that return constants for these inputs. In the first call, Color.blue(0) and
     * TextUtils.indexOf("", "", 0) are both 0, so shift is 28 and length is 42. Arrays are
     * rendered with Arrays.toString, and null strings append as "null".
     */
    override fun toString(): String {
        val clientId = this.clientIdValue
        val redirectUrisText = Arrays.toString(redirectUrisValue)
        val grantTypesText = Arrays.toString(grantTypesValue)
        val clientName = this.clientNameValue
        val tokenEndpointAuthMethod = this.tokenEndpointAuthMethodValue
        val softwareStatement = this.softwareStatementValue
        // 226 is only the starting capacity. The builder grows if the appended values are longer.
        val builder = StringBuilder(226)

        val out = arrayOfNulls<Any>(1)
        decodeText(
            true, "",
            28 - Color.blue(0),
            TextUtils.indexOf("", '0', 0) + 173,
            TextUtils.indexOf("", "", 0) + 42,
            out
        )
        // intern() returns the pooled instance of the label. The final suffix at the end of this
        // method is appended without interning.
        val builder1 = builder.append((out[0] as String).intern()).append(clientId)

        val out1 = arrayOfNulls<Any>(1)
        decodeText(
            false, "",
            10 - ExpandableListView.getPackedPositionType(0L),
            TextUtils.getOffsetBefore("", 0) + 164,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15,
            out1
        )
        val builder2 = builder1.append((out1[0] as String).intern()).append(redirectUrisText)

        val out2 = arrayOfNulls<Any>(1)
        decodeText(
            false, "",
            KeyEvent.normalizeMetaState(0) + 11,
            TextUtils.indexOf("", '0', 0, 0) + 165,
            ExpandableListView.getPackedPositionGroup(0L) + 13,
            out2
        )
        val builder3 = builder2.append((out2[0] as String).intern()).append(grantTypesText)

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val out3 = arrayOfNulls<Any>(1)
        decodeText(
            true, "",
            1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 161,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13,
            out3
        )
        val builder4 = builder3.append((out3[0] as String).intern()).append(clientName)

        val minVolume = AudioTrack.getMinVolume()
        val out4 = arrayOfNulls<Any>(1)
        decodeText(
            false, "",
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
            View.getDefaultSize(0, 0) + 168,
            26 - TextUtils.getOffsetAfter("", 0),
            out4
        )
        val builder5 = builder4.append((out4[0] as String).intern()).append(tokenEndpointAuthMethod)

        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decodeText(
            true, "",
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 169,
            19 - (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1),
            out5
        )
        val builder6 = builder5.append((out5[0] as String).intern()).append(softwareStatement)

        val out6 = arrayOfNulls<Any>(1)
        decodeText(
            true, "",
            1 - Color.green(0),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 112,
            -MotionEvent.axisFromString(""),
            out6
        )
        val result = builder6.append(out6[0] as String).toString()
        // The parity check runs after the text is complete, so an even stateA + 109 discards the
        // built string and throws instead.
        val i21 = stateA + 109
        stateB = i21 % 128
        if (i21 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Set only by decodeTable. decodeConstant reads decodeKey.
         */
        private var decodeKey: ByteArray? = null
        private var decodeShift: Int = 0

        // Counters driving the parity checks in decodeText.
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1

        // Counters driving the parity checks in the accessors and object methods.
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Passed as the second int argument to the per-character transform in decodeText.
         */
        private var seed: Int = 1888964155

        init {
            // Runs once when the companion is initialized, so decodeKey is assigned before any
            // decodeConstant call reads it.
            decodeTable()
        }

        @JvmStatic
        fun decodeTable() {
            // Calling this again replaces decodeKey with a fresh array and resets decodeShift to
            // 231.
            decodeKey = byteArrayOf()
            decodeShift = 231
        }

        /**
         * Decodes [text] into out[0]: each char is shifted by [base] and passed through a
         * reflectively loaded transform, then the result is rotated by [shift] and optionally reversed.
         */
        private fun decodeText(reverse: Boolean, text: String?, shift: Int, base: Int, length: Int, out: Array<Any?>) {
            // Checked on entry, before any work. An odd decodeCounterB + 21 throws before out[0]
            // is written.
            val entry = decodeCounterB + 21
            decodeCounterA = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // A null text leaves chars null.
            val chars = text?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself. Progress depends on the second
            // reflective call, which receives state twice and is expected to advance it.
            while (state.index < length) {
                decodeCounterB = (decodeCounterA + 31) % 128
                val index = state.index
                state.current = chars!![index]
                // Each input char is offset by base before the transform. For example, base 172
                // and input code 65 give code 237.
                val c = (base + state.current.code).toChar()
                result[index] = c
                val transformed = try {
                    // When lookup yields null, resolve is called with a (int, int) parameter
                    // signature. The returned Method is invoked statically with the offset char
                    // code and seed, and its result is cast to Char.
                    var method: Any? = ReflectionCache.lookup(-1544088965)
                    if (method == null) {
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = ReflectionCache.resolve(
                            2009 - TextUtils.indexOf("", "", 0),
                            47 - KeyEvent.normalizeMetaState(0),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -1901836298,
                            false,
                            decodeConstant(b1.toInt(), b2.toShort(), b2),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c.code, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                result[index] = transformed
                try {
                    var method: Any? = ReflectionCache.lookup(246067354)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val b1: Byte = 0
                        val b2 = (b1 + 1).toByte()
                        method = ReflectionCache.resolve(
                            2293 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            47 - Gravity.getAbsoluteGravity(0, 0),
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            603579671,
                            false,
                            decodeConstant(b1.toInt(), b2.toShort(), (b2 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For length 5 and shift 2, "abcde" becomes "cdeab". A shift
            // larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (shift > 0) {
                state.offset = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Fills reversed from the end of result, so reversed[i] = result[length - 1 - i]. For
            // example, "cdeab" becomes "baedc". As in the first loop, state.index advances only
            // through the reflective call.
            if (reverse) {
                val i4 = decodeCounterB + 105
                decodeCounterA = i4 % 128
                val reversed: CharArray
                if (i4 % 2 != 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    decodeCounterA = (decodeCounterB + 125) % 128
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.lookup(246067354)
                        if (method == null) {
                            val b1: Byte = 0
                            val b2 = (b1 + 1).toByte()
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2293,
                                47 - TextUtils.getTrimmedLength(""),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                603579671,
                                false,
                                decodeConstant(b1.toInt(), b2.toShort(), (b2 - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeCounterB = (decodeCounterA + 15) % 128
                }
                // The reversed copy replaces result, so out[0] holds the rotated-then-reversed
                // text.
                result = reversed
            }
            // The decoded text is returned through out[0] rather than a return value. Callers cast
            // it to String.
            out[0] = String(result)
        }

        // Builds a method name from decodeKey for the reflective lookups in decodeText.
        private fun decodeConstant(count: Int, start: Short, keyOffset: Byte): String {
            // The output has count * 3 + 1 bytes. Every call in this class passes count 0, so the
            // loop writes one byte and returns before it ever indexes key.
            var position = keyOffset * 2 + 4
            val last = count * 3
            val key = decodeKey
            val base = 99 - start
            val bytes = ByteArray(last + 1)
            var index = -1
            var value: Int
            // With no key, the first byte is position - base and position moves on by one. With a
            // key, the first byte is simply 99 - start.
            if (key == null) {
                value = -base + position++
                index = -1
            } else {
                value = base
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next key byte, read in order
                // from keyOffset * 2 + 4. Bytes are turned into chars one-to-one through
                // ISO-8859-1.
                val keyByte = key!![position]
                position++
                value = -keyByte + value
            }
        }
    }
}
