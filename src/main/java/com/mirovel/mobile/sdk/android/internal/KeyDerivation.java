/*
 * Contract for deriving a SecretKey from a profile id string and a KeySpec.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

public interface KeyDerivation {

    SecretKey deriveKey(String profileId, KeySpec keySpec);
}
