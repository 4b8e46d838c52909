package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * The first step of AuthFlow's registration pipeline: gives the Authorization value that AuthFlow
 * builds from the access token (AuthFlow.fetchString).
 */
final class StringFetchTask implements Callable {

    private final AuthFlow flow;
    private final Utf8ByteString accessToken;

    public StringFetchTask(final AuthFlow flow, final Utf8ByteString accessToken) {
        this.flow = flow;
        this.accessToken = accessToken;
    }

    @Override
    public Object call() {
        return AuthFlow.fetchString(this.flow, this.accessToken);
    }
}
