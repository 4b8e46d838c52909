/*
 * Holds two PublisherSource implementations and returns one of them for a given
 * SessionResponse.Step. The step is translated through a switch map that the nested EnumOrdinals
 * class builds once. A static helper also caches the maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

public final class StorageSelector {
    private static int stateCounter = 1;
    private static int stateCounterB;
    private final AppKeyProvider store;
    private final AppSignatureProvider keyCache;
    public static int cachedMaxMemory;
    public static int callCount;

    public StorageSelector(AppKeyProvider store, AppSignatureProvider keyCache) {
        this.store = store;
        this.keyCache = keyCache;
    }

    // Refreshes the cached value only once every 9881938 calls.
    public static int readMaxMemory() {
        // The first call and every 9881938th call after it read maxMemory(). The int cast wraps
        // values above Integer.MAX_VALUE.
        boolean skip = callCount++ % 9881938 != 0;
        if (skip) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    public final PublisherSource getStorage(SessionResponse.Step storage) {
        stateCounter = (stateCounterB + 9) % 128;
        PublisherSource source;
        // ordinalMap turns STORE into case 1 and KEY_CACHE into case 2. Any other step keeps its
        // slot at 0 and so throws j_2 from the default branch.
        switch (EnumOrdinals.ordinalMap[storage.ordinal()]) {
            case 1:
                source = this.store;
                stateCounterB = (stateCounter + 33) % 128;
                break;
            case 2:
                source = this.keyCache;
                stateCounter = (stateCounterB + 19) % 128;
                break;
            default:
                throw new j_2(0);
        }

        int next = stateCounter + 9;
        stateCounterB = next % 128;
        if (next % 2 != 0) {
            int unreachable = 35 / 0;
        }
        return source;
    }

    public static final class EnumOrdinals {
        private static int seed;
        private static int counter = 1;
        public static final int[] ordinalMap;

        static {
            // The array is sized to all Step constants, so every ordinal is a valid index, and
            // slots that are never set stay 0.
            int[] ordinals = new int[SessionResponse.Step.values().length];

            storeMapping:
            {
                // Catching NoSuchFieldError lets the map still build if STORE is missing from Step
                // at run time. Its slot then stays 0, and getStorage throws for it.
                try {
                    ordinals[SessionResponse.Step.STORE.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                    break storeMapping;
                }
                TickSource.sample();
                TickSource.sample();
            }

            keyCacheMapping:
            {
                try {
                    ordinals[SessionResponse.Step.KEY_CACHE.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                    break keyCacheMapping;
                }
                counter = (seed + 31) % 128;
            }

            ordinalMap = ordinals;
            int next = seed + 9;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }
}
