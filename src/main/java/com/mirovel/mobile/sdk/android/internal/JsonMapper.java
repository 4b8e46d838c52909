/*
 * Delegates JSON work to a g3.m_2 instance that the constructor builds once through an n_2
 * builder, with the SeedSource2 singleton added to the builder's e list. toJson and
 * serializeElement forward to its g and f methods, and fromJson and readJson forward to its b
 * method with an n3.a_2 built from the target class. Each call also rewrites the static stateToken
 * and stateCounter pair modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import g3.m_2;
import g3.n_2;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.io.StringReader;
import java.util.Objects;

/**
 * JsonMapper implementation
 */
public class JsonMapper implements JsonMapper2 {
    public static int callCount;
    private static int stateToken;
    public static int cachedPid;
    private static int stateCounter = 1;

    private final m_2 gson;

    public JsonMapper() {
        SeedSource2 mirovelTypeAdapterFactory = SeedSource2.getInstance();

        n_2 gsonBuilder = new n_2();
        gsonBuilder.i = false;
        // Throws NullPointerException if SeedSource2.getInstance returned null, before the builder
        // is finished.
        Objects.requireNonNull(mirovelTypeAdapterFactory);
        gsonBuilder.e.add(mirovelTypeAdapterFactory);

        // Built once per JsonMapper and reused by every method of that instance.
        gson = gsonBuilder.a();
    }

    /**
     * Returns the process id, refreshed only once every 9098956 calls.
     */
    public static int getPid() {
        int i = callCount;
        callCount = i + 1;
        if (i % 9098956 == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }

    @Override
    public String toJson(Object instance) {
        int i = stateCounter;
        int i2 = i & 9;
        int i3 = i | 9;
        // Reduces to (stateCounter + 9) mod 128; for example, 1 gives 10.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateToken = i4 % 128;
        if (i4 % 2 != 0) {
            gson.g(instance);
            throw null;
        }
        String json = gson.g(instance);
        int i5 = stateToken;
        // Sets stateCounter to (stateToken + 73) mod 128.
        stateCounter = ((i5 & 0x49) + (i5 | 0x49)) % 128;
        return json;
    }

    @Override
    public <T> T fromJson(String data, Class<T> clazz) {
        // Sets stateCounter to (stateToken + 31) mod 128; the initial value 0 gives 31, which is
        // odd, so the first branch runs.
        int i = stateToken + 31;
        stateCounter = i % 128;
        Object result = null;
        if (i % 2 != 0) {
            n3.a_2 typeToken = new n3.a_2<>(clazz);
            // Null data skips parsing, so fromJson(null, type) returns null.
            if (data != null) {
                result = gson.b(new StringReader(data), typeToken);
            }
            int i2 = stateToken;
            int i3 = i2 & 0x45;
            // Reduces to (stateToken + 69) mod 128.
            int i4 = ((i2 ^ 0x45 | i3) << 1) - ((i2 | 0x45) & ~i3);
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 17 / 0;
            }
            return (T) result;
        }
        n3.a_2 typeToken = new n3.a_2<>(clazz);
        if (data != null) {
            gson.b(new StringReader(data), typeToken);
        }
        throw null;
    }

    public String serializeElement(JsonElement element) {
        int i = stateCounter;
        int i2 = i & 0x31;
        int i3 = -(-(i ^ 0x31 | i2));
        // Reduces to (stateCounter + 49) mod 128.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateToken = i4 % 128;
        if (i4 % 2 != 0) {
            gson.f(element);
            throw null;
        }
        return gson.f(element);
    }

    @Override
    public <T> T readJson(Reader jsonReader, Class<T> clazz) {
        int i = stateToken;
        // Sets stateCounter to (stateToken + 59) mod 128; the reader is passed on without a null
        // check.
        int i1 = (i & 0x3b) + (i | 0x3b);
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            gson.b(jsonReader, new n3.a_2<>(clazz));
            throw null;
        }
        return (T) gson.b(jsonReader, new n3.a_2<>(clazz));
    }
}
