/*
 * A Callable that reads a string from its held InputStream by calling StreamBodyDecoder.readString
 * with its held decoder, so the read happens only when call runs. getUid caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.InputStream;
import java.util.concurrent.Callable;

class StringReadCallable implements Callable {
    public static int cachedUid;
    public static int uidCallCount;
    private final StreamBodyDecoder decoder;
    private final InputStream stream;

    public StringReadCallable(StreamBodyDecoder streamBodyDecoder, InputStream inputStream) {
        this.decoder = streamBodyDecoder;
        this.stream = inputStream;
    }

    /**
     * Refreshes on call 0 and every 5,557,162nd call; other calls return cachedUid.
     */
    public static int getUid() {
        int calls = uidCallCount;
        int slot = calls % 5557162;
        uidCallCount = calls + 1;
        if (slot != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public Object call() {
        return StreamBodyDecoder.readString(this.decoder, this.stream);
    }
}
