package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;

public interface KeyManagerProvider
{
    KeyManager[] createKeyManagers(KeyStoreWrapper keyStore, char[] keyPassword) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException;
}
