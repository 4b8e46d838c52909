package com.mirovel.mobile.sdk.android.internal;

import pipeline.EntityPipeline;

public interface BooleanFlowProvider {
   EntityPipeline<Boolean> observeEnabled();
}
