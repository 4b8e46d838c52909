/*
 * An Rx Function that casts each incoming value to String and passes it, with the held
 * TokenRepository, CredentialsProvider and SigningTransaction, to
 * TokenRepository.requestWithToken, returning whatever that call returns. getMaxMemory keeps its
 * own counter and cache, separate from other classes' fields of the same name.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class SettingsFunction implements Function {
    public static int cachedMaxMemory;
    public static int maxMemoryCounter;
    private final TokenRepository tokenRepository;
    private final CredentialsProvider credentialsProvider;
    private final SigningTransaction signingTransaction;

    public SettingsFunction(TokenRepository tokenRepository, CredentialsProvider credentialsProvider, SigningTransaction signingTransaction) {
        this.tokenRepository = tokenRepository;
        this.credentialsProvider = credentialsProvider;
        this.signingTransaction = signingTransaction;
    }

    /**
     * The runtime is read only when the previous count is a multiple of 9435004, starting with the
     * first call; the long is narrowed to int.
     */
    public static int getMaxMemory() {
        int i = maxMemoryCounter;
        maxMemoryCounter = i + 1;
        if (i % 9435004 != 0) {
            return cachedMaxMemory;
        }
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        cachedMaxMemory = maxMemory;
        return maxMemory;
    }

    @Override
    public Object apply(Object obj) {
        return TokenRepository.requestWithToken(this.tokenRepository, this.credentialsProvider, this.signingTransaction, (String) obj);
    }
}
