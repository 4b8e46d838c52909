package app.payload;

import error.ErrorHandler;

import util.AppInfo;

public final class TruePayload extends ErrorHandler {

	public final byte[] data;

	public TruePayload(byte[] data, String message) {
		// Mirrors FalsePayload; only the flag passed to ErrorHandler differs.
		super(true, message);
		this.data = AppInfo.convert(data);
	}
}
