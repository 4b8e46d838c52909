/*
 * Builds TokenRepository instances from eight injected Providers, and also builds the factory
 * itself, with every construction going through the static dispatch method. get and buildResult
 * ask each Provider once, in a fixed order, and cast each value to its dependency type; create and
 * createResult pack their arguments into an Object array the same way. dispatch mixes its integer
 * arguments through M_2. Depending on what M_2.g returns, it reads the array either as eight
 * Providers for a new factory or, through buildPartial, as eight dependencies for a
 * TokenRepository. The static mutationState and mutationSeed are shared by all instances and
 * threads, and are rewritten on every path without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class CompositeProviderFactory implements Provider
{
    /**
     * Each update to this pair is reduced with Java's % 128 before it is stored.
     */
    private static int mutationState;
    private static int mutationSeed;
    /**
     * These two are read and written by currentThreadId.
     */
    public static int callCount;
    public static int cachedThreadId;
    
    /**
     * The casts in buildResult fix what each Provider must supply: first an ApiCallWrapper, then
     * KeySigner, Storage, PreferenceStore3, TokenSupplier, ConfigRepository and TimeSource, and
     * eighth a SchemaStore.
     */
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final Provider sixth;
    private final Provider seventh;
    private final Provider eighth;
    
    static {
        // The seed starts at 1, so the first get computes next = 8 before anything else changes
        // the seed.
        CompositeProviderFactory.mutationSeed = 1;
    }
    
    public CompositeProviderFactory(final Provider first, final Provider second, final Provider third, final Provider fourth, final Provider fifth, final Provider sixth, final Provider seventh, final Provider eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
    
    @Override
    public Object get() {
        final int seed = CompositeProviderFactory.mutationSeed;
        final int overlap = seed & 0x7;
        // (seed & 7) + ((seed ^ 7) | (seed & 7)) equals (seed & 7) + (seed | 7), which is seed +
        // 7. With the initial seed 1 this gives mutationState 8 and parity 0.
        final int next = overlap + (seed ^ 0x7 | overlap);
        CompositeProviderFactory.mutationState = next % 128;
        final int parity = next % 2;
        // buildResult runs before the parity check, so its Provider calls and state updates happen
        // whichever way the check goes.
        final TokenRepository result = this.buildResult();
        if (parity != 0) {
            final int crash = 3 / 0;
        }
        // This reads mutationSeed after buildResult, which dispatch has rewritten, rather than
        // reusing the value read at the top.
        final int current = CompositeProviderFactory.mutationSeed;
        CompositeProviderFactory.mutationState = M_2.f((current | 0x23) << 1, ~-(current ^ 0x23), 1, 128);
        return result;
    }
    
    public TokenRepository buildResult() {
        final int seed = CompositeProviderFactory.mutationSeed;
        final int toggled = seed & ~0x71 | ~seed & 0x71;
        final int carry = (seed & 0x71) << 1;
        // The toggled and carry pieces add 0x71 back to the seed, so mutationState becomes (seed +
        // 113) % 128. With seed 1 that is 114.
        CompositeProviderFactory.mutationState = (((toggled | carry) << 1) - (carry ^ toggled)) % 128;
        // Each Provider is asked once per call, in field order. A value of the wrong type fails
        // its cast with ClassCastException before dispatch runs, and the array order must match
        // the indexes buildPartial reads.
        final Object[] args = { (ApiCallWrapper) this.first.get(), (KeySigner) this.second.get(), (Storage) this.third.get(), (PreferenceStore3) this.fourth.get(), (TokenSupplier) this.fifth.get(), (ConfigRepository) this.sixth.get(), (TimeSource) this.seventh.get(), (SchemaStore) this.eighth.get() };
        final int memoryLimit = RequestChain.readMaxMemory();
        final int startTime = SuccessForwarder.getStartTime();
        final int uid = SessionWrapperProvider.readUid();
        // These are the same constants as in createResult. The cast to TokenRepository holds only
        // if dispatch takes the buildPartial branch.
        final TokenRepository tokenRepository = (TokenRepository) dispatch(args, 12338848, RxTransformers.sampleFreeMemory(), uid, -12338847, memoryLimit, startTime);
        // mutationSeed is read again here because both branches of dispatch write it.
        final int next = CompositeProviderFactory.mutationSeed + 79;
        CompositeProviderFactory.mutationState = next % 128;
        if (next % 2 != 0) {
            final int crash = 75 / 0;
        }
        return tokenRepository;
    }
    
    private static Object buildPartial(final Object[] array) {
        // Indexes 0 to 7 must hold the dependency objects in constructor order; an array of
        // Providers fails the first cast.
        final ApiCallWrapper apiCallWrapper = (ApiCallWrapper)array[0];
        final KeySigner keySigner = (KeySigner)array[1];
        final Storage storage = (Storage)array[2];
        final PreferenceStore3 resolverSettings = (PreferenceStore3)array[3];
        final TokenSupplier tokenSupplier = (TokenSupplier)array[4];
        final ConfigRepository configRepository = (ConfigRepository)array[5];
        final TimeSource timeSource = (TimeSource)array[6];
        final SchemaStore schemaStore = (SchemaStore)array[7];
        final TokenRepository tokenRepository = new TokenRepository(apiCallWrapper, keySigner, storage, resolverSettings, tokenSupplier, configRepository, timeSource, schemaStore);
        final int state = CompositeProviderFactory.mutationState;
        final int toggled = state & ~0x15 | ~state & 0x15;
        final int carry = -(-((state & 0x15) << 1));
        // (toggled & carry) + (toggled | carry) equals toggled + carry, which is state + 21. After
        // buildResult left the state at 114, next is 135; that is stored as 7 and is odd, so the
        // repository is returned.
        final int next = (toggled & carry) + (carry | toggled);
        CompositeProviderFactory.mutationSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tokenRepository;
    }
    
    public static CompositeProviderFactory create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7, final Provider provider8) {
        // The Providers are packed for dispatch's factory branch. Its selector -851910815 and
        // selectorPair 851910815 sum to 0, while the TokenRepository calls pass a pair summing to
        // 1.
        final Object[] args = { provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8 };
        final int startTime = SuccessForwarder.getStartTime();
        final int threadId = TickSource.threadId();
        final int uid = SessionWrapperProvider.readUid();
        // The cast assumes the factory branch; a TokenRepository result would raise
        // ClassCastException.
        return (CompositeProviderFactory)dispatch(args, -851910815, SuccessForwarder.getStartTime(), uid, 851910815, startTime, threadId);
    }
    
    public static TokenRepository createResult(final ApiCallWrapper apiCallWrapper, final KeySigner keySigner, final Storage storage, final PreferenceStore3 resolverSettings, final TokenSupplier tokenSupplier, final ConfigRepository configRepository, final TimeSource timeSource, final SchemaStore schemaStore) {
        // Builds a TokenRepository from dependencies that are already resolved, without calling
        // any Provider, using the array layout buildPartial reads.
        final Object[] args = { apiCallWrapper, keySigner, storage, resolverSettings, tokenSupplier, configRepository, timeSource, schemaStore };
        final int memoryLimit = RequestChain.readMaxMemory();
        final int startTime = SuccessForwarder.getStartTime();
        final int uid = SessionWrapperProvider.readUid();
        return (TokenRepository)dispatch(args, 12338848, RxTransformers.sampleFreeMemory(), uid, -12338847, memoryLimit, startTime);
    }
    
    // Refreshes the cached thread id once every 7069864 calls.
    public static int currentThreadId() {
        // The remainder is taken before the increment, so the first call (count 0) reads the
        // thread id and the next 7069863 calls reuse it. The long id is narrowed to int.
        final int next = CompositeProviderFactory.callCount % 7069864;
        ++CompositeProviderFactory.callCount;
        return (next != 0) ? CompositeProviderFactory.cachedThreadId : (CompositeProviderFactory.cachedThreadId = (int)Thread.currentThread().getId());
    }
    
    // Mixes the integer arguments to decide which object is built from the array.
    public static Object dispatch(final Object[] array, final int selector, final int drift, final int jitter, final int selectorPair, final int noise, final int probe) {
        // inverted and the three blends are bitwise mixes of selector, selectorPair and noise.
        // Together with drift, jitter and probe they feed the M_2.t and M_2.g calls.
        final int inverted = ~selector;
        final int blendLow = ~(~selectorPair | inverted | ~noise) | ~(selectorPair | selector | noise);
        final int blendMid = ~(inverted | selectorPair) | ~(inverted | noise);
        final int blendHigh = ~(noise | selector) | selectorPair;
        final int hashed = M_2.t(drift, 961048624, 1661237432 * jitter + (selectorPair + selector + probe));
        // Only a result of 1 from M_2.g reaches buildPartial; any other value builds a factory.
        // The element types in the array must therefore suit the branch the inputs select.
        if (M_2.g(hashed, 184877056,
                drift * 500164112 + (jitter * -1614655000 + (probe * -2040814133
                + (blendHigh * 595 + (blendMid * -595 + (blendLow * -595 + (selector * -2040813538 + (selectorPair * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * hashed + (1553989632 * drift + (-1559232512 * jitter + (-605159424 * probe + (-724679527 * blendHigh
                + (724679527 * blendMid + (blendLow * 724679527 + (-1329838950 * selector + (119520104 * selectorPair - 281083904))))))))) != 1) {
            final Provider provider = (Provider) array[0];
            final Provider provider2 = (Provider) array[1];
            final Provider provider3 = (Provider) array[2];
            final Provider provider4 = (Provider) array[3];
            final Provider provider5 = (Provider) array[4];
            final Provider provider6 = (Provider) array[5];
            final Provider provider7 = (Provider) array[6];
            final Provider provider8 = (Provider) array[7];
            final CompositeProviderFactory factory = new CompositeProviderFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
            final int state = CompositeProviderFactory.mutationState;
            final int overlap = state & 0x53;
            final int exclusive = (state | 0x53) & ~overlap;
            final int doubled = -(-(overlap << 1));
            // exclusive is state ^ 0x53 and doubled is twice state & 0x53, so their sum sets
            // mutationSeed to (state + 83) % 128.
            CompositeProviderFactory.mutationSeed = ((exclusive ^ doubled) + ((exclusive & doubled) << 1)) % 128;
            return factory;
        }
        return buildPartial(array);
    }
}
