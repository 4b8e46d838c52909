/*
 * Decides whether to trust a server's certificate chain by first asking every delegate trust
 * manager from the TrustManagerSource, which was initialized with the same KeyStoreWrapper this
 * class queries later. If any delegate rejects the chain, the certificates are reordered from leaf
 * to root by matching issuer and subject names (findRoot, findChild) and checked again. A chain
 * already in that order is accepted if any of its certificates is held in the key store. Class
 * names and messages are built at run time by decode, which calls transform and advance methods
 * found through ReflectionCache under names from nameFromTable. The static counters are shared by
 * every instance and every call, and most methods update them along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CertificateChainTrustManager implements X509TrustManager {

  private static byte[] nameBytes = null;
  private static int nameBytesMarker = 0;
  /**
   * These counters are shared by all instances and threads; seedKey is passed to the reflected
   * transform with every character in decode.
   */
  private static int stateOne = 0, stateTwo = 1, stateLow = 0, stateHigh = 1, seedKey = 1888964215;
  /**
   * These are the delegates from the TrustManagerSource. Each one is cast to X509TrustManager, so
   * a source that returns another kind fails with ClassCastException in the constructor.
   */
  private TrustManager[] trustManagers;
  private final KeyStoreWrapper keyStoreWrapper;

  static {
    initNameBytes();
  }

  /**
   * The source is initialized with the key store before its managers are read. The ||
   * short-circuits, so isExpectedManager is not called again after the first match. If nothing
   * matches, including when the array is empty, a KeyStoreException with no message is thrown, so
   * checkServerTrusted always has at least one delegate.
   */
  public CertificateChainTrustManager(TrustManagerSource trustManagerSource, final KeyStoreWrapper keyStoreWrapper) throws KeyStoreException {
    this.keyStoreWrapper = keyStoreWrapper;
    trustManagerSource.init(keyStoreWrapper);
    trustManagers = trustManagerSource.getTrustManagers();
    boolean isDefaultSupported = false;
    for (final TrustManager trustManager : trustManagers) {
      // At least one of the trust managers has to be of an expected implementation
      isDefaultSupported = isDefaultSupported || isExpectedManager((X509TrustManager) trustManager);
    }
    if (!isDefaultSupported) {
      throw new KeyStoreException();
    }
  }

  /**
   * Decodes an obfuscated string and stores the result in {@code out[0]}. Each character is shifted by the offset and
   * transformed through a method that is looked up by reflection; the result may be rotated and reversed.
   */
  private static void decode(final boolean reverse, final String encoded, final int rotation, final int offset, final int length, final Object[] out) {
    try {
      final int counter = stateTwo + 99;
      stateOne = counter % 128;
      Object source;
      if (counter % 2 != 0) {
        final int unreachable = 1 / 0;
        if (encoded == null) {
          source = encoded;
        } else {
          source = encoded.toCharArray();
        }
      } else if (encoded == null) {
        source = encoded;
      } else {
        source = encoded.toCharArray();
      }
      final char[] input = (char[]) source;
      // Nothing in this method advances state.index except the reflected advance method, which
      // receives the cursor as both arguments, so both loops depend on that call to make progress.
      final DecodeCursor state = new DecodeCursor();
      char[] output = new char[length];
      state.index = 0;
      Throwable failure;
      decoding:
      while (true) {
        final int index = state.index;
        if (index >= length) {
          // This left-rotates the output by rotation places: for length 5, "abcde" with rotation 2
          // becomes "cdeab", because copy[0..1] goes to the tail and copy[2..4] goes to the front.
          if (rotation > 0) {
            stateOne = (stateTwo + 125) % 128;
            state.shift = rotation;
            final char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            final int tailShift = state.shift;
            System.arraycopy(copy, 0, output, length - tailShift, tailShift);
            final int headShift = state.shift;
            System.arraycopy(copy, headShift, output, 0, length - headShift);
          }
          // Reversal runs after rotation, so the two steps compose in that order.
          if (reverse) {
            final char[] reversed = new char[length];
            state.index = 0;
            stateTwo = (stateOne + 93) % 128;
            while (true) {
              final int position = state.index;
              if (position >= length) {
                output = reversed;
                break;
              }
              reversed[position] = output[length - position - 1];
              try {
                final Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                // The method is resolved only when nothing is cached under the key.
                Object advanceMethod = ReflectionCache.get(246067354);
                if (advanceMethod == null) {
                  final int start = 2293 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  final int size = 47 - ExpandableListView.getPackedPositionGroup(0L);
                  final long elapsedRealtime = SystemClock.elapsedRealtime();
                  final char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                  final byte zero = (byte) 0;
                  final byte nameCount = (byte) zero;
                  advanceMethod = ReflectionCache.resolve(start, size, key, 603579671, false, nameFromTable(zero, nameCount, (byte) (nameCount + 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) advanceMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decoding;
              }
            }
          }
          // The output array holds exactly length characters, so the returned string has that
          // length.
          out[0] = new String(output);
          return;
        }
        // The offset is added to the input character with 16-bit char wrap, then stored before the
        // transform replaces it.
        final char encodedChar = output[index] = (char) (offset + (state.current = input[index]));
        final int seed = seedKey;
        char decodedChar;
        try {
          final Object[] args = new Object[2];
          args[1] = seed;
          args[0] = (int) encodedChar;
          Object transformMethod = ReflectionCache.get(-1544088965);
          if (transformMethod == null) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            final int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2008;
            final int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 47;
            final char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            final byte zero = (byte) 0;
            final byte nameCount = (byte) zero;
            final String methodName = nameFromTable(zero, nameCount, (byte) nameCount);
            final Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            transformMethod = ReflectionCache.resolve(start, size, key, -1901836298, false, methodName, parameterTypes);
          }
          // The reflected method returns a Character, which is unboxed here, so a null return
          // fails with NullPointerException and is caught as a failure.
          decodedChar = (Character) ((Method) transformMethod).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break;
        }
        output[index] = decodedChar;
        try {
          final Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object advanceMethod = ReflectionCache.get(246067354);
          if (advanceMethod == null) {
            final int start = 2293 - View.MeasureSpec.makeMeasureSpec(0, 0);
            final int size = Color.red(0) + 47;
            final char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            final byte zero = (byte) 0;
            final byte nameCount = (byte) zero;
            advanceMethod = ReflectionCache.resolve(start, size, key, 603579671, false, nameFromTable(zero, nameCount, (byte) (nameCount + 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, args);
          continue;
        } catch (Throwable t) {
          failure = t;
        }
        break;
      }
      // Method.invoke wraps the callee's exception in an InvocationTargetException, so its cause
      // is rethrown when present; sneakyThrow lets checked throwables leave without a throws
      // clause.
      final Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Finds a certificate in the list that was issued by the given certificate and is not that certificate itself.
   *
   * @param startCertificate: The certificate whose issued certificate should be found.
   * @param intermediates:    The list of all sent certificates.
   * @return the certificate issued by startCertificate, or null if there is none.
   */
  private static X509Certificate findChild(final X509Certificate startCertificate, final List<X509Certificate> intermediates) {
    X509Certificate foundAncestor = null;
    final int counter = stateHigh + 119;
    stateLow = counter % 128;
    if (counter % 2 != 0) {
      intermediates.iterator();
      throw null;
    }
    // Names are compared by Principal equality, and the first match in list order wins. Excluding
    // startCertificate keeps a self-issued root from being returned as its own child.
    for (final X509Certificate intermediateCert : intermediates) {
      final Principal parentCertificateSubject = startCertificate.getSubjectDN();
      if (intermediateCert.getIssuerDN().equals(parentCertificateSubject) && !intermediateCert.equals(startCertificate)) {
        // Found a certificate issued by the start certificate
        foundAncestor = intermediateCert;
        break;
      }
    }
    final int exitCounter = stateLow + 37;
    stateHigh = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      throw null;
    }
    return foundAncestor;
  }

  /**
   * Checks the class name of the trust manager against the expected implementations.
   *
   * @return true or false depending on supported or not.
   */
  private static boolean isExpectedManager(final X509TrustManager trustManager) {
    // getCanonicalName returns null for anonymous and local classes, and String.equals(null) is
    // false, so such a delegate never matches.
    final String className = trustManager.getClass().getCanonicalName();

    final int firstRotation = 13 - TextUtils.indexOf("", '0');
    final int firstOffset = 111 - TextUtils.getCapsMode("", 0, 0);
    final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    final int firstLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 42;
    final Object[] first = new Object[1];
    decode(false, "",
        firstRotation, firstOffset, firstLength, first);
    // A match on the first candidate goes straight to the shared true return at the end.
    if (!((String) first[0]).intern().equals(className)) {
      final int counter = stateHigh + 91;
      stateLow = counter % 128;
      if (counter % 2 != 0) {
        final int rotation = 57 >>> KeyEvent.normalizeMetaState(1);
        final int offset = ImageFormat.getBitsPerPixel(0) * 100;
        final int length = Color.red(0) + 116;
        final Object[] second = new Object[1];
        decode(false, "",
            rotation, offset, length, second);
        if (((String) second[0]).intern().equals(className)) {
          stateLow = (stateHigh + 105) % 128;
          return true;
        }
      } else {
        final int rotation = 14 - KeyEvent.normalizeMetaState(0);
        final int offset = ImageFormat.getBitsPerPixel(0) + 111;
        final int length = 54 - Color.red(0);
        final Object[] second = new Object[1];
        decode(false, "",
            rotation, offset, length, second);
        if (((String) second[0]).intern().equals(className)) {
          stateLow = (stateHigh + 105) % 128;
          return true;
        }
      }
      final long elapsedRealtime = SystemClock.elapsedRealtime();
      final int thirdRotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41;
      final int thirdOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 111;
      final long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
      final int thirdLength = 45 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1);
      final Object[] third = new Object[1];
      // The third candidate is the only one decoded with reversal; failing it is the single false
      // outcome.
      decode(true, "",
          thirdRotation, thirdOffset, thirdLength, third);
      if (!((String) third[0]).intern().equals(className)) {
        stateHigh = (stateLow + 97) % 128;
        return false;
      }
    }

    stateLow = (stateHigh + 105) % 128;
    return true;
  }

  /**
   * Builds the certificate chain from the input certificates.
   *
   * @param input: The certificate input.
   * @return the certificate chain, ending with the root (trust anchor).
   */
  private static X509Certificate[] buildChain(final X509Certificate[] input) {
    // Arrays.asList gives a list view of input, so each search scans the certificates in the order
    // they were presented.
    final List<X509Certificate> intermediates = Arrays.asList(input);
    final X509Certificate root = findRoot(intermediates);

    // findRoot returns null when the list is empty or when every certificate has a distinct
    // parent, as in a cycle. The IllegalArgumentException is wrapped into a CertificateException
    // by checkServerTrusted.
    if (root == null) {
      final int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
      final int offset = 104 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      final int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
      final Object[] message = new Object[1];
      decode(false, "",
          rotation, offset, length, message);
      throw new IllegalArgumentException(((String) message[0]).intern());
    }

    final X509Certificate[] result = new X509Certificate[input.length];
    int index = result.length - 1;
    result[index] = root;
    X509Certificate child = findChild(root, intermediates);
    stateHigh = (stateLow + 15) % 128;
    while (child != null) {
      int counter = (stateHigh + 39) % 128;
      stateLow = counter;
      // This guard stops once slot 0 is used, so an issuer cycle cannot write before the array
      // start. Slots never reached stay null when fewer certificates link down from the root.
      if (index <= 0) break;
      counter += 61;
      stateHigh = counter % 128;
      if (counter % 2 == 0) {
        result[index += 78] = child;
      } else {
        result[--index] = child;
      }
      child = findChild(child, intermediates);
    }
    final int exitCounter = stateHigh + 5;
    stateLow = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @SuppressLint("TrustAllX509TrustManager")
  @Override
  public void checkClientTrusted(final X509Certificate[] x509Certificates, final String s) {
    final int counter = stateHigh + 71;
    stateLow = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
  }

  /**
   * Validate the certificate chain using the provided trust managers.
   *
   * @param certificates: The certificate chain to validate against.
   * @param s:            Auxiliary input.
   */
  @Override
  public void checkServerTrusted(final X509Certificate[] certificates, final String s) {
    try {
      stateHigh = (stateLow + 33) % 128;
      CertificateException e = null;
      // First let every trust manager check the given certificates
      try {
        stateHigh = (stateLow + 35) % 128;
        for (final TrustManager trustManager : trustManagers) {
          ((X509TrustManager) trustManager).checkServerTrusted(certificates, s);
        }
        return;
      } catch (CertificateException ex) {
        e = ex;
      }
      try {
        // Take an out-of-order chain [R, A, I]: buildChain returns [A, I, R], which differs, so
        // the method recurses. If the delegates reject it again, buildChain returns the same
        // order, so the recursive call takes the key store path instead of recursing further.
        final X509Certificate[] chain = buildChain(certificates);
        if (!Arrays.equals(certificates, chain)) {
          checkServerTrusted(chain, s);
        } else {
          // The certificates are walked leaf first, and the first one found in the key store ends
          // the loop, so the method returns normally. If none is found, the delegates' original
          // exception is thrown.
          int index = 0;
          while (true) {
            if (index >= certificates.length) {
              throw e;
            }
            final int counter = stateHigh + 27;
            stateLow = counter % 128;
            if (counter % 2 == 0) {
              if (hasTrustedAnchor(chain[index])) {
                break;
              }
              index++;
              continue;
            }
            hasTrustedAnchor(chain[index]);
            throw null;
          }
        }
      } catch (Exception ex2) {
        // Everything thrown in this block is wrapped, including e, the IllegalArgumentException
        // from buildChain and the nested call's own CertificateException, so the original ends up
        // as the cause, possibly more than one level deep.
        throw new CertificateException(ex2);
      }
    } catch (Throwable undeclared) {
      // sneakyThrow is needed because this override declares no CertificateException but still has
      // to let one propagate.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * {@inheritDoc}
   *
   * @return empty X509Certificate array.
   */
  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // Both branches return a new empty array, so no accepted issuers are advertised.
    final int counter = stateLow + 85;
    stateHigh = counter % 128;
    if (counter % 2 == 0) {
      return new X509Certificate[0];
    }
    return new X509Certificate[0];
  }

  /**
   * Finds the root of the certificate chain: the first certificate whose issuer is not in the list or that issued
   * itself.
   *
   * @param intermediates: The list of all certificates sent.
   * @return the root X509Certificate
   */
  private static X509Certificate findRoot(final List<X509Certificate> intermediates) {
    X509Certificate foundRoot = null;
    for (final X509Certificate intermediateCert : intermediates) {
      stateHigh = (stateLow + 51) % 128;
      final X509Certificate parent = findParent(intermediateCert, intermediates);
      if (parent == null || parent.equals(intermediateCert)) {
        // Found our root
        foundRoot = intermediateCert;
        break;
      }
    }
    final int counter = stateLow + 27;
    stateHigh = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return foundRoot;
  }

  /**
   * Finds who issued the given startCertificate and returns that certificate from the intermediates list.
   *
   * @param startCertificate: The certificate to search the parent for.
   * @param intermediates:    All other certificates to search in.
   * @return the parent certificate, or null if it is not in the list.
   */
  private static X509Certificate findParent(final X509Certificate startCertificate, final List<X509Certificate> intermediates) {
    X509Certificate foundParent = null;
    stateHigh = (stateLow + 107) % 128;
    final Iterator<X509Certificate> intermediateItr = intermediates.iterator();
    stateHigh = (stateLow + 39) % 128;
    // This returns the first certificate whose subject equals the start's issuer. That can be the
    // start certificate itself when it is self-issued, which findRoot relies on.
    while (intermediateItr.hasNext()) {
      final X509Certificate intermediateCert = intermediateItr.next();
      final Principal potentialIssuer = intermediateCert.getSubjectDN();
      if (potentialIssuer.equals(startCertificate.getIssuerDN())) {
        foundParent = intermediateCert;
        break;
      }
    }
    return foundParent;
  }

  /**
   * Checks whether the key store holds the given certificate.
   *
   * @param certificate: The certificate to check.
   * @return true if the certificate is trusted, false otherwise.
   */
  private boolean hasTrustedAnchor(final X509Certificate certificate) {
    final int counter = stateLow + 87;
    stateHigh = counter % 128;
    if (counter % 2 == 0) {
      keyStoreWrapper.getAlias(certificate);
      throw null;
    }
    // Only a non-null alias counts; the alias value itself is not used.
    if (keyStoreWrapper.getAlias(certificate) != null) {
      stateLow = (stateHigh + 9) % 128;
      return true;
    }
    return false;
  }

  /**
   * Builds a reflection lookup name from the byte table.
   */
  private static String nameFromTable(final short tableStart, final byte countFactor, final short valueBias) {
    final byte[] table = nameBytes;
    // The method writes countFactor * 3 + 1 bytes. The first byte is 99 - valueBias, and each
    // later one subtracts the next table byte. Each call from decode passes countFactor 0, so end
    // is 0, one byte is written, and the table is never read.
    int value = 99 - valueBias;
    int tableIndex = 4 - tableStart * 4;
    final int end = countFactor * 3;
    final byte[] name = new byte[end + 1];
    int written;
    // A null table changes the starting value to end minus the index and moves the index one step
    // on.
    if (table == null) {
      int nextIndex = tableIndex;
      nextIndex++;
      value = -tableIndex + end;
      tableIndex = nextIndex;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      name[written] = (byte) value;
      if (written == end) {
        // The String(byte[], int) constructor forms each char from a byte with a zero high byte.
        return new String(name, 0);
      }
      final byte delta = table[tableIndex];
      written++;
      tableIndex++;
      value = -delta + value;
    }
  }

  /**
   * The static initializer runs this before any nameFromTable call. Because the method is public,
   * a later call replaces the table with a new array.
   */
  public static void initNameBytes() {
    nameBytes = new byte[]{};
    nameBytesMarker = 127;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
