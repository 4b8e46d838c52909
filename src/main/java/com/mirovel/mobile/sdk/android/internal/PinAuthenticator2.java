/*
 * Runs PIN authentication for a signing transaction and reports the outcome through a Callback2,
 * as an ActionHandler. authenticateWithPin loads the transaction's entity through
 * ProfileRepository.dispatch and subscribes success and error consumers on the q4 scheduler. The
 * central dispatch method routes four operations: credential lookup, building the signed request,
 * creating the user-deregistered error and the conditional server deregistration. A
 * DEVICE_DEREGISTERED ClientException triggers deregisterUser, which removes local credentials and
 * may deregister on the server. Other failures dismiss the view and hand a mapped error to the
 * callback. The static call* methods give other classes access to the private handlers. Nearly
 * every method rotates the static counters stateA and stateB.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import functions.ConsumerWrapper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;
import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.ProfileEntity;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import v3.TypeMarkerH;

import callbacks.AuthenticationRequestHandler;

public class PinAuthenticator2 implements ActionHandler {

  /**
   * Byte table that decodeBytes walks when it builds helper names; initTables sets it to an empty
   * array before any decodeBytes call can run.
   */
  private static byte[] encodedBytes = null;
  private static int tableSeed = 0;
  /**
   * counterA and counterB are advanced only by decryptString; each update adds an odd constant to
   * the other counter and takes the result modulo 128, so both stay in 0..127.
   */
  private static int counterA;
  private static int counterB;
  /**
   * stateA and stateB are static, so every PinAuthenticator2 instance and every thread updates the
   * same pair; with the initial stateB of 1, toEntity sets stateA to (1 + 37) % 128 = 38.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Keys fed into each decryptString round: charKeyA and charKeyC are XORed with a long constant
   * and narrowed to char, while charKeyB and charKeyD go straight to the reflected round helper.
   */
  private static char charKeyA;
  private static char charKeyB;
  private static char charKeyC;
  private static char charKeyD;

  /**
   * Final collaborators used across the flow: authApi sends transaction requests,
   * credentialRepository finds stored credentials and requestFactory builds the payloads.
   */
  private final AuthRequestHandler4 authApi;
  private final CredentialRepository credentialRepository;
  private final ProfileRepository profileRepository;
  /**
   * httpClient is used only for the server deregistration, and errorMapper turns any Throwable
   * into the value passed to Callback2.onError.
   */
  private final HttpClient httpClient;
  private final ErrorMapper8 errorMapper;
  private final BaseUrlIds baseUrlIds;
  private final RequestFactory requestFactory;
  private final DeviceIntegrityChecker integrityChecker;

  static {
    // initTables runs first, so encodedBytes is non-null before any static method of this class
    // can decode a name.
    initTables();
    counterA = 0;
    counterB = 1;
    stateA = 0;
    stateB = 1;
    charKeyA = '\udac1';
    charKeyB = '\u7ab4';
    charKeyC = '\ub037';
    charKeyD = '\udf00';
  }

  /**
   * Stores each collaborator without a null check, so a missing dependency surfaces only when the
   * method that uses it runs.
   */
  public PinAuthenticator2(
      final AuthRequestHandler4 authApi, final CredentialRepository credentialRepository,
      final ProfileRepository profileRepository,
      final HttpClient httpClient,
      final ErrorMapper8 errorMapper,
      final BaseUrlIds baseUrlIds,
      final RequestFactory requestFactory,
      final DeviceIntegrityChecker integrityChecker) {
    this.authApi = authApi;
    this.credentialRepository = credentialRepository;
    this.profileRepository = profileRepository;
    this.httpClient = httpClient;
    this.errorMapper = errorMapper;
    this.baseUrlIds = baseUrlIds;
    this.requestFactory = requestFactory;
    this.integrityChecker = integrityChecker;
  }

  /**
   * Wraps the credentials' profile and key in a ProfileEntity. Any Throwable, including a checked
   * one, passes through rethrow unchanged rather than being wrapped.
   */
  private static ProfileEntity toEntity(final UserCredentials userCredentials) {
    try {
      int key = userCredentials.getKey();
      ProfileEntity entity = new ProfileEntity(userCredentials.getProfile(), key);
      stateA = (stateB + 37) % 128;
      return entity;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Begins the PIN flow. It packs the repository, the transaction entity and the PIN into an
   * argument array and passes them to ProfileRepository.dispatch together with four TickSource
   * seeds. The resulting Single is observed on the q4 scheduler, and one A4.b_2 observer carries
   * both outcome consumers. The lint suppression covers the ignored subscription result, so this
   * method keeps no handle that could cancel the flow.
   */
  @SuppressLint("CheckResult")
  public void authenticateWithPin(final SigningTransaction signingTransaction, final char[] pin, final TypeMarkerH webView,
      final Callback2 callback) {
    // The PIN array itself goes into the arguments, not a copy, so later changes by the caller to
    // that array are visible to the pipeline.
    Object[] args = {profileRepository, signingTransaction.getEntity(), pin};
    int sessionSeed = TickSource.value();
    int routingSeed = TickSource.value();
    int branchSeed = TickSource.value();
    Single entityPipeline = ((Single) ProfileRepository.dispatch(args, routingSeed, 1286370540,
        TickSource.value(), sessionSeed, branchSeed, -1286370535)).observeOn(q4.b_2.a());
    // Both consumers receive the transaction, the view and the callback, so either outcome can
    // dismiss the view and notify the caller.
    ResultConsumer successConsumer = new ResultConsumer(this, signingTransaction, webView, callback);
    PinErrorConsumer errorConsumer = new PinErrorConsumer(this, webView, signingTransaction, callback);
    entityPipeline.subscribe(new A4.b_2(successConsumer, errorConsumer, 3));
    stateA = (stateB + 23) % 128;
  }

  /**
   * The ActionHandler entry point; it forwards to startAuthentication with no error provider.
   */
  @Override
  public void authenticate(final SigningTransaction signingTransaction, final Callback2 callback) {
    int step = stateB + 119;
    stateA = step % 128;
    if (step % 2 != 0) {
      startAuthentication(signingTransaction, callback, null);
      throw null;
    }
    startAuthentication(signingTransaction, callback, null);
  }

  /**
   * The result depends only on the parity of stateA + 55, so it is true exactly when stateA is
   * odd. For example, with stateA 38 the step is 93 and the method returns false; stateB becomes
   * 93 and stateA becomes (93 + 53) % 128 = 18.
   */
  @Override
  public boolean isAvailable() {
    int step = stateA + 55;
    int next = step % 128;
    stateB = next;
    boolean available = step % 2 == 0;
    next += 53;
    stateA = next % 128;
    return available;
  }

  /**
   * Refreshes the base URL ids and asks the integrity checker to build its request for the
   * transaction. It then defines an AuthenticationRequestHandler whose accept path feeds the
   * entered PIN into authenticateWithPin, and finally loads the transaction's credentials through
   * dispatch.
   */
  public void startAuthentication(
      final SigningTransaction signingTransaction, final Callback2 callback, final DelegateProvider error) {
    baseUrlIds.refresh();

    integrityChecker.buildRequest(signingTransaction);

    // Captured under its own name because inside the anonymous class `this` refers to the handler,
    // not the authenticator.
    final PinAuthenticator2 authenticator = this;
    new AuthenticationRequestHandler() {
      // The anonymous handler keeps its own static state, apart from the outer class. handlerBytes
      // is the table for decodeHandlerBytes, seqA and seqB drive decryptChars, stepA and stepB
      // drive acceptAuthenticationRequest, and encodedChars with charKey are the input and key of
      // decryptChars.
      private static byte[] handlerBytes = null;
      private static int handlerSeed = 0;
      private static int seqA;
      private static int seqB;
      private static int stepA;
      private static int stepB;
      private static char[] encodedChars;
      private static long charKey;
      private TypeMarkerH handle;

      static {
        // initHandlerTables must run before the counters are seeded, so handlerBytes is non-null
        // before decodeHandlerBytes can read its length.
        initHandlerTables();
        seqA = 0;
        seqB = 1;
        stepA = 0;
        stepB = 1;
        encodedChars = new char[]{};
        charKey = -5612955915169201282L;
      }

      // Decodes obfuscated characters through reflectively resolved helpers; the result is stored in result[0].
      private static void decryptChars(final char key, final int offset, final int length, final Object[] result)
          throws Throwable {
        // cursor.count is the loop index for both passes. This method only resets it to zero, so
        // each pass advances only if the reflected cursor helper moves it forward.
        DecodeCursor cursor = new DecodeCursor();
        // The first pass fills values with one mixed long per output character. The second pass
        // narrows each long to a char and builds the result String.
        long[] values = new long[length];
        cursor.count = 0;
        seqA = (seqB + 63) % 128;
        Throwable failure;
        while (true) {
          int index = cursor.count;
          if (index >= length) {
            char[] chars = new char[length];
            cursor.count = 0;
            while (true) {
              int position = cursor.count;
              if (position >= length) {
                result[0] = new String(chars);
                return;
              }
              int branch = seqB + 49;
              seqA = branch % 128;
              if (branch % 2 != 0) {
                chars[position] = (char) (int) values[position];
                try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  // The cursor helper is looked up by its integer id first; only when that lookup
                  // returns null is it resolved from the start, span and marker values, an id and
                  // a name from decodeHandlerBytes, with two Object parameters.
                  Object method = ReflectionCache.get(1686636647);
                  if (method == null) {
                    // The resolve arguments are computed from platform calls rather than written
                    // as literals, and each branch uses different calls.
                    int start = Drawable.resolveOpacity(0, 0) + 2811;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int span = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 46;
                    char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = ReflectionCache.resolve(start, span, marker, 1239113194, false,
                        decodeHandlerBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break;
                }
                int trap = 50 / 0;
                continue;
              }
              chars[position] = (char) (int) values[position];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                Object method = ReflectionCache.get(1686636647);
                if (method == null) {
                  int start = 2811 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                  int span = 45 - MotionEvent.axisFromString("");
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  char marker = (char) (1
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = ReflectionCache.resolve(start, span, marker, 1239113194, false,
                      decodeHandlerBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
            }
            break;
          }
          // The parity of seqA + 63 picks which branch reads the next encoded char; the odd branch
          // reads encodedChars[offset + index].
          int branch = seqA + 63;
          seqB = branch % 128;
          int parity = branch % 2;
          Class<Integer> intType = int.class;
          if (parity == 0) {
            // Each encoded char passes through two reflected helpers. The first turns the char, as
            // an int, into a Long. The second combines that Long with the index, charKey and the
            // key argument.
            char encoded = encodedChars[offset / index];
            Long decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.get(-387986345);
              if (method == null) {
                int start = 969 - View.resolveSize(0, 0);
                int span = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char marker = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte zero = (byte) 0;
                method = ReflectionCache.resolve(start, span, marker, -980641318, false,
                    decodeHandlerBytes(zero, (byte) zero, (byte) handlerBytes.length), new Class[]{intType});
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            long indexValue = index;
            long keyValue = charKey;
            long mixedValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = keyValue;
              args[1] = indexValue;
              args[0] = decoded;
              Object method = ReflectionCache.get(-1017937084);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                    + 1570;
                int span = (android.os.Process.myPid() >> 22) + 56;
                char marker = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13697);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                String name = decodeHandlerBytes(zero, zeroCopy, (byte) (zeroCopy + 3));
                Class[] types = new Class[4];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                types[3] = intType;
                method = ReflectionCache.resolve(start, span, marker, -301934903, false, name, types);
              }
              mixedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            // The mixed value is stored at the current index. The cursor helper is then called
            // with the cursor as both arguments, and `continue` re-reads cursor.count at the top
            // of the loop.
            values[index] = mixedValue;
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = ReflectionCache.get(1686636647);
              if (method == null) {
                int start = 2811 - TextUtils.getCapsMode("", 0, 0);
                int span = AndroidCharacter.getMirror('0') - 2;
                char marker = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(start, span, marker, 1239113194, false,
                    decodeHandlerBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          } else {
            char encoded = encodedChars[offset + index];
            Long decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.get(-387986345);
              if (method == null) {
                int start = TextUtils.lastIndexOf("", '0', 0) + 970;
                int span = TextUtils.indexOf("", "") + 47;
                char marker = (char) View.MeasureSpec.getSize(0);
                byte zero = (byte) 0;
                method = ReflectionCache.resolve(start, span, marker, -980641318, false,
                    decodeHandlerBytes(zero, (byte) zero, (byte) handlerBytes.length), new Class[]{intType});
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            long indexValue = index;
            long keyValue = charKey;
            long mixedValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = keyValue;
              args[1] = indexValue;
              args[0] = decoded;
              Object method = ReflectionCache.get(-1017937084);
              if (method == null) {
                int start = (ViewConfiguration.getEdgeSlop() >> 16) + 1570;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int span = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 56;
                char marker = (char) (AndroidCharacter.getMirror('0') + 13649);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                String name = decodeHandlerBytes(zero, zeroCopy, (byte) (zeroCopy + 3));
                Class[] types = new Class[4];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                types[3] = intType;
                method = ReflectionCache.resolve(start, span, marker, -301934903, false, name, types);
              }
              mixedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            values[index] = mixedValue;
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = ReflectionCache.get(1686636647);
              if (method == null) {
                int start = 2811 - (android.os.Process.myPid() >> 22);
                float minVolume = AudioTrack.getMinVolume();
                int span = 46 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char marker = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(start, span, marker, 1239113194, false,
                    decodeHandlerBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
          break;
        }
        // Any failed helper call leaves both loops with the Throwable stored. Method.invoke wraps
        // a helper's own exception in InvocationTargetException, so its cause is rethrown when
        // present and the raw failure is rethrown otherwise.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }

      @Override
      public void acceptAuthenticationRequest(final char[] pin) {
        // Forwards the PIN to the outer authenticateWithPin with a null view. signingTransaction
        // and callback are the parameters of startAuthentication that this handler captured.
        stepA = (stepB + 113) % 128;
        authenticator.authenticateWithPin(signingTransaction, pin, null, callback);
        int step = stepB + 15;
        stepA = step % 128;
        if (step % 2 != 0) {
          int trap = 71 / 0;
        }
      }

      @Override
      public void denyAuthenticationRequest() {
        throw null;
      }

      // Builds a byte array of length 1 - 2 * first. The first byte is third + 97, and each later
      // byte subtracts the next table entry, read from index second * 3 + 4. When the table is
      // null, the start value shifts by -last and the index skips one entry. With first equal to
      // 0, only one byte is written and the method returns before it reads the table, so the empty
      // handlerBytes is never indexed.
      private static String decodeHandlerBytes(final int first, final byte second, final int third) {
        int index = second * 3 + 4;
        int doubled = first * 2;
        byte[] table = handlerBytes;
        int value = third + 97;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
          position = 0;
          value += -last;
          index++;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          if (position == last) {
            // String(byte[], int) uses 0 as the high byte of every char, so each byte becomes one
            // char with the byte's low eight bits.
            return new String(bytes, 0);
          }
          position++;
          value += -table[index];
          index++;
        }
      }

      // Called from the static initializer; it replaces the table and seed of the handler class.
      public static void initHandlerTables() {
        handlerBytes = new byte[]{};
        handlerSeed = 179;
      }
    };
    // The arguments {this, transaction} match the credential-lookup branch of dispatch, whose
    // UserCredentials result is converted through toEntity.
    Object[] args = {this, signingTransaction};
    int lowSeed = EntityLoaderErrorCallback.getFreeMemory();
    int highSeed = EntityLoaderErrorCallback.getFreeMemory();
    toEntity((UserCredentials) dispatch(211086956, -211086956, EntityLoaderErrorCallback.getFreeMemory(), highSeed, args, lowSeed,
        ComponentSupplier.get()));
    throw null;
  }

  /**
   * Dismisses the view, sends a cancellation for the transaction through cancelTransaction, then
   * reports the mapped error. The cancellation result is not awaited, so the callback does not
   * depend on its outcome.
   */
  private void onAuthenticationFailure(final TypeMarkerH webView, final SigningTransaction signingTransaction, final Callback2 callback,
      final Throwable throwable) {
    int step = stateB + 11;
    stateA = step % 128;
    if (step % 2 != 0) {
      webView.dismiss();
      cancelTransaction(signingTransaction);
      callback.onError(errorMapper.map(throwable));
      throw null;
    }
    webView.dismiss();
    cancelTransaction(signingTransaction);
    callback.onError(errorMapper.map(throwable));
    stateB = (stateA + 37) % 128;
  }

  /**
   * Packs the authenticator, transaction, request params, view and callback in the order
   * authenticateWithParams unpacks them, and sends them through dispatch.
   */
  private void onRequestParams(final SigningTransaction signingTransaction, final TypeMarkerH typemarkerH, final Callback2 callback,
      final RequestParams requestParams) {
    int step = stateB + 33;
    stateA = step % 128;
    if (step % 2 == 0) {
      Object[] args = {this, signingTransaction, requestParams, typemarkerH, callback};
      int requestSeed = TickSource.value();
      int responseSeed = TickSource.value();
      dispatch(-1666210937, 1666210940, ComponentSupplier.get(), responseSeed, args, requestSeed, TickSource.value());
      int next = stateB + 107;
      stateA = next % 128;
      if (next % 2 != 0) {
        int trap = 86 / 0;
      }
      return;
    }
    Object[] args = {this, signingTransaction, requestParams, typemarkerH, callback};
    int requestSeed = TickSource.value();
    int responseSeed = TickSource.value();
    dispatch(-1666210937, 1666210940, ComponentSupplier.get(), responseSeed, args, requestSeed, TickSource.value());
    throw null;
  }

  /**
   * A ClientException of type DEVICE_DEREGISTERED goes to deregisterUser and returns without
   * dismissing the view or calling onError; that flow's own handlers finish the view. Every other
   * Throwable, including other ClientException types, dismisses the view and reports the mapped
   * error.
   */
  private void handleFailure(final SigningTransaction signingTransaction, final TypeMarkerH typemarkerH, final Callback2 callback,
      final Throwable throwable) {
    if (throwable instanceof ClientException) {
      stateA = (stateB + 23) % 128;
      ClientException clientException = (ClientException) throwable;
      if (clientException.getType() == ClientException.ClientExceptionType.DEVICE_DEREGISTERED) {
        int step = stateB + 65;
        stateA = step % 128;
        if (step % 2 != 0) {
          deregisterUser(signingTransaction, clientException, typemarkerH, callback);
          throw null;
        }
        deregisterUser(signingTransaction, clientException, typemarkerH, callback);
        return;
      }
    }
    typemarkerH.dismiss();
    callback.onError(errorMapper.map(throwable));
    int step = stateA + 33;
    stateB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Loads the credentials through the dispatch lookup and wraps them in a one-element array for
   * UserCredentials.dispatch, which returns the removal Completable. That Completable is chained
   * with the credentials consumer and a BooleanConverter bound to the transaction and exception.
   * Completion goes to DeregistrationCompleteAction and errors go to FailureHandler, delivered
   * through k_2 on the q4 scheduler.
   */
  @SuppressLint("CheckResult")
  private void deregisterUser(final SigningTransaction signingTransaction, final ClientException clientException, final TypeMarkerH typemarkerH,
      final Callback2 callback) {
    Object[] credentialsHolder = new Object[1];
    Object[] args = {this, signingTransaction};
    int lowSeed = EntityLoaderErrorCallback.getFreeMemory();
    int highSeed = EntityLoaderErrorCallback.getFreeMemory();
    final UserCredentials userCredentials = (UserCredentials) dispatch(211086956, -211086956, EntityLoaderErrorCallback.getFreeMemory(),
        highSeed, args, lowSeed, ComponentSupplier.get());
    // UserCredentials.dispatch takes its arguments as an Object array, so the credentials sit in
    // this holder rather than being passed directly.
    credentialsHolder[0] = userCredentials;
    int credentialSeed = TickSource.value();
    int credentialSeedCopy = TickSource.value();
    Completable removal = (Completable) UserCredentials.dispatch(credentialSeed, 1318445362, TickSource.value(), credentialSeedCopy,
        TickSource.value(), credentialsHolder, -1318445362);
    CredentialsConsumer credentialsConsumer = new CredentialsConsumer(userCredentials);
    Completable deregistration = removal.peek(new ConsumerWrapper(credentialsConsumer, 2))
        .flatMap(new BooleanConverter(this, signingTransaction, clientException));
    Scheduler scheduler = q4.b_2.a();
    DeregistrationCompleteAction completeAction = new DeregistrationCompleteAction(typemarkerH, userCredentials);
    FailureHandler errorConsumer = new FailureHandler(this, typemarkerH, callback);
    A4.b_2 observer = new A4.b_2(errorConsumer, completeAction, 2);
    // A NullPointerException from subscribe is rethrown as is; any other Throwable goes to M_2.j
    // and the result is thrown.
    try {
      deregistration.subscribe(new k_2(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
    stateA = (stateB + 21) % 128;
  }

  /**
   * The arguments {this, exception} match the dispatch branch that builds a USER_DEREGISTERED
   * error carrying the exception as its cause.
   */
  private DelegateProvider createDeregisteredError(final ClientException exception) {
    Object[] args = {this, exception};
    int factorySeed = TickSource.value();
    int exceptionSeed = TickSource.value();
    return (DelegateProvider) dispatch(189049730, -189049728, TickSource.value(), exceptionSeed, args, factorySeed, TickSource.value());
  }

  /**
   * With shouldDeregister false, the result completes at once and nothing is sent. With true, it
   * runs httpClient.deregister and then fails with the deregistered error. If deregister itself
   * fails, andThen never subscribes to the second Completable, so the server error is reported
   * instead.
   */
  private Completable deregisterIfNeeded(final ProfileId profileId, final boolean shouldDeregister, final ClientException clientException) {
    int step = stateB + 59;
    stateA = step % 128;
    if (step % 2 != 0) {
      int trap = 60 / 0;
      if (!shouldDeregister) {
        return Completable.complete();
      }
    } else if (!shouldDeregister) {
      return Completable.complete();
    }
    Completable deregistration = httpClient.deregister(profileId);
    Completable guarded = Completable.wrap(deregistration);
    Object[] args = {this, clientException};
    int factorySeed = TickSource.value();
    int exceptionSeed = TickSource.value();
    // The error object is created here, when the chain is assembled, before the deregister call
    // has run.
    Completable result = guarded.andThen(Completable.error((DelegateProvider) dispatch(189049730, -189049728,
        TickSource.value(), exceptionSeed, args, factorySeed, TickSource.value())));
    int next = stateB + 59;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Sends the transaction, exception and flag through dispatch, whose arguments match the branch
   * that calls deregisterIfNeeded with the transaction's entity.
   */
  private Completable checkDeregistration(final SigningTransaction signingTransaction, final ClientException clientException,
      final Boolean shouldDeregister) {
    Object[] args = {this, signingTransaction, clientException, shouldDeregister};
    int callbackSeed = TickSource.value();
    int listenerSeed = TickSource.value();
    return (Completable) dispatch(1959891188, -1959891187, TickSource.value(), listenerSeed, args, callbackSeed,
        TickSource.value());
  }

  /**
   * Credential lookup through dispatch; the result is cast without a null check.
   */
  private UserCredentials getCredentials(final SigningTransaction signingTransaction) {
    Object[] args = {this, signingTransaction};
    int lowSeed = EntityLoaderErrorCallback.getFreeMemory();
    int highSeed = EntityLoaderErrorCallback.getFreeMemory();
    return (UserCredentials) dispatch(211086956, -211086956, EntityLoaderErrorCallback.getFreeMemory(), highSeed, args, lowSeed,
        ComponentSupplier.get());
  }

  /**
   * Builds the default request for the transaction and sends it through authApi. The Completable
   * is handed to A4.g_2 and started with i(), and nothing is returned to the caller.
   */
  public void cancelTransaction(final SigningTransaction signingTransaction) {
    stateB = (stateA + 11) % 128;
    Completable request = authApi.send(signingTransaction.getEntity(),
        signingTransaction.getType(), requestFactory.createDefaultRequest(signingTransaction));
    new A4.g_2(request, 8).i();
    int step = stateB + 29;
    stateA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Dismisses the view before the callback receives onSuccess with a null result.
   */
  private static void notifySuccess(final TypeMarkerH typemarkerH, final Callback2 callback) {
    stateA = (stateB + 115) % 128;
    typemarkerH.dismiss();
    callback.onSuccess(null);
    int step = stateA + 55;
    stateB = step % 128;
    if (step % 2 == 0) {
      int trap = 23 / 0;
    }
  }

  /**
   * Builds a ProfileEntity from the credentials before the view is marked complete, so a failure
   * in toEntity leaves the view open.
   */
  private static void onDeregistered(final TypeMarkerH typemarkerH, final UserCredentials userCredentials) {
    stateB = (stateA + 23) % 128;
    toEntity(userCredentials);
    typemarkerH.complete();
    stateB = (stateA + 31) % 128;
  }

  // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in result[0].
  private static void decryptString(final String input, final int length, final Object[] result) {
    try {
      int step = counterA + 21;
      counterB = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      Object source;
      if (input != null) {
        source = input.toCharArray();
        counterA = (counterB + 53) % 128;
      } else {
        source = input;
      }
      char[] inputChars = (char[]) source;
      // As in decryptChars, cursor.count changes here only through the reflected helper and the
      // reset, so progress depends on that helper advancing it.
      DecodeCursor cursor = new DecodeCursor();
      char[] output = new char[inputChars.length];
      cursor.count = 0;
      // Input is processed two chars at a time and each decoded block writes two output chars. The
      // input therefore needs an even length, and length can be at most that input length.
      char[] block = new char[2];
      blocks:
      while (true) {
        int index = cursor.count;
        if (index >= inputChars.length) {
          break;
        }
        int branch = counterB + 53;
        counterA = branch % 128;
        int parity = branch % 2;
        // sum restarts at 58224 for each block and drops by 40503 after each of the 16 rounds,
        // wrapping as int. After the first round it is 17721; after the second it is -22782.
        int sum = 58224;
        if (parity != 0) {
          // The parity of counterB + 53 picks how the block is filled; the even branch takes the
          // chars at index and index + 1.
          block[1] = inputChars[index];
          block[0] = inputChars[index << 1];
        } else {
          block[0] = inputChars[index];
          index++;
          block[1] = inputChars[index];
        }
        int round = 0;
        Throwable failure;
        while (true) {
          if (round < 16) {
            char right = block[1];
            char left = block[0];
            // Because + binds tighter than ^, this computes (left + sum) ^ ((left << 4) + key).
            // The value goes with left >>> 5 and charKeyD to the round helper, which returns the
            // new right char.
            int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x2c1db0caaa87282L);
            int shifted = left >>> 5;
            char keyD = charKeyD;
            Object[] args;
            Object method;
            try {
              args = new Object[4];
              args[3] = (int) keyD;
              args[2] = shifted;
              args[1] = mixed;
              args[0] = (int) right;
              method = ReflectionCache.get(2056997180);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            Class<Integer> intType = int.class;
            char decodedRight;
            try {
              if (method == null) {
                int start = 1298 - TextUtils.lastIndexOf("", '0');
                int span = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
                char marker = (char) Color.blue(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(start, span, marker, 1472732337, false, decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{intType, intType, intType, intType});
              }
              decodedRight = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            // The right half is replaced first, and its new value drives the update of the left
            // half with charKeyA and charKeyB. Swapping these two steps would change every decoded
            // char.
            block[1] = decodedRight;
            char currentLeft = block[0];
            int mixedRight = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (charKeyA ^ 0x2c1db0caaa87282L);
            int shiftedRight = decodedRight >>> 5;
            char keyB = charKeyB;
            char decodedLeft;
            try {
              Object[] leftArgs = new Object[4];
              leftArgs[3] = (int) keyB;
              leftArgs[2] = shiftedRight;
              leftArgs[1] = mixedRight;
              leftArgs[0] = (int) currentLeft;
              Object leftMethod = ReflectionCache.get(2056997180);
              if (leftMethod == null) {
                int start = 1299 - KeyEvent.keyCodeFromString("");
                int span = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char marker = (char) (1
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                leftMethod = ReflectionCache.resolve(start, span, marker, 1472732337, false, decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{intType, intType, intType, intType});
              }
              decodedLeft = (Character) ((Method) leftMethod).invoke(null, leftArgs);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            block[0] = decodedLeft;
            sum -= 40503;
            round++;
            continue;
          }
          // The decoded pair is written at cursor.count. The cursor helper with its own id then
          // advances to the next block, and control returns to the labelled outer loop.
          int position = cursor.count;
          output[position] = block[0];
          output[position + 1] = block[1];
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object method = ReflectionCache.get(-1154817160);
            if (method == null) {
              int start = Color.rgb(0, 0, 0) + 16780027;
              int span = (ViewConfiguration.getPressedStateDuration() >> 16) + 46;
              char marker = (char) TextUtils.getTrimmedLength("");
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(start, span, marker, -1770408203, false, decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue blocks;
          } catch (Throwable e) {
            failure = e;
          }
          break;
        }
        // A helper failure is unwrapped to its cause when present, as in decryptChars, and
        // rethrown through the outer rethrow.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Only the first length chars of the decoded output become the result.
      result[0] = new String(output, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Routes to one of four operations, selected by a key computed from the arguments.
  public static Object dispatch(final int first, final int second, final int third, final int fourth, final Object[] args,
      final int fifth, final int sixth) {
    // The four mix values are bitwise combinations of first, second and fifth. They enter the
    // M_2.g key computation together with the seed from M_2.t, so the chosen branch depends on all
    // six int arguments.
    int notFirst = ~first;
    int notFifth = ~fifth;
    int mixA = ~(notFirst | notFifth) | second;
    int mixB = notFifth | second;
    int mixC = ~(~second | first) | ~mixB;
    int mixD = ~(fifth | (notFirst | second)) | ~(mixB | first);
    int seed = M_2.t(sixth, -532493036, 528639218 * third + (second + first + fourth));
    int key = M_2.g(seed, 1845559296,
        sixth * -1548035028 + (third * 123045422 + (fourth * -1573143025
            + (mixD * 936 + (mixC * -936 + (mixA * 1872 + (first * -1573143961 + (second * -1573143961 + 2078511484))))))),
        1848705024,
        586088448 * seed + (-1621098496 * sixth + (1819279360 * third + (435683328 * fourth + (-437982760 * mixD
            + (437982760 * mixC + (-875965520 * mixA + (873666089 * first + (second * 873666089 - 1460666368)))))))));
    // Key 1 runs deregisterIfNeeded, key 2 builds the deregistered error, key 3 runs
    // authenticateWithParams, and any other key falls through to the credential lookup. Each
    // branch casts args positionally, so a mismatched array raises ClassCastException or
    // ArrayIndexOutOfBoundsException.
    if (key != 1) {
      if (key != 2) {
        if (key != 3) {
          PinAuthenticator2 authenticator = (PinAuthenticator2) args[0];
          SigningTransaction signingTransaction = (SigningTransaction) args[1];
          stateA = (stateB + 111) % 128;
          // Credentials are found by the transaction's entity, and the result is returned as is,
          // even when it is null.
          UserCredentials userCredentials = authenticator.credentialRepository.find(signingTransaction.getEntity());
          stateA = (stateB + 111) % 128;
          return userCredentials;
        }
        return authenticateWithParams(args);
      }
      PinAuthenticator2 authenticator = (PinAuthenticator2) args[0];
      ClientException clientException = (ClientException) args[1];
      ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.USER_DEREGISTERED);
      // The message text for the USER_DEREGISTERED error comes from decryptString and is interned
      // before it is attached along with the ClientException as cause.
      int messageLength = 167 - (ViewConfiguration.getPressedStateDuration() >> 16);
      Object[] decrypted = new Object[1];
      decryptString("",
          messageLength, decrypted);
      DelegateProvider deregisteredError = errorInfo.withMessage(((String) decrypted[0]).intern())
          .withCause(clientException).createHandler();
      stateB = (stateA + 27) % 128;
      return deregisteredError;
    }
    PinAuthenticator2 authenticator = (PinAuthenticator2) args[0];
    SigningTransaction signingTransaction = (SigningTransaction) args[1];
    ClientException clientException = (ClientException) args[2];
    Boolean shouldDeregister = (Boolean) args[3];
    // The Boolean is unboxed here, so a null flag throws NullPointerException before any
    // deregistration starts.
    stateB = (stateA + 119) % 128;
    Completable deregistration = authenticator.deregisterIfNeeded(signingTransaction.getEntity(), shouldDeregister.booleanValue(),
        clientException);
    stateB = (stateA + 45) % 128;
    return deregistration;
  }

  /**
   * Static bridge that exposes the private handleFailure to other classes; like the private
   * methods, it rotates stateA and stateB around the call.
   */
  public static void callHandleFailure(final PinAuthenticator2 authenticator, final SigningTransaction signingTransaction,
      final TypeMarkerH typemarkerH, final Callback2 callback, final Throwable throwable) {
    stateB = (stateA + 19) % 128;
    authenticator.handleFailure(signingTransaction, typemarkerH, callback, throwable);
    stateA = (stateB + 21) % 128;
  }

  /**
   * Static bridge to notifyFailure; the parity of stateB + 43 is captured before the call, so the
   * call itself cannot change which path runs after it.
   */
  public static void callNotifyFailure(final PinAuthenticator2 authenticator, final TypeMarkerH typemarkerH,
      final Callback2 callback, final Throwable throwable) {
    int step = stateB + 43;
    stateA = step % 128;
    int parity = step % 2;
    authenticator.notifyFailure(typemarkerH, callback, throwable);
    if (parity != 0) {
      int trap = 44 / 0;
    }
  }

  /**
   * Same dispatch as checkDeregistration, reached statically and wrapped by its own counter
   * updates.
   */
  public static Completable callCheckDeregistration(final PinAuthenticator2 authenticator,
      final SigningTransaction signingTransaction, final ClientException clientException, final Boolean shouldDeregister) {
    stateB = (stateA + 91) % 128;
    Object[] args = {authenticator, signingTransaction, clientException, shouldDeregister};
    int callbackSeed = TickSource.value();
    int listenerSeed = TickSource.value();
    Completable resultListener = (Completable) dispatch(1959891188, -1959891187, TickSource.value(), listenerSeed, args,
        callbackSeed, TickSource.value());
    int step = stateB + 59;
    stateA = step % 128;
    if (step % 2 != 0) {
      int trap = 60 / 0;
    }
    return resultListener;
  }

  /**
   * Unpacks the authenticator, transaction, params, view slot and callback. It builds the payload
   * with requestFactory and sends it through authApi, then chains the credentials' asStep. The two
   * outcomes go to ThrowableConsumer and AuthenticationSuccessAction on the q4 scheduler.
   */
  private static Object authenticateWithParams(final Object[] args) {
    PinAuthenticator2 authenticator = (PinAuthenticator2) args[0];
    SigningTransaction signingTransaction = (SigningTransaction) args[1];
    RequestParams requestParams = (RequestParams) args[2];
    // The view slot must be null; a non-null value raises ClassCastException before any request is
    // built.
    if (args[3] != null) {
      throw new ClassCastException();
    }
    Callback2 callback = (Callback2) args[4];
    TokenPayload request = authenticator.requestFactory.createRequest(signingTransaction, requestParams);
    Completable authentication = authenticator.authApi.send(signingTransaction.getEntity(), signingTransaction.getType(), request);
    Object[] credentialsArgs = {authenticator, signingTransaction};
    int lowSeed = EntityLoaderErrorCallback.getFreeMemory();
    int highSeed = EntityLoaderErrorCallback.getFreeMemory();
    // The credential lookup runs while the chain is built, before the send has completed, so a
    // lookup failure throws synchronously instead of reaching the error consumer.
    Completable flow = authentication.andThen(((UserCredentials) dispatch(211086956, -211086956, EntityLoaderErrorCallback.getFreeMemory(),
        highSeed, credentialsArgs, lowSeed, ComponentSupplier.get())).asStep());
    Scheduler scheduler = q4.b_2.a();
    // Both outcome handlers receive a null view, so this path never dismisses a view itself.
    AuthenticationSuccessAction successAction = new AuthenticationSuccessAction(null, callback);
    ThrowableConsumer errorConsumer = new ThrowableConsumer(authenticator, signingTransaction, null, callback);
    A4.b_2 observer = new A4.b_2(errorConsumer, successAction, 2);
    try {
      flow.subscribe(new k_2(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
    int step = stateA + 13;
    stateB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return null;
  }

  /**
   * Static bridge to onDeregistered, wrapped by counter updates.
   */
  public static void callOnDeregistered(final TypeMarkerH typemarkerH, final UserCredentials userCredentials) {
    stateA = (stateB + 17) % 128;
    onDeregistered(typemarkerH, userCredentials);
    stateB = (stateA + 49) % 128;
  }

  /**
   * Same route as onRequestParams, with the same argument order, but it does not touch stateA or
   * stateB.
   */
  @SuppressLint("CheckResult")
  private void sendAuthentication(final SigningTransaction signingTransaction, final RequestParams requestParams,
      final TypeMarkerH typemarkerH, final Callback2 callback) {
    Object[] args = {this, signingTransaction, requestParams, typemarkerH, callback};
    int requestSeed = TickSource.value();
    int responseSeed = TickSource.value();
    dispatch(-1666210937, 1666210940, ComponentSupplier.get(), responseSeed, args, requestSeed, TickSource.value());
  }

  /**
   * Static bridge to notifySuccess; the parity is taken from stateA + 119 before the call.
   */
  public static void callNotifySuccess(final TypeMarkerH typemarkerH, final Callback2 callback) {
    int step = stateA + 119;
    stateB = step % 128;
    int parity = step % 2;
    notifySuccess(typemarkerH, callback);
    if (parity == 0) {
      throw null;
    }
  }

  /**
   * Dismisses the view and reports the mapped error. Unlike onAuthenticationFailure, it sends no
   * cancellation for the transaction.
   */
  private void notifyFailure(final TypeMarkerH typemarkerH, final Callback2 callback, final Throwable throwable) {
    stateB = (stateA + 57) % 128;
    typemarkerH.dismiss();
    callback.onError(errorMapper.map(throwable));
    stateA = (stateB + 5) % 128;
  }

  /**
   * Static bridge to onAuthenticationFailure, which also cancels the transaction.
   */
  public static void callOnAuthenticationFailure(final PinAuthenticator2 authenticator, final TypeMarkerH typemarkerH,
      final SigningTransaction signingTransaction, final Callback2 callback, final Throwable throwable) {
    int step = stateA + 49;
    stateB = step % 128;
    int parity = step % 2;
    authenticator.onAuthenticationFailure(typemarkerH, signingTransaction, callback, throwable);
    if (parity == 0) {
      throw null;
    }
  }

  /**
   * Static bridge to onRequestParams; the arguments are reordered to match that method's
   * signature.
   */
  public static void callOnRequestParams(final PinAuthenticator2 authenticator, final SigningTransaction signingTransaction,
      final TypeMarkerH typemarkerH, final Callback2 callback, final RequestParams requestParams) {
    int step = stateA + 75;
    stateB = step % 128;
    int parity = step % 2;
    authenticator.onRequestParams(signingTransaction, typemarkerH, callback, requestParams);
    if (parity == 0) {
      throw null;
    }
  }

  /**
   * Builds 2 * second + 1 bytes. The first byte is third + 113, and each later byte adds the next
   * table entry, starting at index 4 - 4 * first. When the table is null, the index skips one
   * entry and the start value rises by last. With second equal to 0, one byte is written and the
   * table is never read.
   */
  private static String decodeBytes(final int first, final int second, final int third) {
    int index = 4 - first * 4;
    int last = second * 2;
    int value = third + 113;
    byte[] table = encodedBytes;
    byte[] bytes = new byte[last + 1];
    int position;
    if (table == null) {
      position = 0;
      index++;
      value += last;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      byte next = table[index];
      position++;
      index++;
      value += next;
    }
  }

  /**
   * Runs from the static initializer before the counters are seeded.
   */
  public static void initTables() {
    encodedBytes = new byte[]{};
    tableSeed = 44;
  }

  /**
   * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged
   * without a throws clause. The RuntimeException return type lets callers write `throw
   * rethrow(e)` to satisfy flow analysis; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
