/*
 * Inverts a Boolean and is shared as INSTANCE, which ConfigRepository.observeLoggedIn applies to
 * the login-state stream through j. apply first derives two integers from TickSource.getFreeMemory
 * and TickSource.value with bit arithmetic. It then calls negate and returns negate's result when
 * the first integer is greater than the second. The static counter and index advance by fixed
 * steps modulo 128 inside negate, and their parity decides its branch.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Function;

final class NegationMapper<T, R> implements Function {
    private static int seedFlag = 1;
    private static int counter;
    private static int index = 1;
    public static final NegationMapper INSTANCE = new NegationMapper<>();
    private static int lastFlag;

    static {
        // With seedFlag 1 this is (1 & 27) + (1 | 27) = 1 + 27, so lastFlag starts at 28.
        int seed = seedFlag;
        lastFlag = ((seed & 0x1b) + (seed | 0x1b)) % 128;
    }

    @Override
    public Object apply(Object o) {
        int slot = TickSource.getFreeMemory();
        int v1 = ~slot;
        int v2 = 0x60b2b09a ^ v1;
        int v3 = v1 & 0x60b2b09a;
        int v4 = v3 & v2 | v2 ^ v3;
        int v5 = 0x49cccc62 & v4 | ~v4 & 0xb633339d;
        int v6 = v4 & 0xb633339d;
        int v7 = v6 & v5 | v5 ^ v6;
        int v8 = (v7 | ~v7) & ~v7;
        int v9 = 0xbf7f7ffd & slot;
        int v10 = ~((0xbf7f7ffd | slot) & ~v9 | v9);
        int v11 = ~v10 & v8 | ~v8 & v10;
        int v12 = v8 & v10;
        int v13 = (v12 & v11 | v11 ^ v12) * -302;
        int v14 = 0x524d48f2 & v13;
        int v15 = -(-(v13 ^ 0x524d48f2 | v14));
        int v16 = 0xf6b3b39f & slot;
        int v17 = (0xf6b3b39f | slot) & ~v16;
        int v18 = v17 & v16 | v17 ^ v16;
        int v19 = 0xb633339d & slot;
        int v20 = (slot | 0xb633339d) & ~v19;
        int v21 = ~(v20 & v19 | v20 ^ v19);
        int v22 = 0x20323098 & v21;
        int v23 = (v21 | 0x20323098) & ~v22;
        // left combines three masked forms of slot. It is used only in the comparison below and is
        // never returned.
        int left = (v23 & v22 | v23 ^ v22) * 302 + (((v18 | ~v18) & ~v18) * -604 + ((v14 & v15) + (v15 | v14)));
        int check = TickSource.value();
        int v26 = ~check;
        int v27 = ~check & (v26 | check);
        int v28 = 0xd10b5e71 & v27;
        int v29 = ~((v27 | 0xd10b5e71) & ~v28 | v28);
        int v30 = ~(0xbffdb3af | check);
        int v31 = v29 & v30;
        int v32 = (v29 | v30) & ~v31;
        int v33 = (v32 & v31 | v32 ^ v31) * -831;
        int v34 = 0xb6fbda8a & v33;
        int v35 = v34 + (v33 ^ 0xb6fbda8a | v34);
        int v36 = 0xdbbbfef5 & check | 0xdbbbfef5 ^ check;
        int v37 = -(-(((v36 | ~v36) & ~v36) * -1662));
        int v38 = v35 & v37;
        int v39 = v37 ^ v35 | v38;
        int v40 = (v38 ^ v39) + ((v39 & v38) << 1);
        int v41 = ~(0x64464d5a & v26 | 0x64464d5a ^ v26);
        int v42 = 0x9bb9b2a5 & check;
        int v43 = (0x9bb9b2a5 | check) & ~v42;
        int v44 = ~(v43 & v42 | v43 ^ v42);
        int v45 = ~v44 & v41 | ~v41 & v44;
        int v46 = v41 & v44;
        int v47 = v46 & v45 | v45 ^ v46;
        int v48 = v26 & 0x2ef4a18e | 0xd10b5e71 & check;
        int v49 = check & 0x2ef4a18e;
        int v50 = ~(v49 & v48 | v48 ^ v49);
        int v51 = v47 ^ v50;
        int v52 = v50 & v47;
        int v53 = -(-((v52 & v51 | v51 ^ v52) * 831));
        int v54 = v40 & v53;
        Boolean value = (Boolean) o;
        // (v53 ^ v40 | v54) + v54 equals v40 + v53, so left is compared with the sum of the two
        // terms derived from check.
        if (left <= v54 + (v53 ^ v40 | v54)) {
            negate(value);
            throw null;
        }
        return negate(value);
    }

    /**
     * Returns TRUE for FALSE and FALSE for TRUE through autoboxing of the primitive result. A null
     * argument fails with NullPointerException when it is unboxed.
     */
    public final Boolean negate(Boolean b) {
        int current = index;
        int xored = current ^ 0x5b;
        int shifted = (current & 0x5b | xored) << 1;
        int negated = -xored;
        // shifted is 2 * (index | 91) and negated is -(index ^ 91), so next equals index + 91.
        int next = ((shifted | negated) << 1) - (shifted ^ negated);
        counter = next % 128;
        if (next % 2 != 0) {
            b.booleanValue();
            throw null;
        }
        boolean primary;
        if (!b) {
            int current2 = index;
            int shifted2 = (current2 | 0x3f) << 1;
            int negated2 = -(current2 ^ 0x3f);
            // This reduces to index + 63, and index then becomes that plus 3. From index 1,
            // counter becomes 64 and index becomes 67.
            int updated = (((shifted2 | negated2) << 1) - (negated2 ^ shifted2)) % 128;
            counter = updated;
            index = (((updated | 3) << 1) - (updated ^ 3)) % 128;
            primary = true;
        } else {
            int current2 = counter;
            int masked = current2 & 0x49;
            index = M_2.f((current2 | 0x49) & ~masked, ~-(-(masked << 1)), 1, 128);
            primary = false;
        }
        Boolean result = primary;
        int current3 = index;
        // Equals index + 59 modulo 128.
        counter = (((current3 | 0x3b) << 1) - (current3 ^ 0x3b)) % 128;
        return result;
    }

    public NegationMapper() {}
}
