/*
 * Interface with no members, usable only as a type marker.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

public interface ErrorType2 {
}
