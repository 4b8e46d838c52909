/*
 * Declares three parameterless String accessors for primary, secondary and tertiary labels.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface LabelSource {
  String getPrimaryLabel();

  String getSecondaryLabel();

  String getTertiaryLabel();
}
