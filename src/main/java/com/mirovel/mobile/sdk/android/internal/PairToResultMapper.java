/*
 * Turns the String that reaches apply into a StringTriple holding the stored pair's first value,
 * its second value and that String, in that order. flags and version are static, so every mapper
 * shares them.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

final class PairToResultMapper<T, R> implements Function {
    public static int instanceCount;
    private static int flags = 0;
    private static int version = 1;
    public static int cachedMemory;
    private Pair<String, String> credentials;

    public PairToResultMapper(Pair<String, String> pair) {
        this.credentials = pair;
    }

    // Refreshes the cached maximum heap size once every 9585433 calls.
    public static int maxMemoryBytes() {
        // The int cast keeps only the low 32 bits of maxMemory. A refresh happens when
        // instanceCount is a multiple of 9585433 before the increment, starting with the first
        // call.
        if (instanceCount++ % 9585433 == 0) {
            cachedMemory = (int) Runtime.getRuntime().maxMemory();
        }
        return cachedMemory;
    }

    @Override
    public Object apply(Object o) {
        int localFlags = flags;
        int shared = localFlags & 0x19;
        int doubled = (localFlags ^ 0x19 | shared) << 1;
        int negated = -((localFlags | 0x19) & ~shared);
        // Reduces to flags + 0x19, so flags 0 gives version 25.
        version = ((doubled & negated) + (negated | doubled)) % 128;
        StringTriple result = buildResult((String) o);
        int localFlags2 = flags;
        // Equals flags + 0x27, so flags 0 gives version 39.
        version = ((localFlags2 ^ 0x27) + ((localFlags2 & 0x27) << 1)) % 128;
        return result;
    }

    public final StringTriple buildResult(String identifier) {
        String first = (String) this.credentials.getFirst();
        String second = (String) this.credentials.getSecond();
        StringTriple out = new StringTriple(first, second, identifier);
        int localFlags = flags;
        int andVal = localFlags & 0x23;
        int orVal = localFlags ^ 0x23 | andVal;
        // The sum reduces to flags + 0x23; with flags 0 it is 35.
        int resultVal = (andVal & orVal) + (orVal | andVal);
        version = resultVal % 128;
        if (resultVal % 2 == 0) {
            throw null;
        }
        return out;
    }
}
