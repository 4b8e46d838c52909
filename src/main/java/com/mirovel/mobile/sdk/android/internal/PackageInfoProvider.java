/*
 * Supplies PackageSignatures objects built from a Context, a PackageManager and a SessionStore,
 * each pulled from its own Provider. Both the provider itself (ofProviders) and each
 * PackageSignatures (createPackageInfo, buildInfo) are made through the static dispatch method,
 * which receives the three items in an array and hands them to initInfoProvider or
 * createInfoHolder. Every array must keep the order context, package manager, session store,
 * because both targets cast by index. The static fields stateA and stateIndex are shared by all
 * instances and are rewritten, modulo 128, as get, buildInfo and createInfoHolder run.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.datastore.preferences.protobuf.M_2;

public final class PackageInfoProvider implements Provider {
    /**
     * Shared counter that get and createInfoHolder read and get rewrites; starts at 0.
     */
    private static int stateA;
    /**
     * Free-heap sample cached by freeMemory4.
     */
    public static int memoryCache;
    public static int callCounter;
    private static int stateIndex = 1;
    private final Provider contextProvider;
    private final Provider packageManagerProvider;
    private final Provider sessionStoreProvider;

    public PackageInfoProvider(Provider contextProvider, Provider packageManagerProvider, Provider sessionStoreProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static PackageSignatures createPackageInfo(Context context, PackageManager manager, SessionStore store) {
        Object[] args = new Object[]{context, manager, store};
        // Two thread-id samples bracket the boot-time seed and go in as sel and c; the pair
        // -1664111017 / 1664111018 is the same one buildInfo uses, and the result is cast to
        // PackageSignatures.
        int first = TickSource.getThreadId();
        int bootSeed = TickSource.bootTimeSeed();
        int second = TickSource.getThreadId();
        return (PackageSignatures) dispatch(first, -1664111017, AuthEvent.nextFreeMemory(), second, bootSeed, args, 1664111018);
    }

    // Builds either a PackageInfoProvider or a PackageSignatures, selected by the mixed arguments
    public static Object dispatch(int sel, int a, int b, int c, int d, Object[] args, int e) {
        // The mix values combine sel, a and e bitwise and only feed the sums handed to M_2.g,
        // together with t.
        int notE = ~e;
        int notSel = ~sel;
        int mix1 = ~(notE | notSel);
        int notA = ~a;
        int mix2 = ~(notE | sel) | ~(notSel | notA | e);
        int mix3 = ~(sel | notA) | ~(notE | notA);
        int t = M_2.t(b, -555707305, 1941422536 * c + (e + a + d));
        if (M_2.g(t, -25952256,
                b * 624576655 + (c * -1188264952 + (d * 487361161
                + (mix3 * 543 + (mix2 * 543 + (mix1 * 543 + (a * 487360618 + (e * 487360618 - 1291405921))))))), 74186752,
                -573308928 * t + (2141716480 * b + (-1363148800 * c + (1956118528 * d + (-207299225 * mix3
                + (mix2 * -207299225 + (mix1 * -207299225 + (-2131549542 * a + (e * -2131549542 + 177471488))))))))) != 1) {
            // In this branch the three array entries must be Providers; in the other they must be
            // the resolved values.
            return initInfoProvider(args);
        }
        return createInfoHolder(args);
    }

    public static int freeMemory4() {
        int cnt = callCounter;
        // Remainder before increment: call 0 samples the heap, the next 7884919 calls return the
        // cached value, then it samples again.
        int val = cnt % 7884920;
        cnt = cnt + 1;
        callCounter = cnt;
        if (val != 0) {
            return memoryCache;
        }
        // freeMemory returns a long, so the int cast truncates values of 2^31 bytes or more.
        return memoryCache = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public Object get() {
        // stateIndex becomes stateA + 97 modulo 128; with stateA still 0 that is 97.
        int sum = stateA + 97;
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            buildInfo();
            throw null;
        }
        PackageSignatures info = buildInfo();
        // stateIndex now holds what createInfoHolder wrote, 5 when stateA is 0.
        int index = stateIndex;
        int xored = index ^ 0x77;
        int doubled = (index & 0x77 | xored) << 1;
        int negated = -xored;
        // doubled is 2 * (index | 0x77) and negated is -(index ^ 0x77), so the sum is index + 119;
        // from 5 that is 124, which becomes stateA.
        int result = (doubled ^ negated) + ((doubled & negated) << 1);
        stateA = result % 128;
        if (result % 2 != 0) {
            throw null;
        }
        return info;
    }

    public PackageSignatures buildInfo() {
        // stateIndex becomes stateA + 49 modulo 128, and createInfoHolder overwrites it again
        // during dispatch.
        int sum = stateA + 49;
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            Object[] args = new Object[]{(Context) this.contextProvider.get(), (PackageManager) this.packageManagerProvider.get(), (SessionStore) this.sessionStoreProvider.get()};
            int first = TickSource.getThreadId();
            int bootSeed = TickSource.bootTimeSeed();
            int second = TickSource.getThreadId();
            PackageSignatures info = (PackageSignatures) dispatch(first, -1664111017, AuthEvent.nextFreeMemory(), second, bootSeed, args, 1664111018);
            int trap = 88 / 0;
            return info;
        }
        // Each provider is read once per call, in array order, and a provider that yields the
        // wrong type makes its cast throw before dispatch runs.
        Object[] args = new Object[]{(Context) this.contextProvider.get(), (PackageManager) this.packageManagerProvider.get(), (SessionStore) this.sessionStoreProvider.get()};
        int first = TickSource.getThreadId();
        int bootSeed = TickSource.bootTimeSeed();
        int second = TickSource.getThreadId();
        return (PackageSignatures) dispatch(first, -1664111017, AuthEvent.nextFreeMemory(), second, bootSeed, args, 1664111018);
    }

    public static PackageInfoProvider ofProviders(Provider contextProvider, Provider packageManagerProvider, Provider sessionStoreProvider) {
        Object[] args = new Object[]{contextProvider, packageManagerProvider, sessionStoreProvider};
        // ofProviders uses its own samples and constant pair, and casts the result to
        // PackageInfoProvider, so this pair must select initInfoProvider.
        int first = TickSource.nextPriority();
        int second = TickSource.nextPriority();
        int token = AuthResult.nextToken();
        return (PackageInfoProvider) dispatch(first, -1365991902, TickSource.seed(), token, second, args, 1365991902);
    }

    private static Object createInfoHolder(Object[] args) {
        // The array order set by the callers is relied on here; a swapped entry fails its cast.
        Context context = (Context) args[0];
        PackageManager manager = (PackageManager) args[1];
        SessionStore store = (SessionStore) args[2];
        PackageSignatures info = new PackageSignatures(context, manager, store);
        int current = stateA;
        int doubled = (current ^ 5 | current & 5) << 1;
        int negated = -(~current & 5 | current & ~5);
        // doubled is 2 * (stateA | 5) and negated is -(stateA ^ 5), and the last step adds them,
        // so the result is stateA + 5; from 0 it is 5.
        int result = ((doubled | negated) << 1) - (negated ^ doubled);
        stateIndex = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return info;
    }

    private static Object initInfoProvider(Object[] args) {
        Provider contextProvider = (Provider) args[0];
        Provider packageManagerProvider = (Provider) args[1];
        Provider sessionStoreProvider = (Provider) args[2];
        PackageInfoProvider infoProvider = new PackageInfoProvider(contextProvider, packageManagerProvider, sessionStoreProvider);
        // Integrity check derived from runtime samples; throws when it fails
        int seed = TickSource.bootTimeSeed();
        // threshold is built only from the boot-time seed and fixed masks, so the same seed always
        // gives the same threshold.
        int inverted = ~seed;
        int normalized = ~seed & (inverted | seed);
        int xorMask = ~(0x4aaecd26 ^ normalized | 0x4aaecd26 & normalized);
        int blended = xorMask & 0x30110288 | (~xorMask & 0x30110288 | 0xcfeefd77 & xorMask);
        int highAnd = 0xbdd7f7ff & seed;
        int highOr = 0xbdd7f7ff ^ seed | highAnd;
        int highInverse = (highOr | ~highOr) & ~highOr;
        int common = blended & highInverse;
        int diff = (blended | highInverse) & ~common;
        int left = -2 - ~(792981814 - ~-~-(-((diff & common | diff ^ common) * -502)));
        int lowXor = 0x4aaecd26 ^ normalized;
        int lowAnd = normalized & 0x4aaecd26;
        int lowMix = lowAnd & lowXor | lowXor ^ lowAnd;
        int patternXor = lowMix ^ 0x3897c7ae;
        int patternAnd = lowMix & 0x3897c7ae;
        int patternMix = patternAnd & patternXor | patternXor ^ patternAnd;
        int patternInverse = (patternMix | ~patternMix) & ~patternMix;
        int composite = seed & 0x42280800 | inverted & 0xbdd7f7ff | highAnd;
        int compositeInverse = (composite | ~composite) & ~composite;
        int overlap = patternInverse & compositeInverse;
        int spread = (compositeInverse | patternInverse) & ~overlap;
        int scaled = -(-((spread & overlap | spread ^ overlap) * 502));
        int leftOverlap = left & scaled;
        int threshold = leftOverlap - ~-(-(scaled ^ left | leftOverlap)) - 1;
        // The value compared with threshold is derived only from this sampleUid result, so the
        // check depends on the two samples alone.
        int heap = TickSource.sampleUid();
        int heapInverse = ~heap & (~heap | heap);
        int heapScaled = -(-((heapInverse & 0x882ab4d0 | heapInverse ^ 0x882ab4d0) * 1324));
        int shiftedSum = (0xfcd04f85 ^ heapScaled | 0xfcd04f85 & heapScaled) << 1;
        int negated = -(heapScaled & 0x32fb07a | 0xfcd04f85 & ~heapScaled);
        int partial = (shiftedSum ^ negated) + ((negated & shiftedSum) << 1);
        int maskA = ~(0xe82ef5f4 & heap | 0xe82ef5f4 ^ heap);
        int heapAnd = 0x8d2bbcdb & heap;
        int heapOr = (heap | 0x8d2bbcdb) & ~heapAnd;
        int maskB = ~(heapOr & heapAnd | heapOr ^ heapAnd);
        int maskXor = maskA ^ maskB;
        int maskAnd = maskB & maskA;
        int maskScaled = (maskAnd & maskXor | maskXor ^ maskAnd) * -1324;
        int total = (partial & maskScaled) + (maskScaled | partial);
        int highSelect = 0xc454c075 & total | ~total & 0x3bab3f8a;
        int lowDouble = -(-((total & 0x3bab3f8a) << 1));
        if (threshold > (highSelect ^ lowDouble) + ((highSelect & lowDouble) << 1)) {
            throw null;
        }
        return infoProvider;
    }
}
