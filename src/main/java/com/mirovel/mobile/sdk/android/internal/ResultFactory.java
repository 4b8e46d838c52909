/*
 * A Dagger Provider that builds an EntitySubscriber from a ProfileStore provider and an
 * AuthenticatorManager provider. Every construction path, create included, goes through the static
 * dispatch, which uses its mixed integer arguments to choose between building a session from args
 * and building a factory from two providers. get calls createSession, which reads first and then
 * second each time before dispatching. The static flow counters are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ResultFactory implements Provider {
    public static int seedCalls;
    private static int flowCounter;
    private static int flowParity = 1;
    public static int cachedSeed;
    /**
     * Supplies the ProfileStore passed as args[0] to dispatch.
     */
    private final Provider first;
    /**
     * Supplies the AuthenticatorManager passed as args[1] to dispatch.
     */
    private final Provider second;

    public ResultFactory(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }

    /**
     * cachedSeed refreshes from i_2.e on call 0 and on every 8323054th call; other calls return
     * the cached value.
     */
    public static int seed() {
        int calls = ResultFactory.seedCalls;
        int remainder = calls % 8323054;
        ResultFactory.seedCalls = calls + 1;
        if (remainder != 0) {
            return cachedSeed;
        }
        return cachedSeed = i_2.e(1289044866);
    }

    // Depending on the mixed arguments, builds either a session from args or a factory from two providers.
    public static Object dispatch(int keys, int salt, int mask, int selector, int offset, Object[] args, int inverse) {
        // The M_2.g result alone picks the branch, and callers steer it through the selector and
        // inverse they pass: the session paths use 2013932803 and -2013932803, while create uses
        // 1052660176 and -1052660175.
        int notKeys = ~keys;
        int mixA = ~selector | notKeys;
        int mixB = ~(selector | keys) | ~(mixA | inverse);
        int mixC = notKeys | selector;
        int mixD = ~mixA | inverse;
        int mixed = M_2.t(offset, 1302866265, -1587644119 * salt + (inverse + selector + mask));
        if (M_2.g(mixed, 74579968,
                offset * 593082711 + (salt * -1467678585 + (mask * -855313873
                + (mixD * 13 + (mixC * 13 + (mixB * -13 + (selector * -855313886 + (inverse * -855313886 - 1253577507))))))),
                -1668153344,
                -2144468992 * mixed + (-1456209920 * offset + (1500774400 * salt + (-665583616 * mask + (914001539 * mixD
                + (mixC * 914001539 + (-914001539 * mixB + (-1579585154 * selector + (inverse * -1579585154 + 1163788288))))))))) != 1) {
            // args must hold a ProfileStore and then an AuthenticatorManager; other types throw
            // ClassCastException.
            ProfileStore store = (ProfileStore) args[0];
            AuthenticatorManager manager = (AuthenticatorManager) args[1];
            EntitySubscriber session = new EntitySubscriber(store, manager);
            TickSource.check();
            TickSource.check();
            return session;
        }
        // Here args must hold two Providers, in the order they become first and second.
        Provider firstProvider = (Provider) args[0];
        Provider secondProvider = (Provider) args[1];
        ResultFactory factory = new ResultFactory(firstProvider, secondProvider);
        int counter = flowCounter;
        // Reduces to counter + 9, since (a | b) * 2 - (a ^ b) equals a + b.
        flowParity = (((counter | 9) << 1) - (counter ^ 9)) % 128;
        return factory;
    }

    @Override
    public Object get() {
        flowParity = (flowCounter + 111) % 128;
        EntitySubscriber session = createSession();
        int counter = flowCounter;
        // Reduces to counter + 5 by the same identity.
        int step = ((counter | 5) << 1) - (counter ^ 5);
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return session;
    }

    public EntitySubscriber createSession() {
        int counter = flowCounter;
        // (a & b) + (a | b) equals a + b, so step is counter + 27.
        int step = (counter & 0x1c) + (counter | 0x1c) - 1;
        flowParity = step % 128;
        int parity = step % 2;
        // On both branches first is read before second.
        ProfileStore store = (ProfileStore) first.get();
        if (parity == 0) {
            Object[] args = {store, (AuthenticatorManager) second.get()};
            int keys = TickSource.seed();
            int mask = TickSource.seed();
            EntitySubscriber session = (EntitySubscriber) dispatch(keys, TickSource.seed(), mask, 2013932803,
                    TickSource.seed(), args, -2013932803);
            int unused = 82 / 0;
            return session;
        }
        Object[] args = {store, (AuthenticatorManager) second.get()};
        int keys = TickSource.seed();
        int mask = TickSource.seed();
        return (EntitySubscriber) dispatch(keys, TickSource.seed(), mask, 2013932803, TickSource.seed(), args,
                -2013932803);
    }

    /**
     * Static form of createSession for callers that already hold both dependencies.
     */
    public static EntitySubscriber createAuthenticationSession(ProfileStore storage, AuthenticatorManager authenticatorManager) {
        Object[] args = {storage, authenticatorManager};
        int keys = TickSource.seed();
        int mask = TickSource.seed();
        return (EntitySubscriber) dispatch(keys, TickSource.seed(), mask, 2013932803, TickSource.seed(), args,
                -2013932803);
    }

    /**
     * Wraps the two providers; only the constant pair differs from the session calls.
     */
    public static ResultFactory create(Provider provider1, Provider provider2) {
        Object[] args = {provider1, provider2};
        int keys = TickSource.seed();
        int mask = TickSource.seed();
        return (ResultFactory) dispatch(keys, TickSource.seed(), mask, 1052660176, TickSource.seed(), args,
                -1052660175);
    }
}
