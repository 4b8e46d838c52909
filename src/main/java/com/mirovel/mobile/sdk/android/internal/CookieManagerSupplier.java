/*
 * A Dagger Provider that turns a wrapped supplier of java.net.CookieManager into a
 * CookieJarProvider built around that manager. Building the supplier and building the cookie-jar
 * provider both go through the static dispatch method. dispatch takes the constructor argument in
 * a one-element Object array, plus integer seeds read from TickSource, ResponseConverterFactory
 * and UidKeyedCallable. get delegates to createCookieHelper, which reads a manager from the
 * wrapped supplier and hands it to dispatch. The static flowState and flowParity fields are shared
 * by every method and are reassigned as sums reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import java.net.CookieManager;

public final class CookieManagerSupplier implements Provider {
    /**
     * Last value read from Process.myUid; getCachedUid refreshes it and returns it.
     */
    public static int cachedUid;
    public static int callCount;
    /**
     * Source of the CookieManager read in createCookieHelper; the cast there requires its get to
     * return a CookieManager.
     */
    private final Provider supplier;
    private static int flowParity = 1;
    private static int flowState;

    public CookieManagerSupplier(Provider provider) {
        this.supplier = provider;
    }

    public static int getCachedUid() {
        // The uid is re-read only when callCount, before its increment, is a multiple of 5752607.
        // For example, the first call (count 0) reads myUid, and the next 5752606 calls return the
        // cached value.
        int i6 = callCount;
        int i7 = i6 % 5752607;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 != 0) {
            return cachedUid;
        }
        int uid = android.os.Process.myUid();
        cachedUid = uid;
        return uid;
    }

    // Builds either a supplier or a cookie jar provider, chosen by an opaque predicate over the seeds.
    public static Object dispatch(int i6, Object[] objArr, int i7, int i8, int i9, int i10, int i11) {
        // These bitwise mixes of i7, i8 and i10 feed the weighted sums passed to M_2.g. Any result
        // other than 1 selects newSupplier; a result of 1 selects newCookieJarProvider.
        int i12 = ~i7;
        int i13 = ~i10;
        int i14 = i8 | i12 | i13;
        int i15 = ~(i12 | i10) | ~(i13 | i8);
        int i16 = ~(i10 | i8) | ~(i12 | ~i8 | i13);
        int i17 = M_2.t(i9, 1883135422, -160716491 * i11 + (i8 + i7 + i6));
        if (M_2.g(i17, -1341325312,
                i9 * 972447206 + (i11 * -526956143 + (i6 * 1975846509
                + (i16 * 867 + (i15 * 867 + (i14 * -867 + (i7 * 1975845642 + (i8 * 1975847376 + 750996803))))))),
                1929838592,
                -870252544 * i17 + (-2092695552 * i9 + (-1967783936 * i11 + (748552192 * i6 + (1711230735 * i16
                + (i15 * 1711230735 + (-1711230735 * i14 + (-962678542 * i7 + (-1835184368 * i8 - 666828800))))))))) != 1) {
            return newSupplier(objArr);
        }
        return newCookieJarProvider(objArr);
    }

    private static Object newSupplier(Object[] objArr) {
        // objArr[0] must be a Provider on this branch and a CookieManager on the other, so a
        // caller's argument type must match the branch its seeds lead to.
        Provider provider = (Provider) objArr[0];
        CookieManagerSupplier cookieManagerSupplier = new CookieManagerSupplier(provider);
        int i6 = flowState;
        // ((a | 87) << 1) - (a ^ 87) equals a + 87, so with flowState 0, flowParity becomes 87.
        int i7 = ((i6 | 87) << 1) - (i6 ^ 87);
        flowParity = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return cookieManagerSupplier;
    }

    private static Object newCookieJarProvider(Object[] objArr) {
        // The element is cast to CookieManager, so a Provider passed in here raises
        // ClassCastException.
        CookieManager cookieManager = (CookieManager) objArr[0];
        CookieJarProvider cookieJarProvider = new CookieJarProvider(cookieManager);
        // flowState becomes (flowParity + 69) % 128; with flowParity 1 that gives 70.
        int i6 = flowParity + 69;
        flowState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return cookieJarProvider;
    }

    public CookieJarProvider createCookieHelper() {
        int i6 = flowParity + 69;
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            // Both branches read the supplier once and pass the same seeds and constants to
            // dispatch. They differ only in what follows once dispatch returns.
            Object[] objArr = {(CookieManager) this.supplier.get()};
            int threadPriority = TickSource.getThreadPriority();
            int totalMemory = ResponseConverterFactory.getTotalMemory();
            int threadId = TickSource.getThreadId();
            return (CookieJarProvider) dispatch(totalMemory, objArr, -1545633030, 1545633031, TickSource.readCpuTime(),
                    threadPriority, threadId);
        }
        Object[] objArr = {(CookieManager) this.supplier.get()};
        int threadPriority = TickSource.getThreadPriority();
        int totalMemory = ResponseConverterFactory.getTotalMemory();
        int threadId = TickSource.getThreadId();
        CookieJarProvider cookieJarProvider = (CookieJarProvider) dispatch(totalMemory, objArr, -1545633030, 1545633031,
                TickSource.readCpuTime(), threadPriority, threadId);
        throw null;
    }

    public static CookieJarProvider fromCookieManager(CookieManager cookieManager) {
        // The result is cast to CookieJarProvider, so this call relies on dispatch taking the
        // cookie-jar branch for these constants.
        Object[] objArr = {cookieManager};
        int threadPriority = TickSource.getThreadPriority();
        int totalMemory = ResponseConverterFactory.getTotalMemory();
        int threadId = TickSource.getThreadId();
        return (CookieJarProvider) dispatch(totalMemory, objArr, -1545633030, 1545633031, TickSource.readCpuTime(),
                threadPriority, threadId);
    }

    public static CookieManagerSupplier wrapSupplier(Provider provider) {
        Object[] objArr = {provider};
        // getStartElapsedRealtime is called twice, once for this seed and once inline as
        // dispatch's i9 argument. The result is cast to CookieManagerSupplier, so the supplier
        // branch is expected.
        int startElapsed = TickSource.getStartElapsedRealtime();
        int timestamp = TickSource.nextTimestamp();
        int uidSample = UidKeyedCallable.sampleUid();
        return (CookieManagerSupplier) dispatch(timestamp, objArr, 1308892476, -1308892476,
                TickSource.getStartElapsedRealtime(), startElapsed, uidSample);
    }

    @Override // dagger.internal.Provider
    public Object get() {
        int i6 = flowState;
        // (a & 45) + (a | 45) equals a + 45, so flowParity becomes (flowState + 45) % 128 before
        // the helper runs.
        flowParity = ((i6 & 45) + (i6 | 45)) % 128;
        CookieJarProvider createCookieHelper = createCookieHelper();
        flowParity = (flowState + 115) % 128;
        return createCookieHelper;
    }
}
