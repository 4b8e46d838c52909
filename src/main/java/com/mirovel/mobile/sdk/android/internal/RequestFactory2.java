/*
 * Builds user and account request data and reactive pipelines from six collaborators held in final
 * fields. Every public and private entry point packs its arguments into an Object[] and calls
 * dispatch() with a fixed constant pair plus TickSource.seed() values. M_2.g then selects one of
 * seven handlers from those values. The handlers take the owning instance from args[0] and read
 * its collaborators directly. They also pass a running value between the static state and flags
 * fields, each write being a modulo-128 sum of the other. invokeLookup() re-enters dispatch(), and
 * buildAccountPipeline() calls AccountStatusLoader.dispatch(). nextSeed() keeps its own cached
 * value from i_2.d().
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import r4.D_2;

public final class RequestFactory2 {

    /**
     * These are set once in the constructor, and the static handlers reach them through the
     * instance passed as args[0].
     */
    private final AccountStatusLoader accountStatusLoader;
    private final AppTokenFactory tokenFactory;
    private final RequestEncoder requestEncoder;
    private final RequestInfoFactory requestInfoFactory;
    private final ResourceLookup resourceLookup;
    private final JsonMapper jsonMapper;

    public RequestFactory2(final AccountStatusLoader accountStatusLoader,
                          final AppTokenFactory tokenFactory,
                          final RequestEncoder requestEncoder,
                          final RequestInfoFactory requestInfoFactory,
                          final ResourceLookup resourceLookup,
                          final JsonMapper jsonMapper) {
        this.accountStatusLoader = accountStatusLoader;
        this.tokenFactory = tokenFactory;
        this.requestEncoder = requestEncoder;
        this.requestInfoFactory = requestInfoFactory;
        this.resourceLookup = resourceLookup;
        this.jsonMapper = jsonMapper;
    }

    public static String loadAccountState(
        RequestFactory2 owner
    ) {
        // This uses the same constant pair and argument layout as readAccountState(), so the two
        // differ only in visibility.
        Object[] args = {owner};
        int step = TickSource.seed();
        int round = TickSource.seed();
        return (String) dispatch(TickSource.seed(), step, 489120252, -489120246, TickSource.seed(), args, round);
    }

    private static final String readAccountState(RequestFactory2 owner) {
        Object[] args = {owner};
        int step = TickSource.seed();
        int round = TickSource.seed();
        return (String) dispatch(TickSource.seed(), step, 489120252, -489120246, TickSource.seed(), args, round);
    }

    public static final D_2 loadStatus(
        RequestFactory2 owner,
        StatusFlags statusFlags
    ) {
        // Both the owner and the flags go into args, because the handlers that need flags read
        // them from args[1].
        Object[] args = {owner, statusFlags};
        int beat = TickSource.seed();
        int lap = TickSource.seed();
        return (D_2) dispatch(TickSource.seed(), beat, -1025645376, 1025645376, TickSource.seed(), args, lap);
    }

    private final D_2<String> buildStatusPipeline(StatusFlags statusFlags) {
        Object[] args = {this, statusFlags};
        int pulse = TickSource.seed();
        int pulseAgain = TickSource.seed();
        return (D_2) dispatch(TickSource.seed(), pulse, 1091685661, -1091685657, TickSource.seed(), args, pulseAgain);
    }

    private static final String resolveUserName(RequestFactory2 owner, StatusFlags statusFlags) {
        // This uses the same constant pair and layout as getUserName(), so both request the same
        // handler for equal samples.
        Object[] args = {owner, statusFlags};
        int turn = TickSource.seed();
        int pass = TickSource.seed();
        return (String) dispatch(TickSource.seed(), turn, 677276439, -677276434, TickSource.seed(), args, pass);
    }

    public final D_2<StringTriple> observeCurrentUser() {
        Object[] args = {this};
        int hop = TickSource.seed();
        int step = TickSource.seed();
        return (D_2) dispatch(TickSource.seed(), hop, 414158114, -414158111, TickSource.seed(), args, step);
    }

    public final D_2<StringTriple> observeUsers() {
        Object[] args = {this};
        int step = TickSource.seed();
        int swing = TickSource.seed();
        return (D_2) dispatch(TickSource.seed(), step, 634924956, -634924954, TickSource.seed(), args, swing);
    }

    public static final ResourceLookup lookupFor(RequestFactory2 owner) {
        Object[] args = {owner};
        int spin = TickSource.seed();
        int stride = TickSource.seed();
        return (ResourceLookup) dispatch(TickSource.seed(), spin, -1418094187, 1418094188, TickSource.seed(), args, stride);
    }

    public static String getUserName(RequestFactory2 owner2, StatusFlags statusFlags) {
        Object[] args = {owner2, statusFlags};
        int turn = TickSource.seed();
        int pass = TickSource.seed();
        return (String) dispatch(TickSource.seed(), turn, 677276439, -677276434, TickSource.seed(), args, pass);
    }

    // Picks the handler to run from the mixed key arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int fifth, Object[] args, int sixth) {
        int notThird = ~third;
        int notFourth = ~fourth;
        int andMask = ~(~second | notFourth);
        int orMask = second | notFourth;
        int mixed = M_2.t(fifth, -1809372279, -189913888 * first + (fourth + third + sixth));
        // The switch value comes from M_2.g, so which case a given constant pair reaches is
        // decided there; any value outside 1 to 6 falls to invokeLookup(), which expects args[1]
        // to be a StatusFlags.
        switch (M_2.g(mixed, -2050686976,
                fifth * -1872984789 + (first * 1843362976 + (sixth * 986544659
                + (orMask * 881 + (andMask * -881 + (notThird * -881 + (third * 986543778 + (fourth * 986545540 + 223666697))))))),
                1179713536,
                -70844416 * mixed + (1092222976 * fifth + (952107008 * first + (-271974400 * sixth + (-282608405 * orMask
                + (282608405 * andMask + (notThird * 282608405 + (10634006 * third + (-554582804 * fourth - 1671495680)))))))))) {
            case 1:
                return getResourceLookup(args);
            case 2:
                {
                    RequestFactory2 owner = (RequestFactory2) args[0];
                    // The callable wraps the owner, d_2 holds it with the argument 2, and the
                    // ItemLookup stage is chained on through g().
                    CallableTask13 callable = new CallableTask13(owner);
                    g_2 pipeline = new d_2(callable, 2).g(new ItemLookup<>(owner));
                    int current = RequestFactory2.state;
                    flags = M_2.v((current | 0x60) << 1, current ^ 0x60, -1, 128);
                    return pipeline;
                }
            case 3:
                return buildAccountPipeline(args);
            case 4:
                return createDecryptingConsumer(args);
            case 5:
                return encodeUserRequest(args);
            case 6:
                return readStoredToken(args);
            default:
                return invokeLookup(args);
        }
    }

    /**
     * state starts at 1 and flags at 0; each handler reads one and writes a modulo-128 sum into
     * the other, so results depend on the order of earlier calls.
     */
    private static int state = 1;
    private static int flags;

    private static Object getResourceLookup(Object[] args) {
        RequestFactory2 owner = (RequestFactory2) args[0];
        int current = RequestFactory2.flags;
        // This reduces to (flags + 101) % 128, and next below is flags + 77, so flags 0 gives 77,
        // which is odd, and the lookup is returned.
        state = (((current | 0x65) << 1) - (current ^ 0x65)) % 128;
        ResourceLookup lookup = owner.resourceLookup;
        int next = ((current | 0x4e) << 1) - (current ^ 0x4e) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return lookup;
    }

    private static Object createDecryptingConsumer(Object[] args) {
        RequestFactory2 owner = (RequestFactory2) args[0];
        StatusFlags statusFlags = (StatusFlags) args[1];
        DecryptingCallable callable = new DecryptingCallable(owner, statusFlags);
        d_2 wrapper = new d_2(callable, 2);
        int current = RequestFactory2.flags;
        // next is flags + 87, so flags 0 gives 87, which is odd, and the wrapper is returned.
        int next = (current & 0x57) + (current | 0x57);
        state = next % 128;
        if (next % 2 == 0) {
            int unused = 33 / 0;
        }
        return wrapper;
    }

    private static Object encodeUserRequest(Object[] args) {
        RequestFactory2 owner = (RequestFactory2) args[0];
        StatusFlags statusFlags = (StatusFlags) args[1];
        int current = RequestFactory2.state;
        int doubled = (current ^ 0x39 | current & 0x39) << 1;
        int negated = -(~current & 0x39 | current & ~0x39);
        // next reduces to state + 57, so the initial state 1 gives 58, which is even, and the
        // method takes the returning path below.
        int next = (doubled & negated) + (doubled | negated);
        flags = next % 128;
        if (next % 2 != 0) {
            // On an odd sum the encoder still runs, with a freshly built auth header, before the
            // throw, so any side effects of encodeUser happen either way.
            owner.requestEncoder.encodeUser(owner.tokenFactory.buildAuthHeader(), statusFlags);
            throw null;
        }
        String encodeResult = owner.requestEncoder.encodeUser(owner.tokenFactory.buildAuthHeader(), statusFlags);
        // The flags value written above is replaced here by (state + 85) % 128, so state 1 gives
        // 86.
        flags = (RequestFactory2.state + 85) % 128;
        return encodeResult;
    }

    private static Object readStoredToken(Object[] args) {
        RequestFactory2 owner = (RequestFactory2) args[0];
        int current = RequestFactory2.state;
        int sum = (current ^ 0xc) + ((current & 0xc) << 1);
        // ~sum + 2 * sum equals sum - 1, so next is state + 11, and state 1 gives 12, which is
        // even and continues.
        int next = ~sum + (sum << 1);
        RequestFactory2.flags = next % 128;
        if (next % 2 != 0) {
            owner.jsonMapper.toJson(owner.requestInfoFactory.buildRequestInfo());
            throw null;
        }
        String token = owner.jsonMapper.toJson(owner.requestInfoFactory.buildRequestInfo());
        int currentFlags = RequestFactory2.flags;
        // after is flags + 119, so the earlier 12 gives 131, which wraps to 3, is odd, and lets
        // the JSON string be returned.
        int after = (currentFlags & 0x77) + (currentFlags | 0x77);
        RequestFactory2.state = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return token;
    }

    private static Object invokeLookup(Object[] args) {
        // Both arguments are cast up front, so a missing or mistyped args[1] fails here before any
        // counters change.
        Object[] forwarded = {(RequestFactory2) args[0], (StatusFlags) args[1]};
        int current = RequestFactory2.state;
        int mixed = current ^ 0x65;
        int doubled = (current & 0x65 | mixed) << 1;
        int negated = -mixed;
        // next reduces to state + 101, so state 1 gives 102, which is even, and the non-throwing
        // branch below is taken.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        RequestFactory2.flags = next % 128;
        int parity = next % 2;
        int pulse = TickSource.seed();
        int pulseAgain = TickSource.seed();
        int tick = TickSource.seed();
        int cycle = TickSource.seed();
        if (parity != 0) {
            D_2 pipeline = (D_2) dispatch(tick, pulse, 1091685661, -1091685657, cycle, forwarded, pulseAgain);
            throw null;
        }
        // This re-enters dispatch() with the same constant pair buildStatusPipeline() uses,
        // forwarding the owner and flags unchanged.
        D_2 pipeline = (D_2) dispatch(tick, pulse, 1091685661, -1091685657, cycle, forwarded, pulseAgain);
        int currentFlags = RequestFactory2.flags;
        // after is flags + 7, so the earlier 102 gives 109, which is odd, and the pipeline is
        // returned.
        int after = (currentFlags & 8) + (currentFlags | 8) - 1;
        RequestFactory2.state = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return pipeline;
    }

    private static Object buildAccountPipeline(Object[] args) {
        Object[] loaderArgs = new Object[1];
        RequestFactory2 owner = (RequestFactory2) args[0];
        loaderArgs[0] = owner.accountStatusLoader;
        int wave = TickSource.seed();
        int ping = TickSource.seed();
        int pingAgain = TickSource.seed();
        // The account loader yields a D_2 from AccountStatusLoader.dispatch(), and the AppSettings
        // and ItemLoader stages, each bound to the owner, are chained onto it in that order.
        g_2 pipeline = ((D_2) AccountStatusLoader.dispatch(wave, -840288366, ping, loaderArgs, TickSource.seed(), 840288366, pingAgain)).g(new AppSettings<>(owner))
                .g(new ItemLoader<>(owner));
        int current = RequestFactory2.flags;
        int doubled = (current ^ 0x41 | current & 0x41) << 1;
        int negated = -(~current & 0x41 | current & ~0x41);
        // next reduces to flags + 65, so flags 0 gives 65, which is odd, and the pipeline is
        // returned.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return pipeline;
    }

    // Refreshes the cached value once every 8012764 calls.
    public static int nextSeed() {
        // The counter is read before it is incremented, so the first call (count 0) fetches a new
        // value from i_2.d(), and later calls reuse seedValue until the count is again a multiple
        // of 8012764.
        int i = seedCounter;
        int quotient = i % 8012764;
        seedCounter = i + 1;
        if (quotient != 0) {
            return seedValue;
        }
        seedValue = i_2.d();
        return seedValue;
    }

    public static int seedCounter;
    public static int seedValue;
}
