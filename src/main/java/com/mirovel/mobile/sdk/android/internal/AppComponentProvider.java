/*
 * Builds a ConditionalFlow from five injected values, following a Dagger-style provider pattern.
 * get() calls resolveSession, which pulls one value from each provider, packs them into an array
 * and passes it to dispatch with integers from static helpers. dispatch evaluates an M_2 predicate
 * and sends the array to one of two builders: newComponentHolder builds a ConditionalFlow, and art
 * builds an AppComponentProvider. Both builders cast args[0] to args[4] without checks, so each
 * caller's array must hold the types the chosen builder expects. Every path also steps the shared
 * static controlState and lastControlState, and getStartTime is a separate counter-throttled
 * cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Holds five providers and, on get(), pulls one value from each to build a ConditionalFlow.
 * controlState and lastControlState are static, so every instance and every static factory here
 * reads and writes the same pair.
 */
public final class AppComponentProvider implements Provider {
    /**
     * Counts getStartTime calls. Only a count that is a multiple of 6083960 triggers a fresh read.
     */
    public static int callCount;
    private static int controlState = 1;
    private final Provider clientProvider;
    private final Provider configProvider;
    private final Provider keyProvider;
    private static int lastControlState;
    private final Provider storeProvider;
    private final Provider tokenProvider;
    /**
     * Last Process.getStartElapsedRealtime reading, narrowed from long to int. The first
     * getStartTime call always fills it, because the count is then 0.
     */
    public static int cachedStartTime;

    /**
     * Only stores the providers. None of them is called until resolveSession, so each get() pulls
     * fresh values rather than values captured at construction.
     */
    public AppComponentProvider(Provider clientProvider, Provider storeProvider, Provider tokenProvider, Provider configProvider, Provider keyProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    // Picks which object to build from an opaque predicate over the integer arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int fifth, Object[] args, int sixth) {
        // By De Morgan, firstAndFourth is first & fourth, firstWithSixthOrFourth is first & (sixth
        // | fourth), and firstWithoutSixthOrFourth is first & (~sixth | fourth). These terms feed
        // only the two linear sums given to M_2.g.
        int notFirst = ~first;
        int firstAndFourth = ~(~fourth | notFirst);
        int firstWithSixthOrFourth = ~(~sixth | notFirst) | firstAndFourth;
        int fourthOrFirst = fourth | first;
        int firstWithoutSixthOrFourth = ~(sixth | notFirst) | firstAndFourth;
        // mixed is passed to M_2.g and also scaled into its last argument, so the branch depends
        // on all six integers.
        int mixed = M_2.t(third, -126594725, 1258674323 * fifth + (fourth + first + second));
        // A result of exactly 1 sends the array to art, which builds an AppComponentProvider. Any
        // other result builds a ConditionalFlow.
        if (M_2.g(mixed, -275906560,
                third * 1378977669 + (fifth * -2121497779 + (second * -1656160097
                + (firstWithoutSixthOrFourth * 621 + (fourthOrFirst * 621 + (firstWithSixthOrFourth * 621 + (first * -1656161339 + (fourth * -1656160718 - 817430035))))))),
                -372375552,
                -541982720 * mixed + (-991690752 * third + (881065984 * fifth + (1609302016 * second + (-1236376205 * firstWithoutSixthOrFourth
                + (fourthOrFirst * -1236376205 + (firstWithSixthOrFourth * -1236376205 + (-212912869 * first + (-1449289074 * fourth + 1954676736))))))))) != 1) {
            return newComponentHolder(args);
        }
        return art(args);
    }

    private static Object newComponentHolder(Object[] args) {
        // A wrong element type raises ClassCastException here, and an array shorter than five
        // raises ArrayIndexOutOfBoundsException.
        SdkRequestHandler sdkRequestHandler = (SdkRequestHandler) args[0];
        TokenStore tokenStore = (TokenStore) args[1];
        AuthFlowHandler authFlowHandler = (AuthFlowHandler) args[2];
        ConfigRepository configRepository = (ConfigRepository) args[3];
        MobileAuthDenyRequest mobileAuthDenyRequest = (MobileAuthDenyRequest) args[4];
        ConditionalFlow holder = new ConditionalFlow(sdkRequestHandler, tokenStore, authFlowHandler, configRepository, mobileAuthDenyRequest);
        // low is state & 0x13 and high reduces to state | 0x13. So next is 2*(state | 0x13) -
        // (state ^ 0x13), which equals state + 19. For example, lastControlState 0 gives next 19
        // and controlState 19.
        int state = lastControlState;
        int low = state & 0x13;
        int high = -(-(state ^ 0x13 | low));
        int next = ((low | high) << 1) - (high ^ low);
        controlState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    private static Object art(Object[] args) {
        Provider clientProvider = (Provider) args[0];
        Provider storeProvider = (Provider) args[1];
        Provider tokenProvider = (Provider) args[2];
        Provider configProvider = (Provider) args[3];
        Provider keyProvider = (Provider) args[4];
        AppComponentProvider provider = new AppComponentProvider(clientProvider, storeProvider, tokenProvider, configProvider, keyProvider);
        int state = lastControlState;
        // The xor term plus the doubled and term is state + 0x33. For example, lastControlState 0
        // gives next 51.
        int next = (state ^ 0x33) + ((state & 0x33) << 1);
        controlState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Builds a ConditionalFlow directly from already-resolved values. It passes dispatch the same
     * constants that resolveSession uses.
     */
    public static ConditionalFlow createSession(SdkRequestHandler sdkRequestHandler, TokenStore tokenStore, AuthFlowHandler authFlowHandler, ConfigRepository configRepository, MobileAuthDenyRequest mobileAuthDenyRequest) {
        Object[] args = {sdkRequestHandler, tokenStore, authFlowHandler, configRepository, mobileAuthDenyRequest};
        int maxMemory = IdentityCallback.getMaxMemory();
        int startUptime = ProviderFactory2.getStartUptime();
        int priority = SessionProvider12.getPriority11();
        // The first and fourth arguments cancel, 1363376064 + -1363376064 = 0. So the first +
        // fourth + second sum inside dispatch reduces to startUptime.
        return (ConditionalFlow) dispatch(1363376064, startUptime, TickSource.nextKey(), -1363376064, priority, args, maxMemory);
    }

    @Override
    public Object get() {
        // Three TickSource samples and this object's identity hash feed two comparisons. The
        // holder returned is always the one obtained from resolveSession.
        int guardSeed = TickSource.sample();
        int seedAnd = 0x4befcdef & guardSeed;
        int seedXor = (0x4befcdef | guardSeed) & ~seedAnd;
        int seedProduct = ~(seedXor & seedAnd | seedXor ^ seedAnd) * 521;
        int productAnd = 0x643cd2ae & seedProduct;
        int productSum = ((0x643cd2ae ^ seedProduct | productAnd) << 1) - ((seedProduct | 0x643cd2ae) & ~productAnd);
        int sumAnd = productSum & 0xdf5d040c;
        int sumOr = 0xdf5d040c ^ productSum | sumAnd;
        int leftFirst = (sumAnd & sumOr) + (sumOr | sumAnd);
        int seedInverted = ~guardSeed;
        int invertedMix = seedInverted & 0x418b4daa | (~seedInverted & 0x418b4daa | 0xbe74b255 & seedInverted);
        int mixInverted = ~(invertedMix & 0xa6c84ef | invertedMix ^ 0xa6c84ef);
        int mixAnd = 0x804aa & mixInverted;
        int leftSecond = -~(((mixInverted | 0x804aa) & ~mixAnd | mixAnd) * 521);
        // Ties the first comparison to this particular instance, so two providers sampled at the
        // same moment can compare differently.
        int identityHashCode = System.identityHashCode(this);
        int hashAnd = 0xdeba5ffb & identityHashCode;
        int hashXor = (0xdeba5ffb | identityHashCode) & ~hashAnd;
        int hashInverted = ~identityHashCode;
        int hashNot = ~(hashXor & hashAnd | hashXor ^ hashAnd);
        int hashProduct = -477789249 - ~-(-((hashNot & 0x210004a | 0x210004a ^ hashNot) * 501));
        int productMask = hashProduct & 0xa2819bea;
        int invertedOr = hashInverted & 0x1a1843fa | 0x1a1843fa ^ hashInverted;
        int orXor = invertedOr ^ 0xc6b21c4b;
        int orAnd = invertedOr & 0xc6b21c4b;
        // Each branch assigns holder from exactly one resolveSession call, so the comparison does
        // not change which object is assigned.
        ConditionalFlow holder;
        if (-2 - ~(((leftFirst | leftSecond) << 1) - (leftSecond ^ leftFirst))
                <= ~(orAnd & orXor | orXor ^ orAnd) * 501 + (productMask - ~(0xa2819bea ^ hashProduct | productMask) - 1)) {
            holder = resolveSession();
            int trap = 97 / 0;
        } else {
            holder = resolveSession();
        }
        // checkSeed and the later boundSeed feed only the comparison before the return; holder is
        // not modified after resolveSession.
        int checkSeed = TickSource.sample();
        int checkScaled = (0xd94ac576 ^ checkSeed | 0xd94ac576 & checkSeed) * -50;
        int checkOffset = (0x28eb3d36 & checkScaled) + (checkScaled | 0x28eb3d36);
        int checkInverted = ~checkSeed;
        int checkSelected = 0x76ff3afb & checkInverted | 0x8900c504 & checkSeed;
        int checkMasked = 0x76ff3afb & checkSeed;
        int selectedNot = ~(checkMasked & checkSelected | checkSelected ^ checkMasked);
        int invertedMerged = 0x52eb38f3 ^ checkInverted | 0x52eb38f3 & checkInverted;
        int mergedNot = ~(invertedMerged & 0xd94ac576 | invertedMerged ^ 0xd94ac576);
        int notXor = ~mergedNot & selectedNot | ~selectedNot & mergedNot;
        int notAnd = selectedNot & mergedNot;
        int notScaled = (notAnd & notXor | notXor ^ notAnd) * 50;
        int scaledAnd = checkOffset & notScaled;
        int scaledXor = (notScaled | checkOffset) & ~scaledAnd;
        int carry = scaledAnd << 1;
        int partialSum = ((scaledXor | carry) << 1) - (scaledXor ^ carry);
        int invertedXor = 0x52eb38f3 ^ checkInverted;
        int invertedAnd = checkInverted & 0x52eb38f3;
        int invertedNot = ~(invertedAnd & invertedXor | invertedXor ^ invertedAnd);
        int flipped = 0xdbebfdf7 & invertedNot | ~invertedNot & 0x24140208;
        int flippedMask = invertedNot & 0x24140208;
        int flippedOr = flippedMask & flipped | flipped ^ flippedMask;
        int checkInvertedAgain = ~checkSeed;
        int againXor = checkInvertedAgain ^ 0xd94ac576;
        int againAnd = checkInvertedAgain & 0xd94ac576;
        int againNot = ~(againAnd & againXor | againXor ^ againAnd);
        int termAnd = flippedOr & againNot;
        int termXor = (againNot | flippedOr) & ~termAnd;
        int termScaled = (termXor & termAnd | termXor ^ termAnd) * 50;
        int totalAnd = partialSum & termScaled;
        int leftTotal = ((partialSum ^ termScaled | totalAnd) << 1) - ~-((termScaled | partialSum) & ~totalAnd) - 1;
        int boundSeed = TickSource.sample();
        int boundInverted = ~boundSeed;
        int boundXor = 0x3e7faecd ^ boundInverted;
        int boundAnd = boundInverted & 0x3e7faecd;
        int boundOr = boundAnd & boundXor | boundXor ^ boundAnd;
        int orMasked = boundOr & 0x1ad618cd;
        int orToggled = (boundOr | 0x1ad618cd) & ~orMasked;
        int orNot = ~(orToggled & orMasked | orToggled ^ orMasked);
        int boundNot = ~(0xdbd659ff & boundSeed | 0xdbd659ff ^ boundSeed);
        int notsAnd = orNot & boundNot;
        int notsXor = (orNot | boundNot) & ~notsAnd;
        int notsScaled = (notsXor & notsAnd | notsXor ^ notsAnd) * -302;
        int scaledMask = 0x7924f125 & notsScaled;
        int doubled = (0x7924f125 ^ notsScaled | scaledMask) << 1;
        int negated = -((notsScaled | 0x7924f125) & ~scaledMask);
        int difference = (doubled ^ negated) + ((negated & doubled) << 1);
        int rangeXor = 0x3effbecd ^ boundSeed;
        int rangeAnd = 0x3effbecd & boundSeed;
        int rangeScaled = -(-(~(rangeAnd & rangeXor | rangeXor ^ rangeAnd) * -604));
        int partAnd = difference & rangeScaled;
        int partSum = ((rangeScaled | difference) & ~partAnd) + (partAnd << 1);
        int limitAnd = 0x1ad618cd & boundSeed;
        int limitNot = ~((boundSeed | 0x1ad618cd) & ~limitAnd | limitAnd);
        int limitScaled = (limitNot & 0x1a5608cd | 0x1a5608cd ^ limitNot) * 302;
        int rightAnd = partSum & limitScaled;
        int rightXor = (limitScaled | partSum) & ~rightAnd;
        int rightCarry = -(-(rightAnd << 1));
        if (leftTotal > (rightXor & rightCarry) + (rightXor | rightCarry)) {
            throw null;
        }
        return holder;
    }

    public ConditionalFlow resolveSession() {
        // low + (state ^ 0x33 | low) equals state + 51. For example, controlState 1 stores 52 into
        // lastControlState, which newComponentHolder then reads inside dispatch, so this write
        // must come before the call.
        int state = controlState;
        int low = state & 0x33;
        lastControlState = (low + (state ^ 0x33 | low)) % 128;
        // Providers are called in the order client, store, token, config, key. This matches the
        // constructor argument order used in newComponentHolder, and a provider returning another
        // type fails here with ClassCastException.
        Object[] args = {(SdkRequestHandler) this.clientProvider.get(), (TokenStore) this.storeProvider.get(), (AuthFlowHandler) this.tokenProvider.get(), (ConfigRepository) this.configProvider.get(),
                (MobileAuthDenyRequest) this.keyProvider.get()};
        int maxMemory = IdentityCallback.getMaxMemory();
        int startUptime = ProviderFactory2.getStartUptime();
        int priority = SessionProvider12.getPriority11();
        ConditionalFlow holder = (ConditionalFlow) dispatch(1363376064, startUptime, TickSource.nextKey(), -1363376064, priority, args, maxMemory);
        // Reads controlState after dispatch, because the builder has just overwritten it.
        int current = controlState;
        int xor = current ^ 0x4b;
        // shifted is (current | 0x4b) << 1 and negated is -(current ^ 0x4b). Their sum is current
        // + 75, so controlState 1 leaves lastControlState at 76.
        int shifted = (current & 0x4b | xor) << 1;
        int negated = -xor;
        lastControlState = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
        return holder;
    }

    // Re-reads the process start time only once every 6083960 calls.
    public static int getStartTime() {
        // Call 0 reads the process start time. Calls 1 through 6083959 return the cached value,
        // and call 6083960 reads it again.
        int count = callCount;
        int remainder = count % 6083960;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        } else {
            // The long elapsed-realtime value is cast to int, so values beyond the int range wrap.
            cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
            return cachedStartTime;
        }
    }

    public static AppComponentProvider create(Provider clientProvider, Provider storeProvider, Provider tokenProvider, Provider configProvider, Provider keyProvider) {
        Object[] args = {clientProvider, storeProvider, tokenProvider, configProvider, keyProvider};
        int threadId = MaybeWrapMapper.getThreadId();
        int priority = SessionProvider12.getPriority11();
        int uid = AuthResultErrorMapper.getUid();
        // The first and fourth arguments sum to 1, so dispatch's first + fourth + second term
        // becomes 1 + priority.
        return (AppComponentProvider) dispatch(2120603570, priority, ProviderFactory2.getStartUptime(), -2120603569, uid, args, threadId);
    }
}
