/*
 * Encrypts request bytes with the public half of an RSA-style key pair kept in the Android key
 * store, and builds matching decrypt ciphers from the private half under the same profile-based
 * alias. encrypt calls createEncryptCipher, which first generates a key pair for the alias, then
 * loads and re-encodes the stored public key, and initialises the cipher with the shared OAEP
 * spec. createDecryptCipher fetches the private key under the same alias instead. Every algorithm
 * name, alias text and error message comes from decodeString or decodePairString, which hand back
 * their result through out[0]. The companion tables and counters are static, so every instance and
 * thread reads and updates the same copies.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import util.IntMixer
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Holds one OAEP parameter set for its lifetime; the key store, key factory, cipher and key-pair
 * generator all come from the injected CryptoFactory.
 */
@Suppress("MagicNumber")
internal class FingerprintKeyCipher(private val fingerprintManager: FingerprintManager, private val cryptoFactory: CryptoFactory,
    private val timeSource: TimeSource) {

  /**
   * Built once in init and passed to both the encrypt and decrypt cipher, so both sides use
   * identical OAEP parameters; decryption only succeeds when they match.
   */
  private val oaepSpec: OAEPParameterSpec

  init {
    // These platform calls are made with zero arguments, and only their results feed the key,
    // offset and length given to decodeString; the sign of the double selects 1, 0 or -1.
    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
        if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1,
        7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), out)
    // decodeString always stores a String in out[0] before it returns normally, so this cast only
    // runs on a filled slot; intern returns the canonical instance of that string.
    val digestName = (out[0] as String).intern()
    val complexToFloat = TypedValue.complexToFloat(0)
    val out1 = arrayOfNulls<Any>(1)
    decodeString((57488 - Color.alpha(0)).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4, out1)
    val mgfName = (out1[0] as String).intern()
    // MGF1 is fixed to SHA-1 and the label source is the default empty one; only the digest and
    // MGF names are decoded.
    oaepSpec = OAEPParameterSpec(digestName, mgfName, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
  }

  companion object {

    /**
     * Byte source that bytesToString sums over when it builds reflective member names;
     * initNameBytes resets it to an empty array.
     */
    private var stringBytes: ByteArray? = null
    /**
     * Set to 2 by initNameBytes; the byte and count arguments given to bytesToString are derived
     * from it.
     */
    private var nameSeed = 0
    /**
     * Passed as the third long argument to the per-character mixing method in decodeString, so
     * changing it changes every decoded string.
     */
    private var seedValue = 0L
    /**
     * Substitution table for decodePairString; each entry is run through a reflective method
     * before use, and a null table skips that step.
     */
    private var keyChars: CharArray? = null
    /**
     * Converted through the same reflective method into gridSize, the row width used to index the
     * substitution table.
     */
    private var blockMask = 0.toChar()
    /**
     * Encoded characters that decodeString reads, either at offset + position or at offset shl
     * position.
     */
    private var dataChars: CharArray? = null

    // Control-flow counters updated alongside the decoding and cipher operations
    private var stateA = 0
    private var stateB = 0
    private var initState = 0
    private var initCounter = 0
    private var cipherState = 0
    private var cipherCounter = 0

    /**
     * Decoded and interned once, when the companion object is first initialised.
     */
    private val keyAliasPrefix: String
    private val cipherTransformation: String

    /**
     * Last value of SystemClock.elapsedRealtime truncated to Int, returned by getCachedTime
     * between refreshes.
     */
    @JvmField
    var cachedTime = 0

    /**
     * Number of getCachedTime calls; its remainder modulo 5049651 decides when the clock is read
     * again.
     */
    @JvmField
    var callCount = 0

    /**
     * The order matters: decodeString reads dataChars and seedValue and builds member names from
     * stringBytes and nameSeed, so both init functions must run before the first decode.
     */
    init {
      nameSeed = 0
      // Overwrites the nameSeed of 0 set just above with 2.
      initNameBytes()
      stateA = 0
      stateB = 1
      initState = 0
      initCounter = 1
      cipherState = 0
      cipherCounter = 1
      initCharTables()
      val out = arrayOfNulls<Any>(1)
      decodeString(ExpandableListView.getPackedPositionGroup(0L).toChar(), TextUtils.indexOf("", '0') + 175,
          (ViewConfiguration.getTouchSlop() shr 8) + 23, out)
      keyAliasPrefix = (out[0] as String).intern()
      val out1 = arrayOfNulls<Any>(1)
      decodeString((android.os.Process.myTid() shr 22).toChar(), Color.green(0) + 11, TextUtils.indexOf("", "", 0, 0) + 37, out1)
      cipherTransformation = (out1[0] as String).intern()
      // initCounter is still 1 here, so check is 36: 36 % 128 stores 36 in initState, and 36 is
      // even, so no exception is thrown.
      val check = initCounter + 35
      initState = check % 128
      if (check % 2 != 0) {
        throw NullPointerException()
      }
    }

    /** Returns the cached elapsed realtime, refreshing it once every 5049651 calls. */
    fun getCachedTime(): Int {
      // The very first call sees count 0, so remainder 0 reads the clock; the next 5049650 calls
      // return the cached value until the count reaches a multiple again.
      val count = callCount
      val remainder = count % 5049651
      callCount = count + 1
      if (remainder != 0) {
        return cachedTime
      }
      // Truncating the Long millisecond value to Int keeps only its low 32 bits.
      cachedTime = SystemClock.elapsedRealtime().toInt()
      return cachedTime
    }

    @JvmStatic
    fun initCharTables() {
      // Resets both char tables to empty and fixes seedValue and blockMask to constants that
      // decodeString and decodePairString depend on.
      dataChars = charArrayOf()
      seedValue = 4058990252945155577L
      keyChars = charArrayOf()
      blockMask = '\u189f'
    }

    @JvmStatic
    fun initNameBytes() {
      stringBytes = byteArrayOf()
      nameSeed = 2
    }

    /** Builds a string from [stringBytes], used as a reflective member name. */
    private fun bytesToString(first: Short, count: Int, start: Short): String {
      // Each output byte is a running sum: it starts at first + 97 and then adds successive source
      // bytes from index start + 5 onward. With count -1, the array has size 3 and last is 2:
      // result[0] is first + 97, result[1] adds source[start + 5], result[2] adds source[start +
      // 6], and the function returns.
      val doubled = count * 2
      var current = first + 97
      val source = stringBytes
      var index = start + 4
      // The size is 1 - 2 * count, so count must be zero or negative; with count 0 a single byte
      // first + 97 is returned before source is ever read.
      val result = ByteArray(1 - doubled)
      val last = 0 - doubled
      var position = 0
      // For a null source the start value is shifted by last; any later read would still need a
      // non-null source because of the !! below.
      if (source == null) {
        current += last
      }

      while (true) {
        result[position] = current.toByte()
        if (position == last) {
          // Each byte is masked with 0xff, so the characters run from 0 to 255 rather than taking
          // negative byte values.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        ++position
        ++index
        current += source!![index]
      }
    }

    /** Decodes [length] characters of [dataChars] starting at [offset] with [key] into out[0]. */
    private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
      // Works in two passes: first it fills one long per position from dataChars, then it turns
      // each long into a character and builds the String.
      val cursor = ByteCursor()
      val decoded = LongArray(length)

      // cursor.count is the loop index but is never incremented here; the reflective call given
      // the cursor is what must move it forward, or neither loop ends.
      cursor.count = 0
      stateA = ((stateB + 57) % 128)

      while (true) {
        val position = cursor.count
        if (position >= length) {
          // Second pass: each long keeps only its low 16 bits when converted through
          // toInt().toChar().
          val strChars = CharArray(length)
          cursor.count = 0
          while (true) {
            val index = cursor.count
            if (index >= length) {
              out[0] = String(strChars)
              return
            }
            strChars[index] = decoded[index].toInt().toChar()
            try {
              // getMethod returns null when no Method is cached under this id; createMethod is
              // then called with a name from bytesToString and the parameter types listed, and the
              // result is invoked statically with a null receiver.
              var method: Any? = ReflectionCache.getMethod(1686636647)
              if (method == null) {
                val b = (nameSeed - 2).toByte()
                val b1 = b
                method = ReflectionCache.createMethod(2810 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46, View.combineMeasuredStates(0, 0).toChar(), 1239113194,
                    false, bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
              // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
              // rethrowing the cause surfaces the original exception, or the throwable itself when
              // it has no cause.
              throw e.cause ?: e
            }
          }
        }

        // The parity of stateA + 17 picks the read index. With offset 5 and position 3, the even
        // branch reads dataChars[40] (5 shl 3) and the odd branch reads dataChars[8]. stateB
        // changes here, so later parities depend on every earlier call.
        val parity = stateA + 17
        stateB = parity % 128
        if (parity % 2 == 0) {
          // Both branches then make the same three reflective calls under the same ids; they
          // differ only in the read index and in how the creation arguments are computed.
          val source = dataChars!![offset shl position]
          val mapped = try {
            var method: Any? = ReflectionCache.getMethod(-387986345)
            if (method == null) {
              val nameOffset = TextUtils.getCapsMode("", 0, 0) + 969
              val pointLength = PointF.length(0.0f, 0.0f)
              val nameLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 47
              val nameKey = (-1 - TextUtils.indexOf("", '0')).toChar()
              val b = stringBytes!!.size.toByte()
              val b1 = (b - 4).toByte()
              method = ReflectionCache.createMethod(nameOffset, nameLength, nameKey, -980641318, false,
                  bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()), arrayOf<Class<*>>(java.lang.Integer.TYPE))
            }
            (method as Method).invoke(null, source.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The mixing step combines the mapped value with the position, seedValue and key, so the
          // same source character yields different output at another position or with another key.
          val mixed = try {
            var method: Any? = ReflectionCache.getMethod(-1017937084)
            if (method == null) {
              val b = (nameSeed + 1).toByte()
              val b1 = (b - 3).toByte()
              method = ReflectionCache.createMethod((android.os.Process.myPid() shr 22) + 1570,
                  56 - ExpandableListView.getPackedPositionType(0L), (TextUtils.lastIndexOf("", '0', 0) + 13698).toChar(), -301934903,
                  false, bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Integer.TYPE))
            }
            (method as Method).invoke(null, mapped, position.toLong(), seedValue, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The result is stored as a Long and only narrowed to a char in the second pass.
          decoded[position] = mixed
          try {
            var method: Any? = ReflectionCache.getMethod(1686636647)
            if (method == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              val b = (nameSeed - 2).toByte()
              val b1 = b
              method = ReflectionCache.createMethod(2810 - MotionEvent.axisFromString(""), 46 - TextUtils.indexOf("", ""),
                  (1 - java.lang.Long.signum(uptimeMillis)).toChar(), 1239113194, false,
                  bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        } else {
          val source = dataChars!![offset + position]
          val mapped = try {
            var method: Any? = ReflectionCache.getMethod(-387986345)
            if (method == null) {
              val b = stringBytes!!.size.toByte()
              val b1 = (b - 4).toByte()
              method = ReflectionCache.createMethod(969 - Color.blue(0), 46 - ExpandableListView.getPackedPositionChild(0L),
                  KeyEvent.keyCodeFromString("").toChar(), -980641318, false,
                  bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()), arrayOf<Class<*>>(java.lang.Integer.TYPE))
            }
            (method as Method).invoke(null, source.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val mixed = try {
            var method: Any? = ReflectionCache.getMethod(-1017937084)
            if (method == null) {
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              val b = (nameSeed + 1).toByte()
              val b1 = (b - 3).toByte()
              method = ReflectionCache.createMethod(java.lang.Long.signum(packedPositionForGroup) + 1570, 56 - Color.blue(0),
                  (13697 - Color.green(0)).toChar(), -301934903, false,
                  bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Integer.TYPE))
            }
            (method as Method).invoke(null, mapped, position.toLong(), seedValue, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[position] = mixed
          try {
            var method: Any? = ReflectionCache.getMethod(1686636647)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val b = (nameSeed - 2).toByte()
              val b1 = b
              method = ReflectionCache.createMethod(KeyEvent.keyCodeFromString("") + 2811,
                  java.lang.Long.signum(zoomControlsTimeout) + 45, AndroidCharacter.getMirror('0') - 48, 1239113194, false,
                  bytesToString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
    }

    /** Decodes a pair-substituted string of [length] characters into out[0]. */
    private fun decodePairString(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
      // Throws NullPointerException when stateA + 125 is even; stateB takes the sum modulo 128
      // either way.
      val check = stateA + 125
      stateB = check % 128
      if (check % 2 == 0) {
        throw NullPointerException()
      }

      // A null encoded string gives a null source, which the !! reads below reject; source needs
      // at least length characters.
      val source = encoded?.toCharArray()
      val state = CharPairState()
      // The converted table is a local copy; keyChars itself is never changed.
      var table = keyChars
      if (table != null) {
        val size = table.size
        val converted = CharArray(size)
        for (i in 0 until size) {
          val tableChar = table[i]
          val value = try {
            var method: Any? = ReflectionCache.getMethod(-703314861)
            if (method == null) {
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              val seed = nameSeed
              val b1 = (seed - 2).toByte()
              method = ReflectionCache.createMethod(2527 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                  java.lang.Long.signum(packedPositionForChild) + 49, (Color.rgb(0, 0, 0) + 16835265).toChar(), -79228450, false,
                  bytesToString((seed shl 2).toByte().toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                  arrayOf<Class<*>>(java.lang.Integer.TYPE))
            }
            (method as Method).invoke(null, tableChar.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          converted[i] = value
        }
        table = converted
      }

      // The grid width is the char returned by the reflective method for blockMask; table indices
      // are row * width + column.
      val gridChar = blockMask
      val gridSize = try {
        var method: Any? = ReflectionCache.getMethod(-703314861)
        if (method == null) {
          val seed = nameSeed
          val b1 = (seed - 2).toByte()
          method = ReflectionCache.createMethod(2527 - View.MeasureSpec.getSize(0),
              48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), (58049 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
              -79228450, false, bytesToString((seed shl 2).toByte().toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
              arrayOf<Class<*>>(java.lang.Integer.TYPE))
        }
        (method as Method).invoke(null, gridChar.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      // For an odd length the last character is taken out of the pair loop and decoded alone by
      // subtracting shift.
      val result = CharArray(length)
      val pairEnd: Int
      if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (source!![pairEnd].code - shift).toChar()
      } else {
        pairEnd = length
      }

      // Pairs are walked two characters at a time up to pairEnd, and state carries the index, both
      // characters and the row and column values the reflective calls fill in.
      if (pairEnd > 1) {
        state.index = 0
        stateA = (stateB + 85) % 128

        while (true) {
          var index = state.index
          if (index >= pairEnd) {
            break
          }
          val first = source!![index]
          state.first = first
          val second = source[index + 1]
          state.second = second
          // Two equal characters are not looked up; each is just shifted down, and the local
          // index++ only selects the second slot while state.index still moves by 2 below.
          if (first == second) {
            result[index] = (first.code - shift).toChar()
            index++
            result[index] = (second.code - shift).toChar()
          } else {
            // This call receives state in most argument slots and the grid width in the rest; its
            // returned value is compared with state.secondColumn to choose the case.
            val lookupColumn = try {
              var method: Any? = ReflectionCache.getMethod(1386589184)
              if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = ReflectionCache.createMethod(ExpandableListView.getPackedPositionChild(0L) + 432,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 49, (java.lang.Long.signum(elapsedRealtime) + 28555).toChar(),
                    2146892173, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java, java.lang.Integer.TYPE, Any::class.java, Any::class.java,
                        java.lang.Integer.TYPE, Any::class.java, Any::class.java, java.lang.Integer.TYPE, Any::class.java,
                        Any::class.java, java.lang.Integer.TYPE, Any::class.java))
              }
              (method as Method).invoke(null, state, state, gridSize.code, state, state, gridSize.code, state, state,
                  gridSize.code, state, state, gridSize.code, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val secondColumn = state.secondColumn
            // When the returned value equals secondColumn, the first output comes from a
            // separately computed index and the second from secondRow * width + secondColumn.
            if (lookupColumn == secondColumn) {
              val shiftedIndex = try {
                var method: Any? = ReflectionCache.getMethod(876099141)
                if (method == null) {
                  val seed = nameSeed
                  val b1 = (seed - 2).toByte()
                  method = ReflectionCache.createMethod((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2009,
                      -16777169 - Color.rgb(0, 0, 0), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 426468296,
                      false, bytesToString((seed + 5).toByte().toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                          Any::class.java, Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, Any::class.java,
                          java.lang.Integer.TYPE, Any::class.java))
                }
                (method as Method).invoke(null, state, state, gridSize.code, gridSize.code, state, state, gridSize.code,
                    gridSize.code, state, gridSize.code, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // With width 5, secondRow 2 and secondColumn 4, the second output is table[14].
              val secondIndex = state.secondRow * gridSize.code + state.secondColumn
              val target = state.index
              result[target] = table!![shiftedIndex]
              result[target + 1] = table[secondIndex]
            } else {
              val firstRow = state.firstRow
              val secondRow = state.secondRow
              // On a shared row both columns are moved by IntMixer.shiftIndex and written back
              // into state before indexing.
              if (firstRow == secondRow) {
                state.firstColumn = IntMixer.shiftIndex(state.firstColumn, gridSize.code, 1, gridSize.code)
                val shiftedFirst = state.firstColumn
                state.secondColumn = IntMixer.shiftIndex(secondColumn, gridSize.code, 1, gridSize.code)
                val shiftedSecond = state.secondColumn
                val target = state.index
                result[target] = table!![firstRow * gridSize.code + shiftedFirst]
                result[target + 1] = table[secondRow * gridSize.code + shiftedSecond]
              } else {
                // Otherwise the columns are swapped: with width 5, firstRow 1, firstColumn 3,
                // secondRow 2 and secondColumn 0, the outputs are table[5] and table[13].
                val secondIndex = secondRow * gridSize.code + state.firstColumn
                val target = state.index
                result[target] = table!![firstRow * gridSize.code + secondColumn]
                result[target + 1] = table[secondIndex]
              }
            }
          }

          // Advances by 2 in every case, including equal pairs.
          state.index += 2
        }
      }

      // stateB is not changed inside this loop, so its parity is fixed for the whole pass: either
      // every character is XORed with 0x359a, or only positions 0, 21, 42 and so on are XORed with
      // 0x6c4b.
      var position = 0
      while (position < length) {
        val parity = stateB + 103
        stateA = parity % 128
        if (parity % 2 != 0) {
          result[position] = (result[position].code xor 0x6c4b).toChar()
          position += 21
          continue
        }
        result[position] = (result[position].code xor 0x359a).toChar()
        position++
      }

      out[0] = String(result)
    }
  }

  /**
   * Reports through the callback instead of throwing; exactly one of onResult or onError is called
   * for any Exception.
   */
  fun encrypt(profileId: ProfileId, params: RequestParams, callback: CryptoCallback) {
    cipherState = (cipherCounter + 87) % 128

    try {
      val cipher = createEncryptCipher(profileId)
      // onResult runs inside the try, so an Exception thrown by the callback itself is also routed
      // to onError.
      val encryptedRequestData = cipher.doFinal(params.bytes)
      callback.onResult(encryptedRequestData)
    } catch (e: Exception) {
      // A GeneralSecurityException is passed on unchanged; any other Exception is replaced by a
      // new one with a decoded message, and the original is not attached as its cause.
      if (e is GeneralSecurityException) {
        callback.onError(e)
      } else {
        val out = arrayOfNulls<Any>(1)
        decodePairString(View.MeasureSpec.getMode(0) + 27, "", (TextUtils.indexOf("", "", 0) + 61).toByte(), out)
        callback.onError(GeneralSecurityException((out[0] as String).intern()))
      }
    }
    // Skipped only when something other than an Exception escapes, since all Exceptions are caught
    // above.
    cipherCounter = (cipherState + 73) % 128
  }

  private fun createEncryptCipher(profileId: ProfileId): Cipher {
    cipherCounter = (cipherState + 17) % 128
    // Runs on every call, before the public key is loaded, so loadPublicKey reads whatever entry
    // the key store holds for the alias after this generation.
    generateKeyPair(profileId)

    val cipher: Cipher
    try {
      val uptimeMillis = SystemClock.uptimeMillis()
      val out = arrayOfNulls<Any>(1)
      decodeString(KeyEvent.getDeadChar(0, 0).toChar(), 11 - TextUtils.getOffsetBefore("", 0),
          38 - java.lang.Long.signum(uptimeMillis), out)
      cipher = cryptoFactory.createCipher((out[0] as String).intern())
      // Encrypt mode needs only the public key and the same oaepSpec that createDecryptCipher
      // uses.
      cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(profileId), oaepSpec)
    } catch (e: Exception) {
      // Security exceptions propagate as they are; anything else is wrapped with a decoded message
      // and keeps the original as its cause.
      if (e is GeneralSecurityException) {
        throw e
      } else {
        val out = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 48 - View.MeasureSpec.makeMeasureSpec(0, 0),
            37 - TextUtils.indexOf("", "", 0), out)
        throw GeneralSecurityException((out[0] as String).intern(), e)
      }
    }

    // Throws NullPointerException when cipherState + 43 is even, after cipherCounter has been
    // updated.
    val check = cipherState + 43
    cipherCounter = check % 128
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return cipher
  }

  private fun buildAlias(profileId: ProfileId): String {
    val alias: String
    // Static profiles share one decoded alias, chosen from two decode calls by the parity of
    // cipherState + 99; other profiles get a decoded prefix followed by their own id.
    if (profileId.isStatic()) {
      val check = cipherState + 99
      cipherCounter = check % 128
      val out = arrayOfNulls<Any>(1)
      // The two branches pass different offsets and lengths to decodeString, so the alias text
      // depends on the counter parity at call time.
      if (check % 2 == 0) {
        decodeString((android.os.Process.getGidForName("") * -1).toChar(), 61 shr TextUtils.getOffsetAfter("", 1),
            63 shr MotionEvent.axisFromString(""), out)
      } else {
        decodeString((-1 - android.os.Process.getGidForName("")).toChar(), TextUtils.getOffsetAfter("", 0) + 174,
            22 - MotionEvent.axisFromString(""), out)
      }
      alias = (out[0] as String).intern()
    } else {
      val id = profileId.getProfileId()
      // 39 is only the initial capacity; StringBuilder grows if the prefix and id are longer.
      val builder = StringBuilder(39)
      val out = arrayOfNulls<Any>(1)
      decodeString(TextUtils.indexOf("", "", 0, 0).toChar(), 173 - ExpandableListView.getPackedPositionChild(0L),
          22 - KeyEvent.getModifierMetaStateMask().toByte(), out)
      alias = builder.append((out[0] as String).intern()).append(id).toString()
    }

    // Encrypt and decrypt both find their keys through this method, so the alias rules must stay
    // identical for both, or the private key for an encrypted payload cannot be found.
    val check = cipherCounter + 75
    cipherState = check % 128
    if (check % 2 != 0) {
      throw NullPointerException()
    }
    return alias
  }

  /**
   * Returns the initialised cipher to the caller rather than decrypting anything itself.
   */
  fun createDecryptCipher(profileId: ProfileId): Cipher {
    cipherCounter = (cipherState + 61) % 128

    val cipher: Cipher
    try {
      val out = arrayOfNulls<Any>(1)
      decodeString((-1 - MotionEvent.axisFromString("")).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 11,
          (ViewConfiguration.getEdgeSlop() shr 16) + 37, out)
      cipher = cryptoFactory.createCipher((out[0] as String).intern())
      // getKey is called with a null password; a missing entry or a wrong key type makes
      // cipher.init fail and lands in the catch below.
      val key = cryptoFactory.loadKeyStore().getKey(buildAlias(profileId), null)
      cipher.init(Cipher.DECRYPT_MODE, key, oaepSpec)
    } catch (e: Exception) {
      // Every Exception here, GeneralSecurityException included, is wrapped with a decoded
      // message, and the original is kept as its cause.
      val out = arrayOfNulls<Any>(1)
      decodePairString((ViewConfiguration.getFadingEdgeLength() shr 16) + 37, "",
          (56 - (android.os.Process.myTid() shr 22)).toByte(), out)
      throw GeneralSecurityException((out[0] as String).intern(), e)
    }

    // Throws NullPointerException when cipherCounter + 3 is odd.
    val check = cipherCounter + 3
    cipherState = check % 128
    if (check % 2 != 0) {
      throw NullPointerException()
    }
    return cipher
  }

  private fun loadPublicKey(profileId: ProfileId): PublicKey {
    val key: PublicKey

    try {
      val keyStore = cryptoFactory.loadKeyStore()
      // A missing alias returns a null certificate; the property read below then throws, and the
      // catch wraps that as a GeneralSecurityException.
      val certificate = keyStore.getCertificate(buildAlias(profileId))
      val publicKey = certificate.publicKey
      // The key factory is chosen by the stored key's algorithm name, so it matches whatever
      // algorithm the generator used.
      val keyFactory = cryptoFactory.createKeyFactory(publicKey.algorithm)
      val encoded = publicKey.encoded
      // Rebuilds the key from its X.509 encoding, so the cipher receives a key object made by this
      // factory rather than the one returned by the key store.
      val keySpec = X509EncodedKeySpec(encoded)
      key = keyFactory.generatePublic(keySpec)
    } catch (e: Exception) {
      // Any failure while loading, including a missing certificate, becomes a
      // GeneralSecurityException with a decoded message and the original cause.
      val maxVolume = AudioTrack.getMaxVolume()
      val out = arrayOfNulls<Any>(1)
      decodeString((7464 - MotionEvent.axisFromString("")).toChar(), 121 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
          (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52, out)
      throw GeneralSecurityException((out[0] as String).intern(), e)
    }

    // Runs only after the key was built; the parity of the following sum can still throw
    // NullPointerException before the key is returned.
    cipherState = (cipherCounter + 17) % 128
    val check = cipherState + 71
    cipherCounter = check % 128
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return key
  }

  @Throws(GeneralSecurityException::class)
  private fun generateKeyPair(profileId: ProfileId) {
    cipherCounter = (cipherState + 71) % 128
    try {
      val kpg: KeyPairGenerator
      // The key's only purpose is decryption, under the same alias that loadPublicKey and
      // createDecryptCipher use.
      val keyGenParameterSpecBuilder =
        cryptoFactory.createKeyGenParameterSpecBuilder(buildAlias(profileId), android.security.keystore.KeyProperties.PURPOSE_DECRYPT)

      val complexToFloat = TypedValue.complexToFloat(0)
      val out = arrayOfNulls<Any>(1)
      decodeString(KeyEvent.normalizeMetaState(0).toChar(), if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
          7 - KeyEvent.keyCodeFromString(""), out)
      val firstDigest = (out[0] as String).intern()
      val out1 = arrayOfNulls<Any>(1)
      decodeString(View.combineMeasuredStates(0, 0).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 85,
          Color.alpha(0) + 7, out1)
      val secondDigest = (out1[0] as String).intern()
      // Two decoded digest names are allowed; the cipher's OAEP spec uses one of the decoded
      // digest names, which the key must permit.
      val digests = arrayOf(firstDigest, secondDigest)
      val withDigests = keyGenParameterSpecBuilder.setDigests(*digests)

      val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val out2 = arrayOfNulls<Any>(1)
      decodeString((java.lang.Long.signum(elapsedCpuTime) + 41061).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 92,
          3 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1), out2)
      // A single decoded block mode is allowed for the key.
      val blockModes = arrayOf((out2[0] as String).intern())
      val withBlockModes = withDigests.setBlockModes(*blockModes)

      val out3 = arrayOfNulls<Any>(1)
      // The padding name comes from decodePairString rather than decodeString, and it has to agree
      // with the OAEP transformation used by both ciphers.
      decodePairString((ViewConfiguration.getDoubleTapTimeout() shr 16) + 11, "", (Drawable.resolveOpacity(0, 0) + 5).toByte(), out3)
      val encryptionPaddings = arrayOf((out3[0] as String).intern())
      // Requiring user authentication restricts use of the private key; encryption with the public
      // key is not gated by it.
      val completeBuilder = withBlockModes.setEncryptionPaddings(*encryptionPaddings)
          .setUserAuthenticationRequired(true)

      // The generator comes from the factory and is configured entirely by the built spec, so the
      // alias, purposes, digests, mode and padding all come from the builder above.
      kpg = cryptoFactory.createKeyPairGenerator()
      kpg.initialize(completeBuilder.build())
      kpg.generateKeyPair()
    } catch (e: Exception) {
      // Security exceptions propagate unchanged; other failures, such as a builder rejecting a
      // value, are wrapped with a decoded message and their cause.
      if (e is GeneralSecurityException) {
        throw e
      } else {
        val pointLength = PointF.length(0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeString(Color.argb(0, 0, 0, 0).toChar(), 95 - TextUtils.getOffsetBefore("", 0),
            26 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), out)
        throw GeneralSecurityException((out[0] as String).intern(), e)
      }
    }
    // Updated only when generation succeeds, because every failure above leaves by throwing.
    cipherCounter = (cipherState + 23) % 128
  }
}
