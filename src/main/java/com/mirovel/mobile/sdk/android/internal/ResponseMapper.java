/*
 * Turns a String handle from the request chain into a CompletableSource by calling deregister on
 * the handler's client with the stored step's method id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

final class ResponseMapper<T, R> implements Function<String, CompletableSource> {

	private RequestHandler outer;
	private WorkflowStep requestInfo;

	public ResponseMapper(final RequestHandler outer, final WorkflowStep requestInfo) {
		this.outer = outer;
		this.requestInfo = requestInfo;
	}

	@Override
	public CompletableSource apply(final String handle) {
		return mapResponse(handle);
	}

	/**
	 * The method id is read on each call, so it reflects requestInfo's state when the handle
	 * arrives, not when the mapper was built.
	 */
	public final CompletableSource mapResponse(final String handle) {
		return RequestHandler.client(outer).deregister(handle, requestInfo.getMethodId());
	}
}
