/*
 * Serves as an RxJava Function that maps each incoming value through TokenRepository.confirmSigned
 * with the stored repository and signing transaction, while getThreadCount separately caches
 * Thread.activeCount behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ConfigValueFunction implements Function {
    public static int cachedThreadCount;
    public static int threadCountCounter;
    private final TokenRepository tokenRepository;
    private final SigningTransaction signingTransaction;

    public ConfigValueFunction(TokenRepository tokenRepository, SigningTransaction signingTransaction) {
        this.tokenRepository = tokenRepository;
        this.signingTransaction = signingTransaction;
    }

    public static int getThreadCount() {
        int i = threadCountCounter;
        threadCountCounter = i + 1;
        // Thread.activeCount is read on call 1 and again every 6814368 calls, for example on call
        // 6814369; between refreshes the last count is returned.
        if (i % 6814368 != 0) {
            return cachedThreadCount;
        }
        int activeCount = Thread.activeCount();
        cachedThreadCount = activeCount;
        return activeCount;
    }

    @Override
    public Object apply(Object obj) {
        // Input must be a String or null; it is passed with the repository and transaction to
        // TokenRepository.confirmSigned.
        return TokenRepository.confirmSigned(this.tokenRepository, this.signingTransaction, (String) obj);
    }
}
