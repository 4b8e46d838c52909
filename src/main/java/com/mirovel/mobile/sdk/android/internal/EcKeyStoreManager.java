/*
 * Manages an EC key pair kept in an Android KeyStore and exposes it as singles and plain calls. It
 * can generate a 256-bit pair from a KeyGenParameterSpec, read the private key entry or the
 * certificate's public key back by alias, sign a payload with a Signature from the CryptoFactory,
 * and export a public key as URL-safe encoded affine X and Y coordinates. Several entry points
 * pack their arguments into an Object[] and route through dispatch, which picks
 * doLoadEcPublicPoint, doSign, doToEcPoint or a PublicKeyCallable single. Aliases, algorithm and
 * digest names and error messages are produced at runtime by decodeString.
 */
package com.mirovel.mobile.sdk.android.internal;

import C4.h_2;
import C4.m_2;

import F4.d_2;

import O4.e_2;

import android.graphics.Color;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.util.Objects;

import r4.D_2;
import r4.k_2;

public final class EcKeyStoreManager {

  /**
   * Byte deltas read by decodeName; initDecodeTable replaces this array during static
   * initialization.
   */
  private static byte[] decodeTable = null;
  private static int decodeTableSeed = 0;
  /**
   * decodeState and decodeStateMirror are stepped modulo 128 inside decodeString, and some steps
   * choose a branch by their parity, so the path a call takes depends on earlier calls.
   */
  private static int decodeState;
  private static int decodeStateMirror;
  /**
   * Modulo-128 counters stepped by most methods of this class; being static, every instance and
   * every thread updates the same pair.
   */
  private static int flowState;
  private static int flowStateMirror;
  /**
   * Source characters for decodeString's grid; each char, and cipherKey too, is first mapped
   * through a reflectively loaded method before use.
   */
  private static char[] cipherAlphabet;
  private static char cipherKey;
  /**
   * Supplies the KeyStore, the EC KeyPairGenerator, Signature instances and the
   * KeyGenParameterSpec builder; this class creates none of these JCA objects itself.
   */
  private final CryptoFactory keyStoreProvider;
  /**
   * Turns curve coordinates into unsigned byte arrays here, and is handed to PayloadEncryptor
   * through getEncoder for derToFixedSignature.
   */
  private final EcdsaSignatureCodec encoder;
  /**
   * URL-safe encodes the coordinate bytes that make up an EcPublicPoint.
   */
  private final TextCodec converter;

  static {
    // Runs before any decodeName call can happen, so decodeName sees the table set here.
    initDecodeTable();
    decodeState = 0;
    decodeStateMirror = 1;
    flowState = 0;
    flowStateMirror = 1;
    cipherAlphabet = new char[]{};
    cipherKey = '\u189c';
  }

  /**
   * Stores the three collaborators only; no key is generated or loaded until a key or signing
   * method runs.
   */
  public EcKeyStoreManager(final CryptoFactory keyStoreProvider, final EcdsaSignatureCodec encoder, final TextCodec converter) {
    this.keyStoreProvider = keyStoreProvider;
    this.encoder = encoder;
    this.converter = converter;
  }

  // Decodes an obfuscated string and stores the result in out[0].
  private static void decodeString(int length, String encoded, byte shift, Object[] out) {
    // Exceptions from the reflective calls are collected in failure and rethrown below, and
    // anything thrown leaves through sneakyThrow, so callers receive checked exceptions without a
    // throws clause.
    try {
      decodeStateMirror = (decodeState + 51) % 128;
      Object chars;
      // A null encoded leaves input null, and input must hold at least length chars because pairs
      // are read by index up to length - 1.
      if (encoded != null) {
        chars = encoded.toCharArray();
        decodeState = (decodeStateMirror + 91) % 128;
      } else {
        chars = encoded;
      }
      char[] input = (char[]) chars;
      DecodeCursor state = new DecodeCursor();
      char[] alphabet = cipherAlphabet;
      Class<Integer> intType = int.class;
      Throwable failure;
      decode: {
        // Each alphabet char is replaced by the char returned from the method cached under
        // -703314861, which is loaded once through ReflectionCache when the cache has no entry;
        // the step parity picks whether mapping starts at index 0 or 1.
        if (alphabet != null) {
          int step = decodeStateMirror + 3;
          decodeState = step % 128;
          int alphabetLength;
          char[] decodedAlphabet;
          int index;
          if (step % 2 != 0) {
            alphabetLength = alphabet.length;
            decodedAlphabet = new char[alphabetLength];
            index = 1;
          } else {
            alphabetLength = alphabet.length;
            decodedAlphabet = new char[alphabetLength];
            index = 0;
          }
          while (index < alphabetLength) {
            int loopStep = decodeState + 107;
            decodeStateMirror = loopStep % 128;
            if (loopStep % 2 == 0) {
              char current = alphabet[index];
              char mapped;
              try {
                Object[] args = {(int) current};
                Object method = ReflectionCache.get(-703314861);
                if (method == null) {
                  int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2527;
                  int count = 48 - ExpandableListView.getPackedPositionGroup(0L);
                  char salt = (char) (TextUtils.getOffsetAfter("", 0) + 58049);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = ReflectionCache.load(offset, count, salt, -79228450, false, decodeName(first, second, (byte) second),
                      new Class[]{intType});
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decodedAlphabet[index] = mapped;
              continue;
            }
            char current = alphabet[index];
            char mapped;
            try {
              Object[] args = {(int) current};
              Object method = ReflectionCache.get(-703314861);
              if (method == null) {
                int offset = 2527 - (ViewConfiguration.getTapTimeout() >> 16);
                int count = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                char salt = (char) (58049 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = ReflectionCache.load(offset, count, salt, -79228450, false, decodeName(first, second, (byte) second),
                    new Class[]{intType});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedAlphabet[index] = mapped;
            index++;
          }
          alphabet = decodedAlphabet;
        }
        // The mapped key char becomes keyValue, the row width of the alphabet grid, so a char at a
        // given row and column sits at row * keyValue + column.
        char key = cipherKey;
        char keyValue;
        try {
          Object[] args = {(int) key};
          Object method = ReflectionCache.get(-703314861);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2526;
            long repeatedTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int count = (repeatedTimeout < 0L ? -1 : repeatedTimeout == 0L ? 0 : 1) + 47;
            char salt = (char) (58049 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte first = (byte) 0;
            byte second = (byte) first;
            method = ReflectionCache.load(offset, count, salt, -79228450, false, decodeName(first, second, (byte) second),
                new Class[]{intType});
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // With an odd length the last char has no partner, so it is reduced by shift on its own
        // and the pairs stop one short; for length 7, pairLength is 6, result[6] = input[6] -
        // shift, and pairs start at 0, 2 and 4.
        char[] result = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (input[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= pairLength) {
              break;
            }
            char firstChar = input[position];
            state.first = firstChar;
            char secondChar = input[position + 1];
            state.second = secondChar;
            // On the even-step path, two equal chars skip the grid and each is just reduced by
            // shift.
            if (firstChar == secondChar) {
              int pairStep = decodeStateMirror + 81;
              decodeState = pairStep % 128;
              if (pairStep % 2 != 0) {
                result[position] = (char) (firstChar / shift);
                result[position] = (char) (secondChar - shift);
              } else {
                result[position] = (char) (firstChar - shift);
                position++;
                result[position] = (char) (secondChar - shift);
              }
            } else {
              int lookupColumn;
              try {
                // The method cached under 1386589184 receives state and keyValue in a fixed
                // 13-slot layout; its return value is compared with state.secondColumn, and the
                // cases below then read state's row and column fields.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) keyValue;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyValue;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyValue;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyValue;
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.get(1386589184);
                if (method == null) {
                  int offset = View.resolveSize(0, 0) + 431;
                  int count = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  char salt = (char) (28556 - ExpandableListView.getPackedPositionType(0L));
                  Class[] types = new Class[13];
                  types[0] = Object.class;
                  types[1] = Object.class;
                  Class<Integer> intClass = int.class;
                  types[2] = intClass;
                  types[3] = Object.class;
                  types[4] = Object.class;
                  types[5] = intClass;
                  types[6] = Object.class;
                  types[7] = Object.class;
                  types[8] = intClass;
                  types[9] = Object.class;
                  types[10] = Object.class;
                  types[11] = intClass;
                  types[12] = Object.class;
                  method = ReflectionCache.load(offset, count, salt, 2146892173, false, "", types);
                }
                lookupColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              int secondColumn = state.secondColumn;
              // First case: the index of the first output char comes from the method cached under
              // 876099141, while the second is computed directly from secondRow and secondColumn.
              if (lookupColumn == secondColumn) {
                int wrappedIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) keyValue;
                  args[8] = state;
                  args[7] = (int) keyValue;
                  args[6] = (int) keyValue;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyValue;
                  args[2] = (int) keyValue;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.get(876099141);
                  if (method == null) {
                    int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 2009;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int count = 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char salt = (char) TextUtils.getCapsMode("", 0, 0);
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    String name = decodeName(first, second, (byte) second);
                    Class[] types = new Class[11];
                    types[0] = Object.class;
                    types[1] = Object.class;
                    Class<Integer> intClass = int.class;
                    types[2] = intClass;
                    types[3] = intClass;
                    types[4] = Object.class;
                    types[5] = Object.class;
                    types[6] = intClass;
                    types[7] = intClass;
                    types[8] = Object.class;
                    types[9] = intClass;
                    types[10] = Object.class;
                    method = ReflectionCache.load(offset, count, salt, 426468296, false, name, types);
                  }
                  wrappedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                int target = state.index;
                result[target] = alphabet[wrappedIndex];
                result[target + 1] = alphabet[secondIndex];
              } else {
                int firstRow = state.firstRow;
                int secondRow = state.secondRow;
                // Same-row case: both columns are replaced by i_2.B results, written back into
                // state, before each char is looked up in that row.
                if (firstRow == secondRow) {
                  decodeStateMirror = (decodeState + 103) % 128;
                  int firstColumn = state.firstColumn = i_2.B(state.firstColumn, keyValue, 1, keyValue);
                  int nextSecondColumn = state.secondColumn = i_2.B(secondColumn, keyValue, 1, keyValue);
                  int target = state.index;
                  result[target] = alphabet[firstRow * keyValue + firstColumn];
                  result[target + 1] = alphabet[secondRow * keyValue + nextSecondColumn];
                } else {
                  int secondIndex = secondRow * keyValue + state.firstColumn;
                  int target = state.index;
                  result[target] = alphabet[firstRow * keyValue + secondColumn];
                  result[target + 1] = alphabet[secondIndex];
                }
              }
            }
            state.index += 2;
          }
        }
        // As the last step, every char, including an odd-length tail, is XORed with 0x359a after
        // all pair handling.
        for (int i = 0; i < length; i++) {
          result[i] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // A reflective invocation wraps the thrown exception as its cause, so the cause is rethrown
      // when present and the caught Throwable otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Wraps CallableTask11 for this manager in m_2; doLoadEcPublicPoint puts it first, ahead of
   * fallbackPublicKeySource.
   */
  private final k_2 publicKeySource() {
    CallableTask11 callable = new CallableTask11(this);
    m_2 source = new m_2(callable);
    flowStateMirror = (flowState + 7) % 128;
    return source;
  }

  /**
   * Static bridge through which PrivateKeySigner reaches the private signSingle.
   */
  public static final D_2 createSignSingle(EcKeyStoreManager manager, byte[] payload, PrivateKey privateKey) {
    flowState = (flowStateMirror + 69) % 128;
    D_2 single = manager.signSingle(payload, privateKey);
    flowState = (flowStateMirror + 1) % 128;
    return single;
  }

  private final KeyGenParameterSpec createKeySpec() {
    flowState = (flowStateMirror + 61) % 128;
    CryptoFactory factory = keyStoreProvider;
    // Color.argb(0, 0, 0, 0) is 0, so shift is 88; length is 18 whenever the scroll delay constant
    // lies in 0 to 65535, since the right shift by 16 then gives 0.
    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
    byte shift = (byte) (88 - Color.argb(0, 0, 0, 0));
    Object[] out = new Object[1];
    decodeString(length, "", shift, out);
    // The decoded alias and the value 12 go to the CryptoFactory builder method, and the key size
    // is fixed at 256 bits.
    KeyGenParameterSpec.Builder builder = factory.createKeyGenParameterSpecBuilder(((String) out[0]).intern(), 12).setKeySize(256);
    float complexToFloat = TypedValue.complexToFloat(0);
    // complexToFloat(0) is 0.0 and View.resolveSize(0, 0) is 0, so both digest names are decoded
    // with length 7, with shifts 108 (Color.blue(0) is 0) and 37.
    int firstLength = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    byte firstShift = (byte) (108 - Color.blue(0));
    String[] decodedValues = new String[2];
    Object[] firstOut = new Object[1];
    decodeString(firstLength, "", firstShift, firstOut);
    decodedValues[0] = ((String) firstOut[0]).intern();
    int secondLength = 7 - View.resolveSize(0, 0);
    byte secondShift = (byte) (TextUtils.getOffsetBefore("", 0) + 37);
    Object[] secondOut = new Object[1];
    decodeString(secondLength, "", secondShift, secondOut);
    decodedValues[1] = ((String) secondOut[0]).intern();
    KeyGenParameterSpec spec = builder.setDigests(decodedValues).build();
    flowState = (flowStateMirror + 47) % 128;
    return spec;
  }

  // Selects the implementation to run from a value mixed from the arguments.
  public static Object dispatch(int first, int second, int third, int fourth, Object[] args, int fifth, int sixth) {
    // Route 1 runs doLoadEcPublicPoint, 2 runs doSign, 3 runs doToEcPoint, and any other value
    // returns a d_2 over PublicKeyCallable. Callers pass a first and third argument summing to 1
    // (loadEcPublicPoint), 2 (sign), 3 (toEcPoint, toEcPointInternal) or 0 (createEcPointSingle,
    // toEcPointSingle), and each casts the result to the type of the branch with that number; the
    // other arguments come from TickSource.nextSeed.
    int notFirst = ~first;
    int notSecond = ~second;
    int orMask = third | notFirst | notSecond;
    int norMask = ~(second | notFirst);
    int andNotMask = ~(notFirst | notSecond) | ~third;
    int mixed = M_2.t(fourth, -1176924877, -1537480081 * sixth + (third + first + fifth));
    int route = M_2.g(mixed, -1647378432,
        fourth * -595421667 + (sixth * -758184159 + (fifth * 1018572655
        + (andNotMask * 431 + (norMask * 431 + (orMask * -431 + (first * 1018572224 + (third * 1018573086 + 1206756779))))))),
        1518272512,
        1201733632 * mixed + (-1044512768 * fourth + (1226178560 * sixth + (1263140864 * fifth + (-1588055615 * andNotMask
        + (norMask * -1588055615 + (1588055615 * orMask + (-1443770816 * first + (-324914750 * third - 1179058176)))))))));
    if (route != 1) {
      if (route != 2) {
        if (route != 3) {
          // args must match the chosen branch: this default branch reads {manager, key}, while
          // doToEcPoint reads {key, manager}.
          EcKeyStoreManager manager = (EcKeyStoreManager) args[0];
          ECPublicKey publicKey = (ECPublicKey) args[1];
          PublicKeyCallable callable = new PublicKeyCallable(publicKey, manager);
          d_2 single = new d_2(callable, 2);
          flowState = (flowStateMirror + 5) % 128;
          return single;
        }
        return doToEcPoint(args);
      }
      return doSign(args);
    }
    return doLoadEcPublicPoint(args);
  }

  /**
   * Static accessor through which PayloadEncryptor reaches the private encoder field.
   */
  public static final EcdsaSignatureCodec getEncoder(EcKeyStoreManager manager) {
    int step = flowState + 119;
    int next = step % 128;
    flowStateMirror = next;
    int parity = step % 2;
    EcdsaSignatureCodec codec = manager.encoder;
    if (parity == 0) {
      int unused = 0 / 0;
    }
    next += 71;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return codec;
  }

  private static final PrivateKey loadPrivateKey(EcKeyStoreManager manager) {
    try {
      int step = flowState + 57;
      flowStateMirror = step % 128;
      KeyStore.Entry entry;
      PrivateKey privateKey;
      // Both parity branches load the KeyStore, decode an alias and fetch its entry with a null
      // protection parameter; they differ only in how length and shift are computed.
      if (step % 2 == 0) {
        KeyStore keyStore = manager.keyStoreProvider.loadKeyStore();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 79 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1);
        byte shift = (byte) (10 >>> ExpandableListView.getPackedPositionGroup(0L));
        Object[] out = new Object[1];
        decodeString(length, "", shift, out);
        entry = keyStore.getEntry(((String) out[0]).intern(), null);
        // Any entry that is not a PrivateKeyEntry, including a missing one (getEntry returns
        // null), yields a null key rather than an error.
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
          privateKey = null;
        } else {
          privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
        }
      } else {
        KeyStore keyStore = manager.keyStoreProvider.loadKeyStore();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 88);
        Object[] out = new Object[1];
        decodeString(length, "", shift, out);
        entry = keyStore.getEntry(((String) out[0]).intern(), null);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
          privateKey = null;
        } else {
          privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
        }
      }
      int next = flowStateMirror + 9;
      flowState = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return privateKey;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static final PublicKey generateKeyPairPublicKey(EcKeyStoreManager manager) {
    try {
      // Each call generates a fresh key pair from createKeySpec and returns only its public key; a
      // null pair gives null.
      KeyPairGenerator keyPairGenerator = manager.keyStoreProvider.createEcKeyPairGenerator();
      keyPairGenerator.initialize(manager.createKeySpec());
      KeyPair keyPair = keyPairGenerator.generateKeyPair();
      if (keyPair != null) {
        int step = flowState + 67;
        flowStateMirror = step % 128;
        if (step % 2 == 0) {
          keyPair.getPublic();
          throw null;
        }
        return keyPair.getPublic();
      }
      flowState = (flowStateMirror + 31) % 128;
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private final D_2<byte[]> signSingle(byte[] payload, PrivateKey privateKey) {
    // Wraps a SigningTask built from this manager, the key and the payload in d_2.
    SigningTask callable = new SigningTask(this, privateKey, payload);
    d_2 single = new d_2(callable, 2);
    int step = flowStateMirror + 9;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return single;
  }

  public final D_2<byte[]> signAsync(final byte[] payload) {
    // Private keys come from privateKeySource. The decoded message travels in a
    // GeneralSecurityException passed to D_2.e, and the chain then applies PrivateKeySigner with
    // the payload and PayloadEncryptor for this manager before q(e_2.b).
    k_2 privateKeys = privateKeySource();
    // TextUtils.indexOf("", "", 0) is 0 and Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216,
    // so length is 40 and shift is 71.
    int length = 40 - TextUtils.indexOf("", "", 0);
    byte shift = (byte) (Color.rgb(0, 0, 0) + 16777287);
    Object[] out = new Object[1];
    decodeString(length, "", shift, out);
    String decoded = ((String) out[0]).intern();
    F4.i_2 single = privateKeys.g(D_2.e(new GeneralSecurityException(decoded))).g(new PrivateKeySigner<>(this, payload))
        .g(new PayloadEncryptor<>(this))
        .q(e_2.b);
    int step = flowState + 17;
    flowStateMirror = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return single;
  }

  private static final PublicKey loadCertificatePublicKey(EcKeyStoreManager manager) {
    try {
      flowStateMirror = (flowState + 45) % 128;
      KeyStore keyStore = manager.keyStoreProvider.loadKeyStore();
      // getCapsMode("", 0, 0) and complexToFraction(0, 0, 0) are both 0, giving length 18 and
      // shift 88.
      int length = TextUtils.getCapsMode("", 0, 0) + 18;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      byte shift = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 88);
      Object[] out = new Object[1];
      decodeString(length, "", shift, out);
      Certificate certificate = keyStore.getCertificate(((String) out[0]).intern());
      // With no certificate under the alias, the result is null instead of an exception.
      PublicKey publicKey = certificate != null ? certificate.getPublicKey() : null;
      int step = flowState + 37;
      flowStateMirror = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return publicKey;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Despite the name, each call runs generateKeyPairPublicKey and so generates a new key pair;
   * getCertificatePublicKey reads the stored key without generating one.
   */
  public static PublicKey getPublicKey(final EcKeyStoreManager ecKeyStoreManager) {
    int step = flowState + 41;
    flowStateMirror = step % 128;
    if (step % 2 == 0) {
      generateKeyPairPublicKey(ecKeyStoreManager);
      throw null;
    }
    return generateKeyPairPublicKey(ecKeyStoreManager);
  }

  public static EcPublicPoint toEcPoint(ECPublicKey publicKey, EcKeyStoreManager manager) {
    flowState = (flowStateMirror + 39) % 128;
    // Packs the key before the manager, the order doToEcPoint reads, and the first and third
    // arguments sum to 3.
    Object[] args = {publicKey, manager};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    int mask = TickSource.nextSeed();
    EcPublicPoint point = (EcPublicPoint) dispatch(-389393294, seed, 389393297, TickSource.nextSeed(), args, salt, mask);
    flowStateMirror = (flowState + 31) % 128;
    return point;
  }

  private static final byte[] signWithPrivateKey(EcKeyStoreManager manager, PrivateKey privateKey, byte[] payload) {
    try {
      flowStateMirror = (flowState + 81) % 128;
      CryptoFactory factory = manager.keyStoreProvider;
      // getTrimmedLength("") is 0 and the sign of elapsedRealtimeNanos is 1 once the clock has
      // advanced past zero, so the algorithm name is decoded with length 15 and shift 71.
      int length = 15 - TextUtils.getTrimmedLength("");
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      byte shift = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 70);
      Object[] out = new Object[1];
      decodeString(length, "", shift, out);
      final Signature signature = factory.createSignature(((String) out[0]).intern());
      // initSign binds the private key, update feeds the whole payload, and sign returns the
      // signature bytes, whose format follows the decoded algorithm name.
      signature.initSign(privateKey);
      signature.update(payload);
      final byte[] payloadToServerBytes = signature.sign();
      int step = flowStateMirror + 113;
      flowState = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return payloadToServerBytes;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final D_2 createEcPointSingle(EcKeyStoreManager manager, ECPublicKey publicKey) {
    int step = flowState + 23;
    flowStateMirror = step % 128;
    if (step % 2 != 0) {
      // Called by EcPublicKeyConverter; packs the manager before the key, the order the default
      // branch of dispatch reads.
      Object[] args = {manager, publicKey};
      int seed = TickSource.nextSeed();
      int tick = TickSource.nextSeed();
      int clock = TickSource.nextSeed();
      return (D_2) dispatch(1121457669, seed, -1121457669, TickSource.nextSeed(), args, tick, clock);
    }
    Object[] args = {manager, publicKey};
    int seed = TickSource.nextSeed();
    int tick = TickSource.nextSeed();
    int clock = TickSource.nextSeed();
    D_2 single = (D_2) dispatch(1121457669, seed, -1121457669, TickSource.nextSeed(), args, tick, clock);
    throw null;
  }

  private final D_2<EcPublicPoint> toEcPointSingle(final ECPublicKey publicKey) {
    // Same packing as createEcPointSingle, using this manager.
    Object[] args = {this, publicKey};
    int seed = TickSource.nextSeed();
    int tick = TickSource.nextSeed();
    int clock = TickSource.nextSeed();
    return (D_2) dispatch(1121457669, seed, -1121457669, TickSource.nextSeed(), args, tick, clock);
  }

  private static Object doLoadEcPublicPoint(Object[] args) {
    EcKeyStoreManager manager = (EcKeyStoreManager) args[0];
    // The primary and fallback sources go to h_2, and the result goes to h_2 again together with
    // EcPublicKeyPredicate, which is true only for ECPublicKey instances. Then comes a
    // GeneralSecurityException single with a decoded message, and the EcPublicKeyConverter
    // mapping.
    k_2 primary = manager.publicKeySource();
    k_2 fallback = manager.fallbackPublicKeySource();
    Objects.requireNonNull(fallback, "");
    h_2 combined = new h_2(primary, fallback, 4);
    EcPublicKeyPredicate predicate = EcPublicKeyPredicate.INSTANCE;
    Objects.requireNonNull(predicate, "");
    k_2 filtered = new h_2(combined, predicate, 0);
    // normalizeMetaState(0) and Color.green(0) are 0, so length is 40 and shift 71, the same
    // arguments signAsync uses for its error message.
    int length = KeyEvent.normalizeMetaState(0) + 40;
    byte shift = (byte) (Color.green(0) + 71);
    Object[] out = new Object[1];
    decodeString(length, "", shift, out);
    String decoded = ((String) out[0]).intern();
    F4.i_2 single = filtered.g(D_2.e(new GeneralSecurityException(decoded))).g(new EcPublicKeyConverter<>(manager)).q(e_2.b);
    int step = flowStateMirror + 19;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return single;
  }

  public final D_2<EcPublicPoint> loadEcPublicPoint() {
    // The first and third arguments sum to 1, the route number of doLoadEcPublicPoint.
    Object[] args = {this};
    int seed = TickSource.nextSeed();
    int tick = TickSource.nextSeed();
    int clock = TickSource.nextSeed();
    return (D_2) dispatch(689606461, seed, -689606460, TickSource.nextSeed(), args, tick, clock);
  }

  private final k_2 fallbackPublicKeySource() {
    // Wraps CallableTask10 in m_2; used only as the second source in doLoadEcPublicPoint.
    CallableTask10 callable = new CallableTask10(this);
    m_2 source = new m_2(callable);
    flowStateMirror = (flowState + 41) % 128;
    return source;
  }

  private static Object doSign(Object[] args) {
    // Reads args as {manager, privateKey, payload}, the order in which sign packs them.
    EcKeyStoreManager manager = (EcKeyStoreManager) args[0];
    PrivateKey privateKey = (PrivateKey) args[1];
    byte[] payload = (byte[]) args[2];
    int step = flowState + 7;
    flowStateMirror = step % 128;
    if (step % 2 == 0) {
      signWithPrivateKey(manager, privateKey, payload);
      throw null;
    }
    byte[] signed = signWithPrivateKey(manager, privateKey, payload);
    flowState = (flowStateMirror + 123) % 128;
    return signed;
  }

  public static PrivateKey getPrivateKey(final EcKeyStoreManager ecKeyStoreManager) {
    flowStateMirror = (flowState + 63) % 128;
    // Returns null when the alias holds no private key entry, so callers must check before
    // signing.
    PrivateKey privateKey = loadPrivateKey(ecKeyStoreManager);
    int step = flowState + 75;
    flowStateMirror = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return privateKey;
  }

  private static Object doToEcPoint(Object[] args) {
    ECPublicKey publicKey = (ECPublicKey) args[0];
    EcKeyStoreManager manager = (EcKeyStoreManager) args[1];
    // The bit count is the size of the curve's underlying field (256 for P-256), not its order,
    // and both coordinates are converted with that same size.
    final int orderBitLength = publicKey.getParams().getCurve().getField().getFieldSize();
    final byte[] xBytes = manager.encoder.toUnsignedBytes(orderBitLength, publicKey.getW().getAffineX());
    final byte[] yBytes = manager.encoder.toUnsignedBytes(orderBitLength, publicKey.getW().getAffineY());
    // Each coordinate is URL-safe encoded separately, and the point holds X then Y.
    EcPublicPoint point = new EcPublicPoint(manager.converter.encodeUrlSafe(xBytes), manager.converter.encodeUrlSafe(yBytes));
    int step = flowStateMirror + 109;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return point;
  }

  public static byte[] sign(EcKeyStoreManager manager, PrivateKey privateKey, byte[] payload) {
    // The first and third arguments sum to 2, doSign's route, and the result is the raw signature
    // bytes from signWithPrivateKey.
    Object[] args = {manager, privateKey, payload};
    int clock = TickSource.nextSeed();
    int tick = TickSource.nextSeed();
    int counter = TickSource.nextSeed();
    return (byte[]) dispatch(-920744332, clock, 920744334, TickSource.nextSeed(), args, tick, counter);
  }

  private final k_2 privateKeySource() {
    // Wraps ProcessCallable for this manager in m_2; signAsync draws its private key from here.
    ProcessCallable callable = new ProcessCallable(this);
    m_2 source = new m_2(callable);
    int step = flowState + 69;
    flowStateMirror = step % 128;
    if (step % 2 == 0) {
      int unused = 89 / 0;
    }
    return source;
  }

  public static PublicKey getCertificatePublicKey(final EcKeyStoreManager ecKeyStoreManager) {
    // Reads the public key from the certificate stored under the decoded alias without generating
    // anything; returns null if no certificate exists.
    int step = flowStateMirror + 45;
    flowState = step % 128;
    if (step % 2 != 0) {
      loadCertificatePublicKey(ecKeyStoreManager);
      throw null;
    }
    PublicKey publicKey = loadCertificatePublicKey(ecKeyStoreManager);
    flowStateMirror = (flowState + 113) % 128;
    return publicKey;
  }

  private static final EcPublicPoint toEcPointInternal(ECPublicKey publicKey, EcKeyStoreManager manager) {
    // Same packing and argument sum as toEcPoint.
    Object[] args = {publicKey, manager};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    int mask = TickSource.nextSeed();
    return (EcPublicPoint) dispatch(-389393294, seed, 389393297, TickSource.nextSeed(), args, salt, mask);
  }

  // Builds a member name for reflective lookup from the decode table.
  private static String decodeName(short valueBase, short indexBase, int lengthFactor) {
    // The result holds 1 - 3 * lengthFactor bytes; after the first, each byte adds the table byte
    // at an index that starts at 4 - 3 * indexBase and advances by one, e.g. lengthFactor -1 gives
    // 4 bytes at positions 0 to 3.
    int index = 4 - indexBase * 3;
    int count = lengthFactor * 3;
    int value = 105 - valueBase;
    byte[] table = decodeTable;
    byte[] result = new byte[1 - count];
    int last = 0 - count;
    int position;
    if (table == null) {
      position = 0;
      value = index + last;
      index++;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // new String(byte[], int) uses the int as the high byte of every char, so 0 yields chars
        // equal to the unsigned byte values.
        return new String(result, 0);
      }
      position++;
      value += table[index];
      index++;
    }
  }

  public static void initDecodeTable() {
    // Public and repeatable: calling it again resets decodeTable and decodeTableSeed to the values
    // set during static initialization.
    decodeTable = new byte[]{};
    decodeTableSeed = 140;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked exception is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e), and the method
    // never returns normally.
    throw (T) thrown;
  }
}
