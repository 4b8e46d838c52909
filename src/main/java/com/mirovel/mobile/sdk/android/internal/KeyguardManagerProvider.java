/*
 * Supplies a KeyguardManager for a CookieHolder, either through get() or through the static
 * keyguardManagerOf; create builds the provider itself. Every path calls dispatch with the
 * CookieHolder in a one-element array. dispatch calls cookie.getKeyguardManager() via
 * loadKeyguardManager when M_2.g is not 1, and otherwise wraps the holder in a new
 * KeyguardManagerProvider. The static state and stateTwo are advanced at each step, and the parity
 * of their sums decides whether a call returns or throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.app.KeyguardManager;

import androidx.datastore.preferences.protobuf.M_2;

public final class KeyguardManagerProvider implements Provider {

    public static int cachedStartUptime;
    public static int counter;
    private static int state = 1;
    private static int stateTwo;
    private final CookieHolder source;

    public KeyguardManagerProvider(final CookieHolder source) {
        this.source = source;
    }

    public static KeyguardManager keyguardManagerOf(final CookieHolder ctx) {
        final Object[] vaultObject = { ctx };
        final int captureTick1 = ThreadPriority2.queryPriority();
        final int captureTickTwo = CachedConstantHolder.getCachedValue();
        final int captureTickThree = ProcessStartElapsedCache.getStartElapsedRealtime();
        // Same constant keys as fetchKeyguardManager, with another priority sample as the first
        // key, so it also relies on dispatch returning the manager.
        return (KeyguardManager) dispatch(ThreadPriority2.queryPriority(), captureTick1, -934726979, captureTickTwo, captureTickThree, vaultObject, 934726979);
    }

    // Returns the cached process start uptime, refreshed once every 8374715 calls.
    public static int readStartUptime() {
        final int count = counter;
        final int remainder = count % 8374715;
        counter = count + 1;
        return remainder == 0 ? (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis()) : cachedStartUptime;
    }

    @Override
    public Object get() {
        final int current = state;
        int next = current + 53;
        // From the initial state of 1, next is 54, which is even, so stateTwo becomes 54 and the
        // else branch returns the manager.
        stateTwo = next % 128;
        final KeyguardManager result;
        if (next % 2 != 0) {
            result = this.fetchKeyguardManager();
            throw null;
        } else {
            result = this.fetchKeyguardManager();
        }
        return result;
    }

    public KeyguardManager fetchKeyguardManager() {
        final int current = stateTwo;
        final int shared = current & 97;
        final int distinct = (current | 97) & ~shared;
        final int doubled = -(-(shared << 1));
        // distinct is c ^ 97 and doubled is (c & 97) << 1, so state becomes stateTwo + 97. With
        // stateTwo 54 that is 151 % 128 = 23.
        state = (((distinct | doubled) << 1) - (distinct ^ doubled)) % 128;
        final Object[] vaultObject = { this.source };
        final int captureTick1 = ThreadPriority2.queryPriority();
        final int captureTickTwo = CachedConstantHolder.getCachedValue();
        final int captureTickThree = ProcessStartElapsedCache.getStartElapsedRealtime();
        KeyguardManager result = (KeyguardManager) dispatch(ThreadPriority2.queryPriority(), captureTick1, -934726979, captureTickTwo, captureTickThree, vaultObject, 934726979);
        // This replaces the state written by loadKeyguardManager. With stateTwo 110 after the
        // first call it gives 185 % 128 = 57, so the next get() sees 57 + 53 = 110, which is even.
        state = (stateTwo + 75) % 128;
        return result;
    }

    // Returns either a KeyguardManager or a new provider, chosen by an opaque predicate over the keys.
    public static Object dispatch(final int first, final int second, final int third, final int fourth, final int fifth, final Object[] obj, final int sixth) {
        final int notSecond = ~second;
        // These masks only feed the coefficient sums of the M_2.g test; obj is not read until a
        // branch is chosen.
        final int leftMask = ~(~sixth | notSecond) | ~(sixth | second) | ~(third | second);
        final int notThird = ~third;
        final int rightMask = ~(notThird | second) | sixth;
        final int crossMask = ~(second | (sixth | third)) | ~(notThird | notSecond);
        final int mixed = M_2.t(first, -1711780345, -373584967 * fifth + (sixth + third + fourth));
        if (M_2.g(mixed, 1974403072,
                first * -1709701169 + (fifth * 915899377 + (fourth * 235013625
                + (crossMask * 632 + (rightMask * 1264 + (leftMask * -632 + (third * 235012993 + (sixth * 235012993 - 778813113))))))),
                -848756736,
                585564160 * mixed + (-1109524480 * first + (-375259136 * fifth + (1538392064 * fourth + (462509112 * crossMask
                + (925018224 * rightMask + (-462509112 * leftMask + (1075882953 * third + (sixth * 1075882953 + 1902575616))))))))) != 1) {
            return loadKeyguardManager(obj);
        }
        final CookieHolder holder = (CookieHolder) obj[0];
        final KeyguardManagerProvider keyguardManagerProvider = new KeyguardManagerProvider(holder);
        final int current = state;
        final int shared = current & 89;
        final int merged = current ^ 89 | shared;
        // shared and merged sum to state + 89, and that sum is written to stateTwo.
        stateTwo = (((shared | merged) << 1) - (merged ^ shared)) % 128;
        return keyguardManagerProvider;
    }

    public static KeyguardManagerProvider create(final CookieHolder cookieHolder) {
        final Object[] vaultReference = { cookieHolder };
        final int captureTick1 = UptimeClock.getUptimeMillis();
        final int captureTickTwo = TickSource.getMaxMemory();
        final int captureTickThree = ElapsedRealtimeCache2.getElapsedRealtime();
        final int captureTickFour = FreeMemoryCache2.getFreeMemory();
        // The result is cast to KeyguardManagerProvider, so this key pair, unlike the pair in
        // keyguardManagerOf, must take the provider branch. Four cached system readings supply the
        // remaining keys.
        return (KeyguardManagerProvider) dispatch(captureTickFour, captureTick1, -1583625286, captureTickTwo, captureTickThree, vaultReference, 1583625287);
    }

    private static Object loadKeyguardManager(final Object[] array) {
        final CookieHolder source = (CookieHolder) array[0];
        final int current = stateTwo;
        // The expression reduces to stateTwo + 3. With stateTwo 54 from the first get() this is
        // 57, which is odd, so the manager is fetched once and kept.
        final int next = ((current ^ 3 | current & 3) << 1) - ~-(~current & 3 | current & ~3) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            source.getKeyguardManager();
            throw null;
        }
        final KeyguardManager result = source.getKeyguardManager();
        final int after = state;
        final int flipped = after ^ 53;
        // Reduces to after + 53: 57 + 53 = 110, which is even, so the result is returned and
        // stateTwo becomes 110.
        final int sum = ((after & 53 | flipped) << 1) - flipped;
        stateTwo = sum % 128;
        if (sum % 2 != 0) {
            // Always throws ArithmeticException on this branch.
            int trap = 83 / 0;
        }
        return result;
    }
}
