/*
 * Wraps ResourceRepository.resolvePair as a Callable, holding the repository, input string and
 * KeyBytes until call runs it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ProcessingTask implements Callable {

    public static int callCounter;
    public static int cachedTotalMemory;
    private final ResourceRepository processor;
    private final String input;
    private final KeyBytes config;

    public ProcessingTask(ResourceRepository processor, String input, KeyBytes config) {
        this.processor = processor;
        this.input = input;
        this.config = config;
    }

    // Refreshes the cached total memory once every 9449605 calls.
    public static int getTotalMemory() {
        int count = callCounter;
        int i = count % 9449605;
        callCounter = count + 1;
        if (i != 0) {
            return cachedTotalMemory;
        }
        // totalMemory returns a long byte count, so narrowing it to int wraps any value above
        // Integer.MAX_VALUE, such as 3 GiB, to a negative number.
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }

    @Override
    public Object call() {
        return ResourceRepository.resolvePair(processor, input, config);
    }
}
