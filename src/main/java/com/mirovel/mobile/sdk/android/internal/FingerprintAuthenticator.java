/*
 * Runs the biometric signing flow for a SigningTransaction by chaining RxJava steps built from the
 * injected services. subscribe runs the device security check through DeviceSecurityChecker, maps
 * its Boolean through ConfirmationMapper and ErrorSingleMapper, checks biometric access for the
 * profile, requests a cipher from CipherKeyWrapper and reports to CipherReadyConsumer or
 * FingerprintErrorConsumer. Later steps are reached through the public static access helpers
 * called by the consumer and callback classes: AuthenticationCallback starts
 * authenticateWithCipherAsync, AuthResultConsumer runs authenticateWithParams to send the signed
 * payload, and failures go to notifyFailure, which resolves the session before reporting. Several
 * steps run through dispatch, which picks a branch from a key pair plus TickSource seeds, and
 * error messages come from decodeString.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;
import A4.k_2;

import W4.u_2;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import v3.f_2;

import w4.j_2;

/**
 * Runs the biometric signing flow of a SigningTransaction.
 */
public final class FingerprintAuthenticator implements ActionHandler {

  /**
   * Read by decodeName; initNameTable sets it to an empty array during class initialisation.
   */
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  /**
   * decodeEntryState and decodeExitState are stepped only inside decodeString, apart from
   * entryState and exitState, which the other methods update modulo 128.
   */
  private static int decodeEntryState;
  private static int decodeExitState;
  private static int entryState;
  private static int exitState;
  /**
   * Source alphabet for decodeString: each character is first mapped through a reflectively loaded
   * method, then a slice of params[1] characters starting at params[0] is taken.
   */
  private static char[] charTable;
  private final DeviceSecurityChecker dataSource;
  private final ErrorMapper8 pinStore;
  private final UriStorage keyStore;
  /**
   * Supplies resolveSession, used by notifyFailure and FingerprintErrorMapper, and observeAll,
   * used by invokeClear.
   */
  private final Callbacks authenticatorRepository;
  private final ComponentHolder cipherProvider;
  private final DeviceIntegrityChecker cipherStore;
  /**
   * Holds a CipherKeyWrapper and is passed as the first element of every CipherKeyWrapper.dispatch
   * argument array in this class.
   */
  private final CipherKeyWrapper userId;
  /**
   * registrationService builds the TokenPayload (createRequest or createSignedPayload) and
   * signatureService sends it with requestAuth, in both invokeSendSignature and
   * authenticateWithParams.
   */
  private final RequestFactory registrationService;
  private final AuthRequestHandler4 signatureService;

  static {
    // Runs during class initialisation, before any decodeString or decodeName call, since both
    // read the tables set in this block.
    initNameTable();
    decodeEntryState = 0;
    decodeExitState = 1;
    entryState = 0;
    exitState = 1;
    charTable = new char[]{};
  }

  public FingerprintAuthenticator(final DeviceSecurityChecker dataSource,
                                  final ErrorMapper8 pinStore,
                                  final UriStorage keyStore,
                                  final Callbacks authenticatorRepository,
                                  final ComponentHolder cipherProvider,
                                  final DeviceIntegrityChecker cipherStore,
                                  final CipherKeyWrapper userId,
                                  final RequestFactory registrationService,
                                  final AuthRequestHandler4 signatureService) {
    this.dataSource = dataSource;
    this.pinStore = pinStore;
    this.keyStore = keyStore;
    this.authenticatorRepository = authenticatorRepository;
    this.cipherProvider = cipherProvider;
    this.cipherStore = cipherStore;
    this.userId = userId;
    this.registrationService = registrationService;
    this.signatureService = signatureService;
  }

  /**
   * Decodes an encoded string through reflectively loaded char transformations and stores it in result[0].
   */
  private static void decodeString(String input, int[] params, boolean reverse, Object[] result) {
    // Any failure, including a reflective call's wrapped exception or an out-of-range copy, ends
    // in the catch at the bottom and is rethrown unchecked through rethrow.
    try {
      Object data = input;
      int state = decodeExitState;
      decodeEntryState = (state + 95) % 128;
      if (input != null) {
        state += 53;
        decodeEntryState = state % 128;
        if (state % 2 != 0) {
          // The input's ISO-8859-1 bytes act as per-position flags: a byte equal to 1 picks the
          // first of two character transforms for that index, any other value the second; a null
          // input leaves flags null and skips the per-character pass.
          data = input.getBytes("ISO-8859-1");
          int trap = 83 / 0;
        } else {
          data = input.getBytes("ISO-8859-1");
        }
      }
      byte[] flags = (byte[]) data;
      DecodeState decodeState = new DecodeState();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = FingerprintAuthenticator.charTable;
      Class<Integer> intType = int.class;
      Throwable error;
      decode: {
        // When charTable is non-null, every entry is replaced by the result of a static one-int
        // method looked up in ReflectionCache under a fixed key and loaded on a miss, so the slice
        // below is taken from the mapped table.
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char source = table[index];
            char charValue;
            try {
              Object[] args = {(int) source};
              Object method = ReflectionCache.get(563365234);
              if (method == null) {
                int first = 479 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int second = TextUtils.lastIndexOf("", '0', 0) + 47;
                char third = (char) (34304 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte zero = (byte) 0;
                byte three = (byte) (zero + 3);
                method = ReflectionCache.load(first, second, third, 214372607, false, decodeName(zero, three, (byte) (three - 3)),
                    new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        char[] chars = new char[length];
        // An offset or length past the table's end makes System.arraycopy throw
        // IndexOutOfBoundsException, which the outer catch rethrows.
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
          decodeEntryState = (decodeExitState + 61) % 128;
          char[] decoded = new char[length];
          decodeState.index = 0;
          // previous carries the last decoded character into the next transform call, so each
          // output character depends on the one before; it starts as the NUL character.
          char previous = '\0';
          while (true) {
            int index = decodeState.index;
            if (index >= length) {
              break;
            }
            int next = decodeEntryState + 69;
            decodeExitState = next % 128;
            // Both arms of the conditional test flags[index] == 1, so the counter parity never
            // changes which transform runs.
            if (next % 2 == 0 ? flags[index] == 1 : flags[index] == 1) {
              char current = chars[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.get(-868943691);
                if (method == null) {
                  int first = TextUtils.lastIndexOf("", '0', 0, 0) + 2812;
                  int second = 45 - ExpandableListView.getPackedPositionChild(0L);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  char third = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                  byte nameLength = (byte) nameTable.length;
                  method = ReflectionCache.load(first, second, third, -513299144, false,
                      decodeName((byte) 0, nameLength, (byte) (nameLength - 4)), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[index] = charValue;
            } else {
              char current = chars[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.get(1430294384);
                if (method == null) {
                  int first = (ViewConfiguration.getTouchSlop() >> 8) + 2857;
                  int second = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                  char third = (char) View.getDefaultSize(0, 0);
                  byte zero = (byte) 0;
                  byte copy = (byte) zero;
                  method = ReflectionCache.load(first, second, third, 2014567165, false, decodeName(zero, copy, (byte) copy),
                      new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[index] = charValue;
            }
            // The loop reads decodeState.index on each turn and nothing else inside it changes
            // that field, so the reflective call below, which receives decodeState in both
            // argument slots, is what has to advance it.
            previous = decoded[decodeState.index];
            try {
              Object[] args = new Object[2];
              args[1] = decodeState;
              args[0] = decodeState;
              Object method = ReflectionCache.get(-715918150);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ReflectionCache.load((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 48,
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    -134176457, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            decodeExitState = (decodeEntryState + 71) % 128;
          }
          chars = decoded;
        }
        // Rotates left by rotation positions: with length 5 and rotation 2, "abcde" becomes
        // "cdeab" because copy[2..4] lands at 0 and copy[0..1] at 3; a rotation larger than length
        // makes split negative and the copy throw.
        if (rotation > 0) {
          decodeExitState = (decodeEntryState + 117) % 128;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Fills a new array in reverse order, so "cdeab" becomes "baedc".
        if (reverse) {
          decodeExitState = (decodeEntryState + 13) % 128;
          char[] reversed = new char[length];
          decodeState.index = 0;
          while (true) {
            int index = decodeState.index;
            if (index >= length) {
              break;
            }
            decodeEntryState = (decodeExitState + 105) % 128;
            reversed[index] = chars[length - index - 1];
            index++;
            decodeState.index = index;
          }
          chars = reversed;
        }
        if (shift > 0) {
          decodeState.index = 0;
          while (true) {
            int index = decodeState.index;
            if (index >= length) {
              break;
            }
            // Subtracts params[2] from each character with char wrap-around, so 'd' with shift 3
            // becomes 'a'.
            chars[index] -= params[2];
            index++;
            decodeState.index = index;
          }
        }
        result[0] = new String(chars);
        return;
      }
      // Method.invoke wraps an exception thrown by the target, so the cause is thrown when present
      // to surface the original exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, checked ones included, leave this method although it declares
      // no throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Gives FailureConsumer access to the private isCancelled; the answer is returned unchanged.
   */
  public static final boolean accessIsCancelled(FingerprintAuthenticator authenticator, Throwable throwable) {
    int next = entryState + 61;
    exitState = next % 128;
    if (next % 2 == 0) {
      authenticator.isCancelled(throwable);
      throw null;
    }
    return authenticator.isCancelled(throwable);
  }

  public static final DelegateProvider accessActionCanceledError(FingerprintAuthenticator authenticator) {
    entryState = (exitState + 99) % 128;
    DelegateProvider error = authenticator.actionCanceledError();
    entryState = (exitState + 109) % 128;
    return error;
  }

  /**
   * Reaches the clearing branch through dispatch with the same key pair as clearCompletable and
   * the authenticator as the only argument; ErrorSingleMapper chains the result with the error it
   * received.
   */
  public static final b_2 accessClearCompletable(FingerprintAuthenticator authenticator) {
    int next = exitState + 75;
    entryState = next % 128;
    int parity = next % 2;
    Object[] args = {authenticator};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    int seedD = TickSource.seed();
    if (parity != 0) {
      b_2 completable = (b_2) dispatch(seedA, seedB, seedD, args, 276446373, seedC, -276446373);
      throw null;
    }
    b_2 completable = (b_2) dispatch(seedA, seedB, seedD, args, 276446373, seedC, -276446373);
    int after = exitState + 17;
    entryState = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Lets FingerprintErrorMapper reach resolveSession for its profile.
   */
  public static final Callbacks accessAuthenticatorRepository(FingerprintAuthenticator authenticator) {
    int next = exitState = (entryState + 31) % 128;
    Callbacks repository = authenticator.authenticatorRepository;
    int after = next + 77;
    entryState = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return repository;
  }

  /**
   * Picks one of the invoke methods from the given keys and runs it with the given arguments.
   */
  public static Object dispatch(int first, int second, int third, Object[] args, int key, int fourth, int inverseKey) {
    // first, second, third and fourth come from TickSource.seed() at every call site and key and
    // inverseKey are a fixed pair per call site, so the branch depends on both; the bitwise terms
    // mixed, combined and cleared are fed with large multipliers into M_2.t and M_2.g, and the
    // 32-bit products wrap.
    int notInverse = ~inverseKey;
    int notFirst = ~first;
    int mixed = ~(notInverse | key) | ~(notInverse | notFirst);
    int notKey = ~key;
    int combined = ~(first | (notKey | inverseKey)) | mixed;
    int cleared = ~(notFirst | notKey);
    int selector = M_2.t(third, -141981132, -1228711472 * fourth + (key + inverseKey + second));
    switch (M_2.g(selector, 33882112,
        third * -2035004020 + (fourth * 1623110960 + (second * -646461009
        + (cleared * 488 + (mixed * -976 + (combined * 488 + (inverseKey * -646460521 + (key * -646461497 - 273503129))))))),
        -1051394048,
        -2138374144 * selector + (-1573388288 * third + (-287309824 * fourth + (-1908015104 * second + (-1268883816 * cleared
        + (-1757199664 * mixed + (combined * -1268883816 + (1118068377 * inverseKey + (-639131287 * key - 2072313856)))))))))) {
      // Each case unpacks args in the layout its invoke method expects; an array that does not
      // match the selected branch fails with ClassCastException or ArrayIndexOutOfBoundsException.
      case 1:
        return invokeNotRegisteredError(args);
      case 2:
        return invokeDeregisteredError(args);
      case 3:
        return invokeSendSignature(args);
      case 4:
        return invokeStartSigning(args);
      case 5:
        if (args[0] == null) {
          ActionHandler.Callback callback = (ActionHandler.Callback) args[1];
          entryState = (exitState + 45) % 128;
          throw null;
        }
        throw new ClassCastException();
      case 6:
        return invokeDeregisteredErrorWithDefaults(args);
      // Any selector outside 1 to 6 lands here, and invokeClear reads args[0] as the
      // authenticator.
      default:
        return invokeClear(args);
    }
  }

  /**
   * Expects args as authenticator, throwable, Integer mask and marker. The throwable is replaced
   * by null only when exitState + 23 is even and mask has bit 0 set; with exitState 1 and mask 1,
   * next is 24, so deregisteredError gets null and builds an error without cause.
   */
  private static Object invokeDeregisteredErrorWithDefaults(Object[] args) {
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    Throwable throwable = (Throwable) args[1];
    int mask = ((Number) args[2]).intValue();
    Object marker = args[3];
    int next = exitState + 23;
    entryState = next % 128;
    DelegateProvider error = authenticator.deregisteredError(next % 2 == 0 && (mask & 1) != 0 ? null : throwable);
    int after = entryState + 47;
    exitState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return error;
  }

  private static Object invokeSendSignature(Object[] args) {
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    SigningTransaction transaction = (SigningTransaction) args[1];
    int next = entryState + 51;
    exitState = next % 128;
    if (next % 2 != 0) {
      // The payload comes from registrationService.createRequest, not createSignedPayload, and
      // requestAuth gets the transaction's entity and id; the result is wrapped in b_2 and g_2
      // with the argument 8, and i() is called on it at once.
      TokenPayload payload = authenticator.registrationService.createRequest(transaction);
      b_2 completable = new b_2(authenticator.signatureService.requestAuth(transaction.getEntity(), transaction.getTransactionId(), payload));
      new g_2(completable, 8).i();
      return null;
    }
    TokenPayload payload = authenticator.registrationService.createRequest(transaction);
    b_2 completable = new b_2(authenticator.signatureService.requestAuth(transaction.getEntity(), transaction.getTransactionId(), payload));
    new g_2(completable, 8).i();
    throw null;
  }

  /**
   * Expects args as authenticator and throwable; a non-null throwable becomes the cause of the
   * returned error.
   */
  private static Object invokeDeregisteredError(Object[] args) {
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    Throwable throwable = (Throwable) args[1];
    entryState = (exitState + 111) % 128;
    DelegateProvider error = authenticator.deregisteredError(throwable);
    int next = entryState + 73;
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return error;
  }

  /**
   * Uses the same key pair as sendSignature, with the authenticator and transaction as the
   * argument array, the layout invokeSendSignature reads.
   */
  public static final void accessSendSignature(FingerprintAuthenticator authenticator, SigningTransaction transaction) {
    int next = entryState + 117;
    exitState = next % 128;
    int parity = next % 2;
    Object[] args = {authenticator, transaction};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    int seedD = TickSource.seed();
    if (parity == 0) {
      dispatch(seedA, seedB, seedD, args, -1166126740, seedC, 1166126743);
      throw null;
    }
    dispatch(seedA, seedB, seedD, args, -1166126740, seedC, 1166126743);
    int after = entryState + 51;
    exitState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
  }

  /**
   * Expects the authenticator in args[0]; the returned error never carries a cause.
   */
  private static Object invokeNotRegisteredError(Object[] args) {
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    exitState = (entryState + 81) % 128;
    DelegateProvider error = authenticator.notRegisteredError();
    int next = exitState + 103;
    entryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return error;
  }

  /**
   * Called by AuthResultConsumer with the HexByteString produced by the cipher step, which reaches
   * authenticateWithParams unchanged.
   */
  public static final void accessAuthenticateWithParams(FingerprintAuthenticator authenticator, SigningTransaction transaction,
                                                        HexByteString data, f_2 consumer, ActionHandler.Callback callback) {
    entryState = (exitState + 29) % 128;
    authenticator.authenticateWithParams(transaction, data, consumer, callback);
    int next = exitState + 111;
    entryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * authenticateWithCipher calls consumer.b(), so consumer must be non-null here.
   */
  public static final void accessAuthenticateWithCipher(FingerprintAuthenticator authenticator, SigningTransaction transaction,
                                                        Cipher cipher, f_2 consumer, ActionHandler.Callback callback) {
    entryState = (exitState + 111) % 128;
    authenticator.authenticateWithCipher(transaction, cipher, consumer, callback);
    int next = entryState + 55;
    exitState = next % 128;
    if (next % 2 == 0) {
      int trap = 75 / 0;
    }
  }

  /**
   * Starts from DeviceSecurityChecker.dispatch with dataSource as its only argument;
   * ConfirmationMapper then turns the emitted Boolean into a pass or a deregistration error, and
   * ErrorSingleMapper chains the clearing step with the same throwable when an error arrives.
   */
  private final b_2 buildFlow() {
    Object[] args = {dataSource};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    c_2 completable = ((D_2) DeviceSecurityChecker.dispatch(seedA, TickSource.seed(), 39145810, args, -39145810, seedB, seedC))
        .h(new ConfirmationMapper<>(this))
        .h(new ErrorSingleMapper<>(this));
    int next = entryState + 53;
    exitState = next % 128;
    if (next % 2 == 0) {
      int trap = 4 / 0;
    }
    return completable;
  }

  /**
   * Shared entry used by AuthErrorConsumer, CancelConsumer and FailureConsumer, each of which
   * passes null for the consumer.
   */
  public static final void accessNotifyFailure(FingerprintAuthenticator authenticator, SigningTransaction transaction,
                                               Throwable throwable, f_2 consumer, ActionHandler.Callback callback) {
    exitState = (entryState + 107) % 128;
    authenticator.notifyFailure(transaction, throwable, consumer, callback);
    entryState = (exitState + 115) % 128;
  }

  /**
   * Receives the boxed error code from AuthenticationCallback; handleBiometricResult decides
   * between the cancellation error and notifyFailure.
   */
  public static final void accessHandleBiometricResult(FingerprintAuthenticator authenticator, Integer errorCode,
                                                       SigningTransaction transaction, f_2 consumer,
                                                       ActionHandler.Callback callback) {
    int next = exitState + 59;
    entryState = next % 128;
    int parity = next % 2;
    authenticator.handleBiometricResult(errorCode, transaction, consumer, callback);
    if (parity != 0) {
      throw null;
    }
    entryState = (exitState + 101) % 128;
  }

  /**
   * Called by AuthenticationCallback after a successful prompt, with the cipher that callback was
   * built with.
   */
  public static final void accessAuthenticateWithCipherAsync(FingerprintAuthenticator authenticator, SigningTransaction transaction,
                                                             Cipher cipher, ActionHandler.Callback callback, f_2 consumer) {
    exitState = (entryState + 37) % 128;
    authenticator.authenticateWithCipherAsync(transaction, cipher, callback, consumer);
    entryState = (exitState + 25) % 128;
  }

  /**
   * Builds an AUTHENTICATOR_NOT_REGISTERED error whose message is the interned decodeString
   * result; unlike deregisteredError it never attaches a cause.
   */
  private final DelegateProvider notRegisteredError() {
    ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.AUTHENTICATOR_NOT_REGISTERED);
    int[] params = {};
    Object[] result = new Object[1];
    decodeString("",
        params, false, result);
    DelegateProvider error = errorInfo.withMessage(((String) result[0]).intern()).createHandler();
    int next = entryState + 7;
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return error;
  }

  public static final ErrorMapper8 accessPinStore(FingerprintAuthenticator authenticator) {
    int next = entryState + 25;
    exitState = next % 128;
    int parity = next % 2;
    ErrorMapper8 mapper = authenticator.pinStore;
    if (parity == 0) {
      throw null;
    }
    return mapper;
  }

  /**
   * Builds the ACTION_CANCELED error reported by handleBiometricResult for a dismiss code;
   * decodeString is asked to reverse its output here.
   */
  private final DelegateProvider actionCanceledError() {
    ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.ACTION_CANCELED);
    int[] params = {};
    Object[] result = new Object[1];
    decodeString("",
        params, true, result);
    DelegateProvider error = errorInfo.withMessage(((String) result[0]).intern()).createHandler();
    int next = exitState + 99;
    entryState = next % 128;
    if (next % 2 != 0) {
      int trap = 83 / 0;
    }
    return error;
  }

  /**
   * Uses the same key pair as startSigning, with the authenticator, transaction and callback in
   * invokeStartSigning's layout.
   */
  public static final void accessStartSigning(FingerprintAuthenticator authenticator, SigningTransaction transaction,
                                              ActionHandler.Callback callback) {
    int next = entryState + 29;
    exitState = next % 128;
    if (next % 2 != 0) {
      Object[] args = {authenticator, transaction, callback};
      int seedA = TickSource.seed();
      int seedB = TickSource.seed();
      int seedC = TickSource.seed();
      dispatch(seedA, seedB, TickSource.seed(), args, 93058338, seedC, -93058334);
      return;
    }
    Object[] args = {authenticator, transaction, callback};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    dispatch(seedA, seedB, TickSource.seed(), args, 93058338, seedC, -93058334);
    throw null;
  }

  /**
   * Resolves the session for the transaction's entity before reporting: ErrorReportRunnable,
   * holding the consumer, callback, this and the throwable, runs on completion, while an error
   * from resolveSession goes to j_2.e. A null throwable, as passed by handleBiometricResult, is
   * handed on unchanged.
   */
  @SuppressLint("CheckResult")
  private final void notifyFailure(final SigningTransaction transaction, final Throwable throwable, final f_2 consumer,
                                   final ActionHandler.Callback callback) {
    b_2 completable = authenticatorRepository.resolveSession(transaction.getEntity());
    ErrorReportRunnable onComplete = new ErrorReportRunnable(consumer, callback, this, throwable);
    w4.a_2 onError = j_2.e;
    A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
    try {
      // NullPointerException is rethrown as is, and any other Throwable from subscribing is
      // wrapped by M_2.j, so callers only see unchecked exceptions.
      completable.j(new A.g_2(observer, 1));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
    exitState = (entryState + 83) % 128;
  }

  /**
   * Entry point of the flow: the device security chain runs first, then loadProfileFlow for the
   * transaction's profile, then cipherFlow, and q4.b_2.a() supplies the scheduler passed through
   * k. In the three-mode A4.b_2 the first argument takes the value and the second the error, as
   * the Throwable cast in AuthErrorConsumer, used the same way in invokeStartSigning, shows; so a
   * cipher reaches CipherReadyConsumer and an error FingerprintErrorConsumer. The subscription
   * result is not kept.
   */
  @Override
  @SuppressLint("CheckResult")
  public void subscribe(final SigningTransaction transaction, final ActionHandler.Callback callback) {
    final ProfileId profileId = transaction.getEntity();
    D_2 single = buildFlow().a(loadProfileFlow(profileId)).c(cipherFlow(profileId)).k(q4.b_2.a());
    CipherReadyConsumer onSuccess = new CipherReadyConsumer<>(this, transaction, callback);
    FingerprintErrorConsumer onError = new FingerprintErrorConsumer<>(callback, this);
    single.o(new A4.b_2(onSuccess, onError, 3));
    int next = entryState + 77;
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  /**
   * Asks keyStore.checkAccess for the step from WorkflowStep.Factory.createBiometric() and the
   * profile, and passes its outcome through h with a FailureConsumer2 bound to this authenticator.
   */
  private final b_2 loadProfileFlow(final ProfileId profileId) {
    b_2 completable = new D_2<>(keyStore.checkAccess(WorkflowStep.Factory.createBiometric(), profileId)).h(new FailureConsumer2<>(this));
    int next = exitState + 105;
    entryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Returns whether W4.D_2.k matches errorCode against the fixed codes 5, 10 and 13;
   * handleBiometricResult sends any other code to notifyFailure.
   */
  private final boolean isDismissCode(final Integer errorCode) {
    exitState = (entryState + 9) % 128;
    boolean dismissed = W4.D_2.k(u_2.e(new Integer[]{5, 10, 13}), errorCode);
    entryState = (exitState + 31) % 128;
    return dismissed;
  }

  /**
   * cipherProvider.prepare() runs before the cipher is requested, and the request uses the same
   * CipherKeyWrapper key pair and argument layout (userId, profile) as cipherFlow. A result goes
   * to CipherResultConsumer and an error to AuthErrorConsumer, both built with a null consumer;
   * the method returns null.
   */
  private static Object invokeStartSigning(Object[] args) {
    Object[] cipherArgs = new Object[2];
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    SigningTransaction transaction = (SigningTransaction) args[1];
    ActionHandler.Callback callback = (ActionHandler.Callback) args[2];
    authenticator.cipherProvider.prepare();
    cipherArgs[0] = authenticator.userId;
    cipherArgs[1] = transaction.getEntity();
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    D_2 single = ((D_2) CipherKeyWrapper.dispatch(1483927986, seedA, -1483927979, TickSource.seed(), seedB, TickSource.seed(),
        cipherArgs)).k(q4.b_2.a());
    CipherResultConsumer onSuccess = new CipherResultConsumer<>(authenticator, transaction, null, callback);
    AuthErrorConsumer onError = new AuthErrorConsumer<>(authenticator, transaction, null, callback);
    single.o(new A4.b_2(onSuccess, onError, 3));
    int next = entryState + 13;
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return null;
  }

  /**
   * Calls consumer.a() before reporting, then sends a deregistration error carrying the throwable
   * as cause to callback.onError; consumer and callback must both be non-null.
   */
  private static final void finishWithError(f_2 consumer, ActionHandler.Callback callback, FingerprintAuthenticator authenticator,
                                            Throwable throwable) {
    int next = exitState + 123;
    entryState = next % 128;
    if (next % 2 != 0) {
      consumer.a();
      callback.onError(authenticator.deregisteredError(throwable));
      int trap = 96 / 0;
      return;
    }
    consumer.a();
    callback.onError(authenticator.deregisteredError(throwable));
  }

  /**
   * Passes only the authenticator, the layout invokeNotRegisteredError reads.
   */
  public static final DelegateProvider accessNotRegisteredError(FingerprintAuthenticator authenticator) {
    Object[] args = {authenticator};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    return (DelegateProvider) dispatch(seedA, seedB, TickSource.seed(), args, -2061263480, seedC, 2061263481);
  }

  /**
   * Requests the cipher from CipherKeyWrapper.dispatch with userId and the profile; an error is
   * replaced through l by a FingerprintErrorMapper built for the same profile, which resolves that
   * session and then fails with a deregistration error carrying the original throwable as cause.
   */
  private final D_2<Cipher> cipherFlow(final ProfileId profileId) {
    Object[] args = {userId, profileId};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    F4.g_2 single = ((D_2) CipherKeyWrapper.dispatch(1483927986, seedA, -1483927979, TickSource.seed(), seedB, TickSource.seed(), args))
        .l(new FingerprintErrorMapper<>(this, profileId));
    exitState = (entryState + 95) % 128;
    return single;
  }

  /**
   * Uses the same key pair as accessClearCompletable, with this authenticator as args[0] as
   * invokeClear expects.
   */
  private final b_2 clearCompletable() {
    Object[] args = {this};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    return (b_2) dispatch(seedA, seedB, TickSource.seed(), args, 276446373, seedC, -276446373);
  }

  /**
   * Builds an AUTHENTICATOR_DEREGISTERED error whose message is the interned decodeString result
   * with reverse set; a non-null throwable becomes its cause, a null one leaves it without.
   * finishWithError calls it directly, invokeDeregisteredError and
   * invokeDeregisteredErrorWithDefaults through dispatch.
   */
  private final DelegateProvider deregisteredError(final Throwable throwable) {
    ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.AUTHENTICATOR_DEREGISTERED);
    int[] params = {};
    Object[] result = new Object[1];
    decodeString("",
        params, true, result);
    ErrorInfo2 errorInfo2 = errorInfo.withMessage(((String) result[0]).intern());
    if (throwable != null) {
      errorInfo2.setCause(throwable);
    } else {
      entryState = (exitState + 93) % 128;
    }
    DelegateProvider error = errorInfo2.createHandler();
    int next = exitState + 31;
    entryState = next % 128;
    if (next % 2 != 0) {
      int trap = 40 / 0;
    }
    return error;
  }

  /**
   * Builds the request through cipherStore.buildRequest and creates an AuthenticationCallback for
   * the transaction and cipher, then calls consumer.b(), so consumer must be non-null.
   */
  private final void authenticateWithCipher(final SigningTransaction transaction, final Cipher cipher, final f_2 consumer,
                                            final ActionHandler.Callback callback) {
    cipherStore.buildRequest(transaction);
    new AuthenticationCallback(this, transaction, cipher, callback, consumer);
    consumer.b();
    exitState = (entryState + 97) % 128;
  }

  @Override
  public boolean isRunning() {
    int next = exitState + 87;
    entryState = next % 128;
    return next % 2 == 0;
  }

  /**
   * Wraps authenticatorRepository.observeAll() in g_2 with the argument 8; unlike
   * invokeSendSignature, i() is not called on it here, and the caller decides what to chain it
   * with.
   */
  private static Object invokeClear(Object[] args) {
    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) args[0];
    exitState = (entryState + 119) % 128;
    b_2 completable = authenticator.authenticatorRepository.observeAll();
    g_2 result = new g_2(completable, 8);
    int next = entryState + 43;
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Uses the same key pair as accessDispatchCallback, with consumer and callback as the argument
   * array.
   */
  private static final void dispatchCallback(f_2 consumer, ActionHandler.Callback callback) {
    Object[] args = {consumer, callback};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    dispatch(seedA, seedB, TickSource.seed(), args, 707656352, seedC, -707656347);
  }

  /**
   * Uses the same key pair as the call in FingerprintErrorMapper; the array of authenticator and
   * throwable is the layout invokeDeregisteredError reads.
   */
  public static final DelegateProvider accessDeregisteredError(FingerprintAuthenticator authenticator, Throwable throwable) {
    Object[] args = {authenticator, throwable};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    return (DelegateProvider) dispatch(seedA, seedB, TickSource.seed(), args, 1700975352, seedC, -1700975350);
  }

  /**
   * Requests the signing result from CipherKeyWrapper.dispatch with userId, the transaction's
   * entity and the authenticated cipher, using a key pair different from cipherFlow's. A
   * HexByteString result goes to AuthResultConsumer, which continues with authenticateWithParams,
   * and an error to CancelConsumer, which reports through notifyFailure.
   */
  @SuppressLint("CheckResult")
  private final void authenticateWithCipherAsync(final SigningTransaction transaction, final Cipher cipher,
                                                 final ActionHandler.Callback callback, final f_2 consumer) {
    Object[] args = {userId, transaction.getEntity(), cipher};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    D_2 single = ((D_2) CipherKeyWrapper.dispatch(-428424381, seedA, 428424389, TickSource.seed(), seedB, TickSource.seed(), args))
        .k(q4.b_2.a());
    AuthResultConsumer onSuccess = new AuthResultConsumer<>(this, transaction, consumer, callback);
    CancelConsumer onError = new CancelConsumer<>(this, transaction, consumer, callback);
    single.o(new A4.b_2(onSuccess, onError, 3));
    exitState = (entryState + 41) % 128;
  }

  /**
   * Uses the same key pair as accessSendSignature, in invokeSendSignature's layout of
   * authenticator and transaction.
   */
  private final void sendSignature(final SigningTransaction transaction) {
    Object[] args = {this, transaction};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    dispatch(seedA, seedB, TickSource.seed(), args, -1166126740, seedC, 1166126743);
  }

  /**
   * Uses the same key pair as accessStartSigning, in invokeStartSigning's layout of authenticator,
   * transaction and callback.
   */
  @SuppressLint("CheckResult")
  private final void startSigning(final SigningTransaction transaction, final ActionHandler.Callback callback) {
    Object[] args = {this, transaction, callback};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    dispatch(seedA, seedB, TickSource.seed(), args, 93058338, seedC, -93058334);
  }

  /**
   * Builds the signed payload from the transaction and the HexByteString through
   * createSignedPayload and sends it with requestAuth for the entity and transaction id.
   * Completion runs ExecutionTask with the consumer and callback, and an error goes to
   * FailureConsumer, which reports only cancellations through notifyFailure; k_2 joins the
   * observer with the scheduler from q4.b_2.a().
   */
  @SuppressLint("CheckResult")
  private final void authenticateWithParams(final SigningTransaction transaction, final HexByteString data, final f_2 consumer,
                                            final ActionHandler.Callback callback) {
    final TokenPayload payload = registrationService.createSignedPayload(transaction, data);
    b_2 completable = new b_2(signatureService.requestAuth(transaction.getEntity(), transaction.getTransactionId(), payload));
    Scheduler scheduler = q4.b_2.a();
    ExecutionTask onComplete = new ExecutionTask(consumer, callback);
    FailureConsumer onError = new FailureConsumer<>(this, transaction, consumer, callback);
    A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
    try {
      // Exceptions thrown while subscribing are handled as in notifyFailure: NullPointerException
      // as is, anything else wrapped by M_2.j.
      completable.j(new k_2(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
    entryState = (exitState + 125) % 128;
  }

  /**
   * Returns true only when throwable is a MirovelClientException whose getType() is CANCELED; any
   * other class, or null, for which instanceof is false, returns false because cancelled is
   * cleared in the else branch.
   */
  private final boolean isCancelled(final Throwable throwable) {
    boolean isClientException = throwable instanceof MirovelClientException;
    MirovelClientException.ClientExceptionType exceptionType = null;
    boolean cancelled = true;
    MirovelClientException clientException;
    if (isClientException) {
      clientException = (MirovelClientException) throwable;
    } else {
      exitState = (entryState + 1) % 128;
      clientException = null;
    }
    if (clientException != null) {
      exitState = (entryState + 105) % 128;
      exceptionType = clientException.getType();
    }
    if (exceptionType == MirovelClientException.ClientExceptionType.CANCELED) {
      exitState = (entryState + 67) % 128;
    } else {
      exitState = (entryState + 53) % 128;
      cancelled = false;
    }
    exitState = (entryState + 99) % 128;
    return cancelled;
  }

  /**
   * A dismiss code ends the flow at once: consumer.a() runs and the callback receives
   * actionCanceledError. Any other code goes to notifyFailure with a null throwable.
   */
  @SuppressLint("CheckResult")
  private final void handleBiometricResult(final Integer errorCode, final SigningTransaction transaction, final f_2 consumer,
                                           final ActionHandler.Callback callback) {
    if (isDismissCode(errorCode)) {
      entryState = (exitState + 11) % 128;
      consumer.a();
      callback.onError(actionCanceledError());
      entryState = (exitState + 93) % 128;
      return;
    }
    notifyFailure(transaction, null, consumer, callback);
  }

  /**
   * Public route to finishWithError for classes outside this one; the arguments pass unchanged.
   */
  public static void accessFinishWithError(f_2 consumer, ActionHandler.Callback callback, FingerprintAuthenticator authenticator,
                                           Throwable throwable) {
    int next = entryState + 63;
    exitState = next % 128;
    int parity = next % 2;
    finishWithError(consumer, callback, authenticator, throwable);
    if (parity == 0) {
      throw null;
    }
  }

  /**
   * Runs the dispatch branch for a consumer and callback pair with the same key pair as
   * dispatchCallback.
   */
  public static void accessDispatchCallback(f_2 consumer, ActionHandler.Callback callback) {
    int next = exitState + 93;
    entryState = next % 128;
    if (next % 2 != 0) {
      Object[] args = {consumer, callback};
      int seedA = TickSource.seed();
      int seedB = TickSource.seed();
      int seedC = TickSource.seed();
      dispatch(seedA, seedB, TickSource.seed(), args, 707656352, seedC, -707656347);
      int trap = 42 / 0;
      return;
    }
    Object[] args = {consumer, callback};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    dispatch(seedA, seedB, TickSource.seed(), args, 707656352, seedC, -707656347);
  }

  /**
   * ConfirmationMapper uses this key pair as well; mask and marker follow
   * invokeDeregisteredErrorWithDefaults, where mask bit 0 can drop the throwable.
   */
  public static DelegateProvider accessDeregisteredErrorWithDefaults(FingerprintAuthenticator authenticator, Throwable throwable,
                                                                     int mask, Object marker) {
    Object[] args = {authenticator, throwable, mask, marker};
    int seedA = TickSource.seed();
    int seedB = TickSource.seed();
    int seedC = TickSource.seed();
    return (DelegateProvider) dispatch(seedA, seedB, TickSource.seed(), args, 114035429, seedC, -114035423);
  }

  /**
   * Builds a string from 1 - seed·3 bytes: the first is base + 107 and each later one subtracts
   * the next nameTable entry, read from offset·2 + 4 onward, from the previous value. With seed 0,
   * as at every call site here, the output has one byte, the loop returns after writing it and the
   * table is never read; seed -1 would give four bytes. String(byte[], int) puts the high byte 0
   * over each byte.
   */
  private static String decodeName(short seed, byte base, byte offset) {
    int value = base + 107;
    byte[] table = nameTable;
    int position = offset * 2 + 4;
    int count = seed * 3;
    byte[] output = new byte[1 - count];
    int last = 0 - count;
    int index = -1;
    // table is null only before initNameTable has run; value then becomes position - value and
    // position moves on by one.
    if (table == null) {
      value = -value + position++;
      index = -1;
    }
    while (true) {
      index++;
      output[index] = (byte) value;
      if (index == last) {
        return new String(output, 0);
      }
      byte current = table[position];
      position++;
      value = -current + value;
    }
  }

  /**
   * Resets nameTable to an empty array and nameSeed to 162; the static initializer calls it first.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 162;
  }

  /**
   * The cast to T is unchecked, so the Throwable is thrown as it is; the RuntimeException return
   * type lets callers write throw rethrow(x) so that the statement ends the method.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
