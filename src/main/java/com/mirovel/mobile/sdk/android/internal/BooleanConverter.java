/*
 * Adapts an RxJava Function so that each emitted value, cast to Boolean, is handed with the three
 * captured objects to PinAuthenticator2.callCheckDeregistration, whose result becomes the output.
 * A separate static helper keeps a counter-based cache of the runtime's maximum memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class BooleanConverter implements Function {

    private final PinAuthenticator2 context;
    private final SigningTransaction request;
    private final ClientException source;

    public BooleanConverter(PinAuthenticator2 context, SigningTransaction request, ClientException source) {
        this.context = context;
        this.request = request;
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        // A non-Boolean input fails here with ClassCastException before the call is made.
        return PinAuthenticator2.callCheckDeregistration(context, request, source, (Boolean) o);
    }

    public static int callCount = 0;
    public static int cachedMaxMemory = 0;

    // Re-reads the maximum memory only on every 7699697th call
    public static int getMaxMemory() {
        // Post-increment tests the old count, so counts 0, 7699697, 15399394 and so on read the
        // value. The cast to int truncates maxMemory, so limits above Integer.MAX_VALUE wrap.
        if (callCount++ % 7699697 == 0) {
            cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
            return cachedMaxMemory;
        }
        return cachedMaxMemory;
    }
}
