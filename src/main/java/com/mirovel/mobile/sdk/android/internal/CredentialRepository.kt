/*
 * Builds per-profile storage objects over SharedPreferences and, through persistConfiguration,
 * opens a fixed set of them in a reactive chain. Each factory derives a preferences name by
 * passing a decoded base name and the ProfileId to decoder.buildKey. It then opens the preferences
 * with openPreferences, wraps them with cryptoKeys in an AuthResult and hands that to a storage
 * type along with the shared collaborators. The user-storage factories also read storedVersion
 * from targetTask at call time. Names and constants come from the two decoding helpers in the
 * companion objects, whose init blocks set the byte and key tables those helpers read.
 */
package com.mirovel.mobile.sdk.android.internal

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import r4.b_2
import r4.r_2
import java.lang.reflect.Method

// Runs a reflective call and rethrows the underlying cause of a failure.
private inline fun <T> unwrapReflection(block: () -> T): T {
  try {
    return block()
  } catch (e: Throwable) {
    // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
    // rethrowing its cause surfaces the original exception; a throwable with no cause is rethrown
    // as is.
    throw e.cause ?: e
  }
}

/**
 * Holds the collaborators passed to every storage it builds; cryptoKeys and prefsHelper are
 * internal so StorageMapper can open preferences and build an AuthResult exactly as
 * openPreferences does here.
 */
class CredentialRepository(
  internal val cryptoKeys: JsonMapper2,
  private val versionStore: KeyStoreWrapper,
  private val clockSource: TextCodec,
  private val executorHolder: ErrorMapper14,
  private val targetTask: TargetTask,
  internal val prefsHelper: AuthRequest2
) {

  /**
   * The base name is decoded on each call and interned, so equal names resolve to one shared
   * String instance across calls.
   */
  fun createTokenStorage(profileId: ProfileId): ReflectiveServiceFactory {
    val prefsNameKey = decoder.buildKey(profileId, decryptString(intArrayOf(), 38 - (ViewConfiguration.getEdgeSlop() shr 16)).intern())
    return ReflectiveServiceFactory(AuthResult(openPreferences(prefsNameKey), cryptoKeys))
  }

  /**
   * The versioned and plain user builders differ only in the decoded base name; both read
   * storedVersion when called, so a version written to targetTask later affects only storages
   * built afterwards.
   */
  fun createVersionedUserStorage(profileId: ProfileId): UserCredentials {
    val prefsNameKey = decoder.buildKey(profileId, decryptString(intArrayOf(), View.resolveSize(0, 0) + 27).intern())
    val sharedPreferences = openPreferences(prefsNameKey)
    val version = storedVersion
    return UserCredentials(AuthResult(sharedPreferences, cryptoKeys), version, executorHolder)
  }

  fun createUserStorage(profileId: ProfileId): UserCredentials {
    val prefsNameKey = decoder.buildKey(profileId, decryptString(intArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 36).intern())
    val sharedPreferences = openPreferences(prefsNameKey)
    val version = storedVersion
    return UserCredentials(AuthResult(sharedPreferences, cryptoKeys), version, executorHolder)
  }

  /**
   * Passes versionStore, clockSource and executorHolder to KeyStoreBackup in the same order
   * forProfile passes them to EncryptedKeyStore.
   */
  fun createSettingsStorage(profileId: ProfileId): KeyStoreBackup {
    val prefsNameKey = decoder.buildKey(profileId, decryptString(intArrayOf(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 27).intern())
    val preferences = AuthResult(openPreferences(prefsNameKey), cryptoKeys)
            return KeyStoreBackup(preferences, versionStore, clockSource, executorHolder)

  }

  // The profile's key store, kept in the same preferences as createSettingsStorage's KeyStoreBackup,
  // which re-protects its entries.
  fun forProfile(profileId: ProfileId): EncryptedKeyStore {
    val prefsNameKey = decoder.buildKey(profileId, decryptString(intArrayOf(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 27).intern())
    return EncryptedKeyStore(AuthResult(openPreferences(prefsNameKey), cryptoKeys), versionStore, clockSource, executorHolder)
  }

  fun persistConfiguration(profileId: ProfileId): b_2 {
    // firstKey and thirdKey are built from the same expression, so the chain handles that base
    // name twice.
    val firstKey = decryptString(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 28).intern()
    val secondKey = decryptString(intArrayOf(), 35 - Gravity.getAbsoluteGravity(0, 0)).intern()
    val thirdKey = decryptString(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 28).intern()
    val fourthKey = decryptString(intArrayOf(), 37 - TextUtils.lastIndexOf("", '0')).intern()
    val resolveProfileId = KeyResolver(profileId)
    val createStorage = StorageMapper(this)
    val ensureStorageRead = StorageQueryMapper

    // Stage order matters because each stage casts its input: KeyResolver takes a String and
    // yields the scoped name, StorageMapper turns that name into an AuthResult, and
    // StorageQueryMapper turns that AuthResult into a completable result.
    return r_2.just(firstKey, secondKey, thirdKey, fourthKey)
        .map(resolveProfileId)
        .map(createStorage)
        .flatMapCompletable(ensureStorageRead)
        .l(O4.e_2.c)
  }

  /**
   * Opens the preferences indirectly through AuthRequest2.dispatch, passing prefsHelper and the
   * name plus seed, priority and thread-count values from TickSource. StorageMapper.createStorage
   * repeats this call, so the two must be changed together. A result that is not SharedPreferences
   * throws ClassCastException at the cast.
   */
  private fun openPreferences(prefsName: String): SharedPreferences {
    val args = arrayOf<Any?>(prefsHelper, prefsName)
    val seed = TickSource.nextSeed()
    val priority = TickSource.nextPriority()
    val threads = TickSource.activeThreads()
    return AuthRequest2.dispatch(-1452066117, TickSource.pid(), args, seed, 1452066118,
            threads, priority) as SharedPreferences
  }

  private val storedVersion: Int
    private get() {
      // Reads the version as a boxed Integer under a decoded key, so a missing entry comes back
      // null and is treated as version 0.
      val storedVersion = targetTask.get(decryptString(intArrayOf(), 17 - KeyEvent.getModifierMetaStateMask().toByte()).intern(), Int::class.javaObjectType)
      return storedVersion ?: 0
    }

  /**
   * Turns a ProfileId and a base name into a storage key, and holds the per-character decoder that
   * produces the separator.
   */
  class StringDecoder internal constructor() {
    fun buildKey(entity: ProfileId, key: String): String {
      // Static entities skip the suffix, so every static profile maps to the same preferences
      // name.
      if (entity.isStatic) {
        return key
      }
      val profileId = entity.profileId
      val separator = decryptChars("", "", KeyEvent.keyCodeFromString("") - 123113028, "",
          (20740 - (Process.myTid() shr 22)).toChar()).intern()
      // A base name B and profile id P give B, then the separator, then P; 33 is only the initial
      // buffer capacity and grows as needed.
      return StringBuilder(33).append(key).append(separator).append(profileId).toString()
    }

    companion object {
      private const val KEY_MASK = -0x75de312a226a6908L
      private var nameBytes: ByteArray? = null
      private var nameSeed = 0
      private val mixValue = -6269292151242411881L
      private val seedValue = -577399048
      private val xorChar = '\u96f8'

      /**
       * Runs when the companion is first used, so nameBytes and nameSeed are set before
       * decryptChars or methodName read them.
       */
      init {
        initNameBytes()
      }

      @JvmStatic
      fun initNameBytes() {
        nameBytes = ByteArray(0)
        nameSeed = 42
      }

      // Decodes an obfuscated string through reflectively resolved table operations.
      private fun decryptChars(table: String, data: String, shift: Int, key: String, seed: Char): String {
        val keyChars = key.toCharArray()
        val dataChars = data.toCharArray()
        val tableChars = table.toCharArray()
        val cursor = DecodeCursor()
        val keyCopy = keyChars.copyOf()
        val tableCopy = tableChars.copyOf()
        // Only the copies are changed. The seed char is folded into the first key char, and shift
        // is added to the third table char, before the loop starts.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        val length = dataChars.size
        val result = CharArray(length)
        cursor.index = 0
        // Each pass gets a table index and a swap index from the cursor, lets a third call update
        // the cursor from a key char and a table char, then writes a replacement into the table
        // and the cursor's current char into the key before emitting one output char.
        while (cursor.index < length) {
          val tableIndex = unwrapReflection {
            // The load arguments are evaluated only when cached returns null for this id.
            val method = ReflectionCache.cached(1578291187) ?: run {
              val complexToFloat = TypedValue.complexToFloat(0)
              ReflectionCache.load((Process.myTid() shr 22) + 96,
                  (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 48,
                  (-1 - TextUtils.indexOf("", '0')).toChar(), 1933679230, false, "",
                  arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, cursor) as Int
          }
          val swapIndex = unwrapReflection {
            val method = ReflectionCache.cached(-1072945908) ?: ReflectionCache.load(
                2340 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                TextUtils.getOffsetBefore("", 0) + 45,
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), -312512383, false,
                methodName(3, 0, 0), arrayOf<Class<*>>(Any::class.java))
            (method as Method).invoke(null, cursor) as Int
          }
          // The key char is picked by cursor.index modulo 4, so only the first four key chars feed
          // this step; the product is computed in Int.
          val rotatedKey = keyCopy[cursor.index % 4].code * 32718
          val tableChar = tableCopy[tableIndex]
          unwrapReflection {
            val method = ReflectionCache.cached(1824875214) ?: run {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val nameBase = nameSeed and 7
              val nameOffset = nameBase - 2
              ReflectionCache.load((ViewConfiguration.getWindowTouchSlop() shr 8) + 923,
                  45 - MotionEvent.axisFromString(""),
                  (14417 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                  1100363587, false, methodName(nameBase, nameOffset, nameOffset),
                  arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, cursor, rotatedKey, tableChar.code)
          }
          val mixedKey = keyCopy[swapIndex].code * 32718
          val nextTableChar = tableCopy[tableIndex]
          val replacement = unwrapReflection {
            val method = ReflectionCache.cached(-518940062) ?: run {
              val complexToFloat = TypedValue.complexToFloat(0)
              ReflectionCache.load((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 923,
                  46 - TextUtils.getOffsetBefore("", 0),
                  (14416 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), -868036625, false,
                  methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, mixedKey, nextTableChar.code) as Char
          }
          tableCopy[swapIndex] = replacement
          // The key slot is overwritten after the table slot and then read back, so the output
          // char uses the cursor's current char rather than the original key char.
          keyCopy[swapIndex] = cursor.current
          val current = keyCopy[swapIndex]
          val index = cursor.index
          // XORs the data char with the current key char and the three masked constants; the final
          // toInt().toChar() keeps only the low 16 bits.
          result[index] = (current.code.toLong() xor dataChars[index].code.toLong() xor (mixValue xor KEY_MASK)
              xor (seedValue.toLong() xor KEY_MASK).toInt().toLong()
              xor (xorChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
          cursor.index = index + 1
        }
        // result is sized to the data length and the loop stops when cursor.index reaches it, so
        // the String has one char per data char.
        return String(result)
      }

      // Builds a reflective method name from the name bytes.
      private fun methodName(base: Int, start: Int, extra: Int): String {
        // The result holds 1 - 2*extra bytes, so extra 0 gives one byte and extra -1 gives three.
        // value starts at 71 - 2*base and becomes a running sum of later name bytes. For example,
        // methodName(3, 0, 0) writes the single byte 71 - 6 = 65 and returns without reading
        // nameBytes.
        val doubled = extra * 2
        val bytes = nameBytes
        var position = start * 3 + 4
        var value = 71 - base * 2
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        if (bytes == null) {
          value += position
          position++
        }
        var written = 0
        while (true) {
          result[written] = value.toByte()
          // last equals the final slot index, so the loop returns right after filling it and reads
          // name bytes only for the slots after the first.
          if (written == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          val next = bytes!![position]
          written++
          value += next
          position++
        }
      }
    }
  }

  companion object {
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var keyParts: IntArray? = null
    private val prefKeyA: String
    private val prefKeyB: String
    private val prefKeyC: String
    private val prefKeyD: String
    @JvmField
    val decoder: StringDecoder

    /**
     * initNameBytes and initKeyParts must run before the first decryptString call, because
     * decryptString reads keyParts and methodName reads nameBytes; decoder is created last.
     */
    init {
      initNameBytes()
      initKeyParts()
      prefKeyA = decryptString(intArrayOf(), (KeyEvent.getMaxKeyCode() shr 16) + 38).intern()
      prefKeyB = decryptString(intArrayOf(), Process.getGidForName("") + 28).intern()
      prefKeyC = decryptString(intArrayOf(), 35 - Gravity.getAbsoluteGravity(0, 0)).intern()
      val uptimeMillis = SystemClock.uptimeMillis()
      prefKeyD = decryptString(intArrayOf(), 28 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).intern()
      decoder = StringDecoder()
    }

    @JvmStatic
    fun initKeyParts() {
      keyParts = IntArray(0)
    }

    @JvmStatic
    fun initNameBytes() {
      nameBytes = ByteArray(0)
      nameSeed = 15
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher whose steps are resolved reflectively.
    private fun decryptString(intArray: IntArray, offset: Int): String {
      val state = CipherState()
      val block = CharArray(4)
      val output = CharArray(intArray.size * 2)
      // Each keyParts element goes through the same one-argument reflective transform in two
      // separate passes, one to size the round keys and one to fill them, so the transform runs
      // twice per element.
      var firstPass = keyParts
      if (firstPass != null) {
        val transformed = IntArray(firstPass.size)
        for (index in firstPass.indices) {
          val value = firstPass[index]
          transformed[index] = unwrapReflection {
            val method = ReflectionCache.cached(1805879140) ?: ReflectionCache.load(
                TextUtils.getOffsetBefore("", 0) + 2056, 48 - Color.red(0),
                TextUtils.indexOf("", "").toChar(), 1190187753, false, methodName(0, -1, 0),
                arrayOf<Class<*>>(Integer.TYPE))
            (method as Method).invoke(null, value) as Int
          }
        }
        firstPass = transformed
      }
      // Both passes yield arrays of keyParts.size, so the arraycopy fills roundKeys exactly.
      val length = firstPass!!.size
      val roundKeys = IntArray(length)
      var secondPass = keyParts
      if (secondPass != null) {
        val transformed = IntArray(secondPass.size)
        for (index in secondPass.indices) {
          val value = secondPass[index]
          transformed[index] = unwrapReflection {
            val method = ReflectionCache.cached(1805879140) ?: ReflectionCache.load(
                TextUtils.getTrimmedLength("") + 2056,
                (Process.getThreadPriority(0) + 20 shr 6) + 48,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), 1190187753, false,
                methodName(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE))
            (method as Method).invoke(null, value) as Int
          }
        }
        secondPass = transformed
      }
      System.arraycopy(secondPass!!, 0, roundKeys, 0, length)
      state.index = 0
      // Each block reads two ints, intArray[position] and intArray[position + 1], as left and
      // right halves, so intArray needs an even length.
      while (state.index < intArray.size) {
        val position = state.index
        val first = intArray[position]
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (intArray[position + 1] shr 16).toChar()
        block[3] = intArray[position + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // roundKeys is reversed before the rounds and again after the block, so each block starts
        // from the same key order; indices 16 and 17 are read, so at least 18 keys are needed.
        CipherState.reverseArray(roundKeys)
        // Each round XORs the left half with a round key and mixes it, then a reflective call
        // builds the new right half from the mixed value and state, while the old right half
        // becomes the left.
        for (round in 0 until 16) {
          state.left = state.left xor roundKeys[round]
          val mixed = CipherState.mixWord(state.left)
          val next = unwrapReflection {
            val method = ReflectionCache.cached(79060053) ?: run {
              val threadTime = SystemClock.currentThreadTimeMillis()
              ReflectionCache.load(525 - TextUtils.indexOf("", ""), TextUtils.indexOf("", "") + 47,
                  (21847 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                  702876120, false, methodName(0, -1, 1),
                  arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          }
          state.left = state.right
          state.right = next
        }
        val previousLeft = state.left
        val previousRight = state.right
        // The halves are swapped back and each is XORed with key 16 or 17, undoing the last swap
        // made inside the round loop.
        state.left = previousRight
        state.right = previousLeft xor roundKeys[16]
        state.left = previousRight xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.reverseArray(roundKeys)
        val index = state.index
        // output has intArray.size * 2 chars and each block writes four of them starting at
        // index*2.
        output[index * 2] = block[0]
        output[index * 2 + 1] = block[1]
        output[index * 2 + 2] = block[2]
        output[index * 2 + 3] = block[3]
        unwrapReflection {
          val method = ReflectionCache.cached(-391276545) ?: ReflectionCache.load(
              (KeyEvent.getMaxKeyCode() shr 16) + 144, (ViewConfiguration.getEdgeSlop() shr 16) + 48,
              (63546 - ExpandableListView.getPackedPositionChild(0L)).toChar(), -973159822, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (method as Method).invoke(null, state, state)
        }
      }
      // Only the first offset chars are returned, so offset must not exceed intArray.size * 2.
      return String(output, 0, offset)
    }

    // Builds a reflective method name from the name bytes.
    private fun methodName(count: Int, start: Int, base: Int): String {
      val bytes = nameBytes
      // size is count * 3 + 1, so count 0 gives one byte. value starts at 116 - base, and each
      // later byte subtracts the next name byte, with reads starting at index start + 5.
      val size = count * 3 + 1
      var position = start + 4
      var value = 116 - base
      val result = ByteArray(size)
      if (bytes == null) {
        value = position - size
      }
      var written = 0
      while (true) {
        val next = written + 1
        result[written] = value.toByte()
        if (next == size) {
          return String(result, Charsets.ISO_8859_1)
        }
        position++
        value -= bytes!![position]
        written = next
      }
    }
  }
}
