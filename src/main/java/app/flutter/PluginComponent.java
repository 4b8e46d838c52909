package app.flutter;

import android.content.Context;

import app.bridge2.NativeApi;
import app.pin.auth.AuthOptions;
import app.pin.auth.AuthRepository;
import app.pin.auth.AuthenticationListener;
import app.pin.auth.ErrorStrings;
import app.pin.auth.PinAuthenticationHandler;

/**
 * The SDK handle that BridgeFactory builds for an attached activity: the context and the app's
 * request handlers that the SDK reports to, and the native API towards Dart.
 */
public final class PluginComponent extends MirovelSdk {
    public final Context context;
    public final AuthOptions options;
    public final AuthRepository repository;
    public final PinAuthenticationHandler handler;
    public final AuthenticationListener listener;
    public final ErrorStrings strings;
    public final NativeApi nativeApi;

    public PluginComponent(Context context, AuthOptions options, AuthRepository repository,
        PinAuthenticationHandler handler, AuthenticationListener listener, ErrorStrings strings,
        NativeApi nativeApi) {
        this.context = context;
        this.options = options;
        this.repository = repository;
        this.handler = handler;
        this.listener = listener;
        this.strings = strings;
        this.nativeApi = nativeApi;
    }
}
