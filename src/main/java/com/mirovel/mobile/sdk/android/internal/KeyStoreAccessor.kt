/*
 * Wraps a java.security.KeyStore behind KeyStoreWrapper and forwards each alias, entry,
 * certificate, load, store and delete call to the instance held in keyStore, which clear()
 * replaces with a fresh one. Every instance method reads and writes the shared companion counters
 * guardA and guardB with add-style bit arithmetic, and several throw depending on the parity of
 * the result, so how a call ends depends on the calls made before it. The store comes from
 * createKeyStore, which gets its type name from decodeString. When KeyStore.getInstance fails, it
 * updates a reflectively located static field and then throws a MirovelSdkException.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.exception.MirovelSdkException as SdkException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.X509Certificate
import java.util.Enumeration
import util.IntMixer

internal class KeyStoreAccessor : KeyStoreWrapper {

    /**
     * Created when the accessor is constructed; clear() is the only place that reassigns it.
     */
    private var keyStore: KeyStore = createKeyStore()

    /**
     * Goes through keyStoreInstance, so that getter's guardB update also runs here.
     */
    override fun getKeyStore(): KeyStore = keyStoreInstance

    val keyStoreInstance: KeyStore
        get() {
            // Each access reads guardA and writes guardB through M_2.f, so a forwarding method
            // that sets guardB and then reads the store has its value overwritten.
            val i = guardA
            val i1 = i and 0x1b
            guardB = M_2.f(i1, ((i xor 0x1b) or i1).inv(), 1, 128)
            val inst = keyStore
            TickSource.probe()
            System.identityHashCode(this)
            return inst
        }

    @Throws(KeyStoreException::class)
    override fun aliases2(): Enumeration<String> {
        val i = guardA
        val i1 = i xor 0x7b
        val i2 = ((i and 0x7b) or i1) shl 1
        val i3 = -i1
        // Adding (i2 and i3) to (i2 or i3) gives i2 + i3, that is 2·(i or 0x7b) − (i xor 0x7b) =
        // guardA + 0x7b; with guardA = 1 this is 124, even, so the aliases are returned.
        val i4 = (i2 and i3) + (i2 or i3)
        guardB = i4 % 128
        val i5 = i4 % 2
        val aliases = keyStoreInstance.aliases()
        // The enumeration is fetched before the parity check, so an odd i4 throws after the store
        // was already read.
        if (i5 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return aliases
    }

    override fun setEntry2(
        alias: String?,
        entry: KeyStore.Entry,
        param: KeyStore.ProtectionParameter?,
    ) {
        guardB = (guardA + 23) % 128
        keyStoreInstance.setEntry(alias, entry, param)
        val i = guardA
        val i1 = (i and 0x51.inv()) or (i.inv() and 0x51)
        val i2 = (i and 0x51) shl 1
        // Shifting the or and subtracting the xor gives i1 + i2, which is guardA + 0x51; with
        // guardA = 1 that is 82, even, so no exception follows the write.
        val i3 = ((i1 or i2) shl 1) - (i2 xor i1)
        guardB = i3 % 128
        // The entry is already stored when this throws, so the exception does not mean the write
        // was skipped.
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun getEntry2(
        alias: String?,
        entry: KeyStore.ProtectionParameter?,
    ): KeyStore.Entry? {
        val i = guardA
        val i1 = i and 0x13
        val i2 = (i or 0x13) and i1.inv()
        val i3 = i1 shl 1
        // The bit steps sum to guardA + 0x13, reduced modulo 128, before the getter overwrites
        // guardB.
        guardB = ((i2 and i3) + (i2 or i3)) % 128
        val result = keyStoreInstance.getEntry(alias, entry)
        val i4 = guardB
        val i5 = i4 and 0xd
        // Subtracting inv(x) and then 1 adds x, so i6 is (i4 and 0xd) + (i4 or 0xd) = guardB + 13;
        // the entry is returned only when guardB, as written by the getter, is even.
        val i6 = i5 - ((i4 xor 0xd) or i5).inv() - 1
        guardA = i6 % 128
        if (i6 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    override fun getAlias(cert: X509Certificate): String? {
        val i = guardB
        val i1 = (i and 0x61.inv()) or (i.inv() and 0x61)
        val i2 = (i and 0x61) shl 1
        // guardA becomes guardB + 0x61 modulo 128; the getter then derives guardB from this new
        // guardA.
        guardA = (((i1 or i2) shl 1) - (i2 xor i1)) % 128
        val certificateAlias = keyStoreInstance.getCertificateAlias(cert)
        val i3 = guardB
        val i4 = i3 and 0x4b
        val i5 = (i3 or 0x4b) and i4.inv()
        val i6 = i4 shl 1
        // i5 is i3 xor 0x4b and i6 holds the shifted common bits, so the carry-sum is guardB +
        // 0x4b; a null alias from the store passes through only when that sum is odd.
        val i7 = (i5 xor i6) + ((i5 and i6) shl 1)
        guardA = i7 % 128
        if (i7 % 2 == 0) {
            throw NullPointerException()
        }
        return certificateAlias
    }

    override fun store2(stream: OutputStream?, pass: CharArray?) {
        val i = guardA
        // This is guardA + 0x65: an even guardA gives an odd value, which stores and then throws,
        // while an odd one, such as the initial 1 giving 102, takes the normal path.
        val i1 = (i and 0x65) + (i or 0x65)
        guardB = i1 % 128
        if (i1 % 2 != 0) {
            keyStoreInstance.store(stream, pass)
            throw NullPointerException()
        }
        keyStoreInstance.store(stream, pass)
        val i2 = guardA
        val i3 = i2 and 0x67
        val i4 = (i2 or 0x67) and i3.inv()
        val i5 = i3 shl 1
        // This equals guardA + 0x67; the getter leaves guardA alone, so with guardA = 1 it is 104,
        // even, and the method returns.
        val i6 = (i4 xor i5) + ((i4 and i5) shl 1)
        guardB = i6 % 128
        if (i6 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun load2(stream: InputStream?, pass: CharArray?) {
        val i = guardB
        // Subtracting inv(x) and 1 adds x, so i1 is guardB + 0x43; odd values, such as 67 from the
        // initial guardB = 0, load normally, while even ones load and then throw.
        val i1 = ((i and 0x43.inv()) or (i.inv() and 0x43)) - ((i and 0x43) shl 1).inv() - 1
        guardA = i1 % 128
        if (i1 % 2 == 0) {
            keyStoreInstance.load(stream, pass)
            throw ArithmeticException("/ by zero")
        } else {
            keyStoreInstance.load(stream, pass)
        }
        val i2 = guardB + 24
        // inv(i2) + 2·i2 equals i2 − 1, so guardA ends as guardB + 23 modulo 128, using the guardB
        // the getter wrote.
        guardA = (i2.inv() + (i2 shl 1)) % 128
    }

    override fun deleteAlias(alias: String?) {
        val i = guardA
        // guardB becomes guardA + 0x6f modulo 128; the getter replaces it on the next line.
        guardB = (((i or 0x6f) shl 1) - (i xor 0x6f)) % 128
        keyStoreInstance.deleteEntry(alias)
        val i1 = guardB + 9
        guardA = i1 % 128
        // The entry is already deleted when an even sum throws.
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun clear() {
        val i = guardB
        val i1 = i and 0x69
        val i2 = i or 0x69
        // i1 shares all its bits with i2, so this is (i and 0x69) + (i or 0x69) = guardB + 0x69.
        val i3 = (i1 and i2) + (i2 or i1)
        guardA = i3 % 128
        // Both branches install a new store before the even branch throws, so the old instance is
        // dropped either way.
        if (i3 % 2 == 0) {
            keyStore = createKeyStore()
            throw NullPointerException()
        }
        keyStore = createKeyStore()
        val i4 = guardB
        val i5 = i4 and 0x3f
        val i6 = (i4 xor 0x3f) or i5
        // The shift-and-subtract form is i5 + i6, and i6 equals i4 or 0x3f, so guardA ends as
        // guardB + 0x3f modulo 128.
        guardA = (((i5 or i6) shl 1) - (i6 xor i5)) % 128
    }

    companion object KeyStoreLoader {
        /**
         * These counters are shared by every accessor instance, so calls on different instances
         * shift each other's parity checks.
         */
        private var guardA = 1
        private var guardB = 0
        private var guardC = 1
        private var guardD = 0

        /**
         * Companion initialisers run in declaration order, so this block runs before key and
         * keyOffset are set.
         */
        init {
            val i = guardC
            val i1 = i and 0x5b
            guardD = M_2.f(i1, ((i xor 0x5b) or i1).inv(), 1, 128)
        }

        private var key: ByteArray? = null
        private var keyOffset = 0

        /**
         * Runs after key and keyOffset get their declared null and 0, and overrides both.
         */
        init {
            initKey()
        }

        private var counterA = 0
        private var counterB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Passed along with each character to the first reflective call in decodeString.
         */
        private var seed = 1888964187

        // Decodes the characters of text into out[0], optionally rotated by shift and reversed.
        private fun decodeString(z: Boolean, text: String?, shift: Int, base: Int, length: Int, out: Array<Any?>) {
            // counterA starts at 0, so the first call computes 63, which is odd, and proceeds;
            // only the reversal loop changes counterA.
            val i2 = counterA + 63
            counterB = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            val cs = text?.toCharArray()
            val u = DecodeState()
            var r9 = CharArray(length)
            u.valueB = 0
            while (u.valueB < length) {
                val i3 = u.valueB
                u.valueC = cs!![i3].code
                // Each output character starts as base plus the input code, then is replaced by
                // what a reflected static method returns for that code and seed.
                val c = (base + u.valueC).toChar()
                r9[i3] = c
                val i4 = seed
                val charValue = try {
                    val objArr = arrayOfNulls<Any>(2)
                    objArr[1] = i4
                    objArr[0] = c.code
                    // Methods are cached in ReflectionCache by integer id; resolve runs only when
                    // lookup returns null.
                    var method = ReflectionCache.lookup(-1544088965)
                    if (method == null) {
                        val i5 = 2008 - Process.getGidForName("")
                        val i6 = (KeyEvent.getMaxKeyCode() shr 16) + 47
                        val c1 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val s1 = buildString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt())
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = ReflectionCache.resolve(i5, i6, c1, -1901836298, false, s1, types)
                    }
                    (method as Method).invoke(null, *objArr) as Char
                } catch (th: Throwable) {
                    // Rethrows the cause when there is one, so an exception from inside the
                    // reflected method surfaces instead of its wrapper.
                    throw th.cause ?: th
                }
                r9[i3] = charValue
                try {
                    val objArr = arrayOfNulls<Any>(2)
                    objArr[1] = u
                    // Nothing else in this loop changes u.valueB, so the loop advances only
                    // through this call, which receives the DecodeState in both slots.
                    objArr[0] = u
                    var method = ReflectionCache.lookup(246067354)
                    if (method == null) {
                        val i5 = 2293 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val i6 = 47 - TextUtils.indexOf("", "")
                        val c1 = Color.alpha(0).toChar()
                        val b = (keyOffset and 7).toByte()
                        val b1 = (-b).toByte()
                        method = ReflectionCache.resolve(
                            i5, i6, c1, 603579671, false,
                            buildString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *objArr)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            if (shift > 0) {
                counterB = (counterA + 91) % 128
                u.valueA = shift
                val cs2 = CharArray(length)
                System.arraycopy(r9, 0, cs2, 0, length)
                // Together with the next copy this rotates left by shift: with length 5 and shift
                // 2, abcde becomes cdeab; a shift larger than length makes arraycopy throw.
                System.arraycopy(cs2, 0, r9, length - u.valueA, u.valueA)
                System.arraycopy(cs2, u.valueA, r9, 0, length - u.valueA)
            }
            if (z) {
                val cs3 = CharArray(length)
                u.valueB = 0
                counterB = (counterA + 87) % 128
                while (u.valueB < length) {
                    val i4 = u.valueB
                    counterA = (counterB + 47) % 128
                    // Reverses the characters, so position 0 receives the last one.
                    cs3[i4] = r9[length - i4 - 1]
                    try {
                        val objArr = arrayOfNulls<Any>(2)
                        objArr[1] = u
                        objArr[0] = u
                        var method = ReflectionCache.lookup(246067354)
                        if (method == null) {
                            val i5 = 2293 - Color.blue(0)
                            val i6 = 47 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val c = Color.red(0).toChar()
                            val b = (keyOffset and 7).toByte()
                            val b1 = (-b).toByte()
                            method = ReflectionCache.resolve(
                                i5, i6, c, 603579671, false,
                                buildString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *objArr)
                    } catch (th2: Throwable) {
                        throw th2.cause ?: th2
                    }
                }
                r9 = cs3
            }
            out[0] = String(r9)
        }

        private fun buildString(i: Int, i2: Int, i3: Int): String {
            // Produces i3·4 + 1 characters. The first is 99 − i, or i2 + 4 + i3·4 when key is
            // null, and each later one adds the next key byte, from index i2 + 5 onward, to the
            // running value; i3 = 2 writes nine bytes using key[i2+5] through key[i2+12].
            val i4 = i3 * 4
            val bs = key
            var i5 = i2 + 4
            var value = 99 - i
            val bytes = ByteArray(i4 + 1)
            var i6 = 0
            if (bs == null) {
                value = i5 + i4
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps past 127.
                bytes[i6] = value.toByte()
                if (i6 == i4) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i5++
                val b = bs!![i5]
                i6++
                value += b
            }
        }

        fun initKey() {
            key = byteArrayOf()
            // keyOffset and 7 is 1 here, which decodeString passes to buildString as a byte
            // argument.
            keyOffset = 9
        }

        fun createKeyStore(): KeyStore {
            // stateA is 0 on the first call, giving 83, odd, so the store is loaded once;
            // loadKeyStore then sets stateA to 100.
            val i = stateA + 83
            stateB = i % 128
            if (i % 2 == 0) {
                loadKeyStore()
                throw NullPointerException()
            }
            val store = loadKeyStore()
            // With stateA = 100 this is 153, odd, so the store is returned and stateB becomes 25.
            val i1 = stateA + 53
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return store
        }

        private fun loadKeyStore(): KeyStore {
            val instance = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                val i1 = View.resolveSize(0, 0) + 113
                val i2 = ImageFormat.getBitsPerPixel(0) + 4
                val strArr = arrayOfNulls<Any>(1)
                decodeString(true, "", i, i1, i2, strArr)
                // The type name from decodeString is interned before being passed to
                // KeyStore.getInstance.
                KeyStore.getInstance((strArr[0] as String).intern())
            } catch (e: KeyStoreException) {
                val i = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25
                val i1 = (Process.myPid() shr 22) + 136
                val i2 = 35 - KeyEvent.getModifierMetaStateMask().toByte()
                val strArr2 = arrayOfNulls<Any>(1)
                decodeString(false, "", i, i1, i2, strArr2)
                val intern = (strArr2[0] as String).intern()
                // The field is cached under id 1481594967; on a miss, SdkException.decodeDeltas
                // produces its name from seedValue − 5.
                var fieldRef = ReflectionCache.lookup(1481594967)
                var d = SdkException.seedValue
                if (fieldRef == null) {
                    val i3 = Color.red(0) + 525
                    val i4 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 47
                    val c = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 21846).toChar()
                    val b = (d - 5).toByte()
                    val nameArr = arrayOfNulls<Any>(1)
                    SdkException.decodeDeltas(b.toShort(), b.toInt(), b.toInt(), nameArr)
                    fieldRef = ReflectionCache.resolve(i3, i4, c, 1964772826, false, nameArr[0] as String, null)
                }
                // The field holds an array whose element 1 is a LongArray; a null field goes
                // straight to the fallback below.
                val objArr = (fieldRef as Field).get(null) as Array<Any?>?
                var longValue = 0L
                var r9: Array<Any?>? = null
                if (objArr != null) {
                    val l = (objArr[1] as LongArray)[0]
                    longValue = (ReflectionBootstrap.methods[0] as Method).invoke(null) as Long
                    // A fresh two-element array is built only when the stored long exceeds the
                    // value from ReflectionBootstrap.methods[0].
                    if (l > longValue) {
                        val arr = arrayOfNulls<Any>(2)
                        arr[0] = IntArray(1)
                        val jArr2 = LongArray(1)
                        arr[1] = jArr2
                        jArr2[0] = (objArr[1] as LongArray)[0]
                        val i3 = Runtime.getRuntime().totalMemory().toInt()
                        val i4 = i3.inv()
                        val y = IntMixer.mix(
                            (i3 or 0xffeff677.toInt()).inv() or ((i4 or 0x19db89c9).inv() or 0x22002424),
                            757,
                            (0x3bdbaded or i3).inv() * 1514 + ((0x3bcba465 or i4) * -757 + 1766566806),
                            1963869327
                        )
                        // An xorshift step with shifts 13, 17 and 5 over the IntMixer result,
                        // which is derived from the current heap size.
                        val i5 = y xor (y shl 13)
                        val i6 = i5 xor (i5 ushr 17)
                        (arr[0] as IntArray)[0] = i6 xor (i6 shl 5)
                        r9 = arr
                    }
                }
                // Runs when the field was null or its long was not greater. It calls a static
                // method, with names from SdkException.decodeOffsets, passing 1963869327 to get
                // the array, and that array's long becomes longValue.
                if (r9 == null) {
                    r9 = try {
                        val jArr: Array<Any?> = arrayOf(1963869327)
                        val b = (SdkException.tableMarker and 5).toByte()
                        val b1 = (b - 1).toByte()
                        val classNameArr = arrayOfNulls<Any>(1)
                        SdkException.decodeOffsets(b, b1.toShort(), b1, classNameArr)
                        val cls = Class.forName(classNameArr[0] as String)
                        val b2: Byte = 0
                        val b3 = (b2 + 1).toByte()
                        val methodNameArr = arrayOfNulls<Any>(1)
                        SdkException.decodeOffsets(b2, b3.toShort(), b3, methodNameArr)
                        cls.getMethod(methodNameArr[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *jArr) as Array<Any?>
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    longValue = (r9[1] as LongArray)[0]
                }
                (r9!![1] as LongArray)[0] = longValue + 4933L
                var fieldRef2 = ReflectionCache.lookup(1481594967)
                if (fieldRef2 == null) {
                    val i3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 525
                    val i4 = 47 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val c = (View.combineMeasuredStates(0, 0) + 21846).toChar()
                    // Lowering d makes this byte match the d − 5 used in the first lookup.
                    d -= 5
                    val b = d.toByte()
                    val nameArr = arrayOfNulls<Any>(1)
                    SdkException.decodeDeltas(b.toShort(), b.toInt(), b.toInt(), nameArr)
                    fieldRef2 = ReflectionCache.resolve(i3, i4, c, 1964772826, false, nameArr[0] as String, null)
                }
                (fieldRef2 as Field).set(null, r9)
                throw SdkException(intern, e)
            }
            // Runs only on success; with stateB = 83 from createKeyStore, stateA becomes 100 and i
            // is 103, odd, so the instance is returned with stateB = 103.
            stateA = (stateB + 17) % 128
            val i = stateA + 3
            stateB = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return instance
        }
    }
}
