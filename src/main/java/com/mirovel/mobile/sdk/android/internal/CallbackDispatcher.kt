/*
 * Wraps a TwoEntityCallback so that every error or success notification first runs a
 * caller-supplied hook and then reaches the wrapped callback with the same arguments. A companion
 * object holds shared counters, a byte table and an int key table, and provides the string
 * decoding this class relies on. decodeInts turns pairs of ints into characters through a 16-round
 * Feistel-style loop whose key transform and round function are Methods fetched by reflection.
 * decryptString builds one of the arguments those lookups pass to ReflectionCache.load from a
 * running byte sum. buildError uses decodeInts to produce the message of an ErrorBuilder2-built
 * error.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import callback.TwoEntityCallback
import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import java.lang.reflect.Method
import kotlin.Unit as ResponseResult

/**
 * Holds no state beyond the two constructor values; the counters it updates live in the companion
 * and are shared by every instance.
 */
class CallbackDispatcher(
  private val delegate: TwoEntityCallback,
  private val preCallback: () -> ResponseResult
) : TwoEntityCallback {

  /**
   * Runs preCallback before forwarding, so the hook's effects are in place when the delegate sees
   * the error; if the hook throws, the error is not forwarded.
   */
  override fun onError(error: SystemErrorHandler) {
    seedB = (seedC + 25) % 128
    preCallback()
    delegate.onError(error)
  }

  /**
   * Same order as onError: hook first, then the delegate with profileId and info unchanged, nulls
   * included.
   */
  override fun onSuccess(profileId: ProfileId?, info: CustomInfo?) {
    seedB = (seedC + 43) % 128
    preCallback()
    delegate.onSuccess(profileId, info)
    val counter = seedB + 119
    seedC = counter % 128
    if (counter % 2 != 0) {
      throw NullPointerException()
    }
  }

  /**
   * Each counter is a plain static var updated with % 128, so after its first update it stays in
   * 0..127.
   */
  companion object {
    private var seedA = 0
    private var seedB = 1
    private var seedC = 0
    private var seedD = 1
    /**
     * Set by initStrings; decryptString reads it at a running index.
     */
    private var keyBytes: ByteArray? = null
    private var stringSeed = 0
    private var loopSeedA = 0
    private var loopSeedB = 1
    private var errorSeedA = 0
    private var errorSeedB = 1
    /**
     * After the key transform, each block reads roundKeys[0..15] in the rounds plus roundKeys[16]
     * and roundKeys[17], so at least 18 entries are needed.
     */
    private var keyTable: IntArray? = intArrayOf()

    /**
     * Runs once on first use of the class, so initStrings has set keyBytes and stringSeed before
     * any later decoding call.
     */
    init {
      initStrings()
      seedD = (seedA + 71) % 128
    }

    /**
     * Decodes an obfuscated string into [output]; the round functions are resolved by reflection.
     */
    @JvmStatic
    private fun decodeInts(ints: IntArray, shift: Int, output: Array<Any?>) {
      // cipherState carries the block position (roundA) and the two halves (roundB, roundC)
      // between the round loop and the reflective calls, which receive it as arguments.
      val cipherState = CipherState()
      val charBuffer = CharArray(4)
      val result = CharArray(ints.size * 2)
      // Each key passes through a reflectively obtained int-to-int Method; this first pass only
      // sets the length of roundKeys below.
      var keys = keyTable
      val intType = Int::class.javaPrimitiveType!!
      if (keys != null) {
        loopSeedA = (loopSeedB + 15) % 128
        val count = keys.size
        val transformed = IntArray(count)
        for (index in 0 until count) {
          val key = keys[index]
          val value = try {
            val args = arrayOf<Any?>(key)
            // getCached is tried first; ReflectionCache.load is reached only when it returns null,
            // with arguments computed from platform calls and a decryptString result.
            var method = ReflectionCache.getCached(1805879140)
            if (method == null) {
              val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2056
              val second = 47 - KeyEvent.getModifierMetaStateMask().toByte()
              val marker = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
              val nameSeed = (stringSeed - 3).toByte()
              method = ReflectionCache.load(
                first, second, marker, 1190187753, false,
                decryptString(nameSeed, nameSeed, (nameSeed + 1).toByte().toInt()),
                arrayOf<Class<*>>(intType)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
          }
          transformed[index] = value
        }
        keys = transformed
      }
      val size = keys!!.size
      val roundKeys = IntArray(size)
      // Second pass over keyTable through the same cached Method; these values, not the first
      // pass's, are copied into roundKeys.
      var sourceKeys = keyTable
      if (sourceKeys != null) {
        loopSeedA = (loopSeedB + 67) % 128
        val count = sourceKeys.size
        val transformed = IntArray(count)
        var index = 0
        while (index < count) {
          loopSeedA = (loopSeedB + 39) % 128
          val key = sourceKeys[index]
          val value = try {
            val args = arrayOf<Any?>(key)
            var method = ReflectionCache.getCached(1805879140)
            if (method == null) {
              val first = 2056 - (ViewConfiguration.getScrollBarSize() shr 8)
              val second = 48 - View.resolveSize(0, 0)
              val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
              val nameSeed = (stringSeed - 3).toByte()
              method = ReflectionCache.load(
                first, second, marker, 1190187753, false,
                decryptString(nameSeed, nameSeed, (nameSeed + 1).toByte().toInt()),
                arrayOf<Class<*>>(intType)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[index] = value
          index++
          loopSeedB = (loopSeedA + 97) % 128
        }
        sourceKeys = transformed
      }
      // Both passes produce keyTable.size values, so size matches the source length here.
      System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
      cipherState.roundA = 0
      // Each block reads ints[roundA] and ints[roundA + 1] and splits them into four 16-bit chars,
      // then packs those back into two 32-bit halves: for example 0x00410042 gives high char
      // 0x0041 and low char 0x0042.
      while (cipherState.roundA < ints.size) {
        var position = cipherState.roundA
        val word = ints[position]
        val high1 = (word shr 16).toChar()
        charBuffer[0] = high1
        val low1 = word.toChar()
        charBuffer[1] = low1
        val high2 = (ints[position + 1] shr 16).toChar()
        charBuffer[2] = high2
        position++
        val low2 = ints[position].toChar()
        charBuffer[3] = low2
        cipherState.roundC = (high1.code shl 16) + low1.code
        cipherState.roundB = (high2.code shl 16) + low2.code
        // reverseArray is applied to roundKeys here before the 16 rounds and again once this
        // block's output chars are built.
        CipherState.reverseArray(roundKeys)
        // Each round XORs roundC with roundKeys[round] and hands mixWord of it plus the state to
        // the reflective round Method. It then shifts: the old roundB becomes roundC and the
        // Method's result becomes roundB.
        for (round in 0 until 16) {
          cipherState.roundC = cipherState.roundC xor roundKeys[round]
          val mixed = CipherState.mixWord(cipherState.roundC)
          val value = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = cipherState
            args[2] = cipherState
            args[1] = mixed
            args[0] = cipherState
            var method = ReflectionCache.getCached(79060053)
            if (method == null) {
              val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 525
              val second = 47 - View.resolveSize(0, 0)
              val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 21847).toChar()
              val nameSeed = (stringSeed - 3).toByte()
              method = ReflectionCache.load(
                first, second, marker, 702876120, false,
                decryptString(nameSeed, nameSeed, nameSeed.toInt()),
                arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          cipherState.roundC = cipherState.roundB
          cipherState.roundB = value
        }
        // Undoes the last round's shift, then XORs the halves with roundKeys[16] and
        // roundKeys[17]; outC supplies chars 0 and 1 and outB chars 2 and 3.
        val left = cipherState.roundC
        cipherState.roundC = cipherState.roundB
        val right = cipherState.roundC
        cipherState.roundB = left
        val outB = left xor roundKeys[16]
        cipherState.roundB = outB
        val outC = right xor roundKeys[17]
        cipherState.roundC = outC
        charBuffer[0] = (outC ushr 16).toChar()
        charBuffer[1] = outC.toChar()
        charBuffer[2] = (outB ushr 16).toChar()
        charBuffer[3] = outB.toChar()
        CipherState.reverseArray(roundKeys)
        val offset = cipherState.roundA
        // Output index is roundA * 2, so the block at roundA 2 fills result[4..7]; result holds
        // ints.size * 2 chars in total.
        result[offset * 2] = charBuffer[0]
        result[offset * 2 + 1] = charBuffer[1]
        result[offset * 2 + 2] = charBuffer[2]
        result[offset * 2 + 3] = charBuffer[3]
        // Advances the block position.
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = cipherState
          args[0] = cipherState
          var method = ReflectionCache.getCached(-391276545)
          if (method == null) {
            method = ReflectionCache.load(
              144 - Gravity.getAbsoluteGravity(0, 0), 48 - View.resolveSize(0, 0),
              (Color.alpha(0) + 63547).toChar(), -973159822, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Keeps only the first shift chars; a shift above ints.size * 2 makes the String constructor
      // throw.
      output[0] = String(result, 0, shift)
    }

    /**
     * Builds an ACTION_ALREADY_IN_PROGRESS error whose message is the decodeInts result, interned
     * before it is passed to withMessage.
     */
    fun buildError(): SystemErrorHandler {
      val builder = ErrorBuilder2(ErrorListener.ACTION_ALREADY_IN_PROGRESS)
      val data = intArrayOf()
      val offset = 82 - KeyEvent.getDeadChar(0, 0)
      val outputArray = arrayOfNulls<Any?>(1)
      decodeInts(data, offset, outputArray)
      val error = builder.withMessage((outputArray[0] as String).intern()).build()
      errorSeedB = (errorSeedA + 105) % 128
      return error
    }

    /**
     * Produces offset * 2 + 1 bytes: the first is step + 115 (plus last when keyBytes is null),
     * and each next one adds keyBytes[index] to a running Int stored truncated to a byte. index
     * starts at 3 - count * 3 and is advanced before each write, so count 0 and offset 1 store
     * start, start + keyBytes[4], then that plus keyBytes[5]. When last is 0 it returns after one
     * byte without reading the table.
     */
    @JvmStatic
    private fun decryptString(count: Byte, offset: Byte, step: Int): String {
      var index = 3 - count * 3
      val last = offset * 2
      val table = keyBytes
      var current = step + 115
      val resultArray = ByteArray(last + 1)
      var position = -1
      if (table == null) {
        current = last + current
      }
      while (true) {
        position++
        index++
        resultArray[position] = current.toByte()
        if (position == last) {
          // The java.lang.String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
          // char with the same low 8 bits.
          return java.lang.String(resultArray, 0).toString()
        }
        current += table!![index]
      }
    }

    /**
     * Must run before decryptString reads keyBytes; the companion init calls it first.
     */
    @JvmStatic
    fun initStrings() {
      keyBytes = byteArrayOf()
      stringSeed = 3
    }
  }
}
