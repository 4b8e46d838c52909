package com.mirovel.mobile.sdk.android.internal;

/**
 * The two strings and the flag that ConfigProvider reads from the client once per session.
 * AuthFlowHandler hands it on to the session request and to the request encoder.
 */
public final class LabeledFlag {
    private final String first;
    private final String second;
    private final boolean flag;

    public LabeledFlag(final String first, final String second, final boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
