/*
 * Produces ErrorHandler instances from a single provider of an error-body converter, building both
 * the factory and the handler through the static dispatch method. create and newInstance each pack
 * one element into an Object array and supply runtime readings as seeds. Here a dispatch result
 * other than 1 builds the handler and exactly 1 builds the factory. Static branchCounter and
 * branchIndex are shared by all instances and rewritten from each other on each call. getUid
 * caches the process uid between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class UserFactory implements Provider {

    /**
     * Counts getUid calls; the count modulo 7856448 controls cache refresh.
     */
    public static int uidCalls = 0;

    private static int branchCounter = 1;

    private static int branchIndex = 0;

    /**
     * Uid returned between refreshes.
     */
    public static int cachedUid = 0;
    private final Provider provider;

    @Override
    public Object get() {
        // Adds 3 to the counter; a counter of 1 gives 4, so the else path runs.
        int index = branchCounter + 3;
        branchIndex = index % 128;
        ErrorHandler errorHandler;
        if (index % 2 != 0) {
            errorHandler = provideErrorHandler();
            int trap = 8 / 0;
        } else {
            errorHandler = provideErrorHandler();
        }
        int state = branchCounter;
        int shared = state & 83;
        // (s & 83) + ((s ^ 83) | (s & 83)) equals branchCounter + 83.
        branchIndex = (shared + ((state ^ 83) | shared)) % 128;
        return errorHandler;
    }

    // Builds either an ErrorHandler or this factory, chosen by an opaque predicate over the seeds.
    public static Object dispatch(int seedA, int seedB, int seedC, int seedD, Object[] args, int seedE, int seedF) {
        int mask1 = ~seedE;
        // The masks mix seedA, seedE and seedF and feed only M_2.g's coefficient sums.
        int mask2 = ~(mask1 | seedF);
        int mask3 = ~seedF;
        int mask4 = ~(~seedA | seedF);
        int mask5 = ~(mask3 | seedE) | mask4;
        int mask6 = mask4 | ~(mask1 | mask3);

        int check = M_2.t(seedD, -263306238, -1232316077 * seedB + (seedF + seedE + seedC));
        // Any result other than 1 yields an ErrorHandler; only exactly 1 builds the factory.
        if (M_2.g(check, 1719271424, seedD * -1095616598 + (seedB * 1526207759 + (seedC * -2046307883 + (mask6 * 556 + (mask5 * -556 + (mask2 * 1112 + (seedE * -2046308995 + (seedF * -2046307327 - 1888090795))))))), 2111700992, (mask2 * 763021048 + (seedE * 933837065 + (-69115011 * seedF - 1785593856))) + (check * 1334968320) + (seedD * 1514668032) + (seedB * 1319895040) + (seedC * 1696858112) + (mask6 * -1765973124) + (mask5 * 1765973124)) != 1) {
            return buildErrorHandler(args);
        }
        return buildFactory(args);
    }

    // Refreshes the cached uid only once every 7856448 calls.
    public static int getUid() {
        // Count 0 reads the uid; counts 1 through 7856447 return the cache.
        int i = uidCalls;
        int temp = i % 7856448;
        uidCalls = i + 1;
        if (temp != 0) {
            return cachedUid;
        }
        int uid = android.os.Process.myUid();
        cachedUid = uid;
        return uid;
    }

    public static UserFactory create(Provider provider) {
        Object[] vars = {provider};
        int processId = TickSource.getProcessId();
        int cpuTime = ModelProvider.getCpuTime();
        // create's cast to UserFactory requires dispatch to take the factory branch for seeds
        // -1473206696 and 1473206697.
        return (UserFactory)dispatch(processId, TickSource.getStartElapsedRealtime(), cpuTime, ServiceFactory6.getActiveThreadCount(), vars, -1473206696, 1473206697);
    }

    private static Object buildFactory(Object[] objArr) {
        Provider provider = (Provider)objArr[0];
        UserFactory factory = new UserFactory(provider);
        int state = branchIndex;
        int combined = state | 11;
        // Reduces to branchIndex + 11; an index of 0 writes 11 into branchCounter.
        int next = (combined << 1) - ~-(~(state & 11) & combined) - 1;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static ErrorHandler newInstance(ErrorBodyConverter<ErrorResponse4> converter) {
        Object[] objArr = {converter};
        int freeI = ApiComponentProvider.currentThreadId();
        int uptime = TickSource.getUptimeMillisOf();
        // The handler seed pair (458540603, -458540603), shared with provideErrorHandler.
        return (ErrorHandler)dispatch(freeI, TickSource.next(), uptime, TickSource.getStartElapsedRealtime(), objArr, 458540603, -458540603);
    }

    private static Object buildErrorHandler(Object[] args) {
        // The converter is cast without its type argument, so its element type is not checked
        // here.
        ErrorHandler errorHandler = new ErrorHandler((ErrorBodyConverter)args[0]);
        int state = branchIndex;
        int shared = state & 9;
        int combined = -(-((state ^ 9) | shared));
        // shared + combined equals branchIndex + 9; an index of 0 gives 9.
        int next = (shared ^ combined) + ((combined & shared) << 1);
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return errorHandler;
    }

    public UserFactory(Provider provider) {
        this.provider = provider;
    }

    public ErrorHandler provideErrorHandler() {
        int i = branchIndex;
        // (i ^ 97) + ((i & 97) << 1) is i + 97; an index of 0 gives 97, parity 1, so the final
        // return path runs.
        int next = (i ^ 97) + ((i & 97) << 1);
        branchCounter = next % 128;
        int parity = next % 2;
        // The provider is queried once, before the parity branch.
        Object[] objArr = new Object[]{(ErrorBodyConverter) this.provider.get()};
        if (parity == 0) {
            int freeI = ApiComponentProvider.currentThreadId();
            int uptime = TickSource.getUptimeMillisOf();
            ErrorHandler errorHandler = (ErrorHandler)dispatch(freeI, TickSource.next(), uptime, TickSource.getStartElapsedRealtime(), objArr, 458540603, -458540603);
            throw null;
        }
        int freeI = ApiComponentProvider.currentThreadId();
        int uptime = TickSource.getUptimeMillisOf();
        return (ErrorHandler)dispatch(freeI, TickSource.next(), uptime, TickSource.getStartElapsedRealtime(), objArr, 458540603, -458540603);
    }
}
