/*
 * Dagger Provider that yields a Result by passing a ReflectiveTaskFactory and the values of two
 * injected providers to createNamedSource. The static create and buildRequest methods both route
 * through dispatch with fresh TickSource values. The number returned by M_2.g decides whether
 * dispatch builds a provider or a request. The static counter and phase fields feed each other: at
 * each step one is set from the other plus a constant, modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

import util.IntMixer;

public final class RequestProvider2 implements Provider {

    private final ReflectiveTaskFactory factory;
    private final Provider configProvider;
    private final Provider optionsProvider;

    public RequestProvider2(ReflectiveTaskFactory resolver, Provider cR, Provider cOp) {
        factory = resolver;
        configProvider = cR;
        optionsProvider = cOp;
    }

    /**
     * The bit steps equal adding 63, so counter becomes phase + 63 modulo 128; from phase 0 this
     * gives 63. After delegating, counter becomes phase + 39 modulo 128.
     */
    @Override
    public Object get() {
        int current = phase;
        int doubled = (current ^ 0x3f | current & 0x3f) << 1;
        int negated = -(~current & 0x3f | current & ~0x3f);
        counter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        Result result = createRequest();
        int updated = phase;
        int common = updated & 0x27;
        int combined = updated | 0x27;
        counter = ((common ^ combined) + ((combined & common) << 1)) % 128;
        return result;
    }

    /**
     * Create a request.
     */
    public Result createRequest() {
        int current = counter;
        // These steps add 0x2f, so phase becomes counter + 47 modulo 128; with counter at 1, phase
        // is 48.
        int difference = current & ~0x2f | ~current & 0x2f;
        int carry = -(-((current & 0x2f) << 1));
        phase = ((difference ^ carry) + ((carry & difference) << 1)) % 128;
        // Both injected providers are queried before dispatch, and the casts fail at once if they
        // return other types.
        Object[] args = {factory, (CredentialRepository) configProvider.get(), (SecurePreferences) optionsProvider.get()};
        int salt = TickSource.nextValue();
        int mask = TickSource.nextValue();
        int callS = TickSource.nextValue();
        // Uses the same ids as buildRequest, so both reach dispatch with identical method and
        // version values.
        Result result = (Result) dispatch(TickSource.nextValue(), 1329799665, salt, mask, callS, args, -1329799664);
        int latest = counter;
        // Net effect: phase = counter + 67 modulo 128.
        int doubled = (latest ^ 0x43 | latest & 0x43) << 1;
        int negated = -(~latest & 0x43 | latest & ~0x43);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        phase = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    public static RequestProvider2 create(ReflectiveTaskFactory resolver, Provider cR, Provider cOp) {
        Object[] args = {resolver, cR, cOp};
        int salt = TickSource.nextValue();
        int mask = TickSource.nextValue();
        int callS = TickSource.nextValue();
        // Here methodId and ver sum to 0, against 1 in buildRequest; the branch test in dispatch
        // mixes these ids with the four TickSource values.
        return (RequestProvider2) dispatch(TickSource.nextValue(), 1610850165, salt, mask, callS, args, -1610850165);
    }

    public static Result buildRequest(ReflectiveTaskFactory resolver, CredentialRepository credentialRepository, SecurePreferences config) {
        Object[] args = {resolver, credentialRepository, config};
        int salt = TickSource.nextValue();
        int mask = TickSource.nextValue();
        int callS = TickSource.nextValue();
        return (Result) dispatch(TickSource.nextValue(), 1329799665, salt, mask, callS, args, -1329799664);
    }

    // Chooses between building a new provider and building a request from the values computed from the arguments
    public static Object dispatch(int key, int methodId, int arg2, int callF, int callS, Object[] args, int ver) {
        // salt, magic and mask are bitwise blends of arg2, methodId and ver; they are fed with key
        // and the call values into M_2.t and M_2.g.
        int invertedArg2 = ~arg2;
        int salt = ~(invertedArg2 | methodId) | ver;
        int invertedVer = ~ver;
        int magic = ~(invertedVer | methodId | arg2);
        int mask = ~(arg2 | invertedVer) | methodId | ~(invertedArg2 | ver);
        int selector = M_2.t(key, -2062754392, -381402339 * callS + (methodId + ver + callF));
        if (M_2.g(selector, -427491328,
                key * 1682205048 + (callS * -1583251481 + (callF * -1355236397
                + (mask * 294 + (magic * -294 + (salt * -294 + (ver * -1355236103 + (methodId * -1355236691 - 921838429))))))),
                844169216,
                -1790509056 * selector + (808452096 * key + (1454768128 * callS + (1303248896 * callF + (-14360446 * mask
                + (14360446 * magic + (salt * 14360446 + (1288888451 * ver + (1317609343 * methodId + 1063714816))))))))) != 1) {
            // A result other than 1 treats args as the constructor's three arguments.
            ReflectiveTaskFactory resolver = (ReflectiveTaskFactory) args[0];
            Provider credentialProvider = (Provider) args[1];
            Provider settingsProvider = (Provider) args[2];
            RequestProvider2 provider = new RequestProvider2(resolver, credentialProvider, settingsProvider);
            int current = counter;
            int merged = current | 0x7b;
            phase = M_2.f(merged << 1, ~-(~(current & 0x7b) & merged), 1, 128);
            return provider;
        }
        // Otherwise args hold the resolver and the already resolved repository and preferences.
        ReflectiveTaskFactory resolver = (ReflectiveTaskFactory) args[0];
        CredentialRepository credentialRepository = (CredentialRepository) args[1];
        SecurePreferences config = (SecurePreferences) args[2];
        int shifted = counter + 96;
        // ~x + 2x equals x - 1, so phase becomes counter + 95 modulo 128.
        phase = (~shifted + (shifted << 1)) % 128;
        Result request = resolver.createNamedSource(credentialRepository, config);
        // Dagger's check throws NullPointerException if createNamedSource returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(request);
        int current = phase;
        int common = current & 0x51;
        int combined = current | 0x51;
        // Net effect: counter = phase + 81 modulo 128.
        counter = (((common | combined) << 1) - (combined ^ common)) % 128;
        return request;
    }

    public static int callCount;
    public static int cachedId;

    public static int nextId()
    {
        // The first call and every 6106506th call after it refresh cachedId from IntMixer.next;
        // all other calls return the stored value.
        if (callCount++ % 6106506 != 0)
        {
            return cachedId;
        }
        cachedId = IntMixer.next();
        return cachedId;
    }

    /**
     * counter starts at 1 and phase at 0.
     */
    private static int counter = 1;
    private static int phase;


}
