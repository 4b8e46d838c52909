package com.mirovel.mobile.sdk.android.internal;

import reactive.ChainStep;
import reactive.EntityPipeline;

public interface PreferenceStore3 {

  EntityPipeline<Boolean> isEnabled();

  ChainStep deleteKey(String key);

  ChainStep clearSession();

  ChainStep putBoolean(String key, boolean value);

  ChainStep saveSession(RequestData session);

  EntityPipeline<Boolean> containsKey(String key);

  EntityPipeline<Boolean> getFlag(String key);

  EntityPipeline<RequestData> getValue(String key);
}
