/*
 * Predicate that returns its Boolean argument unchanged, so only true values pass test. One shared
 * INSTANCE is created in the static initializer. test casts its argument to Boolean and isTrue
 * unboxes it, and both steps update static branch counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

final class EnabledFilter< T > implements Predicate {
    private static int branchState;
    private static int branchToggle;
    private static int seedState;
    public static final EnabledFilter INSTANCE;
    private static int seedToggle;
    
    static {
        seedToggle = 1;
        branchToggle = 1;
        INSTANCE = new EnabledFilter<>();
        final int seed = seedState;
        final int low = seed & 0x2f;
        // seedState is still its default 0 at this point, so seedToggle depends only on the
        // constants passed to M_2.f.
        seedToggle = M_2.f( low, ~( seed ^ 0x2f | low ), 1, 128 );
    }
    
    @Override
    public boolean test( final Object o ) {
        branchToggle = ( branchState + 81 ) % 128;
        final boolean enabled = isTrue( (Boolean) o );
        final int toggle = branchToggle;
        final int low = toggle & 0x45;
        final int high = toggle ^ 0x45 | low;
        branchState = ( ( ( low | high ) << 1 ) - ( high ^ low ) ) % 128;
        return enabled;
    }
    
    public final boolean isTrue(
        final Boolean enabled
    ) {
        final int state = branchState;
        branchToggle = ( ( ( state | 0x67 ) << 1 ) - ( state ^ 0x67 ) ) % 128;
        // Unboxing throws NullPointerException when the Boolean is null.
        final boolean value = enabled;
        branchToggle = ( branchState + 99 ) % 128;
        return value;
    }
    
    public EnabledFilter() {}
}
