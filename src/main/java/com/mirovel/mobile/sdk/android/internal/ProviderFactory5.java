/*
 * Supplies SecretKeyGenerator objects and exposes one shared ProviderFactory5 through the nested
 * holder class. create and createCredentials both pass an empty array and sampled integers to
 * invokeDispatched, where the result of M_2.g picks between the holder's INSTANCE and a new
 * SecretKeyGenerator. get goes through fetchCredentials, which calls createCredentials and then
 * compares two values derived from separate TickSource.read calls before returning. The static
 * dispatchState and stateSlot fields are updated at each step with additions modulo 128, so
 * results depend on the order of earlier calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ProviderFactory5 implements Provider {

    private static int dispatchState = 1;
    private static int stateSlot;

    // Refreshes the cached value once every 8479219 calls.
    public static int refreshCounter;
    public static int cachedValue;

    /**
     * The pre-increment count is 0 on the first call, so IntMixer is sampled then and again only
     * at each multiple of 8479219.
     */
    public static int nextCachedValue() {
        int counter;
        counter = refreshCounter;
        refreshCounter = counter + 1;
        if (counter % 8479219 == 0) {
            cachedValue = IntMixer.sample();
        }
        return cachedValue;
    }

    // Holds the singleton instance.
    public static final class ProviderHolder {

        private static int state = 1;
        /**
         * Built when ProviderHolder is first initialized, which the JVM does once per class
         * loader, so every caller shares this object.
         */
        static final ProviderFactory5 INSTANCE = new ProviderFactory5();
        private static int stateAux;

        static {
            int i = state;
            // Equals state + 89; with state 1 it gives 90.
            int i2 = (i & 90) + (i | 90) - 1;
            stateAux = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Ignores args and returns the shared instance; the first call here triggers the holder's
     * initialization.
     */
    private static Object buildSecretGenerator(Object[] args) {
        int i = dispatchState;
        int i2 = i & 59;
        int i3 = -(-(i ^ 59 | i2));
        // Reduces to (dispatchState + 59) % 128; dispatchState 1 gives 60.
        stateSlot = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        ProviderFactory5 instance = ProviderHolder.INSTANCE;
        int i4 = stateSlot;
        // Equals stateSlot + 37; with stateSlot 60 it stores 97.
        int i5 = (i4 ^ 38) + ((i4 & 38) << 1) - 1;
        dispatchState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 55 / 0;
        }
        return instance;
    }

    /**
     * The constant pair 1714518556 and -1714518556 goes in the first and sixth integer positions,
     * with sampled values in the others.
     */
    public static ProviderFactory5 create() {
        Object[] args = new Object[0];
        int cpuTime = TickSource.sample();
        int cpuTime2 = TickSource.sample();
        int i = TickSource.errorCode();
        return (ProviderFactory5) invokeDispatched(1714518556, cpuTime2, TickSource.uidSeed(), i, args, -1714518556, cpuTime);
    }

    public static SecretKeyGenerator createCredentials() {
        Object[] args = new Object[0];
        int code = TickSource.errorCode();
        int cpuTime = TickSource.sample();
        int seed = TickSource.uidSeed();
        // The cast needs the dispatch to reach the new-generator branch; if the shared
        // ProviderFactory5 came back instead, it would throw ClassCastException.
        return (SecretKeyGenerator) invokeDispatched(-1268728290, cpuTime, TickSource.getPid(), seed, args, 1268728291, code);
    }

    // Mixes the arguments to choose which of the two objects is returned.
    public static Object invokeDispatched(int i, int i2, int i3, int i4, Object[] objArr, int i5, int i6) {
        int i7 = ~i;
        int i8 = ~(i7 | i5);
        int i9 = ~(i7 | i6) | i8 | ~(i5 | i6);
        int i10 = ~(~i5 | i) | ~(i | i6);
        int i11 = ~(~i6 | i7) | i8;
        // Only the integers decide the branch; the empty array is merely passed through to
        // buildSecretGenerator.
        int t = M_2.t(i3, -349070011, 1821889583 * i4 + (i + i5 + i2));
        if (M_2.g(t, 94371840,
                i3 * 1925323067 + (i4 * 347275089 + (i2 * 921699455
                + (i11 * 62 + (i10 * -62 + (i9 * 62 + (i5 * 921699517 + (i * 921699331 + 387174459))))))), -174063616,
                -1436549120 * t + (1723858944 * i3 + (473956352 * i4 + (1472200704 * i2 + (448227522 * i11
                + (-448227522 * i10 + (i9 * 448227522 + (1920428227 * i5 + (575745661 * i + 325058560))))))))) != 1) {
            // Any result other than 1 returns the shared singleton; exactly 1 builds a new
            // SecretKeyGenerator below.
            return buildSecretGenerator(objArr);
        }
        SecretKeyGenerator secretKeyGenerator = new SecretKeyGenerator();
        int i12 = stateSlot;
        int i13 = i12 ^ 121;
        int i14 = (i12 & 121 | i13) << 1;
        int i15 = -i13;
        // Reduces to (stateSlot + 121) % 128; stateSlot 0 gives 121.
        dispatchState = ((i14 ^ i15) + ((i14 & i15) << 1)) % 128;
        return secretKeyGenerator;
    }

    @Override
    public Object get() {
        int i = stateSlot;
        int i2 = i & 55;
        int i3 = (i | 55) & ~i2;
        int i4 = i2 << 1;
        // Equals (stateSlot + 55) % 128, because i ^ 55 plus twice i & 55 is i + 55.
        dispatchState = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        SecretKeyGenerator fetchCredentials = fetchCredentials();
        int i5 = dispatchState;
        int i6 = i5 ^ 119;
        int i7 = (i5 & 119) << 1;
        // Reduces to (dispatchState + 119) % 128.
        stateSlot = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
        return fetchCredentials;
    }

    public SecretKeyGenerator fetchCredentials() {
        int i = dispatchState;
        int i2 = (i ^ 27 | i & 27) << 1;
        int i3 = -(~i & 27 | i & ~27);
        // Equals dispatchState + 27, and its parity picks the branch; dispatchState 1 gives 28,
        // which is even.
        int i4 = (i2 & i3) + (i3 | i2);
        stateSlot = i4 % 128;
        if (i4 % 2 == 0) {
            SecretKeyGenerator secretKeyGenerator = createCredentials();
            // Opaque check on two sampled values; throws when it fails.
            int check = TickSource.read();
            int i5 = ~check;
            int i6 = 0x3e58ff3f & i5;
            int i7 = (i5 | 0x3e58ff3f) & ~i6;
            int i8 = 124878068 - ~((i7 & i6 | i7 ^ i6) * -490);
            int i9 = 0x2658a726 & check;
            int i10 = (check | 0x2658a726) & ~i9 | i9;
            int i11 = (i10 | ~i10) & ~i10;
            int i12 = (i11 & 0x18005819 | 0x18005819 ^ i11) * 490;
            int i13 = i8 & i12;
            int i14 = i13 + (i12 ^ i8 | i13);
            int i15 = (0xe0332e7d & i14 | ~i14 & 0x1fccd182) + ((i14 & 0x1fccd182) << 1);
            // A second, separate read, so the two sides of the comparison come from different
            // samples.
            int guard = TickSource.read();
            int i16 = 0x765192e9 ^ guard | 0x765192e9 & guard;
            int i17 = (i16 | ~i16) & ~i16;
            int i18 = (i17 & 0x8009eb44 | (~i17 & 0x8009eb44 | 0x7ff614bb & i17)) * 398;
            int i19 = ((0xa2f65f18 ^ i18 | 0xa2f65f18 & i18) << 1) - (i18 & 0x5d09a0e7 | 0xa2f65f18 & ~i18);
            int i20 = ((i19 ^ 0xd16db8e4 | i19 & 0xd16db8e4) << 1) - (0xd16db8e4 & ~i19 | 0x2e92471b & i19);
            int i21 = ~(~guard | 0x765192e9);
            int i22 = i21 & 0x18240;
            int i23 = (i21 | 0x18240) & ~i22;
            int i24 = i23 & i22 | i23 ^ i22;
            int i25 = i24 & 0x80086904;
            int i26 = ((i24 | 0x80086904) & ~i25 | i25) * 398;
            int i27 = (i20 ^ i26 | i20 & i26) << 1;
            int i28 = -(i26 & ~i20 | ~i26 & i20);
            if (i15 <= (i27 ^ i28) + ((i28 & i27) << 1)) {
                throw null;
            }
            return secretKeyGenerator;
        }
        createCredentials();
        throw null;
    }
}
