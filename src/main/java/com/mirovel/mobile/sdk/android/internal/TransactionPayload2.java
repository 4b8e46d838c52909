/*
 * Gson model holding a transaction id and a one-time code. Its getters also step two static
 * counters modulo 128, and getUid samples the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import com.google.gson.annotations.SerializedName;

public class TransactionPayload2 {

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("otp")
    private String otp;

    public static int uid;
    public static int callCounter;

    private static int branchState = 1;
    private static int branchToggle;

    public TransactionPayload2() {}

    // Refreshes the cached value only once every 9899935 calls.
    public static int getUid() {
        // The counter starts at 0, so the first call always reads Process.myUid.
        if (callCounter++ % 9899935 == 0) {
            uid = Process.myUid();
        }

        return uid;
    }

    public String getTransactionId() {
        int loop = branchState;
        String idString = transactionId;
        // branchState 1 gives next 70, so branchToggle becomes 70.
        int next = loop + 69;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return idString;
    }

    public String getOtp() {
        int loop = branchToggle;
        // The xor term plus twice the and term equals loop + 29, so branchToggle 70 yields
        // branchState 99.
        int next = (loop & ~29 | ~loop & 29) + ((loop & 29) << 1);
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return otp;
    }

}
