/*
 * Takes the handle string from the earlier stage and calls deregister on the handler's
 * CustomAuthenticatorApi with that handle and the method id of the step captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ResponseMapper<T, R> implements Function<String, f_2> {

	private RequestHandler outer;
	private WorkflowStep requestInfo;

	public ResponseMapper(final RequestHandler outer, final WorkflowStep requestInfo) {
		this.outer = outer;
		this.requestInfo = requestInfo;
	}

	@Override
	public f_2 apply(final String handle) {
		return mapResponse(handle);
	}

	public final f_2 mapResponse(final String handle) {
		return RequestHandler.client(outer).deregister(handle, requestInfo.getMethodId());
	}
}
