package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

/**
 * Provider that builds a new PreferencesRepository on every get(). Nothing is cached, so each call
 * also pulls fresh values from all six providers.
 */
public final class SixDependencyFactory implements Provider {
    public static int cachedThreadId;
    public static int callCount;
    private final Provider tokenProvider;
    private final Provider clientProvider;
    private final Provider configProvider;
    private final Provider sessionProvider;
    private final Provider keyProvider;
    private final Provider storageProvider;

    // Reads the thread id again only on every 5230179th call; otherwise the cached value is returned.
    public static int getThreadId() {
        int previousCount = callCount;
        callCount++;
        // A count of 0 always reads, so the first call fetches the id. After the int counter
        // wraps, negative counts also read whenever the remainder is 0.
        if (previousCount % 5230179 != 0) {
            return cachedThreadId;
        }
        int threadId = (int) Thread.currentThread().getId();
        cachedThreadId = threadId;
        return threadId;
    }

    public SixDependencyFactory(Provider sessionProvider, Provider configProvider, Provider tokenProvider, Provider clientProvider, Provider storageProvider, Provider keyProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The provider names do not say what each one yields: sessionProvider supplies the
     * JsonMapper2 and keyProvider the PreferencesLoader. The casts must stay in step with the
     * order of newInstance's parameters. A provider of the wrong type fails here with
     * ClassCastException.
     */
    public PreferencesRepository provide() {
        JsonMapper2 preferenceSchema = (JsonMapper2) sessionProvider.get();
        KeyStoreWrapper keyStoreWrapper = (KeyStoreWrapper) configProvider.get();
        TextCodec decoder = (TextCodec) tokenProvider.get();
        ErrorMapper14 errorMapper14 = (ErrorMapper14) clientProvider.get();
        TargetTask targetTask = (TargetTask) storageProvider.get();
        PreferencesLoader preferencesLoader = (PreferencesLoader) keyProvider.get();
        PreferencesRepository instance = newInstance(preferenceSchema, keyStoreWrapper, decoder, errorMapper14, targetTask, preferencesLoader);
        return instance;
    }

    /**
     * The parameter order must match the constructor's order.
     */
    public static SixDependencyFactory create(Provider sessionProvider, Provider configProvider, Provider tokenProvider, Provider clientProvider, Provider storageProvider, Provider keyProvider) {
        return new SixDependencyFactory(sessionProvider, configProvider, tokenProvider, clientProvider, storageProvider, keyProvider);
    }

    public static PreferencesRepository newInstance(JsonMapper2 preferenceSchema, KeyStoreWrapper keyStoreWrapper, TextCodec decoder, ErrorMapper14 errorMapper14, TargetTask targetTask, PreferencesLoader preferencesLoader) {
        return new PreferencesRepository(preferenceSchema, keyStoreWrapper, decoder, errorMapper14, targetTask, preferencesLoader);
    }
}
