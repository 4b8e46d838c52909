/*
 * A Dagger-style provider that builds a fresh AuthenticationRequestHandler from five injected
 * providers. create and newHandler both go through dispatch, which evaluates an arithmetic check
 * over its integer arguments and then either wraps the five entries of data in a new
 * ProviderFactory or constructs the handler directly through createResultAuth. get calls
 * createValue, which pulls one instance from each provider in constructor order and sends them
 * down the same dispatch path as newHandler. The static guardState and indexState counters are
 * shared by all instances and rewritten mod 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ProviderFactory implements Provider {
    public static int threadId = 0;
    private static int guardState = 1;
    public static int callCounter = 0;
    private static int indexState = 0;

    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;

    public ProviderFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
    }

    public static AuthenticationRequestHandler newHandler(RequestHandler4 requestHandler, RequestFactory2 repository,
            PreferenceStore3 settings, SchedulerHolder chain, ThrowableErrorMapper3 mapper) {
        Object[] data = {requestHandler, repository, settings, chain, mapper};
        int idHelp = AuthRequestFailureConsumer.nextId();
        return (AuthenticationRequestHandler) dispatch(NullResultConsumer.getMaxMemory(), 984064772,
                ResultFactory2.getTid(), -984064772, idHelp, PublicKeyCallable.getElapsedRealtime(), data);
    }

    /**
     * Nothing is cached: each get() queries all five providers again and yields a new handler.
     */
    @Override
    public Object get() {
        indexState = (guardState + 51) % 128;
        AuthenticationRequestHandler value = createValue();
        indexState = i_2.B(guardState & 4, guardState | 4, 1, 128);
        return value;
    }

    public AuthenticationRequestHandler createValue() {
        guardState = i_2.B(indexState
                ^ 36, (indexState & 36) << 1, 1, 128);

        // Order matters: createResultAuth casts index 0 to RequestHandler4 through index 4 to
        // ThrowableErrorMapper3, so reordering these entries raises ClassCastException.
        Object[] object = {
                (RequestHandler4) providerA.get(),
                (RequestFactory2) providerB.get(),
                (PreferenceStore3) providerC.get(),
                (SchedulerHolder) providerD.get(),
                (ThrowableErrorMapper3) providerE.get()};

        int idHelp = AuthRequestFailureConsumer.nextId();
        AuthenticationRequestHandler value = (AuthenticationRequestHandler) dispatch(NullResultConsumer.getMaxMemory(), 984064772,
                ResultFactory2.getTid(), -984064772, idHelp, PublicKeyCallable.getElapsedRealtime(), object);

        // -2 - ~x equals x - 1, so next is guardState + 59; for guardState 1 that is 60.
        int next = -2 - ~(guardState + 60);
        indexState = next % 128;
        if (next % 2 != 0) throw null;

        return value;
    }

    // Chooses between building a handler and building a factory through an opaque arithmetic check
    public static Object dispatch(int digit, int a, int b, int c, int d, int e, Object[] data) {
        // The a and c arguments differ by call site. newHandler and createValue pass 984064772 and
        // -984064772 (sum 0), while create passes 984372985 and -984372984 (sum 1). That sum feeds
        // the value given to M_2.t and the combination checked by M_2.g, whose result of 1 selects
        // the ProviderFactory branch and anything else selects the handler branch.
        int value1 = ~a;
        int value2 = ~c;
        int value3 = ~d;
        int value4 = ~(value2 | value3) | value1;
        int value5 = ~(value2 | a | d);
        int value6 = ~(d | a) | (~(value1 | value3) | value2);
        int mixed = M_2.t(e, -2108786386,
                -1422066268 * b + (a + c + digit));
        if (M_2.g(mixed, 166461440,
                e * -1016611666 + (b * 692483748 + (digit * 793896001
                + (value6 * 261 + (value5 * -261 + (value4 * -261 + (c * 793896262 + (a * 793895740 + 1353643607))))))),
                1997799424,
                518782976 * mixed + (1722810368 * e + (-1298137088 * b + (1516765184 * digit + (-1194288187 * value6
                + (1194288187 * value5 + (value4 * 1194288187 + (322476998 * c + (-1583913924 * a + 967573504))))))))) != 1) {
            return createResultAuth(data);
        }
        // Factory branch: the data entries are taken as Providers in order A to E, and their
        // per-type casts happen only later, in createValue.
        Provider provider = (Provider) data[0];
        Provider object2 = (Provider) data[1];
        Provider object3 = (Provider) data[2];
        Provider object1 = (Provider) data[3];
        Provider decoder = (Provider) data[4];
        ProviderFactory factory = new ProviderFactory(provider, object2, object3, object1,
                decoder);
        int state = guardState;
        int low = state & 0x1f;
        int shifted = (state ^ 0x1f | low) << 1;
        int negated = -((state | 0x1f) & ~low);
        indexState = ((shifted & negated) + (negated | shifted)) % 128;
        return factory;
    }

    /**
     * Handler branch: each entry must already be the concrete dependency, not a Provider, or the
     * casts below fail.
     */
    private static Object createResultAuth(Object[] data) {
        RequestHandler4 provider = (RequestHandler4) data[0];
        RequestFactory2 object2 = (RequestFactory2) data[1];
        PreferenceStore3 object3 = (PreferenceStore3) data[2];
        SchedulerHolder object1 = (SchedulerHolder) data[3];
        ThrowableErrorMapper3 decoder = (ThrowableErrorMapper3) data[4];
        AuthenticationRequestHandler handler = new AuthenticationRequestHandler(provider,
                object2,
                object3,
                object1,
                decoder);
        int state = guardState;
        int low = state & 0x2f;
        int combined = -(-(state ^ 0x2f | low));
        int next = (low & combined) + (combined | low);
        indexState = next % 128;
        if (next % 2 != 0) throw null;
        return handler;
    }

    /**
     * Returns the current thread id truncated to int but refreshes it only every 7508861st call,
     * so between refreshes it returns the id of whichever thread made the last refreshing call.
     */
    public static int currentThreadId() {
        int e2 = callCounter++;
        int index = e2 % 7508861;
        if (index != 0) return threadId;
        int tid = (int) Thread.currentThread().getId();
        threadId = tid;
        return tid;
    }

    public static ProviderFactory create(final Provider a, final Provider b, final Provider c, final Provider d, final Provider e) {
        Object[] data = {a, b, c, d, e};
        int id1 = ProfileSaveTask.getStartTime();
        int id2 = ProviderWrapper7.nextThreadId();
        int id3 = AuthRequestFailureConsumer.nextId();
        int id4 = ProfileSaveTask.getStartTime();
        ProviderFactory value = (ProviderFactory) dispatch(id2, 984372985, id3, -984372984, id1, id4, data);
        return value;
    }

}
