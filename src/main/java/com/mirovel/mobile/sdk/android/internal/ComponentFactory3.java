package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory3 implements Provider {
  private static byte[] byteTableA = null;
  private static final int offsetA = 0;
  private static byte[] byteTableB = null;
  private static final int offsetB = 0;
  private static int cursorA;
  private static int cursorB;
  private static int indexSeed;
  private static int indexStep;
  private static char[] charBuffer;
  private static long longKey;
  private final Provider primaryProvider;
  private final Provider secondaryProvider;
  private final Provider tertiaryProvider;
  private final Provider quaternaryProvider;
  private final Provider quinaryProvider;
  static {
    initSeeds();
    cursorA = 0;
    cursorB = 1;
    initTables();
    indexSeed = 0;
    indexStep = 1;
    // fills the character table from the encoded source
    char[] cs = new char[1897];
    M_2.r("", "ISO-8859-1", cs, 0, 1897);
    charBuffer = cs;
    longKey = -277120791363809779L;
  }
}
