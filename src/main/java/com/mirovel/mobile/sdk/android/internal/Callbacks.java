/*
 * Assembles the reactive steps for a profile session and gives companion classes static access to
 * its private members. resolveSession starts from the authenticator manager's stream for a profile
 * and keeps only items that SeedSource accepts. An empty result becomes a NoSuchElementException;
 * otherwise the item is mapped through ProfileSessionFunction, then the key wrapper's step, the
 * request pipeline from buildPipeline and SessionErrorMapper are attached. observeAll sends every
 * profile from the entity source through SessionCompletableMapper, which calls back into
 * resolveSession. The static initializer runs initKeys before any decode helper reads keyBytes,
 * and each method advances the static flagA and flagB counters modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.j_2;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import r4.D_2;
import r4.b_2;
import r4.f_2;
import r4.r_2;

import io.reactivex.rxjava3.functions.Function;

public final class Callbacks {
  /**
   * Byte table that decodeText walks to build a name; initKeys replaces the null with an empty
   * array during class initialization.
   */
  private static byte[] keyBytes = null;
  private static int keyOffset;
  /**
   * Scratch counters that decodeString rewrites as it runs; the decoded output does not depend on
   * them.
   */
  private static int counterA;
  private static int counterB;
  /**
   * flagA and flagB form a running state: each method sets one from the other plus a constant,
   * reduced modulo 128, so both stay in 0..127.
   */
  private static int flagA;
  private static int flagB;
  /**
   * Round-key characters for decodeString: A and C are XORed with a long constant and narrowed to
   * char before being added into the mix, while B and D are passed as the last argument of each
   * reflective round call.
   */
  private static char keyCharA;
  private static char keyCharB;
  private static char keyCharC;
  private static char keyCharD;

  /**
   * Collaborators supplied once by the constructor: resolveSession uses keyWrapper and
   * authenticatorManager, buildPipeline uses requestFactory, and the pipeline function reaches
   * gateway through getGateway.
   */
  private final CipherKeyWrapper keyWrapper;

  private final AuthenticatorManager authenticatorManager;

  private final RequestFactory2 requestFactory;

  private final TokenRequestGateway gateway;

  /**
   * Source of the profile stream that observeAll maps into session steps.
   */
  private final ProfileRepository2 entitySource;

  /**
   * Used only by buildStep to remove credentials for a workflow step and profile.
   */
  private final UriStorage uriStorage;

  static {
    keyOffset = 0;
    // Must precede any decode call, because decodeText reads keyBytes and keyOffset set here.
    initKeys();
    counterA = 0;
    counterB = 1;
    flagA = 0;
    flagB = 1;
    keyCharA = '\u9636';
    keyCharB = '\u1df5';
    keyCharC = '\uba65';
    keyCharD = '\u2963';
  }

  /**
   * Stores the six collaborators without checks, so a null argument only shows up when the method
   * that uses that collaborator runs.
   */
  public Callbacks(final CipherKeyWrapper keyWrapper,
                   final AuthenticatorManager authenticatorManager,
                   final RequestFactory2 requestFactory,
                   final TokenRequestGateway gateway,
                   final ProfileRepository2 entitySource,
                   final UriStorage uriStorage
  ) {
    this.keyWrapper = keyWrapper;
    this.authenticatorManager = authenticatorManager;
    this.requestFactory = requestFactory;
    this.gateway = gateway;
    this.entitySource = entitySource;
    this.uriStorage = uriStorage;
  }

  // Decodes an obfuscated string pairwise in 16 rounds; the round and cursor steps are resolved reflectively.
  private static void decodeString(final String aInput, final int aKeyAdd, final Object[] aParams) {
    try {
      Object source;
      // A null input is carried through as a null array and fails at chars.length; the outer catch
      // rethrows that failure unchanged.
      if (aInput != null) {
        source = aInput.toCharArray();
        counterB = (counterA + 71) % 128;
      } else {
        source = aInput;
      }
      char[] chars = (char[]) source;
      // cursor.count is the shared index for both reading chars and writing output; the reflective
      // call after each pair moves it forward.
      DecodeCursor cursor = new DecodeCursor();
      char[] output = new char[chars.length];
      cursor.count = 0;
      char[] pair = new char[2];
      counterB = (counterA + 77) % 128;
      pairs:
      while (true) {
        int position = cursor.count;
        if (position >= chars.length) {
          break;
        }
        // Each step consumes two chars, so the input length must be even for the read at position
        // + 1 to stay in bounds.
        pair[0] = chars[position];
        position++;
        pair[1] = chars[position];
        counterB = (counterA + 35) % 128;
        // value starts at 58224 and drops by 40503 each round, e.g. 58224, then 17721, then
        // -22782, giving each of the 16 rounds its own offset.
        int value = 58224;
        int round = 0;
        Throwable failure;
        while (true) {
          // A round first replaces pair[1] using pair[0], then replaces pair[0] using the new
          // pair[1], so every round mixes both halves in a fixed order.
          if (round < 16) {
            char rBlock = pair[1];
            char lBlock = pair[0];
            // Operator precedence makes this (l + value) ^ ((l << 4) + key), because + binds
            // tighter than ^.
            int mixed = lBlock + value ^ (lBlock << 4) + (char) (int) (keyCharC ^ 0x2c1db0caaa87282L);
            int shifted = lBlock >>> 5;
            char roundKey = keyCharD;
            Object[] args;
            Object method;
            try {
              args = new Object[4];
              args[3] = (int) roundKey;
              args[2] = shifted;
              args[1] = mixed;
              args[0] = (int) rBlock;
              // The four-int method is looked up in ReflectionCache by id; resolve runs only when
              // the cache has nothing for it.
              method = ReflectionCache.getCached(2056997180);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            Class<Integer> intType = int.class;
            char charValue;
            try {
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                // These platform calls supply resolve's first three arguments; their values are
                // used exactly as computed.
                int first = 1300 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
                char third = (char) KeyEvent.keyCodeFromString("");
                byte seed = (byte) 0;
                byte count = (byte) seed;
                method = ReflectionCache.resolve(first, second, third, 1472732337, false, decodeText(seed, count, (byte) count),
                    new Class[]{intType, intType, intType, intType});
              }
              // The method is invoked statically with a null receiver, and its Character result
              // becomes the new right half.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            pair[1] = charValue;
            char current = pair[0];
            // Same mixing as the first half, but driven by the freshly computed right half and
            // keyCharA.
            int mixed2 = charValue + value ^ (charValue << 4) + (char) (int) (keyCharA ^ 0x2c1db0caaa87282L);
            int shifted2 = charValue >>> 5;
            char roundKey2 = keyCharB;
            char charValue2;
            try {
              Object[] args2 = new Object[4];
              args2[3] = (int) roundKey2;
              args2[2] = shifted2;
              args2[1] = mixed2;
              args2[0] = (int) current;
              Object method2 = ReflectionCache.getCached(2056997180);
              if (method2 == null) {
                int first = -16775917 - Color.rgb(0, 0, 0);
                int second = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                method2 = ReflectionCache.resolve(first, second, third, 1472732337, false, decodeText(seed, count, (byte) count),
                    new Class[]{intType, intType, intType, intType});
              }
              charValue2 = (Character) ((Method) method2).invoke(null, args2);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            pair[0] = charValue2;
            // After round 16 the inner loop falls through to store the pair, so value is reset for
            // the next pair at its top.
            value -= 40503;
            round++;
            continue;
          }
          // The pair is written at the cursor's current index before the cursor moves, so index
          // and index + 1 match the two chars that were read.
          int index = cursor.count;
          output[index] = pair[0];
          output[index + 1] = pair[1];
          // Advance cursor by 2
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object method = ReflectionCache.getCached(-1154817160);
            if (method == null) {
              int first = Color.rgb(0, 0, 0) + 16780027;
              int second = MotionEvent.axisFromString("") + 47;
              char third = (char) Color.green(0);
              // keyOffset is 21 after initKeys, so seed is 21 & 3 = 1 and count is 0.
              byte seed = (byte) (keyOffset & 3);
              byte count = (byte) (seed - 1);
              method = ReflectionCache.resolve(first, second, third, -1770408203, false, decodeText(seed, count, (byte) count),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Restarts the read at the cursor's updated count; if the advance throws, the
            // throwable goes to the unwrap below instead.
            continue pairs;
          } catch (Throwable t) {
            failure = t;
          }
          break;
        }
        // A reflective failure that carries a cause is replaced by that cause, so callers see the
        // underlying exception rather than the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Only the first aKeyAdd chars of output form the result, which goes back to the caller
      // through aParams[0].
      aParams[0] = new String(output, 0, aKeyAdd);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Static bridge to the private buildStep; the parity of flagA + 55 is taken before the step is
   * built.
   */
  public static final b_2 createStep(final Callbacks instance, final ProfileId profileId, final WorkflowStep workflowStep) {
    int next = flagA + 55;
    flagB = next % 128;
    int parity = next % 2;
    b_2 step = instance.buildStep(profileId, workflowStep);
    if (parity == 0) {
      int unused = 14 / 0;
    }
    return step;
  }

  /**
   * Static bridge that lets SeedSource.checkUserPath reach the private matchesUser.
   */
  public static final boolean checkUser(final Callbacks instance, final UserIdentity userIdentity) {
    int next = flagB + 9;
    flagA = next % 128;
    int parity = next % 2;
    boolean matches = instance.matchesUser(userIdentity);
    if (parity != 0) {
      int unused = 42 / 0;
    }
    return matches;
  }

  public static final TokenRequestGateway getGateway(final Callbacks instance) {
    // flagA is rebuilt from flagB, then flagB from that flagA: with flagB at 1, flagA becomes 68,
    // next is 171 and flagB becomes 43; 171 is odd, so the gateway is returned.
    int current = flagA = (flagB + 67) % 128;
    TokenRequestGateway requestGateway = instance.gateway;
    int next = current + 103;
    flagB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return requestGateway;
  }

  /**
   * Each profile from entitySource is mapped by SessionCompletableMapper into resolveSession's
   * step for it, and the combined result is wrapped in a b_2.
   */
  public final b_2 observeAll() {
    b_2 step = new b_2(entitySource.observeProfile()
        .flatMapCompletable(new SessionCompletableMapper(this)));
    int next = flagB + 65;
    flagA = next % 128;
    if (next % 2 != 0) {
      int unused = 60 / 0;
    }
    return step;
  }

  private final boolean matchesUser(final UserIdentity userIdentity) {
    flagB = (flagA + 49) % 128;
    String id = userIdentity.getId();
    int length = TextUtils.indexOf("", "") + 9;
    Object[] decoded = new Object[1];
    decodeString("", length, decoded);
    // The user id is compared with a decoded, interned reference string through j_2.a, whose
    // boolean is the match result that SeedSource ends up using.
    boolean matches = j_2.a(id, ((String) decoded[0]).intern());
    flagA = (flagB + 71) % 128;
    return matches;
  }

  public final b_2 resolveSession(final ProfileId profileId) {
    // A stream item that fails SeedSource's test is dropped, and when none remain switchIfEmpty
    // substitutes an error carrying NoSuchElementException, which SessionErrorMapper later turns
    // into i_2.c instead of a plain failure.
    c_2 step = authenticatorManager.buildFilteredStream(profileId)
        .filter(new SeedSource<>(this))
        .switchIfEmpty(r_2.error(new NoSuchElementException()))
        .flatMapCompletable(new ProfileSessionFunction(this, profileId))
        .a(keyWrapper.runForProfile(profileId))
        .a(buildPipeline(profileId))
        .h(SessionErrorMapper.INSTANCE);
    flagA = (flagB + 87) % 128;
    return step;
  }

  /**
   * Wraps uriStorage.removeCredentials for the step and profile in a b_2; within this class only
   * createStep calls it.
   */
  private final b_2 buildStep(final ProfileId profileId, final WorkflowStep workflowStep) {
    flagA = (flagB + 11) % 128;
    b_2 step = new b_2(uriStorage.removeCredentials(workflowStep, profileId));
    flagA = (flagB + 23) % 128;
    return step;
  }

  /**
   * Calls RequestFactory2.dispatch with the request factory as its only parameter plus thread, uid
   * and boot-clock values, casts the result to D_2 and maps each StringTriple it yields to a
   * gateway fetch.
   */
  private final b_2 buildPipeline(final ProfileId profileId) {
    Object[] params = {requestFactory};
    int uid = SuccessHandler.getUid();
    int threadId = TickSource.getThreadId();
    // Captures the outer instance for the anonymous Function, whose own this refers to the
    // function.
    Callbacks self = this;
    // The cast assumes dispatch returns a D_2; any other type throws ClassCastException here.
    b_2 step = ((D_2) RequestFactory2.dispatch(TidTask.currentTid(), uid, 634924956, -634924954, BootClock.getBootElapsed(), params, threadId))
        .h(new Function() {
          // Static state owned by the anonymous function and separate from the outer class's
          // fields of the same names.
          private static byte[] keyBytes = null;
          private static int keyOffset = 0;
          private static int counterA;
          private static int counterB;
          private static int flagA;
          private static int flagB;
          // Passed with every char to the per-char reflective method in decodeRotated.
          private static int charKey;

          static {
            // Sets this class's keyBytes to an empty array and keyOffset to 68 before any decode
            // runs.
            initKeys();
            counterA = 0;
            counterB = 1;
            flagA = 0;
            flagB = 1;
            charKey = 1888964292;
          }

          // Decodes an obfuscated string char by char, then optionally rotates and reverses it.
          private static void decodeRotated(boolean reverse, String data, int aRot, int aLen, int aIdx, Object[] aParams) {
            try {
              char[] chars = (data != null) ? data.toCharArray() : null;
              DecodeState6 state = new DecodeState6();
              // aIdx is the output length; exactly aIdx chars are read from the start of data, so
              // data needs at least that many.
              char[] output = new char[aIdx];
              state.valueB = 0;
              Throwable failure;
              decode:
              while (true) {
                int inputIndex = state.valueB;
                if (inputIndex >= aIdx) {
                  // Rotates left by aRot: chars from aRot onward move to the front and the first
                  // aRot go to the end, e.g. aIdx 5 and aRot 2 turn ABCDE into CDEAB.
                  if (aRot > 0) {
                    counterB = (counterA + 33) % 128;
                    state.valueA = aRot;
                    char[] temp = new char[aIdx];
                    System.arraycopy(output, 0, temp, 0, aIdx);
                    int shift = state.valueA;
                    System.arraycopy(temp, 0, output, aIdx - shift, shift);
                    int remaining = state.valueA;
                    System.arraycopy(temp, remaining, output, 0, aIdx - remaining);
                  }
                  // Reversal copies from the end of the rotated output into a fresh array, and the
                  // loop depends on the reflective call to move state.valueB forward.
                  if (reverse) {
                    char[] reversed = new char[aIdx];
                    state.valueB = 0;
                    while (true) {
                      int i = state.valueB;
                      if (i >= aIdx) {
                        output = reversed;
                        break;
                      }
                      counterA = (counterB + 43) % 128;
                      reversed[i] = output[aIdx - i - 1];
                      try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.getCached(246067354);
                        if (method == null) {
                          int first = 2293 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                          int second = 47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                          char third = (char) (android.os.Process.myPid() >> 22);
                          byte seed = (byte) 0;
                          byte count = (byte) (seed + 1);
                          method = ReflectionCache.resolve(first, second, third, 603579671, false,
                              decodeText(seed, count, (byte) (count - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                      } catch (Throwable t) {
                        failure = t;
                        break decode;
                      }
                    }
                  }
                  // Store string result into output array
                  aParams[0] = new String(output);
                  return;
                }
                // Each output char starts as aLen plus the input char, narrowed to char, while
                // state.valueC keeps the raw input char.
                char decoded = output[inputIndex] = (char) (aLen + (state.valueC = chars[inputIndex]));
                int key = charKey;
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = key;
                  args[0] = (int) decoded;
                  Object method = ReflectionCache.getCached(-1544088965);
                  if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2009;
                    int second = 47 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char third = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                        + 1);
                    byte seed = (byte) 0;
                    byte count = (byte) seed;
                    String name = decodeText(seed, count, (byte) count);
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = ReflectionCache.resolve(first, second, third, -1901836298, false, name, types);
                  }
                  // The reflective method takes that char and charKey, and its Character result
                  // overwrites the char just written.
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break;
                }
                output[inputIndex] = charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.getCached(246067354);
                  if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2292;
                    int second = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                    char third = (char) TextUtils.indexOf("", "", 0, 0);
                    byte seed = (byte) 0;
                    byte count = (byte) (seed + 1);
                    method = ReflectionCache.resolve(first, second, third, 603579671, false,
                        decodeText(seed, count, (byte) (count - 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // On success the loop continues at the next index; any throwable falls through
                  // to the cause unwrap after the loop.
                  continue;
                } catch (Throwable t) {
                  failure = t;
                }
                break;
              }
              Throwable cause = failure.getCause();
              if (cause != null) {
                throw cause;
              }
              throw failure;
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          }

          // Casts the incoming item to StringTriple and delegates to mapIdentifier, so an item of
          // another type throws ClassCastException.
          @Override
          public Object apply(Object identifier) {
            flagB = (flagA + 67) % 128;
            f_2 source = mapIdentifier((StringTriple) identifier);
            int next = flagB + 115;
            flagA = next % 128;
            if (next % 2 != 0) {
              throw null;
            }
            return source;
          }

          // Fetches through the outer gateway with the triple, a decoded name and the profile id
          // captured from buildPipeline's parameter, wrapping the result in a b_2.
          public final f_2 mapIdentifier(final StringTriple identifier) {
            flagA = (flagB + 73) % 128;
            TokenRequestGateway requestGateway = Callbacks.getGateway(self);
            int rotation = TextUtils.indexOf("", "") + 2;
            int offset = TextUtils.lastIndexOf("", '0', 0) + 292;
            int length = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decoded = new Object[1];
            decodeRotated(false, "", rotation, offset, length, decoded);
            b_2 result = new b_2(requestGateway.fetchWithParams(identifier, ((String) decoded[0]).intern(), profileId.getProfileId()));
            int next = flagB + 105;
            flagA = next % 128;
            if (next % 2 != 0) {
              throw null;
            }
            return result;
          }

          // Builds a byte string of length a * 3 + 1 starting from 99 - b, adding successive
          // keyBytes entries from index 4 - c * 3; the first byte needs no table entry.
          private static String decodeText(final short a, final short b, final short c) {
            int length = a * 3 + 1;
            int value = 99 - b;
            byte[] table = keyBytes;
            int position = 4 - c * 3;
            byte[] decoded = new byte[length];
            int index;
            if (table == null) {
              int start = position;
              index = 0;
              position++;
              value = start + length;
            } else {
              index = 0;
            }
            while (true) {
              decoded[index] = (byte) value;
              if (++index == length) {
                // The high-byte String constructor turns each byte into a char whose high byte is
                // 0.
                return new String(decoded, 0);
              }
              byte step = table[position];
              position++;
              value += step;
            }
          }

          // Run from the static initializer, so the table is set before any decode.
          public static void initKeys() {
            keyBytes = new byte[]{};
            keyOffset = 68;
          }
        });
    flagB = (flagA + 57) % 128;
    return step;
  }

  /**
   * Same scheme with other constants: length 1 - c * 4, start a + 113 and table index from b * 3 +
   * 4; for example c = -1 gives a five-byte result.
   */
  private static String decodeText(final byte a, final short b, final byte c) {
    byte[] table = keyBytes;
    int position = b * 3 + 4;
    int length = 1 - c * 4;
    int value = a + 113;
    byte[] decoded = new byte[length];
    int index;
    if (table == null) {
      index = 0;
      value += length;
      position++;
    } else {
      index = 0;
    }
    while (true) {
      decoded[index] = (byte) value;
      if (++index == length) {
        return new String(decoded, 0);
      }
      value += table[position];
      position++;
    }
  }

  public static void initKeys() {
    keyBytes = new byte[]{};
    keyOffset = 21;
  }

  /**
   * Throws any Throwable without a checked declaration by casting to an inferred type parameter;
   * the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
