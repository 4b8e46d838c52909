/*
 * Holds a status integer that Gson fills from the JSON field named status, and inherits from
 * ApiRequest. getStatus returns the field while updating the static nextState from stateValue. A
 * static helper caches the current thread's priority.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class StatusResult extends ApiRequest {
    private static int stateValue;
    public static int cachedPriority;
    public static int priorityCallCount;
    private static int nextState = 1;

    @SerializedName("status")
    private int status;

    // Refreshes the cached thread priority once every 7162264 calls.
    public static int getCurrentPriority() {
        int i = priorityCallCount;
        int i2 = i % 7162264;
        priorityCallCount = i + 1;
        if (i2 != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    public int getStatus() {
        int i = stateValue;
        int status = this.status;
        // ~x equals -x - 1, so this reduces to (i ^ 0x43) + ((i & 0x43) << 1), which is stateValue
        // + 67. From 0 it stores 67.
        int i1 = (i ^ 0x43) - ~-(-((i & 0x43) << 1)) - 1;
        nextState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 91 / 0;
        }
        return status;
    }
}
