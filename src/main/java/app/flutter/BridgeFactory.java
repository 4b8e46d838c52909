/*
 * Builds a new PluginComponent on every get() from seven other providers. Each provider is read
 * once per call and its result is cast to the type the constructor expects, so the order of
 * constructor arguments decides which object becomes which dependency.
 */
package app.flutter;

import app.pin.auth.AuthOptions;
import app.pin.auth.AuthRepository;
import app.pin.auth.AuthenticationListener;
import app.pin.auth.ErrorStrings;
import app.pin.auth.PinAuthenticationHandler;

import app.bridge2.NativeApi;

import android.content.Context;

public final class BridgeFactory implements dagger.internal.Provider {
    /**
     * The field names do not match what is read from them: fileSource must yield a
     * PinAuthenticationHandler, sessionSource an AuthenticationListener, requestSource
     * ErrorStrings and messengerSource a NativeApi.
     */
    public final dagger.internal.Provider contextSource;
    public final dagger.internal.Provider optionsSource;
    public final dagger.internal.Provider storageSource;
    public final dagger.internal.Provider fileSource;
    public final dagger.internal.Provider sessionSource;
    public final dagger.internal.Provider requestSource;
    public final dagger.internal.Provider messengerSource;

    public BridgeFactory(dagger.internal.Provider contextSource, dagger.internal.Provider optionsSource,
        dagger.internal.Provider storageSource, dagger.internal.Provider fileSource,
        dagger.internal.Provider sessionSource, dagger.internal.Provider requestSource, dagger.internal.Provider messengerSource) {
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
        // A provider that yields another type fails here with a ClassCastException, not when the
        // factory is constructed.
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
