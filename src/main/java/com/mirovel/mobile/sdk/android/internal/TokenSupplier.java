package com.mirovel.mobile.sdk.android.internal;

import reactive.EntityPipeline;

/**
 * Implementations deliver the token through a pipeline of String values.
 */
public interface TokenSupplier {
    EntityPipeline<String> getToken();
}
