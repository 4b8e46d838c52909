/*
 * Adapts a registration call into an RxJava Action: the constructor captures a handler, a
 * ProfileId, a String array and an error callback, and run passes them to
 * AuthRequestHandler3.registerWith. A static initializer prepares shared static state (two byte
 * arrays, a 1897-entry char table, a long key and counters) before any instance exists. decodeInto
 * reads a slice of that char table and maps each char through methods looked up in
 * ReflectionCache. It stores the resulting String in results[0] and rethrows any failure
 * unchecked, unwrapping reflective wrappers first.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;

import androidx.datastore.preferences.protobuf.M_2;

import callback.EntityErrorCallback;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

/**
 * Implementing Action lets this object be handed to RxJava code that expects a no-argument
 * callback which may throw.
 */
public class EnvironmentChecker implements Action {
    private static byte[] encodedDataA = null;
    private static final int keyA = 0;
    private static byte[] dataBytes = null;
    private static final int dataOffset = 0;
    private static int rotation;
    private static int rotationIndex;
    private static int offsetA;
    private static int offsetB;
    /**
     * Shared table read by decodeInto at offset + index, so callers must keep offset + length
     * within its 1897 entries.
     */
    private static char[] decodedChars;
    private static long longKey;
    static {
        // initDataBytes runs before decodeInto can read dataBytes.length, so that read never sees
        // null.
        initDataBytes();
        rotation = 0;
        rotationIndex = 1;
        initEncodedData();
        offsetA = 0;
        offsetB = 1;
        // Fill the character table from the encoded string.
        char[] cs = new char[1897];
        M_2.r("",
                "ISO-8859-1", cs, 0, 1897);
        decodedChars = cs;
        longKey = 6728338964602389144L;
    }

    /**
     * All four fields are final and set once in the constructor, and run only forwards them.
     */
    private final AuthRequestHandler3 owner;
    private final ProfileId entity;
    private final String[] names;
    private final EntityErrorCallback listener;

    public EnvironmentChecker(AuthRequestHandler3 owner, ProfileId entity, String[] names, EntityErrorCallback listener) {
        this.owner = owner;
        this.entity = entity;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public void run() {
        // No work happens here; whatever registerWith throws propagates to the RxJava caller.
        AuthRequestHandler3.registerWith(owner, entity, names, listener);
    }

    /**
     * Public, so a later call replaces dataBytes; with the empty array its length feeds 0 into the
     * byte arguments used in decodeInto.
     */
    public static void initDataBytes() {
        dataBytes = new byte[]{};
    }

    public static void initEncodedData() {
        encodedDataA = new byte[]{};
    }

    // The name table is hidden and not part of this build, so the decoder throws, naming the entry
    // it was asked for.
    private static String decodeStringB(byte first, byte second, byte third) {
        throw new IllegalStateException("EnvironmentChecker.decodeStringB: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause, and the return type lets callers write throw rethrow(x) so the compiler sees the
     * method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes length chars of decodedChars starting at offset through reflectively resolved helpers.
    private static void decodeInto(char key, int offset, int length, Object[] results) {
        try {
            // The shown code only resets count to 0; otherwise it passes count to the reflectively
            // found method with the same Counter as both arguments, so that call is what moves
            // both loops forward.
            Counter counter = new Counter();
            long[] resolvedIds = new long[length];
            counter.count = 0;
            Throwable failure;
            while (true) {
                int index = counter.count;
                if (index >= length) {
                    char[] outputChars = new char[length];
                    counter.count = 0;
                    while (true) {
                        int newResult = counter.count;
                        if (newResult >= length) {
                            String decoded = new String(outputChars);
                            results[0] = decoded;
                            return;
                        }
                        // With rotation at its initial 0, nextRotation is 11 and 11 % 2 is 1, so
                        // control goes on to the copy below.
                        int nextRotation = rotation + 11;
                        rotationIndex = nextRotation % 128;
                        if (nextRotation % 2 == 0) {
                            outputChars[newResult] = (char) resolvedIds[newResult];
                            try {
                                Object[] args = new Object[]{counter, counter};
                                Method incrementMethod = (Method) ReflectionCache.find(1686636647);
                                if (incrementMethod == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0) + 2812;
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    int second = 47 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
                                    long nanosAgain = SystemClock.elapsedRealtimeNanos();
                                    char third = (char) ((nanosAgain < 0L ? -1 : (nanosAgain == 0L ? 0 : 1)) - 1);
                                    incrementMethod = (Method) ReflectionCache.resolve(
                                            first,
                                            second,
                                            third,
                                            1239113194,
                                            false,
                                            decodeStringB((byte) 0, (byte) 0, (byte) (0 - 0)),
                                            new Class[]{Object.class, Object.class}
                                    );
                                }
                                incrementMethod.invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        // The char cast keeps only the low 16 bits, e.g. 0x10041 becomes 0x0041,
                        // 'A'.
                        outputChars[newResult] = (char) resolvedIds[newResult];
                        try {
                            Object[] args = new Object[]{counter, counter};
                            // resolve is reached only when find returns null. Its arguments,
                            // including the decodeStringB call, are evaluated first, so an
                            // exception there lands in the same catch as a failed invoke.
                            Method incrementMethod = (Method) ReflectionCache.find(1686636647);
                            if (incrementMethod == null) {
                                incrementMethod = (Method) ReflectionCache.resolve(
                                        2811 - Color.green(0),
                                        46 + TextUtils.getOffsetAfter("", 0),
                                        (char) (android.os.Process.myPid() >> 22),
                                        1239113194,
                                        false,
                                        decodeStringB((byte) 0, (byte) 0, (byte) (0 - 0)),
                                        new Class[]{Object.class, Object.class}
                                );
                            }
                            incrementMethod.invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only after an increment call failed and set failure, because the
                    // inner loop otherwise leaves by return.
                    break;
                }
                rotationIndex = (rotation + 103) % 128;
                // An offset or length past the table throws ArrayIndexOutOfBoundsException outside
                // the inner catches, so it goes straight to the outer handler.
                char paddedCode = decodedChars[offset + index];
                Object[] args;
                Method paddedCodeMethod;
                try {
                    // The char is widened to int and boxed, which matches the int.class parameter
                    // used when the method is resolved.
                    Object paddedCodeObject = (int) paddedCode;
                    args = new Object[]{paddedCodeObject};
                    paddedCodeMethod = (Method) ReflectionCache.find(-387986345);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Long resolvedId;
                try {
                    if (paddedCodeMethod == null) {
                        int first = 969 + TextUtils.getCapsMode("", 0, 0);
                        int second = 47 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        char third = (char) ((nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) - 1);
                        // With dataBytes empty, lengthByte is 0 and the third byte passed on is
                        // -4.
                        byte lengthByte = (byte) dataBytes.length;
                        paddedCodeMethod = (Method) ReflectionCache.resolve(
                                first,
                                second,
                                third,
                                -980641318,
                                false,
                                decodeStringB((byte) 0, lengthByte, (byte) (lengthByte - 4)),
                                new Class[]{int.class}
                        );
                    }
                    // A null receiver means a static method is invoked. A null result makes the
                    // longValue call throw NullPointerException, which the catch below records as
                    // failure.
                    resolvedId = (Long) paddedCodeMethod.invoke(null, args);
                    resolvedId.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long indexLong = index;
                long keyLong = longKey;
                Long combined;
                try {
                    Object keyObject = (int) key;
                    // index and longKey are boxed as Long and key widened to int, matching the
                    // three Long.TYPE parameters and the int parameter.
                    args = new Object[]{resolvedId, indexLong, keyLong, keyObject};
                    Method keyMethod = (Method) ReflectionCache.find(-1017937084);
                    if (keyMethod == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        keyMethod = (Method) ReflectionCache.resolve(
                                1569 + (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)),
                                56 + View.MeasureSpec.getSize(0),
                                (char) (13697 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                -301934903,
                                false,
                                decodeStringB((byte) 0, (byte) (3 + 0), (byte) (0 + 0)),
                                new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, int.class}
                        );
                    }
                    combined = (Long) keyMethod.invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Unboxing happens outside the try, so a null combined value throws
                // NullPointerException directly to the outer handler.
                resolvedIds[index] = combined;
                try {
                    args = new Object[]{counter, counter};
                    Method incrementMethod = (Method) ReflectionCache.find(1686636647);
                    if (incrementMethod == null) {
                        incrementMethod = (Method) ReflectionCache.resolve(
                                2811 + (ViewConfiguration.getPressedStateDuration() >> 16),
                                45 - ((byte) KeyEvent.getModifierMetaStateMask()),
                                (char) KeyEvent.normalizeMetaState(0),
                                1239113194,
                                false,
                                decodeStringB((byte) 0, (byte) 0, (byte) (0 - 0)),
                                new Class[]{Object.class, Object.class}
                        );
                    }
                    incrementMethod.invoke(null, args);
                    // After a successful increment the loop restarts with the advanced count; the
                    // break below runs only when that call failed.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown as the real error. Failures with no cause, such as an
            // IllegalStateException from decodeStringB, are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves through rethrow, which throws before the
            // throw keyword itself could run.
            throw rethrow(undeclared);
        }
    }
}
