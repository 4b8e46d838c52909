/*
 * Binds a native library through JNA when the interface is first initialized and exposes one
 * native function that takes four buffer objects and returns an int.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBridge2 extends Library {
    NativeBridge2 instance = Native.loadLibrary("", NativeBridge2.class);

    int _QMnkVoU7C5VRpZTMtxMSX7(
        Object array_bytes,
        Object buf_iv,
        Object buf_key,
        Object buf_header
    );
}
