package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;

import util.IntMixer;
import hashing.HashMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class ErrorInfo2 implements ErrorResult3 {

  private static byte[] nameTable = null;
  private static int nameTableKey = 0;
  private static byte[] signatureTable = null;
  private static int signatureTableKey = 0;
  private static int decodeRound;
  private static int decodeRoundNext;
  private static int callRound;
  private static int callRoundNext;
  private static char[] cipherTable;
  private static char cipherKey;

  private final ErrorCode2 source;
  private String message;
  private ErrorDetails listener;
  private Throwable cause;

  static {
    initSignatureTable();
    decodeRound = 0;
    decodeRoundNext = 1;
    initNameTable();
    callRound = 0;
    callRoundNext = 1;
    cipherTable = new char[]{};
    cipherKey = '\u189c';
  }

  public ErrorInfo2(ErrorCode2 source) {
    int length = 42 - KeyEvent.keyCodeFromString("");
    byte shift = (byte) (92 - TextUtils.lastIndexOf("", '0'));
    Object[] decoded = new Object[1];
    decode(length, "", shift, decoded);
    this.message = ((String) decoded[0]).intern();
    this.listener = new StubUserContext();
    this.source = source;
  }

  // Decodes an encoded string by pairwise substitution over the cipher table and stores it in out[0].
  private static void decode(int length, String encoded, byte shift, Object[] out) {
    try {
      int round = decodeRound + 5;
      int next = round % 128;
      decodeRoundNext = next;
      Object chars;
      if (round % 2 == 0) {
        int trap = 52 / 0;
        if (encoded == null) {
          chars = encoded;
        } else {
          next += 59;
          decodeRound = next % 128;
          chars = encoded.toCharArray();
        }
      } else if (encoded == null) {
        chars = encoded;
      } else {
        next += 59;
        decodeRound = next % 128;
        chars = encoded.toCharArray();
      }
      char[] encodedChars = (char[]) chars;
      CipherState state = new CipherState();
      char[] table = cipherTable;
      Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int j = 0; j < tableLength; j++) {
            decodeRoundNext = (decodeRound + 27) % 128;
            char entry = table[j];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              Object method = ReflectionCache.lookup(-703314861);
              if (method == null) {
                int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 2528;
                int size = ExpandableListView.getPackedPositionType(0L) + 48;
                char tag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 58050);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = ReflectionCache.load(offset, size, tag, -79228450, false, decodeSignature(one, zero, (byte) zero), new Class[]{intType});
              }
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            decodedTable[j] = decodedEntry;
          }
          table = decodedTable;
        }
        char rawKey = cipherKey;
        char key;
        try {
          Object[] args = {(int) rawKey};
          Object method = ReflectionCache.lookup(-703314861);
          if (method == null) {
            int offset = 2527 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int size = 48 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char tag = (char) (58049 - Gravity.getAbsoluteGravity(0, 0));
            byte one = (byte) 1;
            byte zero = (byte) (one - 1);
            method = ReflectionCache.load(offset, size, tag, -79228450, false, decodeSignature(one, zero, (byte) zero), new Class[]{intType});
          }
          key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        char[] result = new char[length];
        int pairEnd;
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (encodedChars[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          int loopRound = decodeRound + 93;
          int loopNext = loopRound % 128;
          decodeRoundNext = loopNext;
          if (loopRound % 2 == 0) {
            state.index = 1;
          } else {
            state.index = 0;
          }
          loopNext += 113;
          decodeRound = loopNext % 128;
          while (true) {
            int position = state.index;
            if (position >= pairEnd) {
              break;
            }
            char first = encodedChars[position];
            state.first = first;
            char second = encodedChars[position + 1];
            state.second = second;
            if (first == second) {
              decodeRound = (decodeRoundNext + 99) % 128;
              result[position] = (char) (first - shift);
              position++;
              result[position] = (char) (second - shift);
            } else {
              int computed;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) key;
                args[10] = state;
                args[9] = state;
                args[8] = (int) key;
                args[7] = state;
                args[6] = state;
                args[5] = (int) key;
                args[4] = state;
                args[3] = state;
                args[2] = (int) key;
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.lookup(1386589184);
                if (method == null) {
                  int offset = 431 - ExpandableListView.getPackedPositionGroup(0L);
                  int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                  char tag = (char) (TextUtils.getOffsetBefore("", 0) + 28556);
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
                  method = ReflectionCache.load(offset, size, tag, 2146892173, false, "", types);
                }
                computed = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              int column2 = state.column2;
              if (computed == column2) {
                decodeRoundNext = (decodeRound + 93) % 128;
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) key;
                  args[8] = state;
                  args[7] = (int) key;
                  args[6] = (int) key;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) key;
                  args[2] = (int) key;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.lookup(876099141);
                  if (method == null) {
                    int offset = Color.rgb(0, 0, 0) + 16779225;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int size = 48 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    char tag = (char) KeyEvent.keyCodeFromString("");
                    byte zero = (byte) 0;
                    byte sameZero = (byte) zero;
                    String signature = decodeSignature(zero, sameZero, (byte) sameZero);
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
                    method = ReflectionCache.load(offset, size, tag, 426468296, false, signature, types);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                int secondIndex = state.row2 * key + state.column2;
                int at = state.index;
                result[at] = table[firstIndex];
                result[at + 1] = table[secondIndex];
              } else {
                int row1 = state.row1;
                int row2 = state.row2;
                if (row1 == row2) {
                  int column1 = state.column1 = IntMixer.advance(state.column1, key, 1, key);
                  int nextColumn2 = state.column2 = IntMixer.advance(column2, key, 1, key);
                  int at = state.index;
                  result[at] = table[row1 * key + column1];
                  result[at + 1] = table[row2 * key + nextColumn2];
                } else {
                  int secondIndex = row2 * key + state.column1;
                  int at = state.index;
                  result[at] = table[row1 * key + column2];
                  result[at + 1] = table[secondIndex];
                }
              }
            }
            state.index += 2;
          }
        }
        for (int k = 0; k < length; k++) {
          decodeRoundNext = (decodeRound + 1) % 128;
          result[k] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Throwable getCause() {
    int round = callRound;
    Throwable cause = this.cause;
    int next = round + 75;
    callRoundNext = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return cause;
  }

  @Override
  public ErrorCode2 getFailure() {
    int round = callRoundNext + 111;
    callRound = round % 128;
    if (round % 2 != 0) {
      getSource();
      throw null;
    }
    ErrorCode2 result = getSource();
    int next = callRound + 37;
    callRoundNext = next % 128;
    if (next % 2 == 0) {
      int trap = 31 / 0;
    }
    return result;
  }

  @Override
  public String getDescription() {
    int round = callRound;
    String message = this.message;
    callRoundNext = (round + 9) % 128;
    return message;
  }

  public ErrorInfo2 withMessage(final String message) {
    int round = callRound + 87;
    callRoundNext = round % 128;
    int parity = round % 2;
    setMessage(message);
    callRound = (callRoundNext + 105) % 128;
    return this;
  }

  public void setMessage(final String message) {
    int round = callRound + 119;
    callRoundNext = round % 128;
    int parity = round % 2;
    this.message = message;
    if (parity == 0) {
      throw null;
    }
  }

  public ErrorCode2 getSource() {
    int round = callRound + 35;
    callRoundNext = round % 128;
    if (round % 2 == 0) {
      throw null;
    }
    return source;
  }

  @Override
  public ErrorDetails getErrorType() {
    int round = callRound + 29;
    callRoundNext = round % 128;
    if (round % 2 == 0) {
      throw null;
    }
    return listener;
  }

  public DelegateProvider createHandler() {
    try {
      DelegateProvider handler = new DelegateProvider(this);
      callRoundNext = (callRound + 113) % 128;
      return handler;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public ErrorInfo2 withListener(final ErrorDetails context) {
    callRound = (callRoundNext + 1) % 128;
    setListener(context);
    int round = callRoundNext + 67;
    callRound = round % 128;
    if (round % 2 != 0) {
      throw null;
    }
    return this;
  }

  public void setListener(final ErrorDetails context) {
    int round = callRoundNext = (callRound + 105) % 128;
    this.listener = context;
    int next = round + 5;
    callRound = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  public ErrorInfo2 withCause(final Throwable cause) {
    int round = callRound + 49;
    callRoundNext = round % 128;
    int parity = round % 2;
    setCause(cause);
    return this;
  }

  public void setCause(final Throwable cause) {
    int round = callRoundNext;
    this.cause = cause;
    int next = round + 113;
    callRound = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  // Returns four slots: [0] the resulting state, [1] null, [2] a mixed check value, [3] the input state.
  public static Object[] resolveState(Context userContext, int value, int flags, int seed) {
    try {
      int round = callRound;
      callRoundNext = (round + 25) % 128;
      if (userContext == null) {
        Object[] result = new Object[4];
        int[] current = (int[]) (result[0] = new int[1]);
        result[2] = new int[1];
        ((int[]) (result[3] = new int[1]))[0] = value;
        current[0] = value;
        result[1] = null;
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int mixed = IntMixer.mix(maxMemory | 0xfbb9ee9f, 744,
            (~maxMemory | 0x12090204) * 744
                + ((~(0x1a09ca8d | maxMemory) | 0x4461160 | ~(0xf3b92616 | maxMemory)) * -744 + 255301355), seed);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        ((int[]) result[2])[0] = folded ^ folded << 5;
        return result;
      }
      round += 109;
      callRoundNext = round % 128;
      Object queried;
      try {
        int nameLength = 22 - TextUtils.indexOf("", '0', 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte shift = (byte) (116 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] decodedClass = new Object[1];
        decode(nameLength, "", shift, decodedClass);
        Class<?> queriedClass = Class.forName(((String) decodedClass[0]).intern());
        int methodNameLength = TextUtils.lastIndexOf("", '0') + 19;
        byte methodShift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4);
        Object[] decodedMethod = new Object[1];
        decode(methodNameLength, "", methodShift, decodedMethod);
        queried = queriedClass.getMethod(((String) decodedMethod[0]).intern(), null).invoke(userContext, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int classNameLength = 34 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      byte classShift = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      Object[] decodedClass = new Object[1];
      decode(classNameLength, "", classShift, decodedClass);
      Class<?> fieldOwner = Class.forName(((String) decodedClass[0]).intern());
      int fieldNameLength = TextUtils.indexOf("", '0') + 6;
      byte fieldShift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 106);
      Object[] decodedField = new Object[1];
      decode(fieldNameLength, "", fieldShift, decodedField);
      Object[] result;
      if ((fieldOwner.getField(((String) decodedField[0]).intern()).getInt(queried) & 2) != 0) {
        result = new Object[4];
        int[] current = (int[]) (result[0] = new int[1]);
        result[2] = new int[1];
        ((int[]) (result[3] = new int[1]))[0] = value;
        current[0] = value ^ 1;
        result[1] = null;
        int base = IntMixer.nextSeed();
        int inverted = ~base;
        int mixed = HashMixer.mix(0x1b00e37f | ~(base | 0xd73c2bdc) | ~(inverted | 0x28c3d423), 45,
            (~(0x1b00e37f | base) | 0x1300235c) * -45 + ((~(0x1b00e37f | inverted) | 0x28c3d423) * -90 + 2030517578),
            16, seed);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        ((int[]) result[2])[0] = folded ^ folded << 5;
      } else {
        result = new Object[4];
        int[] current = (int[]) (result[0] = new int[1]);
        int[] hash = (int[]) (result[2] = new int[1]);
        ((int[]) (result[3] = new int[1]))[0] = value;
        current[0] = value;
        result[1] = null;
        int inverted = ~value;
        int mixed = IntMixer.mix(~(inverted | 0x2b1bb60) | 0x10440404 | ~(0xfd7eec9f | value), 757,
            ~(0x12f5bf64 | value) * 1514 + ((0x1074ac04 | inverted) * -757 - 1370313140), seed);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        hash[0] = folded ^ folded << 5;
      }
      if (((int[]) result[0])[0] != value) {
        return result;
      }
      Set values;
      try {
        Object method = ReflectionCache.lookup(-1087102867);
        if (method == null) {
          int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2150;
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          int size = 47 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
          long uptime = SystemClock.uptimeMillis();
          char tag = (char) (16452 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
          byte zero = (byte) 0;
          byte sameZero = (byte) zero;
          Object[] decodedName = new Object[1];
          decodeName(zero, sameZero, (short) (sameZero | 0x49), decodedName);
          method = ReflectionCache.load(offset, size, tag, -1838713376, false, (String) decodedName[0], new Class[0]);
        }
        values = (Set) ((Method) method).invoke(null, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      Object field = ReflectionCache.lookup(-874905224);
      if (field == null) {
        int offset = 2150 - TextUtils.indexOf("", "", 0, 0);
        int size = 47 - ImageFormat.getBitsPerPixel(0);
        char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16451);
        byte zero = (byte) 0;
        byte sameZero = (byte) zero;
        Object[] decodedName = new Object[1];
        decodeName(zero, sameZero, (short) (sameZero | 0x9c), decodedName);
        field = ReflectionCache.load(offset, size, tag, -427207435, false, (String) decodedName[0], null);
      }
      check: {
        if (!values.contains(((Field) field).get(null))) {
          Object otherField = ReflectionCache.lookup(-1163043776);
          if (otherField == null) {
            int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2150;
            int size = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char tag = (char) (16450 - TextUtils.lastIndexOf("", '0'));
            byte zero = (byte) 0;
            byte sameZero = (byte) zero;
            Object[] decodedName = new Object[1];
            decodeName(zero, sameZero, (short) sameZero, decodedName);
            otherField = ReflectionCache.load(offset, size, tag, -1744959027, false, (String) decodedName[0], null);
          }
          if (!values.contains(((Field) otherField).get(null))) {
            break check;
          }
        }
        if (Build.VERSION.SDK_INT == 30) {
          Object[] sdkResult = new Object[4];
          int[] current = (int[]) (sdkResult[0] = new int[1]);
          int[] hash = (int[]) (sdkResult[2] = new int[1]);
          ((int[]) (sdkResult[3] = new int[1]))[0] = value;
          current[0] = value;
          sdkResult[1] = null;
          int inverted = ~value;
          int mixed = IntMixer.mix(~(inverted | 0xe9599a41) | 0xa2651a, 983,
              (~(0x8e3751a | inverted) | 0xe9599a41) * -983 - 1522529948, seed);
          int shifted = mixed ^ mixed << 13;
          int folded = shifted ^ shifted >>> 17;
          hash[0] = folded ^ folded << 5;
          return sdkResult;
        }
      }
      Object[] outcome;
      if ((flags & 0x20) == 0) {
        boolean matched = false;
        probe: {
          long reported;
          int pid;
          long constant;
          try {
            if (Build.VERSION.SDK_INT <= 33) {
              int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
              float maxVolume = AudioTrack.getMaxVolume();
              byte shift = (byte) (78 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              Object[] decodedKey = new Object[1];
              decode(nameLength, "", shift, decodedKey);
              String propertyName = ((String) decodedKey[0]).intern();
              Object property;
              try {
                Object[] args = {propertyName};
                Object method = ReflectionCache.lookup(716998717);
                if (method == null) {
                  int offset = MotionEvent.axisFromString("") + 2670;
                  int size = android.os.Process.getGidForName("") + 48;
                  char tag = (char) (20366 - ExpandableListView.getPackedPositionGroup(0L));
                  byte zero = (byte) 0;
                  byte sameZero = (byte) zero;
                  Object[] decodedName = new Object[1];
                  decodeName(zero, sameZero, (short) sameZero, decodedName);
                  method = ReflectionCache.load(offset, size, tag, 133160368, false, (String) decodedName[0],
                      new Class[]{String.class});
                }
                property = ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              long nanos = SystemClock.elapsedRealtimeNanos();
              int expectedLength = nanos < 0L ? -1 : nanos == 0L ? 0 : 1;
              byte expectedShift = (byte) (Drawable.resolveOpacity(0, 0) + 9);
              Object[] decodedExpected = new Object[1];
              decode(expectedLength, "", expectedShift, decodedExpected);
              matched = property.equals(((String) decodedExpected[0]).intern());
              break probe;
            }
            int nameLength = 28 - Gravity.getAbsoluteGravity(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte shift = (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] decodedKey = new Object[1];
            decode(nameLength, "", shift, decodedKey);
            String propertyName = ((String) decodedKey[0]).intern();
            try {
              Object[] args = {propertyName};
              Object method = ReflectionCache.lookup(555955872);
              if (method == null) {
                int offset = 2857 - Color.alpha(0);
                int size = View.resolveSizeAndState(0, 0, 0) + 48;
                float complexFloat = TypedValue.complexToFloat(0);
                char tag = (char) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte sameZero = (byte) zero;
                Object[] decodedName = new Object[1];
                decodeName(zero, sameZero, (short) (sameZero | 0x144), decodedName);
                method = ReflectionCache.load(offset, size, tag, 208692013, false, (String) decodedName[0],
                    new Class[]{String.class});
              }
              reported = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            constant = 528960503;
            pid = android.os.Process.myPid();
          } catch (Exception e) {
            break probe;
          }
          long allOnes = -1;
          long masked = (reported ^ allOnes | constant) ^ allOnes;
          long pidMask = (constant | pid) ^ allOnes;
          long factor = 658;
          long combined = factor * (masked | pidMask)
              + (factor * masked + (-658 * ((constant ^ allOnes | reported) ^ allOnes | masked | pidMask) + (-657 * reported + 659 * constant)))
              + 203531259;
          int notMasked = ~(0x9927f205 | value);
          int inverted = ~value;
          matched = (int) (long) ((int) (combined >> 32) & (~(0x992ffa4f | value) | ~(0xfff7f7b5 | inverted) | ~(0x77fdbdff | inverted))
              * 140 + ((notMasked | ~(0x112db84f | value)) * 140 + ((0x8084a | notMasked) * -280 - 120404446)) | (int) combined
              & IntMixer.mix(~(0xf3dff59d | inverted), -948, (~(0xf3dae01d | value) | 0x61cf758c) * -948 - 670103199,
              -315859380)) == 1;
        }
        if ((matched ? 28 : 21) != 21) {
          callRound = (callRoundNext + 107) % 128;
          outcome = new Object[4];
          int[] current = (int[]) (outcome[0] = new int[1]);
          int[] hash = (int[]) (outcome[2] = new int[1]);
          ((int[]) (outcome[3] = new int[1]))[0] = value;
          current[0] = value ^ 0xa;
          outcome[1] = null;
          int mixed = HashMixer.mix(~(0x31ffd157 | value) | 0xe0000a8, 116,
              (0x3fc2c1fb | value) * 116 + (~(~value | 0xffc2effb) * -116 - 781326649), 16, seed);
          int shifted = mixed ^ mixed << 13;
          int folded = shifted ^ shifted >>> 17;
          hash[0] = folded ^ folded << 5;
          return outcome;
        }
      }
      outcome = new Object[4];
      int[] current = (int[]) (outcome[0] = new int[1]);
      int[] hash = (int[]) (outcome[2] = new int[1]);
      ((int[]) (outcome[3] = new int[1]))[0] = value;
      current[0] = value;
      outcome[1] = null;
      int inverted = ~value;
      int mixed = IntMixer.mix(~(inverted | 0xff7fef9f) | (~(value | 0xd08cd4ea) | 0xe430104), 521,
          (0xde4fc58e | value) * 521 + ((~(inverted | 0xde4fc58e) | 0x2f732b15) * -1042 + 785158242), seed);
      int shifted = mixed ^ mixed << 13;
      int folded = shifted ^ shifted >>> 17;
      hash[0] = folded ^ folded << 5;
      return outcome;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a signature string from the signature table, one byte per step.
  private static String decodeSignature(short start, byte countOffset, byte position) {
    int current = start + 104;
    int length = 1 - countOffset * 4;
    byte[] table = signatureTable;
    int index = position * 3 + 4;
    byte[] bytes = new byte[length];
    int written;
    if (table == null) {
      int previous = index;
      index++;
      current = previous + length;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      bytes[written] = (byte) current;
      if (nextWritten == length) {
        return new String(bytes, 0);
      }
      byte delta = table[index];
      index++;
      current += delta;
      written = nextWritten;
    }
  }

  // Builds a member name from the name table and stores it in out[0].
  private static void decodeName(short start, int position, short base, Object[] out) {
    int current = base * 2 + 305;
    byte[] table = nameTable;
    int index = 4 - position * 4;
    int doubled = start * 2;
    char[] chars = new char[1 - doubled];
    int last = 0 - doubled;
    int written;
    if (table == null) {
      written = 0;
      current += -last;
      index++;
    } else {
      written = 0;
    }
    while (true) {
      chars[written] = (char) current;
      if (written == last) {
        out[0] = new String(chars);
        return;
      }
      byte delta = table[index];
      written++;
      current += -delta;
      index++;
    }
  }

  public static void initNameTable() {
    nameTable = new byte[]{};
    nameTableKey = 219;
  }

  public static void initSignatureTable() {
    signatureTable = new byte[]{};
    signatureTableKey = 114;
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
