package com.mirovel.mobile.sdk.android.internal;

import r4.r_2;

/**
 * Single accessor for an observable; the implementation decides where it comes from.
 */
public interface PublisherSource {
    r_2 getPublisher();
}
