/*
 * Holds a PIN policy that Gson maps from JSON by the SerializedName keys: a nested password
 * policy, a list of allowed function names and a maximum attempt count. It also gives the class a
 * toString whose fixed text is rebuilt at run time instead of being stored as literals. toString
 * calls decode four times and appends each result before the matching field value. decode gets a
 * length and a first character from helpers that are resolved by reflection, then derives each
 * later character from the one before it, reading the shared companion tables. buildDecodedString
 * produces the helper names passed to the resolver.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as DecoderState
import com.mirovel.mobile.sdk.android.internal.ReflectionCache as MethodRegistry
import com.google.gson.annotations.SerializedName as Header2
import java.lang.reflect.Method

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it to create the object and then set the annotated fields, and a key missing from the
 * JSON leaves the default of null or 0.
 */
data class PinPolicy(

        @field:Header2("pin_policy")
        val pinPolicyResponse: PasswordPolicy? = null,

        @field:Header2("allowed_functions")
        val allowedFunctions: List<String>? = null,

        /**
         * Maximum number of PIN failed attempts
         */
        @field:Header2("max_allowed_pin_attempts")
        @get:kotlin.jvm.JvmName(name = "getMaxAllowedPinAttempts")
        val maxAllowedPinAttempts: Int = 0
) {

    /**
     * The shown code only reads this companion state and never assigns it; each call to decode
     * keeps its own cursor in a local DecoderState.
     */
    companion object {

        /**
         * Table entries and keys are XORed with this constant, then narrowed with toInt().toByte()
         * or toShort(), so only its low 8 or 16 bits affect a result.
         */
        private const val TABLE_MASK = 0x905a6b8fb3b7870L

        private val nameKey: ByteArray? = byteArrayOf()
        /**
         * keyMask and 7 gives 1, so the helper-name calls below pass 1 and 0 to
         * buildDecodedString.
         */
        private val keyMask = 33
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        /**
         * baseOffset is passed with offset to the position helper, and its masked value is also
         * added to the table indexes.
         */
        private var baseOffset = -1612974334
        private var xorKey = -79988734
        private var hashKey = 333582955

        /**
         * Rebuilds an encoded string from the lookup tables; helper methods are resolved
         * reflectively and cached by id.
         */
        private fun decode(seed: Int, offset: Int, mask: Byte, lengthSeed: Int, shift: Short): String {
            // Any Throwable is caught so the handler below can unwrap reflection failures.
            try {
                val state = DecoderState()
                val builder = StringBuilder()
                val intType: Class<*> = Int::class.javaPrimitiveType!!

                // Each helper is first looked up by its numeric id and resolved only when the
                // lookup returns null; the resolved object is then called as a static Method.
                var lengthMethod = MethodRegistry.lookup(661043776)
                if (lengthMethod == null) {
                    val first = (keyMask and 7).toByte()
                    val second = (first - 1).toByte()
                    lengthMethod = MethodRegistry.resolve(
                        (Process.myPid() shr 22) + 1016,
                        View.resolveSize(0, 0) + 47,
                        (21516 - View.MeasureSpec.getMode(0)).toChar(),
                        171306957, false, buildDecodedString(first, second, second),
                        arrayOf<Class<*>>(intType, intType)
                    )
                }
                // The length helper gets lengthSeed and xorKey; a result of 0 or less leads to an
                // empty string, and -1 selects a table read.
                var length = (lengthMethod as Method).invoke(null, lengthSeed, xorKey) as Int

                // -1 means the real length has to be read from one of the tables
                val usesTable = length == -1
                if (usesTable) {
                    val rawTable = byteTable
                    if (rawTable != null) {
                        val decoded = ByteArray(rawTable.size)
                        for (index in rawTable.indices) {
                            var byteMethod = MethodRegistry.lookup(-31433308)
                            if (byteMethod == null) {
                                byteMethod = MethodRegistry.resolve(
                                    48 - ExpandableListView.getPackedPositionType(0L),
                                    47 - MotionEvent.axisFromString(""),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    -747435991, false, "",
                                    arrayOf<Class<*>>(intType)
                                )
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, rawTable[index].toInt()) as Byte
                        }

                        var positionMethod = MethodRegistry.lookup(661043776)
                        if (positionMethod == null) {
                            val first = (keyMask and 7).toByte()
                            val second = (first - 1).toByte()
                            positionMethod = MethodRegistry.resolve(
                                1015 - TextUtils.lastIndexOf("", '0', 0),
                                47 - TextUtils.getOffsetAfter("", 0),
                                (21516 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                171306957, false, buildDecodedString(first, second, second),
                                arrayOf<Class<*>>(intType, intType)
                            )
                        }
                        val position = (positionMethod as Method).invoke(null, offset, baseOffset) as Int
                        // The masked table byte plus the masked xorKey is cut down to a signed
                        // byte, so the length from this path is between -128 and 127.
                        length = ((rawTable[position].toLong() xor TABLE_MASK).toInt().toByte() +
                                (xorKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        // This branch runs only when byteTable is null; shortTable is then forced
                        // non-null, so a null there throws and is rethrown below.
                        val shorts = shortTable!!
                        length = ((shorts[offset + (baseOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                                (xorKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }

                if (length > 0) {
                    // Starting index for the backward read; the loop below decrements it, so it
                    // must leave length - 1 valid entries at or below this point.
                    state.index = offset + length - 2 + (baseOffset.toLong() xor TABLE_MASK).toInt() + (if (usesTable) 1 else 0)

                    // The append helper receives the cursor, the seed, hashKey and the builder,
                    // and returns a StringBuilder; state.current is then appended as the first
                    // character.
                    var appendMethod = MethodRegistry.lookup(1781109632)
                    if (appendMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 0.toByte()
                        appendMethod = MethodRegistry.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 1111,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 48,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            1199228429, false, buildDecodedString(first, first, first),
                            arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java)
                        )
                    }
                    ((appendMethod as Method).invoke(null, state, seed, hashKey, builder) as StringBuilder).append(state.current)
                    state.previous = state.current

                    val rawTable = byteTable
                    var decoded: ByteArray? = null
                    if (rawTable != null) {
                        decoded = ByteArray(rawTable.size)
                        for (index in rawTable.indices) {
                            // Only whether this copy exists is used afterwards, so fromBytes is
                            // true exactly when byteTable is non-null.
                            decoded[index] = (rawTable[index].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                    }
                    val fromBytes = decoded != null

                    // each character is derived from the previous one
                    state.position = 1
                    // Characters 2 to length are produced here, so the finished string has length
                    // characters in total.
                    while (state.position < length) {
                        if (fromBytes) {
                            val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                            // The new char code is the previous code plus ((entry + shift), cut to
                            // a byte) XOR mask; for example, previous 65 with entry + shift = 3
                            // and mask 0 gives 68.
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                return builder.toString()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when there is one and the caught exception otherwise.
                throw e.cause ?: e
            }
        }

        /**
         * Builds the name of a helper method from the name key.
         */
        private fun buildDecodedString(b0: Byte, b1: Byte, b2: Byte): String {
            // The output has b2 * 4 + 1 bytes, so b2 = 2 gives 9. The first byte is b0 * 2 + 118,
            // and each later byte is the previous one minus the next key byte, read from index b1
            // * 3 + 4.
            val key = nameKey
            val last = b2 * 4
            var idx = b1 * 3 + 4
            var decodedByte = b0 * 2 + 118
            val target = ByteArray(last + 1)
            var i = 0
            // When the key is null the first byte is shifted and the start index moves by one, but
            // the loop still dereferences the key unless last is 0.
            if (key == null) {
                decodedByte += -idx
                idx++
            }

            while (true) {
                target[i] = decodedByte.toByte()
                if (i == last) {
                    // Each byte is widened as unsigned, so every char is in the range 0 to 255.
                    return String(CharArray(target.size) { (target[it].toInt() and 0xFF).toChar() })
                }
                val keyByte = key!![idx]
                i++
                decodedByte += -keyByte
                idx++
            }
        }
    }

    /**
     * The locals capture the three properties once, and each one is appended right after its
     * decoded text.
     */
    override fun toString(): String {
        val pinPolicyResponse = this.pinPolicyResponse
        val allowedFunctions = this.allowedFunctions
        val maxAllowedPinAttempts = this.maxAllowedPinAttempts
        // The initial capacity of 126 only pre-sizes the builder; longer output still grows it.
        val builder = StringBuilder(126)
        val builder1 = builder.append(
            decode(
                388404776 - KeyEvent.normalizeMetaState(0),
                Process.getGidForName("") - 1692438385,
                KeyEvent.getDeadChar(0, 0).toByte(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 115,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toShort()
            ).intern()
        ).append(pinPolicyResponse)
        // pointLength and uptimeMillis are reduced to -1, 0 or 1 before they are used as decode
        // arguments.
        val pointLength = PointF.length(0.0f, 0.0f)
        val uptimeMillis = SystemClock.uptimeMillis()
        val builder2 = builder1.append(
            decode(
                388404753 - (ViewConfiguration.getEdgeSlop() shr 16),
                -1692438348 - TextUtils.lastIndexOf("", '0', 0, 0),
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toByte(),
                -114 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                (Process.myPid() shr 22).toShort()
            ).intern()
        ).append(allowedFunctions)
        val builder3 = builder2.append(
            decode(
                Color.green(0) + 388404753,
                (ViewConfiguration.getEdgeSlop() shr 16) - 1692438328,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8) - 115,
                KeyEvent.normalizeMetaState(0).toShort()
            ).intern()
        ).append(maxAllowedPinAttempts)
        // The fourth decoded piece is not interned and is passed with the builder to M_2.o, whose
        // result is returned as the final string.
        return M_2.o(
            builder3,
            decode(
                388404750 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                TextUtils.indexOf("", '0', 0, 0) - 1692438303,
                TextUtils.indexOf("", "").toByte(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 115,
                View.getDefaultSize(0, 0).toShort()
            )
        )
    }

}
