/*
 * Builds argument arrays for AuthResult.dispatch around a stored AuthResult and casts what comes
 * back. createService passes the config, one decoded string and a file argument and returns a
 * ChainStep. loadConfigValue passes the config with two decoded strings and returns a String. Both
 * also gather several values from helper objects and pass them to dispatch with a fixed pair of
 * ints. The ProcessIdHolder companion keeps the decoding tables, shared counters and a cached
 * process id. Its init block sets the tables up before decoding a constant, so decodeInts works by
 * the time either method runs.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import chain.ChainStep
import java.lang.reflect.Method

class ConfigProvider2(private val config: AuthResult) {

  /**
   * Argument slots are fixed: 0 is config, 1 the decoded string and 2 file, which may be null.
   * position, nextValue and priority are evaluated in that order before dispatch is called.
   */
  fun createService(file: String?): ChainStep? {
    seedC = (seedD + 51) % 128
    val args = arrayOfNulls<Any>(3)
    args[0] = config
    // One pair of words decodes to exactly four chars, so the length passed with it must stay at
    // most 4.
    val data = intArrayOf(97360631, 791778181)
    // For any pressed-state duration below 65536 the shift yields 0, giving a length of 4 and
    // keeping all four chars.
    val length = 4 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val output = arrayOfNulls<Any>(1)
    decodeInts(data, length, output)
    args[1] = (output[0] as String).intern()
    args[2] = file
    val position = TickSource.position()
    val nextValue = ValueCache.nextValue()
    val priority = ThreadPriorityReader.priority()
    // The as ChainStep? cast lets a null result pass through, but a non-null value of another type
    // throws ClassCastException.
    val step = AuthResult.dispatch(
      position,
      args,
      nextValue,
      537997033,
      ElapsedRealtimeCache.elapsedRealTime(),
      priority,
      -537997028
    ) as ChainStep?
    val counter = seedC + 93
    seedD = counter % 128
    if (counter % 2 == 0) {
      throw NullPointerException()
    }
    return step
  }

  /**
   * Fills the same three-slot array as createService, but slot 2 holds a second decoded string
   * instead of a file name.
   */
  fun loadConfigValue(): String? {
    seedC = (seedD + 21) % 128
    val args = arrayOfNulls<Any>(3)
    args[0] = config
    val firstData = intArrayOf(97360631, 791778181)
    val firstLength = 4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val firstOutput = arrayOfNulls<Any>(1)
    decodeInts(firstData, firstLength, firstOutput)
    args[1] = (firstOutput[0] as String).intern()
    val secondData = intArrayOf(97360631, 791778181)
    // MeasureSpec.getSize masks off the mode bits, so for 0 it yields 0 and the length is 4.
    val secondLength = View.MeasureSpec.getSize(0) + 4
    val secondOutput = arrayOfNulls<Any>(1)
    decodeInts(secondData, secondLength, secondOutput)
    args[2] = (secondOutput[0] as String).intern()
    val callsPerformed = CallCounter.callsPerformed()
    val processId = AuthenticationErrorCallback.processId()
    val activeThreadCount = BackgroundTask.activeThreadCount()
    // Cast to String? as in createService: a null from dispatch is returned as is.
    val value = AuthResult.dispatch(
      callsPerformed,
      args,
      processId,
      -145424856,
      ProfileRequestProvider.threadId(),
      activeThreadCount,
      145424870
    ) as String?
    seedC = (seedD + 125) % 128
    return value
  }

  /**
   * Property initializers run in order before init, so keyTable is still null until initKeys
   * assigns it.
   */
  companion object ProcessIdHolder {
    private var keyBytes: ByteArray? = null
    private var stringSeed = 0
    private var keyTable: IntArray? = null
    private var loopSeedA = 0
    private var loopSeedB = 1
    private var seedA = 0
    private var seedB = 1
    private var seedC = 0
    private var seedD = 1
    /**
     * Assigned once in init from decodeInts, so it is set whenever the companion has finished
     * loading.
     */
    private val decodedConstant: String

    /**
     * Public JvmField written by getProcessId and readable or writable from other code.
     */
    @JvmField
    var pid = 0

    @JvmField
    var callCount = 0

    /**
     * Order matters: decodeInts dereferences keyTable with !!, which throws while it is still
     * null, so initKeys has to come before the decode.
     */
    init {
      initStrings()
      initKeys()
      val data = intArrayOf(97360631, 791778181)
      // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216; adding
      // 16777220 gives 4, so all four chars are kept.
      val length = Color.rgb(0, 0, 0) + 16777220
      val output = arrayOfNulls<Any>(1)
      decodeInts(data, length, output)
      decodedConstant = (output[0] as String).intern()
      seedB = (seedA + 87) % 128
    }

    /**
     * Decodes an obfuscated string into [output]; the round functions are resolved by reflection.
     */
    @JvmStatic
    private fun decodeInts(ints: IntArray, shift: Int, output: Array<Any?>) {
      val cipherState = CipherState()
      val charBuffer = CharArray(4)
      val result = CharArray(ints.size * 2)
      // As in the other passes, this first transform over keyTable only sets the size of
      // roundKeys.
      var keys = keyTable
      val intType = Int::class.javaPrimitiveType!!
      val zero: Byte = 0
      if (keys != null) {
        loopSeedA = (loopSeedB + 73) % 128
        val count = keys.size
        val transformed = IntArray(count)
        var index = 0
        while (index < count) {
          val key = keys[index]
          val value = try {
            val args = arrayOf<Any?>(key)
            var method = ReflectionCache.getCached(1805879140)
            if (method == null) {
              val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2056
              val second = 48 - TextUtils.getOffsetBefore("", 0)
              val marker = TextUtils.indexOf("", "", 0).toChar()
              // decryptString is called with size 0, so it returns one char built from its start
              // value without reading keyBytes.
              method = ReflectionCache.load(
                first, second, marker, 1190187753, false,
                decryptString(zero.toInt(), zero.toShort(), zero),
                arrayOf<Class<*>>(intType)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[index] = value
          index++
          loopSeedA = (loopSeedB + 95) % 128
        }
        keys = transformed
      }
      val size = keys!!.size
      val roundKeys = IntArray(size)
      var sourceKeys = keyTable
      if (sourceKeys != null) {
        val count = sourceKeys.size
        val transformed = IntArray(count)
        for (index in 0 until count) {
          val key = sourceKeys[index]
          val value = try {
            val args = arrayOf<Any?>(key)
            var method = ReflectionCache.getCached(1805879140)
            if (method == null) {
              val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 2056
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              // Reduces the timeout to its sign, -1, 0 or 1, before adding 47.
              val second = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 47
              val marker = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
              method = ReflectionCache.load(
                first, second, marker, 1190187753, false,
                decryptString(zero.toInt(), zero.toShort(), zero),
                arrayOf<Class<*>>(intType)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[index] = value
        }
        sourceKeys = transformed
      }
      System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
      cipherState.roundA = 0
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
        CipherState.reverseArray(roundKeys)
        var round = 0
        while (round < 16) {
          val counter = loopSeedB + 63
          loopSeedA = counter % 128
          if (counter % 2 != 0) {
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
                val first = 525 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val second = 47 - View.resolveSizeAndState(0, 0, 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                // uptimeMillis is reduced to its sign before the offset is added and the sum
                // turned into a char.
                val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 21845).toChar()
                method = ReflectionCache.load(
                  first, second, marker, 702876120, false,
                  decryptString(zero.toInt(), zero.toShort(), (zero + 1).toByte()),
                  arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            cipherState.roundC = cipherState.roundB
            cipherState.roundB = value
            round += 77
            continue
          }
          // Each round XORs roundC with roundKeys[round] and passes mixWord of it with the state
          // to the reflective round Method. It then moves roundB into roundC and the result into
          // roundB.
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
              val first = 525 - Color.green(0)
              val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 47
              val marker = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21846).toChar()
              method = ReflectionCache.load(
                first, second, marker, 702876120, false,
                decryptString(zero.toInt(), zero.toShort(), (zero + 1).toByte()),
                arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          cipherState.roundC = cipherState.roundB
          cipherState.roundB = value
          round++
        }
        // Reverts the final shift and XORs the halves with roundKeys[16] and roundKeys[17], so
        // roundKeys needs at least 18 entries.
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
              Color.green(0) + 144, 48 - TextUtils.getOffsetAfter("", 0),
              (63547 - TextUtils.indexOf("", "", 0, 0)).toChar(), -973159822, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Truncates to shift chars; a shift larger than ints.size * 2 makes the String constructor
      // throw.
      output[0] = String(result, 0, shift)
    }

    @JvmStatic
    fun initKeys() {
      keyTable = intArrayOf()
    }

    /**
     * Writes size * 3 + 1 bytes starting from 116 - step; each further byte adds keyBytes[index]
     * to the running sum, with index starting at count * 4 + 4. For example, count 0 and size 1
     * reads keyBytes[4], [5] and [6]. A null table adds the start index to the sum and begins
     * reading one entry later; size 0 returns after one byte.
     */
    @JvmStatic
    private fun decryptString(count: Int, size: Short, step: Byte): String {
      val last = size * 3
      var index = count * 4 + 4
      val table = keyBytes
      var current = 116 - step
      val resultArray = ByteArray(last + 1)
      var position: Int
      if (table == null) {
        val start = index
        position = 0
        index++
        current += start
      } else {
        position = 0
      }
      while (true) {
        resultArray[position] = current.toByte()
        if (position == last) {
          return java.lang.String(resultArray, 0).toString()
        }
        position++
        val next = table!![index]
        index++
        current += next
      }
    }

    /**
     * Called first in the companion init so keyBytes is non-null before decryptString runs.
     */
    @JvmStatic
    fun initStrings() {
      keyBytes = byteArrayOf()
      stringSeed = 99
    }

    // Refreshes the cached process id once every 6742373 calls.
    @JvmStatic
    fun getProcessId(): Int {
      // callCount is checked before it is incremented, so the first call (count 0) reads
      // Process.myPid(). Counts 1 through 6742372 return the cached pid, and count 6742373 reads
      // it again.
      val count = callCount
      val remainder = count % 6742373
      callCount = count + 1
      if (remainder != 0) {
        return pid
      }
      pid = android.os.Process.myPid()
      return pid
    }
  }
}
