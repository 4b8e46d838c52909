/*
 * Creates a SecureRandom and a KeySigner that wraps a java.security.Signature, with each algorithm
 * name built at run time by decode. decode rebuilds text from encodedChars: it maps characters
 * through methods loaded via ReflectionCache, optionally chains a per-character transform, then
 * rotates, reverses or shifts the result as the int array directs. decodeName builds member names
 * from nameTable. When the SecureRandom lookup fails, createSecureRandom updates an Object[] kept
 * in a reflectively loaded static field, then throws CauseWrapperException. Two counter pairs
 * advance mod 128 on calls and steer some branches by parity, and checked throwables leave through
 * rethrowUnchecked.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.CauseWrapperException;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;

import challenge.ChallengeCallback;

public final class SecurityProviderFactory {

  /**
   * nameTable holds byte deltas that decodeName adds up to form member-name characters.
   */
  private static byte[] nameTable;
  private static int nameTableKey;
  /**
   * decodeState and decodeStep are step counters kept mod 128 that decode advances, and their
   * parity selects loop variants.
   */
  private static int decodeState;
  private static int decodeStep;
  /**
   * callState and callStep are counters mod 128 that the two public factory methods advance.
   */
  private static int callState;
  private static int callStep;
  /**
   * encodedChars is the source text that decode maps and slices.
   */
  private static char[] encodedChars;

  public final SecureRandom createSecureRandom() {
    try {
      // For example, callStep 1 gives callState 74, which is even, so the else branch runs. Both
      // branches decode the name the same way.
      callState = (callStep + 73) % 128;
      try {
        String securityAlgoName;
        int e2 = callState % 2;
        if (e2 != 0) {
          int[] iArr = new int[]{};
          Object[] objArr = new Object[1];
          decode("", iArr, true, objArr);
          securityAlgoName = ((String) objArr[0]).intern();
        } else {
          int[] iArr2 = new int[]{};
          Object[] objArr2 = new Object[1];
          decode("", iArr2, true, objArr2);
          securityAlgoName = ((String) objArr2[0]).intern();
        }
        SecureRandom secureRandom = SecureRandom.getInstance(securityAlgoName);
        callStep = (callState + 93) % 128;
        return secureRandom;

      } catch (NoSuchAlgorithmException e3) {
        // The static Field is looked up in the cache first and loaded only on a miss.
        Object field = ReflectionCache.getCached(1481594967);
        if (field == null) {
          int i2 = 524 - android.os.Process.getGidForName("");
          int i3 = TextUtils.lastIndexOf("", '0') + 48;
          char c2 = (char) (21846 - TextUtils.indexOf("", "", 0));
          byte b2 = (byte) -1;
          byte b3 = (byte) (b2 + 1);
          Object[] objArr = new Object[1];
          CauseWrapperException.decodeFieldName(b3, (byte) b3, b2, objArr);
          field = ReflectionCache.loadMember(i2, i3, c2, 1964772826, false, (String) objArr[0], null);
        }
        // Field.get with a null receiver reads a static field, which holds a two-slot array whose
        // slot 1 is a long[1].
        Object[] stored = (Object[]) ((Field) field).get(null);
        long longValue;
        Object[] objArr2;
        check: {
          if (stored != null) {
            // A fresh array is built only when the stored long is greater than the long returned
            // by invoking KeyRegistry.members[0] with no arguments.
            long l = ((long[]) stored[1])[0];
            longValue = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
            if (l > longValue) {
              objArr2 = new Object[2];
              objArr2[0] = new int[1];
              long[] lArr = new long[1];
              objArr2[1] = lArr;
              lArr[0] = ((long[]) stored[1])[0];
              int i2 = (int) Thread.currentThread().getId();
              int i3 = ~(i2 | 0xe8f68938);
              int mixed = IntMixer.mix(i3 | 0xae6a3d4, 245,
                  i3 * -245 + ((~(~i2 | 0xe8f68938) | 0x15095403) * -245 - 1086063318), 497810294);
              // These are the three xorshift steps (13, 17, 5) applied to the thread-id mix, and
              // the result fills slot 0.
              int i4 = mixed ^ mixed << 13;
              int i5 = i4 ^ i4 >>> 17;
              ((int[]) objArr2[0])[0] = i5 ^ i5 << 5;
              break check;
            }
          }
          // When nothing is stored, or the stored long is not greater, the array comes from a
          // static method invoked reflectively with one int argument.
          try {
            Object[] objArr3 = {497810294};
            byte b2 = (byte) -1;
            byte b3 = (byte) (b2 + 1);
            Object[] objArr4 = new Object[1];
            CauseWrapperException.decodeSymbol(b2, b3, (byte) (b3 + 1), objArr4);
            Class<?> cls = Class.forName((String) objArr4[0]);
            byte b4 = (byte) CauseWrapperException.codeTable[25];
            byte b5 = (byte) (CauseWrapperException.codeSeed & 1);
            Object[] objArr5 = new Object[1];
            CauseWrapperException.decodeSymbol(b4, b5, (byte) (b5 - 1), objArr5);
            objArr2 = (Object[]) cls.getMethod((String) objArr5[0], int.class).invoke(null, objArr3);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              // Method.invoke wraps the target's exception, so the cause is rethrown in place of
              // the wrapper.
              throw cause;
            }
            throw th;
          }
          longValue = ((long[]) objArr2[1])[0];
        }
        // In the fresh-array path, longValue is the KeyRegistry value, so the copied stored long
        // is overwritten. For example, stored 10000 and registry 9000 leave 13880.
        long updated = longValue + 4880L;
        ((long[]) objArr2[1])[0] = updated;
        Object field2 = ReflectionCache.getCached(1481594967);
        if (field2 == null) {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 524;
          int i3 = (android.os.Process.myPid() >> 22) + 47;
          char c2 = (char) (21846 - ExpandableListView.getPackedPositionGroup(0L));
          byte b2 = (byte) -1;
          byte b3 = (byte) (b2 + 1);
          Object[] objArr3 = new Object[1];
          CauseWrapperException.decodeFieldName(b3, (byte) b3, b2, objArr3);
          field2 = ReflectionCache.loadMember(i2, i3, c2, 1964772826, false, (String) objArr3[0], null);
        }
        ((Field) field2).set(null, objArr2);
        throw new CauseWrapperException(e3);
      }
    } catch (Throwable th) {
      // Every throwable, checked or not, leaves unwrapped through rethrowUnchecked.
      throw rethrowUnchecked(th);
    }
  }


  public final KeySigner createSignature(PreferenceStore3 resolverSettings, AppInfoBuilder appInfoBuilder, TextCodec deviceIdentifierFactory, RequestConfig loginCallbackHolder, PgpKeyHelper odaSigningData) {
    try {
      int[] iArr = new int[]{};
      Object[] objArr = new Object[1];
      decode("", iArr, false, objArr);
      // decode is called with z false here, which skips the reversal pass.
      Signature signature = Signature.getInstance(((String) objArr[0]).intern());
      KeySigner keySigner = new KeySigner(resolverSettings, appInfoBuilder, signature, new ChallengeCallback(), deviceIdentifierFactory, loginCallbackHolder, odaSigningData);
      // Together these add 78 to callStep. For example, 1 becomes 79, and callState then becomes
      // (79 + 77) % 128 = 28.
      callStep = (((callStep + 45) % 128) + 33) % 128;
      callState = (callStep + 77) % 128;
      return keySigner;
    } catch (NoSuchAlgorithmException e2) {
      int[] iArr = new int[]{};
      Object[] objArr = new Object[1];
      decode("", iArr, true, objArr);
      // A decoded message and the original cause are wrapped in the unchecked SecurityException.
      throw new SecurityException(((String) objArr[0]).intern(), e2);
    }
  }

  // Decodes an obfuscated string and stores the result in objArr[0].
  private static void decode(String str, int[] iArr, boolean z, Object[] objArr) {
    try {
      Object obj = str;
      // bArr stays null when str is null, and then the per-character chaining pass is skipped.
      if (str != null) {
        decodeState = (decodeStep + 43) % 128;
        obj = str.getBytes("");
      }
      byte[] bArr = (byte[]) obj;
      // memberKey.then is the loop index for later passes. The chaining loop never increments it
      // directly and relies on the reflective call at the end of each iteration to move it
      // forward.
      MemberKey memberKey = new MemberKey();
      // iArr[0] is the start offset in encodedChars, iArr[1] the length, iArr[2] the amount to
      // subtract when positive, and iArr[3] the left-rotation count.
      int i = iArr[0];
      int i2 = iArr[1];
      int i3 = iArr[2];
      int i4 = iArr[3];
      char[] cArr = encodedChars;
      Class<Integer> intClass = int.class;
      Throwable failure;
      decoding: {
        // Every character of encodedChars goes through a one-int static method. Any throwable
        // jumps to the unwrap code after the block.
        if (cArr != null) {
          decodeStep = (decodeState + 23) % 128;
          int length = cArr.length;
          char[] cArr2 = new char[length];
          for (int i5 = 0; i5 < length; i5++) {
            char c2 = cArr[i5];
            char charValue;
            try {
              Object[] args = {(int) c2};
              Object method = ReflectionCache.getCached(563365234);
              if (method == null) {
                int i6 = -16776737 - Color.rgb(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i7 = 47 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char c3 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 34304);
                byte b2 = (byte) 0;
                byte b3 = (byte) b2;
                method = ReflectionCache.loadMember(i6, i7, c3, 214372607, false, decodeName(b2, b3, (byte) (b3 + 1)), new Class[]{intClass});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break decoding;
            }
            cArr2[i5] = charValue;
          }
          cArr = cArr2;
        }
        char[] cArr3 = new char[i2];
        // This copy throws when offset plus length goes past the mapped array.
        System.arraycopy(cArr, i, cArr3, 0, i2);
        if (bArr != null) {
          char[] cArr4 = new char[i2];
          memberKey.then = 0;
          char previous = '\0';
          while (true) {
            int i5 = memberKey.then;
            if (i5 >= i2) {
              cArr3 = cArr4;
              break;
            }
            // A flag byte of 1 picks one two-int method, and any other value picks the other. Both
            // methods receive the current character and the previous output character, so each
            // output depends on the one before it.
            if (bArr[i5] == 1) {
              char c2 = cArr3[i5];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) c2;
                Object method = ReflectionCache.getCached(-868943691);
                if (method == null) {
                  int i6 = TextUtils.indexOf("", '0', 0, 0) + 2812;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int i7 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45;
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  char c3 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                  byte b2 = (byte) 0;
                  byte b3 = (byte) b2;
                  method = ReflectionCache.loadMember(i6, i7, c3, -513299144, false, decodeName(b2, b3, (byte) b3), new Class[]{intClass, intClass});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decoding;
              }
              cArr4[i5] = charValue;
            } else {
              char c2 = cArr3[i5];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) c2;
                Object method = ReflectionCache.getCached(1430294384);
                if (method == null) {
                  int i6 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2857;
                  int i7 = 47 - TextUtils.indexOf("", '0', 0);
                  char c3 = (char) (48 - AndroidCharacter.getMirror('0'));
                  byte b2 = (byte) 0;
                  method = ReflectionCache.loadMember(i6, i7, c3, 2014567165, false, decodeName(b2, (byte) b2, (byte) nameTable.length), new Class[]{intClass, intClass});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decoding;
              }
              cArr4[i5] = charValue;
            }
            previous = cArr4[memberKey.then];
            try {
              Object[] args = new Object[2];
              args[1] = memberKey;
              args[0] = memberKey;
              Object method = ReflectionCache.getCached(-715918150);
              if (method == null) {
                int i6 = 48 - Color.alpha(0);
                float maxVolume = AudioTrack.getMaxVolume();
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ReflectionCache.loadMember(i6, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    -134176457, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break decoding;
            }
          }
        }
        // The copy rotates left by i4. For example, "abcde" with i4 = 2 becomes "cdeab". i4 must
        // not exceed i2, or i5 goes negative and the copy throws.
        if (i4 > 0) {
          char[] cArr5 = new char[i2];
          System.arraycopy(cArr3, 0, cArr5, 0, i2);
          int i5 = i2 - i4;
          System.arraycopy(cArr5, 0, cArr3, i5, i4);
          System.arraycopy(cArr5, i4, cArr3, 0, i5);
        }
        if (z) {
          int i5 = decodeStep + 41;
          decodeState = i5 % 128;
          char[] cArr4;
          if (i5 % 2 != 0) {
            cArr4 = new char[i2];
            memberKey.then = 1;
          } else {
            cArr4 = new char[i2];
            memberKey.then = 0;
          }
          while (true) {
            int i6 = memberKey.then;
            if (i6 >= i2) {
              break;
            }
            int i7 = decodeState;
            int i8 = i7 + 81;
            decodeStep = i8 % 128;
            if (i8 % 2 == 0) {
              cArr4[i6] = cArr3[(i2 << i6) - 1];
              memberKey.then = 0;
            } else {
              // On odd steps, position i6 takes the character mirrored from the end, so "cde"
              // becomes "edc".
              cArr4[i6] = cArr3[i2 - i6 - 1];
              i6++;
              memberKey.then = i6;
            }
            i7 += 93;
            decodeStep = i7 % 128;
          }
          cArr3 = cArr4;
        }
        if (i3 > 0) {
          memberKey.then = 0;
          while (true) {
            int i5 = memberKey.then;
            if (i5 >= i2) {
              break;
            }
            int i6 = decodeState + 105;
            decodeStep = i6 % 128;
            if (i6 % 2 == 0) {
              cArr3[i5] += iArr[5];
              memberKey.then = i5 >>> 1;
              continue;
            }
            // On odd steps, i3 (iArr[2]) is subtracted from each character. For example, i3 = 3
            // turns 'd' into 'a'.
            cArr3[i5] -= iArr[2];
            i5++;
            memberKey.then = i5;
          }
        }
        objArr[0] = new String(cArr3);
        return;
      }
      // A reflective failure breaks out here, and its cause, when present, is thrown in place of
      // the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Writes i*3+1 bytes. The first is 111 - b2, plus i*3 when nameTable is null, and each later
   * byte adds the next nameTable entry, starting at index 4 - 3*i2. For example, i = 1 reads three
   * entries. new String(bytes, 0) maps each byte to a char whose high byte is zero.
   */
  private static String decodeName(int i, int i2, byte b2) {
    byte[] bArr = nameTable;
    int i3 = 3 - i2 * 3;
    int i4 = i * 3;
    int i5 = 111 - b2;
    byte[] bArr2 = new byte[i4 + 1];
    int i6;
    if (bArr == null) {
      i5 += i4;
      i6 = 0;
    } else {
      i6 = 0;
    }
    while (true) {
      bArr2[i6] = (byte) i5;
      i3++;
      int i7 = i6 + 1;
      if (i6 == i4) {
        return new String(bArr2, 0);
      }
      i5 += bArr[i3];
      i6 = i7;
    }
  }

  /**
   * The static initializer calls this first, so nameTable is set before decode reads
   * nameTable.length.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameTableKey = 148;
  }

  /**
   * The cast to T is erased at run time, so a checked throwable escapes undeclared. The
   * RuntimeException return type lets callers write throw rethrowUnchecked(th) so the compiler
   * sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

  static {
    initNameTable();
    // Each counter pair starts at 0 and 1, so the first createSecureRandom call sees callStep 1.
    decodeState = 0;
    decodeStep = 1;
    callState = 0;
    callStep = 1;
    encodedChars = new char[]{};
  }
}
