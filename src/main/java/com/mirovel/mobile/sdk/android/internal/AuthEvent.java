/*
 * Holds a token response that Gson fills from the JSON keys access_token, expires_in, profile_id
 * and token_type, and compares it by value. Every getter, equals and hashCode also updates the two
 * shared static ints counter and counterMirror. Each stored value is reduced modulo 128, and later
 * branches test its parity. These statics are shared by every instance and by all threads, and no
 * code here synchronizes them. equals reads fields only through the getters, so each comparison
 * also advances that state. A separate static helper caches the heap's free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

public class AuthEvent {
    /**
     * Last sampled free-memory value, returned by nextFreeMemory between refreshes.
     */
    public static int cachedFreeMemory;
    /**
     * Count of nextFreeMemory calls; it only ever grows.
     */
    public static int callCount;
    // Rolling state values that drive the opaque branch checks below.
    private static int counter;
    /**
     * counterMirror starts at 1 while counter starts at 0, so the first getter call sees different
     * parities depending on which one it reads.
     */
    private static int counterMirror = 1;

    /**
     * Gson sets these fields by reflection; the class shows no constructor or setter for them.
     */
    @SerializedName("access_token")
    private Utf8ByteString accessToken;

    /**
     * If the key is absent, Gson leaves this at 0 and leaves the reference fields null; equals and
     * hashCode call methods on the three reference fields without null checks.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("token_type")
    private String tokenType;

    // Returns the free heap memory, refreshed only once every 7994979 calls.
    public static int nextFreeMemory() {
        // The counter is read before it is incremented, so the very first call (count 0) samples
        // memory. Calls 2 through 7994979 return the cache, and call 7994980 samples again.
        int calls = callCount;
        int result = calls % 7994979;
        callCount = calls + 1;
        if (result != 0) {
            return cachedFreeMemory;
        }
        // freeMemory returns a long byte count, and the int cast keeps only its low 32 bits, so
        // values beyond the int range wrap.
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public boolean equals(Object o) {
        int mirror = counterMirror;
        int i = mirror + 11;
        int i1 = i % 128;
        counter = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // Identity short-circuit before any field is read.
        if (this == o) {
            int i2 = i1 & 0x5d;
            int i3 = i2 + (i1 ^ 0x5d | i2);
            counterMirror = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return true;
        }
        // A null argument skips to the final block and returns false.
        if (o != null) {
            mirror += 49;
            counter = mirror % 128;
            if (mirror % 2 != 0) {
                Class c = getClass();
                Class c1 = o.getClass();
                int i2 = 61 / 0;
                // Classes are compared exactly rather than with instanceof, so an instance of a
                // subclass is never equal to a plain AuthEvent.
                if (c != c1) {
                    int i3 = counter;
                    int i4 = i3 & 0x21;
                    counterMirror = (((i3 | 0x21) & ~i4) + (i4 << 1)) % 128;
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                int i2 = counter;
                int i3 = i2 & 0x21;
                counterMirror = (((i2 | 0x21) & ~i3) + (i3 << 1)) % 128;
                return false;
            }
            AuthEvent authEvent = (AuthEvent) o;
            // expiresIn is compared first, then tokenType, accessToken and profileId, each read
            // through its getter.
            if (getExpiresIn() != authEvent.getExpiresIn()) {
                int i2 = counter;
                int i3 = i2 & ~0x1f | ~i2 & 0x1f;
                int i4 = -(-((i2 & 0x1f) << 1));
                counterMirror = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
                return false;
            }
            if (getTokenType().equals(authEvent.getTokenType())) {
                if (!getAccessToken().equals(authEvent.getAccessToken())) {
                    int i2 = counter;
                    int i3 = (i2 & 0x59) + (i2 | 0x59);
                    counterMirror = i3 % 128;
                    return i3 % 2 == 0;
                }
                // Once tokenType and accessToken match, profileId equality decides the result.
                boolean equals = getProfileId().equals(authEvent.getProfileId());
                int i2 = counter;
                int i3 = i2 ^ 0x27;
                int i4 = ((i2 & 0x27 | i3) << 1) - ~-i3 - 1;
                counterMirror = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 9 / 0;
                }
                return equals;
            }
            // Reached when tokenType differs; both counters are advanced before returning false.
            int i2 = counter + 6;
            int i3 = (~i2 + (i2 << 1)) % 128;
            counterMirror = i3;
            counter = (((i3 | 0x71) << 1) - (i3 ^ 0x71)) % 128;
            return false;
        }
        // Null-argument exit.
        int i2 = counter;
        int i3 = i2 & 0x21;
        counterMirror = (((i2 | 0x21) & ~i3) + (i3 << 1)) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int mirror = counterMirror;
        int i = mirror & 0x1d;
        counter = M_2.f((mirror | 0x1d) & ~i, ~-(-(i << 1)), 1, 128);
        // tokenType's hash, accessToken's hash and this object's identity hash are run through a
        // chain of bitwise and arithmetic steps. The result, i42, is then folded with the
        // remaining fields.
        int hashCode = getTokenType().hashCode();
        int i1 = hashCode * 31;
        int hashCode1 = getAccessToken().hashCode();
        int identityHashCode = System.identityHashCode(this);
        int i2 = hashCode1 * -112 - ~(hashCode * -3472) - 1;
        int i3 = ~i1 | i1;
        int i4 = ~i1 & i3;
        int i5 = ~identityHashCode;
        int i6 = i4 & i5;
        int i7 = (i4 | i5) & ~i6;
        int i8 = ~(i7 & i6 | i7 ^ i6);
        int i9 = hashCode1 & i8;
        int i10 = (i8 | hashCode1) & ~i9;
        int i11 = -(-((i10 & i9 | i10 ^ i9) * 226));
        int i12 = i2 & i11;
        int i13 = (i2 ^ i11 | i12) << 1;
        int i14 = -((i11 | i2) & ~i12);
        int i15 = (i13 & i14) + (i14 | i13);
        int i16 = ~hashCode1;
        int i17 = i16 & i1;
        int i18 = ~i17 & (i16 | i1);
        int i19 = ~(i17 & i18 | i18 ^ i17);
        int i20 = (i16 | hashCode1) & ~hashCode1;
        int i21 = i20 ^ identityHashCode;
        int i22 = i20 & identityHashCode;
        int i23 = ~(i22 & i21 | i21 ^ i22);
        int i24 = ~i23 & i19 | ~i19 & i23;
        int i25 = i23 & i19;
        int i26 = i25 & i24 | i24 ^ i25;
        int i27 = ~i1 & i3;
        int i28 = ~identityHashCode;
        int i29 = i27 & i28;
        int i30 = i29 | ~i29 & (i27 | i28);
        int i31 = i30 & hashCode1;
        int i32 = (hashCode1 | i30) & ~i31;
        int i33 = ~(i32 & i31 | i32 ^ i31);
        int i34 = -(-((i26 & i33 | i26 ^ i33) * -113));
        int i35 = (i15 ^ i34) + ((i34 & i15) << 1);
        int i36 = i27 & i28 | ~i27 & identityHashCode;
        int i37 = i27 & identityHashCode;
        int i38 = ~(i36 & i37 | i36 ^ i37) * 113;
        int i39 = i35 ^ i38;
        int i40 = (i38 & i35 | i39) << 1;
        int i41 = -i39;
        int i42 = ((i40 ^ i41) + ((i40 & i41) << 1)) * 31;
        int expires = getExpiresIn();
        // Because (a & b) + (a | b) equals a + b and -~x - 1 equals x, this is (i42 + expiresIn) *
        // 31 + profileId.hashCode().
        int i43 = ((i42 & expires) + (expires | i42)) * 31 - ~getProfileId().hashCode() - 1;
        int i44 = counter;
        int i45 = i44 & 1;
        int i46 = -(-(i44 ^ 1 | i45));
        counterMirror = ((i45 & i46) + (i46 | i45)) % 128;
        return i43;
    }

    public Utf8ByteString getAccessToken() {
        int mirror = counterMirror;
        int i = mirror & 0x75;
        int i1 = (~i & (mirror | 0x75)) - ~-(-(i << 1)) - 1;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // The field is read once and kept in a local; both counter updates below run before it is
        // returned.
        Utf8ByteString accessToken = this.accessToken;
        if (i2 != 0) {
            int i3 = 35 / 0;
        }
        int i3 = mirror ^ 0x2b;
        int i4 = (mirror & 0x2b | i3) << 1;
        int i5 = -i3;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return accessToken;
    }

    public String getTokenType() {
        int mirror = counterMirror;
        // (m & 0x1d) + (m | 0x1d) equals m + 29, so counter becomes (counterMirror + 29) % 128.
        // With counterMirror at 1 that gives 30.
        int i = (mirror & 0x1d) + (mirror | 0x1d);
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tokenType;
    }

    public String getProfileId() {
        int mirror = counterMirror;
        String profileId = this.profileId;
        // The XOR plus twice the AND sums to counterMirror + 91, which is stored into counter
        // modulo 128.
        int i = mirror ^ 0x5b;
        int i1 = -(-((mirror & 0x5b) << 1));
        int i2 = (i & i1) + (i1 | i);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return profileId;
    }

    public int getExpiresIn() {
        // Unlike the other getters, this one starts from counter, writes counterMirror and has no
        // parity branch.
        int i = counter;
        // 2·(i | 0x4b) − (i ^ 0x4b) equals i + 75, so counterMirror = (counter + 75) % 128.
        int i1 = counterMirror = (((i | 0x4b) << 1) - (i ^ 0x4b)) % 128;
        int expiresIn = this.expiresIn;
        int i2 = i1 + 118;
        // ~x + 2x equals x − 1, so counter = (counterMirror + 117) % 128. For example, counter 0
        // gives counterMirror 75, then counter (75 + 117) % 128 = 64.
        counter = (~i2 + (i2 << 1)) % 128;
        return expiresIn;
    }
}
