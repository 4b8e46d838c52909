/*
 * Produces a ProfileId as RxJava Singles. getUser runs loadUser on the O4.e_2.c scheduler with two
 * retries; loadUser is TaskCallable5 via fromCallable, flat-mapped through EntityMapper5.
 * createUser wraps a six-character random string, and updateUser checks the id through
 * ProfileRepository2.checkName and maps the answer with EntityUidMapper. wrapResult turns a
 * Boolean into either the id or an error whose message comes from decryptString. decryptString
 * runs rounds over char pairs using reflectively resolved helpers whose names are built by
 * decodeString. Public static wrappers expose the private steps to other classes, and all
 * instances share the static counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;



public class ProfileIdRepository {
   private final ProfileRepository2 tokenStore;
   private final RandomStringGenerator api;
   /**
    * stateA and stateB are counters used by decryptString. flagState and flagIndex are advanced
    * mod 128 by the profile methods.
    */
   private static int stateA;
   private static int stateB;
   private static int flagState;
   private static int flagIndex;
   /**
    * Starts as null and is replaced with an empty array by initDecodeTable during class
    * initialization.
    */
   private static byte[] decodeTable = null;
   private static int decodeKey;
   /**
    * keyA to keyD are fixed 16-bit values mixed into each decryptString round. keyC and keyD
    * produce the new right half, and keyA and keyB produce the new left half.
    */
   private static char keyA;
   private static char keyB;
   private static char keyC;
   private static char keyD;

   static {
      decodeKey = 0;
      // Runs before the key chars are assigned; decodeKey holds 0 only until this call sets it to
      // 5.
      initDecodeTable();
      stateA = 0;
      stateB = 1;
      flagIndex = 0;
      flagState = 1;
      keyA = '\uc812';
      keyB = '\u255f';
      keyC = '\ucfdb';
      keyD = '\u25eb';
   }

   public ProfileIdRepository(RandomStringGenerator api, ProfileRepository2 tokenStore) {
      this.api = api;
      this.tokenStore = tokenStore;
   }

   /**
    * Decrypts encoded two chars at a time into a buffer of the same size and returns the first
    * length chars through result[0]. The input length must be even, because each block also reads
    * the char after position. length must not exceed the input length, or the String constructor
    * throws. Any failure, including one thrown inside a reflected helper, is rethrown unchecked
    * through sneakyThrow.
    */
   private static void decryptString(String encoded, int length, Object[] result) {
      try {
         int counter = stateA;
         int next = counter + 113;
         stateB = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
         Object source;
         if (encoded != null) {
            counter += 115;
            stateB = counter % 128;
            source = encoded.toCharArray();
         } else {
            source = encoded;
         }
         char[] chars = (char[]) source;
         DecodeCursor cursor = new DecodeCursor();
         char[] decoded = new char[chars.length];
         cursor.count = 0;
         char[] block = new char[2];
         // This loop ends only when cursor.count reaches the input length, so it depends on the
         // reflective call after each block to move count forward.
         blocks: while (true) {
            int position = cursor.count;
            if (position >= chars.length) {
               break;
            }
            block[0] = chars[position];
            position++;
            block[1] = chars[position];
            // sum starts at 58224 and drops by 40503 per round, reaching 58224 - 16 * 40503 =
            // -589824 after the sixteenth round.
            int sum = 58224;
            int round = 0;
            Throwable failure;
            // Sixteen rounds per pair of chars; each half-round calls a reflectively resolved helper.
            while (true) {
               if (round < 16) {
                  char right = block[1];
                  char left = block[0];
                  // Java precedence groups this as (left + sum) ^ ((left << 4) + k), where k is
                  // the low 16 bits of keyC XOR the long constant.
                  int leftMix = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x2c1db0caaa87282L);
                  int leftShift = left >>> 5;
                  char leftKey = keyD;
                  Object[] leftArgs;
                  Object leftMethod;
                  try {
                     leftArgs = new Object[4];
                     leftArgs[3] = (int) leftKey;
                     leftArgs[2] = leftShift;
                     leftArgs[1] = leftMix;
                     leftArgs[0] = (int) right;
                     // The helper is first looked up by key. It is loaded through
                     // ReflectionCache.load, with four int parameters, only when that lookup
                     // returns null.
                     leftMethod = ReflectionCache.get(2056997180);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break;
                  }
                  Class<Integer> intType = int.class;
                  char newRight;
                  try {
                     if (leftMethod == null) {
                        int methodKey = TextUtils.getOffsetAfter("", 0) + 1299;
                        int methodLength = 48 - Gravity.getAbsoluteGravity(0, 0);
                        char methodChar = (char) View.resolveSizeAndState(0, 0, 0);
                        byte nameLength = (byte) (decodeKey - 5);
                        byte nameKey = (byte) nameLength;
                        leftMethod = ReflectionCache.load(methodKey, methodLength, methodChar, 1472732337, false, decodeString(nameLength, nameKey, (byte) (nameKey + 1)),
                              new Class[]{intType, intType, intType, intType});
                     }
                     // block[1] is updated before the second half-round, so the new left half is
                     // computed from this new right value.
                     newRight = (Character) ((Method) leftMethod).invoke(null, leftArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break;
                  }
                  block[1] = newRight;
                  char currentLeft = block[0];
                  int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0x2c1db0caaa87282L);
                  int rightShift = newRight >>> 5;
                  char rightKey = keyB;
                  char newLeft;
                  try {
                     Object[] rightArgs = new Object[4];
                     rightArgs[3] = (int) rightKey;
                     rightArgs[2] = rightShift;
                     rightArgs[1] = rightMix;
                     rightArgs[0] = (int) currentLeft;
                     Object rightMethod = ReflectionCache.get(2056997180);
                     if (rightMethod == null) {
                        int methodKey = (KeyEvent.getMaxKeyCode() >> 16) + 1299;
                        int methodLength = 48 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char methodChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte nameLength = (byte) (decodeKey - 5);
                        byte nameKey = (byte) nameLength;
                        rightMethod = ReflectionCache.load(methodKey, methodLength, methodChar, 1472732337, false, decodeString(nameLength, nameKey, (byte) (nameKey + 1)),
                              new Class[]{intType, intType, intType, intType});
                     }
                     newLeft = (Character) ((Method) rightMethod).invoke(null, rightArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break;
                  }
                  block[0] = newLeft;
                  sum -= 40503;
                  round++;
                  continue;
               }
               int offset = cursor.count;
               // The finished pair is stored at the cursor's offset before the cursor is passed,
               // as both arguments, to the reflected advance helper.
               decoded[offset] = block[0];
               decoded[offset + 1] = block[1];
               try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = cursor;
                  advanceArgs[0] = cursor;
                  Object advanceMethod = ReflectionCache.get(-1154817160);
                  if (advanceMethod == null) {
                     int methodKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2811;
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int methodLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46;
                     char methodChar = (char) Color.alpha(0);
                     byte nameLength = (byte) (decodeKey - 5);
                     byte nameKey = (byte) nameLength;
                     advanceMethod = ReflectionCache.load(methodKey, methodLength, methodChar, -1770408203, false, decodeString(nameLength, nameKey, (byte) nameKey),
                           new Class[]{Object.class, Object.class});
                  }
                  ((Method) advanceMethod).invoke(null, advanceArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break;
               }
               stateB = (stateA + 15) % 128;
               continue blocks;
            }
            // Reflective invoke wraps a helper's exception, so rethrowing the cause surfaces the
            // original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         result[0] = new String(decoded, 0, length);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   private ProfileId createUser() {
      try {
         // Each call makes a new request to the generator for six characters.
         ProfileId profileId = new ProfileId(this.api.randomString(6));
         flagState = (flagIndex + 17) % 128;
         return profileId;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   private Single<ProfileId> loadUser() {
      // Nothing runs here yet: fromCallable defers TaskCallable5 until subscription, and
      // EntityMapper5 then maps its value to the next Single.
      TaskCallable5 userTask = new TaskCallable5(this);
      Single flow = Single.fromCallable(userTask).flatMap(new EntityMapper5(this));
      int next = flagState + 107;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return flow;
   }

   /**
    * A static entry point that runs the private createUser for the given repository, moving
    * flagIndex before and after.
    */
   public static ProfileId buildUser(ProfileIdRepository repository) {
      flagIndex = (flagState + 97) % 128;
      ProfileId profileId = repository.createUser();
      flagIndex = (flagState + 69) % 128;
      return profileId;
   }

   private Single<ProfileId> updateUser(ProfileId profileId) {
      // checkName receives the raw id string, while EntityUidMapper gets the whole ProfileId and
      // builds the resulting Single from the check's answer.
      Single flow = this.tokenStore.checkName(profileId.getProfileId()).flatMap(new EntityUidMapper(profileId));
      int next = flagState + 79;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return flow;
   }

   public Single<ProfileId> getUser() {
      flagState = (flagIndex + 33) % 128;
      // subscribeOn moves the subscription work onto the O4.e_2.c scheduler. retry(2) resubscribes
      // after an error up to twice, so loadUser's callable can run three times before the error
      // reaches the subscriber.
      Single stream = this.loadUser().subscribeOn(O4.e_2.c);
      Single gate = stream.retry(2L);
      int next = flagState + 105;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return gate;
   }

   /**
    * A static bridge that gives outside classes access to the private updateUser.
    */
   public static Single updateUserAsync(ProfileIdRepository repository, ProfileId profileId) {
      flagIndex = (flagState + 71) % 128;
      Single<ProfileId> pipeline = repository.updateUser(profileId);
      int next = flagIndex + 29;
      flagState = next % 128;
      if (next % 2 == 0) {
         int trap = 80 / 0;
      }
      return pipeline;
   }

   /**
    * failed is unboxed, so a null Boolean throws NullPointerException. true yields a Single that
    * errors with a RuntimeException carrying the decrypted, interned message. false yields a
    * Single that emits profileId.
    */
   private static SingleSource wrapResult(ProfileId profileId, Boolean failed) {
      int next = flagIndex + 95;
      flagState = next % 128;
      if (next % 2 == 0) {
         failed.getClass();
         throw null;
      }
      Single wrapped;
      if (failed) {
         int length = 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
         Object[] decodedResult = new Object[1];
         decryptString("",
               length, decodedResult);
         String message = ((String) decodedResult[0]).intern();
         wrapped = Single.error(new RuntimeException(message));
      } else {
         wrapped = Single.just(profileId);
      }
      int after = flagIndex + 51;
      flagState = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
      return wrapped;
   }

   /**
    * A public static route to the private wrapResult, for use as a callback from other classes.
    */
   public static SingleSource wrapResultSafe(ProfileId profileId, Boolean failed) {
      flagIndex = (flagState + 47) % 128;
      SingleSource response = wrapResult(profileId, failed);
      int next = flagState + 83;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         int trap = 92 / 0;
      }
      return response;
   }

   // Builds the string from a running byte sum over the decode table.
   private static String decodeString(short count, byte keySeed, byte valueSeed) {
      // The output length is count * 3 + 1, reading starts at index 4 - keySeed * 3, and the first
      // byte is 114 - valueSeed. Each later byte adds the next table byte to the previous one, so
      // the table must hold length - 1 bytes from the start index onward.
      byte[] data = decodeTable;
      int index = 4 - keySeed * 3;
      int length = count * 3 + 1;
      int value = 114 - valueSeed;
      byte[] result = new byte[length];
      int position;
      // With no table, the first byte is instead the start index plus length.
      if (data == null) {
         int start = index;
         index++;
         value = start + length;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         int nextPosition = position + 1;
         result[position] = (byte) value;
         if (nextPosition == length) {
            // This hibyte constructor maps each byte b to the char (b & 0xff), so every char falls
            // between 0 and 255.
            return new String(result, 0);
         }
         byte delta = data[index];
         index++;
         value += delta;
         position = nextPosition;
      }
   }

   public static void initDecodeTable() {
      decodeTable = new byte[]{};
      decodeKey = 5;
   }

   /**
    * Because T is inferred as an unchecked type, checked throwables pass through without a throws
    * clause or wrapping. The RuntimeException return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
