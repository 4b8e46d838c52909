package com.mirovel.mobile.sdk.android.internal

import android.os.Process
import android.support.v4.media.session.a_2
import androidx.datastore.preferences.protobuf.M_2
import java.io.IOException
import java.io.InputStream

class ResourceGateway {

    companion object ResourceLoader {
        private var gatewaySlotB = 1

        private var stringTable: ByteArray? = null
        private var stringOffset = 0

        @JvmField
        var counterA = 0

        @JvmField
        var counterB = 0

        private var slotA = 0
        private var slotB = 0

        init {
            initStringTable()
            slotA = 0
            slotB = 1
        }

        private var gatewaySlotA = (gatewaySlotB + 109) % 128

        // Fetches the current FlagHolder instance and, when there is one, enables it.
        private fun enableCurrentImpl(args: Array<Any?>): Any? {
            (args[0] as Number).toLong()
            (args[1] as Number).toLong()
            val seed = slotB
            val low = seed and 0x5d
            val high = seed or 0x5d
            val sum = (low xor high) + ((high and low) shl 1)
            slotA = sum % 128
            if (sum % 2 != 0) {
                FlagHolder::class.java.getField("").get(null)
            } else {
                FlagHolder::class.java.getField("").get(null)
            }
            val seedNext = slotB
            val doubled = (seedNext or 5) shl 1
            val negated = -((5 and seedNext.inv()) or (seedNext and 5.inv()))
            val mixed = ((doubled or negated) shl 1) - (negated xor doubled)
            slotA = mixed % 128
            val parity = mixed % 2
            val current: Any? = try {
                if (parity != 0) {
                    val getterName = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, getterName)
                    val getter = FlagHolder::class.java.getMethod(getterName[0] as String)
                    getter.isAccessible = true
                    getter.invoke(null)
                } else {
                    val getterName = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, getterName)
                    val getter = FlagHolder::class.java.getMethod(getterName[0] as String)
                    getter.isAccessible = true
                    getter.invoke(null)
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (current == null) {
                val before = slotA
                val masked = before and 0x53
                slotB = M_2.f(masked, ((before xor 0x53) or masked).inv(), 1, 128)
                val after = slotB
                val afterLow = after and 0x5d
                slotA = (afterLow + ((after xor 0x5d) or afterLow)) % 128
                return null
            }
            val seedSetter = slotB
            slotA = (((seedSetter or 0x4b) shl 1) - (seedSetter xor 0x4b)) % 128
            try {
                val setterArgs = arrayOf<Any?>(current, true)
                val setterName = arrayOfNulls<Any>(1)
                decodeName(0, 0, 1, setterName)
                val types = arrayOf<Class<*>>(FlagHolder::class.java, Boolean::class.java)
                val setter = FlagHolder::class.java.getMethod(setterName[0] as String, *types)
                setter.isAccessible = true
                setter.invoke(null, *setterArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            TickSource.next()
            TickSource.next()
            val seedEnd = slotB
            val endLow = seedEnd and 0x5d
            slotA = (endLow + ((seedEnd xor 0x5d) or endLow)) % 128
            return null
        }

        @Throws(IOException::class)
        private fun readAllImpl(args: Array<Any?>): Any? {
            args[0] as ResourceLoader
            val stream = args[1] as InputStream
            val seed = slotB
            val mixed = ((seed or 0x2b) shl 1) - (seed xor 0x2b)
            slotA = mixed % 128
            val parity = mixed % 2
            val bytes = a_2.b0(stream)
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return bytes
        }

        // Chooses between reading the stream and enabling the current FlagHolder from the given selector values.
        @JvmStatic
        @Throws(IOException::class)
        fun dispatch(selector: Int, args: Array<Any?>, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int): Any? {
            val notP2 = p2.inv()
            val notP3 = p3.inv()
            val mixA = (notP2 or notP3).inv() or (notP2 or selector).inv() or (notP3 or selector).inv()
            val mixB = (p3 or notP2).inv()
            val mixC = selector or mixB or (notP3 or p2).inv()
            val salt = M_2.t(p4, 1728320405, -393945980 * p5 + (selector + p2 + p1))
            if (M_2.g(
                    salt, -1426456576,
                    p4 * 147979147 + (p5 * 1574575612 + (p1 * -252835169 +
                            (mixC * 493 + (mixB * -493 + (mixA * -493 + (p2 * -252834676 +
                            (selector * -252835662 - 192251156))))))),
                    2075787264,
                    214302720 * salt + (-877658112 * p4 + (2076180480 * p5 + (-1326448640 * p1 +
                            (226096115 * mixC + (-226096115 * mixB + (mixA * -226096115 +
                            (-1100352524 * p2 + (-1552544754 * selector + 1566572544))))))))
                ) != 1
            ) {
                return readAllImpl(args)
            }
            return enableCurrentImpl(args)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun enableCurrent(first: Long, second: Long) {
            val args = arrayOf<Any?>(first, second)
            val tick = TickCounter.next()
            val cycle = TickSource.next()
            val round = TickSource.next()
            dispatch(549922811, args, cycle, -549922810, tick, TickSource.next(), round)
        }

        // Refreshes the cached process start time once every 8611175 calls.
        @JvmStatic
        fun startTime(): Int {
            val current = counterB
            val index = current % 8611175
            counterB = current + 1
            if (index != 0) {
                return counterA
            }
            counterA = Process.getStartElapsedRealtime().toInt()
            return counterA
        }

        @Throws(IOException::class)
        fun readAll(stream: InputStream): ByteArray? {
            val args = arrayOf<Any?>(this, stream)
            val tally = TickSource.next()
            val invocation = TickSource.next()
            val step = TickSource.next()
            return dispatch(-1459097040, args, invocation, 1459097040, tally, TickSource.next(), step) as ByteArray?
        }

        private fun decodeName(count: Short, start: Int, position: Short, out: Array<Any?>) {
            var value = position * 304 + 617
            val table = stringTable
            val last = count * 3
            var index = 3 - start * 3
            val chars = CharArray(last + 1)
            var written = 0
            if (table == null) {
                value += -last
            }
            while (true) {
                index++
                chars[written] = value.toChar()
                if (written == last) {
                    out[0] = String(chars)
                    return
                }
                written++
                value += -table!![index]
            }
        }

        @JvmStatic
        fun initStringTable() {
            stringTable = byteArrayOf()
            stringOffset = 10
        }
    }
}
