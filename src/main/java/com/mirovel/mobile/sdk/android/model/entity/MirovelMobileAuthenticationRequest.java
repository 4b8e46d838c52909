package com.mirovel.mobile.sdk.android.model.entity;

import androidx.datastore.preferences.protobuf.M_2;

public final class MirovelMobileAuthenticationRequest {
    public static byte[] byteTable = null;
    public static short[] shortTable = null;
    public static byte[] auxiliaryTable = null;
    public static int shortTableState;
    public static int shortTableStep;
    public static int auxiliaryState;
    public static int auxiliaryStep;
    public static final char[] decodedChars;
    public static final long decodeKey;
    public final String payload;

    static {
        initShortTable();
        shortTableState = 0;
        shortTableStep = 1;
        initByteTable();
        initAuxiliaryTable();
        auxiliaryState = 0;
        auxiliaryStep = 1;
        // Fill the character table from its encoded form.
        char[] cs = new char[1897];
        M_2.r("",
                "ISO-8859-1", cs, 0, 1897);
        decodedChars = cs;
        decodeKey = 8291424044142180369L;
    }
}
