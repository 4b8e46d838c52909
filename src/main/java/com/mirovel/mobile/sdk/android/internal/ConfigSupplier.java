/*
 * Turns a Boolean into an r4 H_2 for the RxJava Function step that SettingsProvider pairs with
 * CallableDelegate and TimerStats. A true input yields D_2.i(Boolean.TRUE). A false input gets the
 * provider's BooleanStream through SettingsProvider.dispatch and returns its getReadiness() value.
 * apply only unwraps its argument and forwards it to mapEnabled. The static slot fields are shared
 * across instances and updated on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ConfigSupplier<T, R> implements Function {
	public static int cachedCounter;
    private static int dispatchSlot = 1;
    public static int callCount;
    private static int cachedSlot;
	private SettingsProvider settings;

	public ConfigSupplier(final SettingsProvider settingsProvider) {
		this.settings = settingsProvider;
	}

    /**
     * Only calls whose callCount is a multiple of 6971742 re-read i_2.e(1617247946) into
     * cachedCounter. For example, counts 0 and 6971742 refresh it and every count in between
     * returns the stored value. After callCount wraps past Integer.MAX_VALUE the remainder can be
     * negative, but it is still zero only on exact multiples.
     */
    public static int nextCounter() {
        int count = callCount;
        int i = count % 6971742;
        callCount = count + 1;
        if (i != 0) {
            return cachedCounter;
        }
        return cachedCounter = i_2.e(1617247946);
    }

    @Override
    public Object apply(Object obj) {
        // The branch below depends only on arithmetic over System.identityHashCode(this) and fixed
        // constants. On both paths mapEnabled(b) is evaluated with the same argument.
        int identityHashCode = System.identityHashCode(this);
        int i = ~identityHashCode;
        int i1 = -1056777625 - ~-~-(-((i & 0x199ff688 | 0x199ff688 ^ i) * -757));
        int i2 = ~0x200172 & identityHashCode;
        int i3 = (0xffdffe8d | identityHashCode) & ~i2;
        int i4 = ~identityHashCode;
        int i5 = ~(i4 & 0xf6d10e85 | 0xf6d10e85 ^ i4);
        int i6 = ~i5 & 0x90ef008 | 0xf6f10ff7 & i5;
        int i7 = i5 & 0x90ef008;
        int i8 = i7 & i6 | i6 ^ i7;
        int i9 = identityHashCode & 0x19bff7fa | 0x19bff7fa ^ identityHashCode;
        int i10 = (i9 | ~i9) & ~i9;
        int i11 = i8 & i10;
        int i12 = (i10 | i8) & ~i11;
        int i13 = ~i1 + (i1 << 1) - ~-(-(~(i3 & i2 | i3 ^ i2) * 1514)) - 1 - ~-(-((i12 & i11 | i12 ^ i11) * 757)) - 1;
        int identityHashCode1 = System.identityHashCode(this);
        int i14 = ~identityHashCode1;
        int i15 = ~(~i14 & 0x74718073 | i14 & 0x8b8e7f8c | 0x74718073 & i14);
        int i16 = 0xa01c28de & i14 | identityHashCode1 & 0x5fe3d721;
        int i17 = 0xa01c28de & identityHashCode1;
        int i18 = i16 & i17 | i16 ^ i17;
        int i19 = (i18 | ~i18) & ~i18;
        int i20 = i15 & i19;
        int i21 = (i15 | i19) & ~i20;
        int i22 = -(-((i21 & i20 | i21 ^ i20) * 210));
        int i23 = 0x38929ac3 | i22;
        int i24 = (i23 << 1) - (~(i22 & 0x38929ac3) & i23);
        int i25 = i14 & 0xa01c28de | (~i14 & 0xa01c28de | i14 & 0x5fe3d721);
        int i26 = i25 ^ 0x8b8e7f8c;
        int i27 = i25 & 0x8b8e7f8c;
        int i28 = i27 & i26 | i26 ^ i27;
        int i29 = (i28 | ~i28) & ~i28;
        int i30 = 0x7ff3d773 & identityHashCode1;
        int i31 = (identityHashCode1 | 0x7ff3d773) & ~i30;
        int i32 = ~(i31 & i30 | i31 ^ i30);
        int i33 = i29 ^ i32;
        int i34 = i32 & i29;
        int i35 = -(-((i34 & i33 | i33 ^ i34) * 210));
        int i36 = (i24 | i35) << 1;
        int i37 = -(i35 & ~i24 | ~i35 & i24);
        // A non-Boolean input fails at this cast. A null input passes the cast and fails when
        // mapEnabled unboxes it.
        Boolean b = (Boolean) obj;
        if (i13 <= (i36 & i37) + (i37 | i36)) {
            mapEnabled(b);
            throw null;
        }
        return mapEnabled(b);
    }

    public final H_2 mapEnabled(Boolean b) {
        int slot = dispatchSlot;
        int i = slot & 0x4b;
        int i1 = slot ^ 0x4b | i;
        cachedSlot = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        D_2 result;
        // Unboxing b throws NullPointerException when b is null, before any stream is touched.
        if (b) {
            int i2 = dispatchSlot + 61;
            cachedSlot = i2 % 128;
            int i3 = i2 % 2;
            result = D_2.i(Boolean.TRUE);
        } else {
            // The provider travels to dispatch as args[0]. The result is cast to BooleanStream, so
            // any other return type raises ClassCastException before getReadiness is reached.
            Object[] args = {settings};
            int cachedValue = TickSource.getCachedValue();
            int activeThreadCount = TickSource.getActiveThreadCount();
            result = ((BooleanStream) SettingsProvider.dispatch(TickSource.nextTickValue(), activeThreadCount, 487043109, args, -487043094, cachedValue, TickSource.nextTickValue())).getReadiness();
            int cached = cachedSlot;
            dispatchSlot = ((cached ^ 0x29) + ((cached & 0x29) << 1)) % 128;
        }
        int slot1 = dispatchSlot;
        cachedSlot = M_2.f(slot1 & 0x71, ~-(-(slot1 | 0x71)), 1, 128);
        return result;
    }
}
