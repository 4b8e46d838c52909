package com.mirovel.mobile.sdk.android.internal;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

class TransactionStringMapper implements Function {
    private final TokenRepository dependency;
    private final TransactionConfirmation options;
    private final SigningTransaction settings;
    public static int callCount;
    public static int startUptime;

    public TransactionStringMapper(
            final TokenRepository dependency,
            final TransactionConfirmation options,
            final SigningTransaction settings
    ) {
        this.dependency = dependency;
        this.options = options;
        this.settings = settings;
    }

    @Override
    public Object apply(Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        Object[] args = new Object[]{this.dependency, options, settings, (String) value};
        int freeMemory = TickSource.readFreeMemory();
        return (H_2) TokenRepository.dispatch(UserContextImpl.nextElapsedTime(), -1179067233, freeMemory, 1179067233, EncryptedPayload.getActiveThreadCount(), args, UptimeCallable.uptimeMillis());
    }

    /**
     * Reads the process start uptime on the first call and then once every 6951801 calls. It
     * returns the cached int in between.
     */
    public static int nextStartUptime() {
        int count = TransactionStringMapper.callCount;
        int remainder = count % 6951801;
        TransactionStringMapper.callCount = count + 1;
        return remainder != 0 ? TransactionStringMapper.startUptime : (TransactionStringMapper.startUptime = (int) android.os.Process.getStartUptimeMillis());
    }
}
