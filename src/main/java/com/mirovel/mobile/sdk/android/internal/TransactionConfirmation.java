/*
 * Holds a transaction confirmation whose fields Gson maps to snake_case JSON names. The
 * constructor fixes the ids, fingerprint and timestamp and marks the record authenticated; the two
 * signature fields are filled in later through setters. serialize joins the fields into one string
 * without the transaction signature. readTotalMemory caches Runtime.totalMemory in static fields.
 * The static stateLeft and stateRight values change modulo 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TransactionConfirmation {

    public static int cachedTotalMemory;
    public static int sampleCount;
    private static int stateLeft = 1;
    private static int stateRight;
    @SerializedName("signature_timestamp")
    private final long signatureTimestamp;
    @SerializedName("transaction_id")
    private final String transactionId;
    @SerializedName("device_fingerprint")
    private final String deviceFingerprint;
    @SerializedName("authenticated")
    private final boolean authenticated;
    @SerializedName("profile_id")
    private final String profileId;
    @SerializedName("client_id")
    private final String clientId;
    @SerializedName("signature")
    private String signature;
    @SerializedName("transaction_signature")
    private String transactionSignature;

    /**
     * Parameter order is transaction id, client id, profile id, fingerprint, then timestamp; the
     * four strings share a type, so a swapped order still compiles.
     */
    public TransactionConfirmation(final String s, final String s2, final String s3, final String s4, final long n) {
        super();
        this.transactionId = s;
        // Every instance made through this constructor is marked authenticated.
        this.authenticated = true;
        this.clientId = s2;
        this.profileId = s3;
        this.deviceFingerprint = s4;
        this.signatureTimestamp = n;
    }

    public void setTransactionSignature(final String s) {
        // stateLeft becomes (stateRight + 49) % 128.
        int i = stateRight + 49;
        stateLeft = i % 128;
        if (i % 2 == 0) {
            this.transactionSignature = s;
            throw null;
        }
        this.transactionSignature = s;
    }

    public void setSignature(final String s) {
        int right = stateRight;
        this.signature = s;
        // Equals right + 5 by the identity (a | b) * 2 - (a ^ b) = a + b.
        int i = ((right | 5) << 1) - (right ^ 5);
        stateLeft = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public String serialize() {
        // Fields are appended with no separator; a signature that was never set appears as the
        // text null, transactionSignature is left out, and a null transactionId makes the
        // StringBuilder constructor throw NullPointerException.
        String s = new StringBuilder(this.transactionId).append(this.authenticated).append(this.clientId).append(this.profileId).append(this.deviceFingerprint).append(this.signatureTimestamp).append(this.signature).toString();
        int right = stateRight;
        // Equals right + 23, taken modulo 128.
        int i = ((right | 0x17) << 1) - (right ^ 0x17);
        stateLeft = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    // Refreshes the cached value only on every 6919407th call.
    public static int readTotalMemory() {
        // Call 0 reads the real value; the int cast keeps only the low 32 bits of totalMemory's
        // long.
        if (TransactionConfirmation.sampleCount % 6919407 == 0) {
            TransactionConfirmation.cachedTotalMemory = (int)Runtime.getRuntime().totalMemory();
        }
        ++TransactionConfirmation.sampleCount;
        return TransactionConfirmation.cachedTotalMemory;
    }

    static {
        TransactionConfirmation.cachedTotalMemory = 0;
        TransactionConfirmation.sampleCount = 0;
    }
}
