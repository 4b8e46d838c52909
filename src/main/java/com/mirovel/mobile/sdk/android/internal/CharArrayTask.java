/*
 * Callable that passes a SecurePreferences instance and a name to SecurePreferences.dispatchCall,
 * together with seeds read from TickSource, and returns the result as a char array.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CharArrayTask implements Callable {
    public static int cachedPriority;
    public static int callCount;
    private final SecurePreferences context;
    private final String name;

    public CharArrayTask(SecurePreferences securePreferences, String name) {
        this.context = securePreferences;
        this.name = name;
    }

    // Refreshes the cached thread priority only once every 9360815 calls
    public static int samplePriority() {
        int count = CharArrayTask.callCount;
        // The first call sees count 0 and reads the thread priority, and the next 9360814 calls
        // return that cached value; before any read, cachedPriority is 0.
        int remainder = count % 9360815;
        CharArrayTask.callCount = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public Object call() {
        // dispatchCall receives the context first and the name second, and the cast throws
        // ClassCastException if the dispatched result is not a char array.
        Object[] args = {context, name};
        int memorySeed = TickSource.getMemoryCached();
        int processSeed = TickSource.getProcessUid();
        return (char[]) SecurePreferences.dispatchCall(-1155159601, TickSource.nextCounter(), args, memorySeed, TickSource.getUptime(), processSeed, 1155159602);
    }
}
