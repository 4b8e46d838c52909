/*
 * Checks that the session is usable and reports the outcome to an ErrorOnlyCallback. execute runs
 * a Completable built by ObservableRequester from the session provider, then reads the logged-in
 * flag from ConfigRepository and turns a false flag into the prebuilt device-deregistered error.
 * Both result consumers receive this handler along with the callback. The error's message is
 * rebuilt for each instance by decodeString, which resolves helper methods through ReflectionCache
 * and assembles characters from the static tables and keys.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import callback.ErrorOnlyCallback;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode10;
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandlerTwo;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public final class SessionRequestHandler2 {

  /**
   * Delta table read by decodeName; initLookup sets it, and the static block runs initLookup
   * before anything else.
   */
  private static byte[] lookupBytes = null;
  private static int lookupSeed = 0;
  private static short[] encodedShorts;
  /**
   * decodeState, decodeStep, accessFlow and accessStep are rolling counters kept mod 128, and
   * their parity selects between branches in decodeString and the accessors.
   */
  private static int decodeState;
  private static int decodeStep;
  private static int accessFlow;
  private static int accessStep;
  /**
   * Keys passed along with the caller's arguments to the reflected helpers: lengthKey with the
   * length seed, offsetKey with the offset, and charKey with the first-character call.
   */
  private static int offsetKey;
  private static int lengthKey;
  private static int charKey;
  private static byte[] encodedBytes;

  private final ObservableRequester sessionProvider;
  private final ConfigRepository settingsStore;
  private final ObservableRequestFactory repository;
  private final ErrorMapper7 configStore;
  private final ThreadIdSeedHandlerTwo errorHandler;

  static {
    initLookup();
    decodeState = 0;
    decodeStep = 1;
    accessFlow = 0;
    accessStep = 1;
    offsetKey = -328469811;
    lengthKey = 2017511706;
    charKey = 48506729;
    encodedBytes = new byte[]{};
  }

  public SessionRequestHandler2(ObservableRequester sessionProvider, ConfigRepository settingsStore, ObservableRequestFactory repository,
      ErrorMapper7 configStore) {
    this.sessionProvider = sessionProvider;
    this.settingsStore = settingsStore;
    this.repository = repository;
    this.configStore = configStore;

    // Error reported when the device is no longer registered
    ErrorBuilder3 errorBuilder = new ErrorBuilder3(ErrorCode10.DEVICE_DEREGISTERED);
    // These platform calls supply the seed, offset, mask, length seed and shift. decodeString
    // writes the text into result[0], which is interned and set as the error message.
    int seed = 102801723 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int offset = -391154365 - ExpandableListView.getPackedPositionType(0L);
    byte mask = (byte) (TextUtils.indexOf("", "", 0, 0) - 40);
    int lengthSeed = 2089045800 - (byte) KeyEvent.getModifierMetaStateMask();
    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
    short shift = (short) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) - 117);
    Object[] result = new Object[1];
    decodeString(seed, offset, mask, lengthSeed, shift, result);
    errorHandler = errorBuilder.withMessage(((String) result[0]).intern()).build();
  }

  /**
   * A reflected helper first turns lengthSeed and lengthKey into the character count. A second
   * helper, given the seed, charKey and builder, produces the first character. Each further
   * character is the previous one plus the next table entry, adjusted by shift and mask, read
   * backward from span.index.
   */
  private static void decodeString(int seed, int offset, byte mask, int lengthSeed, short shift, Object[] out) {
    try {
      DecodeCursor span = new DecodeCursor();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable failure;
      // Any failure inside this block is stored and the block is left with break, so the shared
      // handler below unwraps and rethrows it instead of producing a string.
      decoding: {
        Object[] lengthArgs;
        Object lengthMethod;
        try {
          lengthArgs = new Object[2];
          lengthArgs[1] = lengthKeyValue;
          lengthArgs[0] = lengthSeed;
          lengthMethod = ReflectionCache.get(661043776);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        Class<Integer> intType = int.class;
        int length;
        try {
          // A null from the cache makes the code resolve the method itself from a name index, a
          // length, a key and decodeName text, with two int parameters.
          if (lengthMethod == null) {
            int nameIndex = Drawable.resolveOpacity(0, 0) + 1016;
            int nameLength = KeyEvent.keyCodeFromString("") + 47;
            float distance = PointF.length(0.0F, 0.0F);
            char nameKey = (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 21516);
            byte zeroByte = (byte) 0;
            byte zeroByte2 = (byte) zeroByte;
            lengthMethod = ReflectionCache.resolve(nameIndex, nameLength, nameKey, 171306957, false,
                decodeName(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{intType, intType});
          }
          length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        int useBytes;
        // A length of -1 switches to the table path: the length is recomputed from encodedBytes
        // or, when that array is null, from encodedShorts.
        if (length == -1) {
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          decodeState = (decodeStep + 7) % 128;
          byte[] bytes = SessionRequestHandler2.encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            int index = 0;
            // Each byte is passed through a reflected helper taking one int, and the converted
            // bytes fill a new array of the same size.
            while (index < count) {
              byte value = bytes[index];
              byte converted;
              try {
                Object[] byteArgs = {(int) value};
                Object byteMethod = ReflectionCache.get(-31433308);
                if (byteMethod == null) {
                  int nameIndex = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                  long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                  byteMethod = ReflectionCache.resolve(nameIndex,
                      (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                      + 49, (char) TextUtils.indexOf("", ""), -747435991, false, "",
                      new Class[]{intType});
                }
                converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              decoded[index] = converted;
              index++;
              decodeStep = (decodeState + 73) % 128;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            // The parity of decodeState + 87 picks one of two length formulas; both read the table
            // entry at an index that the reflected helper computes from offset and offsetKey.
            int branch = decodeState + 87;
            decodeStep = branch % 128;
            int adjusted;
            if (branch % 2 == 0) {
              byte[] table = SessionRequestHandler2.encodedBytes;
              int offsetKeyValue = offsetKey;
              int tableIndex;
              try {
                Object[] indexArgs = new Object[2];
                indexArgs[1] = offsetKeyValue;
                indexArgs[0] = offset;
                Object indexMethod = ReflectionCache.get(661043776);
                if (indexMethod == null) {
                  int nameIndex = 1016 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  int nameLength = Gravity.getAbsoluteGravity(0, 0) + 47;
                  char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 21517);
                  byte zeroByte = (byte) 0;
                  byte zeroByte2 = (byte) zeroByte;
                  indexMethod = ReflectionCache.resolve(nameIndex, nameLength, nameKey, 171306957, false,
                      decodeName(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{intType, intType});
                }
                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              adjusted = (byte) (int) (table[tableIndex] / 650109034644076656L) % (int) (lengthKey / 650109034644076656L);
            } else {
              byte[] table = SessionRequestHandler2.encodedBytes;
              int offsetKeyValue = offsetKey;
              int tableIndex;
              try {
                Object[] indexArgs = new Object[2];
                indexArgs[1] = offsetKeyValue;
                indexArgs[0] = offset;
                Object indexMethod = ReflectionCache.get(661043776);
                if (indexMethod == null) {
                  int nameIndex = 1016 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  int nameLength = Gravity.getAbsoluteGravity(0, 0) + 47;
                  char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 21517);
                  byte zeroByte = (byte) 0;
                  byte zeroByte2 = (byte) zeroByte;
                  indexMethod = ReflectionCache.resolve(nameIndex, nameLength, nameKey, 171306957, false,
                      decodeName(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{intType, intType});
                }
                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              adjusted = (byte) (int) (table[tableIndex] ^ 0x905a6b8fb3b7870L) + (int) (lengthKey ^ 0x905a6b8fb3b7870L);
            }
            length = (byte) adjusted;
          } else {
            length = (short) ((short) (int) (encodedShorts[offset + (int) (offsetKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
          }
        }
        // A length of 0 or less skips all character work and yields an empty string.
        if (length > 0) {
          // Characters are read from the end of the span toward its start. The start index is
          // offset + length - 2 plus a key-derived term, raised by one on the byte path.
          int start = offset + length - 2 + (int) (offsetKey ^ 0x905a6b8fb3b7870L);
          int extra;
          if ((useBytes ^ 1) != 1) {
            decodeState = (decodeStep + 21) % 128;
            extra = 1;
          } else {
            extra = 0;
          }
          span.index = start + extra;
          int charKeyValue = charKey;
          Object first;
          try {
            Object[] firstArgs = new Object[4];
            firstArgs[3] = builder;
            firstArgs[2] = charKeyValue;
            firstArgs[1] = seed;
            firstArgs[0] = span;
            Object firstMethod = ReflectionCache.get(1781109632);
            if (firstMethod == null) {
              int nameIndex = KeyEvent.normalizeMetaState(0) + 1110;
              long elapsedNanos = SystemClock.elapsedRealtimeNanos();
              int nameLength = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 46;
              char nameKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
              byte oneByte = (byte) 1;
              byte zeroByte = (byte) (oneByte - 1);
              firstMethod = ReflectionCache.resolve(nameIndex, nameLength, nameKey, 1199228429, false,
                  decodeName(oneByte, zeroByte, (byte) zeroByte),
                  new Class[]{Object.class, intType, intType, Object.class});
            }
            first = ((Method) firstMethod).invoke(null, firstArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break decoding;
          }
          ((StringBuilder) first).append(span.current);
          span.previous = span.current;
          byte[] bytes = SessionRequestHandler2.encodedBytes;
          if (bytes != null) {
            int branch = decodeStep + 69;
            decodeState = branch % 128;
            int count;
            byte[] decoded;
            if (branch % 2 != 0) {
              count = bytes.length;
              decoded = new byte[count];
            } else {
              count = bytes.length;
              decoded = new byte[count];
            }
            for (int index = 0; index < count; index++) {
              decoded[index] = (byte) (int) (bytes[index] ^ 0x905a6b8fb3b7870L);
            }
            bytes = decoded;
          }
          int fromBytes;
          if (bytes != null) {
            int branch = decodeState + 59;
            decodeStep = branch % 128;
            // fromBytes is 1 only when encodedBytes is non-null and decodeState + 59 is odd;
            // otherwise characters come from encodedShorts.
            if (branch % 2 != 0) {
              fromBytes = 1;
            } else {
              fromBytes = 0;
            }
          } else {
            fromBytes = 0;
          }
          span.count = 1;
          // span.count starts at 1 because the helper supplied the first character, so the loop
          // adds length - 1 more; for a length of 3 it reads span.index and then span.index - 1.
          while (span.count < length) {
            decodeState = (decodeStep + 11) % 128;
            if (fromBytes != 0) {
              byte value = (byte) (int) (SessionRequestHandler2.encodedBytes[span.index--] ^ 0x905a6b8fb3b7870L);
              // Each character is a running sum: with previous 100, an adjusted entry of 5, shift
              // 0 and mask 0, the new character is 105; the char cast keeps only the low 16 bits.
              span.current = (char) (span.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[span.index--] ^ 0x905a6b8fb3b7870L);
              span.current = (char) (span.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(span.current);
            span.previous = span.current;
            span.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Reflected calls wrap exceptions in InvocationTargetException, so the cause is thrown when
      // present to surface the helper's own error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Static accessor for the private repository. From accessFlow 0 it sets accessStep to 115 and
   * accessFlow to 170 % 128 = 42, and the even 170 lets it return the field.
   */
  public static final ObservableRequestFactory repositoryOf(SessionRequestHandler2 handler) {
    int step = accessStep = (accessFlow + 115) % 128;
    ObservableRequestFactory repository = handler.repository;
    int next = step + 55;
    accessFlow = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return repository;
  }

  /**
   * Same accessor pattern for configStore; neither counter update here can stop the return.
   */
  public static final ErrorMapper7 configStoreOf(SessionRequestHandler2 handler) {
    int step = SessionRequestHandler2.accessStep;
    accessFlow = (step + 113) % 128;
    ErrorMapper7 configStore = handler.configStore;
    accessFlow = (step + 19) % 128;
    return configStore;
  }

  @SuppressLint("CheckResult")
  public final void execute(ErrorOnlyCallback callback) {
    // The session provider is the only element in the argument array for invokeChain, and the
    // returned object is cast to CompletableSource for wrap.
    Object[] args = {sessionProvider};
    int pidSeed = JsonMapperProvider.getPid();
    int cpuSeed = StringMapper.sampleCpuTime();
    // The login check starts only after the Completable completes. filter drops a false flag, and
    // switchIfEmpty then emits errorHandler, so a logged-out state reaches the error consumer
    // rather than the success consumer.
    Single pipeline = Completable.wrap((CompletableSource) ObservableRequester.invokeChain(AuthResponseMapper.nextValue(), RegistrationParamsMapper.getStartUptime(), args, pidSeed, cpuSeed, 11460170, -11460169)).andThen(settingsStore.observeLoggedIn())
        .filter(BooleanPredicate.INSTANCE).switchIfEmpty(Single.error(errorHandler)).observeOn(q4.b_2.a());
    SessionSuccessConsumer onSuccess = new SessionSuccessConsumer<>(this, callback);
    SessionRequestErrorConsumer onError = new SessionRequestErrorConsumer<>(callback, this);
    // The success and error consumers are combined into a single object that is subscribed to the
    // pipeline, and the call's result is not kept.
    pipeline.subscribe(new A4.b_2(onSuccess, onError, 3));
    accessStep = (accessFlow + 45) % 128;
  }

  /**
   * When lookupBytes is set, the first byte is 120 - 2 * base and each later byte subtracts the
   * next table entry, giving count * 3 + 1 bytes. Every call here passes count 0, so one byte is
   * produced and the table is never read.
   */
  private static String decodeName(byte base, int count, int start) {
    byte[] table = lookupBytes;
    int last = count * 3;
    int position = start * 4 + 4;
    int value = 120 - base * 2;
    byte[] result = new byte[last + 1];
    int index;
    if (table == null) {
      int step = position;
      index = 0;
      position++;
      value += -step;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // new String(bytes, 0) uses each byte as the low 8 bits of a char whose high byte is zero.
        return new String(result, 0);
      }
      index++;
      byte delta = table[position];
      position++;
      value += -delta;
    }
  }

  public static void initLookup() {
    lookupBytes = new byte[]{};
    lookupSeed = 94;
  }

  /**
   * The cast to the type variable T is unchecked, so the throwable escapes as-is without a throws
   * clause. The RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
