/*
 * Converts authenticator-registration outcomes from the SDK into Result2 values handed to one
 * Function1. Before reporting an error, onError performs two rounds of the same update. Each round
 * reads an Object[] from a static Field looked up through ReflectionCache key 1481594967. It then
 * either copies that array with a fresh int or gets a new one from a reflectively named factory,
 * adds a fixed amount to its long slot, and writes it back. Only after both rounds are the error's
 * code and message packed into an ErrorBody, while onSuccess reports Unit.INSTANCE without
 * touching that state.
 */
package app.auth;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import kotlin.Unit;
import results.Result2;
import results.ResultCompanion;
import util.IntMixer;
import util.Preconditions;
import callback.EntityCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;
import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AuthenticatorRegistrationCallback implements EntityCallback {
   /**
    * Receives one Result2 for each onError or onSuccess call that completes. If any reflective
    * step in onError throws, it is not invoked for that error.
    */
   public final Function1 resultCallback;

   public AuthenticatorRegistrationCallback(Function1 replyCallback) {
      this.resultCallback = replyCallback;
   }

   @Override
   public final void onError(MemoryErrorHandler mirovelAuthenticatorRegistrationError) {
      try {
         // Runs before any static state is read, so a null error fails without side effects.
         Preconditions.checkNotNull(mirovelAuthenticatorRegistrationError, "mirovelAuthenticatorRegistrationError");
         ResultCompanion result = Result2.companion;
         // Refresh the state the SDK keeps in a reflectively looked-up static field
         Object stateField = ReflectionCache.lookup(1481594967);
         // A null from the cache means the Field must be resolved from the values built here. For
         // example, getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, which leaves
         // offset at 525.
         if (stateField == null) {
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 525;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 48 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char keyChar = (char) (21846 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] nameOut = new Object[1];
            MemoryErrorHandler.decodeWithKey(seed, seedCopy, (byte) seedCopy, nameOut);
            stateField = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
         }
         // Reads the static value with get(null). The array must hold an int[1] at index 0 and a
         // long[1] at index 1, and any other shape fails the casts below with ClassCastException.
         Object[] state = (Object[]) ((Field) stateField).get(null);
         Class intType = int.class;
         long baseTime;
         Object[] newState;
         // Leaving this block by break keeps the copy made inside it. A null state, or a stored
         // long not greater than the current value from u37bu1c3.Ι[0], falls through to the
         // factory.
         refresh: {
            if (state != null) {
               long expiry = ((long[]) state[1])[0];
               baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               // Example: a stored 10000 against a current 9000 takes the copy path. Because
               // baseTime stays 9000, the copied 10000 is later overwritten with 9000 + 4941 =
               // 13941.
               if (expiry > baseTime) {
                  newState = new Object[2];
                  newState[0] = new int[1];
                  long[] times = new long[1];
                  newState[1] = times;
                  times[0] = ((long[]) state[1])[0];
                  // The int slot is derived from the error object's identity hash. It is mixed by
                  // IntMixer.mix and then by the xorshift32 steps 13, 17 and 5.
                  int invertedHash = ~System.identityHashCode(mirovelAuthenticatorRegistrationError);
                  int mixed = IntMixer.mix(~(invertedHash | 0xdeac4384) | 0x9c5e20, 160,
                        (~(invertedHash | 0x9c5e20) | 0xde200184) * -160 - 1808385765, -1552320918);
                  int shifted = mixed ^ mixed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                  break refresh;
               }
            }
            // Class and method names are decoded at call time. The method must be public, static
            // and take one int, and it receives -1552320918, the same constant given to
            // IntMixer.mix above.
            try {
               Object[] factoryArgs = {-1552320918};
               byte classSeed = (byte) 43;
               Object[] classNameOut = new Object[1];
               MemoryErrorHandler.decodeWithTable(classSeed, (byte) classSeed, (short) 259, classNameOut);
               Class<?> factoryClass = Class.forName((String) classNameOut[0]);
               byte methodSeed = (byte) 0;
               byte methodSeedCopy = (byte) methodSeed;
               Object[] methodNameOut = new Object[1];
               MemoryErrorHandler.decodeWithTable(methodSeed, methodSeedCopy, (short) (methodSeedCopy | 0x53), methodNameOut);
               newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], intType).invoke(null, factoryArgs);
            } catch (Throwable e) {
               // Reflective invocation wraps a thrown exception in one with a cause, so the cause
               // is rethrown to surface the factory's own failure. A Throwable with no cause is
               // rethrown as is.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // On this path the increment is applied to the factory array's own long rather than to
            // the current value.
            baseTime = ((long[]) newState[1])[0];
         }
         long updated = baseTime + 4941L;
         ((long[]) newState[1])[0] = updated;
         // Looked up again by the same key rather than reusing stateField. The set(null, ...)
         // below then replaces the static reference, so later reads see newState.
         Object stateFieldAgain = ReflectionCache.lookup(1481594967);
         if (stateFieldAgain == null) {
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 525;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char keyChar = (char) (Color.argb(0, 0, 0, 0) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] nameOut = new Object[1];
            MemoryErrorHandler.decodeWithKey(seed, seedCopy, (byte) seedCopy, nameOut);
            stateFieldAgain = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
         }
         ((Field) stateFieldAgain).set(null, newState);
         // The second round repeats the first on the error's delegate, with its own hash input,
         // factory argument 915636215 and increment 4945.
         ErrorCode7 errorType = mirovelAuthenticatorRegistrationError.delegate;
         Object errorStateField = ReflectionCache.lookup(1481594967);
         // seedBase - 4 is used here without changing seedBase, while the later branch subtracts 4
         // in place, so both decode calls receive L1 - 4.
         int seedBase = ErrorCode7.L1;
         if (errorStateField == null) {
            int offset = 525 - TextUtils.getOffsetAfter("", 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46;
            char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 21847);
            byte seed = (byte) (seedBase - 4);
            byte seedCopy = (byte) seed;
            Object[] nameOut = new Object[1];
            ErrorCode7.a(seed, seedCopy, (byte) seedCopy, nameOut);
            errorStateField = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
         }
         Object[] errorState = (Object[]) ((Field) errorStateField).get(null);
         long errorBaseTime;
         Object[] errorNewState;
         refreshError: {
            if (errorState != null) {
               long expiry = ((long[]) errorState[1])[0];
               errorBaseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (expiry > errorBaseTime) {
                  errorNewState = new Object[2];
                  errorNewState[0] = new int[1];
                  long[] times = new long[1];
                  errorNewState[1] = times;
                  times[0] = ((long[]) errorState[1])[0];
                  // Hashes errorType rather than the error itself, so two errors sharing one
                  // delegate give IntMixer.mix the same input.
                  int identityHashCode = System.identityHashCode(errorType);
                  int masked = ~(0x246ee3c5 | identityHashCode);
                  int mixed = IntMixer.mix(~(identityHashCode | 0xfd8136d6)
                        | (~(0xdb911c3a | identityHashCode) | 0x6ec101), 407,
                        (masked | (~(~identityHashCode | 0x27ec929) | 0x6ec101)) * 407
                        + ((0xd9811412 | masked) * -814 + 1371933807), 915636215);
                  int shifted = mixed ^ mixed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) errorNewState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                  break refreshError;
               }
            }
            try {
               Object[] factoryArgs = {915636215};
               short[] seeds = ErrorCode7.M1;
               short classSeed = (short) seeds[31];
               Object[] classNameOut = new Object[1];
               ErrorCode7.b((byte) 84, (byte) 43, classSeed, classNameOut);
               Class<?> factoryClass = Class.forName((String) classNameOut[0]);
               byte methodSeed = (byte) seeds[31];
               Object[] methodNameOut = new Object[1];
               ErrorCode7.b((byte) 41, methodSeed, (short) (methodSeed | 0xb0), methodNameOut);
               errorNewState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], intType).invoke(null, factoryArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            errorBaseTime = ((long[]) errorNewState[1])[0];
         }
         long errorUpdated = errorBaseTime + 4945L;
         ((long[]) errorNewState[1])[0] = errorUpdated;
         Object errorStateFieldAgain = ReflectionCache.lookup(1481594967);
         if (errorStateFieldAgain == null) {
            int offset = 524 - MotionEvent.axisFromString("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
            char keyChar = (char) (KeyEvent.normalizeMetaState(0) + 21846);
            seedBase -= 4;
            byte seed = (byte) seedBase;
            byte seedCopy = (byte) seed;
            Object[] nameOut = new Object[1];
            ErrorCode7.a(seed, seedCopy, (byte) seedCopy, nameOut);
            errorStateFieldAgain = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
         }
         ((Field) errorStateFieldAgain).set(null, errorNewState);
         String message = mirovelAuthenticatorRegistrationError.getMessage();
         // The int in errorType.c becomes the ErrorBody code paired with the message. This runs
         // only after both static writes have succeeded.
         int code = errorType.c;
         this.resultCallback.invoke(new Result2(a_2.y((new ErrorBody(code, message)).build())));
      } catch (Throwable thrown) {
         // sneakyThrow lets checked exceptions from reflection leave onError, which declares none,
         // without wrapping them.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * customInfo is ignored; success always reports Unit.INSTANCE.
    */
   @Override
   public final void onSuccess(CustomInfo customInfo) {
      // Unlike onError, no null check or state update happens here, so a null customInfo is
      // accepted.
      ResultCompanion result = Result2.companion;
      this.resultCallback.invoke(new Result2(Unit.INSTANCE));
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
