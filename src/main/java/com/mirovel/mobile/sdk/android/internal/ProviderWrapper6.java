/*
 * Supplies a UserClient built from the HttpClient that a delegate provider returns. Creating a
 * wrapper (wrap) and creating a client (create, createSessionRequest) both go through
 * invokeGuarded, which reduces its integer arguments through M_2.t and M_2.g. A result of 1 wraps
 * args[0] as a Provider in a new ProviderWrapper6, and any other result builds a UserClient from
 * args[0] as an HttpClient. The integers come from thread, process and timing helpers, and each
 * caller casts the result to the type it expects. The static counters stateA and stateB are shared
 * by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderWrapper6 implements Provider {
    /**
     * Cached thread id that getThreadId returns between refreshes.
     */
    public static int threadId;
    public static int counter;
    /**
     * Queried on every createSessionRequest for the HttpClient to build from.
     */
    private final Provider delegate;
    // Obfuscation bookkeeping counters, updated on every call.
    private static int stateA = 1;
    private static int stateB;

    public ProviderWrapper6(Provider provider) {
        this.delegate = provider;
    }

    // An opaque check picks between wrapping a provider and building a client.
    public static Object invokeGuarded(int flags, int seed, int id, int threadId, int index, Object[] args, int count) {
        // These bit mixes of count, flags and id are fed into M_2.g together with the key.
        int check6 = count | flags | id;
        int check7 = ~(~id | flags) | count;
        int check8 = ~(~count | flags);
        int key = M_2.t(index, -2047965933, 1132004924 * seed + (count + flags + threadId));
        int result = M_2.g(key, -2108293120,
                index * -1468578859 + (seed * 1544553956 + (threadId * -767559561
                + (check8 * 544 + (check7 * 544 + (check6 * -544 + (flags * -767559017 + (count * -767560105 - 1188649921))))))),
                -2075787264,
                -1143341056 * key + (830210048 * index + (1823473664 * seed + (-2079064064 * threadId + (565098208 * check8
                + (check7 * 565098208 + (-565098208 * check6 + (-1513965855 * flags + (1650805025 * count - 289800192)))))))));

        if (result != 1) {

            return createWrapper(args);
        }

        // On this branch args[0] must be a Provider, or the cast throws ClassCastException.
        Provider provider = (Provider) args[0];

        ProviderWrapper6 wrapper = new ProviderWrapper6(provider);
        int tempStateB = stateB;
        // (x & 0x79) + (x | 0x79) equals x + 0x79, so stateA becomes (stateB + 121) % 128.
        stateA = ((tempStateB & 0x79) + (tempStateB | 0x79)) % 128;

        return wrapper;
    }


    private static Object createWrapper(Object[] args) {
        // On this branch args[0] must be an HttpClient.
        HttpClient client = (HttpClient) args[0];
        UserClient result = new UserClient(client);
        int step = stateB + 15;
        stateA = step % 128;
        if (step % 2 == 0) {
            int trap = 14 / 0;
        }
        return result;
    }

    @Override
    public Object get() {
        int s1 = stateA;
        int s2 = s1 ^ 0x3f;
        int s3 = (s1 & 0x3f | s2) << 1;
        int s4 = -s2;
        // The bit steps reduce to stateA + 63, so stateB becomes (stateA + 63) % 128; from stateA
        // 1 that gives 64.
        stateB = (((s3 | s4) << 1) - (s3 ^ s4)) % 128;


        UserClient result = createSessionRequest();


        int step = stateA + 13;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return result;
    }

    public UserClient createSessionRequest() {
        int s1 = stateB;
        // ((s1 | 0x23) << 1) - (s1 ^ 0x23) equals s1 + 35, so stateA becomes (stateB + 35) % 128.
        stateA = (((s1 | 0x23) << 1) - (s1 ^ 0x23)) % 128;


        // delegate.get() is called each time, so each result is built from whatever client the
        // delegate returns now.
        Object[] a = {(HttpClient) delegate.get()};
        int tid = TokenSupplier2.currentThreadId();
        int current = TickSource.current();

        // Passes 776260212 as flags and its negation as count; the UserClient cast holds only when
        // invokeGuarded takes the createWrapper branch.
        UserClient result = (UserClient) invokeGuarded(776260212, SdkProvider2.getPid(), tid, current,
                ErrorConsumer.nextThreadId(), a, -776260212);

        int s2 = stateB;
        int s3 = s2 & 0x79;
        int s4 = (s2 | 0x79) & ~s3;
        int s5 = -(-(s3 << 1));
        // The steps reduce to stateB + 121, so stateA becomes (stateB + 121) % 128.
        stateA = (((s4 | s5) << 1) - (s4 ^ s5)) % 128;


        return result;
    }


    /**
     * Static counterpart of createSessionRequest for a given client; it leaves stateA, stateB and
     * any delegate untouched.
     */
    public static UserClient create(HttpClient c) {
        Object[] a = {c};
        int tid = TokenSupplier2.currentThreadId();
        int current = TickSource.current();

        return (UserClient) invokeGuarded(776260212, SdkProvider2.getPid(), tid, current,
                ErrorConsumer.nextThreadId(), a, -776260212);
    }

    public static ProviderWrapper6 wrap(Provider p) {
        Object[] a = {p};
        int pid = SdkProvider2.getPid();
        int tid = TripleProvider.currentThreadId();

        // Uses flags 1498619965 and count -1498619964; the cast holds only when invokeGuarded
        // returns from its wrapping branch.
        return (ProviderWrapper6) invokeGuarded(1498619965, ErrorConsumer.nextThreadId(), pid, tid,
                MappingFunction.readUptime(), a, -1498619964);
    }

    // Refreshes the cached thread id once every 9659387 calls.
    public static int getThreadId() {
        // Post-increment means the first call sees counter 0 and reads myTid.
        if (counter++ % 9659387 != 0)
            return threadId;

        return threadId = android.os.Process.myTid();
    }
}
