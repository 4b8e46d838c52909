/*
 * Wraps an AuthTokenStore and returns its ProfileId through getEntity, updating the class's shared
 * static counters around that read. readElapsedRealtime is a separate throttled clock probe.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

public final class SessionWrapper {
	public static int callCount;
	public static int cachedElapsed;
	private static int branchCounter = 1;
	private static int branchIndex;
	private final AuthTokenStore source;

	public SessionWrapper(final AuthTokenStore source) {
		this.source = source;
	}

	/**
	 * Refreshes on call 0 and every 8336882nd call.
	 */
	public static int readElapsedRealtime() {
		int elapsed;
		if (callCount++ % 8336882 != 0) {
			return cachedElapsed;
		} else {
			elapsed = (int) SystemClock.elapsedRealtime();
			cachedElapsed = elapsed;

			return elapsed;
		}
	}

	public final ProfileId getEntity() {
		final int counter = branchCounter;
		// With branchCounter at 1, next is 97, and branchIndex becomes (-98 + 194) % 128 = 96.
		final int next = (counter ^ 0x60) + ((counter & 0x60) << 1);
		branchIndex = (~next + (next << 1)) % 128;
		final ProfileId entity = source.getProfileId();
		final int index = branchIndex;
		branchCounter = IntMixer.sumMod(index ^ 0xc, (index & 0xc) << 1, 1, 128);
		return entity;
	}
}
