/*
 * Opens SharedPreferences wrapped in EncryptedSharedPreferences2 and hands out the injected
 * ErrorMapper14, with both requests going through the single static dispatch. getSharedPreferences
 * packs this loader and the file name into the argument array, while createFactory packs only the
 * loader. Each casts dispatch's result to the type it expects, so the mixed arguments must select
 * the matching branch. Before returning preferences, dispatch attaches PreferencesErrorMapper to
 * any pending work, and that mapper in turn asks dispatch for this loader's factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.M_2;

public final class PreferencesLoader {
    public PreferencesLoader(Context context, SecureValueCodec store, JsonMapper2 crypto, ErrorMapper14 factory){
        this.context = context;
        this.store = store;
        this.crypto = crypto;
        this.factory = factory;
    }
    private final Context context;
    /**
     * The codec and the JSON mapper are handed to every EncryptedSharedPreferences2 that dispatch
     * creates from this loader.
     */
    private final SecureValueCodec store;
    private final JsonMapper2 crypto;
    private final ErrorMapper14 factory;
    private static int stateA;
    private static int stateB = 1;
    public static int cachedTid;
    public static int tidCounter;

    // The mixed arguments select either opening the preferences named in objArr[1] or returning the error factory.
    public static Object dispatch(int salt, int key, int tick, int keyMirror, int code, int weight, Object[] objArr) {
        int notMirror = ~keyMirror;
        int notSalt = ~salt;
        // lowMask, highMask and fullMask are bitwise mixes of salt, key and keyMirror that feed
        // M_2.g's linear sums alongside tick, code and weight.
        int lowMask = ~(notMirror | salt) | ~(notSalt | key);
        int highMask = ~(salt | key) | ~(~key | notMirror | notSalt);
        int fullMask = notMirror | key | notSalt;
        int mixed = M_2.t(tick, -853422242, 1362283521 * code + (key + keyMirror + weight));
        if (M_2.g(mixed, 791674880,
                tick * -747618338 + (code * 1172694977 + (weight * 722869185
                + (fullMask * 525 + (highMask * -525 + (lowMask * -525 + (keyMirror * 722869710 + (key * 722868660 - 41817558))))))), 751828992,
                -1154482176 * mixed + (1887436800 * tick + (465567744 * code + (weight * 465567744 + (-1248335539 * fullMask
                + (1248335539 * highMask + (lowMask * 1248335539 + (-782767794 * keyMirror + (1713903284 * key - 1228931072))))))))) != 1) {
            // This branch reads objArr[1], so it needs the two-element array from
            // getSharedPreferences. createFactory's one-element array would throw
            // ArrayIndexOutOfBoundsException here.
            PreferencesLoader loader = (PreferencesLoader) objArr[0];
            String name = (String) objArr[1];
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
            SharedPreferences sharedPreferences = loader.context.getSharedPreferences(name, 0);
            EncryptedSharedPreferences2 preferences = new EncryptedSharedPreferences2(sharedPreferences, loader.store, loader.crypto);
            if (preferences.hasPendingWork()) {
                // Pending work gets its error handler, a PreferencesErrorMapper bound to this
                // loader, before the preferences are returned.
                preferences.runPendingWork().h(new PreferencesErrorMapper<>(loader)).e();
                int current = stateA;
                int shared = current & 0x65;
                stateB = (((current | 0x65) & ~shared) + (shared << 1)) % 128;
            }
            int current = stateA;
            stateB = ((current & 0x11) + (current | 0x11)) % 128;
            return preferences;
        }
        return getFactory(objArr);
    }

    public static final ErrorMapper14 createFactory(PreferencesLoader wVar) {
        Object[] objArr = {wVar};
        int threadPriority = TickSource.getMaxMemory();
        int priority = TickSource.getThreadPriority();
        int nanoTime = TickSource.getCodeValue();
        int tickValue = TickSource.nextTickValue();
        return (ErrorMapper14) dispatch(
                threadPriority,
                1244358057,
                tickValue,
                -1244358056,
                nanoTime,
                priority,
                objArr
        );
    }

    private static Object getFactory(Object[] objArr) {
        PreferencesLoader loader = (PreferencesLoader) objArr[0];
        int current = stateB;
        int shared = current & 0x79;
        int next = ((current | 0x79) & ~shared) + (shared << 1);
        stateA = next % 128;
        int parity = next % 2;
        ErrorMapper14 result = loader.factory;
        if (parity != 0) {
            int trap = 33 / 0;
        }
        return result;
    }

    // Refreshes the cached thread id only every 6133589th call.
    public static int getThreadId() {
        // Starting from 0, the first call reads Process.myTid(), the next 6133588 calls return
        // cachedTid, and call 6133590 reads it again. cachedTid is static and shared, so a thread
        // can receive an id read on another thread.
        int tidCounterVal = tidCounter;
        int remainder = tidCounterVal % 6133589;
        tidCounter = tidCounterVal + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }

    public final SharedPreferences getSharedPreferences(String str) {
        Object[] objArr = {this, str};
        int maxThreads = TickSource.getActiveThreadCount();
        int startMillis = StartTimeCounter.getStartTime();
        int priority = TickSource.getThreadPriority();
        int threadId = TokenPayload.getElapsedCpu();
        return (SharedPreferences) dispatch(
                maxThreads,
                -1487508341,
                threadId,
                1487508341,
                priority,
                startMillis,
                objArr
        );
    }
}
