package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Binds a Storage and a request string into an RxJava Function whose apply casts each element to
 * RequestData and maps it through Storage.decryptFlowStatic with both bound values. A static
 * helper samples the process id on a fixed call interval.
 */
class ProcessBoundFunction implements Function {
    public static int cachedPid;
    public static int callCount;

    private final Storage owner;
    private final String request;

    public ProcessBoundFunction(Storage owner, String request) {
        this.owner = owner;
        this.request = request;
    }

    // Re-reads the process id only once every 9331053 calls.
    public static int getPid() {
        int count = callCount;
        int remainder = count % 9331053;
        callCount = count + 1;
        // The first call has remainder 0, so cachedPid is read from the system before any cached
        // value is returned.
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object requestData) {
        // A non-RequestData element makes this cast throw ClassCastException.
        return Storage.decryptFlowStatic(this.owner, this.request, (RequestData) requestData);
    }
}
