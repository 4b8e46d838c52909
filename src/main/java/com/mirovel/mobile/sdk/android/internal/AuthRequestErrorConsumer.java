package com.mirovel.mobile.sdk.android.internal;

import callback.EntityErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthRequestErrorConsumer<T> implements Consumer {
    public static int callCount;
    private static int stepA;
    private static int stepB = 1;
    public static int cachedThreadId;
    private EntityErrorCallback outerCallback;
    private AuthRequestHandler3 outerHandler;

    public AuthRequestErrorConsumer(EntityErrorCallback callback, AuthRequestHandler3 handler) {
        outerCallback = callback;
        outerHandler = handler;
    }

    // Returns the current thread id, refreshed only every 9223445 calls.
    public static int nextId() {
        int count = AuthRequestErrorConsumer.callCount;
        int remainder = count % 9223445;
        AuthRequestErrorConsumer.callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }

    @Override
    public void accept(Object value) {
        int current = AuthRequestErrorConsumer.stepA;
        int both = current & 0x19;
        int either = (current | 0x19) & ~both;
        int doubled = -(-(both << 1));
        AuthRequestErrorConsumer.stepB = ((either ^ doubled) + ((either & doubled) << 1)) % 128;
        handleError((Throwable) value);
        int counter = AuthRequestErrorConsumer.stepB;
        int masked = counter & 0x43;
        int mixed = counter ^ 0x43 | masked;
        AuthRequestErrorConsumer.stepA = (((masked | mixed) << 1) - (mixed ^ masked)) % 128;
    }

    public final void handleError(Throwable cause) {
        int counter = AuthRequestErrorConsumer.stepB;
        int mix1 = counter | 0x67;
        int mix2 = mix1 << 1;
        int mix3 = -(~(counter & 0x67) & mix1);
        AuthRequestErrorConsumer.stepA = (((mix2 | mix3) << 1) - (mix3 ^ mix2)) % 128;
        outerCallback.onError(AuthRequestHandler3.getCallbackHolder(outerHandler).wrap(cause));
        // Opaque integrity check; divides by zero when it fails.
        int base = TickSource.current();
        int mix5 = ~base;
        int mix6 = ~base & (mix5 | base);
        int mix7 = mix6 ^ 0x229a1e9a;
        int mix8 = mix6 & 0x229a1e9a;
        int mix9 = mix8 & mix7 | mix7 ^ mix8;
        int mix10 = mix9 & 0x5b993f;
        int mix11 = (mix9 | 0x5b993f) & ~mix10;
        int mix12 = ~(mix11 & mix10 | mix11 ^ mix10);
        int mix13 = ~mix12 & 0x1a181a | ~0x1a181a & mix12;
        int mix14 = mix12 & 0x1a181a;
        int mix15 = -~((mix14 & mix13 | mix13 ^ mix14) * 220);
        int mix16 = ((0x90b0520d | mix15) << 1) - (mix15 ^ 0x90b0520d) - 1;
        int mix17 = mix5 ^ 0x5b993f;
        int mix18 = mix5 & 0x5b993f;
        int mix19 = ~(mix17 & mix18 | mix17 ^ mix18);
        int mix20 = (mix19 & 0x229a1e9a | (~mix19 & 0x229a1e9a | 0xdd65e165 & mix19)) * -440;
        int mix21 = mix16 & mix20;
        int mix22 = -(-(mix20 ^ mix16 | mix21));
        int mix23 = (mix21 & mix22) + (mix22 | mix21);
        int mix24 = (base | 0x22db9fbf) * 220;
        int mix25 = mix23 & mix24;
        int mix26 = ((mix23 ^ mix24 | mix25) << 1) - ~-((mix24 | mix23) & ~mix25) - 1;
        int seed = TickSource.current();
        int mix27 = ~seed | seed;
        int mix28 = ~seed & mix27;
        int mix29 = mix28 & 0xfd8fb71c;
        int mix30 = (mix28 | 0xfd8fb71c) & ~mix29;
        int mix31 = ~(mix30 & mix29 | mix30 ^ mix29);
        int mix32 = ~mix31 & 0x60ac1b25 | 0x9f53e4da & mix31;
        int mix33 = mix31 & 0x60ac1b25;
        int mix34 = -~-(-((mix33 & mix32 | mix32 ^ mix33) * -328));
        int mix35 = (0xdc6be805 ^ mix34) + ((mix34 & 0xdc6be805) << 1) - 1 - ~((0x60ac1b25 ^ seed | 0x60ac1b25 & seed) * 164) - 1;
        int mix36 = 0x27048e3 & seed;
        int mix37 = (0x27048e3 | seed) & ~mix36;
        int mix38 = ~(mix37 & mix36 | mix37 ^ mix36);
        int mix39 = 0x608c1304 & mix38;
        int mix40 = (mix38 | 0x608c1304) & ~mix39 | mix39;
        int mix41 = ~seed & mix27;
        int mix42 = mix41 & 0x60ac1b25 | mix41 ^ 0x60ac1b25;
        int mix43 = mix42 & 0xfd8fb71c;
        int mix44 = (mix42 | 0xfd8fb71c) & ~mix43;
        int mix45 = ~(mix44 & mix43 | mix44 ^ mix43);
        int mix46 = ~mix45 & mix40 | ~mix40 & mix45;
        int mix47 = mix45 & mix40;
        int mix48 = (mix47 & mix46 | mix46 ^ mix47) * 164;
        int mix49 = mix35 & mix48;
        int mix50 = (mix35 ^ mix48 | mix49) << 1;
        int mix51 = -((mix48 | mix35) & ~mix49);
        if (mix26 > ((mix50 | mix51) << 1) - (mix51 ^ mix50)) {
            int trap = 60 / 0;
        }
    }
}
