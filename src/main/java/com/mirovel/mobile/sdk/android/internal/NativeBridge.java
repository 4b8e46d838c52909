/*
 * Exposes one native function that takes four arguments and returns an int, from a library that
 * JNA loads when the interface is initialized.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBridge extends Library {
    NativeBridge INSTANCE = Native.loadLibrary("3a8e0", NativeBridge.class);

    int _H2hMaqRhqKq9SAAY6HLEo1(Object obj, Object obj2, Object obj3, Object obj4);
}
