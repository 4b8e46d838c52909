/*
 * Answers a request to deny a mobile-auth push. handleDenyRequest checks the TransactionMessage
 * and then either passes an error to the callback or forwards the dispatcher, message and callback
 * through TokenRequestHandler.dispatch. The constructor builds both possible errors per instance,
 * and their message texts come from decode. decode runs each input character through a reflected
 * step that returns a long and XORs that result with a key derived from decodeKey. A second
 * reflected step runs between characters, and both steps share one CipherState. The static
 * initializer runs initTables first, because decodeName reads decodeTable to build the names given
 * to ReflectionCache.resolve.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.lang.reflect.Method;

import callback.PushDenyCallback;

public final class MobileAuthDenyHandler {
  /**
   * Holds the byte increments that decodeName adds to its running character value. initTables sets
   * it to an empty array, and decodeName only indexes it when count is above zero.
   */
  private static byte[] decodeTable = null;
  private static int decodeOffset = 0;
  private static int decodeSeed;
  private static int decodeState;
  /**
   * flowIndex and flowCounter are rewritten by handleDenyRequest, and the parity of flowCounter
   * steers its empty-profile branch.
   */
  private static int flowIndex;
  private static int flowCounter;
  /**
   * This value is combined with a fixed constant at the XOR in decode, so changing it changes
   * every message decode produces.
   */
  private static long decodeKey;
  /**
   * Passed on as the first element of the argument array given to TokenRequestHandler.dispatch.
   */
  private final TokenRequestHandler dispatcher;

  /**
   * Reported when handleDenyRequest receives a null message.
   */
  private final MirovelDenyMobileAuthWithPushRequestError generalError;

  /**
   * Reported when the transaction id is empty or the profile-id check sets reject.
   */
  private final MirovelDenyMobileAuthWithPushRequestError notHandleableError;

  static {
    // This call must come first so that decodeTable exists before the constructor calls decodeName
    // through decode.
    initTables();
    decodeSeed = 0;
    decodeState = 1;
    flowIndex = 0;
    flowCounter = 1;
    decodeKey = 2631843640737262726L;
  }

  public MobileAuthDenyHandler(TokenRequestHandler dispatcher) {
    this.dispatcher = dispatcher;
    DenyPushErrorBuilder generalErrorBuilder = new DenyPushErrorBuilder(ErrorCode.GENERAL_ERROR);
    int generalKey = 7716 - (byte) KeyEvent.getModifierMetaStateMask();
    Object[] generalMessage = new Object[1];
    decode("",
        generalKey, generalMessage);
    // The cast relies on decode filling out[0] on every normal return. intern returns the pooled
    // instance of the message string.
    generalError = generalErrorBuilder.withMessage(((String) generalMessage[0]).intern()).createError();
    DenyPushErrorBuilder notHandleableBuilder = new DenyPushErrorBuilder(ErrorCode.NOT_HANDLEABLE);
    int notHandleableKey = 20947 - View.resolveSize(0, 0);
    Object[] notHandleableMessage = new Object[1];
    decode("",
        notHandleableKey, notHandleableMessage);
    notHandleableError = notHandleableBuilder.withMessage(((String) notHandleableMessage[0]).intern()).createError();
  }

  // Decodes a string by running each character through cipher steps resolved by reflection.
  private static void decode(String encoded, int seed, Object[] out) {
    try {
      decodeState = (decodeSeed + 59) % 128;
      // A null input stays null here, so chars.length below throws NullPointerException. The outer
      // catch then passes it on through rethrow.
      char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      // One CipherState is shared by both reflected steps. Its seed is fixed for the call, and its
      // index is the cursor that both loops read.
      CipherState state = new CipherState();
      state.seed = seed;
      int length = chars.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable failure;
      // The first pass turns each character into a long stored in values. Once the cursor passes
      // the end, the second pass turns values back into chars. Both passes end only when the
      // reflected advance step moves state.index past chars.length.
      while (true) {
        int index = state.index;
        if (index >= chars.length) {
          char[] result = new char[length];
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= chars.length) {
              String text = new String(result);
              decodeState = (decodeSeed + 35) % 128;
              out[0] = text;
              return;
            }
            // Only the low 16 bits of each long survive the cast to char.
            result[position] = (char) (int) values[position];
            try {
              Object[] stepArgs = new Object[2];
              stepArgs[1] = state;
              stepArgs[0] = state;
              // The step is found by its key. When lookup returns null, it is resolved from
              // numeric parts, a name built by decodeName and the listed parameter types.
              Object method = ReflectionCache.lookup(-1595477738);
              if (method == null) {
                int classKey = TextUtils.getOffsetAfter("", 0) + 2669;
                int nameLength = 46 - MotionEvent.axisFromString("");
                char nameKey = (char) (20366 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte start = (byte) -1;
                byte offset = (byte) (start + 1);
                method = ReflectionCache.resolve(classKey, nameLength, nameKey, -1917475685, false, decodeName(start, offset, (byte) offset),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, stepArgs);
            } catch (Throwable e) {
              // A failing step ends both loops, and the failure is handled after the outer loop.
              failure = e;
              break;
            }
          }
          break;
        }
        char current = chars[index];
        long value;
        try {
          Object[] stepArgs = new Object[3];
          stepArgs[2] = state;
          stepArgs[1] = state;
          stepArgs[0] = (int) current;
          Object method = ReflectionCache.lookup(1589416532);
          if (method == null) {
            int classKey = 2763 - ExpandableListView.getPackedPositionType(0L);
            int nameLength = Color.rgb(0, 0, 0) + 16777264;
            char nameKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 37538);
            byte start = (byte) -1;
            byte offset = (byte) -start;
            method = ReflectionCache.resolve(classKey, nameLength, nameKey, 1945094105, false, decodeName(start, offset, (byte) (offset - 1)),
                new Class[]{int.class, Object.class, Object.class});
          }
          // The step is invoked with a null receiver, so it is static. It receives the character
          // code and the state twice, and its boxed Long result is unboxed here.
          value = (Long) ((Method) method).invoke(null, stepArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // Each raw step result is XORed with decodeKey combined with a fixed constant before it is
        // stored.
        values[index] = value ^ (decodeKey ^ 0x61b89ad2dfdac3e5L);
        try {
          Object[] stepArgs = new Object[2];
          stepArgs[1] = state;
          stepArgs[0] = state;
          Object method = ReflectionCache.lookup(-1595477738);
          if (method == null) {
            int classKey = 2669 - (ViewConfiguration.getScrollBarSize() >> 8);
            int nameLength = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char nameKey = (char) (20365 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte start = (byte) -1;
            byte offset = (byte) (start + 1);
            method = ReflectionCache.resolve(classKey, nameLength, nameKey, -1917475685, false, decodeName(start, offset, (byte) offset),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, stepArgs);
          // After a successful advance, control returns to the top to read the character at the
          // new cursor.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the step in InvocationTargetException. The
      // cause is therefore thrown when present, and the wrapper otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method without being declared.
      throw rethrow(undeclared);
    }
  }

  /**
   * A null message gets generalError. Otherwise the request is either dispatched or answered with
   * notHandleableError, and flowCounter is advanced afterwards.
   */
  public final void handleDenyRequest(TransactionMessage message, PushDenyCallback callback) {
    if (message == null) {
      flowIndex = (flowCounter + 83) % 128;
      callback.onError(generalError);
    } else if (message.getTransactionId().length() != 0) {
      int reject;
      // With an empty profile id, reject follows the parity of flowCounter + 99. From the initial
      // flowCounter of 1 the sum is 100, which is even, so reject is 1 and notHandleableError is
      // reported. A non-empty profile id sets reject to 0.
      if (message.getProfileId().length() == 0) {
        int next = flowCounter + 99;
        flowIndex = next % 128;
        if (next % 2 == 0) {
          reject = 1;
        } else {
          reject = 0;
        }
      } else {
        reject = 0;
      }
      // When reject is 0 the expression yields 77, which is not 59, so the request is dispatched.
      // Any other reject value yields 59 and the error.
      if ((reject != 0 ? 59 : 77) != 59) {
        // The dispatched code receives the dispatcher, message and callback in this order,
        // together with tick, elapsed-time and clock readings.
        Object[] args = {dispatcher, message, callback};
        int tick = TickCounter.nextTick();
        int clock = TickSource.next();
        TokenRequestHandler.dispatch(1597027784, -1597027780, tick, args, SequenceCounter.getElapsedTime(), clock, TickCounter.nextTick());
      } else {
        callback.onError(notHandleableError);
      }
    } else {
      callback.onError(notHandleableError);
    }
    // flowCounter is refreshed from flowIndex on every branch, so the next call's empty-profile
    // decision depends on earlier calls.
    int next = flowIndex + 79;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      int unused = 20 / 0;
    }
  }

  /**
   * Builds a String of count * 3 + 1 characters. The first character is offset + 108, and each
   * following one adds the next decodeTable byte, starting at index start + 5. With count 0, as in
   * every caller in decode, it returns after one character and never reads the table. When
   * decodeTable is null, the start value becomes start + 4 + count * 3. new String(bytes, 0) gives
   * each char a zero high byte.
   */
  private static String decodeName(byte start, int offset, int count) {
    int last = count * 3;
    int current = offset + 108;
    byte[] table = decodeTable;
    int position = start + 4;
    byte[] bytes = new byte[last + 1];
    int index = -1;
    if (table == null) {
      current = position + last;
    }
    while (true) {
      index++;
      position++;
      bytes[index] = (byte) current;
      if (index == last) {
        return new String(bytes, 0);
      }
      current += table[position];
    }
  }

  /**
   * Public, so the table can be reset from outside as well as from the static initializer.
   */
  public static void initTables() {
    decodeTable = new byte[]{};
    decodeOffset = 6;
  }

  // Lets a checked throwable pass through without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
