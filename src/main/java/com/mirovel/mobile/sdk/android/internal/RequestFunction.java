/*
 * Turns a StringTriple user identifier into a request object for an RxJava chain. apply casts its
 * input and calls buildRequest, which gets a RequestClient by routing the handler through
 * BiometricAuthHandler.route, fills a nine-slot argument array, passes it to
 * RequestClient.dispatch and casts the result to D_2. One slot holds a string made by decode, a
 * pair-wise character transform over the static table and tableKey. Its helper methods are found
 * reflectively through ReflectionCache under names built by decodeName, and the static counters
 * are rewritten modulo 128 as the methods run.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import java.lang.reflect.Method;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class RequestFunction<T, R> implements Function {

  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  private static int decodeState;
  private static int decodeStep;
  private static int applyState;
  private static int applyStep;
  /**
   * Character grid for decode, indexed as row * key + col, where key is tableKey after its
   * reflective transform; every entry is transformed the same way before any lookup.
   */
  private static char[] table;
  private static char tableKey;
  /**
   * Constructor-captured inputs for buildRequest: handler yields the RequestClient, type fills
   * slot 2 and value supplies the profile id for slot 5.
   */
  private BiometricAuthHandler handler;
  private RequestParams type;
  private ProfileId value;

  static {
    // init must run before the remaining assignments. The field initializers above it, including
    // nameBytes = null, run earlier in source order, so the values init sets are the ones that
    // stay.
    init();
    decodeState = 0;
    decodeStep = 1;
    applyState = 0;
    applyStep = 1;
    table = new char[]{};
    tableKey = '\u1899';
  }

  public RequestFunction(BiometricAuthHandler biometricAuthHandler, RequestParams requestParams, ProfileId profileId) {
    this.handler = biometricAuthHandler;
    this.type = requestParams;
    this.value = profileId;
  }

  // Decodes an obfuscated string into out[0].
  private static void decode(int length, String s, byte offset, Object[] out) {
    // Every failure inside the labeled block is caught and rethrown as its cause when it has one,
    // through sneakyThrow. This keeps reflective wrappers from hiding the original exception
    // without declaring any checked exception.
    try {
      char[] input = s != null ? s.toCharArray() : null;
      CharPairState state = new CharPairState();
      char[] chars = RequestFunction.table;
      Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        // A null table skips this step and is used as is; otherwise each entry is replaced by the
        // char returned from the method cached under -703314861, which is resolved once and reused
        // for every entry.
        if (chars != null) {
          int tableLength = chars.length;
          char[] decodedTable = new char[tableLength];
          for (int i1 = 0; i1 < tableLength; i1++) {
            char entry = chars[i1];
            char decoded;
            try {
              Object[] callArgs = {(int) entry};
              Object method = ReflectionCache.cached(-703314861);
              if (method == null) {
                int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2527;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i3 = 49 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char salt = (char) (58049
                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = ReflectionCache.resolve(i2, i3, salt, -79228450, false, decodeName(b1, b2, (byte) b2), new Class[]{intType});
              }
              decoded = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            decodedTable[i1] = decoded;
          }
          chars = decodedTable;
        }
        // The key goes through that same cached method and then serves as the grid width in every
        // row * key + col index below.
        char rawKey = RequestFunction.tableKey;
        char key;
        try {
          Object[] callArgs = {(int) rawKey};
          Object method = ReflectionCache.cached(-703314861);
          if (method == null) {
            int i1 = ExpandableListView.getPackedPositionGroup(0L) + 2527;
            long uptimeMillis = SystemClock.uptimeMillis();
            int i2 = 49 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char salt = (char) (Color.argb(0, 0, 0, 0) + 58049);
            byte b1 = (byte) 0;
            byte b2 = (byte) b1;
            method = ReflectionCache.resolve(i1, i2, salt, -79228450, false, decodeName(b1, b2, (byte) b2), new Class[]{intType});
          }
          key = (Character) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        char[] output = new char[length];
        int pairsEnd;
        // An odd length leaves the last character unpaired, so it is only shifted down by offset;
        // e.g. length 11 with offset 6 shifts input[10] by 6, and the pairs cover indexes 0 to 9.
        if (length % 2 != 0) {
          pairsEnd = length - 1;
          output[pairsEnd] = (char) (input[pairsEnd] - offset);
          decodeState = (decodeStep + 17) % 128;
        } else {
          pairsEnd = length;
        }
        if (pairsEnd > 1) {
          int i2 = decodeState + 39;
          decodeStep = i2 % 128;
          int i3 = i2 % 2;
          state.index = 0;
          while (true) {
            int i4 = state.index;
            if (i4 >= pairsEnd) {
              break;
            }
            char first = input[i4];
            state.first = first;
            char second = input[i4 + 1];
            state.second = second;
            // Equal characters in a pair skip the grid and are each shifted down by offset.
            if (first == second) {
              decodeStep = (decodeState + 117) % 128;
              output[i4] = (char) (first - offset);
              i4++;
              output[i4] = (char) (second - offset);
            } else {
              int intValue;
              try {
                // Only state and key are passed. row1, row2, col1 and col2 are read from state
                // after this call, so their values come from it or from an earlier pair.
                Object[] callArgs = new Object[13];
                callArgs[12] = state;
                callArgs[11] = (int) key;
                callArgs[10] = state;
                callArgs[9] = state;
                callArgs[8] = (int) key;
                callArgs[7] = state;
                callArgs[6] = state;
                callArgs[5] = (int) key;
                callArgs[4] = state;
                callArgs[3] = state;
                callArgs[2] = (int) key;
                callArgs[1] = state;
                callArgs[0] = state;
                Object method = ReflectionCache.cached(1386589184);
                if (method == null) {
                  int i5 = View.getDefaultSize(0, 0) + 431;
                  int i6 = 48 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  char salt = (char) (KeyEvent.getDeadChar(0, 0) + 28556);
                  Class[] types = new Class[13];
                  types[0] = Object.class;
                  types[1] = Object.class;
                  Class<Integer> intClass = int.class;
                  types[2] = intClass;
                  types[3] = Object.class;
                  types[4] = Object.class;
                  types[5] = intClass;
                  types[6] = Object.class;
                  types[7] = Object.class;
                  types[8] = intClass;
                  types[9] = Object.class;
                  types[10] = Object.class;
                  types[11] = intClass;
                  types[12] = Object.class;
                  method = ReflectionCache.resolve(i5, i6, salt, 2146892173, false, "", types);
                }
                intValue = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              int col2 = state.col2;
              // Three cases follow: the lookup result equals col2, the two characters share a row,
              // or neither holds.
              if (intValue == col2) {
                int intValue1;
                try {
                  Object[] callArgs = new Object[11];
                  callArgs[10] = state;
                  callArgs[9] = (int) key;
                  callArgs[8] = state;
                  callArgs[7] = (int) key;
                  callArgs[6] = (int) key;
                  callArgs[5] = state;
                  callArgs[4] = state;
                  callArgs[3] = (int) key;
                  callArgs[2] = (int) key;
                  callArgs[1] = state;
                  callArgs[0] = state;
                  Object method = ReflectionCache.cached(876099141);
                  if (method == null) {
                    int i6 = TextUtils.getOffsetAfter("", 0) + 2009;
                    int i7 = TextUtils.getOffsetAfter("", 0) + 47;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char salt = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 + 1);
                    String name = decodeName(b1, b2, (byte) (b2 - 1));
                    Class[] types = new Class[11];
                    types[0] = Object.class;
                    types[1] = Object.class;
                    Class<Integer> intClass = int.class;
                    types[2] = intClass;
                    types[3] = intClass;
                    types[4] = Object.class;
                    types[5] = Object.class;
                    types[6] = intClass;
                    types[7] = intClass;
                    types[8] = Object.class;
                    types[9] = intClass;
                    types[10] = Object.class;
                    method = ReflectionCache.resolve(i6, i7, salt, 426468296, false, name, types);
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                // The second character comes from row2 * key + col2, e.g. key 5, row2 1, col2 2
                // gives index 7; the first uses the index returned by the 11-argument method.
                int i6 = state.row2 * key + state.col2;
                int i7 = state.index;
                output[i7] = chars[intValue1];
                output[i7 + 1] = chars[i6];
              } else {
                int row1 = state.row1;
                int row2 = state.row2;
                if (row1 == row2) {
                  decodeStep = (decodeState + 65) % 128;
                  // Same-row pairs store new columns, derived from the old ones and key, back into
                  // state before reading each character from its own row.
                  int i7 = state.col1 = i_2.B(state.col1, key, 1, key);
                  int i8 = state.col2 = i_2.B(col2, key, 1, key);
                  int i9 = state.index;
                  output[i9] = chars[row1 * key + i7];
                  output[i9 + 1] = chars[row2 * key + i8];
                } else {
                  // Otherwise the columns are swapped: the first character is read at row1 and
                  // col2, the second at row2 and col1; e.g. key 5, row1 0, col1 1, row2 2, col2 3
                  // gives indexes 3 and 11.
                  int i7 = row2 * key + state.col1;
                  int i8 = state.index;
                  output[i8] = chars[row1 * key + col2];
                  output[i8 + 1] = chars[i7];
                }
              }
            }
            state.index += 2;
          }
        }
        // The XOR runs after all pairs and the unpaired last character are written, so it covers
        // every position of output.
        for (int i2 = 0; i2 < length; i2++) {
          output[i2] ^= 0x359a;
        }
        out[0] = new String(output);
        return;
      }
      // Method.invoke wraps the target's exceptions in InvocationTargetException, so the cause is
      // the exception the helper itself threw.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object apply(Object o) {
    int i = applyState + 101;
    applyStep = i % 128;
    int i1 = i % 2;
    // An item that is not a StringTriple fails here with ClassCastException before any request is
    // built.
    StringTriple userIdentifier = (StringTriple) o;
    if (i1 == 0) {
      buildRequest(userIdentifier);
      throw null;
    }
    return buildRequest(userIdentifier);
  }

  public final H_2 buildRequest(StringTriple userIdentifier) {
    applyStep = (applyState + 79) % 128;
    Object[] args = new Object[9];
    // Routing the handler with its own constant pair yields the RequestClient placed in slot 0.
    Object[] clientArgs = {handler};
    int key = TickSource.threadId();
    args[0] = (RequestClient) BiometricAuthHandler.route(TickSource.threadId(), TickSource.threadId(), clientArgs, key, 1775426329, -1775426329, TickSource.threadId());
    args[1] = userIdentifier;
    args[2] = type;
    args[3] = AuthType.DEFAULT;
    int length = 11 - TextUtils.indexOf("", '0', 0);
    // getScrollBarFadeDuration() >> 16 is 0 for any fade duration under 65536 ms, which makes
    // offset 6.
    byte offset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6);
    Object[] decoded = new Object[1];
    decode(length, "", offset, decoded);
    // intern returns the pooled canonical copy of the decoded string.
    args[4] = ((String) decoded[0]).intern();
    // value must be non-null, since getProfileId is called on it directly.
    args[5] = value.getProfileId();
    args[6] = Boolean.FALSE;
    args[7] = 32;
    args[8] = null;
    int pipelineKey = TickSource.threadId();
    int resultKey = TickSource.threadId();
    // dispatch receives the nine slots in this fixed order. Its result is cast to D_2, so a
    // different return type throws ClassCastException.
    D_2 request = (D_2) RequestClient.dispatch(-172234729, pipelineKey, TickSource.threadId(), args, 172234731, TickSource.threadId(), resultKey);
    int i2 = applyState + 13;
    applyStep = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 92 / 0;
    }
    return request;
  }

  // Builds a method name from nameBytes.
  private static String decodeName(short count, byte start, short position) {
    // Produces 1 - count * 2 bytes. The first byte is the running x, and each later byte subtracts
    // the next nameBytes entry from it; with count 0 the buffer holds one byte and nameBytes is
    // never read.
    int x = 105 - start;
    int index = 3 - position * 3;
    byte[] source = nameBytes;
    int size = 1 - count * 2;
    byte[] buffer = new byte[size];
    int written;
    // The null branch starts from index - x instead of x. init assigns nameBytes during class
    // initialization, so after that this branch is not taken.
    if (source == null) {
      x = -x + index;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      index++;
      buffer[written] = (byte) x;
      if (++written == size) {
        // new String(bytes, 0) is the hibyte constructor, so each char is the byte's unsigned
        // value with a zero high byte.
        return new String(buffer, 0);
      }
      x = -source[index] + x;
    }
  }

  public static void init() {
    // Called from the static initializer before decodeState, table and the other statics are
    // assigned.
    nameBytes = new byte[]{};
    nameSeed = 68;
  }

  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is erased, so the throwable leaves unchecked whatever its type; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (E) thrown;
  }

}
