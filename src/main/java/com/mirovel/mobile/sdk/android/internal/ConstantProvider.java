/*
 * Maps each incoming value, cast to HexByteString, through mapResponse to the delegate's
 * saveTokenSingle result, while keeping a private stateCode derived from stateFlag; a static
 * helper samples elapsed realtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.b_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each HexByteString to the b_2 returned by ConfigRepository.saveTokenSingle on the
 * wrapped manager.
 */
final class ConstantProvider implements Function {

    public static int cachedElapsed;
    private ConfigRepository delegate;

    public ConstantProvider(final ConfigRepository reactiveTokenManager) {
        this.delegate = reactiveTokenManager;
    }

    /**
     * Refreshes cachedElapsed from SystemClock.elapsedRealtime on call 0 and on each 8464233rd
     * call; the int cast keeps only the low 32 bits of the milliseconds value.
     */
    public static int getElapsedRealtime() {
        int call = ConstantProvider.callCount;
        ConstantProvider.callCount = call + 1;
        return (call % 8464233 == 0)
                ? (ConstantProvider.cachedElapsed = (int) SystemClock.elapsedRealtime())
                : ConstantProvider.cachedElapsed;
    }

    private static int stateCode;
    public static int callCount;
    private static int stateFlag = 1;

    @Override
    public Object apply(final Object profile) {
        // The steps reduce to stateFlag + 0x13; stateFlag is never reassigned in this class, so
        // stateCode is 20 and parity is 0.
        int t = stateFlag;
        int v = t ^ 0x13;
        int v2 = ((t & 0x13) | v) << 1;
        int v3 = -v;
        int v4 = ((v2 | v3) << 1) - (v2 ^ v3);
        stateCode = v4 % 128;
        int parity = v4 % 2;
        final HexByteString response = (HexByteString) profile;
        if (parity != 0) {
            mapResponse(response);
            throw null;
        }
        return mapResponse(response);
    }

    public final b_2 mapResponse(HexByteString profile) {
        int t = stateFlag;
        // stateCode becomes (stateFlag + 0x5b) % 128, that is 92, and after the save it becomes
        // (stateFlag + 0x6d) % 128, that is 110.
        stateCode = ((t & 0x5b) + (t | 0x5b)) % 128;
        final b_2 singleProfile = delegate.saveTokenSingle(profile);
        int t2 = stateFlag;
        int v = t2 ^ 0x6d;
        int v2 = ((t2 & 0x6d) | v) << 1;
        int v3 = -v;
        stateCode = ((v2 & v3) + (v2 | v3)) % 128;
        return singleProfile;
    }

}
