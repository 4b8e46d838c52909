/*
 * Builds a request chain that starts from an UptimeCallable over the given byte string. It then
 * passes through a ResponseMapper, which deregisters the resulting String handle on the API client
 * under the step's method id, and then through a RequestErrorMapper. The static accessors let
 * those helper classes reach this handler's private fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import r4.b_2;

public final class RequestHandler {

	private final CustomAuthenticatorApi client;
	private final UserProfile keyStore;
	private final ExceptionMapper3 errorReporter;

	public RequestHandler(
		final CustomAuthenticatorApi client,
		final UserProfile keyStore,
		final ExceptionMapper3 errorReporter) {
		this.client = client;
		this.keyStore = keyStore;
		this.errorReporter = errorReporter;
	}

	public final b_2 request(final WorkflowStep requestWithHandler, final String methodName, final Utf8ByteString registrationCallback) {
		return new d_2(new UptimeCallable(this, registrationCallback), 2)
			.h(new ResponseMapper<>(this, requestWithHandler))
			.h(new RequestErrorMapper<>(this));
	}

	/**
	 * Lets helpers that hold only a handler reference reach keyStore.describe for a byte string.
	 */
	public static String resolveName(final RequestHandler requestHandler, final Utf8ByteString callback) {
		return requestHandler.keyStore.describe(callback);
	}

	public static final CustomAuthenticatorApi client(final RequestHandler requestHandler) {
		return requestHandler.client;
	}

	public static final ExceptionMapper3 mapper(final RequestHandler requestHandler) {
		return requestHandler.errorReporter;
	}
}
