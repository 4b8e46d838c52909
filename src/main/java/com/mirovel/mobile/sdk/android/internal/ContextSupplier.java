/*
 * Supplies an Android Context taken from a CookieHolder. get() calls createContext(), which passes
 * the holder to dispatch. Dispatch either reads getContext() and runs it through
 * Preconditions.checkNotNullFromProvides, or wraps the holder in a new ContextSupplier, the branch
 * the static create relies on. The static stateCode and stateSeed are rewritten on each pass, and
 * their parity decides whether get and createContext return or throw, so results depend on earlier
 * calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

public final class ContextSupplier implements Provider {

    private final CookieHolder holder;

    public ContextSupplier(CookieHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        // stateSeed becomes (stateCode + 1) % 128; from stateCode 0 the step is 1 and the normal
        // path runs, while an even step still runs createContext and then throws
        // NullPointerException.
        int step = stateCode + 1;
        stateSeed = step % 128;
        if(step % 2 == 0) {
            createContext();
            throw null;
        }
        Context context = createContext();
        // stateCode is read after createContext, whose dispatch call may have changed it; the next
        // line reduces to stateCode + 47, and an even result throws.
        int code = stateCode;
        int next = (code ^ 0x2f) + ((code & 0x2f) << 1);
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return context;
    }

    public static int priority;

    public static int callCounter;

    // Returns the cached thread priority, refreshed only when the call counter is a multiple of the modulus.
    public static int getThreadPriority() {
        // Call 1 and every 5783119th call after it read the current thread's priority, because the
        // remainder uses the count before incrementing; the rest return the cached value.
        int count = callCounter;
        int remainder = count % 5783119;
        callCounter = count + 1;
        if (remainder != 0) {
            return priority;
        }
        return priority = Thread.currentThread().getPriority();
    }

    // Opaque predicate choosing whether to provide the context or build a new supplier.
    public static Object dispatch(Object[] p, int key, int mask, int offset, int shift, int bias, int factor) {
        // Only whether M_2.g returns 1 picks the branch: anything else reads the Context, 1 builds
        // a ContextSupplier, and each caller's cast expects one of these two results.
        int notOffset = ~offset;
        int notKey = ~key;
        int notShift = ~shift;
        int keyShiftBlend = ~(notKey | notShift) | notOffset;
        int fullBlend = ~(notKey | offset | shift);
        int crossBlend = ~(shift | offset) | (~(notOffset | notShift) | notKey);
        int mixed = M_2.t(mask, -2032430997, 62936680 * factor + (key + offset + bias));
        if (M_2.g(mixed, 1798373376,
                mask * -816965221 + (factor * 1188219112 + (bias * 1175660433
                + (crossBlend * 774 + (fullBlend * -774 + (keyShiftBlend * -774 + (offset * 1175659659 + (key * 1175661207 - 43826732))))))),
                914292736,
                2040594432 * mixed + (-222822400 * mask + (-264241152 * factor + (-1507328000 * bias + (1030695846 * crossBlend
                + (-1030695846 * fullBlend + (keyShiftBlend * -1030695846 + (1756943451 * offset + (-476632153 * key + 797966336))))))))) != 1)
        {
            // p[0] must be an CookieHolder in both branches.
            CookieHolder services = (CookieHolder) p[0];
            // The xor and shifted and sum to stateSeed + 9, which becomes stateCode modulo 128.
            int seed = stateSeed;
            int xored = seed & ~9 | ~seed & 9;
            int carry = (seed & 9) << 1;
            stateCode = (((xored | carry) << 1) - (carry ^ xored)) % 128;
            Context context = services.getContext();
            // The context passes through Preconditions.checkNotNullFromProvides before it is returned.
            Preconditions.checkNotNullFromProvides(context);
            // low + ored equals stateCode + 63; for stateCode 10, low is 10, ored is 63 and
            // stateSeed becomes 73.
            int code = stateCode;
            int low = code & 0x3f;
            int ored = code ^ 0x3f | low;
            stateSeed = ((low & ored) + (ored | low)) % 128;
            return context;
        }
        CookieHolder services = (CookieHolder) p[0];
        ContextSupplier supplier = new ContextSupplier(services);
        int code = stateCode;
        stateSeed = M_2.f(code & ~0x25 | ~code & 0x25, ~((code & 0x25) << 1), 1, 128);
        return supplier;
    }

    public Context createContext() {
        // step reduces to stateCode + 29 and is stored as stateSeed; from stateCode 0 it is 29,
        // odd, so the second path returns, while an even step dispatches and then divides by zero,
        // throwing ArithmeticException.
        int code = stateCode;
        int step = (code ^ 0x1e) + ((code & 0x1e) << 1) - 1;
        stateSeed = step % 128;
        int parity = step % 2;
        CookieHolder services = this.holder;
        if(parity == 0) {
            Object[] args = {services};
            int shift = TickSource.value();
            int bias = TickSource.value();
            int factor = TickSource.value();
            // TickSource.value() is called twice here, once for factor before the call and
            // once inline as the mask argument.
            Context context = (Context)dispatch(args, -818533262, TickSource.value(), 818533262, shift, bias, factor);
            int trap = 86 / 0;
            return context;
        }
        Object[] args = {services};
        int shift = TickSource.value();
        int bias = TickSource.value();
        int factor = TickSource.value();
        return (Context)dispatch(args, -818533262, TickSource.value(), 818533262, shift, bias, factor);
    }

    public static ContextSupplier create(CookieHolder holder) {
        Object[] args = {holder};
        int shift = TickSource.value();
        int bias = TickSource.value();
        int factor = TickSource.value();
        return (ContextSupplier)dispatch(args, -1205200705, TickSource.value(), 1205200706, shift, bias, factor);
    }

    /**
     * Same dispatch call as createContext() but with no stateSeed update or parity check.
     */
    public static Context createContext(CookieHolder holder) {
        Object[] args = {holder};
        int shift = TickSource.value();
        int bias = TickSource.value();
        int factor = TickSource.value();
        return (Context)dispatch(args, -818533262, TickSource.value(), 818533262, shift, bias, factor);
    }

    // Obfuscation state that selects between equivalent code paths.
    private static int stateSeed = 1;

    private static int stateCode;

}
