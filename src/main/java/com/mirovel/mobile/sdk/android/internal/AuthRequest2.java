/*
 * Opens named SharedPreferences wrapped in EncryptedSharedPreferences2, using the Context,
 * SecureValueCodec and JsonMapper2 given at construction, and also hands out the stored
 * ErrorMapper14. getSharedPreferences and createErrorMapper both go through the static dispatch
 * with different key sets, and the branch it takes decides which of the two objects is returned.
 * When the opened preferences report pending work, that work is chained with a ConstantSource
 * bound to this owner before the preferences come back. The static flowState and flowSeed are
 * rewritten along each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.M_2;

public final class AuthRequest2 {
    private static int flowState;
    /**
     * cachedMaxMemory and maxMemoryCallCount serve only getMaxMemory.
     */
    public static int cachedMaxMemory;
    public static int maxMemoryCallCount;
    private static int flowSeed = 1;
    private final Context context;
    private final SecureValueCodec codec;
    private final JsonMapper2 schema;
    private final ErrorMapper14 errorMapper;

    public AuthRequest2(Context context, SecureValueCodec secureValueCodec, JsonMapper2 jsonMapper2, ErrorMapper14 errorMapper14) {
        this.context = context;
        this.codec = secureValueCodec;
        this.schema = jsonMapper2;
        this.errorMapper = errorMapper14;
    }

    // The keys decide whether encrypted preferences are opened or the error mapper is returned.
    public static Object dispatch(int key1, int key2, Object[] args, int key3, int key4, int key5, int key6) {
        // If M_2.g returns anything other than 1, only args[0] is used, as the owner whose error
        // mapper is returned. Otherwise args[0] must be the owner and args[1] the preference file
        // name.
        int either = key1 | key4;
        int notKey3 = ~key3;
        int mask1 = either | notKey3;
        int mask2 = ~(notKey3 | key1);
        int mask3 = ~either | mask2;
        int mask4 = mask2 | ~(~key1 | ~key4);
        int hash = M_2.t(key2, 2071835342, 1699743442 * key5 + (key1 + key4 + key6));
        if (M_2.g(hash, -597164032,
                key2 * -943812730 + (key5 * 2119243930 + (key6 * -355763899
                + (mask4 * 521 + (mask3 * -521 + (mask1 * 521 + (key4 * -355764420 + (key1 * -355764420 - 259725689))))))),
                58195968,
                1296564224 * hash + (-1801453568 * key2 + (-648019968 * key5 + (1630535680 * key6 + (-2106796043 * mask4
                + (2106796043 * mask3 + (mask1 * -2106796043 + (-557635572 * key4 + (key1 * -557635572 - 1375207424))))))))) != 1) {
            return errorMapperOf(args);
        }
        AuthRequest2 owner = (AuthRequest2) args[0];
        String name = (String) args[1];
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = owner.context.getSharedPreferences(name, 0);
        EncryptedSharedPreferences2 preferences = new EncryptedSharedPreferences2(sharedPreferences, owner.codec, owner.schema);
        if (preferences.hasPendingWork()) {
            // ConstantSource's apply turns a Throwable into a failure through this owner's
            // ErrorMapper14, so it is bound to the same owner as the preferences.
            preferences.runPendingWork().h(new ConstantSource<>(owner)).e();
            int next = flowSeed + 26;
            flowState = (~next + (next << 1)) % 128;
        }
        // This write replaces the one inside the if, so flowState ends as (flowSeed + 91) % 128
        // either way. A flowSeed of 1 gives 92.
        flowState = (flowSeed + 91) % 128;
        return preferences;
    }

    public static final ErrorMapper14 createErrorMapper(AuthRequest2 authRequest2) {
        Object[] args = {authRequest2};
        int cycle = TickSource.cycle();
        int beat = TickSource.beat();
        int gauge = TickSource.gauge();
        return (ErrorMapper14) dispatch(903594024, TickSource.beat(), args, cycle, -903594024, gauge, beat);
    }

    /**
     * Runtime.maxMemory() returns a long, and the int cast keeps only its low 32 bits. The value
     * is refreshed only on calls whose count is a multiple of 9917019.
     */
    public static int getMaxMemory() {
        int calls = maxMemoryCallCount;
        int slot = calls % 9917019;
        maxMemoryCallCount = calls + 1;
        if (slot != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    private static Object errorMapperOf(Object[] args) {
        AuthRequest2 owner = (AuthRequest2) args[0];
        int state = flowState;
        // The expression equals state + 0x67. A flowState of 0 gives next = 103, which is odd.
        int next = ((state ^ 0x67 | state & 0x67) << 1) - (~state & 0x67 | state & ~0x67);
        flowSeed = next % 128;
        int parity = next % 2;
        ErrorMapper14 mapper = owner.errorMapper;
        if (parity == 0) {
            int trap = 75 / 0;
        }
        return mapper;
    }

    /**
     * Passes this instance and the file name. The SharedPreferences cast requires dispatch to take
     * its opening branch for these keys.
     */
    public final SharedPreferences getSharedPreferences(String str) {
        Object[] args = {this, str};
        int meter = TickSource.meter();
        int probe = TickSource.probe();
        int cycle = TickSource.cycle();
        return (SharedPreferences) dispatch(-1452066117, TickSource.signal(), args, meter, 1452066118, cycle, probe);
    }
}
