/*
 * RxJava Function that maps an Iterator to its next element, with INSTANCE as a shared stateless
 * copy. A non-Iterator input fails with ClassCastException, and an exhausted iterator with
 * NoSuchElementException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.Iterator;

import io.reactivex.rxjava3.functions.Function;

class IteratorNextFunction implements Function {

    public static final IteratorNextFunction INSTANCE;

    @Override
    public Object apply(final Object iterator) {
        return ((Iterator) iterator).next();
    }

    public IteratorNextFunction() {}
    
    static {
        INSTANCE = new IteratorNextFunction();
    }
}
