/*
 * A JNA binding: INSTANCE is loaded when the interface initializes, and its one method maps to the
 * native function of the same name.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibrary extends Library {

  NativeLibrary INSTANCE = Native.loadLibrary("", NativeLibrary.class);

  int _QkDJUz31zLDLpMNUsQgTzf(Object var, Object in, Object out);
}
