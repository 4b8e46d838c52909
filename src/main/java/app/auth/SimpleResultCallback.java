/*
 * Adapts a no-result SDK callback to a Kotlin Function1 that takes a Result2. onError advances the
 * shared reflected state twice, once keyed on the error and once on its handler, before it
 * reports. Each update reads the static field, rebuilds or fetches the state, adds its own step to
 * the counter and writes the state back. After both updates it sends the Failure. If either update
 * throws, the callback is not invoked and the throwable reaches the caller through rethrow.
 */
package app.auth;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import results.Failure;
import results.Result2;
import results.ResultCompanion;
import kotlin.Unit;

import callback.CallbackNoResult;

import com.mirovel.mobile.sdk.android.handlers.error.ResponseHandler;
import com.mirovel.mobile.sdk.android.handlers.error.TransactionException;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.IntMixer;

/**
 * Reports an SDK operation that has no result: success maps to Unit.INSTANCE, and failure
 * maps to a JSON error body.
 */
public final class SimpleResultCallback implements CallbackNoResult {
   /**
    * Target of every result; onSuccess and onError each invoke it once on normal completion.
    */
   public final Function1 callback;

   public SimpleResultCallback(Function1 callback) {
      super();
      this.callback = callback;
   }

   /**
    * Runs the two state updates in a fixed order, first for error and then for error.handler, and
    * reports the failure only after both writes have happened.
    */
   @Override
   public void onError(TransactionException error) {
      try {
         util.Preconditions.checkNotNull(error, "error");
         ResultCompanion companion = Result2.companion;
         // Updates the protection runtime's state kept in a reflected static field.
         Object stampField = ReflectionCache.lookup(1481594967);
         // On a cache miss the field is resolved from computed arguments and a name that
         // TransactionException.decodeString writes into decoded.
         if (stampField == null) {
            int offset = 525 - TextUtils.indexOf("", "", 0);
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 47;
            char key = (char) (21845 - ExpandableListView.getPackedPositionChild(0L));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            TransactionException.decodeString(zero, zeroCopy, (byte) zeroCopy, decoded);
            stampField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] stamp = (Object[]) ((Field) stampField).get(null);
         // Reused by both reflective getMethod calls as the single parameter type.
         Class<?> intType = int.class;
         long counter;
         Object[] state;
         update: {
            if (stamp != null) {
               long stored = ((long[]) stamp[1])[0];
               counter = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               // As in the other state updates, a fresh state is built only when the stored
               // counter is ahead of the current value from u37bu1c3.Ι[0].
               if (stored > counter) {
                  state = new Object[2];
                  state[0] = new int[1];
                  long[] counters = new long[1];
                  state[1] = counters;
                  counters[0] = ((long[]) stamp[1])[0];
                  // Here the seed comes from the identity hash of this error object, so different
                  // error instances usually give different keys.
                  int identityHashCode = System.identityHashCode(error);
                  int inverted = ~identityHashCode;
                  int mask = ~(inverted | 0xfd4fda1) | (~(0xede4e305 | inverted) | 0x100b005a);
                  int seed = IntMixer.mix(~(0xf02b025e | inverted) | ~(inverted | 0x121b1cfa), 590,
                        mask * -1180 + ((~(identityHashCode | 0xf23b1efe) | mask) * 590 + 1603033529), 1928706710);
                  // Same xorshift chain as elsewhere: a seed of 1 becomes 8193, stays 8193 after
                  // >>>17, and ends as 270369.
                  int shifted = seed ^ seed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                  break update;
               }
            }
            try {
               Object[] args = {1928706710};
               // The key and length come from TransactionException.keyOffset and keyTable[31]; the
               // class and the method are both decoded by decodeShortString.
               byte classKey = (byte) (TransactionException.keyOffset + 4);
               short[] table = TransactionException.keyTable;
               short classLength = (short) table[31];
               Object[] className = new Object[1];
               TransactionException.decodeShortString(classKey, classLength, (byte) (classLength | 0x2b), className);
               Class<?> stateClass = Class.forName((String) className[0]);
               byte methodKey = (byte) table[31];
               Object[] methodName = new Object[1];
               TransactionException.decodeShortString(methodKey, (short) (methodKey | 0xb0), methodKey, methodName);
               state = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, args);
            } catch (Throwable e) {
               // The cause that reflection wrapped is thrown in place of the wrapper when there is
               // one.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            counter = ((long[]) state[1])[0];
         }
         // The step for this update is 4867; for example, a counter of 5000 becomes 9867.
         long next = counter + 4867L;
         ((long[]) state[1])[0] = next;
         Object stampFieldAgain = ReflectionCache.lookup(1481594967);
         if (stampFieldAgain == null) {
            int offset = 525 - KeyEvent.getDeadChar(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 47;
            char key = (char) (-16755370 - Color.rgb(0, 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            TransactionException.decodeString(zero, zeroCopy, (byte) zeroCopy, decoded);
            stampFieldAgain = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) stampFieldAgain).set(null, state);
         // The handler provides the seed for the second update and, later, the error code through
         // its c field.
         ResponseHandler errorType = error.handler;
         // Same state update, keyed on the error type.
         Object errorStampField = ReflectionCache.lookup(1481594967);
         if (errorStampField == null) {
            // The resolve arguments for this miss are computed from different platform calls than
            // in the first update, and the name comes from ResponseHandler.a rather than
            // TransactionException.
            int offset = 524 - (byte) KeyEvent.getModifierMetaStateMask();
            int length = -16777169 - Color.rgb(0, 0, 0);
            char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21846);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            ResponseHandler.a(zero, zeroCopy, (byte) zeroCopy, decoded);
            errorStampField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] errorStamp = (Object[]) ((Field) errorStampField).get(null);
         long errorCounter;
         Object[] errorState;
         updateErrorType: {
            if (errorStamp != null) {
               long stored = ((long[]) errorStamp[1])[0];
               errorCounter = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               // The second update applies the same rule: it rebuilds only when the stored counter
               // exceeds the current value.
               if (stored > errorCounter) {
                  errorState = new Object[2];
                  errorState[0] = new int[1];
                  long[] counters = new long[1];
                  errorState[1] = counters;
                  counters[0] = ((long[]) errorStamp[1])[0];
                  // Seeded from the handler's identity hash instead of the error's.
                  int identityHashCode = System.identityHashCode(errorType);
                  int inverted = ~identityHashCode;
                  int seed = IntMixer.mix(~(inverted | 0xf33f4a4a) | 0xe2100a08, 564,
                        ~(identityHashCode | 0xf73f6eee) * 1128 + ((~(0xead09b19 | inverted) | 0xf33f4a4a
                        | ~(0x152f64e6 | identityHashCode)) * -564 - 1245048177), -2024666518);
                  int shifted = seed ^ seed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) errorState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                  break updateErrorType;
               }
            }
            try {
               Object[] args = {-2024666518};
               // ResponseHandler.E1[31] supplies the class key, and ResponseHandler.b decodes both
               // names.
               short tableEntry = ResponseHandler.E1[31];
               byte classKey = (byte) tableEntry;
               Object[] className = new Object[1];
               ResponseHandler.b(classKey, (byte) (classKey | 0x54), (short) tableEntry, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               byte methodKey = (byte) 43;
               Object[] methodName = new Object[1];
               ResponseHandler.b(methodKey, (byte) (methodKey - 2), (short) 176, methodName);
               errorState = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            errorCounter = ((long[]) errorState[1])[0];
         }
         // The step for this update is 5008, so a counter of 9867 read back from the field becomes
         // 14875.
         long errorNext = errorCounter + 5008L;
         ((long[]) errorState[1])[0] = errorNext;
         Object errorStampFieldAgain = ReflectionCache.lookup(1481594967);
         if (errorStampFieldAgain == null) {
            int offset = 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int length = TextUtils.indexOf("", '0', 0, 0) + 48;
            char key = (char) (21846 - View.MeasureSpec.getSize(0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            ResponseHandler.a(zero, zeroCopy, (byte) zeroCopy, decoded);
            errorStampFieldAgain = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) errorStampFieldAgain).set(null, errorState);
         String message = error.getMessage();
         int code = errorType.c;
         // The code from the handler and the error message go into ErrorBody; its JSON becomes the
         // Failure passed to the callback.
         Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(code, message).toJson());
         this.callback.invoke(new Result2((failure)));
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void onSuccess() {
      ResultCompanion companion = Result2.companion;
      // Success carries Unit.INSTANCE because the operation produces no value; this path does not
      // touch the shared state.
      this.callback.invoke(new Result2((Object)Unit.INSTANCE));
   }

   /**
    * Generic throw that lets checked throwables escape onError, which declares none.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
