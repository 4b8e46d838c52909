/*
 * Builds the deferred request chains of a key exchange and the helpers they run. fetch combines a
 * challenge from AppInfoBuilder with bytes produced through dispatch and maps the pair with
 * TransformFunction. The helpers draw random bytes, load and decode a stored key, derive and
 * encode a key from a string and a salt, and send key bytes through a service from
 * ConfigProvider2. Strings the class needs are rebuilt at run time by decodeStrings and decodeText
 * from static tables, and both can find methods by reflection. Six static counters are updated on
 * most calls and are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.q;

import C4.m_2;

import F4.d_2;
import F4.g_2;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.lang.reflect.Method;
import java.security.Key;
import java.util.Objects;

import r4.D_2;
import r4.H_2;
import r4.k_2;

public class SecureChannelCrypto {

  /**
   * Holds the deltas that decodeText adds up into a running value. initStringData sets it, and it
   * is used only after that.
   */
  private static byte[] stringBytes = null;
  private static int stringSeed = 0;

  /**
   * The character grid that decodeStrings reads. Each cell is found as row * width + column, and
   * the width is charKey after it passes through the same reflective mapping as the table.
   */
  private static char[] charTable;
  private static char charKey;

  /**
   * The six counters are always reduced with % 128. Several methods branch on whether a counter is
   * odd or even, so the order of calls changes which branch runs.
   */
  private static int stateA;
  private static int stateB;
  private static int stateC;
  private static int stateD;
  private static int stateE;
  private static int stateF;

  /**
   * Set once in the static block from the result slot that decodeStrings fills, then interned.
   */
  private static final String cipherAlgorithm;
  private final AppInfoBuilder channel;
  private final ConfigProvider2 settings;
  private final TextCodec encoder;
  private final KeyDeriver cipher;
  private final RandomGenerator byteSource;

  static {
    // This must run before decodeStrings, because decodeStrings can call decodeText, and
    // decodeText reads stringBytes. For the same reason initCharTable runs before the decode at
    // the end of the block.
    initStringData();
    stateA = 0;
    stateB = 1;
    stateC = 0;
    stateD = 1;
    stateE = 0;
    stateF = 1;

    initCharTable();
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The length is 2 plus the sign of the timeout. That gives 2 for a zero timeout and 3 for a
    // positive one.
    int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
    byte scale = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 125);
    Object[] reflectiveArgs = new Object[1];
    decodeStrings(length, "", scale, reflectiveArgs);
    cipherAlgorithm = ((String) reflectiveArgs[0]).intern();
    stateC = (stateD + 125) % 128;
  }

  public SecureChannelCrypto(final AppInfoBuilder channel, final ConfigProvider2 settings, final TextCodec encoder,
      final KeyDeriver cipher, final RandomGenerator byteSource) {
    this.channel = channel;
    this.settings = settings;
    this.encoder = encoder;
    this.cipher = cipher;
    this.byteSource = byteSource;
  }

  // Decodes an obfuscated string and stores the result in resultHolder[0].
  private static void decodeStrings(int textLength, String textData, byte transform, Object[] resultHolder) {
    try {
      int counter = stateA;
      stateB = (counter + 123) % 128;
      Object textChars;

      if (textData != null) {
        counter += 45;
        stateB = counter % 128;
        if (counter % 2 == 0) {
          textData.toCharArray();
          throw null;
        }
        textChars = textData.toCharArray();
      } else {
        textChars = textData;
      }

      char[] inputChars = (char[]) textChars;
      // The shared scratch object. It carries the current pair and its position, and the
      // reflective helpers write the row and column fields that the branches below read.
      DecodeState3 state = new DecodeState3();
      char[] mappedTable = charTable;
      Class<Integer> intType = int.class;
      Throwable failure;

      decode: {
        // Each table character goes through the reflective method stored under cache key
        // -703314861. charKey goes through the same method below, so the grid and its width come
        // from one mapping.
        if (mappedTable != null) {
          int tableLength = mappedTable.length;
          char[] tableChars = new char[tableLength];

          for (int tableIndex = 0; tableIndex < tableLength; tableIndex++) {
            char originalChar = mappedTable[tableIndex];
            char mappedChar;
            try {
              Object[] charArgs = {(int) originalChar};
              // A cache hit skips the lookup. On a miss, loadMethod builds the method from the
              // mixed constants and a name made by decodeText.
              Object method = ReflectionCache.findCached(-703314861);
              if (method == null) {
                int methodId = 2526 - TextUtils.indexOf("", '0', 0);
                int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 48;
                char nameKey = (char) (View.combineMeasuredStates(0, 0) + 58049);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.loadMethod(methodId, nameLength, nameKey, -79228450, false,
                    decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
              }
              // Any exception from this call leaves the decode block and is rethrown at its end,
              // unwrapped by one level.
              mappedChar = (Character) ((Method) method).invoke(null, charArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            tableChars[tableIndex] = mappedChar;
          }

          mappedTable = tableChars;
        }

        // resultChar is used as the grid width. Every table index below is a row times resultChar
        // plus a column.
        char keyChar = charKey;
        char resultChar;
        try {
          Object[] charArgs = {(int) keyChar};
          Object method = ReflectionCache.findCached(-703314861);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int methodId = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2526;
            int nameLength = 48 - TextUtils.getOffsetAfter("", 0);
            long now = SystemClock.elapsedRealtime();
            char nameKey = (char) ((now < 0L ? -1 : now == 0L ? 0 : 1) + 58048);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = ReflectionCache.loadMethod(methodId, nameLength, nameKey, -79228450, false,
                decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
          }
          resultChar = (Character) ((Method) method).invoke(null, charArgs);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }

        char[] charBuffer = new char[textLength];
        int pairLimit;

        // An odd length decodes its last character alone. For example, with textLength 5,
        // pairLimit is 4, index 4 is input minus transform, and the pairs (0,1) and (2,3) go
        // through the grid.
        if (textLength % 2 != 0) {
          pairLimit = textLength - 1;
          charBuffer[pairLimit] = (char) (inputChars[pairLimit] - transform);
        } else {
          pairLimit = textLength;
        }

        if (pairLimit > 1) {
          int pairIndex = 0;
          while (true) {
            state.intFieldD = pairIndex;
            int position = state.intFieldD;
            if (position >= pairLimit) {
              break;
            }
            char charA = inputChars[position];
            state.charFieldA = charA;
            char charB = inputChars[position + 1];
            state.charFieldE = charB;

            // A pair of identical characters skips the grid. Each character just has transform
            // subtracted.
            if (charA == charB) {
              stateA = (stateB + 53) % 128;
              charBuffer[position] = (char) (charA - transform);
              position++;
              charBuffer[position] = (char) (charB - transform);
            } else {
              int lookupResult;
              // This 13-argument reflective call fills the row and column fields of state. The int
              // it returns is compared with intFieldG to choose one of three ways of placing the
              // pair.
              try {
                Object[] invokeArgs = new Object[13];
                invokeArgs[12] = state;
                invokeArgs[11] = (int) resultChar;
                invokeArgs[10] = state;
                invokeArgs[9] = state;
                invokeArgs[8] = (int) resultChar;
                invokeArgs[7] = state;
                invokeArgs[6] = state;
                invokeArgs[5] = (int) resultChar;
                invokeArgs[4] = state;
                invokeArgs[3] = state;
                invokeArgs[2] = (int) resultChar;
                invokeArgs[1] = state;
                invokeArgs[0] = state;
                Object method = ReflectionCache.findCached(1386589184);
                if (method == null) {
                  int methodId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 431;
                  int nameLength = 48 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  char nameKey = (char) (28604 - AndroidCharacter.getMirror('0'));
                  Class[] paramTypes = new Class[13];
                  paramTypes[0] = Object.class;
                  paramTypes[1] = Object.class;
                  Class<Integer> intParam = int.class;
                  paramTypes[2] = intParam;
                  paramTypes[3] = Object.class;
                  paramTypes[4] = Object.class;
                  paramTypes[5] = intParam;
                  paramTypes[6] = Object.class;
                  paramTypes[7] = Object.class;
                  paramTypes[8] = intParam;
                  paramTypes[9] = Object.class;
                  paramTypes[10] = Object.class;
                  paramTypes[11] = intParam;
                  paramTypes[12] = Object.class;
                  method = ReflectionCache.loadMethod(methodId, nameLength, nameKey, 2146892173, false, "", paramTypes);
                }
                lookupResult = (Integer) ((Method) method).invoke(null, invokeArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }

              int firstColumn = state.intFieldG;
              // A match takes the first character's index from a second reflective call and the
              // second character's index from intFieldB * width + intFieldG.
              if (lookupResult == firstColumn) {
                stateB = (stateA + 103) % 128;
                int tableIndexA;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) resultChar;
                  args[8] = state;
                  args[7] = (int) resultChar;
                  args[6] = (int) resultChar;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) resultChar;
                  args[2] = (int) resultChar;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.findCached(876099141);
                  if (method == null) {
                    int methodId = 2009 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int nameLength = 47 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    char nameKey = (char) KeyEvent.normalizeMetaState(0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    String methodName = decodeText(zero, zeroCopy, (byte) zeroCopy);
                    Class[] paramTypes = new Class[11];
                    paramTypes[0] = Object.class;
                    paramTypes[1] = Object.class;
                    Class<Integer> intParam = int.class;
                    paramTypes[2] = intParam;
                    paramTypes[3] = intParam;
                    paramTypes[4] = Object.class;
                    paramTypes[5] = Object.class;
                    paramTypes[6] = intParam;
                    paramTypes[7] = intParam;
                    paramTypes[8] = Object.class;
                    paramTypes[9] = intParam;
                    paramTypes[10] = Object.class;
                    method = ReflectionCache.loadMethod(methodId, nameLength, nameKey, 426468296, false, methodName, paramTypes);
                  }
                  tableIndexA = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                int combinedIndex = state.intFieldB * resultChar + state.intFieldG;
                int index = state.intFieldD;
                charBuffer[index] = mappedTable[tableIndexA];
                charBuffer[index + 1] = mappedTable[combinedIndex];
              } else {
                int firstRow = state.intFieldC;
                int secondRow = state.intFieldB;
                // Equal rows: both column fields are replaced by the results of i_2.B and written
                // back into state before the table is indexed.
                if (firstRow == secondRow) {
                  int secondColumn = state.intFieldF = i_2.B(state.intFieldF, resultChar, 1, resultChar);
                  int shiftedColumn = state.intFieldG = i_2.B(firstColumn, resultChar, 1, resultChar);
                  int index = state.intFieldD;
                  charBuffer[index] = mappedTable[firstRow * resultChar + secondColumn];
                  charBuffer[index + 1] = mappedTable[secondRow * resultChar + shiftedColumn];
                } else {
                  // Otherwise the characters are read from the cells (intFieldC, intFieldG) and
                  // (intFieldB, intFieldF).
                  int lookupValue = secondRow * resultChar + state.intFieldF;
                  int index = state.intFieldD;
                  charBuffer[index] = mappedTable[firstRow * resultChar + firstColumn];
                  charBuffer[index + 1] = mappedTable[lookupValue];
                }
              }
            }
            // The loop steps two from state.intFieldD, not from pairIndex, because the position is
            // held in state.
            pairIndex = state.intFieldD + 2;
          }
        }

        // The XOR runs over the whole buffer, including the lone last character and the identical
        // pairs that skipped the grid.
        for (int decryptIndex = 0; decryptIndex < textLength; decryptIndex++) {
          charBuffer[decryptIndex] ^= 0x359a;
        }

        resultHolder[0] = new String(charBuffer);
        return;
      }

      // A failed reflective invoke wraps the real error, so its cause is thrown when there is one.
      // sneakyThrow lets checked throwables leave this method without a throws clause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a chain from a ByteArrayCallable2 over the instance in stateHolder[0] and maps its
   * output with ResponseBytesMapper. dispatch reaches this when it selects 2.
   */
  private static Object createFlow(Object[] stateHolder) {
    SecureChannelCrypto secureCrypto = (SecureChannelCrypto) stateHolder[0];
    ByteArrayCallable2 bytesCallable = new ByteArrayCallable2(secureCrypto);
    g_2 flow = new d_2(bytesCallable, 2).g(new ResponseBytesMapper(secureCrypto));
    int counter = stateF + 25;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return flow;
  }

  /**
   * Turns data into a char array and passes it with the salt to the KeyDeriver. The other
   * arguments are the fixed 100 and 128 and a name decoded here on each call. The encoded bytes of
   * the resulting key are returned as text made by the encoder.
   */
  private String encryptString(final String data, final byte[] salt) {
    stateF = (stateE + 119) % 128;
    KeyDeriver keyDeriver = this.cipher;
    char[] password = data.toCharArray();
    long uptimeMillis = SystemClock.uptimeMillis();
    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    byte scale = (byte) (125 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
    Object[] resultHolder = new Object[1];
    decodeStrings(length, "", scale, resultHolder);
    Key key = keyDeriver.deriveKey(password, salt, 100, ((String) resultHolder[0]).intern(), 128);
    String result = this.encoder.encode(key.getEncoded());
    stateF = (stateE + 119) % 128;
    return result;
  }

  /**
   * The pair's first element must be a String and its second a byte[]; any other type fails the
   * cast.
   */
  private H_2 processPair(final Pair2 data) {
    stateE = (stateF + 81) % 128;
    D_2<String> stringFlow = this.createStringFlow(
        (String) data.getFirst(), (byte[]) data.getSecond());
    int counter = stateF + 25;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      int trap = 11 / 0;
    }
    return stringFlow;
  }

  /**
   * Wraps a BytesTaskCallable in a publisher and joins it with the chain that dispatch returns for
   * these arguments.
   */
  private D_2<byte[]> fetchBytes() {
    stateE = (stateF + 77) % 128;
    k_2 publisher = this.createPublisher();
    Object[] stateHolder = new Object[1];
    stateHolder[0] = this;
    int identifier = ErrorConsumer4.getTotalMemory();
    int currentTime = CpuTimeSampler.sampleCpuTime();
    int startTime = CpuTimeSampler.sampleCpuTime();
    int seed = ThreadPriorityCache4.getThreadPriority();
    // The route and action constants are the same ones getBytes uses. The cast to D_2 only holds
    // if the arguments select the flow branch, createFlow.
    q result = publisher.g((D_2) dispatch(1821330335, currentTime, startTime, identifier, stateHolder, -1821330333, seed));
    stateE = (stateF + 7) % 128;
    return result;
  }

  // Picks the routine to run from the mixed arguments and runs it on stateHolder[0].
  public static Object dispatch(int routeMask, int currentTime, int startTime, int identifier, Object[] stateHolder, int actionCode, int seed) {
    // The route, identifier and action codes are mixed with bitwise operations, then combined with
    // the times and the seed through M_2.t and M_2.g. The value that results picks the branch.
    int notRoute = ~routeMask;
    int notIdent = ~identifier;
    int mappedBits = ~(identifier | actionCode);
    int bitMask = ~(~actionCode | notIdent) | notRoute | mappedBits;
    int invertedMasks = ~(notRoute | actionCode) | ~(notRoute | notIdent) | ~(notIdent | actionCode);

    int computedValue1 = M_2.t(
        seed,
        266941808,
        669352129 * startTime + (actionCode + routeMask + currentTime));

    int computedValue2 = M_2.g(
        computedValue1,
        -45350912,
        seed * -404665712 + (startTime * 1244927807 + (currentTime * 1617401855
        + (invertedMasks * 582 + (mappedBits * 582 + (bitMask * -582 + (routeMask * 1617401273
        + (actionCode * 1617402437 + 56426783))))))),
        1565261824,
        -491520000 * computedValue1 + (-1249902592 * seed + (-1100480512 * startTime + (1885863936 * currentTime
        + (-1165201990 * invertedMasks + (mappedBits * -1165201990 + (1165201990 * bitMask
        + (-1243901369 * routeMask + (720661947 * actionCode + 1572077568)))))))));

    // Only 1 and 2 are named. Any other result, negative ones included, runs getKeyBytes, so each
    // caller's cast must match the branch its arguments reach: fetchBytes and getBytes expect a
    // flow, while fetchKey and loadBytes expect a byte array.
    switch (computedValue2) {
      case 1: {
        SecureChannelCrypto secureCrypto = (SecureChannelCrypto) stateHolder[0];
        stateF = (stateE + 3) % 128;
        byte[] bytes = secureCrypto.readBytes();
        stateE = (stateF + 31) % 128;
        return bytes;
      }
      case 2:
        return createFlow(stateHolder);
      default:
        return getKeyBytes(stateHolder);
    }
  }

  /**
   * The count comes from the parity of stateF + 99. For example, stateF 1 gives 100, which is
   * even, so 16 bytes are drawn; stateF 0 gives 99, which is odd, so 41 are drawn.
   */
  private byte[] readBytes() {
    int counter = stateF + 99;
    stateE = counter % 128;
    RandomGenerator source;
    int count;
    if (counter % 2 != 0) {
      source = this.byteSource;
      count = 41;
    } else {
      source = this.byteSource;
      count = 16;
    }
    return source.nextBytes(count);
  }

  /**
   * An empty stored value yields null instead of an empty array. A null value from loadConfigValue
   * throws on isEmpty.
   */
  private byte[] loadKeyBytes() {
    int counter = stateF + 69;
    stateE = counter % 128;
    String configValue;
    if (counter % 2 != 0) {
      configValue = this.settings.loadConfigValue();
      boolean empty = configValue.isEmpty();
      int trap = 32 / 0;
      if (empty) {
        stateE = (stateF + 123) % 128;
        return null;
      }
    } else {
      configValue = this.settings.loadConfigValue();
      if (configValue.isEmpty()) {
        stateE = (stateF + 123) % 128;
        return null;
      }
    }
    return this.decodeBase64(configValue);
  }

  /**
   * Defers the work to a CallableRequest that holds this instance, the text and the key bytes.
   */
  private D_2<String> createStringFlow(final String text, final byte[] keyBytes) {
    D_2<String> stringFlow = new d_2(new CallableRequest(this, text, keyBytes), 2);
    stateF = (stateE + 19) % 128;
    return stringFlow;
  }

  /**
   * Throws NullPointerException right away if no AppInfoBuilder was given, before any chain is
   * built.
   */
  public D_2<String> fetch() {
    AppInfoBuilder fetchRequest = this.channel;
    Objects.requireNonNull(fetchRequest);
    AppInfoCallable challengeCallable = new AppInfoCallable(fetchRequest);
    // Pair2Combiner joins the challenge with the bytes from fetchBytes, and TransformFunction then
    // maps the pair using this instance.
    g_2 stringFlow = D_2.s(new d_2(challengeCallable, 2), fetchBytes(), Pair2Combiner.INSTANCE)
        .g(new TransformFunction(this));
    stateF = (stateE + 1) % 128;
    return stringFlow;
  }

  /**
   * The key bytes are turned into text by the encoder for createService. The raw bytes are then
   * handed to the resulting chain through m.
   */
  private H_2 send(final byte[] keyBytes) {
    stateF = (stateE + 105) % 128;
    q sendFlow = this.settings.createService(this.encodeBase64(keyBytes)).m(keyBytes);
    int counter = stateF + 51;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return sendFlow;
  }

  /**
   * Same dispatch call as in fetchBytes, without the publisher, so it returns the dispatched chain
   * directly.
   */
  private D_2<byte[]> getBytes() {
    Object[] stateHolder = new Object[1];
    stateHolder[0] = this;
    int identifier = ErrorConsumer4.getTotalMemory();
    return (D_2) dispatch(
        1821330335, CpuTimeSampler.sampleCpuTime(), CpuTimeSampler.sampleCpuTime(), identifier, stateHolder,
        -1821330333, ThreadPriorityCache4.getThreadPriority());
  }

  private k_2 createPublisher() {
    BytesTaskCallable publishTask = new BytesTaskCallable(this);
    m_2 publisher = new m_2(publishTask);
    stateF = (stateE + 101) % 128;
    return publisher;
  }

  /**
   * Public, so calling it again resets the grid and key that the next decodeStrings uses.
   */
  public static void initCharTable() {
    charTable = new char[]{};
    charKey = '\u1898';
  }

  /**
   * Branch reached from dispatch for any value other than 1 or 2. It returns the result of
   * loadKeyBytes, which may be null.
   */
  private static Object getKeyBytes(Object[] stateHolder) {
    SecureChannelCrypto secureCrypto = (SecureChannelCrypto) stateHolder[0];
    stateF = (stateE + 77) % 128;
    byte[] keyBytes = secureCrypto.loadKeyBytes();
    int counter = stateF + 107;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return keyBytes;
  }

  /**
   * Converts bytes to text with the shared encoder. The same encoder's decode reverses this in
   * decodeBase64.
   */
  private String encodeBase64(final byte[] data) {
    int counter = stateF + 47;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      this.encoder.encode(data);
      throw null;
    }
    String result = this.encoder.encode(data);
    stateF = (stateE + 19) % 128;
    return result;
  }

  /**
   * Static entry point so that other classes can reach the private encryptString.
   */
  public static String encrypt(SecureChannelCrypto instance, String input, byte[] nonce) {
    stateF = (stateE + 105) % 128;
    String result = instance.encryptString(input, nonce);
    int counter = stateE + 19;
    stateF = counter % 128;
    if (counter % 2 == 0) {
      int trap = 42 / 0;
    }
    return result;
  }

  /**
   * Turns stored text back into bytes with the encoder.
   */
  private byte[] decodeBase64(final String data) {
    int counter = stateE + 3;
    stateF = counter % 128;
    if (counter % 2 == 0) {
      this.encoder.decode(data);
      throw null;
    }
    byte[] result = this.encoder.decode(data);
    int nextCounter = stateF + 35;
    stateE = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Runs dispatch with its own route and action pair and casts the result to byte[].
   */
  public static byte[] fetchKey(SecureChannelCrypto instance) {
    Object[] stateHolder = new Object[1];
    stateHolder[0] = instance;
    int thread = ThreadPriorityCache4.getThreadPriority();
    return (byte[]) dispatch(-635549046, KeyguardManagerProvider.readStartUptime(), ModuleProvider3.nextElapsedSeed(),
        thread, stateHolder, 635549047, ThreadIdSource.getThreadId());
  }

  /**
   * Static entry point to the private send.
   */
  public static H_2 sendData(SecureChannelCrypto instance, byte[] keyBytes) {
    stateF = (stateE + 23) % 128;
    H_2 response = instance.send(keyBytes);
    int counter = stateE + 7;
    stateF = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return response;
  }

  /**
   * Static entry point to the private processPair.
   */
  public static H_2 sendPair(SecureChannelCrypto instance, Pair2 pair) {
    int counter = stateF + 91;
    stateE = counter % 128;
    if (counter % 2 != 0) {
      instance.processPair(pair);
      throw null;
    }
    return instance.processPair(pair);
  }

  /**
   * Runs dispatch with a different route and action pair and casts the result to byte[].
   */
  public static byte[] loadBytes(SecureChannelCrypto instance) {
    Object[] stateHolder = new Object[1];
    stateHolder[0] = instance;
    int sampleTime = CpuTimeSampler.sampleCpuTime();
    return (byte[]) dispatch(-1427707310, ErrorConsumer4.getTotalMemory(), ResultConsumer5.getProcessId(),
        sampleTime, stateHolder, 1427707310, RetrofitServiceProvider4.nextCachedId());
  }

  // Builds a string from the running sum of the bytes in stringBytes.
  private static String decodeText(final int offset, short lengthVal, int seedVal) {
    // The reading position starts at 3 - offset * 3. The output has 1 - 2 * lengthVal bytes, so a
    // single byte needs lengthVal 0 and longer strings need negative values. For example, offset 0
    // and lengthVal -1 write three bytes: seedVal + 104, then that value plus buf[4], then that
    // plus buf[5].
    int index = 3 - offset * 3;
    int value = seedVal + 104;
    int doubled = lengthVal * 2;
    byte[] buf = stringBytes;
    byte[] result = new byte[1 - doubled];
    int lastIndex = 0 - doubled;
    int shift = -1;

    // With no table, the first byte is index + lastIndex. Any later byte would read the null table
    // and throw.
    if (buf == null) {
      value = index + lastIndex;
      shift = -1;
    }

    while (true) {
      shift++;
      result[shift] = (byte) value;

      if (shift == lastIndex) {
        // The hibyte of 0 maps each byte to a char in 0 to 255.
        return new String(result, 0);
      }

      index++;
      value = buf[index] + value;
    }
  }

  /**
   * Public, so calling it again replaces the deltas that later decodeText calls read.
   */
  public static void initStringData() {
    stringBytes = new byte[]{};
    stringSeed = 187;
  }

  /**
   * The unchecked cast lets any Throwable escape as if unchecked. It never returns normally, so
   * callers write "throw sneakyThrow(...)" to satisfy the compiler.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
