/*
 * Builds a new RequestHandler for each call to get by fetching one value from each of the three
 * held providers and passing them, in constructor order, to createHandler.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

/**
 * Provides RequestHandler instances built from the providers of its dependencies.
 */
public final class ClientFactory implements Provider<RequestHandler> {

	/**
	 * Providers are stored rather than values, so each dependency is obtained only when get runs,
	 * not when the factory is built.
	 */
	private final Provider<CustomAuthenticatorApi> clientProvider;
	private final Provider<UserProfile> configProvider;
	private final Provider<ExceptionMapper3> storeProvider;

	public ClientFactory(
		final Provider<CustomAuthenticatorApi> clientProvider,
		final Provider<UserProfile> configProvider,
		final Provider<ExceptionMapper3> storeProvider) {

		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
		this.storeProvider = storeProvider;
	}

	public static ClientFactory create(
		final Provider<CustomAuthenticatorApi> clientProvider,
		final Provider<UserProfile> configProvider,
		final Provider<ExceptionMapper3> storeProvider) {
		return new ClientFactory(clientProvider, configProvider, storeProvider);
	}

	public static RequestHandler createHandler(
		final CustomAuthenticatorApi client,
		final UserProfile config,
		final ExceptionMapper3 keyStore) {
		return new RequestHandler(client, config, keyStore);
	}

	@Override
	public RequestHandler get() {
		return getHandler();
	}

	public RequestHandler getHandler() {
		// Order matters: the UserProfile becomes RequestHandler's keyStore field and the
		// ExceptionMapper3 its errorReporter, whatever the parameter names here say.
		return createHandler(clientProvider.get(), configProvider.get(), storeProvider.get());
	}
}
