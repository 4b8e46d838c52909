/*
 * Contract for a key-value store of boolean flags and one RequestData session, whose operations
 * return D_2 and b_2 values.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.b_2;

public interface PreferenceStore3 {

  D_2<Boolean> isEnabled();

  b_2 deleteKey(String key);

  b_2 clearSession();

  b_2 putBoolean(String key, boolean value);

  b_2 saveSession(RequestData session);

  D_2<Boolean> containsKey(String key);

  D_2<Boolean> getFlag(String key);

  D_2<RequestData> getValue(String key);
}
