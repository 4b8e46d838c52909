/*
 * Turns any Throwable into a ResourceErrorHandler result. mapError returns throwables that already
 * are handlers unchanged, sends AuthFlowException and UserError to per-type translators in the
 * companion, and gives AuthError and every other throwable a fixed ErrorCallback; each branch then
 * attaches a message and the original throwable before building the result. Messages are produced
 * at run time by two char-level decoders, decodeRotated and decodeKeyed, which call helper methods
 * obtained through MethodRegistry by integer id and share a mutable state object with them. The
 * companion's init block sets decoderKey, which decodeRotated passes to its first helper.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler
import com.mirovel.mobile.sdk.android.internal.AuthFlowException.AuthFlowErrorType
import com.mirovel.mobile.sdk.android.internal.UserError.DeregistrationReason
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Stateless itself; all translation, decoding and shared fields live in the companion object, so
 * every instance behaves the same.
 */
internal class ThrowableErrorMapper : TypedErrorHandler<ResourceErrorHandler> {

  /**
   * Picks a WebErrorBuilder by the runtime type of e, then chains withError(e) and newResult() on
   * whichever builder the when expression yields, so each non-handler branch ends in the same two
   * calls.
   */
  override fun mapError(e: Throwable): ResourceErrorHandler {
    // A throwable that already implements ResourceErrorHandler is returned as is, without a
    // builder or the original throwable being attached again.
    if (e is ResourceErrorHandler) {
      return e
    }
    // Order matters only for the first match; any throwable that is none of the three listed types
    // falls to the GENERAL_ERROR branch.
    return when (e) {
      is AuthFlowException -> translateAuthFlow(e)
      is UserError -> translateUser(e)
      is AuthError -> WebErrorBuilder(ErrorCallback.DATA_STORAGE_NOT_AVAILABLE).withMessage(
        rotatedMessage(
          KeyEvent.normalizeMetaState(0) + 37,
          floatSign(AudioTrack.getMaxVolume()) + 244,
          Color.green(0) + 39
        )
      )
      else -> WebErrorBuilder(ErrorCallback.GENERAL_ERROR).withMessage(
        rotatedMessage(
          AndroidCharacter.getMirror('0').code + 21,
          SystemClock.uptimeMillis().sign + 251,
          SystemClock.uptimeMillis().sign + 73
        )
      )
    }.withError(e).newResult()
  }

  /**
   * Holds the shared decoder state and the helpers that build every message mapError attaches; its
   * fields are plain vars with no synchronization.
   */
  companion object ErrorTranslator {

    /**
     * Every constant here is folded by XOR into each output character in decodeKeyed, so changing
     * any one changes every decoded character.
     */
    private const val KEY_STREAM_MASK = -0x75de312a226a6908L
    private const val LONG_SEED = -8493280004303120648L
    private const val INT_SEED = -577399048
    private const val CHAR_SEED = '\u315c'

    /**
     * Byte tables read by rotatedHelperName and keyedHelperName; shown code only reads them, and a
     * null table switches each builder to a different starting branch.
     */
    private var rotatedNameBytes: ByteArray? = byteArrayOf()
    private var keyedNameBytes: ByteArray? = byteArrayOf()
    /**
     * Zero until initDecoderKey runs; passed as the second int argument to the first helper in
     * decodeRotated.
     */
    private var decoderKey = 0

    /**
     * Runs when the companion is first initialized, so decoderKey is set before any mapError call
     * can reach decodeRotated.
     */
    init {
      initDecoderKey()
    }

    @JvmStatic
    fun initDecoderKey() {
      decoderKey = 1888964325
    }

    /**
     * Maps each AuthFlowErrorType to the ErrorCallback of the same name, each with its own
     * keyedMessage arguments; the when is exhaustive over the enum, so adding a constant forces a
     * new branch here.
     */
    private fun translateAuthFlow(e: AuthFlowException): WebErrorBuilder = e.getErrorType().let { errorType ->
      when (errorType) {
        AuthFlowErrorType.AUTHENTICATOR_NOT_REGISTERED -> WebErrorBuilder(ErrorCallback.AUTHENTICATOR_NOT_REGISTERED).withMessage(
          keyedMessage(
            (android.os.Process.getThreadPriority(0) + 20) shr 6,
            (26833 - SystemClock.uptimeMillis().sign).toChar()
          )
        )
        AuthFlowErrorType.CUSTOM_AUTHENTICATION_DISABLED -> WebErrorBuilder(ErrorCallback.CUSTOM_AUTHENTICATION_DISABLED).withMessage(
          keyedMessage(
            TextUtils.indexOf("", '0') + 1,
            TextUtils.indexOf("", "", 0).toChar()
          )
        )
        AuthFlowErrorType.DEVICE_DEREGISTERED -> WebErrorBuilder(ErrorCallback.DEVICE_DEREGISTERED).withMessage(
          keyedMessage(
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 543306485,
            (45296 - TextUtils.indexOf("", '0', 0, 0)).toChar()
          )
        )
        AuthFlowErrorType.USER_NOT_AUTHENTICATED -> WebErrorBuilder(ErrorCallback.USER_NOT_AUTHENTICATED).withMessage(
          keyedMessage(
            floatSign(PointF.length(0.0f, 0.0f)) - 1616340608,
            (View.combineMeasuredStates(0, 0) + 47731).toChar()
          )
        )
        AuthFlowErrorType.NETWORK_CONNECTIVITY_PROBLEM -> WebErrorBuilder(ErrorCallback.NETWORK_CONNECTIVITY_PROBLEM).withMessage(
          keyedMessage(
            -1 - ExpandableListView.getPackedPositionChild(0L),
            (45562 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
          )
        )
        AuthFlowErrorType.SERVER_NOT_REACHABLE -> WebErrorBuilder(ErrorCallback.SERVER_NOT_REACHABLE).withMessage(
          keyedMessage(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            ((ViewConfiguration.getEdgeSlop() shr 16) + 59726).toChar()
          )
        )
        AuthFlowErrorType.INVALID_AUTHENTICATOR -> WebErrorBuilder(ErrorCallback.INVALID_AUTHENTICATOR).withMessage(
          keyedMessage(
            ViewConfiguration.getPressedStateDuration() shr 16,
            (50401 - Color.argb(0, 0, 0, 0)).toChar()
          )
        )
        // Both types share one branch, so callers of mapError cannot tell them apart from the
        // callback or message.
        AuthFlowErrorType.GENERAL_ERROR,
        AuthFlowErrorType.INTERNAL_ERROR ->
          WebErrorBuilder(ErrorCallback.GENERAL_ERROR).withMessage(
            keyedMessage(
              View.resolveSize(0, 0),
              View.getDefaultSize(0, 0).toChar()
            )
          )
      }
    }

    /**
     * Same pattern as translateAuthFlow for DeregistrationReason, except that USER_DEREGISTERED
     * takes its message from StringConstants instead of a decoder.
     */
    private fun translateUser(e: UserError): WebErrorBuilder = e.getReason().let { deregistrationReason ->
      when (deregistrationReason) {
        DeregistrationReason.DEVICE_DEREGISTERED -> WebErrorBuilder(ErrorCallback.DEVICE_DEREGISTERED).withMessage(
          keyedMessage(
            543306486 - (ViewConfiguration.getTouchSlop() shr 8),
            ((ViewConfiguration.getTapTimeout() shr 16) + 45297).toChar()
          )
        )
        DeregistrationReason.USER_DEREGISTERED -> WebErrorBuilder(ErrorCallback.USER_DEREGISTERED).withMessage(StringConstants.userDeregisteredMessage())
        DeregistrationReason.NETWORK_CONNECTIVITY_PROBLEM -> WebErrorBuilder(ErrorCallback.NETWORK_CONNECTIVITY_PROBLEM).withMessage(
          keyedMessage(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            ((KeyEvent.getMaxKeyCode() shr 16) + 45562).toChar()
          )
        )
        DeregistrationReason.SERVER_NOT_REACHABLE -> WebErrorBuilder(ErrorCallback.SERVER_NOT_REACHABLE).withMessage(
          keyedMessage(
            floatSign(PointF.length(0.0f, 0.0f)),
            (59727 - ViewConfiguration.getZoomControlsTimeout().sign).toChar()
          )
        )
        DeregistrationReason.GENERAL_ERROR -> WebErrorBuilder(ErrorCallback.GENERAL_ERROR).withMessage(
          keyedMessage(
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
          )
        )
      }
    }

    /**
     * Wraps decodeRotated, which writes its result into a one-slot array; the cast assumes that
     * slot was filled with a String, and intern() makes repeated calls return the canonical
     * instance.
     */
    private fun rotatedMessage(rotation: Int, offset: Int, length: Int): String {
      val out = arrayOfNulls<Any>(1)
      decodeRotated(false, "", rotation, offset, length, out)
      return (out[0] as String).intern()
    }

    /**
     * Same one-slot pattern for decodeKeyed; shift and mask are the only per-message inputs, while
     * the table, data and key arguments are fixed.
     */
    private fun keyedMessage(shift: Int, mask: Char): String {
      val out = arrayOfNulls<Any>(1)
      decodeKeyed("\u0000\u0000\u0000\u0000", "", shift, "", mask, out)
      return (out[0] as String).intern()
    }

    // Decodes a message: offsets and keys each character, then rotates and optionally reverses the result.
    private fun decodeRotated(reverse: Boolean, source: String?, rotation: Int, offset: Int, length: Int, out: Array<Any?>) {
      // source is nullable, but the loop dereferences it with !!, so any call with length above
      // zero needs a non-null source at least length chars long.
      val sourceChars = source?.toCharArray()
      val state = RotationCipherState()
      var decoded = CharArray(length)
      state.index = 0
      // The loop never increments state.index itself; it advances only through the second helper
      // call, which receives state twice.
      while (state.index < length) {
        val position = state.index
        state.current = sourceChars!![position]
        val shifted = (offset + state.current.code).toChar()
        decoded[position] = shifted
        // The first helper receives the offset-shifted char code and decoderKey and returns the
        // keyed char, which overwrites the shifted value stored one line earlier.
        val keyed = try {
          val method = MethodRegistry.find(-1544088965) ?: MethodRegistry.load(
            2009 - Color.alpha(0),
            View.getDefaultSize(0, 0) + 47,
            ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
            -1901836298,
            false,
            rotatedHelperName(0, 0, 0),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          )
          (method as Method).invoke(null, shifted.code, decoderKey) as Char
        } catch (t: Throwable) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
          // rethrowing the cause surfaces the helper's own exception to callers.
          throw t.cause ?: t
        }
        decoded[position] = keyed
        try {
          val method = MethodRegistry.find(246067354) ?: MethodRegistry.load(
            2292 - TextUtils.lastIndexOf("", '0', 0),
            -16777169 - Color.rgb(0, 0, 0),
            (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
            603579671,
            false,
            rotatedHelperName(0, 1, 0),
            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
          )
          (method as Method).invoke(null, state, state)
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      // Rotates left by rotation places, which must not exceed length or arraycopy throws.
      // Example: length 5, rotation 2, decoded abcde; the first copy puts a,b at positions 3 and
      // 4, the second puts c,d,e at 0 to 2, giving cdeab.
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
      }
      // Reversal runs after rotation; as in the main loop, state.index moves only through the
      // helper call, so its termination depends on that helper advancing it.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val position = state.index
          reversed[position] = decoded[length - position - 1]
          try {
            val method = MethodRegistry.find(246067354) ?: MethodRegistry.load(
              2293 - KeyEvent.keyCodeFromString(""),
              47 - (ViewConfiguration.getLongPressTimeout() shr 16),
              View.MeasureSpec.getMode(0).toChar(),
              603579671,
              false,
              rotatedHelperName(0, 1, 0),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
          } catch (t: Throwable) {
            throw t.cause ?: t
          }
        }
        decoded = reversed
      }
      // The result travels back through out instead of a return value, matching how rotatedMessage
      // reads slot 0.
      out[0] = String(decoded)
    }

    // Decodes a message by running a key stream built from the key and table characters over the data.
    private fun decodeKeyed(table: String?, data: String?, shift: Int, key: String?, mask: Char, out: Array<Any?>) {
      val keyChars = key?.toCharArray()
      val dataChars = data?.toCharArray()
      val tableChars = table?.toCharArray()
      val state = KeyedCipherState()
      // Both copies are made so the key and table can be changed per character without touching
      // the caller's strings; key and table must be non-null, with the key at least one char and
      // the table at least three for the next two lines.
      val keyCopy = CharArray(keyChars!!.size)
      val tableCopy = CharArray(tableChars!!.size)
      System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
      System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
      // mask and shift give each message its own key and table before the loop starts; the same
      // data with different arguments decodes differently.
      keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
      tableCopy[2] = (tableCopy[2].code + shift).toChar()
      val decoded = CharArray(dataChars!!.size)
      state.index = 0
      // Unlike decodeRotated, this loop advances state.index itself at the end of each pass.
      while (state.index < dataChars.size) {
        // Two helpers read state and return indexes into the table and key copies; those indexes
        // must lie inside the arrays or the following reads throw.
        val tableIndex = try {
          val method = MethodRegistry.find(1578291187) ?: MethodRegistry.load(
            95 - TextUtils.indexOf("", '0', 0, 0),
            floatSign(ViewConfiguration.getScrollFriction()) + 47,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            1933679230,
            false,
            "",
            arrayOf<Class<*>?>(Any::class.java)
          )
          (method as Method).invoke(null, state) as Int
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
        val keyIndex = try {
          val threadTime = SystemClock.currentThreadTimeMillis()
          val method = MethodRegistry.find(-1072945908) ?: MethodRegistry.load(
            Color.red(0) + 2340,
            46 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            -312512383,
            false,
            keyedHelperName(-1, 0, 0),
            arrayOf<Class<*>?>(Any::class.java)
          )
          (method as Method).invoke(null, state) as Int
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
        // Reads the key slot index % 4, so the key needs at least four chars once the data is
        // longer than three.
        val keyProduct = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        // This helper returns nothing used here; its effect reaches the loop through state.output,
        // read two steps later.
        try {
          val method = MethodRegistry.find(1824875214) ?: MethodRegistry.load(
            android.os.Process.getGidForName("") + 924,
            floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 46,
            (ImageFormat.getBitsPerPixel(0) + 14417).toChar(),
            1100363587,
            false,
            keyedHelperName(-1, 0, 1),
            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          )
          (method as Method).invoke(null, state, keyProduct, tableChar.code)
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
        val mixedProduct = keyCopy[keyIndex].code * 32718
        val mixedChar = tableCopy[tableIndex]
        val mixed = try {
          val method = MethodRegistry.find(-518940062) ?: MethodRegistry.load(
            SystemClock.uptimeMillis().sign + 922,
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
            (TextUtils.indexOf("", '0') + 14417).toChar(),
            -868036625,
            false,
            keyedHelperName(-1, 0, 3),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          )
          (method as Method).invoke(null, mixedProduct, mixedChar.code) as Char
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
        // Writing back into the table and key makes each character's key stream depend on all
        // earlier ones, so characters cannot be decoded out of order.
        tableCopy[keyIndex] = mixed
        keyCopy[keyIndex] = state.output
        val keyChar = keyCopy[keyIndex]
        val position = state.index
        // The output char XORs the updated key char, the data char and the seed constants; the
        // final toInt().toChar() keeps only the low 16 bits.
        decoded[position] = (keyChar.code.toLong()
          xor dataChars[position].code.toLong()
          xor (LONG_SEED xor KEY_STREAM_MASK)
          xor (INT_SEED.toLong() xor KEY_STREAM_MASK).toInt().toLong()
          xor (CHAR_SEED.code.toLong() xor KEY_STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        state.index = position + 1
      }
      out[0] = String(decoded)
    }

    // Builds the name of a helper method used by decodeRotated.
    private fun rotatedHelperName(b: Byte, s: Short, s1: Short): String {
      // The result has last + 1 bytes; each byte after the first is the previous value minus a
      // step read from the table, starting at index b * 2 + 4.
      val last = s1 * 3
      val data = rotatedNameBytes
      val bytes = ByteArray(last + 1)
      var value: Int
      var step: Int
      var dataIndex: Int
      var outIndex: Int
      // With a null table the first value comes from b and no byte is written before the loop;
      // otherwise the first byte is 99 - s, and s1 = 0 returns that single byte without reading
      // the table.
      if (data == null) {
        step = 99 - s
        value = b * 2 + 4
        dataIndex = b * 2 + 4
        outIndex = 0
      } else {
        value = 99 - s
        bytes[0] = value.toByte()
        if (last == 0) {
          return asciiString(bytes)
        }
        outIndex = 1
        dataIndex = b * 2 + 4
        step = data[dataIndex].toInt()
      }
      // dataIndex is bumped before each read, so steps come from consecutive table entries after
      // the starting index.
      while (true) {
        dataIndex++
        value -= step
        bytes[outIndex] = value.toByte()
        if (outIndex == last) {
          break
        }
        outIndex++
        step = data!![dataIndex].toInt()
      }
      return asciiString(bytes)
    }

    // Builds the name of a helper method used by decodeKeyed.
    private fun keyedHelperName(b: Byte, b1: Byte, i: Int): String {
      // The output array has 1 - b1 * 2 bytes, which is last + 1, so the loop writes exactly last
      // + 1 values.
      val last = 0 - b1 * 2
      val data = keyedNameBytes
      var dataIndex = b + 4
      var value = i * 2 + 65
      val bytes = ByteArray(1 - b1 * 2)
      var outIndex = 0
      // A null table sets the first value from the index and length instead of from i.
      if (data == null) {
        value = dataIndex - last
      }
      // With b1 = 0, last is 0, so the loop stores one byte and returns before the table is read.
      while (true) {
        bytes[outIndex] = value.toByte()
        dataIndex++
        if (outIndex == last) {
          return asciiString(bytes)
        }
        outIndex++
        value -= data!![dataIndex]
      }
    }

    // Same as String(bytes, hibyte = 0): each byte becomes the char of its unsigned value.
    private fun asciiString(bytes: ByteArray): String =
      String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

    // Sign of a float as -1, 0 or 1; NaN counts as -1.
    private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
  }
}
