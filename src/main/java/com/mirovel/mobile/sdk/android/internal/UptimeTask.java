/*
 * Acts as an RxJava Action that forwards its VoidCallback to CallbackDispatcher.dispatch, and
 * caches the process start uptime in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import callback.VoidCallback;
import io.reactivex.rxjava3.functions.Action;

class UptimeTask implements Action {
	private final VoidCallback entity;

	public UptimeTask(final VoidCallback entity) {
		this.entity = entity;
	}

	@Override
	public void run() {
		final Object[] args = {entity};
		final int seed = TickSource.read();
		// Arguments evaluate left to right, so seed is the first of four TickSource reads and the
		// inline reads follow it in order.
		CallbackDispatcher.dispatch(TickSource.read(), args, -1767408643, TickSource.read(), seed, TickSource.read(), 1767408647);
	}

	public static int cachedUptime;
	public static int callCount;

	public static int readStartUptime() {
		int uptime;
		if (callCount++ % 6194287 != 0) {
			return cachedUptime;
		} else {
			uptime = (int) Process.getStartUptimeMillis();
			cachedUptime = uptime;

			return uptime;
		}
	}
}
