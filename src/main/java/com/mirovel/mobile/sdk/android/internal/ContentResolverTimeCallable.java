/*
 * Defers the Android id lookup to whichever thread runs call(), using the ContentResolver given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;

import java.util.concurrent.Callable;

/** Reads the device's Android id from the secure settings. */
final class ContentResolverTimeCallable implements Callable<String> {
    private final ContentResolver contentResolver;

    ContentResolverTimeCallable(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @SuppressLint("HardwareIds")
    @Override
    public String call() {
        // Settings.Secure.getString returns null when no value is stored, and that null is passed
        // back as is.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }
}
