/*
 * Exchanges an AuthHeader for a token request. apply casts the value and calls exchangeToken,
 * which asks SdkRequestHandler.requestWithParams for a request built from the stored owner, client
 * id and signature list. It then passes that request to g together with a new ClassLoaderSource
 * carrying the same session and the stored listener. Static helpers cache the elapsed CPU time,
 * the process id and the thread id, and each refreshes only on sampled calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.g_2;

import java.util.List;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ProcessIdSource<T, R> implements Function {

    private SdkRequestHandler owner;
    private String clientId;
    private List<byte[]> signatures;
    private EcPublicPoint listener;

    public ProcessIdSource(final SdkRequestHandler sdkRequestHandler1, final String clientKey, final List<byte[]> signFn,
                           final EcPublicPoint signCallback) {
        this.owner = sdkRequestHandler1;
        this.clientId = clientKey;
        this.signatures = signFn;
        this.listener = signCallback;
    }

    /**
     * Call 0 and each 6927679th call re-read the CPU time; all others return cachedElapsedCpu.
     */
    public static int getElapsedCpuTime() {
        int call = ProcessIdSource.callCount;
        ProcessIdSource.callCount = call + 1;
        return (call % 6927679 == 0)
                ? (ProcessIdSource.cachedElapsedCpu = (int) android.os.Process.getElapsedCpuTime())
                : ProcessIdSource.cachedElapsedCpu;
    }

    public static int callCount;
    public static int cachedElapsedCpu;
    private static int stateIndex;
    private static int stateFlag = 1;

    @Override
    public Object apply(final Object m) {
        int t = stateFlag;
        int v = t ^ 0x67;
        // Since ~-v equals v - 1, v2 is stateFlag + 0x67; stateFlag stays 1, so v2 is 104 and
        // stateIndex is 104.
        int v2 = (((t & 0x67) | v) << 1) - ~-v - 1;
        stateIndex = v2 % 128;
        int v3 = v2 % 2;
        final H_2 hexByteStringR = ProcessIdSource.this.exchangeToken((AuthHeader) m);
        if (v3 != 0) {
            int y = 31 / 0;
        }
        return hexByteStringR;
    }

    public final H_2 exchangeToken(AuthHeader session) {
        final g_2 userTokenR = SdkRequestHandler.requestWithParams(owner, session, clientId, signatures)
                .g(new ClassLoaderSource<>(owner, session, listener));
        int t = stateFlag;
        // stateIndex becomes (stateFlag + 0x6e - 1) % 128, which is 110 with stateFlag 1.
        int v = (t & 0x6e) + (t | 0x6e);
        stateIndex = (~v + (v << 1)) % 128;
        return userTokenR;
    }

    public static int processIdCallCount;
    public static int cachedProcessId;

    // Re-reads the process id only once every 7293500 calls.
    public static int getProcessId() {
        // The post-increment makes the very first call, with the counter at 0, read myPid.
        if ((processIdCallCount++) % 7293500 != 0) {
            return cachedProcessId;
        }
        cachedProcessId = (int) android.os.Process.myPid();
        return cachedProcessId;
    }


    public static int getMessageTemplate;
    public static int numCores;

    // Refreshes the cached thread id only once every 8928865 calls.
    public static int rebind() {
        // numCores serves as the call counter here, and getMessageTemplate holds the cached id.
        int i = numCores;
        int i2 = i % 8928865;
        numCores = i + 1;
        if (i2 != 0) {
            return getMessageTemplate;
        }
        return getMessageTemplate = (int) Thread.currentThread().getId();
    }
}
