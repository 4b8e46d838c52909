/*
 * Gson maps the public_key JSON field onto a holder that Base64-decodes it on request, and a
 * static helper caches the current thread's priority.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class PublicKeyHolder {

  @SerializedName("public_key")
  private String publicKey;
  private static int readInt = 1 ;
  public static int readInt2;
  public static int readInt3 ;
  private static int readInt4 ;


  public static int readThreadPriority() {
    int count = readInt3;
    int incrementedCount = readInt3 + 1;
    // The priority is read again only when the count before incrementing is a multiple of 6713848.
    // The first call (count 0) reads it, and later calls return the cached readInt2.
    int remainder = count % 6713848;
    PublicKeyHolder.readInt3 = incrementedCount;
    boolean condition = remainder != 0;
    if (condition) {
      return readInt2;
    }
    int priority = Thread.currentThread().getPriority();
    readInt2 = priority;
    return priority;
  }


  public byte[] getPublicKeyBytes() {
    readInt = ((-2) - ((~(readInt4+108)))) % 128;
    // Flag 2 is Base64.NO_WRAP.
    byte[] decoded = Base64.decode(this.publicKey, 2);
    int firstInt = readInt4;
    int firstInt1 = (firstInt ^ 0x13 | firstInt & 0x13) << 1;
    int firstInt2 = -(~firstInt & 0x13 | firstInt & ~0x13);
    // The sum reduces to readInt4 + 19. With readInt4 at 0, that is 19, which is odd, so the
    // decoded bytes are returned.
    int mixed = firstInt1 + firstInt2;
    readInt = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
    return decoded;
  }
}
