/*
 * Passes a Boolean input, along with the held WorkflowStep, to AuthDispatcher.callStepOrError, and
 * offers a cached read of the current thread's id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ThreadIdMapper implements Function {
	private final WorkflowStep manager;

	public ThreadIdMapper(final WorkflowStep manager) {
		this.manager = manager;
	}

	public static int readThreadId() {
		int threadId;
		// Reads again on the first call and on every 6085736th call after that. Other calls return
		// the id of whichever thread last refreshed the cache.
		if (callCount++ % 6085736 != 0) {
			return cachedThreadId;
		} else {
			threadId = (int) Thread.currentThread().getId();
			cachedThreadId = threadId;

			return threadId;
		}
	}

	public static int cachedThreadId;
	public static int callCount;

	@Override
	public Object apply(final Object accountBlocked) {
		return AuthDispatcher.callStepOrError(manager, (Boolean) accountBlocked);
	}
}
