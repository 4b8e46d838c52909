/*
 * Declares one yes-or-no availability check for implementers.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface StateCheck {

  boolean isAvailable();
}
