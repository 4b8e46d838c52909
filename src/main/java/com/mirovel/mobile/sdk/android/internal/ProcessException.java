/*
 * A checked exception that can wrap a cause, together with a static helper that caches the process
 * id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessException extends Exception {
    public static int pidValue;
    public static int pidCallCount;
    public ProcessException() { }

    public ProcessException(Throwable th) {
        super(th);
    }

    /**
     * Process.myPid is called on call 0 and every 9070893rd call after it; between those calls the
     * stored pid is returned unchanged.
     */
    public static int getPid() {
        int count = pidCallCount;
        pidCallCount = count + 1;
        if ((count % 9070893) == 0) {
            pidValue = android.os.Process.myPid();
        }
        return pidValue;
    }
}
