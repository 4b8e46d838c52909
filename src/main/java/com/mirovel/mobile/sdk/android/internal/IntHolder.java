package com.mirovel.mobile.sdk.android.internal;

/** A mutable int shared between a loop and the helpers it calls. */
public final class IntHolder {
    public int value;
}
