package com.mirovel.mobile.sdk.android.internal;

import java.io.Reader;

public interface JsonMapper2 {
    String toJson(Object obj);

    <T> T readJson(Reader reader, Class<T> cls);

    <T> T fromJson(String str, Class<T> cls);
}
