/*
 * A stateless RxJava Function that unwraps a DataHolder into its getData value; INSTANCE can be
 * shared because no fields exist.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ValueTransformer implements Function {
    public static final ValueTransformer INSTANCE = new ValueTransformer();

    @Override
    public Object apply(Object obj) {
        return ((DataHolder) obj).getData();
    }

    public ValueTransformer() {
    }
}
