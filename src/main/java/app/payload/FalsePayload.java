package app.payload;

import error.ErrorHandler;

import util.AppInfo;

public final class FalsePayload extends ErrorHandler {

	public final byte[] data;

	public FalsePayload(byte[] data, String message) {
		super(false, message);
		// Stores AppInfo.convert's result, not necessarily the caller's array.
		this.data = AppInfo.convert(data);
	}
}
