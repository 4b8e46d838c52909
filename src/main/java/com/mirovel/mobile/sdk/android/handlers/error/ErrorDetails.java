/*
 * Member-less interface typing the error details that SdkException stores and returns.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

public interface ErrorDetails {
}
