/*
 * Submits a PIN. submitPin builds a chain from a request invoked on tokenRepository through
 * ObservableRequester.invokeChain, then feeds it, in order, the logged-in observation from
 * schedulerProvider, BooleanPredicate with the deregistered handler, a NonNullCharsPredicate over
 * the PIN with the wrong-PIN handler, and a CompletableMapper that calls back into
 * buildCompletable. The result is subscribed with an observer built from an ErrorConsumer, which
 * reports through config, and a CharWriteTask. The constructor creates both error handlers once
 * per instance, and decodeString produces their descriptions. The static initializer sets the
 * state that decodeString and decryptString read, and it runs initStatics first.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode4;
import com.mirovel.mobile.sdk.android.handlers.error.SessionErrorHandler;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import callback.ErrorOnlyCallbackE;

public final class Component {
   private static byte[] stringTable = null;
   private static int tableBase = 0;
   /**
    * Counters updated modulo 128 as methods run; their parity picks between branches.
    */
   private static int stateA;
   private static int stateB;
   private static int stateIndexA;
   private static int stateIndexB;
   /**
    * Key characters and integer key for decodeString; each is passed through a reflectively
    * resolved method before use.
    */
   private static char[] charKeys;
   private static int intKey;
   /**
    * flagB is set true in the static initializer and is not reassigned in this class, so
    * decodeString takes its byte-array path.
    */
   private static boolean flagA;
   private static boolean flagB;
   private final ObservableRequester tokenRepository;
   private final RequestHandler3 sessionProvider;
   private final SessionAuthenticator pinEncryptor;
   private final ConfigRepository schedulerProvider;
   private final ErrorMapper9 config;
   /**
    * Built once per Component and reused by every submitPin call on that instance.
    */
   private final SessionErrorHandler deregisteredError;
   private final SessionErrorHandler wrongPinError;

   static {
      initStatics();
      stateA = 0;
      stateB = 1;
      stateIndexA = 0;
      stateIndexB = 1;
      charKeys = new char[]{};
      intKey = -80595395;
      flagA = true;
      flagB = true;
   }

   public Component(ObservableRequester tokenRepo, RequestHandler3 sessionProv, SessionAuthenticator pinEnc, ConfigRepository schedulerProv, ErrorMapper9 cfg) {
      this.tokenRepository = tokenRepo;
      this.sessionProvider = sessionProv;
      this.pinEncryptor = pinEnc;
      this.schedulerProvider = schedulerProv;
      this.config = cfg;
      ErrorInfoImpl errorInfo1 = new ErrorInfoImpl(ErrorCode4.DEVICE_DEREGISTERED);
      // Key codes are far below 65536, so the shift gives 0 and the offset passed to decodeString
      // is 127.
      int i = 127 - (KeyEvent.getMaxKeyCode() >> 16);
      Object[] os = new Object[1];
      decodeString(null, "", null, i, os);
      // The decoded text is interned and set as the description before the handler wrapper is
      // created.
      this.deregisteredError = errorInfo1.withDescription(((String) os[0]).intern()).createHandlerWrapper();
      ErrorInfoImpl errorInfo2 = new ErrorInfoImpl(ErrorCode4.WRONG_PIN_LENGTH);
      // TextUtils.indexOf over the empty range 0..0 finds nothing and returns -1, so this offset
      // is also 126 + 1 = 127.
      int i1 = 126 - TextUtils.indexOf("", '0', 0, 0);
      Object[] os1 = new Object[1];
      decodeString(null, "", null, i1, os1);
      this.wrongPinError = errorInfo2.withDescription(((String) os1[0]).intern()).createHandlerWrapper();
   }

   // Decodes an encoded string into os[0] using reflectively resolved key transforms.
   private static void decodeString(String s, String s1, int[] is, int i, Object[] os) {
      try {
         // ISO-8859-1 maps each char of s1 to exactly one byte, so bs has one entry per input
         // char; a null s1 stays null.
         byte[] bs = (byte[]) (s1 != null ? s1.getBytes("ISO-8859-1") : s1);
         char[] cs = (char[]) (s != null ? s.toCharArray() : s);
         // The cursor's index and length drive the output loops; in the byte path only the
         // reflective call inside the loop receives the cursor, so that call must advance index
         // for the loop to end.
         DecodeCursor decodeCursor = new DecodeCursor();
         char[] keys = charKeys;
         Class<Integer> intClass = int.class;
         Throwable e;
         decode: {
            // Each key char is replaced by the result of a method that ReflectionCache looks up by
            // a fixed id, creates on a miss, and invokes statically with the char as an int.
            if (keys != null) {
               int i1 = stateB + 29;
               stateA = i1 % 128;
               int length;
               char[] decodedKeys;
               if (i1 % 2 != 0) {
                  length = keys.length;
                  decodedKeys = new char[length];
               } else {
                  length = keys.length;
                  decodedKeys = new char[length];
               }
               int i2 = 0;
               while (i2 < length) {
                  char c1 = keys[i2];
                  char charValue;
                  try {
                     Object[] os1 = {(int) c1};
                     Object method = ReflectionCache.lookupMethod(-1999282790);
                     if (method == null) {
                        // These platform calls on zero or empty inputs return fixed values, so the
                        // createMethod arguments are the same on every miss.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i3 = 876 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int i4 = TextUtils.getOffsetAfter("", 0) + 47;
                        char c2 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte b = (byte) 0;
                        method = ReflectionCache.createMethod(i3, i4, c2, -1517942761, false, decryptString(b, (byte) (b | 0x37), b),
                              new Class[]{intClass});
                     }
                     charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                     // Any failure leaves the labelled block with e set, to be unwrapped after it.
                     e = e1;
                     break decode;
                  }
                  decodedKeys[i2] = charValue;
                  i2++;
                  stateB = (stateA + 19) % 128;
               }
               keys = decodedKeys;
            }
            // intKey is transformed the same way, and its result is subtracted from every output
            // char.
            int key = intKey;
            int intValue;
            try {
               Object[] os1 = {key};
               Object method = ReflectionCache.lookupMethod(-1640205964);
               if (method == null) {
                  int i2 = ExpandableListView.getPackedPositionGroup(0L) + 525;
                  int i3 = 47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  char c1 = (char) (21846 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 2);
                  method = ReflectionCache.createMethod(i2, i3, c1, -1284561671, false, decryptString(b, b1, (byte) (b1 - 2)), new Class[]{intClass});
               }
               intValue = (Integer) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
               e = e1;
               break decode;
            }
            // With flagB true the byte path at the end of the block runs; the other branches read
            // s or is instead.
            if (!flagB) {
               if (flagA) {
                  char[] out = new char[decodeCursor.length = cs.length];
                  decodeCursor.index = 0;
                  while (true) {
                     int index = decodeCursor.index;
                     int end = decodeCursor.length;
                     if (index >= end) {
                        os[0] = new String(out);
                        return;
                     }
                     end--;
                     out[index] = (char) (keys[cs[end - index] - i] - intValue);
                     try {
                        Object[] os1 = new Object[2];
                        os1[1] = decodeCursor;
                        os1[0] = decodeCursor;
                        Object method = ReflectionCache.lookupMethod(-124839421);
                        if (method == null) {
                           int i3 = 1347 - View.MeasureSpec.makeMeasureSpec(0, 0);
                           int i4 = Color.blue(0) + 55;
                           float minVolume = AudioTrack.getMinVolume();
                           char c1 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           method = ReflectionCache.createMethod(i3, i4, c1, -706982002, false, decryptString(b, b1, (byte) b1),
                                 new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break decode;
                     }
                  }
               }
               char[] out = new char[decodeCursor.length = is.length];
               decodeCursor.index = 0;
               while (true) {
                  int index = decodeCursor.index;
                  int end = decodeCursor.length;
                  if (index >= end) {
                     break;
                  }
                  int i3 = stateB + 75;
                  stateA = i3 % 128;
                  if (i3 % 2 != 0) {
                     out[index] = (char) (keys[is[end % 0 % index] >>> i] + intValue);
                  } else {
                     end--;
                     out[index] = (char) (keys[is[end - index] - i] - intValue);
                     index++;
                  }
                  decodeCursor.index = index;
               }
               os[0] = new String(out);
               return;
            }
            stateB = (stateA + 79) % 128;
            // Output length equals the byte count, and chars are filled from the end of the input:
            // for three bytes, out[0] uses bs[2], out[1] uses bs[1] and out[2] uses bs[0], each
            // shifted by i to index keys and reduced by intValue.
            char[] out = new char[decodeCursor.length = bs.length];
            decodeCursor.index = 0;
            while (true) {
               int index = decodeCursor.index;
               int end = decodeCursor.length;
               if (index >= end) {
                  os[0] = new String(out);
                  return;
               }
               end--;
               // An index outside keys throws ArrayIndexOutOfBoundsException, which the outer
               // catch passes on unchanged.
               out[index] = (char) (keys[bs[end - index] + i] - intValue);
               try {
                  Object[] os1 = new Object[2];
                  os1[1] = decodeCursor;
                  os1[0] = decodeCursor;
                  Object method = ReflectionCache.lookupMethod(-124839421);
                  if (method == null) {
                     int i3 = 1347 - View.MeasureSpec.makeMeasureSpec(0, 0);
                     int i4 = 54 - (byte) KeyEvent.getModifierMetaStateMask();
                     char c1 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     byte b = (byte) 0;
                     byte b1 = (byte) b;
                     method = ReflectionCache.createMethod(i3, i4, c1, -706982002, false, decryptString(b, b1, (byte) b1),
                           new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, os1);
               } catch (Throwable e1) {
                  e = e1;
                  break;
               }
            }
         }
         // Method.invoke wraps failures in InvocationTargetException, so the cause, when present,
         // is rethrown in its place.
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      } catch (Throwable throwable) {
         // sneakyThrow rethrows the same Throwable without wrapping, checked ones included, even
         // though the method declares none.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Each call starts a fresh fetchSessionState, and ignoreElements keeps only its completion or
    * error and drops the emitted items.
    */
   private final b_2 buildCompletable() {
      int i = stateIndexA + 79;
      stateIndexB = i % 128;
      if (i % 2 == 0) {
         sessionProvider.fetchSessionState().ignoreElements();
         throw null;
      }
      return sessionProvider.fetchSessionState().ignoreElements();
   }

   /**
    * Static bridge that forwards the PIN and callback through delegatePin to
    * pinEncryptor.sendRequest.
    */
   public static void submitPinStatic(Component component, char[] cs, ErrorOnlyCallbackE callback) {
      stateIndexB = (stateIndexA + 109) % 128;
      delegatePin(component, cs, callback);
      int i = stateIndexA + 41;
      stateIndexB = i % 128;
      if (i % 2 == 0) {
         int i1 = 54 / 0;
      }
   }

   /**
    * Static accessors let ErrorConsumer and CompletableMapper reach the private config and
    * buildCompletable.
    */
   public static final ErrorMapper9 getConfig(Component component) {
      int stateIndex = stateIndexA;
      int i = stateIndex + 99;
      stateIndexB = i % 128;
      int i1 = i % 2;
      ErrorMapper9 config = component.config;
      if (i1 == 0) {
         throw null;
      }
      stateIndex += 17;
      stateIndexB = stateIndex % 128;
      return config;
   }

   public static final b_2 getCompletable(Component component) {
      stateIndexB = (stateIndexA + 53) % 128;
      b_2 completable = component.buildCompletable();
      int i = stateIndexA + 87;
      stateIndexB = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
      return completable;
   }

   private static final void delegatePin(Component component, char[] cs, ErrorOnlyCallbackE callback) {
      int i = stateIndexB + 63;
      stateIndexA = i % 128;
      int i1 = i % 2;
      component.pinEncryptor.sendRequest(cs, callback);
      if (i1 != 0) {
         throw null;
      }
      stateIndexA = (stateIndexB + 37) % 128;
   }

   @SuppressLint("CheckResult")
   public final void submitPin(char[] cs, ErrorOnlyCallbackE callback) {
      // tokenRepository goes in an argument array to ObservableRequester.invokeChain together with
      // the process id, a CPU-time sample and two fixed ints.
      Object[] os = {tokenRepository};
      int pid = TickSource.getPid();
      int cpuTime = StringMapper.sampleCpuTime();
      // The order is fixed: the BooleanPredicate step and its deregistered handler come before the
      // PIN check and its wrong-PIN handler, and the CompletableMapper comes last.
      b_2 completable = ((b_2) ObservableRequester.invokeChain(AuthResponseMapper.nextValue(), RegistrationParamsMapper.getStartUptime(), os, pid, cpuTime, 11460170, -11460169))
         .c(schedulerProvider.observeLoggedIn())
         .f(BooleanPredicate.INSTANCE)
         .g(D_2.e(deregisteredError))
         .f(new NonNullCharsPredicate<>(cs))
         .g(D_2.e(wrongPinError))
         .h(new CompletableMapper<>(this));
      Scheduler scheduler = q4.b_2.a();
      CharWriteTask task = new CharWriteTask(this, cs, callback);
      ErrorConsumer consumer = new ErrorConsumer<>(callback, this);
      A4.b_2 observer = new A4.b_2(consumer, task, 2);
      try {
         // A NullPointerException escapes as is; any other Throwable is passed to M_2.j and the
         // result is thrown.
         completable.j(new k_2(observer, scheduler));
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e2) {
         throw M_2.j(e2, e2, "Actually not, but can't pass out an exception otherwise...", e2);
      }
      stateIndexA = (stateIndexB + 49) % 128;
   }

   /**
    * Builds a string of 1 - 4*i bytes: the first byte comes from b1 + 66, and each later one adds
    * the next stringTable entry, starting at index 4 - 2*b, to a running total; when stringTable
    * is null the start index shifts by 1 and the first value by the length.
    */
   private static String decryptString(byte b, byte b1, int i) {
      byte[] bs = stringTable;
      int i1 = 4 - b * 2;
      int i2 = b1 + 66;
      int i3 = 1 - i * 4;
      byte[] bs1 = new byte[i3];
      int i4;
      if (bs == null) {
         i1++;
         i2 = i3 + i2;
         i4 = 0;
      } else {
         i4 = 0;
      }
      while (true) {
         // For i = 0 the array holds one byte, and the loop returns before reading stringTable.
         int i5 = i4 + 1;
         bs1[i4] = (byte) i2;
         if (i5 == i3) {
            // String(bytes, 0) sets each char's high byte to zero, so every byte maps to one char
            // in U+0000 to U+00FF.
            return new String(bs1, 0);
         }
         byte b2 = bs[i1];
         i1++;
         i2 += b2;
         i4 = i5;
      }
   }

   /**
    * Called from the static initializer before the other static fields are assigned; calling it
    * again resets stringTable and tableBase.
    */
   public static void initStatics() {
      stringTable = new byte[]{};
      tableBase = 123;
   }

   /**
    * The generic cast lets a checked Throwable leave a method that declares none; the
    * RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
