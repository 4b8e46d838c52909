/*
 * Supplies new StringDecoder3 objects and one shared ResponseProvider. createResponse and
 * fetchResponse call the static dispatch with one constant set and expect a decoder, while
 * createProvider uses another set and expects the instance kept in SingletonHolder; all three
 * callers pass an empty params. get delegates to fetchResponse, and the static lastIndex and
 * cycleState carry a running value mod 128 between steps, with several steps throwing when its
 * parity is wrong.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

import util.IntMixer;

public final class ResponseProvider implements Provider {
    // Obfuscation state counters
    private static int lastIndex;
    public static int cachedUptime;
    public static int counter;
    private static int cycleState = 1;

    // Opaque predicate: decides whether a new decoder or the shared instance is returned
    public static Object dispatch(int base, int scale, int key, int offset, int flag, Object[] params, int tag) {
        // Only the branch test reads these masks; neither branch reads params.
        int notKey = ~key;
        int notTag = ~tag;
        int maskA = ~(notKey | notTag) | ~(notKey | flag) | ~(notTag | flag);
        int maskB = ~(tag | notKey);
        int maskC = flag | maskB | ~(notTag | key);
        int mixed = M_2.t(base, 1930545336, 1997535707 * scale + (flag + key + offset));
        if (M_2.g(mixed, -2139684864,
                base * 931574424 + (scale * 1502648999 + (offset * -2054694363
                + (maskC * 890 + (maskB * -890 + (maskA * -890 + (key * -2054693473 + (flag * -2054695253 + 138751921))))))),
                -174260224,
                392888320 * mixed + (-2070937600 * base + (-1408630784 * scale + (1262354432 * offset + (-1679707278 * maskC
                + (1679707278 * maskB + (maskA * 1679707278 + (-417352845 * key + (-1352905585 * flag + 1468203008))))))))) != 1) {
            return singletonInstance(params);
        }
        // The decoder branch builds a new StringDecoder3 on every call and keeps no reference to
        // it.
        StringDecoder3 decoder = new StringDecoder3();
        int state = cycleState;
        lastIndex = IntMixer.mixMod(state ^ 0x38, (state & 0x38) << 1, 1, 128);
        return decoder;
    }

    public static StringDecoder3 createResponse() {
        Object[] arrayOfObject = new Object[0];
        int cpuTime = ClientProvider9.getCpuTime();
        int nextCounter = HttpClient.nextCounter();
        int cpuTime2 = ClientProvider9.getCpuTime();
        // The cast to StringDecoder3 holds only when dispatch takes the decoder branch for these
        // readings.
        return (StringDecoder3) dispatch(TickSource.sampleValue(), cpuTime2, -981532664, nextCounter, 981532665, arrayOfObject, cpuTime);
    }

    public static ResponseProvider createProvider() {
        Object[] arrayOfObject = new Object[0];
        int pending = TickSource.currentValue();
        int systemValue = TickSource.value();
        int nextCounter = HttpClient.nextCounter();
        // On the singleton branch every call returns the same ResponseProvider from
        // SingletonHolder.
        return (ResponseProvider) dispatch(TickSource.currentValue(), nextCounter, -1612947024, systemValue, 1612947024, arrayOfObject, pending);
    }

    @Override
    public Object get() {
        int state = cycleState;
        // flipped plus doubled equals cycleState + 77, so lastIndex becomes (cycleState + 77) %
        // 128 before fetchResponse reads it.
        int flipped = state & ~0x4d | ~state & 0x4d;
        int doubled = (state & 0x4d) << 1;
        lastIndex = ((flipped & doubled) + (doubled | flipped)) % 128;
        StringDecoder3 requestResponseHandler = fetchResponse();
        // next is cycleState + 75 and an odd next throws NullPointerException after the decoder is
        // built.
        int next = cycleState + 75;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return requestResponseHandler;
    }

    public StringDecoder3 fetchResponse() {
        // -2 - ~x equals x - 1, so this is (lastIndex + 21) % 128; lastIndex 10 gives 31.
        cycleState = (-2 - ~(lastIndex + 22)) % 128;
        Object[] params = new Object[0];
        int md5 = ClientProvider9.getCpuTime();
        int id = HttpClient.nextCounter();
        int hashCodeCpu = ClientProvider9.getCpuTime();
        StringDecoder3 result = (StringDecoder3) dispatch(TickSource.sampleValue(), hashCodeCpu, -981532664, id, 981532665, params, md5);
        int state = lastIndex;
        // next is lastIndex + 1 and an even next throws NullPointerException, so only an even
        // non-negative lastIndex returns; lastIndex 4 gives 5.
        int next = (state ^ 1) + ((state & 1) << 1);
        cycleState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object singletonInstance(Object[] params) {
        // next works out to lastIndex + 21 and becomes cycleState; an even next ends in
        // ArithmeticException from the division below.
        int state = lastIndex;
        int flipped = state ^ 0x15;
        int doubled = (state & 0x15 | flipped) << 1;
        int negated = -flipped;
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        cycleState = next % 128;
        int parity = next % 2;
        ResponseProvider instance = SingletonHolder.instance;
        if (parity == 0) {
            int trap = 5 / 0;
        }
        // sum is cycleState + 17; because the previous check let only an odd cycleState through,
        // sum is even here, so the second division is not reached for non-negative state.
        int after = cycleState;
        int flippedAfter = after ^ 0x11;
        int doubledAfter = -(-((after & 0x11) << 1));
        int sum = (flippedAfter ^ doubledAfter) + ((doubledAfter & flippedAfter) << 1);
        lastIndex = sum % 128;
        if (sum % 2 != 0) {
            int trap = 73 / 0;
        }
        return instance;
    }

    public static int startUptime() {
        int c = counter, c6 = c % 7684306;
        counter = c + 1;
        // Uptime is read only when the count is a multiple of 7684306; the long millisecond value
        // is truncated to its low 32 bits.
        return c6 == 0 ? (cachedUptime = (int) android.os.Process.getStartUptimeMillis()) : cachedUptime;
    }

    /**
     * The JVM initializes this class once, on first access, so every read of instance sees the
     * same object.
     */
    public static final class SingletonHolder {
        private static int stateD = 1;
        static final ResponseProvider instance = new ResponseProvider();
        private static int seedState;

        static {
            // With stateD 1, both is 1 and either is 31, giving 62 - 30 = 32; that is even, so the
            // static block completes and seedState is 32.
            int state = stateD;
            int both = state & 0x1f;
            int either = -(-(state ^ 0x1f | both));
            int next = ((both | either) << 1) - (either ^ both);
            seedState = next % 128;
            if (next % 2 != 0) {
                int trap = 33 / 0;
            }
        }
    }
}
