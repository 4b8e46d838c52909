/*
 * Adapts a Dagger Provider of an ErrorBodyConverter into a Provider of ErrorDetailMapper. Each get
 * builds a fresh mapper around whatever the delegate returns. All construction goes through
 * dispatch, which uses M_2 to choose between building an ErrorDetailMapper and wrapping a
 * Provider, based on the key pair and four TickSource or SaltSource values. Callers cast the
 * result to the type their key pair selects. The class also keeps a call-counted cache of the
 * maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderWrapper4 implements Provider {
    public static int maxMemoryCache;
    public static int maxMemoryCalls;
    private static int stateIndex = 1;
    private static int lastState;
    /**
     * Queried once per newErrorDetailMapper call; its result must be an ErrorBodyConverter.
     */
    private final Provider delegate;

    public ProviderWrapper4(Provider delegate) {
        this.delegate = delegate;
    }

    // Builds either an ErrorDetailMapper or a ProviderWrapper4 from args[0], chosen by the given keys.
    public static Object dispatch(int noise, int pulse, int firstTick, int secondTick, Object[] args, int key, int inverseKey) {
        int notKey = ~key;
        int notNoise = ~noise;
        int keyAndNoise = ~(notKey | notNoise);
        int keyMask = notKey | inverseKey;
        int mixed = ~keyMask | keyAndNoise;
        int notInverse = ~inverseKey;
        int spread = ~(noise | keyMask) | (~(notInverse | key) | ~(notNoise | notInverse));
        int tag = M_2.t(pulse, 461141949, -1017789379 * secondTick + (key + inverseKey + firstTick));
        if (M_2.g(tag, 816250880,
                pulse * -1548859681 + (secondTick * -90181537 + (firstTick * -1063000885
                + (keyAndNoise * 489 + (spread * 489 + (mixed * -978 + (inverseKey * -1063001374 + (key * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * tag + (1912995840 * pulse + (-1727660032 * secondTick + (1065222144 * firstTick + (-1616703077 * keyAndNoise
                + (spread * -1616703077 + (-1061561142 * mixed + (-1613042074 * inverseKey + (-551480932 * key + 431816704)))))))))
                != 1) {
            // Any result other than 1 treats args[0] as an ErrorBodyConverter; the other path
            // casts args[0] to Provider, and a wrong type fails with ClassCastException.
            return buildErrorDetailMapper(args);
        }
        Provider provider = (Provider) args[0];
        ProviderWrapper4 wrapper = new ProviderWrapper4(provider);
        int current = lastState;
        // 2 * (a | b) - (a ^ b) equals a + b, so this sets stateIndex to (lastState + 81) % 128;
        // for example, 0 becomes 81.
        stateIndex = (((current | 0x51) << 1) - (current ^ 0x51)) % 128;
        return wrapper;
    }

    public static ErrorDetailMapper createErrorDetailMapper(ErrorBodyConverter<ErrorResponse4> converter) {
        Object[] args = {converter};
        // The four ticks are read in a fixed order: noise, firstTick, secondTick, and then the
        // pulse value read inline as the argument.
        int noise = TickSource.value();
        int firstTick = TickSource.value();
        int secondTick = TickSource.value();
        return (ErrorDetailMapper) dispatch(noise, TickSource.value(), firstTick, secondTick, args, 227287978, -227287978);
    }

    // Returns the cached maximum heap size, read again once every 6437400 calls.
    public static int cachedMaxMemory() {
        // The counter is read before it is bumped, so only call 0 and each multiple of 6437400
        // query the runtime; the long heap size is narrowed to int.
        int calls = maxMemoryCalls;
        int phase = calls % 6437400;
        maxMemoryCalls = calls + 1;
        if (phase != 0) {
            return maxMemoryCache;
        }
        return maxMemoryCache = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public Object get() {
        // Each call builds a new ErrorDetailMapper rather than returning a shared one.
        int next = lastState + 31;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            newErrorDetailMapper();
            throw null;
        }
        return newErrorDetailMapper();
    }

    public ErrorDetailMapper newErrorDetailMapper() {
        int current = ProviderWrapper4.stateIndex;
        // These lines compute stateIndex + 47 by bit identities: differing is current ^ 47 and
        // carry is 2 * (current & 47), so the result is their sum; for example, 1 becomes 48.
        int common = current & 0x2f;
        int differing = (current | 0x2f) & ~common;
        int carry = common << 1;
        int next = ((differing | carry) << 1) - (differing ^ carry);
        lastState = next % 128;
        int parity = next % 2;
        Object[] args = {(ErrorBodyConverter) delegate.get()};
        int noise = TickSource.value();
        int firstTick = TickSource.value();
        int secondTick = TickSource.value();
        ErrorDetailMapper errorDetailMapper;
        if (parity != 0) {
            errorDetailMapper = (ErrorDetailMapper) dispatch(noise, TickSource.value(), firstTick, secondTick, args, 227287978, -227287978);
            int fault = 40 / 0;
        } else {
            errorDetailMapper = (ErrorDetailMapper) dispatch(noise, TickSource.value(), firstTick, secondTick, args, 227287978, -227287978);
        }
        // The same identity yields lastState = (stateIndex + 51) % 128; for example, 48 becomes
        // 99.
        int latest = ProviderWrapper4.stateIndex;
        int shared = latest & 0x33;
        int merged = -(-(latest ^ 0x33 | shared));
        lastState = (((shared | merged) << 1) - (merged ^ shared)) % 128;
        return errorDetailMapper;
    }

    private static Object buildErrorDetailMapper(Object[] args) {
        // The mapper takes ownership of the converter passed in args[0].
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        ErrorDetailMapper errorDetailMapper = new ErrorDetailMapper(converter);
        int next = lastState + 95;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return errorDetailMapper;
    }

    public static ProviderWrapper4 wrap(Provider provider) {
        Object[] args = {provider};
        // Unlike the mapper path, the first mixing value comes from SaltSource rather than
        // TickSource.
        int salt = SaltSource.nextMaxThreads();
        int mark = TickSource.value();
        int drift = TickSource.value();
        return (ProviderWrapper4) dispatch(salt, TickSource.value(), mark, drift, args, -955109499, 955109500);
    }
}
