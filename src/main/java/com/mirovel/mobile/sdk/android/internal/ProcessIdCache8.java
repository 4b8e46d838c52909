/*
 * Caches the value of IntMixer.mix(), recomputing it only when callCounter is a multiple of
 * 9484180 (including the first call at 0) and otherwise returning the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ProcessIdCache8
{
    public static int cachedValue;
    public static int callCounter;

    public static int getProcessValue()
    {
        int nextVal = callCounter;
        int remainder = nextVal % 9484180;
        callCounter = nextVal + 1;

        int result;

        if (remainder != 0)
        {
            result = cachedValue;
        }
        else
        {
            int tempInt = IntMixer.mix();
            cachedValue = tempInt;
            result = cachedValue;
        }
        return result;
    }
}
