/*
 * Converts any Throwable into an AuthRequestError result. An AuthRequestError is returned
 * unchanged, an AppStatusException is mapped by its status type through StatusSwitchMap.MAPPING, a
 * StorageException becomes DATA_STORAGE_NOT_AVAILABLE, and anything else becomes GENERAL_ERROR.
 * Each mapped case builds ErrorDetails, attaches an interned message that decodeString writes into
 * a one-element array from a runtime-computed offset, and toSdkException then attaches the cause
 * and calls createResult. decodeString depends on the static tables set in the static initializer
 * and on helper methods that ReflectionCache hands back, trying lookup first and load on a miss.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.AuthRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;

import util.IntMixer;

import java.lang.reflect.Method;

/**
 * Holds no instance state, so every call works only on locals and the static fields below.
 */
public final class ExceptionMapper implements TypedErrorHandler<AuthRequestError> {

  /**
   * Running-sum source for decodeName; stays null until initNameTable runs.
   */
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  /**
   * decodeState and decodeSeed are counters kept mod 128 by decodeString, and the parity of a step
   * built from them picks branches there.
   */
  private static int decodeState;
  private static int decodeSeed;
  /**
   * mapState is rewritten from mapSeed on each mapping call; the returned error does not depend on
   * either value.
   */
  private static int mapSeed;
  private static int mapState;
  /**
   * Substitution table: decodeString indexes a translated copy of it by input code plus or minus
   * the offset.
   */
  private static char[] charTable;
  /**
   * Passed through a reflective int-to-int method to get the key subtracted from every decoded
   * char.
   */
  private static int charKey;
  /**
   * Select which input decodeString reads. With both true, the byte path returns before the char
   * path or the codes path is reached.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;

  static {
    // Must run before anything calls decodeName, so it comes first in the class initializer.
    initNameTable();
    decodeState = 0;
    decodeSeed = 1;
    mapSeed = 0;
    mapState = 1;
    charTable = new char[]{};
    charKey = -80595384;
    useCharInput = true;
    useByteInput = true;
  }

  // Decodes an encoded string literal and stores the result in result[0].
  private static void decodeString(String charInput, String byteInput, int[] codes, int offset, Object[] result) {
    try {
      Object byteSource = byteInput;
      if (byteInput != null) {
        byteSource = byteInput.getBytes("");
        decodeState = (decodeSeed + 123) % 128;
      }
      byte[] bytes = (byte[]) byteSource;
      Object charSource;
      if (charInput != null) {
        int step = decodeSeed + 25;
        decodeState = step % 128;
        if (step % 2 != 0) {
          charInput.toCharArray();
          throw null;
        }
        charSource = charInput.toCharArray();
      } else {
        charSource = charInput;
      }
      char[] chars = (char[]) charSource;
      // The cursor carries index and length and is shared with the reflective step method, so the
      // loops below read state.index afresh on each pass.
      DecodeCursor state = new DecodeCursor();
      char[] table = charTable;
      Class<Integer> intType = int.class;
      Throwable failure;
      // Any failure inside this block breaks out to the rethrow code after it.
      decoding: {
        // Builds a translated copy char by char through a reflective int-to-char method, so the
        // static charTable itself is left unchanged.
        if (table != null) {
          int length = table.length;
          char[] translated = new char[length];
          for (int position = 0; position < length; position++) {
            char original = table[position];
            char charValue;
            try {
              Object[] arguments = {(int) original};
              // A cached Method is used when present. Otherwise load is called with a name from
              // decodeName and a single int parameter type.
              Object method = ReflectionCache.lookup(-1999282790);
              if (method == null) {
                int first = 875 - ImageFormat.getBitsPerPixel(0);
                int second = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char marker = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte base = (byte) -1;
                // With base -1 and next 0, decodeName gets count 0, so it writes one byte (seed
                // plus 66) and never reads nameTable.
                byte next = (byte) (base + 1);
                method = ReflectionCache.load(first, second, marker, -1517942761, false, decodeName(base, next, (byte) (next | 0x37)),
                    new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            translated[position] = charValue;
          }
          table = translated;
        }
        // keyValue is subtracted from every output char in all three paths below.
        int key = charKey;
        int keyValue;
        try {
          Object[] arguments = {key};
          Object method = ReflectionCache.lookup(-1640205964);
          if (method == null) {
            int first = 525 - View.MeasureSpec.getSize(0);
            int second = 47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char marker = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21846);
            byte base = (byte) -1;
            byte next = (byte) (base + 1);
            method = ReflectionCache.load(first, second, marker, -1284561671, false, decodeName(base, next, (byte) (next + 2)), new Class[]{intType});
          }
          keyValue = (Integer) ((Method) method).invoke(null, arguments);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        // The output length equals the byte count, and the cursor starts at 0.
        if (useByteInput) {
          int step = decodeState + 61;
          decodeSeed = step % 128;
          char[] decoded;
          if (step % 2 == 0) {
            decoded = new char[state.length = bytes.length];
          } else {
            decoded = new char[state.length = bytes.length];
          }
          state.index = 0;
          while (true) {
            int index = state.index;
            int limit = state.length;
            if (index >= limit) {
              result[0] = new String(decoded);
              return;
            }
            limit--;
            // Reads the input backwards. For length 3, index 0 reads bytes[2], index 1 reads
            // bytes[1] and index 2 reads bytes[0]. Here the offset is added to the byte before
            // indexing the table.
            decoded[index] = (char) (table[bytes[limit - index] + offset] - keyValue);
            // Nothing in this loop changes state.index, so the loop ends only when this call moves
            // the cursor forward.
            try {
              Object[] arguments = new Object[2];
              arguments[1] = state;
              arguments[0] = state;
              Object method = ReflectionCache.lookup(-124839421);
              if (method == null) {
                int first = (android.os.Process.myTid() >> 22) + 1347;
                int second = (ViewConfiguration.getTouchSlop() >> 8) + 55;
                char marker = (char) Color.argb(0, 0, 0, 0);
                byte base = (byte) -1;
                byte next = (byte) (base + 1);
                method = ReflectionCache.load(first, second, marker, -706982002, false, decodeName(base, next, (byte) next),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
        }
        // Uses the same reversed scheme as the byte path, but the offset is subtracted from the
        // char code.
        if (ExceptionMapper.useCharInput) {
          char[] decoded = new char[state.length = chars.length];
          state.index = 0;
          while (true) {
            int index = state.index;
            int limit = state.length;
            if (index >= limit) {
              result[0] = new String(decoded);
              return;
            }
            limit--;
            decoded[index] = (char) (table[chars[limit - index] - offset] - keyValue);
            try {
              Object[] arguments = new Object[2];
              arguments[1] = state;
              arguments[0] = state;
              Object method = ReflectionCache.lookup(-124839421);
              if (method == null) {
                int first = android.os.Process.getGidForName("") + 1348;
                int second = (android.os.Process.myPid() >> 22) + 55;
                char marker = (char) View.MeasureSpec.getSize(0);
                byte base = (byte) -1;
                byte next = (byte) (base + 1);
                method = ReflectionCache.load(first, second, marker, -706982002, false, decodeName(base, next, (byte) next),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
        }
        // Unlike the two loops above, this one moves the cursor itself. When step is odd, it reads
        // codes from the end, subtracts offset and keyValue, and then stores the increased index.
        char[] decoded = new char[state.length = codes.length];
        state.index = 0;
        while (true) {
          int index = state.index;
          int limit = state.length;
          if (index >= limit) {
            break;
          }
          int step = decodeState + 93;
          decodeSeed = step % 128;
          if (step % 2 == 0) {
            decoded[index] = (char) (table[codes[limit << index] % offset] / keyValue);
          } else {
            limit--;
            decoded[index] = (char) (table[codes[limit - index] - offset] - keyValue);
            index++;
          }
          state.index = index;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reflective calls wrap errors, so the underlying cause is rethrown when there is one, and
      // the caught throwable otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets checked throwables leave a method that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Uses the status ordinal to index MAPPING, whose case numbers 1 to 7 stand for the same-named
   * ErrorType values. A slot that was never filled holds 0 and falls to the default branch.
   */
  private final ErrorDetails mapAppStatus(AppStatusException appStatusException) {
    mapState = (mapSeed + 121) % 128;
    AppStatusException.AppStatusType status = appStatusException.getStatusType();
    switch (StatusSwitchMap.MAPPING[status.ordinal()]) {
      case 1:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.OUTDATED_APP);
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          // The offset is 126 plus the sign of the elapsed CPU time. A positive time gives 127.
          int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          ErrorDetails withMessage = details.withMessage(((String) result[0]).intern());
          mapState = (mapSeed + 89) % 128;
          return withMessage;
        }
      case 2:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.OUTDATED_OS);
          // Any tap timeout below 65536 shifts to 0, giving an offset of 127.
          int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      case 3:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.NETWORK_CONNECTIVITY_PROBLEM);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          // The offset is 127 minus the sign of the packed position for group 0.
          int offset = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      case 4:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.SERVER_NOT_REACHABLE);
          // indexOf returns -1 when the char is not found in the range, which gives 127.
          int offset = TextUtils.indexOf("", '0', 0, 0) + 128;
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      case 5:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.DEVICE_DEREGISTERED);
          // The byte cast keeps only the low eight bits of the mask before 128 is added.
          int offset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      case 6:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.INVALID_DATETIME);
          int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      case 7:
        {
          ErrorDetails details = new ErrorDetails(ErrorType.GENERAL_ERROR);
          int offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
          Object[] result = new Object[1];
          decodeString(null, "",
              null, offset, result);
          return details.withMessage(((String) result[0]).intern());
        }
      default:
        // Reached for a status type whose MAPPING slot stayed 0.
        throw new j_2(0);
    }
  }

  /**
   * The order of the instanceof checks matters. An AuthRequestError is returned as it is, without
   * withCause or createResult, so it is never wrapped again.
   */
  public AuthRequestError toSdkException(Throwable cause) {
    if (cause instanceof AuthRequestError) {
      return (AuthRequestError) cause;
    }
    ErrorDetails details;
    if (cause instanceof AppStatusException) {
      mapState = (mapSeed + 63) % 128;
      details = mapAppStatus((AppStatusException) cause);
    } else if (cause instanceof StorageException) {
      ErrorDetails storageError = new ErrorDetails(ErrorType.DATA_STORAGE_NOT_AVAILABLE);
      // getBitsPerPixel returns -1 for a format it does not know, which would give an offset of
      // 127.
      int offset = 126 - ImageFormat.getBitsPerPixel(0);
      Object[] result = new Object[1];
      decodeString(null, "",
          null, offset, result);
      details = storageError.withMessage(((String) result[0]).intern());
      mapState = (mapSeed + 97) % 128;
    } else {
      ErrorDetails generalError = new ErrorDetails(ErrorType.GENERAL_ERROR);
      int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] result = new Object[1];
      decodeString(null, "",
          null, offset, result);
      details = generalError.withMessage(((String) result[0]).intern());
    }
    // The cause is attached last, so every mapped result carries the original throwable.
    return details.withCause(cause).createResult();
  }

  // Decodes a method name from the name table.
  private static String decodeName(short start, short count, byte seed) {
    int value = seed + 66;
    int position = start + 4;
    byte[] table = nameTable;
    int size = count * 2 + 1;
    byte[] output = new byte[size];
    int written;
    if (table == null) {
      value = position + size;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      output[written] = (byte) value;
      position++;
      if (nextWritten == size) {
        return new String(output, 0);
      }
      value = table[position] + value;
      written = nextWritten;
    }
  }

  /**
   * Resets the table and seed. The class initializer calls it before any decoding.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 117;
  }

  /**
   * Because of erasure the cast is not checked, so the real throwable, checked or not, is thrown.
   * The RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
   * treats that branch as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Built once during class initialization. It maps each AppStatusType ordinal to a case number
   * from 1 to 7, and any slot left unassigned stays 0.
   */
  public static final class StatusSwitchMap {
    private static int flowState;
    private static int flowSeed;
    public static final int[] MAPPING;

    static {
      flowSeed = 1;
      // Sized to the enum's constant count, so every ordinal has a slot.
      int[] mapping = new int[AppStatusException.AppStatusType.values().length];
      outdatedApp: {
        // The NoSuchFieldError guard means an absent enum constant leaves its slot at 0 and class
        // initialization does not fail.
        try {
          mapping[AppStatusException.AppStatusType.OUTDATED_APP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
          break outdatedApp;
        }
        // With flowSeed at 1, flowState becomes 22.
        StatusSwitchMap.flowState = (flowSeed + 21) % 128;
      }
      outdatedOs: {
        try {
          mapping[AppStatusException.AppStatusType.OUTDATED_OS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
          break outdatedOs;
        }
        int seed = flowSeed;
        StatusSwitchMap.flowState = M_2.u(seed ^ 0x18, (seed & 0x18) << 1, -1, 128);
      }
      networkProblem: {
        try {
          mapping[AppStatusException.AppStatusType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
          break networkProblem;
        }
        int seed = flowSeed;
        StatusSwitchMap.flowState = IntMixer.sumMod(seed ^ 4, (seed & 4) << 1, 1, 128);
      }
      serverNotReachable: {
        try {
          mapping[AppStatusException.AppStatusType.SERVER_NOT_REACHABLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
          break serverNotReachable;
        }
        int state = StatusSwitchMap.flowState;
        // sum is state XOR 0x53 and carry is the shared bits doubled, so the expression below
        // equals state plus 0x53. A state of 0 gives 83.
        int sum = state & ~0x53 | ~state & 0x53;
        int carry = (state & 0x53) << 1;
        flowSeed = ((sum ^ carry) + ((carry & sum) << 1)) % 128;
      }
      deviceDeregistered: {
        try {
          mapping[AppStatusException.AppStatusType.DEVICE_DEREGISTERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
          break deviceDeregistered;
        }
        TickSource.probe();
        TickSource.advance();
      }
      invalidDatetime: {
        try {
          mapping[AppStatusException.AppStatusType.INVALID_DATETIME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
          break invalidDatetime;
        }
        int state = StatusSwitchMap.flowState;
        int low = state & 0xf;
        // sum works out to state XOR 0xf, and together with carry the total is state plus 15 mod
        // 128. A state of 0 gives 15.
        int sum = (state | 0xf) & ~low;
        int carry = -(-(low << 1));
        flowSeed = ((sum & carry) + (sum | carry)) % 128;
      }
      generalError: {
        try {
          mapping[AppStatusException.AppStatusType.GENERAL_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
          break generalError;
        }
        TickSource.probe();
        TickSource.probe();
      }
      // The table is published only after every guarded slot has been set.
      MAPPING = mapping;
      int seed = flowSeed;
      // Simplifies to seed plus 11, since -2 - ~x equals x - 1 and the inner sum is seed plus 12.
      int next = -2 - ~((seed ^ 0xc) + ((seed & 0xc) << 1));
      StatusSwitchMap.flowState = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
    }
  }
}
