/*
 * Starts a web single-sign-on request for the signed-in profile and reports the outcome to an
 * AppToWebSsoCallback. authenticate reads the profile and credentials from the ProfileStore. When
 * both are present, it passes the repository, the string argument and the credentials to
 * ResourceRepository.dispatch, chains k on the returned D_2, and subscribes success and error
 * consumers that report to the callback; the error consumer also holds this handler. When either
 * is missing, the callback gets a USER_NOT_AUTHENTICATED error whose message text fillChars
 * builds. indexA and indexB are a static parity counter shared by authenticate and getHandler.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.a_2;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import A4.b_2;


import r4.D_2;

import callback.AppToWebSsoCallback;

public final class UrlHandler {

    /**
     * counterA and counterB only update each other inside fillChars, as counterB = counterA + 67
     * and counterA = counterB + 21, each taken mod 128.
     */
    private static int counterA;
    private static int counterB;
    private static char[] charTable;
    private static long timeSeed;

    private static int stringOffset;

    private static byte[] stringTable;

    private static int indexA;
    private static int indexB;

    private final SsoErrorMapper handler;
    private final ProfileStore sessionStore;

    private final ResourceRepository client;

    public UrlHandler(ProfileStore store, ResourceRepository client, SsoErrorMapper handler) {
        sessionStore = store;
        this.client = client;
        this.handler = handler;
    }

    @SuppressLint("CheckResult")
    public final void authenticate(String str, final AppToWebSsoCallback webSsoCallback) {
        ProfileId userProfile = sessionStore.getUserProfile();
        Utf8ByteString accessToken = sessionStore.getCredentials();
        if (userProfile != null) {
            // indexB becomes (indexA + 69) % 128, and an even sum throws. From the initial indexA
            // of 0 the sum is 69, so execution continues.
            int i = indexA + 69;
            indexB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            if (accessToken != null) {
                Object[] args = {client, str, accessToken};
                // The integer arguments come from four runtime readings and two constants whose
                // sum is 3. The returned object is cast to D_2 before k and o are chained on it.
                int maxMemory = ErrorConsumer10.readMaxMemory();
                int threadId = CallableTask10.currentThreadId();
                int cpuReading = ResultObserver.nextCpuReading();
                ((D_2) ResourceRepository.dispatch(SuccessRunnable4.nextThreadCount(), threadId, args, 1331260906, maxMemory, -1331260903, cpuReading))
                        .k(q4.b_2.a())
                        .o(new b_2(new WebSsoSuccessConsumer<>(webSsoCallback), new SsoErrorConsumer<>(webSsoCallback, UrlHandler.this), 3));
                // Continuing from indexB 69, j is 158, so indexA becomes 30. The even j lets the
                // method return normally.
                int j = indexB + 89;
                indexA = j % 128;
                if (j % 2 != 0) {
                    throw null;
                }
                return;
            }
        }
        // Reached when either the profile or the credentials are null; the credentials are checked
        // only after a non-null profile.
        SsoErrorBuilder errorBuilder = new SsoErrorBuilder(a_2.USER_NOT_AUTHENTICATED);
        // c, i and length become fillChars' key, start offset into charTable and character count.
        // The resulting string is interned and used as the error message.
        char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int i = 1 + MotionEvent.axisFromString("");
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 164;
        Object[] objArr = new Object[1];
        fillChars(c, i, length, objArr);
        webSsoCallback.onError(errorBuilder.withMessage(((String) objArr[0]).intern()).createSignOnError());
    }

    /**
     * Static accessor for the private handler field. Tracing from indexA 30: i is 93, so indexB is
     * 93 and the odd value passes. next becomes 148, so indexA is 20 and the even value skips the
     * division. An odd sum at that point ends in an ArithmeticException.
     */
    public static final SsoErrorMapper getHandler(UrlHandler urlHandler) {
        int i = indexA + 63;
        int next = i % 128;
        indexB = next;
        int i2 = i % 2;
        SsoErrorMapper sSOHandler = urlHandler.handler;
        if (i2 == 0) {
            throw null;
        }
        next += 55;
        indexA = next % 128;
        if (next % 2 != 0) {
            int unused = 59 / 0;
        }
        return sSOHandler;
    }

    // Decodes the characters from charTable through reflectively resolved helpers.
    private static void fillChars(char c, int i, int i2, Object[] out) {
        try {
            // Both passes are driven by cursor.count, which the loops only reset to 0. Ending each
            // pass therefore depends on the reflective advance call moving it forward.
            ByteCursor cursor = new ByteCursor();
            long[] jArr = new long[i2];
            cursor.count = 0;
            Throwable failure;
            while (true) {
                int index = cursor.count;
                if (index >= i2) {
                    // After the first pass fills jArr, the second narrows each long to a char and
                    // stores the resulting String in out[0].
                    char[] cArr = new char[i2];
                    cursor.count = 0;
                    while (true) {
                        int charIndex = cursor.count;
                        if (charIndex >= i2) {
                            out[0] = new String(cArr);
                            return;
                        }
                        counterA = (counterB + 21) % 128;
                        cArr[charIndex] = (char) (int) jArr[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            // When ReflectionCache.lookup returns null for the key, the method is
                            // resolved by id, size and char key values computed from framework
                            // calls, plus a name from decodeString.
                            Object advance = ReflectionCache.lookup(1686636647);
                            if (advance == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                int id = 2811 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int size = 47 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char key = (char) View.getDefaultSize(0, 0);
                                byte zero = (byte) 0;
                                advance = ReflectionCache.resolve(id, size, key, 1239113194, false, decodeString(zero, zero, zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                counterB = (counterA + 67) % 128;
                char source = charTable[i + index];
                Object[] readArgs;
                Object read;
                try {
                    readArgs = new Object[]{(int) source};
                    read = ReflectionCache.lookup(-387986345);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long l;
                try {
                    if (read == null) {
                        int id = View.resolveSizeAndState(0, 0, 0) + 969;
                        int size = 46 - android.os.Process.getGidForName("");
                        char key = (char) TextUtils.indexOf("", "");
                        byte zero = (byte) 0;
                        read = ReflectionCache.resolve(id, size, key, -980641318, false, decodeString(zero, zero, (byte) stringTable.length),
                                new Class[]{intType});
                    }
                    // The first reflective method maps each charTable char to a Long. The second
                    // combines it with the position, timeSeed and c, and the result lands in jArr
                    // at the same index.
                    l = (Long) ((Method) read).invoke(null, readArgs);
                    l.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long position = index;
                long seed = timeSeed;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) c;
                    decodeArgs[2] = seed;
                    decodeArgs[1] = position;
                    decodeArgs[0] = l;
                    Object decode = ReflectionCache.lookup(-1017937084);
                    if (decode == null) {
                        int id = ExpandableListView.getPackedPositionType(0L) + 1570;
                        int size = Color.red(0) + 56;
                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 13697);
                        byte zero = (byte) 0;
                        String name = decodeString(zero, zero, (byte) (zero + 3));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        decode = ReflectionCache.resolve(id, size, key, -301934903, false, name, types);
                    }
                    decoded = (Long) ((Method) decode).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                jArr[index] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = ReflectionCache.lookup(1686636647);
                    if (advance == null) {
                        int id = TextUtils.lastIndexOf("", '0') + 2812;
                        int size = (ViewConfiguration.getLongPressTimeout() >> 16) + 46;
                        char key = (char) Color.blue(0);
                        byte zero = (byte) 0;
                        advance = ReflectionCache.resolve(id, size, key, 1239113194, false, decodeString(zero, zero, zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Any throwable in either pass leaves the loop. Its cause is rethrown if present,
            // which unwraps an exception raised inside Method.invoke; otherwise the throwable
            // itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds off2 * 4 + 1 bytes. The first byte is off3 + 97, and each later byte adds the next
     * stringTable entry, read from index off * 4 + 4. With off2 = 0, only one byte is built and
     * stringTable is not read. String(bytes, 0) puts a zero high byte on each char.
     */
    private static String decodeString(int off, byte off2, short off3) {
        int i = off3 + 97;
        int i2 = off2 * 4;
        int i3 = off * 4 + 4;
        byte[] bArr = new byte[(i2 + 1)];
        int i4 = 0;

        if (stringTable == null) {
            i3++;
            i += i2;
        }
        while (true) {
            bArr[i4] = (byte) i;
            if (i4 != i2) {
                i4++;
                i += stringTable[i3];
                i3++;
            } else {
                return new String(bArr, 0);
            }
        }
    }

    /**
     * Runs first in the static initializer, so stringTable is non-null before fillChars can call
     * decodeString.
     */
    public static void init$0() {
        stringTable = new byte[]{};
        stringOffset = 138;
    }

    static {
        // Starts the counter pairs at 0 and 1; the parity traces in authenticate and getHandler
        // begin from indexA 0.
        init$0();
        counterA = 0;
        counterB = 1;
        indexA = 0;
        indexB = 1;
        charTable = new char[]{};
        timeSeed = 3027485335022023062L;
    }


    /**
     * The cast to T is unchecked and erased, so the throwable leaves as is even when checked. The
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
