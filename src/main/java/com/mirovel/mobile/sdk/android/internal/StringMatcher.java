/*
 * Declares a single test over a String that reports whether it matches.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface StringMatcher {
    public abstract boolean matches(String value);
}
