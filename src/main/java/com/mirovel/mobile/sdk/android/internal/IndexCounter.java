package com.mirovel.mobile.sdk.android.internal;

/** Loop state shared between a loop and the helpers it calls. */
public final class IndexCounter {
    public int index;
}
