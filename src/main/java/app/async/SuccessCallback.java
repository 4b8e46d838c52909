package app.async;

import callbacks.Callback2;

import kotlin.jvm.internal.Intrinsics;

import messaging.Call2;

public final class SuccessCallback extends AsyncCallback {
    public final Call2 call;

    public SuccessCallback(Call2 call, Callback2 callback) {
        super(callback);
        // A null call throws before the call is stored.
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
    }
}
