/*
 * Holds a client's identifier and name as an immutable value that can travel through an Android
 * Parcel, be compared, be hashed and be printed. The static initializer runs first. It fills the
 * decode table, sets the counter fields and the xor keys, and then builds CREATOR, which rebuilds
 * instances by reading the two strings in the order writeToParcel writes them. toString builds its
 * text from two pieces produced by decryptString, placed around the identifier and the name. Most
 * instance methods also advance the shared static counters stateE and stateF modulo 128, and some
 * branches depend on the parity of those counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import model.NamedEntity;
import hashing.HashMixer;

/**
 * Equality and hashing both use the two fields, so two instances match only when the identifier
 * and the name are each equal.
 */
public class ClientInfo implements NamedEntity {
  private static int decodeKey;
  /**
   * The three xor keys are read only at the output step of decryptString, where each is first
   * xored with the same long constant.
   */
  private static long xorKeyLong;
  private static char xorKeyChar;
  private static int xorKeyInt;

  static {
    // The static fields declared further down have no initializers, so the values assigned in this
    // block are not overwritten when those declarations are reached.
    initDecodeTable();
    flagA = 0;
    flagB = 1;
    stateC = 0;
    stateD = 1;
    stateE = 0;
    stateF = 1;
    // The xor keys must be set before decryptString runs, because every output character mixes all
    // three keys.
    initXorKeys();
    // readFromParcel delegates to the Parcel constructor. createArray returns an array of the
    // requested length whose slots are all null. parcelState and arrayState are counters that
    // belong to this creator only.
    CREATOR = new Parcelable.Creator() {
      private static int parcelState = 1;
      private static int arrayState;
      @Override
      public Object createFromParcel(Parcel parcel) {
        int i = parcelState;
        // (i & 57) + (i | 57) equals i + 57. From the starting parcelState of 1 this gives 58,
        // which is even, so the first call goes to the normal read at the line below the if block.
        int sum = (i & 57) + (i | 57);
        arrayState = sum % 128;
        if (sum % 2 != 0) {
          ClientInfo local = readFromParcel(parcel);
          throw null;
        }
        ClientInfo result = readFromParcel(parcel);
        int j = arrayState;
        int andJ = j & 65;
        int orJ = j ^ 65 | andJ;
        // andJ plus (j | 65) works out to j + 65. Tracing from arrayState 58: andJ is 0 and orJ is
        // 123, so finalInt is 123, which is odd, and the result is returned.
        int finalInt = (andJ ^ orJ) + ((orJ & andJ) << 1);
        int remainder = finalInt % 128;
        parcelState = remainder;
        if (finalInt % 2 == 0) {
          throw null;
        }
        return result;
      }

      @Override
      public Object[] newArray(int i) {
        int k = parcelState;
        // xorNum is twice (k | 85) and orNum is -(k ^ 85), so finalResult works out to k + 85.
        int xorNum = ((k ^ 85) | (k & 85)) << 1;
        int orNum = -(~k & 85 | k & ~85);
        int finalResult = ((xorNum | orNum) << 1) - (orNum ^ xorNum);
        arrayState = finalResult % 128;
        Object[] arr = createArray(i);
        int finalCompute = arrayState + 7;
        parcelState = finalCompute % 128;
        if (finalCompute % 2 == 0) {
          int b = 74 / 0;
        }
        return arr;
      }

      public ClientInfo readFromParcel(Parcel parcel) {
        ClientInfo obj = new ClientInfo(parcel);
        int p = parcelState;
        // (p & 109) + (p | 109) is p + 109, which keeps arrayState within 0 to 127 for
        // non-negative p.
        arrayState = (((p & 109) + (p | 109)) % 128);
        return obj;
      }

      public ClientInfo[] createArray(int i) {
        int j = arrayState;
        int part1 = (j & 96) + (j | 96);
        // -2 - ~part1 equals part1 - 1, so partFinal is j + 95.
        int partFinal = -2 - ~part1;
        int finalModulo = partFinal % 128;
        parcelState = finalModulo;
        int b = finalModulo % 2;
        ClientInfo[] arr = new ClientInfo[i];
        if (b == 0) {
          int a = 27 / 0;
        }
        finalModulo += 25;
        arrayState = finalModulo % 128;
        return arr;
      }
    };
    stateD = (ClientInfo.stateC + 11) % 128;
  }

  private static byte[] decodeTable;

  private static int flagA;
  private static int flagB;

  private static int stateC;
  private static int stateD;

  private static int stateE;
  private static int stateF;

  // Decodes the scrambled characters of str2 with the keys in str3 and str1 and stores the text in out[0].
  private static void decryptString(String str1, String str2, int paramOffset, String str3, char paramChar, Object[] out) {
    try {
      char[] keyChars = (str3 == null) ? null : str3.toCharArray();
      char[] valChars = (str2 == null) ? null : str2.toCharArray();

      char[] inputChars;
      if (str1 != null) {
        flagB = (flagA + 17) % 128;
        inputChars = str1.toCharArray();
      } else {
        inputChars = null;
      }

      DecodeCursor cursor = new DecodeCursor();
      // str3 and str1 are dereferenced here without checks, so both must be non-null. The loop
      // also reads buffer1 at index count % 4 and writes buffer2 at index 2, so the key needs at
      // least four characters and str1 at least three.
      int len1 = keyChars.length;
      char[] buffer1 = new char[len1];
      int len2 = inputChars.length;
      char[] buffer2 = new char[len2];

      System.arraycopy(keyChars, 0, buffer1, 0, len1);
      System.arraycopy(inputChars, 0, buffer2, 0, len2);

      buffer1[0] ^= paramChar;
      buffer2[2] += (char) paramOffset;

      int len3 = valChars.length;
      char[] outputChars = new char[len3];

      // Each pass of the loop produces exactly one output character at position cursor.count. The
      // loop also rewrites entries of buffer1 and buffer2, so every character depends on the steps
      // before it.
      cursor.count = 0;
      while (cursor.count < len3) {
        try {
          // Each helper method is looked up in ReflectionCache by an integer key. On a miss,
          // loadMethod is called with arguments built from platform calls. The resolved Method is
          // static and is invoked with a null receiver.
          Object indexMethod = ReflectionCache.getCachedMethod(1578291187);
          if (indexMethod == null) {
            indexMethod = ReflectionCache.loadMethod(ExpandableListView.getPackedPositionGroup(0L) + 96,
                TextUtils.indexOf("", "") + 48,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 1933679230, false, "",
                new Class[] {Object.class});
          }
          // The value returned from this call selects the character of buffer2 that is fed to the
          // mix call and later swapped.
          int originalKeyInt = (Integer) ((Method) indexMethod).invoke(null, cursor);

          Object keyIndexMethod = ReflectionCache.getCachedMethod(-1072945908);
          if (keyIndexMethod == null) {
            int first = TextUtils.getCapsMode("", 0, 0) + 2340;
            int second = 45 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char third = (char) KeyEvent.getDeadChar(0, 0);
            byte b = (byte) 0;
            byte b1 = (byte) (b + 3);
            keyIndexMethod = ReflectionCache.loadMethod(first, second, third, -312512383, false,
                decodeBytes(b, b1, (byte) (b1 - 3)), new Class[] {Object.class});
          }
          int keyIndexInt = (Integer) ((Method) keyIndexMethod).invoke(null, cursor);

          int keyCharInt = buffer1[cursor.count % 4] * 32718;
          char valChar = buffer2[originalKeyInt];

          Object mixMethod = ReflectionCache.getCachedMethod(1824875214);
          if (mixMethod == null) {
            int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 923;
            int second = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float maxVolume = AudioTrack.getMaxVolume();
            char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14415);
            byte b = (byte) 0;
            byte b1 = (byte) (b + 2);
            mixMethod = ReflectionCache.loadMethod(first, second, third, 1100363587, false,
                decodeBytes(b, b1, (byte) (b1 - 2)), new Class[] {Object.class, int.class, int.class});
          }
          ((Method) mixMethod).invoke(null, cursor, keyCharInt, (int) valChar);

          int finalKeyIndex = buffer1[keyIndexInt] * 32718;
          char swappedVal = buffer2[originalKeyInt];

          Object swapMethod = ReflectionCache.getCachedMethod(-518940062);
          if (swapMethod == null) {
            float minVolume = AudioTrack.getMinVolume();
            int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 923;
            int second = -16777170 - Color.rgb(0, 0, 0);
            char third = (char) (14416 - View.combineMeasuredStates(0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            swapMethod = ReflectionCache.loadMethod(first, second, third, -868036625, false,
                decodeBytes(b, b1, (byte) b1), new Class[] {int.class, int.class});
          }
          // The swap result replaces the buffer2 entry at keyIndexInt. Later steps that land on
          // that index therefore read the updated character.
          buffer2[keyIndexInt] = (Character) ((Method) swapMethod).invoke(null, finalKeyIndex, (int) swappedVal);

          // cursor.current is stored back into buffer1 at keyIndexInt and also becomes this step's
          // key character.
          char c1 = buffer1[keyIndexInt] = cursor.current;
          int pos = cursor.count;
          // The output character is the key character xored with the input character and with the
          // three keys, each of which is itself unmasked by the same long constant.
          outputChars[pos] = (char) (int) (c1 ^ valChars[pos] ^ (xorKeyLong ^ 0x8a21ced5dd9596f8L)
              ^ (int) (xorKeyInt ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (xorKeyChar ^ 0x8a21ced5dd9596f8L));
          cursor.count = pos + 1;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      String result = new String(outputChars);
      int temp = flagA + 109;
      flagB = temp % 128;
      if (temp % 2 != 0) {
        out[0] = result;
      } else {
        throw null;
      }
    } catch (Throwable t) {
      // sneakyThrow rethrows the throwable unchanged, even if it is checked, without this method
      // having to declare it.
      throw sneakyThrow(t);
    }
  }

  private final String identifier;
  private final String name;

  public ClientInfo(String identifier, String name) {
    this.identifier = identifier;
    this.name = name;
  }

  public static void initXorKeys() {
    xorKeyLong = 3374596111141584514L;
    xorKeyInt = -577399048;
    xorKeyChar = '\u96f8';
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel written by writeToParcel holds only strings and no file
    // descriptors.
    int localE = stateE;
    int computed = localE + 123;
    stateF = computed % 128;
    computed = localE + 71;
    stateF = computed % 128;
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      int localE = stateE;
      int computed = localE + 65;
      stateF = computed % 128;
      if (computed % 2 == 0) {
        o.getClass();
        throw null;
      }
      // The classes must match exactly, so an instance of a subclass never equals a ClientInfo.
      if (getClass() == o.getClass()) {
        ClientInfo that = (ClientInfo) o;
        if (!identifier.equals(that.identifier)) {
          computed = stateF + 11;
          stateE = computed % 128;
          localE = stateE;
          computed = localE + 121;
          stateF = computed % 128;
          return false;
        }
        // Reached only when the identifiers are equal, so the name decides the result.
        return name.equals(that.name);
      }
    }
    return false;
  }

  @Override
  public String getId() {
    int localE = stateE;
    int computed = localE + 67;
    stateF = computed % 128;
    if (computed % 2 == 0) {
      throw null;
    }
    String id = identifier;
    localE += 121;
    stateF = localE % 128;
    if (localE % 2 == 0) {
      throw null;
    }
    return id;
  }

  @Override
  public String getName() {
    int localF = stateF;
    int computed = localF + 121;
    stateE = computed % 128;
    if (computed % 2 != 0) {
      throw null;
    }
    String result = name;
    stateE = (localF + 9) % 128;
    return result;
  }

  @Override
  public int hashCode() {
    int localF = stateF;
    int computed = localF + 93;
    stateE = computed % 128;
    if (computed % 2 != 0) {
      computed = identifier.hashCode();
      int divisor = name.hashCode();
      int shifted = 82;
      int dividend = (shifted >> computed);
      int result = dividend / divisor;
      return result;
    }
    int hash1 = identifier.hashCode();
    int hash2 = name.hashCode();
    // Combines the two field hashes the same way as Objects.hash-style code: for example, hash1 1
    // and hash2 2 give 1 * 31 + 2 = 33.
    int total = (hash1 * 31) + hash2;
    return total;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    int firstOffset = TextUtils.getCapsMode("", 0, 0);
    char firstKey = (char) (View.MeasureSpec.getSize(0) + 2717);

    Object[] outputArray = new Object[1];
    // decryptString writes its text into slot 0 of the array it is given, and that slot is then
    // read and interned.
    decryptString("", "", firstOffset, "", firstKey, outputArray);

    String part1 = ((String) outputArray[0]).intern();
    StringBuilder sb2 = sb.append(part1);
    sb2.append(identifier);
    // The quote character closes the identifier before the second decoded piece is appended.
    sb2.append('\'');
    int part2Offset = ViewConfiguration.getScrollBarSize() >> 8;
    char part2Char = (char) Color.alpha(0);

    Object[] out2 = new Object[1];
    decryptString("", "", part2Offset, "", part2Char, out2);

    String part2 = ((String) out2[0]).intern();
    // The final string comes from HashMixer.concat, which receives the builder, the name and an
    // empty string.
    String finalResult = HashMixer.concat(sb2.append(part2), name, "");
    int compute = stateE + 121;
    stateF = compute % 128;
    if (compute % 2 == 0) {
      throw null;
    }
    return finalResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    int localE = stateE;
    int computed = localE + 15;
    stateF = computed % 128;
    // The write order, identifier first and name second, must match the read order in the Parcel
    // constructor, or the two fields would come back swapped.
    parcel.writeString(identifier);
    parcel.writeString(name);
    computed = localE + 11;
    stateF = computed % 128;
    if (computed % 2 == 0) {
      throw null;
    }
  }

  public static final Parcelable.Creator<ClientInfo> CREATOR;

  /**
   * Reads the two strings in the same order that writeToParcel writes them.
   */
  public ClientInfo(Parcel parcel) {
    this.identifier = parcel.readString();
    this.name = parcel.readString();
  }

  private static String decodeBytes(short offset, int length, int offsetFlag) {
    // The first byte is 71 - 2 * length. The output has 1 - 2 * offset bytes, and each later byte
    // adds the next entry of table to the running base.
    int base = 71 - (2 * length);
    byte[] table = decodeTable;
    int resultLen = 1 - (2 * offset);
    int idx = 4 - (2 * offsetFlag);
    byte[] buffer = new byte[resultLen];
    int pos = 0;
    // With no table, the start value and the table index are shifted once before the loop.
    if (table == null) {
      base += resultLen;
      idx++;
    }
    while (true) {
      int nextPos = pos + 1;
      buffer[pos] = (byte) base;
      // When offset is 0, resultLen is 1. The loop then returns after writing one byte and never
      // reads the table.
      if (nextPos == resultLen) {
        // The two-argument String constructor takes each byte as the low eight bits of a char,
        // with a high byte of 0.
        return new String(buffer, 0);
      }
      base += table[idx];
      idx++;
      pos = nextPos;
    }
  }

  public static void initDecodeTable() {
    decodeTable = new byte[] {};
    decodeKey = 147;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // Generic erasure turns this cast into a no-op, so the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(t).
    throw (T) t;
  }

}
