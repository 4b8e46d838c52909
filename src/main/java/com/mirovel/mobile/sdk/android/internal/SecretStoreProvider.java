/*
 * Supplies the StateCheck returned by a CookieHolder's getConnectivityManager, and builds the
 * provider around a holder. create and getStore each pass the holder in a one-element array to
 * dispatch, together with memory, priority, timing and thread values. dispatch calls extractStore
 * when M_2.g returns anything other than 1, and newInstance otherwise. provide repeats getStore's
 * call for the instance's own holder. The shared static counters state and phase are each derived
 * from the other modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

public final class SecretStoreProvider implements Provider {
    private static int state = 1;
    private static int phase = 0;
    private final CookieHolder context;

    public SecretStoreProvider(CookieHolder context) {
        this.context = context;
    }

    // Selects the target routine from the seed arguments.
    public static Object dispatch(Object[] args, int a, int b, int c, int d, int e, int f) {
        int notC = ~c;
        int notF = ~f;
        int bothCF = ~(notC | notF);
        // d and the overlap of c and f give one of the masks weighted into M_2.g.
        int withD = d | bothCF;
        int lowMask = ~(notC | d) | bothCF | ~(notF | d);
        int highMask = ~(~d | c | f);
        // Mixes b with a weighted sum of a, c, e and f. The result is the first input to M_2.g.
        int mixed = M_2.t(b, -1234684791, -2027816600 * a + (c + f + e));
        if (M_2.g(mixed, 1257177088,
                b * -774025351 + (a * 982511336 + (e * 572745585
                + (highMask * 489 + (lowMask * -489 + (withD * -489 + (f * 572746074 + (c * 572746074 - 905264446))))))),
                1874919424,
                1751056384 * mixed + (1100742656 * b + (811597824 * a + (96206848 * e + (-228444679 * highMask
                + (228444679 * lowMask + (withD * 228444679 + (-132237830 * f + (c * -132237830 + 1711013888))))))))) != 1) {
            // Store path, taken whenever M_2.g returns something other than 1.
            return extractStore(args);
        }
        return newInstance(args);
    }

    private static Object newInstance(Object[] args) {
        SecretStoreProvider provider = new SecretStoreProvider((CookieHolder) args[0]);
        // With phase 0, next is 87 and state becomes 87.
        int next = phase + 87;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    private static Object extractStore(Object[] args) {
        CookieHolder holder = (CookieHolder) args[0];
        int current = state;
        int shared = current & 0x37;
        // combined is state | 0x37, so the next line reduces to state + 0x37. With state 1, phase
        // becomes 56.
        int combined = -(-(current ^ 0x37 | shared));
        phase = (((shared | combined) << 1) - (combined ^ shared)) % 128;
        StateCheck check = holder.getConnectivityManager();
        // With state 1, next is 72 and phase becomes 72.
        int next = state + 71;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return check;
    }

    public StateCheck provide() {
        int current = phase;
        int shared = current & 5;
        int combined = -(-(current | 5));
        // (shared & combined) + (combined | shared) equals phase + 5. With phase 0, next is 5,
        // parity is 1, and the final dispatch call runs.
        int next = (shared & combined) + (combined | shared);
        state = next % 128;
        int parity = next % 2;
        Object[] args = {this.context};
        int cachedValue = EcPublicKeyConverter.nextSeed();
        int startTime = SecureStorage.getStartUptime();
        if (parity == 0) {
            StateCheck check = (StateCheck) dispatch(args, FingerprintManagerProvider.readTotalMemory(), TaskRunnable7.readPriority(), 474277826, cachedValue, startTime, -474277826);
            throw null;
        }
        // Same arguments as getStore, with this instance's holder.
        return (StateCheck) dispatch(args, FingerprintManagerProvider.readTotalMemory(), TaskRunnable7.readPriority(), 474277826, cachedValue, startTime, -474277826);
    }

    @Override
    public Object get() {
        int current = state;
        int shared = current & 0x43;
        int flipped = (current | 0x43) & ~shared;
        int carried = -(-(shared << 1));
        // flipped plus carried equals state + 0x43, so with state 1 phase becomes 68.
        phase = (((flipped | carried) << 1) - (flipped ^ carried)) % 128;
        StateCheck check = this.provide();
        SuccessHandler.getUid();
        ConfigHolder.ErrorRecoveryFunction.memorySeed();
        return check;
    }

    public static SecretStoreProvider create(CookieHolder holder) {
        Object[] args = {holder};
        int realtime = TickSource.getRealtime();
        int tid = TidTask.currentTid();
        // The seeds differ from getStore's, and the result is cast to the provider type.
        return (SecretStoreProvider) dispatch(args, FingerprintManagerProvider.readTotalMemory(), TickSource.getRealtime(), -577897121, realtime, tid, 577897122);
    }

    public static StateCheck getStore(CookieHolder holder) {
        Object[] args = {holder};
        int cachedValue = EcPublicKeyConverter.nextSeed();
        int startTime = SecureStorage.getStartUptime();
        return (StateCheck) dispatch(args, FingerprintManagerProvider.readTotalMemory(), TaskRunnable7.readPriority(), 474277826, cachedValue, startTime, -474277826);
    }

    public static int counter;
    public static int cachedUid;

    // Refreshes the cached value once every 8539773 calls.
    public static int getUid() {
        // Process.myUid is read on the first call, at counter 0, and then once every 8539773
        // calls. The cached uid is returned in between.
        if (counter++ % 8539773 != 0) {
            return cachedUid;
        }
        cachedUid = Process.myUid();
        return cachedUid;
    }

}
