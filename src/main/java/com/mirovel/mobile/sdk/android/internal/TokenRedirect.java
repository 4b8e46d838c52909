/*
 * Holds a sign-on result made of a token string and a redirect Uri, exposed through SignOnResult's
 * accessors and compared field by field in equals and hashCode. Most methods also move the static
 * index and counter fields by small offsets mod 128. toString assembles its text from both fields
 * and three decoded literal pieces. decodeString decodes those pieces block by block through
 * routines fetched reflectively from ReflectionCache, whose names extractKey derives from
 * stringTable and stringSeed, set up during static initialization.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import auth.SignOnResult;

import util.Preconditions;

import java.lang.reflect.Method;

public final class TokenRedirect implements SignOnResult {
  private static int index = 0;

  /**
   * Both fields are final and set only by the constructor; hashCode calls hashCode() on each
   * directly, so it throws NullPointerException if either is null.
   */
  private final String token;
  private final Uri redirectUrl;

  static {
    initStringTable();
  }

  private static int counter = 1;

  public TokenRedirect(String token, Uri redirectUrl) {
    this.token = token;
    this.redirectUrl = redirectUrl;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      index = (counter + 49) % 128;
      return true;
    } else if (!(object instanceof TokenRedirect)) {
      index = ((counter + 41) + 36) % 128;
      return false;
    } else {
      TokenRedirect tokenRedirect = (TokenRedirect) object;
      // Preconditions.areEqual judges each field; a token mismatch returns before redirectUrl is
      // compared.
      if (!Preconditions.areEqual((Object) this.token, (Object) tokenRedirect.token)) {
        index = (counter + 85) % 128;
        return false;
      } else if (!Preconditions.areEqual((Object) this.redirectUrl, (Object) tokenRedirect.redirectUrl)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public Uri getRedirectUrl() {
    // index becomes counter + 119 mod 128, then counter becomes index + 91 mod 128; counter 1
    // gives index 120 and counter 83.
    int i = index = (counter + 119) % 128;
    Uri uri = this.redirectUrl;
    counter = (i + 91) % 128;
    return uri;
  }

  @Override
  public String getToken() {
    int i = counter + 117;
    index = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return this.token;
  }

  @Override
  public int hashCode() {
    int i = counter + 93;
    index = i % 128;
    if (i % 2 != 0) {
      return this.token.hashCode() - 60 << this.redirectUrl.hashCode();
    }
    // Reached when counter + 93 is even, e.g. counter 1 gives 94; the hash is 31 times the token
    // hash plus the Uri hash, so hashes 1 and 2 give 33.
    int hashCode = this.token.hashCode() * 31;
    return this.redirectUrl.hashCode() + hashCode;
  }

  @Override
  public String toString() {
    String str = this.token;
    Uri uri = this.redirectUrl;
    // 65 is only the starting capacity; the builder grows when the token and Uri text are longer.
    StringBuilder sb = new StringBuilder(65);
    // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536, which keeps 18 chars of the first
    // decoded piece.
    int firstLength = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] first = new Object[1];
    decodeString("",
        firstLength, first);
    // The text runs first piece, token, second piece, Uri; M_2.o then receives the builder and the
    // third piece and yields the returned string.
    sb.append(((String) first[0]).intern());
    sb.append(str);
    int secondLength = 14 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] second = new Object[1];
    decodeString("", secondLength, second);
    sb.append(((String) second[0]).intern());
    sb.append(uri);
    int thirdLength = -android.os.Process.getGidForName("");
    Object[] third = new Object[1];
    decodeString("", thirdLength, third);
    String o = M_2.o(sb, (String) third[0]);
    counter = (index + 105) % 128;
    return o;
  }

  private static int stringSeed;
  /**
   * Each key char is widened, xored with the same long constant and narrowed back to a char before
   * use in a round.
   */
  private static char keyA = '\u6b57';
  private static int stateA = 0;
  private static char keyB = '\ub562';
  private static char keyC = '\u4c42';
  private static char keyD = '\u7821';
  private static int stateB = 1;
  /**
   * Static initializers run in textual order, so this runs after the static block and replaces the
   * table initStringTable set; stringSeed has no initializer and keeps the value set there.
   */
  private static byte[] stringTable = new byte[]{};

  // Decodes an encoded literal two chars at a time and stores its first length chars in result[0].
  private static void decodeString(String encoded, int length, Object[] result) {
    try {
      Object source;
      if (encoded != null) {
        source = encoded.toCharArray();
        stateA = (stateB + 11) % 128;
      } else {
        source = encoded;
      }
      char[] input = (char[]) source;
      DecodeCursor cursor = new DecodeCursor();
      char[] output = new char[input.length];
      cursor.position = 0;
      char[] block = new char[2];
      // Two chars are consumed per pass, so the input needs an even length; an odd trailing char
      // makes input[position] run past the end.
      while (cursor.position < input.length) {
        int position = cursor.position;
        block[0] = input[position];
        position++;
        block[1] = input[position];
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so the first two
        // rounds see 58224 and 17721.
        int sum = 58224;
        try {
          for (int round = 0; round < 16; round++) {
            char right = block[1];
            char left = block[0];
            // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) + key part).
            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyA ^ 0x2c1db0caaa87282L);
            int shiftedLeft = left >>> 5;
            char firstKey = keyB;
            Object[] firstArgs = new Object[] {(int) right, mixedLeft, shiftedLeft, (int) firstKey};
            // The round routine is looked up under 2056997180 and loaded through
            // ReflectionCache.load, with four int parameters, only when lookup yields null.
            Object firstMethod = ReflectionCache.lookup(2056997180);
            if (firstMethod == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int id = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1298;
              int size = 48 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              char flag = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
              byte seed = (byte) (stringSeed & 7);
              byte count = (byte) (seed - 1);
              firstMethod = ReflectionCache.load(id, size, flag, 1472732337, false, extractKey(seed, count, (byte) count),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            // The new right half feeds the second step of the same round, so the two invocations
            // must stay in this order.
            char newRight = (Character) ((Method) firstMethod).invoke(null, firstArgs);
            block[1] = newRight;
            char currentLeft = block[0];
            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyC ^ 0x2c1db0caaa87282L);
            int shiftedRight = newRight >>> 5;
            char secondKey = keyD;
            Object[] secondArgs = new Object[] {(int) currentLeft, mixedRight, shiftedRight, (int) secondKey};
            Object secondMethod = ReflectionCache.lookup(2056997180);
            if (secondMethod == null) {
              int id = 1299 - ExpandableListView.getPackedPositionType(0L);
              char size = AndroidCharacter.getMirror('0');
              char flag = (char) TextUtils.indexOf("", "");
              byte seed = (byte) (stringSeed & 7);
              byte count = (byte) (seed - 1);
              secondMethod = ReflectionCache.load(id, size, flag, 1472732337, false, extractKey(seed, count, (byte) count),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            block[0] = (Character) ((Method) secondMethod).invoke(null, secondArgs);
            sum -= 40503;
            stateB = (stateA + 3) % 128;
          }
          // The decoded pair is written back at the positions it was read from; position only
          // moves through the reflective call below, so the loop relies on that call to advance
          // the cursor.
          int start = cursor.position;
          output[start] = block[0];
          output[start + 1] = block[1];
          Object advanceMethod = ReflectionCache.lookup(-1154817160);
          if (advanceMethod == null) {
            int id = 2811 - Drawable.resolveOpacity(0, 0);
            int size = 46 - TextUtils.indexOf("", "", 0);
            char flag = (char) (android.os.Process.getGidForName("") + 1);
            byte seed = (byte) 0;
            byte count = (byte) seed;
            advanceMethod = ReflectionCache.load(id, size, flag, -1770408203, false, extractKey(seed, count, (byte) count),
                new Class[] {Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, new Object[] {cursor, cursor});
        } catch (Throwable e) {
          // Unwraps a cause, such as the exception a reflectively invoked routine threw inside
          // InvocationTargetException, so callers see the underlying error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // output has input.length chars, so a length above that makes this constructor throw.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions leave without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Builds the short name that ReflectionCache.load uses to find a decoding routine.
  private static String extractKey(byte offset, byte count, short start) {
    byte[] table = stringTable;
    // The result has count * 3 + 1 bytes: the first is 114 - offset and each later one adds the
    // next table byte to a running value, reading from start * 4 + 4 onward; offset 2, count 1,
    // start 0 writes 112 and then three sums using table[4], table[5] and table[6].
    int last = count * 3;
    int position = start * 4 + 4;
    int value = 114 - offset;
    byte[] chars = new byte[last + 1];
    int i = 0;
    // A null table shifts the starting value by last and the read position by one.
    if (table == null) {
      value += last;
      position++;
    }
    while (true) {
      chars[i] = (byte) value;
      if (i == last) {
        // This hibyte constructor makes each char the byte's unsigned value, since the high byte
        // given is 0.
        return new String(chars, 0);
      }
      i++;
      value += table[position];
      position++;
    }
  }

  /**
   * Sets up the table and seed used by extractKey.
   */
  public static void initStringTable() {
    stringTable = new byte[]{};
    stringSeed = 113;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the Throwable is thrown unchanged; the RuntimeException return
    // type only lets callers write throw rethrow(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
