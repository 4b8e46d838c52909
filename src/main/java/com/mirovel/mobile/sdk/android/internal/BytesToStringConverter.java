/*
 * Declares one conversion, turning a byte array into a String.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface BytesToStringConverter {

    String convert(final byte[] bytes);
}
