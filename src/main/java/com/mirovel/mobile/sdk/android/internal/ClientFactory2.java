/*
 * Builds DeviceDeregistrationHandler objects for dependency injection. newInstance packs five
 * providers, and create packs five ready dependencies, into an Object array. Both arrays go
 * through createObject, which either wraps the array in a new ClientFactory2 or hands it to
 * buildClient. get() calls createClient, which reads each provider once, in field order, and sends
 * the values through createObject with the same constants that create uses. The static ints
 * lastState and state are rewritten on each call, each from the other, and decide which branch get
 * takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider of DeviceDeregistrationHandler built from five Provider providers. Each get() call reads all
 * five providers again, so a handler reflects their values at that moment.
 */
public final class ClientFactory2 implements Provider {
    /**
     * Last thread priority read by readPriority; it is reused between refreshes.
     */
    public static int cachedPriority;
    /**
     * Static step values shared by every instance and method: each method stores a new value
     * derived from the other one, reduced modulo 128.
     */
    private static int lastState = 1;
    /**
     * Number of readPriority calls so far; its remainder modulo 9078069 decides when the priority
     * is read again.
     */
    public static int callCount;
    private static int state;
    private final Provider storageProvider;
    private final Provider configProvider;
    private final Provider networkProvider;
    private final Provider cryptoProvider;
    private final Provider clockProvider;

    public ClientFactory2(Provider storage, Provider config, Provider network, Provider crypto, Provider clock) {
        this.storageProvider = storage;
        this.configProvider = config;
        this.networkProvider = network;
        this.cryptoProvider = crypto;
        this.clockProvider = clock;
    }

    // Either creates a new factory or builds the handler, depending on the mixed arguments.
    public static Object createObject(int seedA, int seedB, int seedC, Object[] args, int offset, int step, int salt) {
        // The branch depends only on whether M_2.g returns 1: any other result builds a
        // ClientFactory2, and exactly 1 builds the handler. Both branches read args[0] to args[4],
        // so the array needs five elements of the types that branch casts to, or a
        // ClassCastException follows. The int products below wrap on overflow, as all Java int
        // arithmetic does.
        int invB = ~seedB;
        int mixA = ~(invB | salt) | ~(invB | seedC) | ~(salt | seedC);
        int mixB = ~(seedB | seedC) | salt;
        int mixC = ~(seedC | (seedB | salt)) | ~(invB | ~salt | ~seedC);
        int token = M_2.t(seedA, 395103901, 862446602 * step + (seedB + salt + offset));
        if (M_2.g(token, 2025127936,
                seedA * 120803543 + (step * 1640285726 + (offset * 1384179971
                + (mixC * 503 + (mixB * -1006 + (mixA * 503 + (salt * 1384180977 + (seedB * 1384179468 + 550727958))))))),
                -275709952,
                -1108934656 * token + (-674496512 * seedA + (-128450560 * step + (-1489240064 * offset + (402996989 * mixC
                + (-805993978 * mixB + (mixA * 402996989 + (-683246085 * salt + (-1892237052 * seedB - 438566912))))))))) != 1) {
            Provider storage = (Provider) args[0];
            Provider config = (Provider) args[1];
            Provider network = (Provider) args[2];
            Provider crypto = (Provider) args[3];
            Provider clock = (Provider) args[4];
            ClientFactory2 factory = new ClientFactory2(storage, config, network, crypto, clock);
            int state = ClientFactory2.state;
            // (x | 47) * 2 - (x ^ 47) equals x + 47, so a state of 0 leaves lastState at 47.
            lastState = (((state | 0x2f) << 1) - (state ^ 0x2f)) % 128;
            return factory;
        }
        return buildClient(args);
    }

    @Override
    public Object get() {
        // (current & 40) + (current | 40) equals current + 40, so next is current + 39. With
        // lastState 1, next is 40, state becomes 40, and because 40 is even the plain return is
        // taken.
        int current = lastState;
        int next = (current & 0x28) + (current | 0x28) - 1;
        state = next % 128;
        if (next % 2 != 0) {
            createClient();
            throw null;
        }
        return createClient();
    }

    public DeviceDeregistrationHandler createClient() {
        int state = ClientFactory2.state;
        // XOR plus twice the AND is the sum, so lastState becomes state + 45 modulo 128; a state
        // of 40 gives 85.
        lastState = ((state ^ 0x2d) + ((state & 0x2d) << 1)) % 128;
        // The casts decide which provider must yield which type: storage gives
        // ObservableRequester, config gives TokenStore, network gives UserAuthenticator3, crypto
        // gives ConfigRepository and clock gives ErrorMapper. Any other type fails with
        // ClassCastException before a handler is built.
        Object[] args = {(ObservableRequester) this.storageProvider.get(), (TokenStore) this.configProvider.get(),
                (UserAuthenticator3) this.networkProvider.get(), (ConfigRepository) this.cryptoProvider.get(),
                (ErrorMapper) this.clockProvider.get()};
        // These readings feed seedC, offset and step. seedA comes from ServiceProvider4, while
        // seedB and salt are the same constants create passes, so both routes mix their arguments
        // the same way.
        int cpuTime = ErrorDispatchConsumer.getCpuTime();
        int totalMemory = MemoryCallable.getTotalMemory();
        int nextCpuTime = ErrorDispatchConsumer.getCpuTime();
        DeviceDeregistrationHandler handler = (DeviceDeregistrationHandler) createObject(ServiceProvider4.nextPriorityReading(), -890895307, cpuTime, args, totalMemory, nextCpuTime, 890895308);
        int state1 = ClientFactory2.state;
        // The expression equals state1 + 69.
        int nextState = ((state1 | 0x45) << 1) - (state1 ^ 0x45);
        lastState = nextState % 128;
        if (nextState % 2 == 0) {
            int unused = 91 / 0;
        }
        return handler;
    }

    private static Object buildClient(Object[] args) {
        // The casts follow the order in which createClient and create fill the array; a wrong type
        // raises ClassCastException before the handler is built.
        ObservableRequester requester = (ObservableRequester) args[0];
        TokenStore tokenStore = (TokenStore) args[1];
        UserAuthenticator3 authenticator = (UserAuthenticator3) args[2];
        ConfigRepository tokenManager = (ConfigRepository) args[3];
        ErrorMapper errorMapper = (ErrorMapper) args[4];
        DeviceDeregistrationHandler handler = new DeviceDeregistrationHandler(requester, tokenStore, authenticator, tokenManager, errorMapper);
        int current = lastState;
        // ~-y equals y - 1, so next works out to current + 93. With lastState 85 that is 178,
        // stored as state 50.
        int next = ((current | 0x5d) << 1) - ~-(~current & 0x5d | current & ~0x5d) - 1;
        state = next % 128;
        if (next % 2 != 0) {
            int unused = 27 / 0;
        }
        return handler;
    }

    public static DeviceDeregistrationHandler create(ObservableRequester requester, TokenStore tokenStore, UserAuthenticator3 authenticator, ConfigRepository tokenManager, ErrorMapper errorMapper) {
        // Packs the dependencies directly instead of reading providers, then uses the same
        // constants as createClient.
        Object[] args = {requester, tokenStore, authenticator, tokenManager, errorMapper};
        int cpuTime = ErrorDispatchConsumer.getCpuTime();
        int totalMemory = MemoryCallable.getTotalMemory();
        int nextCpuTime = ErrorDispatchConsumer.getCpuTime();
        return (DeviceDeregistrationHandler) createObject(ServiceProvider4.nextPriorityReading(), -890895307, cpuTime, args, totalMemory, nextCpuTime, 890895308);
    }

    public static int readPriority() {
        // The first call, with callCount 0, reads the current thread's priority. Later calls
        // return the cached value until callCount reaches the next multiple of 9078069.
        int calls = callCount;
        int mod = calls % 9078069;
        callCount = calls + 1;
        if (mod != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    public static ClientFactory2 newInstance(Provider storage, Provider config, Provider network, Provider crypto, Provider clock) {
        // Uses its own constant pair, -1337658690 and 1337658690, and a TickSource count as seedC,
        // so its mix differs from the one create uses.
        Object[] args = {storage, config, network, crypto, clock};
        int activeCount = TickSource.getCount();
        int totalMemory = MemoryCallable.getTotalMemory();
        int cpuTime = ErrorDispatchConsumer.getCpuTime();
        return (ClientFactory2) createObject(ErrorDispatchConsumer.getCpuTime(), -1337658690, activeCount, args, totalMemory, cpuTime, 1337658690);
    }
}
