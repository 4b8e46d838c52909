/*
 * Handles a general failure from a reactive stream. accept casts the error to Throwable and calls
 * reportGeneralError, which finishes the delegate and builds a GENERAL_ERROR SystemErrorHandler
 * whose message comes from decodeString and whose cause is the throwable. It then passes that
 * error to the handler. decodeString assembles its text character by character from the static
 * shortTable or byteTable, using helper methods fetched through ReflectionCache and invoked
 * reflectively. Those helpers are located with a name that buildString builds from codeTable, so
 * initKeys must have run first, and the static initializer runs it. All key and table fields are
 * static and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.pin.auth.AuthRepository;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Consumer;
import v3.ResponseSink;

final class GeneralErrorConsumer<T> implements Consumer {
    private ResponseSink delegate;
    private AuthFlow2.Callback2 handler;
    /**
     * decodeString reads these tables backwards from textSpan.startIndex; shortTable is read only
     * when byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    // Counters that only steer the obfuscated control flow.
    private static int decodeParity;
    private static int flowState;
    private static int decodeStep;
    private static int indexKey;
    private static int charKey;
    private static int lengthKey;
    private static int flowSeed = 0;
    private static int codeOffset;
    private static byte[] codeTable;

    static {
        codeOffset = 0;
        // initKeys runs here and sets codeOffset to 3, replacing the 0 assigned just above; every
        // buildString call derives its byte argument as codeOffset - 3.
        initKeys();
        decodeParity = 0;
        decodeStep = 1;
        flowSeed = 0;
        flowState = 1;
        // indexKey, lengthKey and charKey are passed to the reflective helpers and mixed into
        // table indices and the character count.
        indexKey = 281051339;
        lengthKey = -79988731;
        charKey = 325365303;
        byteTable = new byte[]{};
    }

    public GeneralErrorConsumer(ResponseSink sink, AuthFlow2.Callback2 callback) {
        delegate = sink;
        handler = callback;
    }

    @Override
    public void accept(Object o) {
        // A non-Throwable value fails at the cast with ClassCastException before anything is
        // reported.
        flowState = (flowSeed + 109) % 128;
        int i = flowState % 2;
        reportGeneralError((Throwable) o);
        if (i == 0) {
            int i2 = 6 / 0;
        }
    }

    /**
     * Finishes the delegate before notifying, so the sink is already finished when handler.onError
     * runs; delegate must be an AuthRepository, or the cast fails before any error is built.
     */
    public final void reportGeneralError(Throwable throwable) {
        ((AuthRepository) delegate).finish();
        ErrorBuilder2 errorBuilder = new ErrorBuilder2(ErrorListener.GENERAL_ERROR);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The ternaries on clock readings compute their sign (-1, 0 or 1); those and the other
        // platform calls feed the five decodeString arguments.
        int i = (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 396372473;
        int i2 = 335808324 - (byte) KeyEvent.getModifierMetaStateMask();
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) - 112);
        int i3 = TextUtils.indexOf("", "", 0) - 118;
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) - 1);
        // decodeString returns void, so its result comes back through this one-element array.
        Object[] objArr = new Object[1];
        decodeString(i, i2, b, i3, s, objArr);
        SystemErrorHandler error = errorBuilder
                .withMessage(((String) objArr[0]).intern())
                .withCause(throwable)
                .build();
        handler.onError(error);
        flowState = (flowSeed + 105) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decodeString(int i, int i2, byte b, int i3, short s, Object[] objArr) {
        // Works in three stages. A reflective helper turns i3 and lengthKey into the character
        // count i4, and a result of -1 selects a fallback that reads the count from a table
        // instead. A second helper then seeds the first character into textSpan and sb, and the
        // loop derives each later character from the one before it. If the count ends up zero or
        // negative, sb stays empty and an empty string is stored.
        try {
            TextSpan textSpan = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int i6 = lengthKey;
            int i4;
            try {
                // When lookup returns null, store is called and its result is used as the Method;
                // the same id 661043776 is used again below for the index helper.
                Object obj = ReflectionCache.lookup(661043776);
                if (obj == null) {
                    int i7 = Color.rgb(0, 0, 0) + 16778232;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i8 = 48 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
                    char c = (char) (TextUtils.getCapsMode("", 0, 0) + 21516);
                    byte b2 = (byte) (codeOffset - 3);
                    obj = ReflectionCache.store(i7, i8, c, 171306957, false, buildString(b2, b2, (byte) (b2 + 1)), new Class[]{int.class, int.class});
                }
                i4 = (Integer) ((Method) obj).invoke(null, i3, i6);
            } catch (Throwable th) {
                // Method.invoke wraps the helper's exceptions, so the underlying cause is rethrown
                // when there is one, otherwise the throwable itself.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            boolean z;
            // A count of -1 selects the table-based fallback; z records that choice and later adds
            // 1 to the start index.
            if (i4 == -1) {
                decodeStep = (decodeParity + 69) % 128;
                z = true;
            } else {
                z = false;
            }
            if (z) {
                int i5 = decodeParity + 49;
                decodeStep = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                byte[] bArr = byteTable;
                if (bArr != null) {
                    // Builds a new array by passing each byteTable byte through the one-argument
                    // helper; the static table itself is not modified.
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    int i7 = 0;
                    while (i7 < length) {
                        int i8 = decodeStep + 55;
                        decodeParity = i8 % 128;
                        if (i8 % 2 != 0) {
                            byte b3 = bArr[i7];
                            byte b4;
                            try {
                                Object obj2 = ReflectionCache.lookup(-31433308);
                                if (obj2 == null) {
                                    obj2 = ReflectionCache.store(48 - View.MeasureSpec.getMode(0),
                                            48 - TextUtils.getCapsMode("", 0, 0),
                                            (char) TextUtils.getTrimmedLength(""), -747435991, false, "",
                                            new Class[]{int.class});
                                }
                                b4 = (Byte) ((Method) obj2).invoke(null, (int) b3);
                            } catch (Throwable th2) {
                                Throwable cause2 = th2.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw th2;
                            }
                            bArr2[i7] = b4;
                            continue;
                        }
                        byte b3 = bArr[i7];
                        byte b4;
                        try {
                            Object obj2 = ReflectionCache.lookup(-31433308);
                            if (obj2 == null) {
                                int i9 = (android.os.Process.myPid() >> 22) + 48;
                                int i10 = 48 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                obj2 = ReflectionCache.store(i9, i10,
                                        (char) (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)),
                                        -747435991, false, "", new Class[]{int.class});
                            }
                            b4 = (Byte) ((Method) obj2).invoke(null, (int) b3);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                        bArr2[i7] = b4;
                        i7++;
                    }
                    bArr = bArr2;
                }
                // With a byte table, the count is the entry at an index that the helper produces
                // from i2 and indexKey, adjusted by lengthKey; without one, it is read from
                // shortTable at i2 offset by indexKey.
                if (bArr != null) {
                    byte[] bArr3 = byteTable;
                    int i8 = indexKey;
                    int i9;
                    try {
                        Object obj3 = ReflectionCache.lookup(661043776);
                        if (obj3 == null) {
                            int i10 = 1016 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int i11 = KeyEvent.normalizeMetaState(0) + 47;
                            char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 21516);
                            byte b2 = (byte) (codeOffset - 3);
                            obj3 = ReflectionCache.store(i10, i11, c, 171306957, false, buildString(b2, b2, (byte) (b2 + 1)), new Class[]{int.class, int.class});
                        }
                        i9 = (Integer) ((Method) obj3).invoke(null, i2, i8);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                    i4 = (byte) ((byte) (int) (bArr3[i9] ^ 0x905a6b8fb3b7870L) + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
                } else {
                    i4 = (short) ((short) (int) (shortTable[i2 + (int) (indexKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L) + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
                }
            }
            if (i4 > 0) {
                int step = decodeStep;
                int i12 = step + 25;
                decodeParity = i12 % 128;
                int start;
                int extra;
                if (i12 % 2 != 0) {
                    start = i2 / i4 % 5 << (int) (indexKey / 650109034644076656L);
                    if (!z) {
                        extra = 0;
                    } else {
                        step += 45;
                        decodeParity = step % 128;
                        extra = 1;
                    }
                } else {
                    start = i2 + i4 - 2 + (int) (indexKey ^ 0x905a6b8fb3b7870L);
                    if (!z) {
                        extra = 0;
                    } else {
                        step += 45;
                        decodeParity = step % 128;
                        extra = 1;
                    }
                }
                textSpan.startIndex = start + extra;
                int i13 = charKey;
                Object obj4;
                try {
                    Object obj5 = ReflectionCache.lookup(1781109632);
                    if (obj5 == null) {
                        int i14 = 1109 - ImageFormat.getBitsPerPixel(0);
                        int i15 = (ViewConfiguration.getScrollBarSize() >> 8) + 47;
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte b2 = (byte) (codeOffset - 3);
                        obj5 = ReflectionCache.store(i14, i15, c, 1199228429, false, buildString(b2, b2, b2), new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    // The helper receives textSpan, i, charKey and sb and returns the builder;
                    // after it returns, textSpan.endChar holds the first character, which is
                    // appended to that builder.
                    obj4 = ((Method) obj5).invoke(null, textSpan, i, i13, sb);
                } catch (Throwable th5) {
                    Throwable cause5 = th5.getCause();
                    if (cause5 != null) {
                        throw cause5;
                    }
                    throw th5;
                }
                ((StringBuilder) obj4).append(textSpan.endChar);
                // startChar carries the previous character, because each later character is
                // computed relative to it.
                textSpan.startChar = textSpan.endChar;
                byte[] bArr4 = byteTable;
                // Makes a masked copy of byteTable; only whether the copy is null is used
                // afterwards, to choose between byteTable and shortTable in the loop.
                if (bArr4 != null) {
                    int i16 = decodeStep + 63;
                    int i17 = i16 % 128;
                    decodeParity = i17;
                    int length;
                    byte[] bArr5;
                    if (i16 % 2 != 0) {
                        length = bArr4.length;
                        bArr5 = new byte[length];
                    } else {
                        length = bArr4.length;
                        bArr5 = new byte[length];
                    }
                    i17 += 55;
                    decodeStep = i17 % 128;
                    for (int i18 = 0; i18 < length; i18++) {
                        decodeParity = (decodeStep + 43) % 128;
                        bArr5[i18] = (byte) (int) (bArr4[i18] ^ 0x905a6b8fb3b7870L);
                    }
                    bArr4 = bArr5;
                }
                int useShorts = bArr4 != null ? 0 : 1;
                // endIndex counts the characters already emitted, starting at 1 for the seeded
                // one, so the loop adds i4 - 1 more; for i4 = 3 it runs with endIndex 1 and 2,
                // giving three characters.
                textSpan.endIndex = 1;
                while (textSpan.endIndex < i4) {
                    int i19 = (decodeStep + 3) % 128;
                    decodeParity = i19;
                    if (useShorts == 0) {
                        i19 += 17;
                        decodeStep = i19 % 128;
                        int i20;
                        if (i19 % 2 == 0) {
                            byte[] bArr6 = byteTable;
                            int i21 = textSpan.startIndex;
                            textSpan.startIndex = i21 >> 1;
                            byte b5 = (byte) (int) (bArr6[i21] & 0x905a6b8fb3b7870L);
                            i20 = textSpan.startChar % ((byte) (b5 >> s) ^ b);
                        } else {
                            // Reads the current entry and then moves startIndex one step back, so
                            // the table is consumed downwards; the new character is the previous
                            // one plus the entry combined with s and b.
                            byte b5 = (byte) (int) (byteTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            i20 = textSpan.startChar + ((byte) (b5 + s) ^ b);
                        }
                        textSpan.endChar = (char) i20;
                    } else {
                        // The same step, reading shortTable when no byte table exists.
                        short s2 = (short) (int) (shortTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                        textSpan.endChar = (char) (textSpan.startChar + ((short) (s2 + s) ^ b));
                    }
                    sb.append(textSpan.endChar);
                    textSpan.startChar = textSpan.endChar;
                    textSpan.endIndex++;
                }
            }
            // The builder is converted only after all characters are appended; an exception along
            // the way leaves objArr[0] unset.
            objArr[0] = sb.toString();
        } catch (Throwable th6) {
            // rethrow lets checked throwables from the reflective calls leave this method without
            // a throws clause.
            throw rethrow(th6);
        }
    }

    // Builds the lookup string passed to ReflectionCache.store from codeTable.
    private static String buildString(int i, byte b, short s) {
        // Produces i * 4 + 1 characters. The first comes from a starting value derived from s, and
        // also from b when codeTable is null; each later one is the previous value plus the next
        // codeTable entry, read from index 4 - b * 2. For example, i = 1 and b = 0 gives five
        // characters using codeTable indices 4 to 7. With i = 0 the loop returns after the first
        // character and codeTable is not read. new String(bytes, 0) turns each byte into a char
        // with a zero high byte.
        byte[] bArr = codeTable;
        int i2 = i * 4;
        int i3 = (s * 2) + 118;
        int i4 = 4 - b * 2;
        byte[] bArr2 = new byte[i2 + 1];
        int i5;
        if (bArr == null) {
            i5 = 0;
            int i6 = i4;
            i6++;
            i3 = i4 + i3;
            i4 = i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i3;
            if (i5 == i2) {
                return new String(bArr2, 0);
            }
            i5++;
            byte b2 = bArr[i4];
            i4++;
            i3 += b2;
        }
    }

    /**
     * Called from the static initializer before any decoding; it sets codeTable and the codeOffset
     * on which the buildString arguments are based.
     */
    public static void initKeys() {
        codeTable = new byte[]{};
        codeOffset = 3;
    }

    /**
     * The generic cast lets a checked Throwable be thrown from a method that declares none; the
     * RuntimeException return type is never produced, and callers write throw rethrow(t) to
     * satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
