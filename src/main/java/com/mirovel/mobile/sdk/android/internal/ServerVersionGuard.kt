/*
 * Decides whether the configured server is supported, and answers only for ServerType.STANDARD.
 * checkServerType calls isSupportedServer. That method requires the server type to equal the
 * DEFAULT feature's type name, builds a reference string with decodeString, and passes it to
 * matchesServer. matchesServer accepts a version that passes isValidVersion and otherwise defers
 * to serverInfo.isLessOrEqual. The companion's tables, seeds and phase counters are static, so all
 * instances read and update the same values; initLiterals and initTables set them in the init
 * block.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import y3.ApiConfig
import strings.StringChecks
import java.lang.reflect.Method

/**
 * Table entries and the stored offsets and seed are XORed with this value, then narrowed to Int,
 * Byte or Short before use.
 */
private const val MASK = 0x905a6b8fb3b7870L

class ServerVersionGuard(
    private val serverInfo: ServerInfo,
    private val serverProvider: ApiConfig
) {
    companion object {
        @JvmField
        var count = 0

        @JvmField
        var priority = 0

        // Refreshes the cached thread priority once every 6315169 calls.
        @JvmStatic
        fun currentPriority(): Int {
            // The post-increment tests the old value. The first call (count 0) refreshes, then the
            // calls that see 6315169, 12630338 and so on. Between those calls the stored priority
            // is returned unchanged.
            if (count++ % 6315169 == 0) {
                priority = Thread.currentThread().priority
            }
            return priority
        }

        /**
         * Set by initLiterals and read by buildLiteral as its byte table.
         */
        private var literalBytes: ByteArray? = null

        private var literalOffset = 0
        private var bytesTable: ByteArray? = null
        private var shortTable: ShortArray? = null
        private var seedValue = 0
        private var offsetA = 0
        private var offsetB = 0
        /**
         * phaseA through phaseF stay in 0..127 because every update takes % 128. The parity of a
         * counter plus a constant picks branches in several methods.
         */
        private var phaseA = 0
        private var phaseB = 1
        private var phaseC = 0
        private var phaseD = 1
        private var phaseE = 0
        private var phaseF = 1

        /**
         * Runs once when the companion loads. The literal table is set before the phase reset and
         * the other tables after it. phaseD ends as (0 + 9) % 128 = 9.
         */
        init {
            initLiterals()
            phaseC = 0
            phaseD = 1
            phaseE = 0
            phaseF = 1
            initTables()
            phaseD = (phaseC + 9) % 128
        }

        /**
         * The output length is p = 1 - 4 * lengthSeed. Every call here passes lengthSeed 0, which
         * gives p = 1, so the loop returns right after writing its single byte, before the table
         * is indexed.
         */
        private fun buildLiteral(indexSeed: Byte, valueSeed: Byte, lengthSeed: Short): String {
            var p = (1 - lengthSeed * 4)
            var q = (3 - indexSeed * 2)
            val table = literalBytes
            var b = (valueSeed * 2 + 118)
            val buf = ByteArray(p)
            var i: Int
            if (table == null) {
                b = q + (-b)
                i = 0
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                buf[i] = b.toByte()
                q++
                if (next == p) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value.
                    return java.lang.String(buf, 0).toString()
                }
                b += (-table!![q])
                i = next
            }
        }

        @JvmStatic
        fun initLiterals() {
            literalBytes = ByteArray(0)
            literalOffset = 149
        }

        @JvmStatic
        fun initTables() {
            // Sets the seed and offsets that decodeString unmasks with MASK; shortTable stays
            // null.
            offsetB = -1545026506
            seedValue = -79988722
            offsetA = -469895283
            bytesTable = ByteArray(0)
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Int, offset: Int, xorKey: Byte, lengthKey: Int, delta: Short, out: Array<Any?>) {
            // span carries the read index, the output position, and the previous and current
            // characters between the reflected helper and the loop below.
            val span = TextSpan()
            val sb = StringBuilder()
            val primary = seedValue
            // The first length comes from a method that ReflectionCache finds under a cache key
            // and that is invoked statically with lengthKey and seedValue. On a cache miss it is
            // loaded with arguments built from platform calls.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = primary
                args[0] = lengthKey
                var mh = ReflectionCache.cached(661043776)
                if (mh == null) {
                    val p7 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1017
                    val p8 = 47 - ExpandableListView.getPackedPositionType(0L)
                    val p9 = (TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 21516).toChar()
                    mh = ReflectionCache.load(p7, p8, p9, 171306957, false, buildLiteral(0, 1, 0), arrayOf(Int::class.java, Int::class.java))
                }
                (mh as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invocation wraps the callee's exception, so the cause is rethrown to
                // surface the original error.
                throw e.cause ?: e
            }
            // skip is 1 only when the first length is -1. Only then does the block below re-derive
            // the length from the tables, and skip also shifts the start index by one.
            val skip = if (length == -1) 1 else 0
            if ((skip xor 1) != 1) {
                // Builds a converted copy of bytesTable through a reflected Int-to-Byte helper.
                // The copy lives only in t, and bytesTable itself keeps its old contents.
                var t = bytesTable
                if (t != null) {
                    val u = t.size
                    val v = ByteArray(u)
                    var w = 0
                    while (w < u) {
                        val step = phaseA + 73
                        phaseB = step % 128
                        if (step % 2 == 0) {
                            val value = t[w]
                            val converted = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var mh2 = ReflectionCache.cached(-31433308)
                                if (mh2 == null) {
                                    mh2 = ReflectionCache.load(
                                        48 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -747435991, false, "",
                                        arrayOf(Int::class.java)
                                    )
                                }
                                (mh2 as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            v[w] = converted
                            w %= 1
                            continue
                        }
                        val value = t[w]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var mh2 = ReflectionCache.cached(-31433308)
                            if (mh2 == null) {
                                mh2 = ReflectionCache.load(
                                    View.MeasureSpec.getMode(0) + 48, TextUtils.indexOf("", '0') + 49,
                                    (android.os.Process.myTid() shr 22).toChar(), -747435991, false, "",
                                    arrayOf(Int::class.java)
                                )
                            }
                            (mh2 as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        v[w] = converted
                        w++
                    }
                    t = v
                }
                // t is null exactly when bytesTable is null, so the byte table is used when
                // present and shortTable otherwise.
                if (t != null) {
                    phaseA = (phaseB + 57) % 128
                    val source = bytesTable
                    val key = offsetB
                    // A reflected helper maps offset and offsetB to an index. The byte at that
                    // index is unmasked and added to the unmasked seedValue, and the sum narrowed
                    // to a byte becomes the new length, so it lies in -128..127.
                    val idx = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = offset
                        var mh3 = ReflectionCache.cached(661043776)
                        if (mh3 == null) {
                            val p17 = Drawable.resolveOpacity(0, 0) + 1016
                            val p18 = (ViewConfiguration.getScrollBarSize() shr 8) + 47
                            val p19 = ((android.os.Process.myPid() shr 22) + 21516).toChar()
                            mh3 = ReflectionCache.load(p17, p18, p19, 171306957, false, buildLiteral(0, 1, 0), arrayOf(Int::class.java, Int::class.java))
                        }
                        (mh3 as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![idx].toLong() xor MASK).toInt().toByte() + (seedValue.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (offsetB.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (seedValue.toLong() xor MASK).toInt()).toShort().toInt()
                    phaseA = (phaseB + 25) % 128
                }
            }
            // A length of zero or less skips the decode, and out[0] gets an empty string.
            if (length > 0) {
                // From here the read position moves backwards: startIndex drops by one for each
                // character after the first.
                span.startIndex = offset + length - 2 + (offsetB.toLong() xor MASK).toInt() + skip
                val flag = offsetA
                // A reflected helper receives span, seed, offsetA and the builder, and returns the
                // builder. The value left in span.endChar becomes the first output character.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sb
                    args[2] = flag
                    args[1] = seed
                    args[0] = span
                    var mh4 = ReflectionCache.cached(1781109632)
                    if (mh4 == null) {
                        val p20 = TextUtils.lastIndexOf("", '0', 0) + 1111
                        val p21 = 47 - TextUtils.indexOf("", "")
                        val friction = ViewConfiguration.getScrollFriction()
                        val p22 = (friction.compareTo(0f) - 1).toChar()
                        mh4 = ReflectionCache.load(p20, p21, p22, 1199228429, false, buildLiteral(0, 0, 0), arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (mh4 as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(span.endChar)
                span.startChar = span.endChar
                var q = bytesTable
                if (q != null) {
                    phaseA = (phaseB + 33) % 128
                    val qq = ByteArray(q.size)
                    for (j in q.indices) {
                        qq[j] = (q[j].toLong() xor MASK).toInt().toByte()
                    }
                    q = qq
                }
                var k = 1
                // b picks the table for the loop: bytesTable when present, shortTable otherwise.
                val b = q != null
                // Each pass adds one character: the previous character plus ((entry + delta),
                // narrowed, XOR xorKey). The output therefore has length characters. For length 3,
                // the helper's character plus the passes at k = 1 and 2 give three.
                while (true) {
                    span.endIndex = k
                    if (span.endIndex >= length) break
                    if (b) {
                        val value = (bytesTable!![span.startIndex--].toLong() xor MASK).toInt().toByte()
                        span.endChar = span.startChar + ((value + delta).toByte().toInt() xor xorKey.toInt())
                    } else {
                        val value = (shortTable!![span.startIndex--].toLong() xor MASK).toInt().toShort()
                        span.endChar = span.startChar + ((value + delta).toShort().toInt() xor xorKey.toInt())
                    }
                    sb.append(span.endChar)
                    span.startChar = span.endChar
                    k = span.endIndex + 1
                }
            }
            out[0] = sb.toString()
        }
    }

    private fun isSupportedServer(): Boolean {
        val step = phaseF + 15
        phaseE = step % 128
        if (step % 2 != 0) {
            serverProvider.serverType == ServerFeature.DEFAULT.typeName()
            throw NullPointerException()
        }
        var a: Boolean
        // Only a server type equal to ServerFeature.DEFAULT's typeName reaches the version check;
        // any other type returns false without decoding.
        if (serverProvider.serverType == ServerFeature.DEFAULT.typeName()) {
            phaseF = (phaseE + 91) % 128
            // Each decodeString argument is a fixed constant adjusted by a platform call on fixed
            // input, such as a compareTo result of -1, 0 or 1.
            val group = ExpandableListView.getPackedPositionForGroup(0)
            val key = group.compareTo(0L) - 415666124
            val offset = -1490271303 - MotionEvent.axisFromString("")
            val cpu = android.os.Process.getElapsedCpuTime()
            val xorKey = (110 - cpu.compareTo(0L)).toByte()
            val cpu2 = android.os.Process.getElapsedCpuTime()
            val lengthKey = cpu2.compareTo(0L) - 121
            val meta = KeyEvent.getModifierMetaStateMask().toByte()
            a = true
            val e = arrayOfNulls<Any>(1)
            decodeString(key, offset, xorKey, lengthKey, (meta + 1).toShort(), e)
            // The decoded text is interned and used as the reference; the result stays true only
            // when matchesServer accepts it.
            if (!matchesServer((e[0] as String).intern())) {
                a = false
            }
        } else {
            a = false
        }
        val x = phaseF + 111
        phaseE = x % 128
        if (x % 2 != 0) {
            val y = 61 / 0
        }
        return a
    }

    private fun matchesServer(s: String): Boolean {
        val step = phaseE + 91
        phaseF = step % 128
        if (step % 2 == 0) {
            val valid = isValidVersion(serverProvider.serverVersion)
            val z = 60 / 0
            if (valid) {
                phaseF = (phaseE + 123) % 128
                return true
            }
        } else if (isValidVersion(serverProvider.serverVersion)) {
            phaseF = (phaseE + 123) % 128
            return true
        }
        return serverInfo.isLessOrEqual(serverProvider.serverVersion, s)
    }

    fun checkServerType(serverType: ServerType): Boolean {
        return when (serverType) {
            // STANDARD is the only branch. phaseE and phaseF are advanced before and after
            // isSupportedServer runs.
            ServerType.STANDARD -> {
                phaseE = (phaseF + 21) % 128
                val r = isSupportedServer()
                phaseF = (phaseE + 23) % 128
                r
            }
        }
    }

    // A seven-character version differing from the decoded value counts as valid.
    private fun isValidVersion(s: String?): Boolean {
        // A null version, or any length other than seven, returns false without decoding.
        if (s != null && s.length == 7) {
            phaseF = (phaseE + 7) % 128
            phaseE = (phaseF + 81) % 128
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 415666127
            val offset = -1490271297 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val xorKey = (117 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
            val lengthKey = -125 - Color.argb(0, 0, 0, 0)
            val delta = ExpandableListView.getPackedPositionType(0L).toShort()
            val arr = arrayOfNulls<Any>(1)
            decodeString(key, offset, xorKey, lengthKey, delta, arr)
            // StringChecks.matches gets the version first and the interned reference second; a
            // version it matches falls through to false.
            if (!StringChecks.matches(s, (arr[0] as String).intern())) {
                return true
            }
        }
        return false
    }
}
