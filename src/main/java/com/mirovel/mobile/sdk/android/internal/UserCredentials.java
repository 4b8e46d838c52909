package com.mirovel.mobile.sdk.android.internal;

/**
 * One profile's user store as CredentialRepository and PreferencesRepository open it: the
 * preferences it reads and writes, the store version read when it was opened, and the error mapper
 * that its failures go through.
 */
public final class UserCredentials {
    private final AuthResult client;
    private final int version;
    private final ErrorMapper14 errorMapper;

    public UserCredentials(AuthResult client, int version, ErrorMapper14 errorMapper) {
        this.client = client;
        this.version = version;
        this.errorMapper = errorMapper;
    }

    public static AuthResult getClient(UserCredentials owner) {
        return owner.client;
    }

    public static ErrorMapper14 getErrorMapper(UserCredentials owner) {
        return owner.errorMapper;
    }
}
