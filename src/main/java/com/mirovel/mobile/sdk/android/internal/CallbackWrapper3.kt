/*
 * Wraps a TwoEntityErrorCallback so that preCallback runs before each result reaches the delegate,
 * and supplies a ready-made ACTION_ALREADY_IN_PROGRESS error. The error's label comes from
 * decodeString, which works in three steps. It first maps every char of the companion key table
 * through a method resolved by ReflectionCache. It then derives an integer mask from seed. Finally
 * it reads its input from the last element to the first, looking each value up in the mapped table
 * and subtracting the mask. buildName supplies the method names passed to ReflectionCache.resolve
 * and reads nameData, which initNameData fills when the companion is initialised.
 */
package com.mirovel.mobile.sdk.android.internal

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.Unit as ResponseResult
import callback.TwoEntityErrorCallback
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import java.lang.reflect.Method

/**
 * Both callbacks run on the caller's thread in a fixed order, and the wrapper catches nothing, so
 * an exception from preCallback stops the delegate from being called.
 */
class CallbackWrapper3(private val delegate: TwoEntityErrorCallback, private val preCallback: () -> ResponseResult) :
TwoEntityErrorCallback {

    /**
     * preCallback runs first, so any side effect it has is in place before the delegate handles
     * the success.
     */
    override fun onSuccess(profileId: ProfileId, customInfo: CustomInfo) {
        preCallback.invoke()
        delegate.onSuccess(profileId, customInfo)
    }
    /**
     * Same order as onSuccess: the hook also runs when the result is an error.
     */
    override fun onError(error: ReflectiveProvider) {
        preCallback.invoke()
        delegate.onError(error)
    }

    /**
     * Companion state is shared by every instance; the init block runs before key, seed and the
     * flags are assigned, but it touches only nameData and nameBase.
     */
    companion object StringDecoder {
        private var nameData: ByteArray? = null
        private var nameBase = 0

        init {
            initNameData()
        }

        private var key: CharArray? = CharArray(0)

        /**
         * Passed to the mask method on every decodeString call; the mask is fetched once per call,
         * not once per char.
         */
        private var seed = -80595346

        private var useChars = true

        private var useBytes = true

        /**
         * Each call builds a new error and decodes the label again; interning makes repeated calls
         * share one String instance for that label.
         */
        fun buildAlreadyInProgressError(): ReflectiveProvider {
            val builder = ErrorBuilder6(ErrorCode6.ACTION_ALREADY_IN_PROGRESS)
            // The high 16 bits of the fading edge length are subtracted from 127, and the byte
            // path adds this offset to each byte before the key lookup.
            val offset = 127 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val result = arrayOfNulls<Any>(1)
            // Only the bytes argument is supplied, which matches the default useBytes = true.
            decodeString(null, "", null, offset, result)
            return builder.withLabel((result[0] as String).intern()).build()
        }

        /**
         * Decodes an obfuscated string into result[0] using the key table and a reflectively resolved mask.
         * Exceptions thrown by reflective calls are rethrown as their cause when one is present.
         */
        private fun decodeString(chars: String?, bytes: String?, indices: IntArray?, offset: Int, result: Array<Any?>) {
            // ISO-8859-1 maps each char below 256 to one byte, but Kotlin bytes are signed, so
            // values 128..255 arrive as -128..-1 and depend on offset to land inside the table.
            val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            val cursor = DecodeCursor()
            // table starts as the companion key and is replaced, not modified, so key itself stays
            // unchanged.
            var table = key

            // Each key character is first mapped through a reflectively resolved method.
            if (table != null) {
                // Each key char's code is passed to the resolved method, and its Char result is
                // stored at the same index; a non-Char return fails the cast and is rethrown.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        var method = ReflectionCache.cached(-1999282790)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                876 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16) + 47,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                -1517942761, false, buildName(0, 0x37, 0), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // The mask is derived once from seed and subtracted from every decoded char on all
            // three paths.
            val mask = try {
                var method = ReflectionCache.cached(-1640205964)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        ViewConfiguration.getScrollFriction().let { (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) + 524 },
                        47 - ExpandableListView.getPackedPositionGroup(0L),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).let { (21846 - (if (it > 0.0) 1 else if (it == 0.0) 0 else -1)).toChar() },
                        -1284561671, false, buildName(0, 2, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The paths are tried in the order bytes, chars, indices, and each returns early, so
            // only one runs; its input must be non-null or the !! throws.
            if (useBytes) {
                cursor.length = byteData!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read back to front, so with length 3, out[0] comes from byteData[2]
                    // and out[2] from byteData[0]. For example, byte 10 with offset 5 picks
                    // table[15], and that char minus the mask becomes the output char.
                    out[cursor.index] = (table!![byteData[cursor.length - 1 - cursor.index] + offset].code - mask).toChar()
                    // The resolved method advances the cursor.
                    try {
                        var method = ReflectionCache.cached(-124839421)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                1347 - TextUtils.indexOf("", "", 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 55,
                                View.MeasureSpec.getSize(0).toChar(),
                                -706982002, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(out)
                return
            }

            if (useChars) {
                cursor.length = charData!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Unlike the byte path, offset is subtracted from the char code here, so a
                    // char of code 20 with offset 5 picks table[15].
                    out[cursor.index] = (table!![charData[cursor.length - 1 - cursor.index].code - offset].code - mask).toChar()
                    // The resolved method advances the cursor.
                    try {
                        var method = ReflectionCache.cached(-124839421)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                ViewConfiguration.getScrollFriction().let { 1348 - (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) },
                                55 - TextUtils.indexOf("", "", 0),
                                ExpandableListView.getPackedPositionForGroup(0).let { (if (it < 0L) -1 else if (it == 0L) 0 else 1).toChar() },
                                -706982002, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(out)
                return
            }

            // Taken only when both flags are false; this path advances the cursor itself instead
            // of through a reflective call.
            cursor.length = indices!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Uses the same reversal and mask as above, with offset subtracted from the stored
                // index.
                out[cursor.index] = (table!![indices[cursor.length - 1 - cursor.index] - offset].code - mask).toChar()
                cursor.index++
            }
            result[0] = String(out)
        }

        /** Builds a method name from the name data; each byte is taken as a char in the range 0..255. */
        private fun buildName(b: Byte, s: Short, s1: Short): String {
            // The output length is b * 3 + 1, so with b = 0 and nameData set, the loop returns
            // after writing one char of code s + 66, and nameData is never read.
            val last = b * 3
            var value = s + 66
            val data = nameData
            // pos starts at 4 - s1 * 3 and walks forward through nameData, one byte per output
            // char after the first.
            var pos = 4 - s1 * 3
            val out = ByteArray(last + 1)
            var i = 0
            if (data == null) {
                value = last + pos
                pos++
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later char is the previous value plus the next nameData byte, a running sum
                // that is truncated to a byte when stored.
                value += data!![pos]
                pos++
                i++
            }
        }

        @JvmStatic
        fun initNameData() {
            // Runs in the companion init block, so nameData is non-null by the time decodeString
            // can call buildName.
            nameData = byteArrayOf()
            nameBase = 128
        }
    }
}
