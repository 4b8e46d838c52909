/*
 * Wraps an ErrorOnlyCallback so that a supplied function runs before each forwarded onSuccess or
 * onError call, and builds an ACTION_ALREADY_IN_PROGRESS error whose message text is produced at
 * runtime. Both overrides read and rewrite the counters callbackState and callbackMix in the
 * companion before and after delegating, so every wrapper instance shares that state. buildError
 * derives five arguments from Android framework static calls and passes them to decodeChunk.
 * decodeChunk resolves helper methods through ReflectionCache and fills a one-element array with
 * the message, which buildError then hands to ErrorBuilder3.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import callback.ErrorOnlyCallback
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode10
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandlerTwo
import java.lang.reflect.Method
import kotlin.Unit as ResponseResult

/**
 * Decorator in which each override invokes beforeCallback first and then forwards the same call to
 * delegate, so an exception thrown by beforeCallback prevents the delegate from being called.
 */
class ErrorOnlyCallbackWrapper(private val delegate: ErrorOnlyCallback, private val beforeCallback: () -> ResponseResult) :
    ErrorOnlyCallback {

  override fun onSuccess() {
    val state = callbackState
    val low = state xor 9
    callbackMix = M_2.f(((state and 9) or low) shl 1, (-low).inv(), 1, 128)
    beforeCallback.invoke()
    delegate.onSuccess()
    val mix = callbackMix
    // The three lines below use the identities (a or b) shl 1 minus (a xor b) = a + b and (a and
    // b) + (a or b) = a + b, so sum is mix + 0x21; for example mix 0 gives doubled 66, negated -33
    // and sum 33.
    val doubled = ((mix xor 0x21) or (mix and 0x21)) shl 1
    val negated = -((mix.inv() and 0x21) or (mix and 0x21.inv()))
    val sum = (doubled and negated) + (negated or doubled)
    callbackState = sum % 128
    if (sum % 2 == 0) {
      throw ArithmeticException("/ by zero")
    }
  }

  override fun onError(error: ThreadIdSeedHandlerTwo) {
    val state = callbackState
    // (state and 0x6b) + (state or 0x6b) equals state + 0x6b, so a state of 1 gives 108 % 128 =
    // 108.
    callbackMix = ((state and 0x6b) + (state or 0x6b)) % 128
    beforeCallback.invoke()
    delegate.onError(error)
    val mix = callbackMix
    val both = mix and 0x35
    // The same identities reduce this to (mix + 0x35) % 128, so a mix of 108 gives 161 % 128 = 33.
    callbackState = ((((mix xor 0x35) or both) shl 1) - ((mix or 0x35) and both.inv())) % 128
  }

  /**
   * Companion initialisers and init blocks run in declaration order, so the first init block runs
   * before the key and table fields below are assigned.
   */
  companion object StringDecoder {
    /**
     * Table entries and the keyC and keyD values are widened to Long, XORed with this mask and
     * truncated back to Int before use, so only the mask's low 32 bits affect any result.
     */
    private const val XOR_MASK = 0x905a6b8fb3b7870L

    // Scrambled state counters updated around each callback.
    private var callbackMix = 0
    private var callbackState = 1
    private var initSeed = 1
    private var initState = 0

    init {
      // With initSeed 1, seeded is 109 and mixed is -110 + 218 = 108, so initState becomes 108.
      val seeded = initSeed + 108
      val mixed = seeded.inv() + (seeded shl 1)
      initState = mixed % 128
      if (mixed % 2 != 0) {
        throw NullPointerException()
      }
    }

    private var keyE = -199787641
    private var keyD = -79988660
    private var keyA = 0
    private var keyB = 1
    private var byteTable: ByteArray? = byteArrayOf()
    private var keyC = 529591862
    private var tableA: ByteArray? = null
    private var shortTable: ShortArray? = null
    private var tableB = 0
    private var stepA = 0
    private var stepB = 1

    init {
      initTables()
    }

    /**
     * Runs from the second init block, after the declarations above it, so its assignments replace
     * the null and 0 initialisers of tableA and tableB.
     */
    private fun initTables() {
      tableA = byteArrayOf()
      tableB = 14
    }

    /**
     * Each output byte is a running total that starts at 120 - 2 * base and adds successive tableA
     * bytes read from start + 5 onward. The loop stops when position reaches -count * 4, and the
     * bytes are read as ISO-8859-1.
     */
    private fun decodeString(base: Int, start: Byte, count: Short): String {
      var index = start + 4
      val span = count * 4
      var value = 120 - base * 2
      val source = tableA
      val bArr = ByteArray(1 - span)
      val last = 0 - span
      var position: Int
      if (source == null) {
        position = 0
        value += last
      } else {
        position = 0
      }
      while (true) {
        bArr[position] = value.toByte()
        if (position == last) {
          return String(bArr, Charsets.ISO_8859_1)
        }
        index++
        position++
        value += source!![index]
      }
    }

    // Decodes one obfuscated string and stores it in result[0].
    private fun decodeChunk(key: Int, offset: Int, xorMask: Byte, lengthSeed: Int, delta: Short, result: Array<Any?>) {
      val textSpan = TextSpan()
      val sb = StringBuilder()
      val seedD = keyD
      // Looks up a cached Method by key and resolves it through ReflectionCache only on a miss,
      // then invokes it statically with lengthSeed and keyD to get the character count.
      var length: Int = try {
        var method: Any? = ReflectionCache.lookup(661043776)
        if (method == null) {
          val b2: Byte = 0
          val b3: Byte = (b2 - 1).toByte()
          method = ReflectionCache.resolve(
              1016 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
              (21516 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
              171306957, false,
              decodeString(b2.toInt(), b3, (b3 + 1).toShort()),
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
          )
        }
        (method as Method).invoke(null, lengthSeed, seedD) as Int
      } catch (th: Throwable) {
        // Method.invoke wraps target exceptions in InvocationTargetException, so rethrowing the
        // cause surfaces the exception the target itself threw.
        throw th.cause ?: th
      }
      // z records whether the reflected call returned -1. In that case the length is re-read from
      // a table, and z is later added to startIndex.
      val z = if (length == -1) 1 else 0
      if (z != 0) {
        // Each byteTable entry passes through a second reflected one-argument method into a new
        // array. Only the local table is replaced, and the byteTable field keeps its contents.
        var table = byteTable
        if (table != null) {
          stepB = (stepA + 119) % 128
          val size = table.size
          val bArr = ByteArray(size)
          for (i7 in 0 until size) {
            val value = table[i7]
            bArr[i7] = try {
              var method2: Any? = ReflectionCache.lookup(-31433308)
              if (method2 == null) {
                method2 = ReflectionCache.resolve(
                    48 - View.MeasureSpec.getSize(0),
                    48 - View.getDefaultSize(0, 0),
                    (Process.getGidForName("") + 1).toChar(),
                    -747435991, false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
              }
              (method2 as Method).invoke(null, value.toInt()) as Byte
            } catch (th2: Throwable) {
              throw th2.cause ?: th2
            }
          }
          stepA = (stepB + 97) % 128
          table = bArr
        }
        if (table != null) {
          val source = byteTable
          val seedC = keyC
          val index: Int = try {
            var method3: Any? = ReflectionCache.lookup(661043776)
            if (method3 == null) {
              val b2: Byte = 0
              val b3: Byte = (b2 - 1).toByte()
              method3 = ReflectionCache.resolve(
                  1016 - (Process.myPid() shr 22),
                  47 - Color.green(0),
                  ((ViewConfiguration.getFadingEdgeLength() shr 16) + 21516).toChar(),
                  171306957, false,
                  decodeString(b2.toInt(), b3, (b3 + 1).toShort()),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java)
              )
            }
            (method3 as Method).invoke(null, offset, seedC) as Int
          } catch (th3: Throwable) {
            throw th3.cause ?: th3
          }
          // The length is one table byte plus keyD, both unmasked, then truncated to a byte, so it
          // falls in -128..127.
          length = ((source!![index].toLong() xor XOR_MASK).toInt().toByte() +
              (keyD.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
          length = ((shortTable!![offset + (keyC.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
              (keyD.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
      }
      // A length of zero or less skips all character work, and result[0] then receives an empty
      // string.
      if (length > 0) {
        stepB = (stepA + 47) % 128
        // startIndex is the position from which table entries are read, and the loop below moves
        // it downward by one for each character.
        textSpan.startIndex = offset + length - 2 + (keyC.toLong() xor XOR_MASK).toInt() + z
        val j4 = keyE
        // The reflected four-argument method receives textSpan, key, keyE and sb. Its result is
        // cast to StringBuilder, and textSpan.endChar is appended as the first character.
        val sb2 = try {
          var method4: Any? = ReflectionCache.lookup(1781109632)
          if (method4 == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val b2: Byte = 1
            val b3: Byte = (-b2).toByte()
            method4 = ReflectionCache.resolve(
                1110 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                48 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                1199228429, false,
                decodeString(b2.toInt(), b3, (b3 + 1).toShort()),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
          }
          (method4 as Method).invoke(null, textSpan, key, j4, sb)
        } catch (th4: Throwable) {
          throw th4.cause ?: th4
        }
        (sb2 as StringBuilder).append(textSpan.endChar)
        textSpan.startChar = textSpan.endChar
        // Builds a local copy of byteTable with each entry XORed through the mask. Its only effect
        // is to decide useBytes, because the loop reads the byteTable field directly.
        var table = byteTable
        if (table != null) {
          val next = stepB + 1
          stepA = next % 128
          val length2: Int
          val bArr5: ByteArray
          if (next % 2 != 0) {
            length2 = table.size
            bArr5 = ByteArray(length2)
          } else {
            length2 = table.size
            bArr5 = ByteArray(length2)
          }
          var i8 = 0
          while (i8 < length2) {
            bArr5[i8] = (table[i8].toLong() xor XOR_MASK).toInt().toByte()
            i8++
            stepB = (stepA + 41) % 128
          }
          table = bArr5
        }
        val useBytes = if (table != null) 1 else 0
        textSpan.endIndex = 1
        // endIndex starts at 1 because one character is already appended, so the loop adds length
        // - 1 more. Each character is the previous one plus ((entry + delta) xor xorMask); for
        // example 'A' (65) with entry + delta 3 and xorMask 1 gives 65 + 2 = 'C'.
        while (textSpan.endIndex < length) {
          val next = stepB + 115
          var state = next % 128
          stepA = state
          if (next % 2 != 0) {
            throw NullPointerException()
          }
          if (useBytes != 0) {
            val value = (byteTable!![textSpan.startIndex--].toLong() xor XOR_MASK).toInt().toByte()
            textSpan.endChar = (textSpan.startChar.code + ((value + delta).toByte().toInt() xor xorMask.toInt())).toChar()
          } else {
            val value = (shortTable!![textSpan.startIndex--].toLong() xor XOR_MASK).toInt().toShort()
            textSpan.endChar = (textSpan.startChar.code + ((value + delta).toShort().toInt() xor xorMask.toInt())).toChar()
            state += 47
            stepB = state % 128
          }
          sb.append(textSpan.endChar)
          textSpan.startChar = textSpan.endChar
          textSpan.endIndex++
        }
      }
      // The caller reads the result through this slot, because the method returns nothing.
      result[0] = sb.toString()
    }

    /**
     * Each decodeChunk argument is a constant adjusted by a framework call's sign or shifted bits.
     */
    fun buildError(): ThreadIdSeedHandlerTwo {
      val errorBuilder = ErrorBuilder3(ErrorCode10.ACTION_ALREADY_IN_PROGRESS)
      val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
      val j = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 254542754
      val j2 = 458516922 - Drawable.resolveOpacity(0, 0)
      val b = (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
      val i = (KeyEvent.getMaxKeyCode() shr 16) + 22
      val cpuTime = Process.getElapsedCpuTime()
      val s = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toShort()
      val os = arrayOfNulls<Any>(1)
      decodeChunk(j, j2, b, i, s, os)
      // Interning the message makes equal message texts share one String instance.
      val error = errorBuilder.withMessage((stringOf(os) as String).intern()).build()
      val next = keyA + 87
      keyB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return error
    }

    /**
     * Returns the single slot that decodeChunk filled.
     */
    private fun stringOf(array: Array<Any?>) = array[0]
  }
}
