/*
 * Holds one signing transaction that Gson fills from JSON, plus a ProfileId attached afterwards
 * through setEntity. The getters return their fields, and verifySigningData passes signingData to
 * StringChecks.dispatch together with four TickSource samples. Before returning, most accessors
 * advance counter or toggle by a fixed offset, and several throw NullPointerException when the new
 * value has a particular parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import com.google.gson.annotations.SerializedName;

import j5.i_2;

/**
 * Fields are filled from the keys named in the SerializedName values. The static counter and toggle fields
 * are shared by every instance, are updated without synchronization, and never change a returned
 * value.
 */
public class SigningTransaction {
    // Bookkeeping counters updated on every access
    private static int counter;
    public static int callCount;
    public static int cachedValue;
    private static int toggle = 1;

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private AuthenticatorInfo type;
    @SerializedName("message")
    private String message;
    @SerializedName("signing_data")
    private String signingData;

    /**
     * Being transient, this field is skipped by Gson during both parsing and serialization, so it
     * stays null until setEntity is called.
     */
    private transient ProfileId entity;

    // Refreshes the cached value once every 5947106 calls
    public static int getCachedValue() {
        int i = callCount;
        int i1 = i % 5947106;
        callCount = i + 1;
        if (i1 != 0) {
            return cachedValue;
        }
        return cachedValue = i_2.e(597076694);
    }

    public AuthenticatorInfo getType() {
        // From toggle 1, i is 80; i1 + i2 reduces to i + 11 = 91, which is odd, so the type is
        // returned; an even sum throws.
        int i = (toggle + 79) % 128;
        counter = i;
        AuthenticatorInfo type = this.type;
        int i1 = i & ~0xb | ~i & 0xb;
        int i2 = -(-((i & 0xb) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return type;
    }

    public ProfileId getEntity() {
        int i = counter;
        // This reduces to i + 57, so counter 0 gives 57, which is odd and passes.
        int i1 = (i ^ 0x3a) + ((i & 0x3a) << 1) - 1;
        toggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        ProfileId entity = this.entity;
        int i2 = i ^ 0x4f;
        // This is also computed from the original counter, as i + 79, so counter 0 gives 79, which
        // is odd and returns the entity.
        int i3 = ((i & 0x4f | i2) << 1) - ~-i2 - 1;
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return entity;
    }

    public String getSigningData() {
        int t = toggle;
        String s = signingData;
        // Toggle 1 gives 42, which is even and returns; an odd sum throws.
        int i = t + 41;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getToken() {
        // Counter 0 gives 39, which is odd and returns the token; an even sum throws.
        int i = counter + 39;
        toggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * signingData is the only element passed in os. All four samples are taken before the parity
     * branch, so both paths hand the same values to StringChecks.dispatch.
     */
    public boolean verifySigningData() {
        int t = toggle;
        // This equals t + 101, so toggle 1 gives 102, which is even and reaches the normal path.
        int i = ((t | 0x65) << 1) - (t ^ 0x65);
        counter = i % 128;
        int i1 = i % 2;
        Object[] os = {signingData};
        int i2 = TickSource.sample();
        int i3 = TickSource.sample();
        int clock = TickSource.sample();
        int count = TickSource.sample();
        if (i1 != 0) {
            ((Boolean) StringChecks.dispatch(-1420501571, 1420501572, i2, i3, count, clock, os)).booleanValue();
            throw null;
        }
        // The fourth sample is passed before the third, and the Boolean result is unboxed on
        // return.
        boolean valid = (Boolean) StringChecks.dispatch(-1420501571, 1420501572, i2, i3, count, clock, os);
        int t1 = toggle;
        int i4 = t1 & 0x4d;
        int i5 = -(-(t1 | 0x4d));
        // i4 + i5 reduces to t1 + 77.
        counter = ((i4 & i5) + (i5 | i4)) % 128;
        return valid;
    }

    public String getTransactionId() {
        int t = toggle;
        String id = this.transactionId;
        int i = t ^ 0x61;
        int i1 = -(-((t & 0x61) << 1));
        // This reduces to t + 97, and with no parity check this getter never throws.
        counter = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        return id;
    }

    public String getMessage() {
        int i = counter;
        int i1 = i & 0x5b;
        int i2 = i ^ 0x5b | i1;
        // i2 is i | 0x5b, so i3 = i + 91; counter 0 gives 91, which is odd and returns the
        // message.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return message;
    }

    public void setEntity(ProfileId profileId) {
        int i = counter;
        // toggle becomes counter + 87 and counter then becomes that value + 11, and no branch
        // throws, so the entity is always stored.
        int i1 = ((i ^ 0x57) + ((i & 0x57) << 1)) % 128;
        toggle = i1;
        this.entity = profileId;
        int i2 = i1 ^ 0xb;
        int i3 = -(-((i1 & 0xb) << 1));
        counter = ((i2 & i3) + (i2 | i3)) % 128;
    }
}
