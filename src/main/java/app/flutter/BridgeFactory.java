package app.flutter;

import app.pin.auth.AuthOptions;
import app.pin.auth.AuthRepository;
import app.pin.auth.AuthenticationListener;
import app.pin.auth.ErrorStrings;
import app.pin.auth.PinAuthenticationHandler;

import app.bridge2.NativeApi;

import android.content.Context;

/**
 * Builds a new PluginComponent on every get(), with no caching in this class.
 */
public final class BridgeFactory implements P3.c_2 {
    public final P3.c_2 contextSource;
    public final P3.c_2 optionsSource;
    public final P3.c_2 storageSource;
    public final P3.c_2 fileSource;
    public final P3.c_2 sessionSource;
    public final P3.c_2 requestSource;
    public final P3.c_2 messengerSource;

    /**
     * The argument order must match the order get() passes to PluginComponent, and each source's
     * value must fit the cast applied to it.
     */
    public BridgeFactory(P3.c_2 contextSource, P3.c_2 optionsSource,
        P3.c_2 storageSource, P3.c_2 fileSource,
        P3.c_2 sessionSource, P3.c_2 requestSource, P3.c_2 messengerSource) {
        this.contextSource = contextSource;
        this.optionsSource = optionsSource;
        this.storageSource = storageSource;
        this.fileSource = fileSource;
        this.sessionSource = sessionSource;
        this.requestSource = requestSource;
        this.messengerSource = messengerSource;
    }

    @Override
    public final Object get() {
        // All seven sources are read on every call, in field order. A source of the wrong type
        // fails here with ClassCastException before the component is built.
        Context context = (Context) this.contextSource.get();
        AuthOptions options = (AuthOptions) this.optionsSource.get();
        AuthRepository repository = (AuthRepository) this.storageSource.get();
        PinAuthenticationHandler handler = (PinAuthenticationHandler) this.fileSource.get();
        AuthenticationListener callback = (AuthenticationListener) this.sessionSource.get();
        ErrorStrings strings = (ErrorStrings) this.requestSource.get();
        NativeApi messenger = (NativeApi) this.messengerSource.get();

        return new PluginComponent(context, options, repository, handler, callback, strings, messenger);
    }
}
