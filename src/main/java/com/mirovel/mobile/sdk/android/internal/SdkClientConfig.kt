package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import com.google.gson.annotations.SerializedName as Header2
import util.IntMixer
import util.Preconditions
import java.lang.reflect.Method

/**
 * Client configuration with its serialized field names.
 */
class SdkClientConfig(

    @field:Header2(value = "client_id")
    private val clientId: String? = null,

    @field:Header2(value = "config")
    private val clientConfig: PinPolicy? = null,

    @field:Header2(value = "profiles")
    private val profilesIds: List<String>? = null,

    @field:Header2(value = "authenticators")
    private val supportedAuthenticators: List<AuthenticatorConfig>? = null,

    @field:Header2(value = "identity_providers")
    private val identityProviders: List<InteractionFlow>? = null
) {

    fun getIdentityProviders(): List<InteractionFlow>? {
        val seed = accessSeed
        val identityProviders = this.identityProviders
        accessState = (seed + 103) % 128
        return identityProviders
    }

    fun getClientConfig(): PinPolicy? {
        val counter = accessState + 5
        accessSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return clientConfig
    }

    fun getProfilesIds(): List<String>? {
        val seed = accessSeed
        val profilesIds = this.profilesIds
        accessState = (seed + 63) % 128
        return profilesIds
    }

    fun getSupportedAuthenticators(): List<AuthenticatorConfig>? {
        val seed = accessSeed
        val supportedAuthenticators = this.supportedAuthenticators
        val counter = seed + 75
        accessState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return supportedAuthenticators
    }

    fun getClientId(): String? {
        val state = accessState
        val clientId = this.clientId
        val counter = state + 77
        accessSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return clientId
    }

    override fun equals(other: Any?): Boolean {
        accessSeed = (accessState + 121) % 128
        if (this === other) return true
        if (other !is SdkClientConfig) return false

        if (!Preconditions.areEqual(clientId, other.clientId)) return false
        if (!Preconditions.areEqual(clientConfig, other.clientConfig)) return false
        if (!Preconditions.areEqual(profilesIds, other.profilesIds)) return false
        if (!Preconditions.areEqual(supportedAuthenticators, other.supportedAuthenticators)) {
            val counter = accessState + 79
            accessSeed = counter % 128
            return counter % 2 == 0
        }
        if (!Preconditions.areEqual(identityProviders, other.identityProviders)) return false

        return true
    }

    override fun hashCode(): Int {
        val clientId = this.clientId
        var providersHash = 0
        val idHash = (clientId?.hashCode() ?: 0) * 31
        val clientConfig = this.clientConfig
        val configHash: Int
        if (clientConfig == null) {
            accessState = (accessSeed + 103) % 128
            configHash = 0
        } else {
            configHash = clientConfig.hashCode()
            accessState = (accessSeed + 49) % 128
        }
        val withConfig = (idHash + configHash) * 31
        val profilesIds = this.profilesIds
        val withProfiles = (withConfig + (profilesIds?.hashCode() ?: 0)) * 31
        val supportedAuthenticators = this.supportedAuthenticators
        val authenticatorsHash: Int
        if (supportedAuthenticators == null) {
            accessSeed = (accessState + 35) % 128
            authenticatorsHash = 0
        } else {
            authenticatorsHash = supportedAuthenticators.hashCode()
        }
        val withAuthenticators = (withProfiles + authenticatorsHash) * 31
        val identityProviders = this.identityProviders
        if (identityProviders == null) {
            accessState = (accessSeed + 51) % 128
        } else {
            providersHash = identityProviders.hashCode()
        }
        return withAuthenticators + providersHash
    }

    override fun toString(): String {
        val clientId = this.clientId
        val clientConfig = this.clientConfig
        val profilesIds = this.profilesIds
        val supportedAuthenticators = this.supportedAuthenticators
        val identityProviders = this.identityProviders
        val builder = StringBuilder(190)

        val idLength = TextUtils.indexOf("", "", 0, 0) + 34
        val idKey = (17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
        val idLabel = arrayOfNulls<Any>(1)
        secret(idLength, "", idKey, idLabel)
        val withId = builder.append((idLabel[0] as String).intern()).append(clientId)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val configLength = 16 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val configKey = (58 - Gravity.getAbsoluteGravity(0, 0)).toByte()
        val configLabel = arrayOfNulls<Any>(1)
        secret(configLength, "", configKey, configLabel)
        val withConfig = withId.append((configLabel[0] as String).intern()).append(clientConfig)

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val profilesLength = 15 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val profilesKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33).toByte()
        val profilesLabel = arrayOfNulls<Any>(1)
        secret(profilesLength, "", profilesKey, profilesLabel)
        val withProfiles = withConfig.append((profilesLabel[0] as String).intern()).append(profilesIds)

        val authenticatorsLength = 26 - ExpandableListView.getPackedPositionGroup(0L)
        val authenticatorsKey = ((KeyEvent.getMaxKeyCode() shr 16) + 8).toByte()
        val authenticatorsLabel = arrayOfNulls<Any>(1)
        secret(authenticatorsLength, "", authenticatorsKey, authenticatorsLabel)
        val withAuthenticators = withProfiles.append((authenticatorsLabel[0] as String).intern())
            .append(supportedAuthenticators)

        val providersLength = TextUtils.indexOf("", "") + 20
        val providersKey = (111 - Color.green(0)).toByte()
        val providersLabel = arrayOfNulls<Any>(1)
        secret(providersLength, "", providersKey, providersLabel)
        val withProviders = withAuthenticators.append((providersLabel[0] as String).intern())
            .append(identityProviders)

        val suffixLength = -ExpandableListView.getPackedPositionChild(0L)
        val suffixKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 107).toByte()
        val suffix = arrayOfNulls<Any>(1)
        secret(suffixLength, "", suffixKey, suffix)
        val result: String = M_2.o(withProviders, suffix[0] as String)
        accessState = (accessSeed + 115) % 128
        return result
    }

    companion object {

        private var nameBytes: ByteArray? = null

        private var methodNameSeed = 0

        private var decodeState = 0

        private var decodeSeed = 1

        // accessState stays even and accessSeed odd
        private var accessState = 0

        private var accessSeed = 1

        private var charTable: CharArray? = charArrayOf()

        private var tableKey: Char = '\u189c'

        init {
            init0()
        }

        @JvmStatic
        fun init0() {
            nameBytes = byteArrayOf()
            methodNameSeed = 71
        }

        /**
         * Builds a method name from the stored name bytes.
         */
        private fun CharsDescrambler(
            deviceSeed: Byte,
            i: Short,
            offset: Int,
        ): String {
            val length = offset * 2
            val bytes = nameBytes
            var index = 4 - deviceSeed * 2
            var current = i + 104
            val output = ByteArray(length + 1)
            var position: Int
            if (bytes == null) {
                position = 0
                current = index + length
                index++
            } else {
                position = 0
            }
            while (true) {
                output[position] = current.toByte()
                if (position == length) {
                    // each byte maps to the char with the same value
                    return String(output, Charsets.ISO_8859_1)
                }
                val step = bytes!![index]
                position++
                current += step
                index++
            }
        }

        /**
         * Decodes the obfuscated string [src] of length [i] with [key] into dst[0].
         */
        private fun secret(
            i: Int,
            src: String?,
            key: Byte,
            dst: Array<Any?>,
        ) {
            val source = src?.toCharArray()
            val state = DecodeCursor()
            var table = charTable
            val intType = java.lang.Integer.TYPE

            if (table != null) {
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val entry = table[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method = ReflectionCache.lookup(-703314861)
                        if (method == null) {
                            val first = 2526 - TextUtils.lastIndexOf("", '0')
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47
                            val third = (TextUtils.getOffsetBefore("", 0) + 58049).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = ReflectionCache.resolve(
                                first, second, third, -79228450, false,
                                CharsDescrambler(low, high.toShort(), (high - 1).toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                }
                table = decodedTable
            }

            val keyChar = try {
                val args = arrayOf<Any?>(tableKey.code)
                var method = ReflectionCache.lookup(-703314861)
                if (method == null) {
                    val first = (ViewConfiguration.getTapTimeout() shr 16) + 2527
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val second = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 47
                    val third = (MotionEvent.axisFromString("") + 58050).toChar()
                    val low: Byte = 0
                    val high = (low + 1).toByte()
                    method = ReflectionCache.resolve(
                        first, second, third, -79228450, false,
                        CharsDescrambler(low, high.toShort(), (high - 1).toByte().toInt()),
                        arrayOf<Class<*>>(intType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(i)
            val evenLength: Int
            if (i % 2 != 0) {
                val counter = (decodeSeed + 33) % 128
                decodeState = counter
                evenLength = i - 1
                result[evenLength] = (source!![evenLength].code - key).toChar()
                decodeSeed = (counter + 27) % 128
            } else {
                evenLength = i
            }

            if (evenLength > 1) {
                state.position = 0
                while (true) {
                    var position = state.position
                    if (position >= evenLength) {
                        break
                    }
                    val first = source!![position]
                    state.first = first
                    val second = source[position + 1]
                    state.second = second
                    if (first == second) {
                        val counter = decodeSeed + 37
                        decodeState = counter % 128
                        if (counter % 2 != 0) {
                            result[position] = (first.code + key).toChar()
                            result[position / 0] = (second.code + key).toChar()
                        } else {
                            result[position] = (first.code - key).toChar()
                            position++
                            result[position] = (second.code - key).toChar()
                        }
                    } else {
                        val matchedColumn = try {
                            val args = arrayOf<Any?>(
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state
                            )
                            var method = ReflectionCache.lookup(1386589184)
                            if (method == null) {
                                val firstArg = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 431
                                val secondArg = View.MeasureSpec.getSize(0) + 48
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val thirdArg = ((if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1) + 28555).toChar()
                                val intClass = java.lang.Integer.TYPE
                                val types = arrayOf<Class<*>>(
                                    Any::class.java,
                                    Any::class.java,
                                    intClass,
                                    Any::class.java,
                                    Any::class.java,
                                    intClass,
                                    Any::class.java,
                                    Any::class.java,
                                    intClass,
                                    Any::class.java,
                                    Any::class.java,
                                    intClass,
                                    Any::class.java
                                )
                                method = ReflectionCache.resolve(firstArg, secondArg, thirdArg, 2146892173, false, "", types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        if (matchedColumn == secondColumn) {
                            decodeState = (decodeSeed + 111) % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state,
                                    state,
                                    keyChar.code,
                                    keyChar.code,
                                    state,
                                    state,
                                    keyChar.code,
                                    keyChar.code,
                                    state,
                                    keyChar.code,
                                    state
                                )
                                var method = ReflectionCache.lookup(876099141)
                                if (method == null) {
                                    val firstArg = 2009 - ExpandableListView.getPackedPositionType(0L)
                                    val secondArg = (Process.myTid() shr 22) + 47
                                    val thirdArg = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                    val low: Byte = 0
                                    val high: Byte = low
                                    val name = CharsDescrambler(low, high.toShort(), high.toInt())
                                    val intClass = java.lang.Integer.TYPE
                                    val types = arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java,
                                        intClass,
                                        intClass,
                                        Any::class.java,
                                        Any::class.java,
                                        intClass,
                                        intClass,
                                        Any::class.java,
                                        intClass,
                                        Any::class.java
                                    )
                                    method = ReflectionCache.resolve(firstArg, secondArg, thirdArg, 426468296, false, name, types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            val current = state.position
                            result[current] = table!![firstIndex]
                            result[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                val firstColumn = IntMixer.shiftIndex(state.firstColumn, keyChar.code, 1, keyChar.code)
                                state.firstColumn = firstColumn
                                val shiftedColumn = IntMixer.shiftIndex(secondColumn, keyChar.code, 1, keyChar.code)
                                state.secondColumn = shiftedColumn
                                val current = state.position
                                result[current] = table!![firstRow * keyChar.code + firstColumn]
                                result[current + 1] = table[secondRow * keyChar.code + shiftedColumn]
                            } else {
                                val secondIndex = secondRow * keyChar.code + state.firstColumn
                                val current = state.position
                                result[current] = table!![firstRow * keyChar.code + secondColumn]
                                result[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.position += 2
                }
            }

            for (index in 0 until i) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }

            dst[0] = String(result)
        }
    }
}
