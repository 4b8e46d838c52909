package com.mirovel.mobile.sdk.android.internal;

import stream.EntityStream;

/**
 * Single accessor for an EntityStream; the implementation decides where it comes from.
 */
public interface PublisherSource {
    EntityStream getPublisher();
}
