/*
 * Exposes a session's active flag, user id and registration flag.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface SessionStore {

    boolean isActive();

    String getUserId();

    boolean isRegistered();
}
