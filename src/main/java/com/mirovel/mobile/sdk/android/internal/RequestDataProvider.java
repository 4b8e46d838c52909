/*
 * Supplies either the one shared RequestDataProvider or a fresh ErrorMapper7 through a static
 * dispatch method, which picks its branch from a computation over seven arguments. getInstance,
 * loadRequest and newErrorMapper each pass an empty array, a fixed constant pair and TickSource
 * readings, then cast the result to the type they expect. The static counters guardState and
 * stateIndex are moved modulo 128 by get, loadRequest, buildRequest and proxy. Their parity
 * decides whether each of those returns or throws, so each call changes what the next one sees.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestDataProvider implements Provider {

    public static int startUptime;
    public static int callCounter;

    public static RequestDataProvider getInstance() {
        Object[] objArray = new Object[0];
        // The cast assumes dispatch returns the shared instance; if it builds an ErrorMapper7
        // instead, a ClassCastException follows.
        return (RequestDataProvider) dispatch(TickSource.read(), TickSource.read(), TickSource.read(), objArray, TickSource.read(), 1556218628, -1556218627);
    }

    // Caches the process start uptime and refreshes it once every 8998887 calls
    public static int getStartUptime() {
        int i = callCounter;
        // Counter 0 refreshes, 1 through 8998886 return the cached value, and 8998887 refreshes
        // again; after the int counter wraps, Java's signed remainder still reaches zero at
        // multiples.
        boolean z = i % 8998887 == 0;
        callCounter = i + 1;
        if (z) {
            // The long millisecond value is narrowed to int, which keeps only its low 32 bits.
            startUptime = (int) android.os.Process.getStartUptimeMillis();
            return startUptime;
        }
        return startUptime;
    }

    public static final class InstanceHolder {
        private static int stateIndex = 1;
        /**
         * Created when InstanceHolder is first initialized, on the first read of this field from
         * proxy, and shared by every caller after that.
         */
        static final RequestDataProvider instance = new RequestDataProvider();
        private static int guardState;

        static {
            int i = stateIndex;
            // These fields belong to InstanceHolder and are separate from the outer ones; with
            // stateIndex 1 the sum is 1 + 118 = 119, then -2 - ~119 = 118, so guardState starts at
            // 118.
            guardState = (-2 - ~(((i | 0x76) << 1) - (i ^ 0x76))) % 128;
        }
    }

    private static Object buildRequest(Object[] objArray) {
        ErrorMapper7 errorMapper7 = new ErrorMapper7();
        int state = stateIndex;
        // This equals stateIndex + 0x13; from the initial outer stateIndex of 0 it gives 19, which
        // is odd, so the mapper is returned.
        int i = ((state | 0x13) << 1) - (state ^ 0x13);
        guardState = i % 128;
        if (i % 2 == 0) {
            int i1 = 58 / 0;
        }
        return errorMapper7;
    }

    // A checksum of the arguments selects between a new mapper and the shared provider instance
    public static Object dispatch(int i, int i1, int i2, Object[] objArray, int i3, int i4, int i5) {
        int i6 = ~i4;
        int i7 = ~i;
        int i8 = ~(i6 | i5) | ~(i6 | i7);
        int i9 = ~i5;
        int i10 = ~(i | (i9 | i4)) | i8;
        int i11 = ~(i7 | i9);
        int t = M_2.t(i3, -141981132, -1228711472 * i2 + (i5 + i4 + i1));
        if (M_2.g(t, 33882112,
                i3 * -2035004020 + (i2 * 1623110960 + (i1 * -646461009
                + (i11 * 488 + (i8 * -976 + (i10 * 488 + (i4 * -646460521 + (i5 * -646461497 - 273503129))))))),
                -1051394048,
                -2138374144 * t + (-1573388288 * i3 + (-287309824 * i2 + (-1908015104 * i1 + (-1268883816 * i11
                + (-1757199664 * i8 + (i10 * -1268883816 + (1118068377 * i4 + (-639131287 * i5 - 2072313856)))))))))
                != 1) {
            return buildRequest(objArray);
        }
        return proxy(objArray);
    }

    @Override
    public Object get() {
        int state = stateIndex;
        // This equals stateIndex + 27; an odd sum returns the loaded mapper, while an even one
        // reaches throw null after loadRequest has already run.
        int i = ((state | 0x1b) << 1) - (state ^ 0x1b);
        guardState = i % 128;
        if (i % 2 == 0) {
            loadRequest();
            throw null;
        }
        return loadRequest();
    }

    public ErrorMapper7 loadRequest() {
        int i = guardState;
        // This equals guardState + 67; from guardState 1 it is 68, which is even, so the later
        // dispatch call returns the mapper.
        int i2 = (i ^ 0x43) + ((i & 0x43) << 1);
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArray = new Object[0];
            ErrorMapper7 errorMapper7 = (ErrorMapper7) dispatch(TickSource.read(), TickSource.read(), TickSource.read(), objArray, TickSource.read(), -285942265,
                    285942265);
            throw null;
        }
        Object[] objArray = new Object[0];
        // These are the same constants newErrorMapper uses, so both reach the same dispatch branch
        // when the TickSource readings are equal.
        return (ErrorMapper7) dispatch(TickSource.read(), TickSource.read(), TickSource.read(), objArray, TickSource.read(), -285942265, 285942265);
    }

    private static Object proxy(Object[] objArray) {
        int i = guardState;
        // This works out to guardState + 51; with guardState 1 it is 52, which is even, so the
        // shared instance is returned.
        int i2 = -2 - ~((i ^ 0x34) + ((i & 0x34) << 1));
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            RequestDataProvider instance = InstanceHolder.instance;
            throw null;
        }
        return InstanceHolder.instance;
    }

    private static int guardState = 1;

    private static int stateIndex;


    public static ErrorMapper7 newErrorMapper() {
        Object[] objArray = new Object[0];
        return (ErrorMapper7) dispatch(TickSource.read(), TickSource.read(), TickSource.read(), objArray, TickSource.read(), -285942265, 285942265);
    }
}
