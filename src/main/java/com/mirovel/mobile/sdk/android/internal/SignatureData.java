/*
 * Read-only view of a signature result: its timestamp, signature string and transaction id.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface SignatureData
{
    long getTimestamp();

    String getSignature();

    String getTransactionId();
}
