/*
 * Builds a ChainBuilder from five injected values through a shared dispatch routine. get() calls
 * resolveClient, which pulls one value from each provider, packs them into an array and calls
 * dispatch. dispatch either wraps the array's entries in a new ClientProvider7 or passes them to
 * the static get(Object[]), which casts them and builds a ChainBuilder. createClient and create
 * reach dispatch with their own constants, so each caller's array must hold the types its branch
 * casts to. All paths update the shared static controlState and lastControlState.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ClientProvider7 implements Provider {
    public static int callCount;
    private static int controlState = 1;
    private final Provider deviceProvider;
    private final Provider cacheProvider;
    private final Provider keyProvider;
    private static int lastControlState;
    private final Provider threadProvider;
    private final Provider sessionProvider;
    /**
     * Runtime.totalMemory narrowed to int, so heaps above the int range wrap. It is refreshed on
     * the first call and then once every 6070345 calls.
     */
    public static int cachedTotalMemory;

    public ClientProvider7(Provider threadProvider, Provider deviceProvider, Provider sessionProvider, Provider cacheProvider, Provider keyProvider) {
        this.threadProvider = threadProvider;
        this.deviceProvider = deviceProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.keyProvider = keyProvider;
    }

    // Picks which object to build from an opaque predicate over the integer arguments.
    public static Object dispatch(int first, int second, int third, Object[] args, int fourth, int fifth, int sixth) {
        // combined reduces to ~(first | third | sixth) | (first & third) | (sixth & third). These
        // terms are used only in the linear sums given to M_2.g.
        int notFirst = ~first;
        int sixthOrNotFirst = sixth | notFirst;
        int neitherOrSixth = ~(third | first) | sixth;
        int notThird = ~third;
        int combined = ~(first | (third | sixth)) | (~(notFirst | notThird) | ~(~sixth | notThird));
        int mixed = M_2.t(fourth, 1307081305, 1609234610 * fifth + (third + sixth + second));
        // Any result other than 1 builds a ClientProvider7 from the array. A result of exactly 1
        // hands the array to the static get, which builds a ChainBuilder.
        if (M_2.g(mixed, -2011693056,
                fourth * -73506199 + (fifth * -770635566 + (second * 273352337
                + (combined * 309 + (neitherOrSixth * -618 + (sixthOrNotFirst * 309 + (sixth * 273352646 + (third * 273352028 + 245730370))))))),
                1080557568,
                -2103967744 * mixed + (23068672 * fourth + (-2101346304 * fifth + (543162368 * second + (1033423461 * combined
                + (-2066846922 * neitherOrSixth + (sixthOrNotFirst * 1033423461 + (1576585830 * sixth + (-490261092 * third - 1772093440))))))))) != 1) {
            Provider threadProvider = (Provider) args[0];
            Provider deviceProvider = (Provider) args[1];
            Provider sessionProvider = (Provider) args[2];
            Provider cacheProvider = (Provider) args[3];
            Provider keyProvider = (Provider) args[4];
            ClientProvider7 clientProvider = new ClientProvider7(threadProvider, deviceProvider, sessionProvider, cacheProvider, keyProvider);
            int state = ClientProvider7.controlState;
            // state ^ 0x7c and (state & 0x7c) << 1 add up to state + 124. IntMixer.sumMod receives
            // them as separate values.
            lastControlState = IntMixer.sumMod(state ^ 0x7c, (state & 0x7c) << 1, 1, 128);
            return clientProvider;
        }
        return get(args);
    }

    /**
     * Overloads the instance get() by its parameter list. It casts the five entries in order, and
     * a wrong type raises ClassCastException.
     */
    private static Object get(Object[] args) {
        ServerInfo serverInfo = (ServerInfo) args[0];
        ReflectiveStringHolder reflectiveStringHolder = (ReflectiveStringHolder) args[1];
        SecureStorage secureStorage = (SecureStorage) args[2];
        SettingsRepository settingsRepository = (SettingsRepository) args[3];
        EntityCleanupCoordinator entityCleanupCoordinator = (EntityCleanupCoordinator) args[4];
        ChainBuilder chainBuilder = new ChainBuilder(serverInfo, reflectiveStringHolder, secureStorage, settingsRepository, entityCleanupCoordinator);
        int state = controlState;
        // The sum equals state + 93. For example, controlState 1 gives 94.
        int next = (state ^ 0x5d) + ((state & 0x5d) << 1);
        lastControlState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return chainBuilder;
    }

    // Re-reads the total memory only once every 6070345 calls.
    public static int getTotalMemory() {
        // The post-increment tests the old count, so the very first call (count 0) reads the
        // runtime.
        if ((callCount++) % 6070345 != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }

    @Override
    public Object get() {
        int state = controlState;
        // -2 - ~x equals x - 1, and x is state + 40. So next is state + 39, for example 40 when
        // controlState is 1.
        int next = -2 - ~((state ^ 0x28) + ((state & 0x28) << 1));
        lastControlState = next % 128;
        if (next % 2 != 0) {
            resolveClient();
            throw null;
        }
        return resolveClient();
    }

    public ChainBuilder resolveClient() {
        int state = controlState;
        // The or of the two masked halves is state ^ 0x45, so the whole sum is state + 69.
        lastControlState = ((state & ~0x45 | ~state & 0x45) + ((state & 0x45) << 1)) % 128;
        // The order maps threadProvider to ServerInfo, deviceProvider to ReflectiveStringHolder,
        // sessionProvider to SecureStorage, cacheProvider to SettingsRepository and keyProvider to
        // EntityCleanupCoordinator. This is the order ChainBuilder's constructor receives.
        Object[] args = {(ServerInfo) this.threadProvider.get(), (ReflectiveStringHolder) this.deviceProvider.get(), (SecureStorage) this.sessionProvider.get(), (SettingsRepository) this.cacheProvider.get(),
                (EntityCleanupCoordinator) this.keyProvider.get()};
        int elapsedTime = BooleanResultMapper.sampleElapsedTime();
        int threadId = ThrowableHandler.nextThreadId();
        int threadCount = PinStore.pollThreadCount();
        // PinStore.pollThreadCount is called a second time inside the argument list, after
        // threadCount was taken. The fourth and fifth arguments come from separate calls.
        ChainBuilder chainBuilder = (ChainBuilder) dispatch(elapsedTime, threadId, 1224027288, args, PinStore.pollThreadCount(), threadCount, -1224027287);
        // Adds 77 to controlState, for example 1 becomes 78.
        int next = controlState + 77;
        lastControlState = next % 128;
        if (next % 2 != 0) {
            int trap = 69 / 0;
        }
        return chainBuilder;
    }

    public static ChainBuilder createClient(ServerInfo serverInfo, ReflectiveStringHolder reflectiveStringHolder, SecureStorage secureStorage, SettingsRepository settingsRepository, EntityCleanupCoordinator entityCleanupCoordinator) {
        Object[] args = {serverInfo, reflectiveStringHolder, secureStorage, settingsRepository, entityCleanupCoordinator};
        int elapsedTime = BooleanResultMapper.sampleElapsedTime();
        int threadId = ThrowableHandler.nextThreadId();
        int threadCount = PinStore.pollThreadCount();
        // The third and sixth arguments sum to 1, so dispatch's third + sixth + second term is
        // threadId + 1.
        return (ChainBuilder) dispatch(elapsedTime, threadId, 1224027288, args, PinStore.pollThreadCount(), threadCount, -1224027287);
    }

    public static ClientProvider7 create(Provider threadProvider, Provider deviceProvider, Provider sessionProvider, Provider cacheProvider, Provider keyProvider) {
        Object[] args = {threadProvider, deviceProvider, sessionProvider, cacheProvider, keyProvider};
        int threadId = TickSource.currentThreadId();
        int elapsedTime = BooleanResultMapper.sampleElapsedTime();
        int priority = TickSource.cachedThreadPriority();
        // This calls ErrorRelay.getTotalMemory, not this class's getTotalMemory. The third and
        // sixth arguments cancel to 0.
        return (ClientProvider7) dispatch(threadId, elapsedTime, 818625798, args, ErrorRelay.getTotalMemory(), priority, -818625798);
    }
}
