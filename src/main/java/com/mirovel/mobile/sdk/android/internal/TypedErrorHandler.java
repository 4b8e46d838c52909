/*
 * Marker interface with no methods, typed by an SdkException subtype.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

public interface TypedErrorHandler<T extends SdkException> {

}
