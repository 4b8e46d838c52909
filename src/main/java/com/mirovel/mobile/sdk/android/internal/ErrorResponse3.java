/*
 * Gson model for an error body whose code and message are mapped by @SerializedName. A static
 * helper samples Process.getElapsedCpuTime, truncated to int, on every 5006927th call, starting
 * with the first, and returns the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse3 {
    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;
    public static int tickCount = 0;
    public static int lastElapsedValue = 0;

    public static int nextElapsedValue() {
        int i = tickCount;
        int interval = i % 5006927;
        tickCount = i + 1;
        if (interval == 0) {
            lastElapsedValue = (int) android.os.Process.getElapsedCpuTime();
            return lastElapsedValue;
        }
        return lastElapsedValue;
    }
}
