/*
 * Intercepts OkHttp requests and routes each one to one of three delegate interceptors, recovering
 * from specific delegate failures by refreshing session data and starting over. intercept is the
 * entry point: when configProvider reports disabled it goes to retryAfterReauth, otherwise a
 * StoredValue.dispatch check on fallbackProvider picks proceedWithFallback or
 * handleRequestFailure. Each recovery path blocks on a Completable and then calls intercept again,
 * so one request can pass through the routing several times. The static flowState and flowStep
 * counters are advanced in turn by the flow methods, each new value being the other counter plus a
 * constant, modulo 128. decodeString and decodeMethodName build text from static tables through
 * reflectively resolved helpers.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Completable;
import r4.b_2;

public final class AuthInterceptor implements Interceptor {
    /**
     * Byte table read by decodeMethodName; filled by initNameBytes during static initialization.
     */
    private static byte[] nameBytes = null;
    /**
     * Set to 0 in the static block and then overwritten by initNameBytes, so its value after class
     * loading is 246; decodeString masks it with 0xb, giving 2.
     */
    private static int decodeSeed;
    /**
     * decodeState and decodeStep are advanced by decodeString as the other counter plus a
     * constant, modulo 128, so both stay within 0 to 127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Each flow method sets one of these counters from the other plus a constant, modulo 128; the
     * parity of the sum before the modulo picks a branch in several methods.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Translation table that decodeString remaps character by character before indexing into it.
     */
    private static char[] weekdayNamer;
    /**
     * Passed to a reflectively resolved helper whose integer result is subtracted from every
     * decoded character.
     */
    private static int nthPrimeCounter;
    /**
     * Together with planetDistinctor, selects which of the three loops in decodeString runs; with
     * both set to true as in the static block, the planetDistinctor loop runs.
     */
    private static boolean planetDistinctorAlpha;
    private static boolean planetDistinctor;

    /**
     * Delegate used when configProvider reports disabled; a BlockedResponseException from it
     * triggers refreshSecondarySession and a restart.
     */
    private final BlockingResponseInterceptor sessionStore;
    /**
     * Delegate used when the fallback dispatch returns true; a RetryException from it triggers
     * another dispatch and a restart.
     */
    private final ResponseInterceptor tokenRefresher;
    /**
     * Supplies an optional completion step that has to finish before the request is routed again.
     */
    private final CachedResponseInterceptor requestFactory;
    /**
     * Passed as the single array element to StoredValue.dispatch, both in the routing check and in
     * retry handling.
     */
    private final StoredValue fallbackProvider;
    /**
     * Source of the enabled flag and of the loadLocal and loadRemote refresh steps.
     */
    private final SessionManager2 configProvider;

    static {
        decodeSeed = 0;
        initNameBytes();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        weekdayNamer = new char[]{};
        nthPrimeCounter = -80595218;
        planetDistinctorAlpha = true;
        planetDistinctor = true;
    }

    /**
     * Stores the five collaborators as given, with no null checks.
     */
    public AuthInterceptor(BlockingResponseInterceptor sessionStore,
            ResponseInterceptor tokenRefresher,
            CachedResponseInterceptor requestFactory,
            StoredValue fallbackProvider,
            SessionManager2 configProvider) {
        this.sessionStore = sessionStore;
        this.tokenRefresher = tokenRefresher;
        this.requestFactory = requestFactory;
        this.fallbackProvider = fallbackProvider;
        this.configProvider = configProvider;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(String arg, String arg2, int[] arg3, int arg4, Object[] arg5) {
        try {
            byte[] decodedKeyBytes = null;
            // arg2, when given, becomes ISO-8859-1 bytes, one byte per character, which the
            // planetDistinctor loop reads as table indexes.
            if (arg2 != null) {
                decodeStep = (decodeState + 71) % 128;
                decodedKeyBytes = arg2.getBytes("ISO-8859-1");
            }

            char[] inputKeyChars = null;
            // arg supplies the character input of the last loop.
            if (arg != null) {
                inputKeyChars = arg.toCharArray();
            }

            // The cursor carries the loop position and length shared between the loops and the
            // reflective helper that receives it.
            DecodeCursor worker = new DecodeCursor();
            char[] translationTable = weekdayNamer;
            Class<Integer> intType = int.class;
            Throwable failure;
            // A failed reflective call breaks out of this labeled block to the unwrapping code
            // after it; normal completion returns from inside with the result in arg5[0].
            decode: {
                if (translationTable != null) {
                    int length = translationTable.length;
                    char[] fixedTable = new char[length];
                    decodeState = (decodeStep + 59) % 128;
                    // Builds a remapped copy, leaving the static weekdayNamer array itself
                    // unchanged.
                    for (int i = 0; i < length; i++) {
                        char currentChar = translationTable[i];
                        char mappedChar;
                        try {
                            Object[] callChar = new Object[]{(int) currentChar};
                            // The helper Method is looked up by a numeric id first and resolved
                            // only when that lookup yields null.
                            Object reifiedChar = ReflectionCache.getCached(-1999282790);
                            if (reifiedChar == null) {
                                // The resolve arguments come from platform calls with fixed
                                // inputs; for example makeMeasureSpec(0, 0) is 0, giving methodNo
                                // 47, and Color.argb(0, 0, 0, 0) is 0.
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classNo = 875 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int methodNo = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
                                char fieldNo = (char) Color.argb(0, 0, 0, 0);
                                byte zero = (byte) 0;
                                reifiedChar = ReflectionCache.resolve(classNo, methodNo, fieldNo, -1517942761, false,
                                        decodeMethodName((byte) 55, zero, (byte) zero), new Class[]{intType});
                            }
                            // Invoked statically with the character as an int; the result is
                            // unboxed as a Character.
                            mappedChar = (Character) ((Method) reifiedChar).invoke(null, callChar);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        fixedTable[i] = mappedChar;
                    }
                    translationTable = fixedTable;
                }

                // step is computed once and subtracted from every output character in the loops
                // below.
                int counter = nthPrimeCounter;
                int step;
                try {
                    Object[] callSeed = new Object[]{counter};
                    Object reifiedSeed = ReflectionCache.getCached(-1640205964);
                    if (reifiedSeed == null) {
                        int classNo = (ViewConfiguration.getTouchSlop() >> 8) + 525;
                        int methodNo = 47 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char fieldNo = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21846);
                        // With decodeSeed at 246 after static initialization, nameStart is 246 &
                        // 0xb = 2 and nameEnd is 0.
                        byte nameStart = (byte) (decodeSeed & 0xb);
                        byte nameEnd = (byte) (nameStart - 2);
                        reifiedSeed = ReflectionCache.resolve(classNo, methodNo, fieldNo, -1284561671, false,
                                decodeMethodName(nameStart, nameEnd, (byte) nameEnd), new Class[]{intType});
                    }
                    step = (Integer) ((Method) reifiedSeed).invoke(null, callSeed);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                if (planetDistinctor) {
                    // Output length equals the byte count of arg2; the cursor's length and
                    // loopCount drive the loop.
                    char[] outputChars = new char[worker.length = decodedKeyBytes.length];
                    worker.loopCount = 0;
                    while (true) {
                        int index = worker.loopCount;
                        int limit = worker.length;
                        if (index >= limit) {
                            arg5[0] = new String(outputChars);
                            return;
                        }
                        // Input is read back to front: with length 3, index 0 takes byte 2 and
                        // index 2 takes byte 0.
                        limit--;
                        // Each byte plus arg4 indexes the remapped table, and step is subtracted
                        // from the entry found there.
                        outputChars[index] = (char) (translationTable[decodedKeyBytes[limit - index] + arg4] - step);
                        // loopCount is not advanced in this loop body, so the loop moves on only
                        // through the reflective call that receives the cursor.
                        try {
                            Object[] callCursor = new Object[]{worker, worker};
                            Object reifiedCursor = ReflectionCache.getCached(-124839421);
                            if (reifiedCursor == null) {
                                int classNo = Drawable.resolveOpacity(0, 0) + 1347;
                                float minVolume = AudioTrack.getMinVolume();
                                int methodNo = 55 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char fieldNo = (char) TextUtils.getCapsMode("", 0, 0);
                                byte zero = (byte) 0;
                                byte nameEnd = (byte) zero;
                                reifiedCursor = ReflectionCache.resolve(classNo, methodNo, fieldNo, -706982002, false,
                                        decodeMethodName(zero, nameEnd, (byte) nameEnd), new Class[]{Object.class, Object.class});
                            }
                            ((Method) reifiedCursor).invoke(null, callCursor);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }

                // Reached only when planetDistinctor is false; if planetDistinctorAlpha is also
                // false, arg3 is the input and arg4 is subtracted instead of added.
                if (!planetDistinctorAlpha) {
                    char[] outputChars = new char[worker.length = arg3.length];
                    worker.loopCount = 0;
                    while (true) {
                        int index = worker.loopCount;
                        int limit = worker.length;
                        if (index >= limit) {
                            break;
                        }
                        decodeStep = (decodeState + 55) % 128;
                        limit--;
                        outputChars[index] = (char) (translationTable[arg3[limit - index] - arg4] - step);
                        // Unlike the other two loops, this one advances the cursor itself.
                        index++;
                        worker.loopCount = index;
                    }
                    arg5[0] = new String(outputChars);
                    return;
                }

                // Default loop over the characters of arg, reached when neither flag selects
                // another loop.
                char[] outputChars = new char[worker.length = inputKeyChars.length];
                worker.loopCount = 0;
                while (true) {
                    int index = worker.loopCount;
                    int limit = worker.length;
                    if (index >= limit) {
                        arg5[0] = new String(outputChars);
                        return;
                    }
                    // The parity of decodeState + 97 picks the output formula for each character,
                    // while decodeStep keeps that sum modulo 128.
                    int parity = decodeState + 97;
                    decodeStep = parity % 128;
                    if (parity % 2 == 0) {
                        outputChars[index] = (char) (translationTable[inputKeyChars[limit % 0 >> index] << arg4] / step);
                        try {
                            Object[] callCursor = new Object[]{worker, worker};
                            Object reifiedCursor = ReflectionCache.getCached(-124839421);
                            if (reifiedCursor == null) {
                                int classNo = TextUtils.lastIndexOf("", '0', 0) + 1348;
                                float length = PointF.length(0.0F, 0.0F);
                                int methodNo = 55 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char fieldNo = (char) ((keyTimeout < 0L ? -1
                                        : keyTimeout == 0L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                byte nameEnd = (byte) zero;
                                reifiedCursor = ReflectionCache.resolve(classNo, methodNo, fieldNo, -706982002, false,
                                        decodeMethodName(zero, nameEnd, (byte) nameEnd), new Class[]{Object.class, Object.class});
                            }
                            ((Method) reifiedCursor).invoke(null, callCursor);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    } else {
                        // Same back-to-front read as the byte loop, but arg4 is subtracted from
                        // the input character before indexing the table.
                        limit--;
                        outputChars[index] = (char) (translationTable[inputKeyChars[limit - index] - arg4] - step);
                        try {
                            Object[] callCursor = new Object[]{worker, worker};
                            Object reifiedCursor = ReflectionCache.getCached(-124839421);
                            if (reifiedCursor == null) {
                                int classNo = TextUtils.lastIndexOf("", '0', 0, 0) + 1348;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int methodNo = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54;
                                // Color.rgb(0, 0, 0) is 0xFF000000, so adding 16777216 gives 0.
                                char fieldNo = (char) (Color.rgb(0, 0, 0) + 16777216);
                                byte zero = (byte) 0;
                                byte nameEnd = (byte) zero;
                                reifiedCursor = ReflectionCache.resolve(classNo, methodNo, fieldNo, -706982002, false,
                                        decodeMethodName(zero, nameEnd, (byte) nameEnd), new Class[]{Object.class, Object.class});
                            }
                            ((Method) reifiedCursor).invoke(null, callCursor);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the underlying cause is thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs tokenRefresher first; on RetryException it dispatches on fallbackProvider and restarts
     * through intercept, so the retry repeats the enabled and fallback checks.
     */
    private final Response proceedWithFallback(Interceptor.Chain chain) {
        // Entered from a first intercept, flowStep is 45, so i is 164, flowState becomes 36 and
        // the even branch returns the delegate's response directly.
        int i = flowStep + 119;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            if (i1 == 0) {
                return tokenRefresher.intercept(chain);
            }
            Response response = tokenRefresher.intercept(chain);
            int i2 = 13 / 0;
            return response;
        } catch (ResponseInterceptor.RetryException e) {
            Object[] os = new Object[]{fallbackProvider};
            int nonce = TickSource.next();
            int tick = TickSource.next();
            // The dispatch runs before the restart; its return value is ignored here.
            StoredValue.dispatch(os, SaltSource.nextMaxThreads(), -1106026261, tick, TickSource.next(), 1106026261, nonce);
            return intercept(chain);
        }
    }

    /**
     * Runs sessionStore; on BlockedResponseException it blocks on the remote refresh and then
     * restarts through intercept.
     */
    private final Response retryAfterReauth(Interceptor.Chain chain) {
        // From a first intercept flowState is still 0, so i is 61, flowStep becomes 61 and the odd
        // value takes the branch that keeps the delegate's response.
        int i = flowState + 61;
        flowStep = i % 128;
        int i1 = i % 2;
        Response result;
        try {
            if (i1 != 0) {
                result = sessionStore.intercept(chain);
            } else {
                sessionStore.intercept(chain);
                throw null;
            }
        } catch (BlockingResponseInterceptor.BlockedResponseException e) {
            // The retry starts only after the remote load step has completed.
            refreshSecondarySession();
            result = intercept(chain);
        }
        int i2 = flowState + 113;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
        return result;
    }

    /**
     * Waits for requestFactory's optional step, then routes the chain again; a failure is sorted
     * by the cause of the thrown exception.
     */
    private final Response handleRequestFailure(Interceptor.Chain chain) {
        try {
            flowStep = (flowState + 73) % 128;
            try {
                Object[] reqFactory = new Object[]{requestFactory, chain};
                int classRefType = TickSource.get();
                int stepSeed = TickSource.next();
                b_2 retryStep = requestFactory.resolveResponse(chain);
                // A null step means there is nothing to wait for; otherwise blockingAwait blocks
                // the calling thread until the step completes or fails.
                if (retryStep != null) {
                    Completable.wrap(retryStep).blockingAwait();
                }
            } catch (Throwable cause) {
                // Only the cause is inspected, so an exception without a cause falls through to
                // the generic IOException below.
                Throwable rootCause = cause.getCause();
                // An invalid server key is handled by reloading the primary session and routing
                // the request again after the catch.
                if (!(rootCause instanceof EncryptedRequestHandler.InvalidServerKeyException)) {
                    // A signature mismatch ends the request with SdkIoException.
                    if (rootCause instanceof EncryptedRequestHandler.SignatureMismatchException) {
                        throw new SdkIoException();
                    }
                    // An I/O cause is rethrown unchanged, so OkHttp's callers see the original
                    // IOException.
                    if (rootCause instanceof IOException) {
                        flowStep = (flowState + 111) % 128;
                        throw rootCause;
                    }
                    // For any other failure the message text comes from decodeString with an
                    // offset derived from getPressedStateDuration, and the original exception is
                    // kept as the cause.
                    int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] msgStorage = new Object[1];
                    decodeString(null, "", null, offset, msgStorage);
                    String decodedMsg = ((String) msgStorage[0]).intern();
                    throw new IOException(decodedMsg, cause);
                }
                refreshPrimarySession();
                flowState = (flowStep + 87) % 128;
            }
            // Reached after the step completes or after a primary refresh, so the routing checks
            // run again for the same chain.
            Response resp = intercept(chain);
            flowStep = (flowState + 125) % 128;
            return resp;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called by OkHttp once per request and again by each recovery path, so the response returned
     * may come from a later pass.
     */
    public final Response intercept(Interceptor.Chain chain) {
        // On a first call flowState is 0, so i is 79, flowStep becomes 79, and the odd branch
        // checks the enabled flag.
        int i = flowState + 79;
        flowStep = i % 128;
        if (i % 2 == 0) {
            boolean enabled = configProvider.isEnabled();
            int i1 = 64 / 0;
            if (!enabled) {
                return retryAfterReauth(chain);
            }
        } else if (!configProvider.isEnabled()) {
            return retryAfterReauth(chain);
        }
        // StoredValue.dispatch takes fallbackProvider in an array plus six integers; its Boolean
        // result chooses between the fallback path and the request-failure path.
        Object[] os = new Object[]{fallbackProvider};
        int cycle = TickSource.next();
        int phase = PhaseSource.readTotalMemory();
        if ((Boolean) StoredValue.dispatch(os, PhaseSource.readTotalMemory(), 148602027, phase, TickSource.next(), -148602023, cycle)) {
            flowStep = (flowState + 45) % 128;
            Response resp = proceedWithFallback(chain);
            flowState = (flowStep + 59) % 128;
            return resp;
        }
        // The fallback check returned false: wait for requestFactory's step, then route again.
        return handleRequestFailure(chain);
    }

    /**
     * Blocks until configProvider's loadLocal step completes; getClass makes a null step fail with
     * a NullPointerException before it is wrapped.
     */
    private final void refreshPrimarySession() {
        flowState = (flowStep + 3) % 128;
        b_2 async = configProvider.loadLocal();
        async.getClass();
        Completable.wrap(async).blockingAwait();
        int i = flowState + 59;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Blocks until configProvider's loadRemote step completes; getClass makes a null step fail
     * with a NullPointerException before it is wrapped.
     */
    private final void refreshSecondarySession() {
        flowState = (flowStep + 41) % 128;
        b_2 future = configProvider.loadRemote();
        future.getClass();
        Completable.wrap(future).blockingAwait();
        int i = flowState + 15;
        flowStep = i % 128;
        if (i % 2 == 0) {
            int i1 = 69 / 0;
        }
    }

    // Rebuilds a reflective method name from the name byte table.
    private static String decodeMethodName(short start, byte count, short offset) {
        // The first output byte is start + 66; each later byte adds the next table entry to the
        // previous byte, so the table holds differences.
        int value = start + 66;
        // The name has count * 4 + 1 bytes; count 2 gives 9.
        int last = count * 4;
        // Table reading starts at offset * 3 + 4.
        int position = offset * 3 + 4;
        byte[] table = nameBytes;
        byte[] output = new byte[last + 1];
        int index;
        if (table == null) {
            value = last + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char whose code
                // is that byte & 0xFF.
                return new String(output, 0);
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    /**
     * Called from the static block; calling it again resets the name table and decodeSeed that
     * decodeMethodName and decodeString read.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        decodeSeed = 246;
    }

    /**
     * The generic cast is erased, so the throwable is thrown unchanged whether checked or not; the
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
