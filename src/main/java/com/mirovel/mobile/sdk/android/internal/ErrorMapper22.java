package com.mirovel.mobile.sdk.android.internal;

import u4.Function;

class ErrorMapper22 implements Function {
    public static final ErrorMapper22 INSTANCE = new ErrorMapper22();

    public ErrorMapper22() {
    }

    @Override // u4.Function
    public Object apply(Object th) {
        return TokenRepository.toErrorResult((Throwable) th);
    }
}
