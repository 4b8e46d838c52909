/*
 * Mutable holder of two public char fields and five public int fields, with no behavior.
 */
package com.mirovel.mobile.sdk.android.internal;

public class DecodeState3 {
    public char charFieldA;
    public int intFieldB;
    public int intFieldC;
    public int intFieldD;
    public char charFieldE;
    public int intFieldF;
    public int intFieldG;
}
