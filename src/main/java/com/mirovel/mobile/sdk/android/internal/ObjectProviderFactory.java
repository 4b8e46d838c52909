/*
 * Builds RequestEncoder instances from a JsonMapper2 Provider and a TextCodec Provider, and builds
 * the factory itself, both through the static dispatch method. buildResult and createEncoder pass
 * the two dependencies, while create passes the two Providers. dispatch mixes its integers through
 * M_2. Unless M_2.g returns 1, it reads the array as dependencies for a RequestEncoder; otherwise
 * createInstance reads it as Providers for a new factory. The static mutationState and
 * mutationSeed are shared by all instances and updated on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ObjectProviderFactory implements Provider
{
    private static int mutationState;
    private static int mutationSeed;
    public static int callCount;
    public static int activeThreads;
    
    private final Provider first;
    private final Provider second;
    
    static {
        ObjectProviderFactory.mutationSeed = 1;
    }
    
    public ObjectProviderFactory(final Provider first, final Provider second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public Object get() {
        final int state = ObjectProviderFactory.mutationState;
        // Because -~x is x + 1, next is (state & 0x61) + (state | 0x61), which is state + 97. From
        // the initial state 0 it is 97, which is odd, so the plain return runs.
        final int next = (state & 0x61) - ~(state | 0x61) - 1;
        ObjectProviderFactory.mutationSeed = next % 128;
        if (next % 2 == 0) {
            this.buildResult();
            throw null;
        }
        return this.buildResult();
    }
    
    public RequestEncoder buildResult() {
        final int state = ObjectProviderFactory.mutationState;
        // (state & 0x73) + (state | 0x73) sets mutationSeed to (state + 115) % 128.
        ObjectProviderFactory.mutationSeed = ((state & 0x73) + (state | 0x73)) % 128;
        // first must supply a JsonMapper2 and second a TextCodec, in this array order, or the
        // casts fail.
        final Object[] args = { (JsonMapper2) this.first.get(), (TextCodec) this.second.get() };
        final int threadId = TaskRunner2.nextThreadId();
        // The arguments go in the order selector, noise, jitter, probe, drift, selectorPair,
        // array. The pair 1615086126 and -1615086126 sums to 0, as in createEncoder.
        final RequestEncoder requestEncoder = (RequestEncoder) dispatch(1615086126, ErrorMapper20.opaqueValue(), TickSource.getCpuTime(), threadId, ErrorMapper20.opaqueValue(), -1615086126, args);
        // This uses mutationSeed as dispatch left it. From state 0 the encoder branch sets the
        // seed to 109, so next is 156; that is stored as 28 and is even, so the encoder is
        // returned.
        final int next = ObjectProviderFactory.mutationSeed + 47;
        ObjectProviderFactory.mutationState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return requestEncoder;
    }
    
    private static Object createInstance(final Object[] array) {
        final Provider provider = (Provider)array[0];
        final Provider provider2 = (Provider)array[1];
        final ObjectProviderFactory objectProviderFactory = new ObjectProviderFactory(provider, provider2);
        final int seed = ObjectProviderFactory.mutationSeed;
        final int low = seed & 0x2b;
        final int high = seed | 0x2b;
        // 2 * (low | high) - (high ^ low) equals low + high, which is seed + 43; that value goes
        // into mutationState.
        final int next = ((low | high) << 1) - (high ^ low);
        ObjectProviderFactory.mutationState = next % 128;
        if (next % 2 != 0) {
            final int crash = 67 / 0;
        }
        return objectProviderFactory;
    }
    
    public static ObjectProviderFactory create(final Provider provider, final Provider provider2) {
        final Object[] args = { provider, provider2 };
        final int uid = ProfileMapper2.getUid();
        // The pair -2026507232 and 2026507233 sums to 1, unlike the encoder calls. The cast
        // assumes dispatch takes the createInstance branch.
        return (ObjectProviderFactory)dispatch(-2026507232, TickSource.getPid(), TickSource.getPid(), uid, ProfileMapper2.getUid(), 2026507233, args);
    }
    
    // Refreshes the cached thread count once every 8361953 calls.
    public static int threadCount() {
        // The remainder is taken before the increment, so call 0 reads Thread.activeCount and the
        // next 8361952 calls reuse that value.
        final int next = ObjectProviderFactory.callCount % 8361953;
        ++ObjectProviderFactory.callCount;
        return (next != 0) ? ObjectProviderFactory.activeThreads : (ObjectProviderFactory.activeThreads = Thread.activeCount());
    }
    
    public static RequestEncoder createEncoder(final JsonMapper2 preferenceSchema, final TextCodec textCodec) {
        final Object[] args = { preferenceSchema, textCodec };
        final int threadId = TaskRunner2.nextThreadId();
        return (RequestEncoder)dispatch(1615086126, ErrorMapper20.opaqueValue(), TickSource.getCpuTime(), threadId, ErrorMapper20.opaqueValue(), -1615086126, args);
    }
    
    // Mixes the integer arguments to decide which object is built from the array.
    public static Object dispatch(final int selector, final int noise, final int jitter, final int probe, final int drift, final int selectorPair, final Object[] array) {
        final int inverted = ~selector;
        final int openMask = inverted | selectorPair;
        final int blendLow = ~openMask | ~(inverted | probe);
        final int blendHigh = ~(~probe | (inverted | ~selectorPair)) | ~(selector | selectorPair);
        final int hashed = M_2.t(drift, 162607451, -540997959 * jitter + (selector + selectorPair + noise));
        // Only a result of 1 from M_2.g leads to createInstance; every other value builds a
        // RequestEncoder from the array.
        if (M_2.g(hashed, 159186944,
                drift * -2026639707 + (jitter * -329950905 + (noise * 228155391
                + (blendHigh * 274 + (openMask * -274 + (blendLow * 274 + (selectorPair * 228155665 + (selector * 228155117 + 240245784))))))), -1451425792,
                377683968 * hashed + (483393536 * drift + (-672137216 * jitter + (-1620049920 * noise + (-1007206674 * blendHigh
                + (1007206674 * openMask + (blendLow * -1007206674 + (1667710703 * selectorPair + (-612843245 * selector + 1723858944))))))))) != 1) {
            final JsonMapper2 preferenceSchema = (JsonMapper2) array[0];
            final TextCodec textCodec = (TextCodec) array[1];
            final RequestEncoder requestEncoder = new RequestEncoder(preferenceSchema, textCodec);
            final int state = ObjectProviderFactory.mutationState;
            // (state & 0x6d) + (state | 0x6d) sets mutationSeed to (state + 109) % 128.
            ObjectProviderFactory.mutationSeed = ((state & 0x6d) + (state | 0x6d)) % 128;
            return requestEncoder;
        }
        return createInstance(array);
    }
}
