package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Wraps a deferred preference write as an RxJava Action: run hands the owner, name and argument
 * fixed at construction to PreferenceStore2.writePref, while a separate static counter caches the
 * calling thread's priority.
 */
class CallbackTask3  implements Action
{
    private final PreferenceStore2 owner;
    private final String name;
    private final String argument;
    
    public CallbackTask3(PreferenceStore2 owner, String name, String argument)
    {
        this.owner = owner;
        this.name = name;
        this.argument = argument;
    }

    public static int counter;
    public static int cachedPriority;

    // Refreshes the cached value once every 6177713 calls.
    public static int getPriority12() {
        // Post-increment means the first call sees 0 and reads the priority; the next 6177712
        // calls return the cached value.
        if (counter++ % 6177713 != 0) {
            return cachedPriority;
        }
        cachedPriority = Thread.currentThread().getPriority();
        return cachedPriority;
    }

    @Override
    public void run()
    {
        PreferenceStore2.writePref(owner, name, argument);
    }
}
