/*
 * Declares a source of TrustManager arrays that must be initialized from a KeyStoreWrapper, where
 * init may throw KeyStoreException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

import javax.net.ssl.TrustManager;

public interface TrustManagerSource {
    TrustManager[] getTrustManagers();
    void init(final KeyStoreWrapper keyStoreProvider) throws KeyStoreException;
}
