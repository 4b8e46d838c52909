package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

/**
 * Wrapped key or token bytes, read from and written as their Base64 text.
 */
public final class RequestParams extends KeyBytes {

    public RequestParams(byte[] bytes) {
        super(bytes);
    }

    public RequestParams(String text) {
        super(Base64.decode(text, Base64.NO_WRAP));
    }
}
