package com.mirovel.mobile.sdk.android.internal;

public class ProcessUidHolder2 {
  public static int uidCounter = 0;
  public static int uid = 0;

  // Caches the process uid and refreshes it once every 6826899 calls.
  public static int getUid() {
    final int count = uidCounter;
    final int remainder = count % 6826899;
    uidCounter = count + 1;
    if (remainder != 0) {
      return ProcessUidHolder2.uid;
    }
    return ProcessUidHolder2.uid = android.os.Process.myUid();
  }
}
