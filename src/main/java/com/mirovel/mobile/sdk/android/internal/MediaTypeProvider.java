/*
 * Kotlin Function0 singleton whose invoke calls EncryptedRequestHandler.dispatch with no
 * arguments, the opposite constants 1555294688 and -1555294688, and four TickSource values,
 * casting the result to an OkHttp MediaType.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

class MediaTypeProvider implements Function0 {
    public static final MediaTypeProvider instance = new MediaTypeProvider();

    @Override
    public Object invoke() {
        Object[] os = new Object[0];
        int i = TickSource.current();
        int i1 = TickSource.current();
        return (MediaType) EncryptedRequestHandler.dispatch(os, 1555294688, -1555294688, i, TickSource.current(), i1, TickSource.current());
    }

    public MediaTypeProvider() {}
}
