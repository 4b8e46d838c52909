package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMappingFunction2 implements Function {
    public static int callCount;
    public static int cachedThreadId;
    private final TokenRepository self;
    private final SigningTransaction parent1;

    public ErrorMappingFunction2(TokenRepository parent, SigningTransaction transaction) {
        this.self = parent;
        this.parent1 = transaction;
    }

    // Refreshes the cached thread id once every 5318372 calls
    public static int getId() {
        int count = callCount;
        int remainder = count % 5318372;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object apply(Object value) {
        return TokenRepository.onConfirmError(self, parent1, (Throwable) value);
    }
}
