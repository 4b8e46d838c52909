/*
 * Turns any Throwable raised in the SDK into a MemoryErrorHandler. A value that already is one
 * passes through unchanged. AppStatusException, SdkException2 and AuthFlowException go to per-type
 * mappers that each pick an ErrorCode7 and attach a text tag. StorageException and every other
 * throwable get fixed codes. Tags are built at run time by decodeString or decodeChars from tables
 * filled in the companion's init block, and helper members come from ReflectionCache, resolved
 * only when a lookup by id returns null. The companion also offers verifyIntegrity, which reads
 * runtime and context state and returns a four-slot array. All paths share mutable companion
 * counters that are always reduced modulo 128 from non-negative sums, so they stay in 0..127.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.MemoryErrorBuilder as ErrorBuilder
import V4.j_2 as UnhandledCaseException
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7
import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler
import com.mirovel.mobile.sdk.android.internal.AppStatusException.AppStatusErrorType
import com.mirovel.mobile.sdk.android.internal.AuthFlowException.AuthFlowErrorType
import com.mirovel.mobile.sdk.android.internal.SdkException2.SdkErrorType
import util.IntMixer
import scrambling.BitScrambler
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Implements TypedErrorHandler for MemoryErrorHandler. It holds no instance fields, so every
 * instance behaves alike and all shared state lives in the companion object below.
 */
class ErrorTranslator2 : TypedErrorHandler<MemoryErrorHandler> {

    /**
     * Tests err against the handled types in a fixed order and uses the first match. The order
     * only matters if one of these exception types extends another, because an earlier is-check
     * would then win. Every path except the pass-through ends in builder.withError(err).build(),
     * so the built handler carries the original throwable next to the chosen code and tag.
     */
    override fun mapThrowable(err: Throwable): MemoryErrorHandler {
        var start = stateD
        // stateC is stepped from stateD before any type test, so it changes on every call,
        // including the pass-through case.
        var next = (start + 125) % 128
        stateC = next
        // A throwable that is already a MemoryErrorHandler is returned as is and is never wrapped
        // a second time.
        if (err is MemoryErrorHandler) {
            next += 71
            val updated = next % 128
            stateD = updated
            stateC = (updated + 95) % 128
            return err
        }
        val builder: ErrorBuilder
        // AppStatusException goes through authenticationError, which wraps mapAuthenticationError
        // and steps the flow counters around it.
        if (err is AppStatusException) {
            builder = authenticationError(err)
        } else if (err is SdkException2) {
            start += 107
            stateC = start % 128
            if (start % 2 != 0) {
                configurationError(err)
                throw NullPointerException()
            }
            builder = configurationError(err)
        } else if (err is AuthFlowException) {
            next += 27
            stateD = next % 128
            builder = registrationError(err)
            stateD = (stateC + 19) % 128
        } else if (err is StorageException) {
            val storageBuilder = ErrorBuilder(ErrorCode7.DATA_STORAGE_NOT_AVAILABLE)
            // key, offset, mask, lengthSeed and delta are each a constant combined with a platform
            // query result. decodeString needs all five together, and changing any term changes
            // the decoded tag.
            val key = TextUtils.getOffsetBefore("", 0) - 177708355
            val offset = TextUtils.getCapsMode("", 0, 0) - 443610849
            val mask = (TextUtils.lastIndexOf("", '0', 0, 0) + 64).toByte()
            val lengthSeed = Gravity.getAbsoluteGravity(0, 0) - 91
            val uptimeMillis = SystemClock.uptimeMillis()
            // compareTo returns -1, 0 or 1, and uptime since boot is positive, so delta comes out
            // as 1 - 1 = 0. decodeString adds delta to each table value before the mask is
            // applied.
            val delta = (uptimeMillis.compareTo(0L) - 1).toShort()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, mask, lengthSeed, delta, out)
            // intern() returns the pooled String instance, so equal tags decoded on different
            // calls share one object.
            builder = storageBuilder.withTag((out[0] as String).intern())
        } else {
            // Any throwable not matched above falls back to GENERAL_ERROR, with a tag decoded from
            // its own set of decodeString inputs.
            val generalBuilder = ErrorBuilder(ErrorCode7.GENERAL_ERROR)
            val key = -177708374 - (Process.myPid() shr 22)
            val offset = -443610810 - View.combineMeasuredStates(0, 0)
            val mask = (-31 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
            val lengthSeed = ImageFormat.getBitsPerPixel(0) - 90
            // Shifting a small platform value right by 8 or more drops its low bits. For example,
            // any slop below 256 gives 0 here, so delta stays 0 on such devices. The same shift
            // idiom recurs throughout.
            val delta = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, mask, lengthSeed, delta, out)
            builder = generalBuilder.withTag((out[0] as String).intern())
        }
        // Shared end of every non-pass-through path: the original err is attached before build().
        return builder.withError(err).build()
    }

    companion object ErrorMapper {
        /**
         * Source bytes for decodeLookupName. It walks them forward and adds each one to a running
         * byte total.
         */
        private var nameBytes: ByteArray? = null
        /**
         * Set to 2 by initNameBytes. decodeString builds its decodeLookupName arguments as
         * cipherOffset - 2, so those arguments depend on initNameBytes having run first.
         */
        private var cipherOffset = 0
        /**
         * Byte table that decodeString reads backwards. Whether it is null picks byte or short
         * decoding, and each value read is xored with the shared long constant.
         */
        private var decodedText169: ByteArray? = null
        /**
         * Three int keys set by initKeys. In decodeString, counterB is passed with lengthSeed to
         * get the length, counterA (xored) shifts the start slot, and counterC seeds the
         * first-character call.
         */
        private var counterC = 0
        private var counterB = 0
        private var counterA = 0
        /**
         * Short table that decodeString uses instead of decodedText169 on the branches where that
         * byte table is null.
         */
        private var decodedShorts: ShortArray? = null
        /**
         * Step counters that decodeString advances. On the table path, the parity of indexZero +
         * 31 decides a one-slot start adjustment.
         */
        private var indexZero = 0
        private var indexOne = 0
        /**
         * Counters stepped by mapThrowable and the init block, always taken modulo 128.
         */
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * Source for decodeFieldName, which subtracts each byte from a running char value.
         */
        private var lookupBytes: ByteArray? = null
        private var lookupBase = 0
        /**
         * Source for decodeMemberName. decodeChars also uses its size, narrowed to Byte, to build
         * the shift and delta arguments for decodeMemberName.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherBase = 0
        /**
         * Counters that decodeChars steps at every character and after the whole string.
         */
        private var mapperCounterA = 0
        private var mapperCounterB = 0
        /**
         * Counters stepped by the three mapper wrappers, the mappers themselves and
         * verifyIntegrity.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0
        /**
         * Char table of 1707 slots filled in init. decodeChars reads slot start + index, so any
         * start and count it is given must stay within 1707.
         */
        private var encodedChars: CharArray? = null
        /**
         * Long key passed, along with each character, to the per-character decoding call in
         * decodeChars.
         */
        private var charKey = 0L

        /**
         * Runs once, on first use of the companion, before any of its members can be called.
         * initNameBytes sets cipherOffset, initKeys sets the decodeString keys, and
         * initCipherBytes and initLookupBytes give the name builders their sources. Every decoder
         * depends on these being in place.
         */
        init {
            cipherOffset = 0
            initNameBytes()
            indexZero = 0
            indexOne = 1
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initKeys()
            initCipherBytes()
            mapperCounterA = 0
            mapperCounterB = 1
            initLookupBytes()
            flowCounterA = 0
            flowCounterB = 1
            val chars = CharArray(1707)
            // Fills all 1707 slots of chars from offset 0 before the array is stored in
            // encodedChars for decodeChars.
            M_2.r("", "ISO-8859-1", chars, 0, 1707)
            encodedChars = chars
            charKey = -6365749874640511252L
            // stateB was set to 1 just above, so stateA ends as (1 + 5) % 128 = 6.
            stateA = (stateB + 5) % 128
        }

        // Decodes an obfuscated string from the cipher tables into out[0].
        private fun decodeString(key: Int, offset: Int, mask: Byte, lengthSeed: Int, delta: Short, out: Array<Any?>) {
            // cursor carries position, current char, previous char and count. The same object is
            // handed to the reflective first-character call, which is how that call's output
            // reaches this method.
            val cursor = CipherCursor()
            val builder = StringBuilder()
            val lengthKey = counterB
            val intType = Int::class.java
            // length comes from a static method cached under 661043776, called with lengthSeed and
            // counterB. A result of -1 sends decoding to read the length from a table, and zero or
            // less ends with an empty string.
            var length: Int = try {
                // ReflectionCache.find is tried first. The load arguments, including the member
                // name built by decodeLookupName, are computed only when find returns null.
                var method = ReflectionCache.find(661043776)
                if (method == null) {
                    val first = 1015 - ExpandableListView.getPackedPositionChild(0L)
                    val second = 46 - Process.getGidForName("")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // compareTo returns 1 for the positive elapsed time, so marker is char 21516.
                    val marker = (21517 - elapsedRealtime.compareTo(0L)).toChar()
                    // With cipherOffset at 2, nameOp is 0, nameShift is 1 and the third argument
                    // is 0. decodeLookupName therefore builds a one-byte name.
                    val nameOp = (cipherOffset - 2).toByte()
                    val nameShift = (nameOp + 1).toByte()
                    method = ReflectionCache.load(
                        first, second, marker, 171306957, false,
                        decodeLookupName(nameOp, nameShift, (nameShift - 1).toByte()),
                        arrayOf<Class<*>>(intType, intType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the callee throws. Rethrowing e.cause surfaces the
                // original exception, and e itself is rethrown when it has no cause, as with a
                // failed cast.
                throw e.cause ?: e
            }
            // fromTable records whether the -1 fallback ran. Later it decides whether the start
            // slot gets the parity adjustment.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // indexZero is stepped by 43 modulo 128 before either table is touched.
                val step = indexOne + 43
                var counter = step % 128
                indexZero = counter
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // When the byte table exists, each entry is passed through the method cached under
                // -31433308 into a fresh array, and table then points at that copy. decodedText169
                // itself is never reassigned here.
                var table = decodedText169
                if (table != null) {
                    counter += 25
                    indexOne = counter % 128
                    val tableLength = table.size
                    val copy = ByteArray(tableLength)
                    // The copy loop starts at slot 1 instead of 0 when counter is even, so slot 0
                    // of the copy keeps its zero default.
                    var index = if (counter % 2 == 0) 1 else 0
                    while (index < tableLength) {
                        val value = table[index]
                        val decoded: Byte = try {
                            var method = ReflectionCache.find(-31433308)
                            if (method == null) {
                                method = ReflectionCache.load(
                                    47 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.getCapsMode("", 0, 0) + 48,
                                    View.resolveSizeAndState(0, 0, 0).toChar(), -747435991, false, "",
                                    arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = decoded
                        index++
                    }
                    table = copy
                }
                // position comes from the same length method, now called with offset and counterA.
                // It selects the decodedText169 entry which, xored and added to the xored
                // counterB, becomes the length.
                if (table != null) {
                    val source = decodedText169
                    val offsetKey = counterA
                    val position: Int = try {
                        var method = ReflectionCache.find(661043776)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The nested if yields the sign of the float as -1, 0 or 1. The same
                            // idiom recurs with other platform floats.
                            val first = 1017 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 47
                            val marker = (21516 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            val nameOp = (cipherOffset - 2).toByte()
                            val nameShift = (nameOp + 1).toByte()
                            method = ReflectionCache.load(
                                first, second, marker, 171306957, false,
                                decodeLookupName(nameOp, nameShift, (nameShift - 1).toByte()),
                                arrayOf<Class<*>>(intType, intType)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toInt keeps the low 32 bits of the long constant and toByte the low 8. The
                    // sum is narrowed to Byte again, so length on this path lies in -128..127.
                    length = ((source!![position].toLong() xor 0x905a6b8fb3b7870L).toInt().toByte() +
                            (counterB.toLong() xor 0x905a6b8fb3b7870L).toInt()).toByte().toInt()
                } else {
                    // On the short path, the entry at offset plus the xored counterA is decoded
                    // the same way but narrowed to Short, so length lies in -32768..32767.
                    length = ((decodedShorts!![offset + (counterA.toLong() xor 0x905a6b8fb3b7870L).toInt()].toLong()
                            xor 0x905a6b8fb3b7870L).toInt().toShort() +
                            (counterB.toLong() xor 0x905a6b8fb3b7870L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and out[0] receives an empty string.
            if (length > 0) {
                // start is the slot of the last table entry used. For example, with length 3,
                // offset 10 and a zero xored counterA, the loop reads slot 11 and then slot 10.
                val start = offset + length - 2 + (counterA.toLong() xor 0x905a6b8fb3b7870L).toInt()
                val adjust: Int
                if (fromTable != 0) {
                    val step = indexZero + 31
                    indexOne = step % 128
                    // On the table path, adjust is 1 when indexZero + 31 is odd and 0 otherwise,
                    // shifting every read by one slot.
                    adjust = if (step % 2 != 0) 1 else 0
                } else {
                    adjust = 0
                }
                cursor.position = start + adjust
                val seed = counterC
                // The first character comes from the method cached under 1781109632, which gets
                // the cursor, key, counterC and the builder. That method must leave the character
                // in cursor.current, and its return value is cast to StringBuilder before that
                // character is appended.
                val target: Any? = try {
                    var method = ReflectionCache.find(1781109632)
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 1110
                        val second = 47 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val marker = TextUtils.indexOf("", "").toChar()
                        val nameByte = (cipherOffset - 2).toByte()
                        method = ReflectionCache.load(
                            first, second, marker, 1199228429, false,
                            decodeLookupName(nameByte, nameByte, nameByte),
                            arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, key, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                // previous seeds a running sum: each later character is the previous code plus a
                // masked table value.
                cursor.previous = cursor.current
                var table = decodedText169
                if (table != null) {
                    val step = indexZero + 77
                    indexOne = step % 128
                    val tableLength = table.size
                    val copy = ByteArray(tableLength)
                    var index = if (step % 2 == 0) 1 else 0
                    while (index < tableLength) {
                        copy[index] = (table[index].toLong() xor 0x905a6b8fb3b7870L).toInt().toByte()
                        index++
                    }
                    table = copy
                }
                val useBytes: Int
                // useBytes is fixed once per call, so every remaining character is read from the
                // same table.
                if (table != null) {
                    indexOne = (indexZero + 101) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the first character came from the reflective call, so
                // the loop adds length - 1 more.
                cursor.count = 1
                while (cursor.count < length) {
                    indexOne = (indexZero + 53) % 128
                    if (useBytes != 0) {
                        // position is post-decremented, so reads go downward. As a worked case, a
                        // previous 'A' (65), a value of 3, delta 0 and mask 0 give 65 + 3 = 68,
                        // which is 'D'. toChar keeps the low 16 bits of the sum.
                        val value = (decodedText169!![cursor.position--].toLong() xor 0x905a6b8fb3b7870L).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short path uses the same rule but narrows (value + delta) to Short,
                        // so values wider than a byte survive before the mask.
                        val value = (decodedShorts!![cursor.position--].toLong() xor 0x905a6b8fb3b7870L).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // out is a one-slot holder. Callers read out[0] and cast it to String.
            out[0] = builder.toString()
        }

        /**
         * Sets the three decodeString keys and gives decodedText169 a non-null value, which makes
         * decodeString take its byte-table branches.
         */
        @JvmStatic
        fun initKeys() {
            counterA = -515141999
            counterB = -79988694
            counterC = -240327193
            decodedText169 = byteArrayOf()
        }

        /**
         * Builds a name of delta * 4 + 1 bytes. The first byte is shift * 2 + 0x76, and each later
         * byte adds the next nameBytes entry, starting at index 4 - op * 4, to a running total
         * truncated to a byte. With delta 0 the loop returns after one byte and never reads
         * nameBytes.
         */
        private fun decodeLookupName(op: Byte, shift: Byte, delta: Byte): String {
            val size = delta * 4 + 1
            val source = nameBytes
            var ptr = 4 - op * 4
            var total = shift * 2 + 0x76
            val result = ByteArray(size)
            var pos = 0
            // When nameBytes is null, the first byte is offset by the start pointer, and the
            // pointer moves up one slot.
            if (source == null) {
                val nextPtr = ptr + 1
                total = ptr + total
                ptr = nextPtr
            }
            while (true) {
                val next = pos + 1
                result[pos] = total.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so the
                    // String has exactly size characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                val currentValue = source!![ptr]
                ptr++
                total += currentValue
                pos = next
            }
        }

        /**
         * Must run before any decodeLookupName argument is built, because decodeString derives
         * those arguments from cipherOffset - 2.
         */
        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            cipherOffset = 2
        }

        // Decodes an obfuscated string from the encoded character table into out[0].
        private fun decodeChars(key: Char, start: Int, count: Int, out: Array<Any?>) {
            // counter.index drives both loops but is only reset here, never incremented. Each
            // iteration passes counter to the call cached under 1686636647, and that call is what
            // has to move index forward for the loops to end.
            val counter = LoopCounter()
            // values keeps each decoded Long until every position is done. The second loop then
            // narrows them to chars.
            val values = LongArray(count)
            counter.index = 0
            val longType = Long::class.java
            val intType = Int::class.java
            while (true) {
                val index = counter.index
                if (index >= count) {
                    break
                }
                // mapperCounterA is stepped before each character. The parity of mapperCounterB +
                // 107 picks one of two branches, which use the same cache ids for their lookups.
                val step = mapperCounterB + 107
                mapperCounterA = step % 128
                if (step % 2 != 0) {
                    val encoded = encodedChars!![start / index]
                    val raw: Long = try {
                        var method = ReflectionCache.find(-387986345)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = actionTimeout.compareTo(0L) + 968
                            val complexValue = TypedValue.complexToFloat(0)
                            val second = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 47
                            val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val tableSize = cipherBytes!!.size.toByte()
                            method = ReflectionCache.load(
                                first, second, marker, -980641318, false,
                                decodeMemberName((-1).toShort(), tableSize.toShort(), (tableSize - 4).toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val currentKey = charKey
                    val decoded: Long = try {
                        var method = ReflectionCache.find(-1017937084)
                        if (method == null) {
                            val first = 1570 - KeyEvent.keyCodeFromString("")
                            val second = 56 - View.combineMeasuredStates(0, 0)
                            val marker = (13697 - Color.green(0)).toChar()
                            val nameOp: Byte = -1
                            val nameShift = (nameOp + 4).toByte()
                            method = ReflectionCache.load(
                                first, second, marker, -301934903, false,
                                decodeMemberName(nameOp.toShort(), nameShift.toShort(), (nameShift - 3).toByte().toInt()),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        (method as Method).invoke(null, raw, position, currentKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = decoded
                    try {
                        var method = ReflectionCache.find(1686636647)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = 2812 - actionTimeout.compareTo(0L)
                            val complexValue = TypedValue.complexToFloat(0)
                            val second = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 46
                            val marker = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            val nameOp: Byte = -1
                            val nameShift = (nameOp + 1).toByte()
                            method = ReflectionCache.load(
                                first, second, marker, 1239113194, false,
                                decodeMemberName(nameOp.toShort(), nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Slot start + index of encodedChars is the encoded input for the character at
                    // index.
                    val encoded = encodedChars!![start + index]
                    // The char code is first turned into a Long by the method cached under
                    // -387986345.
                    val raw: Long = try {
                        var method = ReflectionCache.find(-387986345)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first = 970 - threadTime.compareTo(-1L)
                            val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                            val second = threadTimeAgain.compareTo(-1L) + 46
                            val marker = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val tableSize = cipherBytes!!.size.toByte()
                            method = ReflectionCache.load(
                                first, second, marker, -980641318, false,
                                decodeMemberName((-1).toShort(), tableSize.toShort(), (tableSize - 4).toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The method cached under -1017937084 takes that Long together with the
                    // position index, charKey and the code of key.
                    val position = index.toLong()
                    val currentKey = charKey
                    val decoded: Long = try {
                        var method = ReflectionCache.find(-1017937084)
                        if (method == null) {
                            val first = 1570 - Color.red(0)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val second = packedPosition.compareTo(0L) + 56
                            val complexValue = TypedValue.complexToFloat(0)
                            val marker = (13697 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar()
                            val nameOp: Byte = -1
                            val nameShift = (nameOp + 4).toByte()
                            method = ReflectionCache.load(
                                first, second, marker, -301934903, false,
                                decodeMemberName(nameOp.toShort(), nameShift.toShort(), (nameShift - 3).toByte().toInt()),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        (method as Method).invoke(null, raw, position, currentKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = decoded
                    // counter is passed as both arguments, and this is the call the loop relies on
                    // to advance index.
                    try {
                        var method = ReflectionCache.find(1686636647)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0') + 2812
                            val second = 46 - Color.red(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val marker = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            val nameOp: Byte = -1
                            val nameShift = (nameOp + 1).toByte()
                            method = ReflectionCache.load(
                                first, second, marker, 1239113194, false,
                                decodeMemberName(nameOp.toShort(), nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass again relies on the counter call to advance index. Each Long keeps
            // only its low 16 bits through toInt().toChar().
            val chars = CharArray(count)
            counter.index = 0
            while (true) {
                val index = counter.index
                if (index >= count) {
                    break
                }
                chars[index] = values[index].toInt().toChar()
                try {
                    var method = ReflectionCache.find(1686636647)
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = actionTimeout.compareTo(0L) + 2810
                        val second = 46 - (KeyEvent.getMaxKeyCode() shr 16)
                        val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val nameOp: Byte = -1
                        val nameShift = (nameOp + 1).toByte()
                        method = ReflectionCache.load(
                            first, second, marker, 1239113194, false,
                            decodeMemberName(nameOp.toShort(), nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // mapperCounterA is stepped once per character in this pass.
                mapperCounterA = (mapperCounterB + 55) % 128
            }
            val text = String(chars)
            val step = mapperCounterA + 89
            mapperCounterB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = text
        }

        // Returns a four-slot result array whose third slot holds a token derived from the runtime state.
        @JvmStatic
        fun verifyIntegrity(context: Context?, token: Int, flags: Int, seed: Int): Array<Any?> {
            // Every returned array has the same layout: slot 0 is the status token, slot 1 is
            // null, slot 2 holds one hash int, and slot 3 holds the unchanged input token. A
            // tripped check shows as slot 0 differing from slot 3.
            var step = (flowCounterA + 7) % 128
            flowCounterB = step
            // A null context skips every check. token comes back unchanged, with a hash derived
            // from the process start time.
            if (context == null) {
                step += 87
                flowCounterA = step % 128
                val hash = IntArray(1)
                val result = arrayOf<Any?>(intArrayOf(token), null, hash, intArrayOf(token))
                val startTime = Process.getStartElapsedRealtime().toInt()
                val inverted = startTime.inv()
                // IntMixer.mix receives a bit-combined form of the start time, the multiplier 216,
                // a linear term and seed. Its output then goes through the xor-shift steps below.
                val mixed = IntMixer.mix(
                    (inverted or 0x3aa11974).inv() or 0xd321d72f.toInt(), 216,
                    (0x3eff39f4 or inverted) * -216 + ((startTime or 0x3aa11974).inv() * 216 + 1629674203), seed
                )
                // Shifts of 13, 17 and 5 form the standard 32-bit xorshift step. The same sequence
                // finishes the hash in every branch of this method.
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                hash[0] = folded xor (folded shl 5)
                return result
            }
            // contextValue is the result of a no-argument method invoked on context. Both the
            // method name and the class that declares it are built by decodeChars, and the class
            // is loaded with Class.forName. Any failure here leaves verifyIntegrity through the
            // rethrow, without a result.
            val contextValue: Any? = try {
                val classKey = (64498 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                val classStart = 1585 - View.resolveSizeAndState(0, 0, 0)
                val classCount = TextUtils.indexOf("", '0', 0) + 24
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, classStart, classCount, className)
                val targetClass = Class.forName((className[0] as String).intern())
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val methodKey = (actionTimeout.compareTo(0L) + 32409).toChar()
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val methodStart = elapsedNanos.compareTo(0L) + 1607
                val methodCount = TextUtils.indexOf("", "", 0, 0) + 18
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodKey, methodStart, methodCount, methodName)
                targetClass.getMethod((methodName[0] as String).intern()).invoke(context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A further class name and field name are decoded, and that int field is read from
            // contextValue.
            val fieldClassKey = (18461 - KeyEvent.keyCodeFromString("")).toChar()
            val fieldClassStart = 1626 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val fieldClassCount = (Process.myTid() shr 22) + 34
            val fieldClassName = arrayOfNulls<Any>(1)
            decodeChars(fieldClassKey, fieldClassStart, fieldClassCount, fieldClassName)
            val fieldClass = Class.forName((fieldClassName[0] as String).intern())
            val cpuTime = Process.getElapsedCpuTime()
            val fieldKey = (cpuTime.compareTo(0L) + 1947).toChar()
            val fieldStart = 1660 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val fieldCount = 5 - Gravity.getAbsoluteGravity(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeChars(fieldKey, fieldStart, fieldCount, fieldName)
            val status: Array<Any?>
            // The bit with value 2 of that field decides the status. When it is clear, token is
            // kept and hashed from maxMemory. When it is set, the lowest bit flips, so token 5
            // becomes 4.
            if ((fieldClass.getField((fieldName[0] as String).intern()).getInt(contextValue) and 2) == 0) {
                val hash = IntArray(1)
                status = arrayOf<Any?>(intArrayOf(token), null, hash, intArrayOf(token))
                val maxMemory = Runtime.getRuntime().maxMemory().toInt()
                val inverted = maxMemory.inv()
                val mixed = IntMixer.mix(
                    (0x16f7f6fd or maxMemory).inv() or
                            ((0xeffcff3b.toInt() or inverted).inv() or (0xfb4b19e6.toInt() or maxMemory).inv()), 920,
                    (0x100300c4 or (0xeb481922.toInt() or inverted).inv()) * 920 +
                            (((inverted or 0x16f7f6fd).inv() or (0xeffcff3b.toInt() or maxMemory).inv()) * 920 - 1724766501),
                    seed
                )
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                hash[0] = folded xor (folded shl 5)
            } else {
                val hash = IntArray(1)
                status = arrayOf<Any?>(intArrayOf(token xor 1), null, hash, intArrayOf(token))
                // In the bit-set branch, the token itself is scrambled into the hash through
                // BitScrambler.scramble with seed.
                val scrambled = BitScrambler.scramble(
                    (0xb405696 or token.inv()).inv() or 0xedbcee53.toInt(), 262,
                    ((0xb405696 or token).inv() or 0xedbcee53.toInt()) * 262 + 200798159, 16, seed
                )
                val shifted = scrambled xor (scrambled shl 13)
                val folded = shifted xor (shifted ushr 17)
                hash[0] = folded xor (folded shl 5)
            }
            // At this point, only the bit-set case has changed slot 0, so only that case returns
            // here. Otherwise the later checks run.
            if ((status[0] as IntArray)[0] != token) {
                return status
            }
            // valueSet comes from a static no-argument method cached under -1087102867. Its name
            // is a single char built by decodeFieldName.
            val valueSet: Set<*> = try {
                var method = ReflectionCache.find(-1087102867)
                if (method == null) {
                    val first = 2149 - ImageFormat.getBitsPerPixel(0)
                    val second = TextUtils.indexOf("", "", 0) + 48
                    val maxVolume = AudioTrack.getMaxVolume()
                    val marker = (16452 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(73, 0, 0, name)
                    method = ReflectionCache.load(first, second, marker, -1838713376, false, name[0] as String, arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Set<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // firstField is a static field, read with get(null), whose value is tested for
            // membership in valueSet.
            var firstField = ReflectionCache.find(-874905224)
            if (firstField == null) {
                val first = View.MeasureSpec.getSize(0) + 2150
                val second = (KeyEvent.getMaxKeyCode() shr 16) + 48
                val marker = (16451 - TextUtils.indexOf("", "", 0)).toChar()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(156, 0, 0, name)
                firstField = ReflectionCache.load(first, second, marker, -427207435, false, name[0] as String, null)
            }
            var contained = valueSet.contains((firstField as Field).get(null))
            // The second field is read only when the first value is absent, so contained is true
            // if either value is in the set.
            if (!contained) {
                var secondField = ReflectionCache.find(-1163043776)
                if (secondField == null) {
                    val first = 2149 - KeyEvent.getModifierMetaStateMask().toByte()
                    val second = (KeyEvent.getMaxKeyCode() shr 16) + 48
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val marker = (16452 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(0, 0, 0, name)
                    secondField = ReflectionCache.load(first, second, marker, -1744959027, false, name[0] as String, null)
                }
                contained = valueSet.contains((secondField as Field).get(null))
            }
            // Membership only counts on API level 30. There the method returns token unchanged
            // with its own hash and skips the flag-gated check below.
            if (contained && Build.VERSION.SDK_INT == 30) {
                val hash = IntArray(1)
                val result = arrayOf<Any?>(intArrayOf(token), null, hash, intArrayOf(token))
                val scrambled = BitScrambler.scramble(
                    (token or 0xd6ff40c).inv() or 0xe0800b43.toInt(), 490,
                    (0xedefff4f.toInt() or token.inv()) * -490 - 713700763, -258587338, seed
                )
                val shifted = scrambled xor (scrambled shl 13)
                val folded = shifted xor (shifted ushr 17)
                hash[0] = folded xor (folded shl 5)
                return result
            }
            // Bit 0x20 of flags turns the property check off entirely. For example, flags 0x21
            // goes straight to the default result at the end.
            if ((flags and 0x20) == 0) {
                val matches: Boolean = try {
                    // On API 33 and below, a string returned by a static method for a decoded key
                    // is compared with a decoded expected value. Newer levels read a Long for a
                    // different key instead.
                    if (Build.VERSION.SDK_INT <= 33) {
                        val propertyKey = View.resolveSizeAndState(0, 0, 0).toChar()
                        val propertyStart = 1693 - (ViewConfiguration.getTouchSlop() shr 8)
                        val propertyCount = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val propertyName = arrayOfNulls<Any>(1)
                        decodeChars(propertyKey, propertyStart, propertyCount, propertyName)
                        val property = (propertyName[0] as String).intern()
                        val value: Any? = try {
                            var method = ReflectionCache.find(716998717)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = 2670 - threadTime.compareTo(-1L)
                                val second = 47 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val marker = (20366 - TextUtils.getCapsMode("", 0, 0)).toChar()
                                val name = arrayOfNulls<Any>(1)
                                decodeFieldName(0, 0, 0, name)
                                method = ReflectionCache.load(
                                    first, second, marker, 133160368, false, name[0] as String,
                                    arrayOf<Class<*>>(String::class.java)
                                )
                            }
                            (method as Method).invoke(null, property)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so expectedKey is
                        // char 0.
                        val expectedKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val expectedStart = 1705 - KeyEvent.getModifierMetaStateMask().toByte()
                        val expectedCount = -TextUtils.lastIndexOf("", '0', 0)
                        val expected = arrayOfNulls<Any>(1)
                        decodeChars(expectedKey, expectedStart, expectedCount, expected)
                        // In Kotlin, == on these values calls equals, so a null value simply
                        // yields false.
                        value == (expected[0] as String).intern()
                    } else {
                        flowCounterA = (flowCounterB + 49) % 128
                        val propertyKey = View.MeasureSpec.getSize(0).toChar()
                        val propertyStart = 1665 - TextUtils.indexOf("", "")
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val propertyCount = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 27
                        val propertyName = arrayOfNulls<Any>(1)
                        decodeChars(propertyKey, propertyStart, propertyCount, propertyName)
                        val property = (propertyName[0] as String).intern()
                        // number is a Long returned by the static method cached under 555955872
                        // for the decoded key.
                        val number: Long = try {
                            var method = ReflectionCache.find(555955872)
                            if (method == null) {
                                val first = (KeyEvent.getMaxKeyCode() shr 16) + 2857
                                val second = TextUtils.lastIndexOf("", '0') + 49
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val marker = (1 - elapsedRealtime.compareTo(0L)).toChar()
                                val name = arrayOfNulls<Any>(1)
                                decodeFieldName(324, 0, 0, name)
                                method = ReflectionCache.load(
                                    first, second, marker, 208692013, false, name[0] as String,
                                    arrayOf<Class<*>>(String::class.java)
                                )
                            }
                            (method as Method).invoke(null, property) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // combined mixes number, token and the constants below with multiply, add,
                        // or, and xor against all ones. The check passes only when high or low
                        // equals exactly 1.
                        val base = -1093643481L
                        val factor = 765L
                        val allBits = -1L
                        val notBase = base xor allBits
                        val notNumber = number xor allBits
                        val either = notBase or notNumber
                        val tokenLong = token.toLong()
                        val notToken = tokenLong xor allBits
                        val combined = (((notBase or tokenLong) xor allBits) or (allBits xor (notNumber or notToken or base))) * factor +
                                (1530L * ((either xor allBits) or ((notBase or notToken) xor allBits)) +
                                        ((((either or notToken) xor allBits) or ((notBase or number or tokenLong) xor allBits) or
                                                ((notNumber or base or tokenLong) xor allBits)) * factor +
                                                (-764L * number + -1529L * base))) + 1826135243L
                        // high masks the upper 32 bits of combined with an expression of elapsed
                        // time. low masks the lower 32 bits with an expression of total memory.
                        val elapsed = SystemClock.elapsedRealtime().toInt()
                        val notElapsed = elapsed.inv()
                        val memory = Runtime.getRuntime().totalMemory().toInt()
                        val notMemory = memory.inv()
                        val high = (combined shr 32).toInt() and
                                (((elapsed or 0xcffe4af5.toInt()).inv() or ((notElapsed or 0x7a03b54a).inv() or 0x85ac0ab5.toInt())) * 757 +
                                        ((0xffafbfff.toInt() or elapsed).inv() * 1514 + ((0xcfae0af5.toInt() or notElapsed) * -757 + 1078448874)))
                        val low = combined.toInt() and
                                (((memory or 0x9f9b49d2.toInt()).inv() or 0x4060b428 or (notMemory or 0x69f4f62d).inv()) * 164 +
                                        ((0x49f0f428 or memory) * 164 + (((0x6064b62d or notMemory).inv() or 0x49f0f428) * -328 + 1210933025)))
                        if ((high or low) != 1) {
                            false
                        } else {
                            flowCounterA = (flowCounterB + 97) % 128
                            true
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception in either branch, including a failed cast or a rethrown cause,
                    // counts as no match. Errors are not caught here.
                    false
                }
                // A match xors slot 0 with 0xa. For example, token 5 becomes 15.
                if (matches) {
                    flowCounterB = (flowCounterA + 113) % 128
                    val hash = IntArray(1)
                    val result = arrayOf<Any?>(intArrayOf(token xor 0xa), null, hash, intArrayOf(token))
                    val scrambled = BitScrambler.scramble(
                        (0x33ade21a or token).inv() or 0xda150e89.toInt(), 272,
                        ((0xcc521de5.toInt() or token).inv() or 0x21a8e012) * -272 +
                                (((0xedfafdf7.toInt() or token.inv()).inv() or (0xfbbdee9b.toInt() or token).inv()) * -272 + 1076083379),
                        16, seed
                    )
                    val shifted = scrambled xor (scrambled shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    hash[0] = folded xor (folded shl 5)
                    return result
                }
            }
            // This is the default result when no check tripped: token unchanged, with a hash
            // scrambled from the inverted total memory.
            val hash = IntArray(1)
            val result = arrayOf<Any?>(intArrayOf(token), null, hash, intArrayOf(token))
            val notMemory = Runtime.getRuntime().totalMemory().toInt().inv()
            val scrambled = BitScrambler.scramble(
                notMemory or 0xfb7def73.toInt(), -828,
                ((0xfb7def73.toInt() or notMemory).inv() or 0x12450130) * -828 - 1874509865, -1800567600, seed
            )
            val shifted = scrambled xor (scrambled shl 13)
            val folded = shifted xor (shifted ushr 17)
            hash[0] = folded xor (folded shl 5)
            return result
        }

        /**
         * Wraps mapConfigurationError. flowCounterB is stepped before the mapping and flowCounterA
         * after it.
         */
        @JvmStatic
        fun configurationError(err: SdkException2): ErrorBuilder {
            flowCounterB = (flowCounterA + 41) % 128
            val builder = mapConfigurationError(err)
            val step = flowCounterB + 99
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return builder
        }

        /**
         * Wraps mapAuthenticationError. flowCounterB is stepped before the mapping, so the
         * mapper's own step reads the updated value, and flowCounterA is stepped after.
         */
        @JvmStatic
        fun authenticationError(err: AppStatusException): ErrorBuilder {
            flowCounterB = (flowCounterA + 35) % 128
            val builder = mapAuthenticationError(err)
            flowCounterA = (flowCounterB + 7) % 128
            return builder
        }

        /**
         * Maps each listed AppStatusErrorType to an ErrorCode7 and a tag decoded by decodeChars
         * from a slice of encodedChars. Any type not listed throws UnhandledCaseException.
         */
        private fun mapAuthenticationError(err: AppStatusException): ErrorBuilder {
            flowCounterA = (flowCounterB + 51) % 128
            return when (err.type) {
                AppStatusErrorType.OUTDATED_APP -> {
                    val builder = ErrorBuilder(ErrorCode7.OUTDATED_APP)
                    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39, and
                    // shifting right by 6 gives start 0.
                    val start = (Process.getThreadPriority(0) + 20) shr 6
                    val count = Color.red(0) + 194
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                AppStatusErrorType.OUTDATED_OS -> {
                    val builder = ErrorBuilder(ErrorCode7.OUTDATED_OS)
                    // getPackedPositionForChild sets the sign bit for child positions, so the
                    // compare to 0 returns -1 and key is char 8866.
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val key = (packedPosition.compareTo(0L) + 8867).toChar()
                    // makeMeasureSpec(0, 0) and getMode(0) are both 0, so start is 194 and count
                    // is 118. This slice begins right where OUTDATED_APP's 194 characters from
                    // slot 0 end.
                    val start = View.MeasureSpec.makeMeasureSpec(0, 0) + 194
                    val count = View.MeasureSpec.getMode(0) + 118
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                AppStatusErrorType.DEVICE_DEREGISTERED -> {
                    val builder = ErrorBuilder(ErrorCode7.DEVICE_DEREGISTERED)
                    val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42169).toChar()
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // compareTo gives 1 for a positive timeout, so start is 312. That is the same
                    // start used by the deregistration branches of the other two mappers.
                    val start = 313 - actionTimeout.compareTo(0L)
                    val count = 147 - (KeyEvent.getMaxKeyCode() shr 16)
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                // complexToFloat(0) is 0.0 and getPackedPositionGroup(0L) is 0, so start is 459
                // and count is 106.
                AppStatusErrorType.NETWORK_ERROR -> {
                    val builder = ErrorBuilder(ErrorCode7.NETWORK_CONNECTIVITY_PROBLEM)
                    val key = TextUtils.indexOf("", "", 0, 0).toChar()
                    val complexValue = TypedValue.complexToFloat(0)
                    val start = 459 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                    val count = 106 - ExpandableListView.getPackedPositionGroup(0L)
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                // Unlike most branches, SERVER_ERROR steps flowCounterA after the tag is built.
                AppStatusErrorType.SERVER_ERROR -> {
                    val builder = ErrorBuilder(ErrorCode7.SERVER_NOT_REACHABLE)
                    val key = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 39827).toChar()
                    val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 565
                    val count = 52 - View.resolveSizeAndState(0, 0, 0)
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    val result = builder.withTag((message[0] as String).intern())
                    flowCounterA = (flowCounterB + 61) % 128
                    result
                }
                AppStatusErrorType.INVALID_REQUEST -> {
                    // INVALID_REQUEST maps to INVALID_DATETIME rather than to a request-specific
                    // code.
                    val builder = ErrorBuilder(ErrorCode7.INVALID_DATETIME)
                    val key = (Gravity.getAbsoluteGravity(0, 0) + 37207).toChar()
                    val start = (Process.myPid() shr 22) + 617
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val count = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 137
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                // AudioTrack.getMaxVolume() is 1.0, so start is 755. count is 74 while the zoom
                // timeout is positive.
                AppStatusErrorType.UNKNOWN_ERROR -> {
                    val builder = ErrorBuilder(ErrorCode7.GENERAL_ERROR)
                    val key = (KeyEvent.getDeadChar(0, 0) + 63205).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 754
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val count = zoomTimeout.compareTo(0L) + 73
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(key, start, count, message)
                    builder.withTag((message[0] as String).intern())
                }
                else -> throw UnhandledCaseException(0)
            }
        }

        /**
         * Maps each listed AuthFlowErrorType to an ErrorCode7 and a tag decoded by decodeChars.
         * Any type not listed throws UnhandledCaseException.
         */
        private fun mapRegistrationError(err: AuthFlowException): ErrorBuilder = when (err.type) {
            AuthFlowErrorType.USER_DEREGISTERED -> {
                val builder = ErrorBuilder(ErrorCode7.DEVICE_DEREGISTERED)
                val key = (View.combineMeasuredStates(0, 0) + 42169).toChar()
                val start = TextUtils.indexOf("", "", 0) + 312
                val count = 147 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.ALREADY_REGISTERED -> {
                // AudioTrack.getMinVolume() is 0.0, so count is 88. start is 903 once uptime is
                // positive.
                val builder = ErrorBuilder(ErrorCode7.AUTHENTICATOR_ALREADY_REGISTERED)
                val key = (36156 - View.resolveSize(0, 0)).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val start = uptimeMillis.compareTo(0L) + 902
                val minVolume = AudioTrack.getMinVolume()
                val count = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 88
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                val result = builder.withTag((message[0] as String).intern())
                flowCounterA = (flowCounterB + 65) % 128
                result
            }
            AuthFlowErrorType.UNAUTHENTICATED_USER_NOT_FOUND -> {
                val builder = ErrorBuilder(ErrorCode7.USER_NOT_AUTHENTICATED)
                val key = TextUtils.indexOf("", "").toChar()
                val start = 991 - TextUtils.getOffsetBefore("", 0)
                val count = MotionEvent.axisFromString("") + 172
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.NETWORK_ERROR -> {
                val builder = ErrorBuilder(ErrorCode7.NETWORK_CONNECTIVITY_PROBLEM)
                val key = (Process.myTid() shr 22).toChar()
                val start = 459 - (ViewConfiguration.getTapTimeout() shr 16)
                val count = (ViewConfiguration.getLongPressTimeout() shr 16) + 106
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.SERVER_ERROR -> {
                val builder = ErrorBuilder(ErrorCode7.SERVER_NOT_REACHABLE)
                val key = (AndroidCharacter.getMirror('0').code + 39779).toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                val start = 565 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                val count = TextUtils.indexOf("", '0', 0, 0) + 53
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.AUTHENTICATOR_NOT_FOUND -> {
                val builder = ErrorBuilder(ErrorCode7.AUTHENTICATOR_NOT_REGISTERED)
                val key = ((ViewConfiguration.getEdgeSlop() shr 16) + 29089).toChar()
                val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1162
                val count = KeyEvent.getDeadChar(0, 0) + 80
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.AUTHENTICATOR_CANCELED -> {
                // AUTHENTICATOR_CANCELED maps to CUSTOM_AUTHENTICATION_DISABLED.
                val builder = ErrorBuilder(ErrorCode7.CUSTOM_AUTHENTICATION_DISABLED)
                val key = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val start = 1242 - TextUtils.getOffsetAfter("", 0)
                val count = 207 - ExpandableListView.getPackedPositionGroup(0L)
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            AuthFlowErrorType.AUTHENTICATOR_INVALID -> {
                val builder = ErrorBuilder(ErrorCode7.INVALID_AUTHENTICATOR)
                val key = (Process.myTid() shr 22).toChar()
                val start = 1449 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val count = ImageFormat.getBitsPerPixel(0) + 137
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            // getMinVolume() and convertQuartSecToDecDegrees(0) are both 0.0, giving start 755 and
            // count 74. That is the same slice as the UNKNOWN_ERROR tag in mapAuthenticationError.
            AuthFlowErrorType.UNKNOWN -> {
                val builder = ErrorBuilder(ErrorCode7.GENERAL_ERROR)
                val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 63205).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val start = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 755
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val count = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 74
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                val result = builder.withTag((message[0] as String).intern())
                flowCounterA = (flowCounterB + 49) % 128
                result
            }
            else -> throw UnhandledCaseException(0)
        }

        /**
         * Wraps mapRegistrationError. flowCounterA is stepped before the mapping and flowCounterB
         * after it.
         */
        @JvmStatic
        fun registrationError(err: AuthFlowException): ErrorBuilder {
            val step = flowCounterB + 97
            flowCounterA = step % 128
            if (step % 2 != 0) {
                mapRegistrationError(err)
                throw NullPointerException()
            }
            val builder = mapRegistrationError(err)
            val nextStep = flowCounterA + 57
            flowCounterB = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
            return builder
        }

        /**
         * Maps SdkErrorType values, some sharing a branch, to an ErrorCode7 and a tag.
         * USER_DEREGISTERED alone takes its tag from StringConstants instead of decodeChars. Any
         * type not listed throws UnhandledCaseException.
         */
        private fun mapConfigurationError(err: SdkException2): ErrorBuilder = when (err.type) {
            // A missing resource file and invalid resource data both become CONFIGURATION_ERROR
            // with one shared tag.
            SdkErrorType.MISSING_RESOURCE_FILE, SdkErrorType.RESOURCE_FILE_INVALID_DATA -> {
                val builder = ErrorBuilder(ErrorCode7.CONFIGURATION_ERROR)
                val key = (41183 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                val start = (ViewConfiguration.getTapTimeout() shr 16) + 829
                val count = 74 - (KeyEvent.getMaxKeyCode() shr 16)
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                val result = builder.withTag((message[0] as String).intern())
                flowCounterB = (flowCounterA + 23) % 128
                result
            }
            SdkErrorType.USER_DEREGISTERED -> {
                val result = ErrorBuilder(ErrorCode7.USER_DEREGISTERED).withTag(StringConstants.getStringNine())
                flowCounterA = (flowCounterB + 109) % 128
                result
            }
            SdkErrorType.APP_DEREGISTERED -> {
                val builder = ErrorBuilder(ErrorCode7.DEVICE_DEREGISTERED)
                // complexToFraction(0, 0f, 0f) is 0.0, so key is char 42169, the same key used by
                // the deregistration branches of the other mappers.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (42169 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                val start = 312 - (ViewConfiguration.getTouchSlop() shr 8)
                val count = 147 - KeyEvent.keyCodeFromString("")
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            SdkErrorType.SERVER_IS_UNREACHABLE -> {
                val builder = ErrorBuilder(ErrorCode7.NETWORK_CONNECTIVITY_PROBLEM)
                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val start = TextUtils.getCapsMode("", 0, 0) + 459
                val count = 106 - Drawable.resolveOpacity(0, 0)
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            SdkErrorType.SERVER_IS_UNAVAILABLE -> {
                val builder = ErrorBuilder(ErrorCode7.SERVER_NOT_REACHABLE)
                val key = (39827 - TextUtils.indexOf("", "", 0, 0)).toChar()
                val start = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 565
                val count = 51 - MotionEvent.axisFromString("")
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            // Parse failures and network failures both fall back to GENERAL_ERROR with one shared
            // tag.
            SdkErrorType.JSON_PARSE_ERROR, SdkErrorType.NETWORK_ERROR -> {
                val builder = ErrorBuilder(ErrorCode7.GENERAL_ERROR)
                val key = (63204 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val start = 754 - TextUtils.lastIndexOf("", '0', 0)
                val count = 74 - TextUtils.getOffsetAfter("", 0)
                val message = arrayOfNulls<Any>(1)
                decodeChars(key, start, count, message)
                builder.withTag((message[0] as String).intern())
            }
            else -> throw UnhandledCaseException(0)
        }

        /**
         * Builds a name of 1 - delta * 3 bytes. The first byte is shift + 97, and each later byte
         * subtracts the next cipherBytes entry. Because ptr is incremented before each read,
         * reading starts at index op + 5. For example, delta 0 yields one byte and delta -1 yields
         * four.
         */
        private fun decodeMemberName(op: Short, shift: Short, delta: Int): String {
            var ptr = op + 4
            var total = shift + 97
            val source = cipherBytes
            val size = 1 - delta * 3
            val result = ByteArray(size)
            var pos = 0
            // When cipherBytes is null, the starting total is lowered by the size.
            if (source == null) {
                total += -size
            }
            while (true) {
                ptr++
                result[pos] = total.toByte()
                if (++pos == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                total += -source!![ptr]
            }
        }

        /**
         * Builds length * 2 + 1 chars, starting at op * 2 + 305 and subtracting each lookupBytes
         * entry from index 4 - shift * 3 onward. Every call in this file passes length 0, so the
         * result is one char set by op, and lookupBytes is never read.
         */
        private fun decodeFieldName(op: Short, length: Byte, shift: Short, out: Array<Any?>) {
            val source = lookupBytes
            var value = op * 2 + 305
            val last = length * 2
            var ptr = 4 - shift * 3
            val chars = CharArray(last + 1)
            var pos = -1
            // When lookupBytes is null, the first char becomes the start pointer minus the
            // op-derived value.
            if (source == null) {
                value = -value + ptr
                ptr++
                pos = -1
            }
            while (true) {
                pos++
                chars[pos] = value.toChar()
                if (pos == last) {
                    out[0] = String(chars)
                    return
                }
                value = -source!![ptr] + value
                ptr++
            }
        }

        /**
         * Gives decodeFieldName a non-null source, so it skips its null-source adjustment.
         */
        @JvmStatic
        fun initLookupBytes() {
            lookupBytes = byteArrayOf()
            lookupBase = 133
        }

        /**
         * Gives decodeMemberName a non-null source and keeps the cipherBytes!! reads in
         * decodeChars from throwing on null.
         */
        @JvmStatic
        fun initCipherBytes() {
            cipherBytes = byteArrayOf()
            cipherBase = 18
        }
    }
}
