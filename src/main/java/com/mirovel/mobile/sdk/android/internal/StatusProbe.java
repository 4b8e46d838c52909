/*
 * Declares three boolean status queries; each implementer decides what they report.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface StatusProbe {
  boolean isActive();

  boolean isReady();

  boolean isEnabled();
}
