/*
 * Prepares the SDK session manager's client and the objects built from it, after first advancing a
 * counter held in a static field that is reached through ReflectionCache. initClient reads that
 * field's Object[] state, either rebuilds it or gets a new one by calling a reflectively resolved
 * static method, adds a fixed step to its counter, and stores it back. Only after that write does
 * it use sessionManager.client: it gives the client a UserProfileRemovalCallback wrapping the
 * caller's callback, then builds a TokenCache and a SessionStore from it. Any Throwable, checked
 * or not, leaves through rethrow without being wrapped.
 */
package app.auth;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import app.flutter.MirovelSdk;
import app.session.SessionManager;
import app.session.SessionStore;
import app.session.TokenCache;

import com.mirovel.mobile.sdk.android.internal.u131u27b;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.IntMixer;

public final class ClientInitializer {
   /**
    * SDK whose getSessionManager() supplies the manager that initClient fills in; the constructor
    * passes it to Preconditions.checkNotNull before storing it.
    */
   public final MirovelSdk sdk;

   public ClientInitializer(MirovelSdk mirovelSDK) {
      util.Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
      this.sdk = mirovelSDK;
   }

   /**
    * The manager parameter is not read; the manager used comes from sdk.getSessionManager(). The
    * callback is reached only through the UserProfileRemovalCallback handed to the client.
    */
   public final void initClient(SessionManager manager, Function1 callback) {
      try {
         SessionManager sessionManager = this.sdk.getSessionManager();
         app.auth.UserProfileRemovalCallback profileRemovalCallback = new app.auth.UserProfileRemovalCallback(callback);
         // Updates the protection runtime's state kept in a reflected static field.
         Object stampField = ReflectionCache.lookup(1481594967);
         // A cache miss resolves the field from computed arguments plus a string that decodeString
         // writes into the one-slot decoded array.
         if (stampField == null) {
            int offset = 525 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int length = 47 - TextUtils.indexOf("", "", 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21845);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            SessionManager.decodeString(zero, zeroCopy, (byte) zeroCopy, decoded);
            stampField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         // The field is static, so get(null) is used; the value is an Object[] with an int[1] at
         // index 0 and a long[1] counter at index 1.
         Object[] stamp = (Object[]) ((Field) stampField).get(null);
         long counter;
         Object[] state;
         update: {
            if (stamp != null) {
               long stored = ((long[]) stamp[1])[0];
               counter = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               // A fresh state is built only when the stored counter is ahead of the value
               // returned by the method in u37bu1c3.Ι[0]; otherwise, or when the field holds null,
               // the reflective branch below supplies the state.
               if (stored > counter) {
                  state = new Object[2];
                  state[0] = new int[1];
                  long[] counters = new long[1];
                  state[1] = counters;
                  counters[0] = ((long[]) stamp[1])[0];
                  int myUid = android.os.Process.myUid();
                  int inverted = ~myUid;
                  // The int key is seeded from the process uid through IntMixer.mix, so it is the
                  // same for every call in one process.
                  int seed = IntMixer.mix(~(0x1fbffa5b | myUid) | ~(0xfaf57ffe | inverted), 318,
                        (~(inverted | 0x1fbffa5b) | ~(0xf8c55fbe | myUid)) * 318
                        + ((~(0xe54a85a5 | myUid) | 0xf8c55fbe) * -318 + 1418397097), 995088233);
                  // Three xorshift steps (<<13, >>>17, <<5) scramble the seed; for a seed of 1
                  // they give 8193, then 8193, then 270369.
                  int shifted = seed ^ seed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                  break update;
               }
            }
            // The class and method names are decoded into one-slot arrays, and the static method
            // is called with a single int argument.
            try {
               Object[] args = {995088233};
               byte classKey = (byte) (SessionManager.decodeTable[2] - 1);
               short classLength = (short) (classKey - 2);
               Object[] className = new Object[1];
               SessionManager.decodeIdentifier(classKey, classLength, (short) classLength, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               Object[] methodName = new Object[1];
               SessionManager.decodeIdentifier((byte) 43, (short) 259, (short) 41, methodName);
               state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable e) {
               // Reflective invoke wraps what the target throws, so the cause is thrown in its
               // place when present.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            counter = ((long[]) state[1])[0];
         }
         // counter holds the value from u37bu1c3.Ι[0] or from the new state, not always the stored
         // copy: with stored 10000 and a current value of 5000, the copy is set to 10000 and then
         // replaced by 5000 + 4889 = 9889.
         long next = counter + 4889L;
         ((long[]) state[1])[0] = next;
         Object stampFieldAgain = ReflectionCache.lookup(1481594967);
         if (stampFieldAgain == null) {
            int offset = Gravity.getAbsoluteGravity(0, 0) + 525;
            int length = View.resolveSize(0, 0) + 47;
            char key = (char) (21846 - (android.os.Process.myPid() >> 22));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            SessionManager.decodeString(zero, zeroCopy, (byte) zeroCopy, decoded);
            stampFieldAgain = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) stampFieldAgain).set(null, state);
         u131u27b client = sessionManager.client;
         // sessionManager.client is read again before each step, and every null case ends in
         // Preconditions.fail.
         if (client != null) {
            client.ı(profileRemovalCallback);
            client = sessionManager.client;
            if (client != null) {
               // TokenCache and SessionStore are built only after the removal callback has been
               // given to the client.
               sessionManager.tokenCache = new TokenCache(client);
               client = sessionManager.client;
               if (client != null) {
                  sessionManager.session = new SessionStore(client);
               } else {
                  String message = "2/".concat("sdkClient");
                  // The start index of the message is derived from the runtime state.
                  int stateKey = ((int[]) state[0])[0];
                  int squareTerm = stateKey * stateKey - ~-(371893097 * stateKey) - 1;
                  int productTerm = -(stateKey * -2096363955);
                  int sum = (squareTerm & productTerm) + (productTerm | squareTerm);
                  int combined = ((sum | 0xe5527359) << 1) - (0xe5527359 ^ sum);
                  int topBits = combined >> 25;
                  int topQuotient = ((topBits & ~0xfe) + (topBits | 0xffffff01)) / 128;
                  int topQuotientPlusOne = ((topQuotient | 1) << 1) - (topQuotient ^ 1);
                  int lowQuotient = (topBits - 255) / 128;
                  int negated = -((combined & topQuotientPlusOne) + (combined | topQuotientPlusOne) ^ (lowQuotient & 1) + (lowQuotient | 1));
                  int adjusted = ((negated | 9) << 1) - (negated ^ 9);
                  int adjustedTop = adjusted >> 25;
                  int adjustedQuotient = ((adjustedTop ^ 0xffffff01) + ((adjustedTop & ~0xfe) << 1)) / 128;
                  int adjustedPlusOne = (adjustedQuotient ^ 1) + ((adjustedQuotient & 1) << 1);
                  // The failure text is the part of "2/sdkClient" starting at the index 10638 /
                  // (... * 591), which is derived from the int key in state[0].
                  util.Preconditions.fail(message.substring(10638 / ((-((adjustedPlusOne ^ 1) + ((adjustedPlusOne & 1) << 1)) & adjusted) * 591)));
                  // throw null raises NullPointerException if fail ever returns, so no path falls
                  // through.
                  throw null;
               }
            } else {
               util.Preconditions.fail("");
               throw null;
            }
         } else {
            util.Preconditions.fail("");
            throw null;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The cast to the inferred T lets checked throwables pass through without being declared; the
    * RuntimeException return type lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
