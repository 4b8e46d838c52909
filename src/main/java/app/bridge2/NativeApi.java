package app.bridge2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;

import app.pin.auth.AuthOptions;
import app.pin.auth.AuthRepository;
import app.pin.auth.AuthenticationListener;
import app.pin.auth.ErrorStrings;
import app.pin.auth.PinAuthenticationHandler;
import messaging.g_2;

/**
 * The calls that the app makes towards the Dart side, on the engine's messenger: the SDK closes the
 * app's fingerprint and PIN prompts and reports a failed authentication through it. Each call goes
 * on its channel dev.flutter.pigeon.NativeApi.<method>.
 */
public final class NativeApi implements AuthRepository, AuthOptions, ErrorStrings, PinAuthenticationHandler,
    AuthenticationListener {
    public final g_2 messenger;

    public NativeApi(g_2 messenger) {
        this.messenger = messenger;
    }

    @Override
    public void finish() {
        send("finish");
    }

    @Override
    public void reset() {
        send("reset");
    }

    @Override
    public void closePinAuthentication() {
        send("closePinAuthentication");
    }

    @Override
    public void notifyFailure() {
        send("notifyFailure");
    }

    private void send(String method) {
        new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.NativeApi." + method, StandardMessageCodec.INSTANCE)
            .send(new ArrayList<>(), null);
    }
}
