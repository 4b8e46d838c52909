/*
 * Supplies a NetworkGateway through its single getConfig method.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ConfigSource {
  NetworkGateway getConfig();
}
