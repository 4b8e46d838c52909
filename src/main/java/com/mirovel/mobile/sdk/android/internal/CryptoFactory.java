/*
 * Interface through which callers obtain JCA and Android keystore objects: key pair generators, EC
 * key pair generators, ciphers, signatures, key generators, the keystore, secret-key and key
 * factories, and key specs. An implementation decides how each one is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public interface CryptoFactory
{
    KeyPairGenerator createKeyPairGenerator() throws GeneralSecurityException;

    IvParameterSpec createIvParameterSpec(final int p0);

    Signature createSignature(final String p0);

    Cipher createCipher(final String p0);

    KeyGenerator createKeyGenerator(final String p0, final String p1);

    KeyStore loadKeyStore() throws GeneralSecurityException;

    SecretKeySpec createSecretKeySpec(final byte[] p0, final String p1);

    /**
     * Returns a builder rather than a finished spec, so the caller can set further options before
     * calling build().
     */
    KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(final String p0, final int p1);

    KeyPairGenerator createEcKeyPairGenerator() throws GeneralSecurityException;

    SecretKeyFactory createSecretKeyFactory(final String p0);

    KeyFactory createKeyFactory(final String p0);

    /**
     * The parameter types match PBEKeySpec's password, salt, iteration count and key length
     * constructor.
     */
    PBEKeySpec createPbeKeySpec(final char[] p0, final byte[] p1, final int p2, final int p3);
}
