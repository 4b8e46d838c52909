/*
 * Drives OTP authentication of a signing transaction. authenticateOtp reads the stored profile and
 * credentials and fetches the transaction. The fetched transaction goes through
 * onTransactionLoaded and startAuthentication to authenticate, which installs a listener on the
 * native bridge and sends the request over a Flutter channel. The listener's accept path runs
 * performAuthentication, whose outcome arrives through onAuthenticationSuccess or
 * onAuthenticationError. Its deny path sends a request-only call and reports a cancel error. The
 * callback field is shared state set in authenticateOtp and read by later handlers, so
 * authenticateOtp must run first on an instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Scheduler;

import app.bridge2.MessengerHolder;

import codecs.MessageCodec;

import attributes.AttributeFactory;

import writers.AttributeWriter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCodeAlt;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelError1;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import channels.ApiChannel;

import messaging.BinaryMessenger;
import messaging.ChannelCodec;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import callback.ErrorOnlyCallbackC;

import v3.Dispatcher;

import listeners.AuthenticationRequestListener;

import nativebridge.NativeBridge;
import app.pin.auth.ResultHolder;

import replies.ReplyHandler;

public class OtpAuthenticator {

  /**
   * Byte table read by decodeName. initSeed assigns it from the static initializer before any
   * decoding can happen.
   */
  private static byte[] seed = null;
  private static int seedShift;
  /**
   * Counter pair updated inside decodeText. Every assignment takes the sum modulo 128, so both
   * stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeStep;
  /**
   * Counter pair updated by the instance flow methods and the static handlers. Like the decode
   * pair, it is kept in 0..127 by the modulo.
   */
  private static int flowCounter;
  private static int flowStep;
  /**
   * Passed as the second int argument to the reflected per-character transform in decodeText.
   */
  private static int textKey;

  /**
   * Set by authenticateOtp and later read by reportSuccess, notifyFailure and the listener's deny
   * path. Those paths call it without a null check, so they rely on authenticateOtp having run on
   * this instance.
   */
  @Nullable
  ErrorOnlyCallbackC callback;

  /**
   * Source of the user profile id and the credentials. The flow only proceeds when both are
   * non-null.
   */
  @NonNull
  private final ProfileStore session;

  /**
   * Loads the transaction named by the payload before any authentication is attempted.
   */
  @NonNull
  private final AuthHandler apiClient;

  /**
   * requestAuth here serves both the OTP submission and the request-only call made on deny.
   */
  @NonNull
  private final AuthRequestHandler4 registrationService;

  /**
   * Turns any throwable from the fetch or authentication calls into the error object passed to the
   * callback.
   */
  @NonNull
  private final ErrorTranslator3 errorMapper;

  /**
   * Supplies the Dispatcher that authenticate casts to NativeBridge and later releases.
   */
  @NonNull
  private final BaseUrlIds authenticationProvider;

  /**
   * Builds both request shapes: request-only for deny and named OTP requests for accept.
   */
  @NonNull
  private final RequestFactory requestFactory;

  /**
   * Builds the MirovelMobileAuthenticationRequest whose message is sent over the Flutter channel.
   */
  @NonNull
  private final DeviceIntegrityChecker requestMapper;

  static {
    // Must come first in the static block so that decodeName finds its table when later code
    // decodes names.
    initSeed();
    decodeCounter = 0;
    decodeStep = 1;
    flowCounter = 0;
    flowStep = 1;
    textKey = 1888964184;
  }

  /**
   * Only stores the collaborators. No work happens here and nothing is validated beyond the
   * annotations.
   */
  public OtpAuthenticator(@NonNull final ProfileStore session,
                          @NonNull final AuthHandler apiClient,
                          @NonNull final AuthRequestHandler4 registrationService,
                          @NonNull final ErrorTranslator3 errorMapper,
                          @NonNull final BaseUrlIds authenticationProvider,
                          @NonNull final RequestFactory requestFactory,
                          @NonNull final DeviceIntegrityChecker requestMapper) {
    this.session = session;
    this.apiClient = apiClient;
    this.registrationService = registrationService;
    this.errorMapper = errorMapper;
    this.authenticationProvider = authenticationProvider;
    this.requestFactory = requestFactory;
    this.requestMapper = requestMapper;
  }

  // Decodes a protected string into out[0]; the per-character steps are looked up reflectively.
  private static void decodeText(boolean reverse, String encoded, int rotation, int offset, int length, Object[] out) {
    // Writes offset plus each source char, then replaces it with a reflected transform of that
    // value and textKey. The cursor is advanced by a reflected call. After the loop the result may
    // be rotated left by rotation and then reversed. The String goes back through out[0] because
    // the method is void.
    try {
      decodeCounter = (decodeStep + 5) % 128;
      // A null encoded leaves source null, so the first read of source[position] fails unless
      // length is 0.
      char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      DecodeCursor cursor = new DecodeCursor();
      // The output size comes from the caller, not from the encoded string, so source must hold at
      // least length chars.
      char[] decoded = new char[length];
      cursor.index = 0;
      decodeCounter = (decodeStep + 15) % 128;
      Throwable failure;
      decoding:
      while (true) {
        // cursor.index is never incremented here. The loop ends only because the reflected advance
        // call moves the cursor on.
        int position = cursor.index;
        if (position >= length) {
          // A left rotation by shift positions. For length 4, shift 1 and "abcd", the tail copy
          // gives "...a" and the head copy gives "bcd.", so the result is "bcda".
          if (rotation > 0) {
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int shift = cursor.shift;
            System.arraycopy(copy, 0, decoded, length - shift, shift);
            int tailShift = cursor.shift;
            System.arraycopy(copy, tailShift, decoded, 0, length - tailShift);
          }
          if (reverse) {
            // Builds a mirrored copy, so "bcda" becomes "adcb". The advance call again drives this
            // inner loop's index.
            char[] reversed = new char[length];
            cursor.index = 0;
            decodeStep = (decodeCounter + 59) % 128;
            while (true) {
              int reversePosition = cursor.index;
              if (reversePosition >= length) {
                decoded = reversed;
                break;
              }
              reversed[reversePosition] = decoded[length - reversePosition - 1];
              try {
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = cursor;
                advanceArgs[0] = cursor;
                // A null from the cache means the method is not yet available. It is then resolved
                // from the lookup arguments and the decoded method name.
                Object advance = ReflectionCache.get(246067354);
                if (advance == null) {
                  int lookupBase = android.os.Process.getGidForName("") + 2294;
                  int lookupSize = KeyEvent.keyCodeFromString("") + 47;
                  char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  byte seedStart = (byte) 0;
                  byte seedCount = (byte) (seedStart + 1);
                  advance = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 603579671, false,
                      decodeName(seedStart, seedCount, (byte) (seedCount - 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, advanceArgs);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
            }
          }
          out[0] = new String(decoded);
          return;
        }
        decodeCounter = (decodeStep + 125) % 128;
        // The shifted value is stored in the output and the raw source char in cursor.value before
        // the transform runs.
        char shifted = decoded[position] = (char) (offset + (cursor.value = source[position]));
        int key = textKey;
        char charValue;
        try {
          Object[] charArgs = new Object[2];
          charArgs[1] = key;
          charArgs[0] = (int) shifted;
          Object transform = ReflectionCache.get(-1544088965);
          if (transform == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int lookupBase = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2009;
            int lookupSize = 47 - View.MeasureSpec.getSize(0);
            char lookupKey = (char) Color.alpha(0);
            byte seedStart = (byte) 0;
            byte seedCount = (byte) seedStart;
            String methodName = decodeName(seedStart, seedCount, (byte) seedCount);
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            transform = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, -1901836298, false, methodName,
                parameterTypes);
          }
          // The reflected result is unboxed as a Character and overwrites the shifted value at the
          // same position.
          charValue = (Character) ((Method) transform).invoke(null, charArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        decoded[position] = charValue;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = cursor;
          advanceArgs[0] = cursor;
          Object advance = ReflectionCache.get(246067354);
          if (advance == null) {
            int lookupBase = 2293 - Color.argb(0, 0, 0, 0);
            int lookupSize = 47 - KeyEvent.keyCodeFromString("");
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char lookupKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            byte seedStart = (byte) 0;
            byte seedCount = (byte) (seedStart + 1);
            advance = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 603579671, false,
                decodeName(seedStart, seedCount, (byte) (seedCount - 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Any reflective failure ends the loop. The wrapped cause is thrown when present, so callers
      // see the underlying error rather than the reflection wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this void method unchanged. It always throws and
      // never returns.
      throw rethrow(undeclared);
    }
  }

  /**
   * Lint's CheckResult is suppressed because the subscription result is not kept, so the fetch
   * cannot be cancelled from here.
   */
  @SuppressLint("CheckResult")
  public void authenticateOtp(@NonNull final TransactionPayload2 transactionPayload, @NonNull final ErrorOnlyCallbackC callback) {
    try {
      int step = flowCounter + 85;
      flowStep = step % 128;
      if (step % 2 == 0) {
        this.callback = callback;
        session.getUserProfile();
        session.getCredentials();
        throw null;
      }
      // The callback is stored before any asynchronous work starts, so the handlers that run later
      // can report through it.
      this.callback = callback;
      final ProfileId profileId = session.getUserProfile();
      final Utf8ByteString registrationCallback = session.getCredentials();

      // If either value is missing, no network call is made and the user-not-authenticated error
      // is reported at once.
      if (profileId != null && registrationCallback != null) {
        // The fetch request pairs the payload's transaction id with the stored profile id.
        final TransactionMessage transactionMessage = new TransactionMessage(transactionPayload.getTransactionId(), profileId.getProfileId());
        final Single transactionPipeline = apiClient
            .fetchTransaction(transactionMessage)
            .subscribeOn(q4.b_2.a());

        // The consumer gets this instance plus the profile, credentials and payload. These are the
        // same values onTransactionLoaded takes besides the transaction.
        final CallbackConsumer2 consumer = new CallbackConsumer2(this, profileId, registrationCallback, transactionPayload);
        // The error consumer gets this instance and the callback, matching the parameters of
        // onLoadError.
        final IdGenerator2 errorConsumer = new IdGenerator2(this, callback);

        transactionPipeline.subscribe(new A4.b_2(consumer, errorConsumer, 3));
        flowCounter = (flowStep + 101) % 128;
        return;
      }

      // Missing profile or credentials become USER_NOT_AUTHENTICATED, with its message text
      // decoded at call time.
      final ErrorInfo3 errorInfo = new ErrorInfo3(ErrorCodeAlt.USER_NOT_AUTHENTICATED);
      int rotation = View.MeasureSpec.getSize(0) + 73;
      int offset = 130 - View.MeasureSpec.makeMeasureSpec(0, 0);
      int length = (ViewConfiguration.getScrollBarSize() >> 8) + 170;
      Object[] decoded = new Object[1];
      decodeText(false, "",
          rotation, offset, length, decoded);
      // Reported synchronously on the calling thread. The decoded message is interned before it is
      // attached.
      callback.onError(errorInfo.withMessage(((String) decoded[0]).intern()).newErrorReporter());
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Hands the authentication request to the Flutter side; the user's accept or deny
   * decides whether the OTP authentication is performed or the transaction is rejected.
   */
  private void authenticate(
      @NonNull final ProfileId profileId,
      @NonNull final Utf8ByteString registrationCallback,
      @NonNull final TransactionPayload2 transactionPayload,
      @NonNull final SigningTransaction transaction
  ) {
    // Builds the request and a listener capturing all arguments, then installs the listener on the
    // bridge. It then refreshes a reflectively reached static time state and sends the request to
    // Flutter. Nothing is reported here; results arrive through the listener.
    try {
      // The Dispatcher is cast to NativeBridge below, so any other implementation fails with
      // ClassCastException.
      final Dispatcher clientStore = authenticationProvider.getClientStore();
      final MirovelMobileAuthenticationRequest mirovelMobileAuthenticationRequest = requestMapper
          .buildRequest(transaction);
      // The anonymous listener captures the four parameters and clientStore. Accept hands them to
      // performAuthentication, while deny releases the bridge itself.
      final AuthenticationRequestListener authRequestListener = new AuthenticationRequestListener() {
        private static byte[] listenerSeed = null;
        private static int listenerSeedShift;
        private static int charCounter;
        private static int charStep;
        private static int listenerCounter;
        private static int listenerStep;
        private static char[] cipherChars;
        private static long cipherKey;

        static {
          // The shift is zeroed and then overwritten by initListenerSeed, which also sets the
          // table that decodeListenerName reads.
          listenerSeedShift = 0;
          initListenerSeed();
          charCounter = 0;
          charStep = 1;
          listenerCounter = 0;
          listenerStep = 1;
          cipherChars = new char[]{};
          cipherKey = 3542169022531165341L;
        }

        // Decodes a protected string into out[0]; each character goes through reflectively looked-up steps.
        private static void decodeChars(char seedChar, int start, int length, Object[] out) {
          // For each position, a char from cipherChars becomes a Long through one reflected
          // method. A second reflected method then mixes it with the position, cipherKey and
          // seedChar. A final pass narrows each long to char.
          try {
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            cursor.position = 0;
            Throwable failure;
            while (true) {
              int position = cursor.position;
              // Positions below length fill the values array. Once the cursor reaches length,
              // control falls to the narrowing pass below.
              if (position < length) {
                int step = charCounter + 17;
                charStep = step % 128;
                int parity = step % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                  char encoded = cipherChars[start << position];
                  Long charCode;
                  try {
                    Object[] codeArgs = {(int) encoded};
                    Object toCode = ReflectionCache.get(-387986345);
                    if (toCode == null) {
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      int lookupBase = 970 - (globalActionKeyTimeout < 0L ? -1
                          : globalActionKeyTimeout == 0L ? 0 : 1);
                      int lookupSize = TextUtils.getTrimmedLength("") + 47;
                      long keyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                      char lookupKey = (char) (1 - (keyTimeoutAgain < 0L ? -1
                          : keyTimeoutAgain == 0L ? 0 : 1));
                      byte seedStart = (byte) 0;
                      byte seedCount = (byte) seedStart;
                      toCode = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, -980641318, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{intType});
                    }
                    // The reflected method must return a boxed Long; any other type fails the cast
                    // and ends decoding through the catch.
                    charCode = (Long) ((Method) toCode).invoke(null, codeArgs);
                    charCode.longValue();
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                  long positionValue = position;
                  long cipherKeyValue = cipherKey;
                  long decodedValue;
                  try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seedChar;
                    mixArgs[2] = cipherKeyValue;
                    mixArgs[1] = positionValue;
                    mixArgs[0] = charCode;
                    Object mix = ReflectionCache.get(-1017937084);
                    if (mix == null) {
                      int lookupBase = 1570 - (ViewConfiguration.getTapTimeout() >> 16);
                      int lookupSize = 56 - TextUtils.getCapsMode("", 0, 0);
                      char lookupKey = (char) (TextUtils.indexOf("", '0', 0) + 13698);
                      byte seedStart = (byte) (listenerSeedShift & 3);
                      byte seedCount = (byte) (seedStart - 1);
                      mix = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, -301934903, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{longType, longType, longType, intType});
                    }
                    decodedValue = (Long) ((Method) mix).invoke(null, mixArgs);
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                  // The mixed value is kept as a full long until the narrowing pass. The values
                  // are not turned into chars inside this loop.
                  values[position] = decodedValue;
                  try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = ReflectionCache.get(1686636647);
                    if (advance == null) {
                      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                      int lookupBase = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                          + 2810;
                      int lookupSize = ExpandableListView.getPackedPositionChild(0L) + 47;
                      char lookupKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                      byte seedStart = (byte) listenerSeed.length;
                      byte seedCount = (byte) (seedStart - 4);
                      advance = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 1239113194, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                } else {
                  char encoded = cipherChars[start + position];
                  Long charCode;
                  try {
                    Object[] codeArgs = {(int) encoded};
                    Object toCode = ReflectionCache.get(-387986345);
                    if (toCode == null) {
                      float complexToFloat = TypedValue.complexToFloat(0);
                      int lookupBase = 969 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                      int lookupSize = TextUtils.lastIndexOf("", '0') + 48;
                      float complexToFloatAgain = TypedValue.complexToFloat(0);
                      char lookupKey = (char) (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1);
                      byte seedStart = (byte) 0;
                      byte seedCount = (byte) seedStart;
                      toCode = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, -980641318, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{intType});
                    }
                    charCode = (Long) ((Method) toCode).invoke(null, codeArgs);
                    charCode.longValue();
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                  long positionValue = position;
                  long cipherKeyValue = cipherKey;
                  long decodedValue;
                  try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seedChar;
                    mixArgs[2] = cipherKeyValue;
                    mixArgs[1] = positionValue;
                    mixArgs[0] = charCode;
                    Object mix = ReflectionCache.get(-1017937084);
                    if (mix == null) {
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      int lookupBase = 1571 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                      float pointLength = PointF.length(0.0F, 0.0F);
                      int lookupSize = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 56;
                      char lookupKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13697);
                      byte seedStart = (byte) (listenerSeedShift & 3);
                      byte seedCount = (byte) (seedStart - 1);
                      mix = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, -301934903, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{longType, longType, longType, intType});
                    }
                    decodedValue = (Long) ((Method) mix).invoke(null, mixArgs);
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                  values[position] = decodedValue;
                  try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = ReflectionCache.get(1686636647);
                    if (advance == null) {
                      int lookupBase = 2811 - View.combineMeasuredStates(0, 0);
                      int lookupSize = 46 - (ViewConfiguration.getScrollBarSize() >> 8);
                      char lookupKey = (char) Gravity.getAbsoluteGravity(0, 0);
                      byte seedStart = (byte) listenerSeed.length;
                      byte seedCount = (byte) (seedStart - 4);
                      advance = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 1239113194, false,
                          decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                          new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                  } catch (Throwable e) {
                    failure = e;
                    break;
                  }
                }
                charCounter = (charStep + 115) % 128;
                continue;
              }
              // The cursor is reset to 0 so the same reflected advance method can drive the second
              // pass.
              char[] chars = new char[length];
              cursor.position = 0;
              while (true) {
                int charPosition = cursor.position;
                if (charPosition >= length) {
                  out[0] = new String(chars);
                  return;
                }
                // The cast keeps only the low 16 bits, so a value of 0x10041 becomes the char
                // 0x41.
                chars[charPosition] = (char) (int) values[charPosition];
                try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = cursor;
                  advanceArgs[0] = cursor;
                  Object advance = ReflectionCache.get(1686636647);
                  if (advance == null) {
                    int lookupBase = (android.os.Process.myPid() >> 22) + 2811;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int lookupSize = 46 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    char lookupKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte seedStart = (byte) listenerSeed.length;
                    byte seedCount = (byte) (seedStart - 4);
                    advance = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 1239113194, false,
                        decodeListenerName(seedStart, seedCount, (byte) (seedCount - 1)),
                        new Class[]{Object.class, Object.class});
                  }
                  ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                  failure = e;
                  break;
                }
              }
              break;
            }
            // As in decodeText, a wrapped cause takes precedence over the reflection exception
            // itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            throw failure;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }

        // Acceptance hands every captured value to performAuthentication. Releasing the bridge is
        // left to the success and failure handlers it sets up.
        @Override
        public void acceptAuthenticationRequest() {
          listenerStep = (listenerCounter + 111) % 128;
          performAuthentication(profileId, registrationCallback, transactionPayload, transaction, clientStore);
          int step = listenerCounter + 23;
          listenerStep = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
        }

        @Override
        public void denyAuthenticationRequest() {
          sendRequest(profileId, transaction);
          ((NativeBridge) clientStore).release();

          final ErrorInfo3 errorInfo = new ErrorInfo3(ErrorCodeAlt.ACTION_CANCELED);
          char seedChar = (char) TextUtils.indexOf("", "", 0, 0);
          int start = KeyEvent.getMaxKeyCode() >> 16;
          int length = (byte) KeyEvent.getModifierMetaStateMask() + 57;
          Object[] decoded = new Object[1];
          decodeChars(seedChar, start, length, decoded);
          final MirovelError1 error = errorInfo.withMessage(((String) decoded[0]).intern()).newErrorReporter();
          // This is the enclosing instance's callback field, so authenticateOtp must already have
          // set it.
          callback.onError(error);
          int step = listenerStep + 115;
          listenerCounter = step % 128;
          if (step % 2 != 0) {
            throw null;
          }
        }

        // Produces count*2+1 bytes. The first is 101 minus base, and each later byte adds the next
        // seed byte starting at index offset+5. With count 0 it returns a single byte and reads no
        // seed. The bytes become chars with a high byte of 0.
        private static String decodeListenerName(byte base, byte count, short offset) {
          int seedIndex = offset + 4;
          int lastIndex = count * 2;
          byte[] seedBytes = listenerSeed;
          int value = 101 - base;
          byte[] result = new byte[lastIndex + 1];
          int position;
          if (seedBytes == null) {
            position = 0;
            value = lastIndex + value;
          } else {
            position = 0;
          }
          while (true) {
            result[position] = (byte) value;
            seedIndex++;
            if (position == lastIndex) {
              return new String(result, 0);
            }
            byte delta = seedBytes[seedIndex];
            position++;
            value += delta;
          }
        }

        // Called from the listener's static initializer, so the table is set before
        // decodeListenerName runs.
        public static void initListenerSeed() {
          listenerSeed = new byte[]{};
          listenerSeedShift = 189;
        }
      };
      // The listener goes into the bridge's field and replaces any listener set there earlier.
      final NativeBridge bridge = (NativeBridge) clientStore;
      bridge.listener = authRequestListener;

      // The resolved Field is static, which is why get and set are called with a null receiver. It
      // holds an Object[] with an int[1] at index 0 and a long[1] at index 1.
      Object timestampField = ReflectionCache.get(1481594967);
      if (timestampField == null) {
        int lookupBase = TextUtils.getCapsMode("", 0, 0) + 525;
        int lookupSize = Color.red(0) + 47;
        char lookupKey = (char) (View.resolveSize(0, 0) + 21846);
        byte seedStart = (byte) 0;
        Object[] fieldName = new Object[1];
        MirovelMobileAuthenticationRequest.decodeFieldName(seedStart, (short) (seedStart | 0x134), seedStart, fieldName);
        timestampField = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 1964772826, false, (String) fieldName[0], null);
      }
      Object[] storedState = (Object[]) ((Field) timestampField).get(null);
      long baseTime;
      Object[] state;
      stateCheck:
      {
        // The stored state is reused only when its time is later than the value returned by the
        // reflected time method. Otherwise a new state is built below.
        if (storedState != null) {
          long storedTime = ((long[]) storedState[1])[0];
          baseTime = (Long) ((Method) TimeSource.methods[0]).invoke(null);
          if (storedTime > baseTime) {
            state = new Object[2];
            state[0] = new int[1];
            long[] times = new long[1];
            state[1] = times;
            times[0] = ((long[]) storedState[1])[0];
            // A fresh int is derived from the request's identity hash through IntMixer and three
            // xorshift steps. For an input of 1 the steps give 8193, then 8193, then 270369.
            int identityHashCode = System.identityHashCode(mirovelMobileAuthenticationRequest);
            int inverted = ~identityHashCode;
            int mixed = IntMixer.mix(~(inverted | 0x38594992), 886,
                (~(inverted | 0xe996d109) | 0x38594992) * -1772 + ((~(0x16692ef6 | identityHashCode)
                | 0x28104100 | ~(0xf9dfd99b | inverted)) * 886 - 1140726771), 507678473);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            MirovelMobileAuthenticationRequest.pathCounter = (MirovelMobileAuthenticationRequest.pathStep + 19) % 128;
            break stateCheck;
          }
        }
        MirovelMobileAuthenticationRequest.pathStep = (MirovelMobileAuthenticationRequest.pathCounter + 13) % 128;
        try {
          // The new state comes from a class and method whose names are decoded at runtime. The
          // method is called statically with one int argument.
          Object[] stateArgs = {507678473};
          byte tableByte = (byte) MirovelMobileAuthenticationRequest.table[31];
          Object[] className = new Object[1];
          MirovelMobileAuthenticationRequest.decodeText((short) 259, (byte) 40, tableByte, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          short methodSeed = (short) 83;
          Object[] methodName = new Object[1];
          MirovelMobileAuthenticationRequest.decodeText(methodSeed, (byte) methodSeed, (byte) 43, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, stateArgs);
        } catch (Throwable e) {
          // The cause is unwrapped so the outer catch rethrows the underlying error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // On the new-state path, the base time is whatever the freshly built state carries.
        baseTime = ((long[]) state[1])[0];
      }
      // The stored time is advanced by 4946 from the chosen base, so a base of 1000 is written
      // back as 5946.
      long updatedTime = baseTime + 4946L;
      ((long[]) state[1])[0] = updatedTime;
      Object timestampFieldAgain = ReflectionCache.get(1481594967);
      if (timestampFieldAgain == null) {
        int lookupBase = Color.rgb(0, 0, 0) + 16777741;
        int lookupSize = 47 - (android.os.Process.myTid() >> 22);
        char lookupKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21846);
        byte seedStart = (byte) 0;
        Object[] fieldName = new Object[1];
        MirovelMobileAuthenticationRequest.decodeFieldName(seedStart, (short) (seedStart | 0x134), seedStart, fieldName);
        timestampFieldAgain = ReflectionCache.resolve(lookupBase, lookupSize, lookupKey, 1964772826, false, (String) fieldName[0], null);
      }
      ((Field) timestampFieldAgain).set(null, state);

      final ResultHolder resultHolder = new ResultHolder(4);
      final MessengerHolder messengerHolder = bridge.messengerHolder;
      final MessageCodec codec = MessengerHolder.codec;
      final ChannelCodec channelCodec = AttributeWriter.getCodec();
      final BinaryMessenger binaryMessenger = messengerHolder.binaryMessenger;
      // The request's message goes to the Flutter side on a fixed pigeon channel name. The reply
      // is handled asynchronously by ReplyHandler.
      new ApiChannel(binaryMessenger, "dev.flutter.pigeon.NativeCallFlutterApi.n2fOpenAuthOtp", channelCodec, null)
          .send(AttributeFactory.create(mirovelMobileAuthenticationRequest.message), new ReplyHandler(resultHolder, 9));
      int step = flowCounter + 3;
      flowStep = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a request-only payload from the transaction and submits it under the profile and
   * transaction id. It is used on the deny path before the bridge is released.
   */
  public void sendRequest(@NonNull final ProfileId profileId, @NonNull final SigningTransaction transaction) {
    int step = flowStep + 61;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      final Completable pendingCall = registrationService.requestAuth(profileId, transaction.getTransactionId(), requestFactory.createRequestOnly(transaction));
      new A4.g_2(pendingCall, 8).i();
      throw null;
    }
    final Completable pendingCall = registrationService.requestAuth(profileId, transaction.getTransactionId(), requestFactory.createRequestOnly(transaction));
    new A4.g_2(pendingCall, 8).i();
    flowCounter = (flowStep + 9) % 128;
  }

  /**
   * Submits the named OTP request built from the transaction, the credentials and the payload's
   * OTP. Success goes to SuccessAction and failure to FailureConsumer, and both get clientStore so
   * the bridge can be released.
   */
  @SuppressLint("CheckResult")
  public void performAuthentication(
      final @NonNull ProfileId profileId,
      final @NonNull Utf8ByteString registrationCallback,
      final @NonNull TransactionPayload2 transactionPayload, @NonNull SigningTransaction transaction,
      final @NonNull Dispatcher clientStore) {
    final TokenPayload otpAuthenticationRequest = requestFactory
        .createNamedRequest(transaction, registrationCallback, transactionPayload.getOtp());
    final Completable authenticationCall = registrationService.requestAuth(profileId, transaction.getTransactionId(), otpAuthenticationRequest);
    final Scheduler scheduler = q4.b_2.a();
    final FailureConsumer failureConsumer = new FailureConsumer(this, clientStore);
    final SuccessAction successAction = new SuccessAction(this, clientStore);
    final A4.b_2 actionCallback = new A4.b_2(successAction, failureConsumer, 2);
    try {
      authenticationCall.subscribe(new A4.k_2(actionCallback, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
    int step = flowStep + 81;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Forwards the fetched transaction and the stored values to authenticate, which starts the
   * Flutter prompt.
   */
  private void startAuthentication(ProfileId profileId, Utf8ByteString registrationCallback, TransactionPayload2 transactionPayload, SigningTransaction transaction) {
    int step = flowStep + 49;
    flowCounter = step % 128;
    int parity = step % 2;
    authenticate(profileId, registrationCallback, transactionPayload, transaction);
    if (parity != 0) {
      int halt = 69 / 0;
    }
  }

  /**
   * Static entry for transaction fetch errors. It takes the callback explicitly and passes it to
   * reportError.
   */
  public static void onLoadError(OtpAuthenticator authenticator, ErrorOnlyCallbackC callback, Throwable throwable) {
    int step = flowStep + 75;
    flowCounter = step % 128;
    int parity = step % 2;
    authenticator.reportError(callback, throwable);
    if (parity != 0) {
      throw null;
    }
  }

  /**
   * Static entry for failed OTP authentication. It forwards to notifyFailure, which also releases
   * the bridge.
   */
  public static void onAuthenticationError(OtpAuthenticator authenticator, Dispatcher clientStore, Throwable throwable) {
    flowStep = (flowCounter + 89) % 128;
    authenticator.notifyFailure(clientStore, throwable);
    flowCounter = (flowStep + 93) % 128;
  }

  /**
   * Static entry for a loaded transaction. It forwards everything to startAuthentication.
   */
  public static void onTransactionLoaded(OtpAuthenticator authenticator, ProfileId profileId, Utf8ByteString registrationCallback,
                                         TransactionPayload2 transactionPayload, SigningTransaction transaction) {
    flowStep = (flowCounter + 113) % 128;
    authenticator.startAuthentication(profileId, registrationCallback, transactionPayload, transaction);
    int step = flowStep + 101;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      int halt = 44 / 0;
    }
  }

  /**
   * Static entry for successful OTP authentication. It forwards to reportSuccess.
   */
  public static void onAuthenticationSuccess(OtpAuthenticator authenticator, Dispatcher clientStore) {
    flowCounter = (flowStep + 27) % 128;
    authenticator.reportSuccess(clientStore);
    int step = flowStep + 107;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * The bridge is released before onSuccess, so callback code already sees it released.
   */
  private void reportSuccess(Dispatcher clientStore) {
    int step = flowCounter + 81;
    flowStep = step % 128;
    if (step % 2 == 0) {
      ((NativeBridge) clientStore).release();
      callback.onSuccess();
      int halt = 41 / 0;
      return;
    }
    ((NativeBridge) clientStore).release();
    callback.onSuccess();
  }

  /**
   * Uses the passed callback and releases no bridge. Fetch errors arrive before authenticate
   * installs anything on a bridge.
   */
  private void reportError(ErrorOnlyCallbackC callback, Throwable throwable) {
    flowCounter = (flowStep + 61) % 128;
    callback.onError(errorMapper.convert(throwable));
    int step = flowCounter + 19;
    flowStep = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Releases the bridge and then reports the converted error through the stored callback.
   */
  private void notifyFailure(Dispatcher clientStore, Throwable throwable) {
    int step = flowStep + 51;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((NativeBridge) clientStore).release();
      callback.onError(errorMapper.convert(throwable));
      throw null;
    }
    ((NativeBridge) clientStore).release();
    callback.onError(errorMapper.convert(throwable));
    int nextStep = flowStep + 85;
    flowCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int halt = 7 / 0;
    }
  }

  /**
   * Produces count*2+1 bytes, starting at 99 minus base and adding seed bytes from index
   * start*2+4. With count 0 it returns one byte without touching the seed.
   */
  private static String decodeName(byte start, int base, byte count) {
    int seedIndex = start * 2 + 4;
    byte[] seedBytes = seed;
    int lastIndex = count * 2;
    int value = 99 - base;
    byte[] result = new byte[lastIndex + 1];
    int position;
    if (seedBytes == null) {
      value += lastIndex;
      seedIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int next = position + 1;
      if (position == lastIndex) {
        return new String(result, 0);
      }
      value += seedBytes[seedIndex];
      seedIndex++;
      position = next;
    }
  }

  /**
   * Replaces the table and sets the shift. It runs once from the static initializer.
   */
  public static void initSeed() {
    seed = new byte[]{};
    seedShift = 94;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
