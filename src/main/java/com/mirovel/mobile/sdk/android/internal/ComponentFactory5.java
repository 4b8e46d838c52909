/*
 * Supplies SessionHandler instances from eight injected providers, in the shape of a Dagger
 * factory. Construction of the factory itself (createFromProviders) and of handlers (create and
 * buildComponent) goes through dispatchCreate, which folds its integer arguments into a selector:
 * 1 builds a ComponentFactory5 from eight Providers, and any other value builds a SessionHandler
 * from eight typed collaborators. get delegates to buildComponent, which resolves each provider
 * before dispatching. Static lastState and nextState are recomputed from each other modulo 128,
 * and getTotalMemory keeps a counted cache of the runtime's total memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory5 implements Provider {

    public static int totalMemoryCache;
    private static int lastState;
    private static int nextState = 1;
    public static int memoryCallCount;
    private final Provider sessionProvider;
    private final Provider accountProvider;
    private final Provider tokenProvider;
    private final Provider profileProvider;
    private final Provider credentialProvider;
    private final Provider registrationProvider;
    private final Provider configProvider;
    private final Provider deviceProvider;


    /**
     * Parameters are stored in order as session, account, token, profile, credential,
     * registration, config and device providers; only position matters.
     */
    public ComponentFactory5(Provider pinHandlerProvider, Provider pinHandlerProvider2, Provider pinHandlerProvider3, Provider pinHandlerProvider4, Provider pinHandlerProvider5, Provider pinHandlerProvider6, Provider pinHandlerProvider7, Provider pinHandlerProvider8) {
        this.sessionProvider = pinHandlerProvider;
        this.accountProvider = pinHandlerProvider2;
        this.tokenProvider = pinHandlerProvider3;
        this.profileProvider = pinHandlerProvider4;
        this.credentialProvider = pinHandlerProvider5;
        this.registrationProvider = pinHandlerProvider6;
        this.configProvider = pinHandlerProvider7;
        this.deviceProvider = pinHandlerProvider8;
    }

    // Any selector other than 1 builds the session handler; 1 builds the factory itself.
    public static Object dispatchCreate(int first, int second, Object[] args, int third, int fourth, int fifth, int sixth) {
        int invSixth = ~sixth;
        int lowMask = ~(invSixth | first) | second;
        int invSecond = ~second;
        int midMask = ~(invSecond | first | sixth);
        int highMask = ~(sixth | invSecond) | first | ~(invSixth | second);
        // The masks and weighted sums feed M_2.t and M_2.g; their only role is the comparison with
        // 1.
        int mixed = M_2.t(fifth, -2062754392, -381402339 * fourth + (first + second + third));
        if (M_2.g(mixed, -427491328,
                fifth * 1682205048 + (fourth * -1583251481 + (third * -1355236397
                + (highMask * 294 + (midMask * -294 + (lowMask * -294 + (second * -1355236103 + (first * -1355236691 - 921838429))))))),
                844169216,
                -1790509056 * mixed + (808452096 * fifth + (1454768128 * fourth + (1303248896 * third + (-14360446 * highMask
                + (14360446 * midMask + (lowMask * 14360446 + (1288888451 * second + (1317609343 * first + 1063714816))))))))) != 1) {
            // Slots are cast by position, so a value of the wrong type in any slot fails with
            // ClassCastException before the handler is built.
            ProfileRepository2 profileRepository2 = (ProfileRepository2) args[0];
            TokenRequestGateway configProvider3 = (TokenRequestGateway) args[1];
            RequestFactory2 itemRepository = (RequestFactory2) args[2];
            ProfileRepository profileClient = (ProfileRepository) args[3];
            SessionAuthenticator pinHandler = (SessionAuthenticator) args[4];
            ErrorMapper4 connectionStateMonitor = (ErrorMapper4) args[5];
            SchedulerHolder profileRepository = (SchedulerHolder) args[6];
            UserClient customProviderHandler = (UserClient) args[7];
            // Constructor arguments follow slot order 0 to 7 unchanged.
            SessionHandler handler = new SessionHandler(profileRepository2, configProvider3, itemRepository, profileClient, pinHandler, connectionStateMonitor, profileRepository, customProviderHandler);
            // For example lastState 50 gives (50 + 99) % 128 = 21.
            nextState = (lastState + 99) % 128;
            return handler;
        }

        return buildInstance(args);
    }

    public static int getTotalMemory() {
        // The post-increment means the test uses the old count: call 0 refreshes, the next 9535881
        // calls return the cache.
        if (memoryCallCount++ % 9535882 != 0) {
            return totalMemoryCache;
        }
        // totalMemory returns a long; the cast keeps only its low 32 bits, which is what is
        // cached.
        int mem = (int) Runtime.getRuntime().totalMemory();
        totalMemoryCache = mem;
        return mem;
    }

    /**
     * Uses the same constant pair and stamp sources as buildComponent, so both reach the same
     * branch logic with freshly taken stamps.
     */
    public static SessionHandler create(ProfileRepository2 profileRepository2, TokenRequestGateway configProvider3, RequestFactory2 itemRepository, ProfileRepository profileClient, SessionAuthenticator pinHandler, ErrorMapper4 connectionStateMonitor, SchedulerHolder profileRepository, UserClient customProviderHandler) {
        Object[] args = new Object[]{profileRepository2, configProvider3, itemRepository, profileClient, pinHandler, connectionStateMonitor, profileRepository, customProviderHandler};
        int stamp = SupplierWrapper2.nextValue();
        int uptime = TickSource.getUptime();
        int tid = TickSource.getThreadId();
        int nextStamp = SupplierWrapper2.nextValue();
        // Arguments are evaluated left to right: uptime becomes third, the thread id fourth, the
        // later stamp fifth and the earlier stamp sixth.
        SessionHandler result = (SessionHandler) dispatchCreate(1662316013, -(1662316013), args, uptime, tid, nextStamp, stamp);
        return result;
    }

    private static Object buildInstance(Object[] args) {
        Provider tokenProvider = (Provider)args[0];
        Provider profileProvider = (Provider)args[1];
        Provider credentialProvider = (Provider)args[2];
        Provider registrationProvider = (Provider)args[3];
        Provider configProvider = (Provider)args[4];
        Provider deviceProvider = (Provider)args[5];
        Provider sessionProvider = (Provider)args[6];
        Provider mdUtf8ByteStringProvider = (Provider)args[7];
        // Local names do not match the fields: args[0] ends up in sessionProvider, args[1] in
        // accountProvider, and so on to args[7] in deviceProvider.
        ComponentFactory5 factory = new ComponentFactory5(tokenProvider, profileProvider, credentialProvider, registrationProvider, configProvider, deviceProvider, sessionProvider, mdUtf8ByteStringProvider);
        // With lastState 0: 0 ^ 42 = 42, ~42 = -43, -2 + 43 = 41, so nextState is 41.
        nextState = (-2 - ~((lastState ^ 42) + ((lastState & 42) << 1))) % 128;
        if (nextState % 2 == 0) throw null;
        return factory;
    }

    public SessionHandler get() {
        int state = nextState;
        int low = state & 37;
        int high = -(-(state ^ 37 | low));
        // With nextState 1: low 1, high 37, (37 << 1) - 36 = 38, so lastState becomes 38 and the
        // even path returns buildComponent's handler.
        int next = ((low | high) << 1) - (high ^ low);
        lastState = next % 128;
        if (next % 2 != 0) {
            buildComponent();
            throw null;
        }
        return buildComponent();
    }

    /**
     * Slot order here must match what buildInstance reads back; the integer arguments come from
     * thread and process timing sources rather than fixed stamps.
     */
    public static ComponentFactory5 createFromProviders(Provider tokenProvider, Provider profileProvider, Provider credentialProvider, Provider registrationProvider, Provider configProvider, Provider deviceProvider, Provider sessionProvider, Provider mdUtf8ByteStringProvider) {
        Object[] args = new Object[8];
        args[0] = tokenProvider;
        args[1] = profileProvider;
        args[2] = credentialProvider;
        args[3] = registrationProvider;
        args[4] = configProvider;
        args[5] = deviceProvider;
        args[6] = sessionProvider;
        args[7] = mdUtf8ByteStringProvider;
        int num = InterceptorChainBuilder.getActiveThreadCount();
        int uptime = TickSource.getStartUptime();
        int tid = TickSource.getTid();
        int stime = TickSource.getStartTime();
        Object result = dispatchCreate(-1248937752, 1248937753, args, uptime, tid, stime, num);
        return (ComponentFactory5) result;
    }


    public SessionHandler buildComponent() {
        int state = nextState;
        int low = state & 85;
        int high = (state | 85) & ~low;
        int shifted = -(-(low << 1));
        // With nextState 1: low 1, high 84, shifted 2, (84 & 2) + (84 | 2) = 86, so lastState
        // becomes 86.
        lastState = ((high & shifted) + (high | shifted)) % 128;
        Object[] args = new Object[8];
        // Each provider is asked once per call, in field order. Slot 0 must hold what the
        // SessionHandler branch casts to ProfileRepository2, and slot 7 the UserClient.
        args[0] = sessionProvider.get();
        args[1] = accountProvider.get();
        args[2] = tokenProvider.get();
        args[3] = profileProvider.get();
        args[4] = credentialProvider.get();
        args[5] = registrationProvider.get();
        args[6] = configProvider.get();
        args[7] = deviceProvider.get();
        int stamp = SupplierWrapper2.nextValue();
        int uptime = TickSource.getUptime();
        int tid = TickSource.getThreadId();
        int nextStamp = SupplierWrapper2.nextValue();
        SessionHandler result = (SessionHandler) dispatchCreate(1662316013, -(1662316013), args, uptime, tid, nextStamp, stamp);
        // Continuing from lastState 86: (86 ^ 52) + ((86 & 52) << 1) = 98 + 40 = 138, -2 - ~138 =
        // 137, and 137 % 128 gives nextState 9.
        nextState = (-2 - ~((lastState ^ 52) + ((lastState & 52) << 1))) % 128;
        if (nextState % 2 == 0) throw null;
        return result;
    }
}
