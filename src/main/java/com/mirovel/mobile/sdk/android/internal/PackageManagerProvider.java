/*
 * Supplies an Android PackageManager from a CookieHolder, through the Provider method get or the
 * static packageManagerOf, and builds provider instances through create. All three paths end in
 * dispatch, whose integer arguments select between two results: a PackageManagerProvider built
 * around args[0], or the package manager that args[0] returns. The static flowState and flowStep
 * counters are updated around each step, and some parity tests throw, so the counter values affect
 * whether a call completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.pm.PackageManager;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class PackageManagerProvider implements Provider {

    /**
     * The holder placed in args[0] when this instance's package manager is requested.
     */
    private final CookieHolder context;
    public static int callCounter = 0;
    public static int freeMemory = 0;
    private static int flowState = 1;
    private static int flowStep = 0;

    public PackageManagerProvider(final CookieHolder context) {
        this.context = context;
    }

    public static int readFreeMemory() {
        // Samples Runtime freeMemory on the first call and whenever callCounter is a multiple of
        // 8634512; the long is narrowed to int, so values above Integer.MAX_VALUE wrap.
        if ((callCounter % 8634512) == 0)  { freeMemory = (int) Runtime.getRuntime().freeMemory(); }
        callCounter++;
        return freeMemory;
    }

    @Override
    public Object get() {
        flowStep = (flowState + 113) % 128;
        final PackageManager packageManager = createPackageManager();
        // 2·(flowState | 37) - (flowState ^ 37) equals flowState + 37, so flowStep ends as
        // (flowState + 37) % 128.
        int differing = flowState ^ 37;
        int next = ((((flowState & 37) | differing) << 1) - differing) % 128;
        flowStep = next;
        return packageManager;
    }

    public PackageManager createPackageManager() {
        int state = flowState;
        int shared = state & 0x23;
        // shared - ~x - 1 is shared + x, which gives flowState + 35; from the initial state 1 that
        // is 36, so the non-throwing branch runs.
        int sum = shared - ~(state ^ 0x23 | shared) - 1;
        flowStep = sum % 128;
        int parity = sum % 2;
        Object[] args = {this.context};
        // All four values are fetched before the branch, so both branches call dispatch with the
        // same numbers, and nextUptime is consumed twice.
        int tick = TickCounter.nextTick();
        int uptime = UptimeCounter6.nextUptime();
        int maxMemory = TickSource.getMaxMemory();
        int nonce = UptimeCounter6.nextUptime();
        if (parity != 0) {
            // On an odd sum dispatch still runs; then NullPointerException is thrown and the
            // manager is discarded.
            PackageManager manager = (PackageManager) dispatch(-680527755, maxMemory, tick, args, uptime, 680527756, nonce);
            throw null;
        }
        PackageManager manager = (PackageManager) dispatch(-680527755, maxMemory, tick, args, uptime, 680527756, nonce);
        int step = flowStep;
        int low = step & 0x29;
        // flowState becomes (flowStep + 41) % 128.
        flowState = (low + (step ^ 0x29 | low)) % 128;
        return manager;
    }

    /**
     * Reached from dispatch on its building branch; params[0] must be a CookieHolder, or the cast
     * throws ClassCastException.
     */
    private static Object createFromArgs(final Object[] params) {
        CookieHolder cookieHolder = (CookieHolder) params[0];
        PackageManagerProvider packageManagerProvider = new PackageManagerProvider(cookieHolder);
        int state = flowState;
        int shared = state & 0x79;
        // sum is flowState + 121, and an odd value throws ArithmeticException after the provider
        // is built.
        int sum = shared + (state ^ 0x79 | shared);
        flowStep = sum % 128;
        if (sum % 2 != 0) {
            int trap = 73 / 0;
        }
        return packageManagerProvider;
    }

    public static PackageManagerProvider create(final CookieHolder cookieHolder) {
        Object[] args = {cookieHolder};
        int count = TickSource.nextCount();
        int seed = TickSource.nextSeed();
        // Here selector plus offset is 0, while both package manager calls pass a pair that sums
        // to 1; that sum enters the mixed value in dispatch.
        return (PackageManagerProvider) dispatch(928507089, TickSource.getTotalMemory(), count, args, seed, -928507089, TickSource.nextCachedId());
    }

    public static PackageManager packageManagerOf(final CookieHolder cookieHolder) {
        Object[] args = {cookieHolder};
        int tick = TickCounter.nextTick();
        int uptime = UptimeCounter6.nextUptime();
        return (PackageManager) dispatch(-680527755, TickSource.getMaxMemory(), tick, args, uptime, 680527756, UptimeCounter6.nextUptime());
    }

    // Either builds a provider from args[0] or returns the package manager of args[0], depending on the mixed arguments.
    public static Object dispatch(int selector, int seed, int salt, Object[] args, int tick, int offset, int nonce) {
        // first, second and third are bitwise combinations of selector, salt and offset, and they
        // enter the polynomial tested below together with seed, tick and nonce.
        int inverted = ~selector;
        int first = ~(inverted | salt) | offset;
        int notOffset = ~offset;
        int notSalt = ~salt;
        int second = ~(inverted | notOffset) | ~(notOffset | notSalt);
        int third = ~(salt | notOffset) | ~(inverted | notSalt);
        int mixed = M_2.t(nonce, 566850886, 417615942 * seed + (selector + offset + tick));
        // Any M_2.g result other than 1 takes the building branch; only 1 falls through to the
        // package manager lookup.
        if (M_2.g(mixed, 1282146304,
                nonce * 304092074 + (seed * 1137340586 + (tick * -1357469401
                + (third * 108 + (second * 108 + (first * 108 + (offset * -1357469617 + (selector * -1357469509 + 140661806))))))),
                1158414336,
                -608960512 * mixed + (-85983232 * nonce + (-354418688 * seed + (1406140416 * tick + (1776748468 * third
                + (second * 1776748468 + (first * 1776748468 + (-2147356519 * offset + (-370608051 * selector + 147849216))))))))) != 1) {
            return createFromArgs(args);
        }
        CookieHolder cookieHolder = (CookieHolder) args[0];
        int state = flowState;
        int shared = state & 0x65;
        flowStep = M_2.f(shared, ~-(-(state ^ 0x65 | shared)), 1, 128);
        PackageManager manager = cookieHolder.getPackageManagerService();
        // Throws NullPointerException if the holder returned a null package manager.
        Preconditions.checkNotNullFromProvides(manager);
        int current = flowState;
        flowStep = M_2.f(current & ~0x69 | ~current & 0x69, ~((current & 0x69) << 1), 1, 128);
        return manager;
    }
}
