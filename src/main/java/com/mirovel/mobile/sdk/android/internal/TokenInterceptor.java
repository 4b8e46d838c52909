/*
 * An OkHttp interceptor that passes the request down the chain only when the stored StateCheck is
 * non-null and reports isAvailable; otherwise it throws DecodedIOException. Any throwable,
 * including that one and whatever chain.proceed raises, is rethrown unchanged through battle. The
 * static fields guardState and lastSlot carry a parity state across calls that also decides the
 * availability result. queryThreadId caches the calling thread's id.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    private final StateCheck checker;

    public TokenInterceptor(StateCheck checker) {
        this.checker = checker;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            // From the initial guardState of 1, next is 82, which is even, so the second branch
            // runs.
            int next = guardState + 81;
            int slot = next % 128;
            lastSlot = slot;
            // 1 only when the checker is present and available
            int available;
            check: {
                StateCheck current;
                if (next % 2 != 0) {
                    current = checker;
                    int crash = 56 / 0;
                    if (current == null) {
                        slot += 103;
                        guardState = slot % 128;
                        available = 0;
                        break check;
                    }
                } else {
                    current = checker;
                    if (current == null) {
                        // A null checker still advances guardState by 103 before the request is
                        // refused.
                        slot += 103;
                        guardState = slot % 128;
                        available = 0;
                        break check;
                    }
                }
                if (current.isAvailable()) {
                    // shifted - 1 gives guardState + 115; from 1 that is 116, which is even, so
                    // available is 1. An odd value refuses the request even when the checker
                    // reports available.
                    int shifted = guardState + 116;
                    int doubled = ~shifted + (shifted << 1);
                    int doubledSlot = doubled % 128;
                    lastSlot = doubledSlot;
                    available = doubled % 2 != 0 ? 0 : 1;
                    guardState = IntMixer.sumModulo(doubledSlot & 0x68, doubledSlot | 0x68, 1, 128);
                } else {
                    // -2 - ~x equals x - 1, so guardState becomes lastSlot + 43.
                    guardState = (-2 - ~(lastSlot + 44)) % 128;
                    available = 0;
                }
            }
            if (available != 1) {
                throw new DecodedIOException();
            }
            int state = guardState;
            // The xor, doubled-and and minus-complement steps together add 0x19 (25) to
            // guardState.
            int toggled = (state & ~0x19 | ~state & 0x19) - ~((state & 0x19) << 1) - 1;
            lastSlot = toggled % 128;
            Response response;
            if (toggled % 2 != 0) {
                response = chain.proceed(chain.request());
                int crash = 42 / 0;
            } else {
                response = chain.proceed(chain.request());
            }
            int after = guardState;
            // These terms add 0x51 (81) to guardState. Only lastSlot is updated here, and
            // guardState keeps its value.
            int doubledAfter = (after ^ 0x51 | after & 0x51) << 1;
            int negated = -(~after & 0x51 | after & ~0x51);
            lastSlot = ((doubledAfter ^ negated) + ((negated & doubledAfter) << 1)) % 128;
            return response;
        } catch (Throwable thrown) {
            throw battle(thrown);
        }
    }

    public static int tidCalls;
    public static int cachedTid;
    public static int queryThreadId() {
        int current = tidCalls;
        tidCalls = current + 1;
        return (current % 6068094 == 0 ? (cachedTid = android.os.Process.myTid()) : cachedTid);
    }

    private static int guardState = 1;
    private static int lastSlot;

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException battle(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw battle(...), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
