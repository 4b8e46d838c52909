/*
 * Holds an AuthResult, a string, a StringTriple, a string array and an EcPublicPoint, so that the
 * static AuthResult.execute can run later on whichever thread invokes call(). call() returns that
 * result unchanged. A separate static helper caches the process CPU time.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class DelegatingCallable4 implements Callable {
    public static int cachedCpuTime;
    public static int cpuTimeCallCount;
    private final AuthResult executor;
    private final String value;
    private final StringTriple request;
    /**
     * Only the array reference is stored, so any caller changes to the array made before call()
     * runs are visible to execute.
     */
    private final String[] userProfile;
    private final EcPublicPoint listener;

    public DelegatingCallable4(AuthResult executor, String value, StringTriple request, String[] userProfile,
            EcPublicPoint listener) {
        this.executor = executor;
        this.value = value;
        this.request = request;
        this.userProfile = userProfile;
        this.listener = listener;
    }

    // Refreshes the cached CPU time once every 7619654 calls.
    public static int getElapsedCpuTime() {
        int count = cpuTimeCallCount;
        int i = count % 7619654;
        cpuTimeCallCount = count + 1;
        if (i != 0) {
            return cachedCpuTime;
        }
        // getElapsedCpuTime reports milliseconds as a long, and the cast keeps only the low 32
        // bits. The counter starts at 0, so the first call always reads it.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public Object call() {
        return AuthResult.execute(this.executor, this.value, this.request, this.userProfile, this.listener);
    }
}
