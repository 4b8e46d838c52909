/*
 * Packages a deferred call to AuthenticationHandler3.onChecksPassed as an RxJava Action.
 * Separately, it keeps a rarely refreshed copy of the runtime's maximum heap size in static
 * fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.EntityCallback;
import io.reactivex.rxjava3.functions.Action;

/**
 * Action that hands its five captured values, all set once in the constructor, to
 * AuthenticationHandler3.onChecksPassed when run.
 */
class MaxMemoryTask implements Action {
	public static int callCount;
	public static int cachedMaxMemory;
	private final AuthenticationHandler3 handler;
	private final WorkflowStep store;
	private final ProfileId entity;
	private final Utf8ByteString cache;
	private final EntityCallback callback;

	public MaxMemoryTask(final AuthenticationHandler3 handler, final WorkflowStep store, final ProfileId entity, final Utf8ByteString cache, final EntityCallback callback) {
		this.handler = handler;
		this.store = store;
		this.entity = entity;
		this.cache = cache;
		this.callback = callback;
	}

	public static int readMaxMemory() {
		int memory;
		// callCount is 0 on the first call, so that call reads the runtime. Calls 2 through
		// 8915150 return cachedMaxMemory, and call 8915151 reads again.
		if (callCount++ % 8915150 != 0) {
			return cachedMaxMemory;
		} else {
			// The long from maxMemory keeps only its low 32 bits, so a limit above
			// Integer.MAX_VALUE comes back wrapped.
			memory = (int) Runtime.getRuntime().maxMemory();
			cachedMaxMemory = memory;

			return memory;
		}
	}

	@Override
	public void run() {
		AuthenticationHandler3.onChecksPassed(handler, store, entity, cache, callback);
	}
}
