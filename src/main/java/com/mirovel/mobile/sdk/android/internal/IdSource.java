/*
 * Declares one source of string identifiers, one per nextId call.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface IdSource {
  String nextId();
}
