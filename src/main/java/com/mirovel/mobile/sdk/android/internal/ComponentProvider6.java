/*
 * Sets up shared static state when the class loads: two table setup calls run around the cursor
 * assignments, then a 1897-character buffer is filled and a long seed is stored. Each instance
 * holds two Provider references.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentProvider6 implements Provider {

    private final Provider delegate;
    private final Provider delegateA;
    private static char[] charBuffer;

    private static int cursorA;
    private static int cursorB;
    private static long longSeed;
    private static int cursor;
    private static byte[] bytesSecondary;
    private static byte[] bytesPrimary;
    private static final int bytesPrimaryOffset = 0;
    private static final int bytesSecondaryOffset = 0;
    private static int flagIndexAlt;
    static {
        // This runs before cursorA and cursorB are assigned, so it sees both at their default of
        // zero.
        initStaticTablesB();
        cursorA = 0;
        cursorB = 1;
        initStaticTablesA();
        cursor = 0b00000000;
        // 3 & 1 evaluates to 1.
        flagIndexAlt = 3 & 0b00000001;
        // Decodes the packed character table.
        char[] charLargeBuffer = new char[1897];
        // Fills the whole buffer, from index 0 through all 1897 slots, passing ISO-8859-1 as the
        // encoding name.
        M_2.r("",
                "ISO-8859-1", charLargeBuffer, 0, 1897);
        // The static field is assigned only after the buffer has been filled.
        charBuffer = charLargeBuffer;
        longSeed = 3935934449343037098L;
    }

}
