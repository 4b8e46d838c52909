/*
 * RxJava Function that receives the char[] emitted by the preferences read and returns a
 * Completable that hands a key, built from stored raw bytes, to EncryptedKeyStore.dispatch.
 * createCipherFlow builds a four-slot array: the profile's credential object from the owner's
 * repository, the owner's alias, a SecretKeySpec over keyBytes, and the pin. The SecretKeySpec's
 * algorithm name is built at call time by fillDecoded, which runs each pair of chars through
 * sixteen rounds of reflected calls. The static state and key fields are shared by every instance
 * and rewritten without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Method;

import javax.crypto.spec.SecretKeySpec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

final class SecretKeyWrapper<T, R> implements Function {

    private ProfileId entity;
    private Result owner;
    /**
     * Held by reference from the constructor until apply wraps it. Caller changes made before that
     * point are picked up.
     */
    private byte[] keyBytes;
    /**
     * tableOffset is textually initialized before the static block, so the static block's call to
     * initTable leaves it at 116.
     */
    private static int tableOffset = 0;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * These static chars are fixed at class initialization. They feed the constant addends and
     * round keys in fillDecoded.
     */
    private static char xorKeyA;
    private static char xorKeyB;
    private static char xorKeyC;
    private static char xorKeyD;
    static {
        // initTable has to run before any decodeName call reads tableBytes. Placing it first in
        // the static block guarantees that.
        initTable();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        xorKeyA = 26758;
        xorKeyB = 41925;
        xorKeyC = 39752;
        xorKeyD = 35406;
    }

    public SecretKeyWrapper(final Result owner, final ProfileId user, final byte[] secretKey) {
        this.owner = owner;
        this.entity = user;
        this.keyBytes = secretKey;
    }

    @Override
    public Object apply(final Object value) {
        stateC = (stateD + 61) % 128;
        // The upstream value is cast to char[], so any other type throws ClassCastException.
        CompletableSource result = createCipherFlow((char[]) value);
        stateD = (stateC + 125) % 128;
        return result;
    }

    public final CompletableSource createCipherFlow(final char[] pin) {
        Object[] args = new Object[4];
        Object[] helperArgs = {owner};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        // These are the same codes Result.getCryptoHelper uses. The forProfile result fills slot
        // 0.
        args[0] = ((CredentialRepository) Result.dispatch(TickSource.sample(), 323711947, noiseA, -323711944, noiseB, noiseC, helperArgs)).forProfile(entity);
        Object[] aliasArgs = {owner};
        int aliasNoiseC = TickSource.sample();
        int aliasNoiseA = TickSource.sample();
        int aliasNoiseB = TickSource.sample();
        args[1] = (String) Result.dispatch(TickSource.sample(), -1484210912, aliasNoiseA, 1484210916, aliasNoiseB, aliasNoiseC, aliasArgs);
        byte[] response = keyBytes;
        float minVolume = AudioTrack.getMinVolume();
        // The name length is 3 minus the sign of the minimum volume. A positive value gives 2,
        // zero gives 3 and a negative value gives 4.
        int nameLength = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        fillDecoded("", nameLength, decoded);
        // intern() returns the canonical String with the same content, so equal names share one
        // instance.
        String nameAlgSpec = ((String) decoded[0]).intern();
        // SecretKeySpec copies the byte array. It throws IllegalArgumentException if the bytes are
        // null or empty, or the algorithm is null.
        args[2] = new SecretKeySpec(response, nameAlgSpec);
        args[3] = pin;
        int lastNoise = TickSource.sample();
        int previousNoise = TickSource.sample();
        // Slot order matters: credential object, alias, key spec, pin. EncryptedKeyStore.dispatch
        // reads them positionally.
        Completable step = (Completable) EncryptedKeyStore.dispatch(args, 25301039, -25301037, TickSource.sample(), TickSource.sample(), previousNoise, lastNoise);
        int next = stateC + 15;
        stateD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return step;
    }

    // Decodes the string two chars per round and stores the first index chars in out[0]
    private static void fillDecoded(String string, int index, Object[] out) {
        // All of the work sits inside one try block, so every Throwable, including checked
        // reflection exceptions, leaves through rethrow unchanged.
        try {
            int next = stateA + 89;
            stateB = next % 128;
            Object source;
            if (next % 2 == 0) {
                int trap = 64 / 0;
                if (string == null) {
                    source = string;
                } else {
                    source = string.toCharArray();
                }
            } else if (string == null) {
                source = string;
            } else {
                source = string.toCharArray();
            }
            // A null string leaves data null, so data.length throws NullPointerException, which
            // rethrow passes on.
            char[] data = (char[]) source;
            // The loop exits only when cursor.count reaches data.length. This method never writes
            // count after resetting it, so progress depends on the reflected call that receives
            // the cursor.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[data.length];
            cursor.count = 0;
            char[] buf = new char[2];
            blocks: while (true) {
                int position = cursor.count;
                if (position >= data.length) {
                    break;
                }
                int step = stateA + 3;
                stateB = step % 128;
                if (step % 2 == 0) {
                    buf[0] = data[position];
                    buf[1] = data[position / 0];
                } else {
                    // This reads data[position] and data[position + 1], so an odd-length input
                    // throws ArrayIndexOutOfBoundsException on its last char.
                    buf[0] = data[position];
                    position++;
                    buf[1] = data[position];
                }
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds: 58224,
                // 17721, -22782 and so on in int arithmetic.
                int delta = 58224;
                int rounds = 0;
                Throwable failure;
                while (true) {
                    if (rounds < 16) {
                        stateB = (stateA + 25) % 128;
                        char oldValue = buf[1];
                        char sourceChar = buf[0];
                        // Addition binds tighter than ^, so this is (sourceChar + delta) XOR
                        // ((sourceChar << 4) + k). The char cast keeps only the low 16 bits of the
                        // long XOR.
                        int mixed = sourceChar + delta ^ (sourceChar << 4) + (char) (int) (xorKeyC ^ 0x2c1db0caaa87282L);
                        int shifted = sourceChar >>> 5;
                        char roundKey = xorKeyD;
                        Object[] callArgs;
                        Object method;
                        try {
                            callArgs = new Object[4];
                            callArgs[3] = (int) roundKey;
                            callArgs[2] = shifted;
                            callArgs[1] = mixed;
                            callArgs[0] = (int) oldValue;
                            // The reflected method is cached by id. A null lookup leads to a
                            // resolve call with table parameters derived from platform values.
                            method = ReflectionCache.lookup(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> theInteger = int.class;
                        char decodedValue;
                        try {
                            if (method == null) {
                                int tableIndex = 1299 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int tableSize = (android.os.Process.myPid() >> 22) + 48;
                                char marker = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte high = (byte) 1;
                                byte low = (byte) (high - 1);
                                method = ReflectionCache.resolve(tableIndex, tableSize, marker, 1472732337, false, decodeName(high, low, (byte) low),
                                        new Class[]{theInteger, theInteger, theInteger, theInteger});
                            }
                            // The method is invoked as static, with a null receiver. A
                            // non-Character result throws ClassCastException, which is caught into
                            // failure.
                            decodedValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The second half-step reads the just-updated buf[1], so the two reflected
                        // calls must stay in this order.
                        buf[1] = decodedValue;
                        char target = buf[0];
                        int mixedBack = decodedValue + delta ^ (decodedValue << 4) + (char) (int) (xorKeyA ^ 0x2c1db0caaa87282L);
                        int shiftedBack = decodedValue >>> 5;
                        char backKey = xorKeyB;
                        char decodedSource;
                        try {
                            Object[] backArgs = new Object[4];
                            backArgs[3] = (int) backKey;
                            backArgs[2] = shiftedBack;
                            backArgs[1] = mixedBack;
                            backArgs[0] = (int) target;
                            // Same cached method id as the first half-step, but it is given
                            // xorKeyA and xorKeyB instead of xorKeyC and xorKeyD.
                            Object backMethod = ReflectionCache.lookup(2056997180);
                            if (backMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int tableIndex = 1300 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int tableSize = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                                float frictionAgain = ViewConfiguration.getScrollFriction();
                                char marker = (char) ((frictionAgain > 0.0F ? 1 : frictionAgain == 0.0F ? 0 : -1) - 1);
                                byte high = (byte) 1;
                                byte low = (byte) (high - 1);
                                backMethod = ReflectionCache.resolve(tableIndex, tableSize, marker, 1472732337, false, decodeName(high, low, (byte) low),
                                        new Class[]{theInteger, theInteger, theInteger, theInteger});
                            }
                            decodedSource = (Character) ((Method) backMethod).invoke(null, backArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        buf[0] = decodedSource;
                        delta -= 40503;
                        rounds++;
                        continue;
                    }
                    // After 16 rounds the pair is written at cursor.count and cursor.count + 1, so
                    // chars fills in the order the pairs were read.
                    int filled = cursor.count;
                    chars[filled] = buf[0];
                    chars[filled + 1] = buf[1];
                    try {
                        Object[] cursorArgs = new Object[2];
                        cursorArgs[1] = cursor;
                        cursorArgs[0] = cursor;
                        // The advance method gets the cursor in both argument slots. Only a
                        // successful advance continues the outer loop.
                        Object advance = ReflectionCache.lookup(-1154817160);
                        if (advance == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int tableIndex = 2812 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int tableSize = 47 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char marker = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            byte high = (byte) 0;
                            byte low = (byte) high;
                            advance = ReflectionCache.resolve(tableIndex, tableSize, marker, -1770408203, false, decodeName(high, low, (byte) low),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, cursorArgs);
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reflection wraps thrown errors in InvocationTargetException. Rethrowing the
                // cause lets callers see the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first index chars are kept. An index larger than the filled array throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(chars, 0, index);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer. It sets tableBytes, which decodeName reads, and
     * tableOffset.
     */
    public static void initTable() {
        tableBytes = new byte[]{};
        tableOffset = 116;
    }

    /**
     * The output length is 1 - 2 * i, so i = 0 gives one byte. The first byte is 114 - m, and each
     * later byte adds the next table byte starting at index 2 * j + 4.
     */
    private static String decodeName(final int m, final int i, final short j) {
        byte[] bs = tableBytes;
        final int len = 1 - i * 2;
        int x = 114 - m;
        int y = j * 2 + 4;
        byte[] newb = new byte[len];
        int index = 0;
        // If the table is null, the start value and start index shift by len and 1.
        if (bs == null) {
            x += len;
            y++;
        }

        while (true) {
            newb[index] = (byte) x;
            if (++index == len) {
                // The two-argument byte constructor maps each byte to a char with high byte 0.
                return new String(newb, 0);
            }

            x = x + bs[y++];
        }
    }

    /**
     * Generic erasure makes this cast unchecked, so the original Throwable is thrown without
     * wrapping. The return type lets callers write throw rethrow(e).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * There is no initializer here, so the value assigned by initTable during the static block is
     * not reset.
     */
    private static byte[] tableBytes;
}
