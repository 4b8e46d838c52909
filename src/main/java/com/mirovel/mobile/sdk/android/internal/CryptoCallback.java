/*
 * Receives the outcome of a crypto operation, either the result bytes or a
 * GeneralSecurityException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

public interface CryptoCallback {
    void onResult(byte[] result);

    void onError(GeneralSecurityException e);
}
