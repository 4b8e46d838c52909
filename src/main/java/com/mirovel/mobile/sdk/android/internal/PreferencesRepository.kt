package com.mirovel.mobile.sdk.android.internal

import O4.e_2
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import r4.b_2
import r4.r_2
import java.lang.reflect.Method

class PreferencesRepository(private val converter: JsonMapper2,
                            private val keyGenerator: KeyStoreWrapper,
                            private val scheduler: TextCodec,
                            private val errorReporter: ErrorMapper14,
                            private val typedStore: TargetTask,
                            private val preferencesFactory: PreferencesLoader) {

    fun getPreferences(profileId: ProfileId): ReflectiveServiceFactory {
        val lookupKey = StringDecoder.decodeKey(profileId, decodeString("", intArrayOf(), true))
        return ReflectiveServiceFactory(AuthResult(preferencesFactory.getSharedPreferences(lookupKey), converter))
    }

    fun getUserCredentials(profileId: ProfileId): UserCredentials {
        val lookupKey = StringDecoder.decodeKey(profileId, decodeString("", intArrayOf(), false))
        val preferences = preferencesFactory.getSharedPreferences(lookupKey)
        val activeThreadCount = getActiveThreadCount()
        return UserCredentials(AuthResult(preferences, converter), activeThreadCount, errorReporter)
    }

    fun createStoreWriter(profileId: ProfileId): b_2 =
            r_2.just(decodeString("", intArrayOf(), false), decodeString("", intArrayOf(), false),
                    decodeString("", intArrayOf(), true), decodeString("", intArrayOf(), true))
                    .map { lookupKey -> StringDecoder.decodeKey(profileId, lookupKey) }
                    .map { keyName -> AuthResult(preferencesFactory.getSharedPreferences(keyName), converter) }
                    .flatMapCompletable { preferences -> StorageQueryMapper.loadQuery(preferences) }
                    .l(e_2.c)

    fun getTargetStore(profileId: ProfileId): KeyStoreBackup {
        val lookupKey = StringDecoder.decodeKey(profileId, decodeString("", intArrayOf(), true))
        return KeyStoreBackup(AuthResult(preferencesFactory.getSharedPreferences(lookupKey), converter), keyGenerator, scheduler, errorReporter)
    }

    fun getCredentials(profileId: ProfileId): UserCredentials {
        val lookupKey = StringDecoder.decodeKey(profileId, decodeString("", intArrayOf(), false))
        val preferences = preferencesFactory.getSharedPreferences(lookupKey)
        val activeThreadCount = getActiveThreadCount()
        return UserCredentials(AuthResult(preferences, converter), activeThreadCount, errorReporter)
    }

    private fun getActiveThreadCount(): Int =
            typedStore.get(decodeString("", intArrayOf(), true), Int::class.javaObjectType) ?: 0

    companion object StringDecoder {
        // Таблица символов для расшифровки строк класса.
        private val stringTable: CharArray? = charArrayOf()

        // Байты, из которых собираются имена методов для рефлексии.
        private val nameBytes: ByteArray? = byteArrayOf()

        private val nameSeed = 111

        private val LOOKUP_KEY_A = decodeString("", intArrayOf(), true)
        private val LOOKUP_KEY_B = decodeString("", intArrayOf(), true)
        private val LOOKUP_KEY_C = decodeString("", intArrayOf(), false)
        private val LOOKUP_KEY_D = decodeString("", intArrayOf(), false)

        // Таблица символов, с помощью которой скрываем.
        private var charTable: CharArray? = charArrayOf('\u36ce')

        private var keySeed = -80595345

        private var decodeChars = true

        private var decodeBytes = true

        private val keyNameBytes: ByteArray? = byteArrayOf()

        // Имя ключа: для статического профиля без суффикса, иначе с разделителем и идентификатором профиля.
        private fun decodeKey(profileId: ProfileId, lookupKey: String): String {
            var key = lookupKey
            if (!profileId.isStatic()) {
                val profile = profileId.profileId
                val builder = StringBuilder(33).append(key)
                val separator = arrayOfNulls<Any>(1)
                decryptKeyPart(null, "", null, 127 - Color.argb(0, 0, 0, 0), separator)
                key = builder.append((separator[0] as String).intern()).append(profile).toString()
            }
            return key
        }

        private fun decodeString(encoded: String?, params: IntArray, reverse: Boolean): String {
            val result = arrayOfNulls<Any>(1)
            decryptString(encoded, params, reverse, result)
            return (result[0] as String).intern()
        }

        private fun decryptString(encoded: String?, decodeParams: IntArray, reverse: Boolean, result: Array<Any?>) {
            val bytes = encoded?.toByteArray(charset(""))
            val position = IntHolder()

            val offset = decodeParams[0]
            val length = decodeParams[1]
            val shift = decodeParams[2]
            val rotation = decodeParams[3]
            var table = stringTable
            val intType = Int::class.java

            // Каждый символ таблицы пропускается через метод, найденный рефлексией.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val current = table[i]
                    mapped[i] = try {
                        var method: Any? = ReflectionCache.get(563365234)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = 480 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val second = 47 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 34303).toChar()
                            val nameFlag = (nameSeed and 1).toByte()
                            val nameShift = (nameFlag - 1).toByte()
                            method = ReflectionCache.load(first, second, third, 214372607, false,
                                    memberName(nameFlag, nameShift.toShort(), nameShift.toInt()), arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // Переводит строку в char массив по таблице
            var temp = CharArray(length)
            System.arraycopy(table, offset, temp, 0, length)

            // Символы расшифровываются по байтам строки, каждый с учётом предыдущего.
            if (bytes != null) {
                val decoded = CharArray(length)
                position.value = 0
                var previous = '\u0000'
                while (position.value < length) {
                    val i = position.value
                    if (bytes[i].toInt() == 1) {
                        val current = temp[i]
                        decoded[i] = try {
                            var method: Any? = ReflectionCache.get(-868943691)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollBarSize() shr 8) + 2811
                                val second = 46 - KeyEvent.getDeadChar(0, 0)
                                val third = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                val nameShift: Byte = 0
                                method = ReflectionCache.load(first, second, third, -513299144, false,
                                        memberName(nameShift, nameShift.toShort(), nameShift.toInt()),
                                        arrayOf<Class<*>>(intType, intType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = temp[i]
                        decoded[i] = try {
                            var method: Any? = ReflectionCache.get(1430294384)
                            if (method == null) {
                                val first = 2857 - Color.red(0)
                                val second = MotionEvent.axisFromString("") + 49
                                val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val nameLength = nameBytes!!.size.toByte()
                                val nameShift = (nameLength - 4).toByte()
                                method = ReflectionCache.load(first, second, third, 2014567165, false,
                                        memberName(nameLength, nameShift.toShort(), nameShift.toInt()),
                                        arrayOf<Class<*>>(intType, intType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[position.value]
                    // Сдвигает позицию через метод, найденный рефлексией.
                    try {
                        var method: Any? = ReflectionCache.get(-715918150)
                        if (method == null) {
                            val first = 47 - ImageFormat.getBitsPerPixel(0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = ReflectionCache.load(first,
                                    48 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(), -134176457, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                temp = decoded
            }

            // Перемещение в начало цикла первого определенного числа символов из конца strings
            if (rotation > 0) {
                val tempStringArray = CharArray(length)
                System.arraycopy(temp, 0, tempStringArray, 0, length)
                System.arraycopy(tempStringArray, 0, temp, length - rotation, rotation)
                System.arraycopy(tempStringArray, rotation, temp, 0, length - rotation)
            }

            // Разворачивает массив символов
            if (reverse) {
                val tempStringArray = CharArray(length)
                position.value = 0
                while (position.value < length) {
                    tempStringArray[position.value] = temp[length - position.value - 1]
                    position.value++
                }
                temp = tempStringArray
            }

            // Выполняет манипуляцию с массивом символов для каждого элемента.
            if (shift > 0) {
                position.value = 0
                while (position.value < length) {
                    temp[position.value] = temp[position.value] - decodeParams[2]
                    position.value++
                }
            }

            // Строим строку из полученного массива символов
            result[0] = String(temp)
        }

        // Расшифровывает часть ключа по таблице charTable.
        private fun decryptKeyPart(encoded: String?, encodedBytes: String?, codes: IntArray?, offset: Int, result: Array<Any?>) {
            val bytes = encodedBytes?.toByteArray(charset(""))
            val chars = encoded?.toCharArray()
            val cursor = DecodeCursor()
            var table = charTable
            val intType = Int::class.java

            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val current = table[i]
                    mapped[i] = try {
                        var method: Any? = ReflectionCache.get(-1999282790)
                        if (method == null) {
                            val first = 876 - (Process.myTid() shr 22)
                            val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 47
                            val third = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val nameFlag: Byte = -1
                            val nameShift = (nameFlag + 1).toByte()
                            method = ReflectionCache.load(first, second, third, -1517942761, false,
                                    keyMemberName(nameFlag, nameShift, nameShift.toShort()), arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            val seed = keySeed
            val delta = try {
                var method: Any? = ReflectionCache.get(-1640205964)
                if (method == null) {
                    val first = 525 - Color.blue(0)
                    val second = ExpandableListView.getPackedPositionGroup(0L) + 47
                    val third = ((ViewConfiguration.getScrollBarSize() shr 8) + 21846).toChar()
                    val nameFlag: Byte = -1
                    method = ReflectionCache.load(first, second, third, -1284561671, false,
                            keyMemberName(nameFlag, (nameFlag.toInt() and 0x35).toByte(), 0), arrayOf<Class<*>>(intType))
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (decodeBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val i = cursor.index
                    val last = cursor.length - 1
                    if (i >= cursor.length) {
                        result[0] = String(decoded)
                        return
                    }
                    decoded[i] = table!![bytes[last - i] + offset] - delta
                    try {
                        var method: Any? = ReflectionCache.get(-124839421)
                        if (method == null) {
                            val first = View.resolveSizeAndState(0, 0, 0) + 1347
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val second = 55 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val nameFlag: Byte = -1
                            method = ReflectionCache.load(first, second, third, -706982002, false,
                                    keyMemberName(nameFlag, (nameFlag.toInt() and 0x37).toByte(), 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            if (decodeChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val i = cursor.index
                    val last = cursor.length - 1
                    if (i >= cursor.length) {
                        result[0] = String(decoded)
                        return
                    }
                    decoded[i] = table!![chars[last - i].code - offset] - delta
                    try {
                        var method: Any? = ReflectionCache.get(-124839421)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1346
                            val second = 55 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val third = View.resolveSizeAndState(0, 0, 0).toChar()
                            val nameFlag: Byte = -1
                            method = ReflectionCache.load(first, second, third, -706982002, false,
                                    keyMemberName(nameFlag, (nameFlag.toInt() and 0x37).toByte(), 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - offset] - delta
                cursor.index++
            }
            result[0] = String(decoded)
        }

        // Собирает имя метода для рефлексии из nameBytes.
        private fun memberName(seed: Byte, step: Short, count: Int): String {
            var current = 111 - seed
            var position = 3 - step * 2
            val size = 1 - count * 3
            val source = nameBytes
            val name = ByteArray(size)
            var i = 0
            if (source == null) {
                current = position + -size
            }
            while (true) {
                val next = i + 1
                name[i] = current.toByte()
                position++
                if (next == size) {
                    return String(name, Charsets.ISO_8859_1)
                }
                current += -source!![position]
                i = next
            }
        }

        // Собирает имя метода для рефлексии из keyNameBytes.
        private fun keyMemberName(seed: Byte, step: Byte, count: Short): String {
            val scaled = count * 3
            var current = 121 - step
            var position = seed + 4
            val source = keyNameBytes
            val name = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            if (source == null) {
                current += last
            }
            while (true) {
                position++
                name[i] = current.toByte()
                if (i == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                i++
                current += source!![position]
            }
        }
    }
}
