/*
 * Runs a transaction message and a deregistration flow and reports each outcome to an
 * EntityOnlyCallback. handleOnce rejects a message whose id is already in inFlightIds. Otherwise
 * handleRequest records the transaction id, fetches the transaction through repository and
 * delivers the result through ResultCallbackWrapper, which removes the id again. deregister starts
 * pin authentication with a RequestCallback, and requestRemote subscribes a session handler with a
 * DeregistrationCallback. Both callbacks end in persistAndNotify, which requests a token first
 * when the transaction's signing data verifies. The public static bridges and dispatch let those
 * helper classes reach private members, and checkEnvironment runs staged reflective and file
 * checks whose outcome is encoded in a marker.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import hashing.StateMixer;

import util.IntMixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Scheduler;

import callback.EntityOnlyCallback;

public class AuthenticatorRegistrationHandler {

  /**
   * Delta table that buildMethodName walks from its start position; set by initMethodNameData
   * during class initialisation.
   */
  private static byte[] methodNameBytes = null;
  private static int methodNameBase = 0;
  private static byte[] loaderNameBytes = null;
  /**
   * Set to 0 here and then to 179 by initLoaderNameData; decodeString masks it with 0xe, so 179 &
   * 0xe = 2 gives start 2 and length 0 for buildLoaderName.
   */
  private static int loaderNameSeed;
  /**
   * Character table that decodeString first maps through a reflective int-to-char call; each
   * output char is then an entry of the mapped table minus the shift.
   */
  private static char[] keyChars;
  private static int keyOffset;
  /**
   * Checked only after useBytes, so with both flags true the byte branch of decodeString always
   * wins and the codes array is used only when both are false.
   */
  private static boolean useChars;
  private static boolean useBytes;

  // Ids of the messages that are currently being handled, used to reject duplicates
  final Set<String> inFlightIds;
  /**
   * Builds the AuthRequestParams passed to transformer in persistUserTarget.
   */
  private final RequestFactory paramsFactory;
  /**
   * Source of the transaction fetched in handleRequest.
   */
  private final AuthHandler repository;
  /**
   * Performs the auth request whose Completable persistUserTarget starts.
   */
  private final AuthRequestHandler4 transformer;
  /**
   * Supplies the pin authenticator used by deregister and the session handler used by
   * requestRemote.
   */
  private final ApiComponent proxyFactory;
  /**
   * Its checkValid result drives fetchUserRequest.
   */
  private final ProfileRepository userStore;
  /**
   * Its fetchToken result must complete before persistAndNotify reports success for transactions
   * whose signing data verifies.
   */
  private final TokenRepository requestFactory;
  /**
   * Turns raw Throwables into DelegateProvider errors for reportError and notifyError.
   */
  private final ErrorMapper8 errorMapper;

  static {
    // initLoaderNameData runs after this assignment and overwrites the seed with 179, and both
    // name tables must be set before decodeString or the name builders can run.
    loaderNameSeed = 0;
    initLoaderNameData();
    initMethodNameData();
    keyChars = new char[]{};
    keyOffset = -80595172;
    useChars = true;
    useBytes = true;
  }

  public AuthenticatorRegistrationHandler(final ProfileRepository userStore, final ApiComponent proxyFactory, final AuthHandler repository, final AuthRequestHandler4 transformer,
      final TokenRepository requestFactory,
      final ErrorMapper8 errorMapper, final RequestFactory paramsFactory) {
    this.userStore = userStore;
    this.proxyFactory = proxyFactory;
    this.repository = repository;
    this.transformer = transformer;
    this.requestFactory = requestFactory;
    this.errorMapper = errorMapper;
    this.paramsFactory = paramsFactory;
    // A plain HashSet; ResultCallbackWrapper removes ids from it when a handled message finishes.
    inFlightIds = new HashSet<>();
  }

  /**
   * Decodes an obfuscated string into result[0], looking up its helper methods reflectively.
   */
  private static void decodeString(final String chars, final String bytes, final int[] codes, final int offset, final Object[] result) {
    try {
      // Each branch below reads only its own source, so the byte branch needs bytes non-null and
      // the char branch needs chars non-null.
      final byte[] byteData = bytes != null ? bytes.getBytes("") : null;
      final char[] charData = chars != null ? chars.toCharArray() : null;
      // The byte and char loops never increment state.index themselves, so they depend on the
      // reflective step invoked with the state to advance it.
      final CipherState state = new CipherState();
      char[] table = keyChars;
      Throwable failure;
      // Any reflective failure leaves this block with failure set; its cause is rethrown when
      // present, otherwise the failure itself.
      decode: {
        // The mapped copy replaces the table only when every entry maps; one failing entry aborts
        // the whole decode.
        if (table != null) {
          final int length = table.length;
          final char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            final char value;
            try {
              final Object[] args = {(int) table[index]};
              // Methods are cached by an int key, and on a miss they are loaded from values
              // computed from platform calls plus a loader name.
              Object method = ReflectionCache.get(-1999282790);
              if (method == null) {
                final long cpuTime = android.os.Process.getElapsedCpuTime();
                final int first = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 875;
                final int second = 47 - Drawable.resolveOpacity(0, 0);
                final char third = (char) TextUtils.getOffsetAfter("", 0);
                final byte zero = (byte) 0;
                method = ReflectionCache.load(first, second, third, -1517942761, false, buildLoaderName((byte) 55, zero, zero),
                    new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = value;
          }
          table = mapped;
        }
        final int shift;
        try {
          // The shift comes from a reflective call on keyOffset and is subtracted from every
          // output char in all three branches.
          final Object[] args = {keyOffset};
          Object method = ReflectionCache.get(-1640205964);
          if (method == null) {
            final long threadTime = SystemClock.currentThreadTimeMillis();
            final int first = 526 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            final int second = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            final char third = (char) ((android.os.Process.myPid() >> 22) + 21846);
            // With loaderNameSeed 179, start is 2 and length is 0, so buildLoaderName yields a
            // single byte.
            final byte start = (byte) (loaderNameSeed & 0xe);
            final byte length = (byte) (start - 2);
            method = ReflectionCache.load(first, second, third, -1284561671, false, buildLoaderName(start, length, length),
                new Class[]{int.class});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // Walks the input from its last element backwards, so the output is reversed. Each char is
        // table[byte + offset] - shift; for example, with offset 10 and a last byte of 5,
        // output[0] is table[15] - shift.
        if (useBytes) {
          final char[] output = new char[state.length = byteData.length];
          state.index = 0;
          while (state.index < state.length) {
            final int index = state.index;
            output[index] = (char) (table[byteData[state.length - 1 - index] + offset] - shift);
            try {
              final Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.get(-124839421);
              if (method == null) {
                final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final int first = 1347 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                final long elapsed = SystemClock.elapsedRealtime();
                final int second = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 54;
                final char third = (char) (-1 - TextUtils.indexOf("", '0'));
                final byte zero = (byte) 0;
                method = ReflectionCache.load(first, second, third, -706982002, false, buildLoaderName(zero, zero, zero),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(output);
          return;
        }
        // Same reversed walk over chars, but the offset is subtracted rather than added.
        if (useChars) {
          final char[] output = new char[state.length = charData.length];
          state.index = 0;
          while (state.index < state.length) {
            final int index = state.index;
            output[index] = (char) (table[charData[state.length - 1 - index] - offset] - shift);
            try {
              final Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.get(-124839421);
              if (method == null) {
                final long threadTime = SystemClock.currentThreadTimeMillis();
                final int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1346;
                final int second = View.MeasureSpec.getSize(0) + 55;
                final char third = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                final byte zero = (byte) 0;
                method = ReflectionCache.load(first, second, third, -706982002, false, buildLoaderName(zero, zero, zero),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(output);
          return;
        }
        // Fallback over the codes array; this loop advances the index itself and makes no
        // reflective call.
        final char[] output = new char[state.length = codes.length];
        for (state.index = 0; state.index < state.length; state.index++) {
          output[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
        }
        result[0] = new String(output);
        return;
      }
      // Reflective invocation wraps the real error, so the cause is thrown in preference to the
      // wrapper.
      final Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the Throwable unchecked and unwrapped, so checked exceptions leave a
      // method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reached only through reportErrorTarget, which unpacks the dispatch argument array.
   */
  private void reportError(final EntityOnlyCallback callback, final Throwable error) {
    callback.onError(errorMapper.convert(error));
  }

  @SuppressLint("CheckResult")
  private void handleRequest(final TransactionMessage message, final EntityOnlyCallback callback) {
    // Recorded before the fetch starts; ResultCallbackWrapper drops the same transaction id on
    // success or on error.
    inFlightIds.add(message.getTransactionId());

    // Wrapping the caller's callback means the in-flight id is released on both outcomes before
    // the caller hears of it.
    final ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(this, message, callback);

    // The mapped result is observed on the scheduler from q4.b_2.a(), and success and failure go
    // to ResultConsumer6 and ErrorConsumer13, both of which hold the wrapper.
    repository.fetchTransaction(message)
        .map(new ResultMapper8(this))
        .observeOn(q4.b_2.a())
        .subscribe(new A4.b_2(new ResultConsumer6(this, resultCallbackWrapper), new ErrorConsumer13(this, resultCallbackWrapper), 3));
  }

  private Single<SigningTransaction> fetchUserRequest(final SigningTransaction transaction) {
    // A failed check does not end the Single; onErrorResumeNext hands the error to
    // UserFetchFallback, which builds the replacement source from the transaction.
    final Single registration = userStore.checkValid(transaction.getEntity())
        .map(new ResourceProvider3(transaction));
    final UserFetchFallback fallback = new UserFetchFallback(this, transaction);
    return registration.onErrorResumeNext(fallback);
  }

  /**
   * Selects one of the static targets below from the given keys and runs it with the arguments.
   */
  public static Object dispatch(final int key1, final int key2, final int key3, final Object[] args, final int key4, final int key5,
      final int key6) {
    // The selector comes from the keys through M_2.t and M_2.g. Value 1 runs persistUserTarget
    // with {handler, transaction}, value 2 runs deliverSuccessTarget with {callback, info}, and
    // any other value runs reportErrorTarget with {handler, callback, error}, so args must match
    // the chosen target's layout.
    final int inverted = ~key6;
    final int first = ~(~key2 | inverted);
    final int second = ~key4 | ~(inverted | key2);
    final int third = key2 | key4 | inverted;
    final int mixed = M_2.t(key5, -1141649966, 1635157569 * key3 + (key4 + key6 + key1));
    final int selector = M_2.g(mixed, -671350784,
        key5 * 37969358 + (key3 * -1382509809 + (key1 * 1521345871
            + (third * 227 + (second * -227 + (first * -227 + (key6 * 1521346098 + (key4 * 1521345644 + 2088555610))))))),
        -1069809664,
        1631846400 * mixed + (1566572544 * key5 + (1462763520 * key3 + (1798307840 * key1 + (-1309823443 * third
            + (1309823443 * second + (first * 1309823443 + (488484398 * key6 + (-1186836012 * key4 - 711983104)))))))));
    if (selector != 1) {
      if (selector != 2) {
        return reportErrorTarget(args);
      }
      return deliverSuccessTarget(args);
    }
    return persistUserTarget(args);
  }

  public void handleOnce(final TransactionMessage message, final EntityOnlyCallback callback) {
    // A message already in flight gets an ALREADY_HANDLED error and returns before any fetch
    // starts.
    if (inFlightIds.contains(message.getId())) {
      final ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.ALREADY_HANDLED);
      final Object[] decoded = new Object[1];
      // getMirror leaves '0' unchanged, so the offset is 175 - 48 = 127.
      decodeString(null, "", null, 175 - AndroidCharacter.getMirror('0'), decoded);
      final DelegateProvider error = errorInfo.withMessage(((String) decoded[0]).intern()).createHandler();
      callback.onError(error);
      return;
    }

    handleRequest(message,callback);
  }

  private static void notifySuccess(final EntityOnlyCallback callback, final CustomInfo customAuthInfo) {
    callback.onSuccess(customAuthInfo);
  }

  /**
   * Returns true for five delegate codes; DeregistrationCallback uses it to decide whether to
   * retry deregister with the error as the custom error.
   */
  public static boolean isRecoverableError(final DelegateProvider error) {
    switch (error.getDelegate()) {
      case AUTHENTICATOR_DEREGISTERED:
      case AUTHENTICATOR_NOT_REGISTERED:
      case CUSTOM_AUTHENTICATION_DISABLED:
      case INVALID_AUTHENTICATOR:
      case CUSTOM_AUTHENTICATOR_FAILURE:
        return true;
      default:
        return false;
    }
  }

  /**
   * Unpacks {handler, callback, error}; any other layout fails with a ClassCastException or an
   * index error.
   */
  private static Object reportErrorTarget(final Object[] args) {
    final AuthenticatorRegistrationHandler handler = (AuthenticatorRegistrationHandler) args[0];
    final EntityOnlyCallback callback = (EntityOnlyCallback) args[1];
    final Throwable error = (Throwable) args[2];
    handler.reportError(callback, error);
    return null;
  }

  /**
   * Runs reflective and file based checks of the environment and returns the marker, the read line,
   * the mixed value and the given value.
   */
  public static Object[] checkEnvironment(final int value, final int seed) {
    try {
      Object[] result;
      // First stage: a decode or reflection failure exits "failed" with marker value^2, a true
      // reflective result exits "detected" with marker value^1, and finishing both names exits
      // with marker value.
      done: {
        failed: {
          final String[] methodNames;
          try {
            final float maxVolume = AudioTrack.getMaxVolume();
            // getMaxVolume is positive in normal use, which gives key 128 - 1 = 127.
            final int firstKey = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            methodNames = new String[2];
            final Object[] firstName = new Object[1];
            decodeString(null, "",
                null, firstKey, firstName);
            methodNames[0] = ((String) firstName[0]).intern();
            final int secondKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            final Object[] secondName = new Object[1];
            decodeString(null, "",
                null, secondKey, secondName);
            methodNames[1] = ((String) secondName[0]).intern();
          } catch (Exception e) {
            break failed;
          }
          detected: {
            try {
              // Both decoded names are tried on the same decoded class; the first one whose static
              // no-arg method returns true ends the loop.
              for (int index = 0; index < 2; index++) {
                final String methodName = methodNames[index];
                final int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                final Object[] className = new Object[1];
                // getJumpTapTimeout is far below 65536, so the shift is 0 and the key is 127.
                decodeString(null, "",
                    null, 127 - (jumpTapTimeout >> 16), className);
                final Class type = Class.forName(((String) className[0]).intern());
                if ((Boolean) type.getMethod(methodName).invoke(type, (Object[]) null)) {
                  break detected;
                }
              }
            } catch (Exception e) {
              break failed;
            }
            final int mixed = StateMixer.mix(~(0xf33d74be | value) | 0x1004402, 446,
                (~(~value | 0xf33d640e) | 0x10b0) * 446 + 337884329, 1905312, seed);
            // Each result also carries a value built by StateMixer or IntMixer from value and seed
            // and then passed through shuffle.
            result = newResult(value, null, value, shuffle(mixed));
            break done;
          }
          final int masked = ~(0xde4bc04e | ~value);
          final int mixed = StateMixer.mix(masked | ~(0xedbebff3 | value), 338,
              (0xcc0a8042 | masked | ~(0x21b43fb1 | value)) * -338 + 1939883975, 16, seed);
          result = newResult(value ^ 1, null, value, shuffle(mixed));
          break done;
        }
        final int mixed = StateMixer.mix(~(0xdf92533c | value) | 0xd1824218, 302,
            ~(0xdfdf73bc | value) * -604 + ((~(~value | 0xdfdf73bc) | ~(0xffb2df7f | value)) * -302 - 864129187), 16,
            seed);
        result = newResult(value ^ 2, null, value, shuffle(mixed));
      }
      // The later stages run only while the marker still equals value, that is, when the first
      // stage found nothing.
      if (value == ((int[]) result[0])[0]) {
        final long counterValue;
        try {
          Object method = ReflectionCache.get(163398672);
          if (method == null) {
            final int first = 2340 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            final int second = Drawable.resolveOpacity(0, 0) + 45;
            final char third = (char) View.combineMeasuredStates(0, 0);
            final byte zero = (byte) 0;
            final Object[] name = new Object[1];
            // Length 0 makes last 0, so buildMethodName yields a one-character name without
            // reading its table.
            buildMethodName(zero, zero, zero, name);
            method = ReflectionCache.load(first, second, third, 619581853, false, (String) name[0], new Class[0]);
          }
          // The reflective long is folded with value below; a combined expression equal to exactly
          // 1 changes the marker to value^0xa.
          counterValue = (Long) ((Method) method).invoke(null, (Object[]) null);
        } catch (Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        final long base = 687859328;
        final long allBits = -1;
        final long invertedBase = base ^ allBits;
        final long widened = value;
        final long combined = counterValue | widened;
        final long mixedCounter = 465 * (combined | invertedBase)
            + (930 * (counterValue | allBits ^ (invertedBase | widened)) + (-465 * (invertedBase | combined ^ allBits)
            + (-929 * counterValue + -464 * base)))
            + -1269367427;
        final int seedValue = IntMixer.seed(709824937);
        final int inverted = ~value;
        if (((int) (mixedCounter >> 32) & (~(seedValue | 0x87471fa0) | 0x230e8ab4) * 301
            + ((~(0x230e8ab4 | seedValue) | ~(~seedValue | 0x78b8e05f)) * -301 + (~(0xfcf9f55f | seedValue) * -301 + 741437222))
            | (int) mixedCounter & (value | 0x14000001) * 54 + ((~(0x144c8643 | value) | 0x14000001 | ~(0xebb379bc | inverted)) * 54
            + ((~(0xbea23099 | inverted) | 0x41114924) * -108 - 171649167))) == 1) {
          final int mixed = StateMixer.mix(~(0x1f8de529 | inverted) | 0xcd22cf1b, 398,
              (~(0x1f8de529 | value) | 0xcd22cf1b) * 398 - 116594697, 16, seed);
          result = newResult(value ^ 0xa, null, value, shuffle(mixed));
        } else {
          final int mixed = IntMixer.mix(0x2d0c8778 | ~(0xc53087e3 | value), 502,
              ~(0x3fcfff7c | inverted) * -502 + ((~(0x2d0c8778 | value) | 0x5008760) * -502 + 1683735157), seed);
          result = newResult(value, null, value, shuffle(mixed));
        }
        // The file stages run only when the counter stage also left the marker unchanged.
        if (value == ((int[]) result[0])[0]) {
          String line;
          // line stays non-null only when the file is readable, its first line differs from the
          // expected string and both closes succeed. Every other path, including an empty file
          // whose null line throws on equals, falls through to line = null.
          readFirst: {
            unreadable: {
              final Reader reader;
              final BufferedReader bufferedReader;
              try {
                final int key = Drawable.resolveOpacity(0, 0) + 127;
                final Object[] path = new Object[1];
                decodeString(null, "",
                    null, key, path);
                final File file = new File(((String) path[0]).intern());
                if (!file.canRead()) {
                  break unreadable;
                }
                reader = new FileReader(file);
                bufferedReader = new BufferedReader(reader);
              } catch (Exception e) {
                break unreadable;
              }
              closeFailed: {
                final boolean matches;
                try {
                  line = bufferedReader.readLine();
                  final int key = KeyEvent.getDeadChar(0, 0) + 127;
                  final Object[] expected = new Object[1];
                  decodeString(null, "", null, key, expected);
                  matches = line.equals(((String) expected[0]).intern());
                } catch (Throwable e) {
                  try {
                    reader.close();
                    bufferedReader.close();
                    // An Exception rethrown here is caught just below and leaves via closeFailed,
                    // while an Error escapes the method.
                    throw e;
                  } catch (Exception closeError) {
                    break closeFailed;
                  }
                }
                try {
                  if (!matches) {
                    reader.close();
                    bufferedReader.close();
                    break readFirst;
                  }
                  reader.close();
                  bufferedReader.close();
                } catch (Exception e) {
                  // a failed close clears the line as well
                }
              }
            }
            line = null;
          }
          // Any exception, including a null first line from an empty file, counts as no match, and
          // the finally block closes both readers.
          boolean secondMatches;
          try {
            final int key = TextUtils.getTrimmedLength("") + 127;
            final Object[] path = new Object[1];
            decodeString(null, "",
                null, key, path);
            final File file = new File(((String) path[0]).intern());
            if (file.canRead()) {
              final Reader reader = new FileReader(file);
              final BufferedReader bufferedReader = new BufferedReader(reader);
              try {
                final String firstLine = bufferedReader.readLine();
                // argb(0,0,0,0) is 0, so the expected string is decoded with key 127.
                final int expectedKey = 127 - Color.argb(0, 0, 0, 0);
                final Object[] expected = new Object[1];
                decodeString(null, "", null, expectedKey, expected);
                secondMatches = firstLine.equals(((String) expected[0]).intern());
              } finally {
                reader.close();
                bufferedReader.close();
              }
            } else {
              secondMatches = false;
            }
          } catch (Exception e) {
            secondMatches = false;
          }
          if (secondMatches) {
            boolean thirdMatches;
            try {
              final float scrollFriction = ViewConfiguration.getScrollFriction();
              // A positive scroll friction gives key 127.
              final int key = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              final Object[] path = new Object[1];
              decodeString(null, "",
                  null, key, path);
              final File file = new File(((String) path[0]).intern());
              if (file.canRead()) {
                final Reader reader = new FileReader(file);
                final BufferedReader bufferedReader = new BufferedReader(reader);
                try {
                  final String firstLine = bufferedReader.readLine();
                  // lastIndexOf returns -1 for an empty string, so the key is 126 + 1 = 127.
                  final int expectedKey = 126 - TextUtils.lastIndexOf("", '0', 0);
                  final Object[] expected = new Object[1];
                  decodeString(null, "", null, expectedKey, expected);
                  thirdMatches = firstLine.equals(((String) expected[0]).intern());
                } finally {
                  reader.close();
                  bufferedReader.close();
                }
              } else {
                thirdMatches = false;
              }
            } catch (Exception e) {
              thirdMatches = false;
            }
            // This is the only path that returns a non-null line: the second and third files must
            // match and the first file's line must have survived. The marker is then value^0x14,
            // mixed with the process uid.
            if (thirdMatches && line != null) {
              final int uid = android.os.Process.myUid();
              final int mixed = StateMixer.mix(~(uid | 0xd3df5fbe) | 0xc1924812, 235,
                  (~(0xc3d75b96 | uid) | 0xd19a4c3a) * -470
                  + ((~(~uid | 0xc3d75b96) | 0xd19a4c3a) * -235 + 408539010), 16, seed);
              return newResult(value ^ 0x14, line, value, shuffle(mixed));
            }
          }
          // Any other combination keeps the marker equal to value.
          final int masked = ~(0x45376e3 | value);
          final int mixed = IntMixer.mix(~(value | 0x96f79c0) | (~(0xfbac891c | value) | 0x4100623), 407,
              (masked | (~(inverted | 0xf690863f) | 0x4100623)) * 407 + ((0x92c0900 | masked) * -814 + 1285126937), seed);
          result = newResult(value, null, value, shuffle(mixed));
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The parameter order (marker, line, value, mixed) differs from the slot order, which is [0]
   * marker, [1] line, [2] mixed and [3] value, with each int boxed in a one-element array.
   */
  private static Object[] newResult(final int marker, final String line, final int value, final int mixed) {
    final Object[] result = new Object[4];
    result[0] = new int[]{marker};
    result[1] = line;
    result[2] = new int[]{mixed};
    result[3] = new int[]{value};
    return result;
  }

  // xorshift step applied to every mixed value
  private static int shuffle(final int seed) {
    final int first = seed ^ seed << 13;
    final int second = first ^ first >>> 17;
    return second ^ second << 5;
  }

  /**
   * The error is not read; the transaction goes to persistUserTarget exactly as persistUser sends
   * it.
   */
  private void handleFetchFailure(final SigningTransaction transaction, final Throwable error) {
    persistUserTarget(new Object[]{this, transaction});
  }

  /**
   * Passes the transaction on when registered, otherwise fails the Single with a USER_DEREGISTERED
   * error.
   */
  private static SingleSource resolveDeregistration(final SigningTransaction transaction, final Boolean isRegistered) {
    return isRegistered
        ? Single.just(transaction)
        : Single.error(new ErrorInfo2(ErrorCode2.USER_DEREGISTERED).withMessage(StringConstants.formattedLabelFour).createHandler());
  }

  /**
   * customDeregistrationError may be null, as passed from DeregistrationCallback.onComplete; it is
   * handed to the pin authenticator along with the RequestCallback.
   */
  public void deregister(final SigningTransaction transaction,
      final EntityOnlyCallback callback,
      final DelegateProvider customDeregistrationError) {
    final RequestCallback deregistrationCallback = new RequestCallback(this, transaction, callback);

    final PinAuthenticator2 pinAuthenticator = proxyFactory.pinAuthenticator();
    pinAuthenticator.authenticate(transaction, deregistrationCallback, customDeregistrationError);
  }

  /**
   * Reached from onUserFetched; it starts the session handler flow through requestRemote.
   */
  private void deregisterUser(final EntityOnlyCallback callback, final SigningTransaction transaction) {
    requestRemote(transaction,callback);
  }

  /**
   * Static bridges like this one let helper classes call the handler's private methods.
   */
  public static void onRequestError(final AuthenticatorRegistrationHandler handler, final EntityOnlyCallback callback, final Throwable error) {
    handler.notifyError(callback, error);
  }

  public static void onUserFetched(final AuthenticatorRegistrationHandler handler, final EntityOnlyCallback callback,
      final SigningTransaction transaction) {
    handler.deregisterUser(callback, transaction);
  }

  private void notifyError(final EntityOnlyCallback callback, final Throwable error) {
    callback.onError(errorMapper.convert(error));
  }

  /**
   * Exposes fetchUserRequest, including its fallback on error, to helper classes.
   */
  public static Single fetchUser(final AuthenticatorRegistrationHandler handler, final SigningTransaction transaction) {
    return handler.fetchUserRequest(transaction);
  }

  private void persistUser(final SigningTransaction transaction) {
    persistUserTarget(new Object[]{this, transaction});
  }

  /**
   * Reports success, first completing the token request when the transaction requires it.
   */
  @SuppressLint("CheckResult")
  public void persistAndNotify(final SigningTransaction transaction, final CustomInfo customAuthInfo, final EntityOnlyCallback callback) {
    if (transaction.verifySigningData()) {
      final Completable completion = Completable.wrap(requestFactory.fetchToken(transaction));
      final Scheduler scheduler = q4.b_2.a();
      final DispatchRunnable onComplete = new DispatchRunnable(callback, customAuthInfo);
      final ErrorConsumer14 onError = new ErrorConsumer14(this, callback);
      final A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
      try {
        completion.subscribe(new k_2(observer, scheduler));
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        throw M_2.j(e, e, "", e);
      }
    } else {
      callback.onSuccess(customAuthInfo);
    }
  }

  private void requestRemote(final SigningTransaction transaction, final EntityOnlyCallback callback) {
    // The ActionHandler is also handed to DeregistrationCallback, which checks isRunning to decide
    // whether to retry.
    final ActionHandler actionHandler = proxyFactory.getSessionHandler(transaction);
    actionHandler.subscribe(transaction, new DeregistrationCallback(this, transaction, callback, actionHandler));
  }

  /**
   * Unpacks {callback, info} and returns null, as every dispatch target does.
   */
  private static Object deliverSuccessTarget(final Object[] args) {
    final EntityOnlyCallback callback = (EntityOnlyCallback) args[0];
    final CustomInfo customAuthInfo = (CustomInfo) args[1];
    notifySuccess(callback, customAuthInfo);
    return null;
  }

  /**
   * Builds params from the transaction and requests auth for its entity and transaction id. The
   * resulting Completable is passed to A4.g_2 and is not returned to the caller.
   */
  private static Object persistUserTarget(final Object[] args) {
    final AuthenticatorRegistrationHandler handler = (AuthenticatorRegistrationHandler) args[0];
    final SigningTransaction transaction = (SigningTransaction) args[1];
    final UserProfile entity = transaction.getEntity();
    final String transactionId = transaction.getTransactionId();
    final AuthRequestParams params = handler.paramsFactory.createRequest(transaction);
    final Completable completion = handler.transformer.requestAuth(entity, transactionId, params);
    new A4.g_2(completion, 8).i();
    return null;
  }

  public static void onResultError(final AuthenticatorRegistrationHandler handler, final EntityOnlyCallback callback, final Throwable error) {
    reportErrorTarget(new Object[]{handler, callback, error});
  }

  public static void deliverSuccess(final EntityOnlyCallback callback, final CustomInfo customAuthInfo) {
    deliverSuccessTarget(new Object[]{callback, customAuthInfo});
  }

  public static void onFetchFailure(final AuthenticatorRegistrationHandler handler, final SigningTransaction transaction,
      final Throwable error) {
    handler.handleFetchFailure(transaction, error);
  }

  public static SingleSource resolveRegistration(final SigningTransaction transaction, final Boolean isRegistered) {
    return resolveDeregistration(transaction, isRegistered);
  }

  /**
   * Starts at position offset*3+4 with first byte start+66 and adds one table delta per further
   * byte, producing length*4+1 bytes. With length 0 only the first byte is written and the table
   * is never read. The String(byte[], 0) constructor makes each byte a char below 256.
   */
  private static String buildLoaderName(final int start, final short length, final byte offset) {
    int position = offset * 3 + 4;
    int value = start + 66;
    final int size = length * 4 + 1;
    final byte[] data = loaderNameBytes;
    final byte[] output = new byte[size];
    int index = 0;
    if (data == null) {
      value = size + position;
      position++;
    }
    while (true) {
      final int next = index + 1;
      output[index] = (byte) value;
      if (next == size) {
        return new String(output, 0);
      }
      value += data[position];
      position++;
      index = next;
    }
  }

  /**
   * Same walk over methodNameBytes, but the first char is start*4+617 and the output holds
   * length*4+1 chars. With a null table the first value becomes position+last.
   */
  private static void buildMethodName(final int offset, final short start, final short length, final Object[] result) {
    int position = offset * 3 + 4;
    int value = start * 4 + 617;
    final int last = length * 4;
    final byte[] data = methodNameBytes;
    final char[] output = new char[last + 1];
    int index = -1;
    if (data == null) {
      value = position + last;
      position++;
    }
    while (true) {
      index++;
      output[index] = (char) value;
      if (index == last) {
        result[0] = new String(output);
        return;
      }
      value += data[position];
      position++;
    }
  }

  public static void initMethodNameData() {
    methodNameBytes = new byte[]{};
    methodNameBase = 120;
  }

  public static void initLoaderNameData() {
    loaderNameBytes = new byte[]{};
    loaderNameSeed = 179;
  }

  /**
   * The cast to T is erased, so any Throwable passes through without a throws clause; the
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
