/*
 * Wraps one UserCredentials value as a Callable whose call() returns
 * RegistrationTasks.isUserRegistered for it, next to a static counter that limits how often the
 * current thread's priority is read.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask7
        implements Callable {
    private final UserCredentials task;

    public CallableTask7(UserCredentials task) {
        this.task = task;
    }

    public static int callCounter;
    public static int cachedPriority;

    @Override
    public Object call() {
        return RegistrationTasks.isUserRegistered(task);
    }

    // Re-reads the thread priority only every 6327541 calls; otherwise returns the cached value
    public static int currentPriority() {
        int count = callCounter;
        // The first call sees count 0 and reads the priority; counts 1 through 6327540 get the
        // cached value.
        int remainder = count % 6327541;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }
}
