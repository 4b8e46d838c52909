/*
 * Builds an AuthHeader that expires five minutes after the time from SignatureData. It combines
 * app identity from ApiConfig, the user id from SessionStore, a transaction id, and a number and a
 * text produced by decode. decode has CipherState.prepare fill a buffer from a masked key. It then
 * turns each char after the first four into a new char through a reflected method taking the mixed
 * char, its offset and the key, and moves the shared cursor through a second reflected method. The
 * counters and decodeKey are static and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import y3.ApiConfig;

public final class AppTokenFactory {

    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Set once in the static block. decode XOR-masks it before prepare but passes it unmasked to
     * the per-char method.
     */
    private static long decodeKey;

    private final ApiConfig apiConfig;
    private final SessionStore sessionStore;
    private final SignatureData timeSource;

    static {
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        decodeKey = 5839138339773012643L;
    }

    public AppTokenFactory(final ApiConfig apiConfig, final SessionStore sessionStore, final SignatureData timeSource) {
        this.apiConfig = apiConfig;
        this.sessionStore = sessionStore;
        this.timeSource = timeSource;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        try {
            Object chars;
            if (encoded != null) {
                decodeCounterB = (decodeCounterA + 43) % 128;
                chars = encoded.toCharArray();
                decodeCounterB = (decodeCounterA + 39) % 128;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            CipherState cursor = new CipherState();
            // The first four buffer chars act as a prefix: each later char is XORed with
            // buffer[index % 4] before it is transformed, and the result leaves the prefix out.
            char[] buffer = CipherState.prepare(decodeKey ^ 0xb3074ea19816a7ffL, input, length);
            cursor.index = 4;
            while (true) {
                int index = cursor.index;
                if (index >= buffer.length) {
                    break;
                }
                decodeCounterB = (decodeCounterA + 91) % 128;
                // offset is the position inside the output; index 6 gives offset 2, and buffer[6]
                // is mixed with buffer[2].
                int offset = cursor.offset = index - 4;
                long mixed = buffer[index] ^ buffer[index % 4];
                long position = offset;
                long key = decodeKey;
                Throwable failure;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            int resolveA = 1730 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int resolveB = 48 - ExpandableListView.getPackedPositionGroup(0L);
                            char resolveC = (char) Color.alpha(0);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            String name = decodeName(zero, minusOne, (byte) -minusOne);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.resolve(resolveA, resolveB, resolveC, 344749504, false, name, parameterTypes);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Written in place. index % 4 is always 0..3, and the loop starts at 4, so the
                    // prefix chars read for mixing are never overwritten.
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // continue re-reads cursor.index, so this method must move it forward or
                        // the loop never ends.
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int resolveA = 1825 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int resolveB = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45;
                            char resolveC = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = ReflectionCache.resolve(resolveA, resolveB, resolveC, 420130017, false,
                                    decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Throws the invoked method's own exception when invoke wrapped one, otherwise the
                // reflection failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Leaves out the four prefix chars.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final AuthHeader buildAuthHeader() {
        // getTimestamp is taken as milliseconds. For example, 1000000 ms gives now = 1000 s and
        // expiry = 1300 s.
        final long nowInSeconds = MILLISECONDS.toSeconds(timeSource.getTimestamp());
        final long expirationInSeconds = MINUTES.toSeconds(5L) + nowInSeconds;
        final String appId = apiConfig.getAppIdentifier();
        final String appVersion = this.apiConfig.getAppVersion();
        final String userId = this.sessionStore.getUserId();
        final String transactionId = this.timeSource.getTransactionId();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // One minus the sign of the friction: positive friction gives length 0, zero gives 1,
        // negative gives 2.
        int numberLength = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] numberResult = new Object[1];
        decode("", numberLength, numberResult);
        // Integer.parseInt throws NumberFormatException if the decoded text is not a valid int.
        int decodedNumber = Integer.parseInt(((String) numberResult[0]).intern());
        int textLength = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] textResult = new Object[1];
        decode("", textLength, textResult);
        String decodedText = ((String) textResult[0]).intern();
        // decodedText sits between appVersion and userId, and decodedNumber comes before
        // transactionId; keep this order in step with AuthHeader's parameters.
        AuthHeader authHeader = new AuthHeader(
                nowInSeconds,
                expirationInSeconds,
                appId,
                appVersion,
                decodedText,
                userId,
                decodedNumber,
                transactionId
        );
        int next = flowCounterB + 79;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        return authHeader;
    }

    // Builds a reflective method name from nameBytes.
    private static String decodeName(short count, int start, byte base) {
        byte[] source = nameBytes;
        // Every call passes count 0, so last is 0. The loop writes base*4+102 into the single slot
        // and returns before reading nameBytes. A null nameBytes replaces that seed with position
        // + last.
        int last = count * 4;
        int value = base * 4 + 102;
        int position = start + 4;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position + last;
            index = -1;
        }
        while (true) {
            index++;
            position++;
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            value = source[position] + value;
        }
    }

    /**
     * Must run before decodeName; the static block calls it first.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 160;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
