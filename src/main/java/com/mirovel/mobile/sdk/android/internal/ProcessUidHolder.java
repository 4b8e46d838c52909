/*
 * Returns the process uid from android.os.Process.myUid. It calls myUid only when the call count
 * is a multiple of 7854501, the first call included, and otherwise returns the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessUidHolder {
  public static int processUid;
  public static int callCount;

  public static int getProcessUid() {
    int count = callCount;
    int remainder = count % 7854501;
    callCount = count + 1;
    if (remainder != 0) {
      return processUid;
    }
    int uid = android.os.Process.myUid();
    processUid = uid;
    return uid;
  }
}
