/*
 * Holds one auth session's values: start and end times, client id, access and refresh tokens,
 * scope, attempt count and device id, all stored once by the constructor in final fields. Most
 * getters, and hashCode and toString, also move the shared static counters flowIndex and flowSeed,
 * and the parity of the new value picks the branch taken. toString builds each field label by
 * calling decrypt with an empty string and a label length. decrypt runs pairs of chars through 16
 * rounds whose round functions it looks up in ReflectionCache, naming them with decodeName. The
 * static initializer fills the name table and the round keys before any of this runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import util.Preconditions;

import java.lang.reflect.Method;

public final class AuthHeader {

  /**
   * Byte table that decodeName steps through. initNameTable sets it before any decode can run.
   */
  private static byte[] nameBytes = null;

  private static int nameSeed = 0;
  // Counters that drive the guard branches of the label decoder.
  private static int cipherIndex;
  private static int cipherSeed;
  // Counters that drive the guard branches of the instance methods.
  private static int flowIndex;
  private static int flowSeed;
  /**
   * The two MixKey chars are XORed with a long constant and cast back to char, so only the low 16
   * bits of each XOR enter the round's mixing term. The two RoundKey chars are passed unchanged as
   * the fourth argument of each reflective round call.
   */
  private static char rightMixKey;
  private static char rightRoundKey;
  private static char leftMixKey;
  private static char leftRoundKey;
  private final long startTime;
  private final String accessToken;
  private final long endTime;
  private final String clientId;
  private final String refreshToken;
  private final String scope;
  private final int attempts;
  private final String deviceId;

  static {
    // Runs first so nameBytes is never null by the time decodeName reads it.
    initNameTable();
    cipherIndex = 0;
    cipherSeed = 1;
    flowIndex = 0;
    flowSeed = 1;
    rightMixKey = '\u5ed6';
    rightRoundKey = '\u0b3a';
    leftMixKey = '\u8c36';
    leftRoundKey = '\ud17d';
  }

  /**
   * Stores every argument as given, with no null checks. hashCode calls deviceId.hashCode()
   * directly, so it needs a non-null deviceId.
   */
  public AuthHeader(long startTime, long endTime, String clientId, String accessToken, String refreshToken, String scope, int attempts, String deviceId) {

    this.startTime = startTime;
    this.endTime = endTime;
    this.clientId = clientId;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.scope = scope;
    this.attempts = attempts;
    this.deviceId = deviceId;

  }

  public final String getClientId() {
    // With flowSeed at 1, step is 20, so flowIndex becomes 20 and the even path returns clientId.
    int step = flowSeed + 19;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      String value = this.clientId;
      int trap = 44 / 0;
      return value;
    }
    return this.clientId;
  }

  public final long getEndTime() {
    int index = flowIndex;
    long value = this.endTime;
    // With flowIndex at 0, step is 75, so flowSeed becomes 75 and the odd value lets endTime be
    // returned.
    int step = index + 75;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return value;
  }

  public final long getStartTime() {
    int seed = flowSeed;
    long value = this.startTime;
    // Has no parity branch, so startTime is returned whatever the counters hold.
    flowIndex = (seed + 109) % 128;
    return value;
  }

  public final String getScope() {
    // The field is returned only when step is odd. With flowIndex at 0, step is 71.
    int step = flowIndex + 71;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return scope;
  }

  public final String getAccessToken() {
    int seed = flowSeed;
    String value = accessToken;
    // Like getStartTime, it only moves flowIndex and has no branch.
    flowIndex = (seed + 39) % 128;
    return value;
  }

  public final String getRefreshToken() {
    // With flowIndex at 0, step is 29, which is odd, so refreshToken is returned.
    int step = flowIndex + 29;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return refreshToken;
  }

  public final String getDeviceId() {
    // Takes two steps. step % 128 goes into flowSeed, then that value plus 7 goes into flowIndex.
    // With flowIndex at 0: step 3 (odd, so it passes), flowSeed 3, next 10, flowIndex 10, and
    // deviceId is returned.
    int step = flowIndex + 3;
    int next = step % 128;
    flowSeed = next;
    if (step % 2 == 0) {
      throw null;
    }
    String value = this.deviceId;
    next += 7;
    flowIndex = next % 128;
    if (next % 2 != 0) {
      int trap = 6 / 0;
    }
    return value;
  }

  public final int getAttempts() {
    int index = flowIndex;
    // Both parity paths read the same field.
    int step = index + 63;
    flowSeed = step % 128;
    int value;
    if (step % 2 == 0) {
      value = attempts;
      int trap = 28 / 0;
    } else {
      value = attempts;
    }
    // Adds 37 to the original flowIndex rather than to step, and overwrites the flowSeed stored
    // just above. With flowIndex at 0 the value is 37, which is odd, so attempts is returned.
    index += 37;
    flowSeed = index % 128;
    if (index % 2 == 0) {
      throw null;
    }
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    // A reference match skips every field comparison.
    if (this == obj) {
      return true;
    }
    // instanceof is false for null, so null gives false here.
    if (!(obj instanceof AuthHeader)) {
      return false;
    }
    AuthHeader other = (AuthHeader) obj;
    // Compares the fields in the order they are declared and returns false at the first mismatch.
    // The counter updates on those paths do not change that result.
    if (startTime != other.startTime) {
      return false;
    }
    if (endTime != other.endTime) {
      int step = (flowIndex = (flowSeed + 59) % 128) + 87;
      flowSeed = step % 128;
      if (step % 2 == 0) {
        int trap = 87 / 0;
      }
      return false;
    }
    // String fields are compared through Preconditions.areEqual rather than directly with equals.
    if (!Preconditions.areEqual(clientId, other.clientId)) {
      flowIndex = (flowSeed + 75) % 128;
      return false;
    }
    if (!Preconditions.areEqual(accessToken, other.accessToken)) {
      return false;
    }
    if (!Preconditions.areEqual(refreshToken, other.refreshToken)) {
      int step = flowSeed + 55;
      flowIndex = step % 128;
      return step % 2 != 0;
    }
    if (!Preconditions.areEqual(scope, other.scope)) {
      return false;
    }
    if (attempts != other.attempts) {
      flowIndex = (flowSeed + 41) % 128;
      return false;
    }
    if (!Preconditions.areEqual(deviceId, other.deviceId)) {
      flowIndex = (flowSeed + 55) % 128;
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    flowIndex = (flowSeed + 13) % 128;
    // The hash is seeded with Long.hashCode(startTime) * 31. Then endTime, clientId, accessToken,
    // refreshToken, scope and attempts are each folded in through HashCombiner with factor 31. It
    // uses the same eight fields as equals, so objects that are equal get the same hash.
    int hash = Long.hashCode(this.startTime) * 31;
    int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
        HashCombiner.combineLong(this.endTime, hash, 31), clientId, 31), accessToken, 31), refreshToken, 31), this.scope, 31);
    int withAttempts = HashCombiner.combine(combined, this.attempts, 31);
    // deviceId is added last without the factor 31 and must be non-null.
    int result = this.deviceId.hashCode() + withAttempts;
    int step = flowSeed + 105;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return result;
  }

  @Override
  public String toString() {
    // Copies the fields into locals first, then appends label/value pairs in declaration order,
    // ending with a closing piece.
    long start = this.startTime;
    long end = this.endTime;
    String client = this.clientId;
    String access = this.accessToken;
    String refresh = this.refreshToken;
    String scopeValue = this.scope;
    int attemptCount = this.attempts;
    String device = this.deviceId;
    // The builder's capacity is only a starting size. Longer output makes it grow.
    StringBuilder builder = new StringBuilder(246);
    // resolveSize with size 0 and spec 0 returns 0, so the length is 22.
    int startLabelLength = View.resolveSize(0, 0) + 22;
    Object[] startLabel = new Object[1];
    decrypt("", startLabelLength, startLabel);
    builder.append(((String) startLabel[0]).intern());
    builder.append(start);
    float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int endLabelLength = 6 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1);
    Object[] endLabel = new Object[1];
    decrypt("", endLabelLength, endLabel);
    builder.append(((String) endLabel[0]).intern());
    builder.append(end);
    int clientLabelLength = TextUtils.indexOf("", '0', 0) + 14;
    Object[] clientLabel = new Object[1];
    decrypt("", clientLabelLength, clientLabel);
    builder.append(((String) clientLabel[0]).intern());
    builder.append(client);
    int accessLabelLength = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] accessLabel = new Object[1];
    decrypt("", accessLabelLength, accessLabel);
    builder.append(((String) accessLabel[0]).intern());
    builder.append(access);
    int refreshLabelLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11;
    Object[] refreshLabel = new Object[1];
    decrypt("", refreshLabelLength, refreshLabel);
    builder.append(((String) refreshLabel[0]).intern());
    builder.append(refresh);
    float maxVolume = AudioTrack.getMaxVolume();
    int scopeLabelLength = 19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] scopeLabel = new Object[1];
    decrypt("", scopeLabelLength, scopeLabel);
    // For scope, the label and the value are passed to M_2.s instead of being appended here, and
    // that label is not interned.
    M_2.s(builder, (String) scopeLabel[0], scopeValue);
    int attemptsLabelLength = 13 - TextUtils.getCapsMode("", 0, 0);
    Object[] attemptsLabel = new Object[1];
    decrypt("", attemptsLabelLength, attemptsLabel);
    StringBuilder withAttempts = builder.append(((String) attemptsLabel[0]).intern()).append(attemptCount);
    int deviceLabelLength = 13 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] deviceLabel = new Object[1];
    decrypt("", deviceLabelLength, deviceLabel);
    StringBuilder withDevice = withAttempts.append(((String) deviceLabel[0]).intern()).append(device);
    // getTrimmedLength("") is 0, so the closing piece has length 1.
    int closingLength = TextUtils.getTrimmedLength("") + 1;
    Object[] closing = new Object[1];
    decrypt("", closingLength, closing);
    // The result comes from M_2.o on the built-up builder rather than from builder.toString().
    String result = M_2.o(withDevice, (String) closing[0]);
    int step = flowSeed + 1;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return result;
  }

  // Decodes a label with a 16-round Feistel cipher whose round functions are resolved reflectively.
  private static void decrypt(String data, int length, Object[] out) {
    try {
      // Both parity paths turn data into a char array, and a null data stays null.
      int step = cipherSeed + 41;
      cipherIndex = step % 128;
      Object source;
      if (step % 2 != 0) {
        int trap = 67 / 0;
        if (data == null) {
          source = data;
        } else {
          source = data.toCharArray();
        }
      } else if (data == null) {
        source = data;
      } else {
        source = data.toCharArray();
      }
      char[] input = (char[]) source;
      // CipherState carries the read position. The position only moves through the reflective
      // advance call below, and the loop reads it again on each pass.
      CipherState state = new CipherState();
      char[] output = new char[input.length];
      state.index = 0;
      char[] pair = new char[2];
      cipherIndex = (cipherSeed + 121) % 128;
      // Each pass through this loop handles one block of two chars, pair[0] and pair[1].
      blocks: while (true) {
        int position = state.index;
        if (position >= input.length) {
          break;
        }
        int blockStep = cipherSeed + 105;
        cipherIndex = blockStep % 128;
        int parity = blockStep % 2;
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so int arithmetic
        // lets it go negative.
        int sum = 58224;
        int round;
        if (parity != 0) {
          pair[1] = input[position];
          pair[0] = input[position << 1];
          round = 1;
        } else {
          // Even path: reads the chars at position and position + 1 as the block.
          pair[0] = input[position];
          position++;
          pair[1] = input[position];
          round = 0;
        }
        Throwable failure;
        while (true) {
          if (round < 16) {
            char right = pair[1];
            char left = pair[0];
            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) + key).
            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (leftMixKey ^ 0x2c1db0caaa87282L);
            int shiftedLeft = left >>> 5;
            char leftKey = leftRoundKey;
            Object[] leftArgs;
            Object leftMethod;
            try {
              leftArgs = new Object[4];
              leftArgs[3] = (int) leftKey;
              leftArgs[2] = shiftedLeft;
              leftArgs[1] = mixedLeft;
              leftArgs[0] = (int) right;
              // The cached Method is looked up by an int key. On a miss it is resolved from
              // computed arguments, a name from decodeName and four int parameter types. It is
              // then invoked as static with a null receiver, and the result is cast to Character.
              leftMethod = ReflectionCache.lookup(2056997180);
            } catch (Throwable caught) {
              failure = caught;
              break;
            }
            Class<Integer> intType = int.class;
            char newRight;
            try {
              if (leftMethod == null) {
                float complexFloat = TypedValue.complexToFloat(0);
                int offset = 1299 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int size = (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 48;
                char tag = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                leftMethod = ReflectionCache.resolve(offset, size, tag, 1472732337, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{intType, intType, intType, intType});
              }
              newRight = (Character) ((Method) leftMethod).invoke(null, leftArgs);
            } catch (Throwable caught) {
              failure = caught;
              break;
            }
            // pair[1] is updated before the second half runs, so the right-side mixing uses the
            // new char rather than the old one.
            pair[1] = newRight;
            char currentLeft = pair[0];
            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (rightMixKey ^ 0x2c1db0caaa87282L);
            int shiftedRight = newRight >>> 5;
            char rightKey = rightRoundKey;
            char newLeft;
            try {
              Object[] rightArgs = new Object[4];
              rightArgs[3] = (int) rightKey;
              rightArgs[2] = shiftedRight;
              rightArgs[1] = mixedRight;
              rightArgs[0] = (int) currentLeft;
              Object rightMethod = ReflectionCache.lookup(2056997180);
              if (rightMethod == null) {
                int offset = View.combineMeasuredStates(0, 0) + 1299;
                long elapsed = SystemClock.elapsedRealtime();
                int size = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 47;
                char tag = (char) KeyEvent.getDeadChar(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                rightMethod = ReflectionCache.resolve(offset, size, tag, 1472732337, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{intType, intType, intType, intType});
              }
              newLeft = (Character) ((Method) rightMethod).invoke(null, rightArgs);
            } catch (Throwable caught) {
              failure = caught;
              break;
            }
            pair[0] = newLeft;
            sum -= 40503;
            round++;
            continue;
          }
          // After 16 rounds both chars are written at the block's read position. The advance
          // method then gets the state as both of its arguments.
          int outIndex = state.index;
          output[outIndex] = pair[0];
          output[outIndex + 1] = pair[1];
          try {
            Object[] advanceArgs = new Object[2];
            advanceArgs[1] = state;
            advanceArgs[0] = state;
            Object advanceMethod = ReflectionCache.lookup(-1154817160);
            if (advanceMethod == null) {
              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int offset = 2812 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
              int size = 46 - TextUtils.getTrimmedLength("");
              char tag = (char) (android.os.Process.myPid() >> 22);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              advanceMethod = ReflectionCache.resolve(offset, size, tag, -1770408203, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) advanceMethod).invoke(null, advanceArgs);
            // Starts the next block. Any exception in this step falls through to the unwrapping
            // below.
            continue blocks;
          } catch (Throwable caught) {
            failure = caught;
          }
          break;
        }
        // Method.invoke wraps the callee's exception in InvocationTargetException, so the cause is
        // thrown when one is present.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Keeps the first length chars of the output.
      out[0] = new String(output, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from the name table for reflective lookup.
  private static String decodeName(short offset, byte start, byte seed) {
    byte[] table = nameBytes;
    // With start 0, last is 0, so the loop stores one byte, seed + 113, and returns without
    // reading the table.
    int startIndex = start * 4;
    int value = seed + 113;
    int position = 4 - offset * 2;
    byte[] result = new byte[1 - startIndex];
    int last = 0 - startIndex;
    int count;
    if (table == null) {
      int current = position;
      position++;
      value = last + current;
      count = 0;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      int next = count + 1;
      if (count == last) {
        // The deprecated hibyte constructor maps each byte to a char as byte & 0xff.
        return new String(result, 0);
      }
      byte delta = table[position];
      position++;
      value += delta;
      count = next;
    }
  }

  /**
   * Public and re-runnable. It resets nameBytes to an empty array, so decodeName must not reach a
   * table read.
   */
  public static void initNameTable() {
    nameBytes = new byte[]{};
    nameSeed = 104;
  }

  /**
   * At the call site T is inferred as RuntimeException, so callers need no throws clause. The
   * erased cast rethrows the original throwable unchanged. Callers write throw rethrow(x) so that
   * control-flow analysis sees a throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
