/*
 * Failure stage of RequestHandler.request: the Throwable goes to the handler's ExceptionMapper3,
 * and the mapped value is passed to b_2.g.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class RequestErrorMapper<T, R> implements Function<Throwable, f_2> {

	private RequestHandler handler;

	public RequestErrorMapper(final RequestHandler handler) {
		this.handler = handler;
	}

	@Override
	public f_2 apply(final Throwable throwable) {
		return mapError(throwable);
	}

	public final f_2 mapError(final Throwable throwable) {
		return b_2.g(RequestHandler.mapper(handler).mapError(throwable));
	}
}
