/*
 * Adapts ErrorOnlyCallbackB to an RxJava Action whose run reports success; a static helper returns
 * a thread count resampled once every 8368508 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackB;

import io.reactivex.rxjava3.functions.Action;

class SuccessRunnable4 implements Action {
	public static int cachedThreadCount;
	public static int callCounter;

	// Refreshes the cached thread count only once every 8368508 calls.
	public static int nextThreadCount() {
		int remainder = callCounter % 8368508;
		callCounter++;
		// Thread.activeCount only estimates the live threads in the current thread group.
		cachedThreadCount = remainder == 0 ? Thread.activeCount() : cachedThreadCount;
		return cachedThreadCount;
	}

	private final ErrorOnlyCallbackB callback;

	public SuccessRunnable4(ErrorOnlyCallbackB errorOnlyCallback) {
		this.callback = errorOnlyCallback;
	}

	@Override
	public void run() {
		callback.onSuccess();
	}
}
