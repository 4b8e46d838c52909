package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackC;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticateOtpConsumer<T> implements Consumer {
    // Counters driving the opaque branch checks.
    private static int branchMix = 1;
    private static int branchSeed;
    private SessionLoader owner;
    private ErrorOnlyCallbackC callback;

    public static int tidCache = 0;
    public static int counter = 0;

    public AuthenticateOtpConsumer(final SessionLoader instance1, final ErrorOnlyCallbackC callback) {
        this.owner = instance1;
        this.callback = callback;
    }

    @Override
    public void accept(final Object o) {
        int seed = AuthenticateOtpConsumer.branchSeed;
        branchMix = (((seed ^ 0xd | seed & 0xd) << 1) - (~seed & 0xd | seed & ~0xd)) % 128;
        this.deliver((TransactionPayload2) o);
        AuthenticateOtpConsumer.branchSeed = (branchMix + 87) % 128;
    }

    public final void deliver(final TransactionPayload2 transactionPayload2) {
        int seed = AuthenticateOtpConsumer.branchSeed;
        int i = seed & 0x4b;
        int i1 = seed ^ 0x4b | i;
        branchMix = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        SessionLoader.getOtpAuthenticator(this.owner).authenticateOtp(transactionPayload2, this.callback);
        branchMix = (AuthenticateOtpConsumer.branchSeed + 119) % 128;
    }

    public static int cachedTid() {
        int n = counter;
        int modulus = n % 8450949;
        counter = n + 1;
        if (modulus == 0) {
            tidCache = android.os.Process.myTid();
        }
        return tidCache;
    }
}
