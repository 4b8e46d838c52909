/*
 * Builds CallHandle objects from a CallBuilder and a CallRequest, and wraps some of them in a
 * TickSource that is given the request size in bytes. It also serves ProcessTimeBuilder instances
 * as the factory's CallBuilder. The static state and phase fields are changed with bitwise
 * arithmetic and reduced modulo 128 on each call. The branch taken in buildCall depends on the
 * request mode and on the parity of these fields. getThreadPriority caches the current thread's
 * priority and reads it again only once every 9606406 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import request.CallBuildException;
import request.CallRequest;

import adapter.AdapterConfig;

import call.CallHandle;
import call.CallBuilder;

import factory.AdapterFactory;

import util.IntMixer;

public class CallAdapterFactory extends AdapterFactory {

    /**
     * Number of getThreadPriority calls so far; it decides when the cached priority is read again.
     */
    public static int callCount = 0;
    public static int threadPriority = 0;

    // Mode 1 requests (and some others) are wrapped in a TickSource sized in bytes; the rest are built as is.
    private static CallHandle buildCall(CallBuilder interceptor, CallRequest request) throws CallBuildException {
        int current = state;
        int masked = current & 0x3d;
        int combined = -(-(current ^ 0x3d | masked));
        int mixed = ((masked | combined) << 1) - (masked ^ combined);
        phase = mixed % 128;
        wrap: {
            int mode = request.mode.value;
            if (mode == 1) {
                break wrap;
            }
            int next = current + 23;
            phase = next % 128;
            // Worked cases: with state 0, next is 23 (odd), so the test is mode != 2, and modes 1,
            // 2 and 3 all end up wrapped. When next is even, only modes 1 and 3 are wrapped.
            if (next % 2 == 0 ? mode != 3 : mode != 2) {
                phase = ((current & 0x69) + (current | 0x69)) % 128;
                if (mode != 3) {
                    int flipped = current & ~0x15 | ~current & 0x15;
                    int carried = -(-((current & 0x15) << 1));
                    phase = (((flipped | carried) << 1) - (carried ^ flipped)) % 128;
                    CallHandle call = interceptor.build(request);
                    int latestState = state;
                    phase = M_2.f(latestState ^ 0x13, ~-(-((latestState & 0x13) << 1)), 1, 128);
                    return call;
                }
            }
        }
        int latestPhase = phase;
        state = IntMixer.sumMod(latestPhase & 0x3a, latestPhase | 0x3a, 1, 128);
        // Integer division truncates, so a 100-bit request gives a length of 12.
        int requestLength = request.sizeInBits / 8;
        TickSource wrapper = new TickSource(interceptor.build(request), requestLength);
        int latest = state;
        int check = ((latest | 0x1f) << 1) - (latest ^ 0x1f);
        phase = check % 128;
        if (check % 2 == 0) {
            int trap = 82 / 0;
        }
        return wrapper;
    }

    public static int getThreadPriority() {
        int counter = callCount;
        callCount = counter + 1;
        // Counter 0 passes this test, so the first call reads the real priority.
        if (counter % 9606406 == 0) {
            threadPriority = Thread.currentThread().getPriority();
        }
        return threadPriority;
    }

    /**
     * Public entry point; all of the branching happens in buildCall.
     */
    public static CallHandle newCall(CallBuilder interceptor, CallRequest request) throws CallBuildException {
        return CallAdapterFactory.buildCall(interceptor, request);
    }

    @Override
    public CallBuilder get(int first, int second) {
        // Each call creates a new config bound to this factory and the two given ints.
        AdapterConfig mock = new AdapterConfig(this, first, second);
        ProcessTimeBuilder result = new ProcessTimeBuilder(mock);
        state = (phase + 33) % 128;
        return result;
    }

    private static int state;
    private static int phase = 1;
}
