/*
 * Returns a cached i_2.e(143293849) result and recomputes it only when the pre-increment counter
 * is a multiple of 5011213.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class IdGenerator {
    public static int count;
    public static int counter;

    public static int nextCount() {
        if (counter++ % 5011213 == 0) {
            count = i_2.e(143293849);
        }
        return count;
    }
}
