/*
 * Adapts an ErrorOnlyCallbackD to an RxJava Action, so running the action calls its onSuccess. It
 * also keeps a static, periodically refreshed copy of the kernel thread id from Process.myTid.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackD;

import io.reactivex.rxjava3.functions.Action;

class SuccessRunnable implements Action
{
	public static int callCount;
	public static int cachedTid;
	
	private final ErrorOnlyCallbackD successCallback;
	
	public SuccessRunnable(final ErrorOnlyCallbackD successCallback)
	{
		super();
		this.successCallback = successCallback;
	}
	
	// Refreshes the cached value only once every 9665457 calls.
	public static int getThreadId() {
		int ranAt = callCount % 9665457;
		++callCount;
		if(ranAt != 0)
			return cachedTid;
		return cachedTid = android.os.Process.myTid();
	}
	
	@Override
	public void run() {
		successCallback.onSuccess();
	}
}
