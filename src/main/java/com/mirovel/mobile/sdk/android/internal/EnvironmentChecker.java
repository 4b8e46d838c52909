package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.EntityErrorCallback;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import task.Task;

public class EnvironmentChecker implements Task {
    private static byte[] encodedDataA = null;
    private static final int keyA = 0;
    private static byte[] dataBytes = null;
    private static final int dataOffset = 0;
    private static int rotation;
    private static int rotationIndex;
    private static int offsetA;
    private static int offsetB;
    private static char[] decodedChars;
    private static long longKey;
    static {
        initDataBytes();
        rotation = 0;
        rotationIndex = 1;
        initEncodedData();
        offsetA = 0;
        offsetB = 1;
        // Fill the character table from the encoded string.
        char[] cs = new char[1897];
        M_2.r("",
                "ISO-8859-1", cs, 0, 1897);
        decodedChars = cs;
        longKey = 6728338964602389144L;
    }

    private final AuthRequestHandler3 owner;
    private final ProfileId entity;
    private final String[] names;
    private final EntityErrorCallback listener;
}
