/*
 * Maps each raw entity result, which must be a Pair2, through Storage.decryptResultStatic with the
 * held Storage. getCachedCode returns a value from i_2.e, recomputed only on the first call and
 * then on every 7934086th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Function;

class ResponseMapper4 implements Function {

    private final Storage store;
    public static int tokenCounter;
    public static int cachedValue;

    public ResponseMapper4(Storage store) {
        this.store = store;
    }

    @Override
    public Object apply(Object entityRawResult) {
        return Storage.decryptResultStatic(store, (Pair2) entityRawResult);
    }

    public static int getCachedCode() {
        if (tokenCounter++ % 7934086 != 0) {
            return cachedValue;
        }
        int result = i_2.e(2078083275);
        cachedValue = result;
        return result;
    }
}
