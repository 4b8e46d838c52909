/*
 * Holds a single public mutable int, count, with no methods or checks.
 */
package com.mirovel.mobile.sdk.android.internal;

public class Counter {
	public int count;
}
