package com.mirovel.mobile.sdk.android.internal;

public class UidHolder {

  public static int uid = 0;
  public static int callCount = 0;

  // Returns the process uid, re-read once every 9644009 calls
  public static int getUid() {
    int calls = callCount;
    int remainder = calls % 9644009;
    callCount = calls + 1;
    if (remainder != 0) {
      return uid;
    }
    return uid = android.os.Process.myUid();
  }
}
