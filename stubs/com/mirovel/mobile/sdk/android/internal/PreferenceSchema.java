// Stands in for Gson under the renamed name the SDK uses; hands on to com.google.gson.Gson.
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;

import java.io.Reader;

public final class PreferenceSchema {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T readJson(Reader json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
