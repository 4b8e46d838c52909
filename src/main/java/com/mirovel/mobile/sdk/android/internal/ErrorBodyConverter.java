/*
 * Converts the error body of a failed Retrofit call into a typed value through the wrapped
 * converter. It returns null when the exception is null, when it has no response, or when
 * conversion throws an IOException. A static helper samples the process CPU time only on some
 * calls and replays the last sample in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorBodyConverter<T> {
    private final Converter<ResponseBody, T> converter;
    public static int cpuTimeCounter;
    public static int elapsedCpuTime;

    public ErrorBodyConverter(final Converter<ResponseBody, T> converter) {
        this.converter = converter;
    }

    public T parseErrorBody(final HttpException httpException)  {
        if (httpException == null) {
            return null;
        }
        final Response<?> response = httpException.response();
        if (response == null) {
            return null;
        }
        try {
            return converter.convert(response.errorBody());
        } catch (IOException ignore) {
            return null;
        }
    }

    public static int getElapsedCpuTime() {
        // A fresh reading is taken only when the counter is a multiple of 9521588. That is the
        // first call (counter 0), then call 9521589, and so on; every call in between returns the
        // stored value.
        if(cpuTimeCounter % 9521588 != 0) {
            cpuTimeCounter++;
            return elapsedCpuTime;
        }

        cpuTimeCounter++;
        elapsedCpuTime = (int)Process.getElapsedCpuTime();
        return elapsedCpuTime;
    }
}
