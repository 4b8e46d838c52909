package com.mirovel.mobile.sdk.android.internal;

/**
 * The kind of server that ServerVersionGuard.checkServerType is asked about (ScopeNameResolver asks for STANDARD).
 */
public enum ServerType {
    STANDARD
}
