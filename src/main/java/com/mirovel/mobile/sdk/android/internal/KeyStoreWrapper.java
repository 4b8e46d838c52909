/*
 * Declares the KeyStore operations the SDK needs: listing, reading, writing and deleting aliased
 * entries, finding an alias by certificate, loading and storing with a password, clearing, and
 * reaching the wrapped KeyStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public interface KeyStoreWrapper {

    void clear();

    void deleteAlias(String alias);

    /**
     * Only this method declares the checked KeyStoreException.
     */
    Enumeration<String> aliases2() throws KeyStoreException;

    void store2(OutputStream outputStream, char[] password);

    String getAlias(X509Certificate certificate);

    void setEntry2(String str, KeyStore.Entry entry, KeyStore.ProtectionParameter protectionParameter);

    KeyStore.Entry getEntry2(String str, KeyStore.ProtectionParameter protectionParameter);

    void load2(InputStream inputStream, char[] password);

    KeyStore getKeyStore();
}
