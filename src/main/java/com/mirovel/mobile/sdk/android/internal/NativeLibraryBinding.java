/*
 * JNA binding whose INSTANCE is loaded when the interface initializes, exposing one native
 * function that takes three objects and returns an int.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibraryBinding extends Library {
    NativeLibraryBinding INSTANCE = Native.loadLibrary("", NativeLibraryBinding.class);

    int _Y7A1CSCePaA65gYMB1uvyj(Object first, Object second, Object third);
}
