/*
 * Registers four content paths under an authority on a supplied UriMatcher, then answers type
 * queries for matched URIs with MIME strings and content URIs that the constructor builds once.
 * Every path, every message text and each non-authority piece of the MIME strings comes from
 * decode at runtime. decode shifts each char, passes it through helper methods looked up by id in
 * ReflectionCache, then rotates the result and may reverse it. getType and getMimeType switch on
 * the codes 100, 102, 200 and 300 that registerUris adds during construction. For unmatched URIs
 * they reach a branch that throws UnsupportedOperationException. The static counters are shared by
 * all instances, and every public accessor writes at least one of them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.UriMatcher;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public class UriProvider {

  /**
   * decodeBytes reads this table. initialize replaces it, and while it is still null decodeBytes
   * lowers its first value by the start position.
   */
  private static byte[] encodedBytes = null;
  private static int byteSeed = 0;
  // Counters that only drive the branch checks inside the decoder and the accessors.
  private static int decodeCounter;
  private static int reverseCounter;
  private static int primaryState;
  private static int secondaryState;
  /**
   * Passed with every char as the second int argument to the first reflective helper in decode. It
   * is set once in the static block.
   */
  private static int decodeKey;

  /**
   * This is the caller's own matcher, so the patterns that registerUris adds here are visible to
   * the caller too.
   */
  private final UriMatcher uriMatcher;
  /**
   * getMimeType returns itemMimeType for code 100, dirMimeType for codes 102 and 200, and
   * rawMimeType for code 300.
   */
  private final String itemMimeType;
  private final String dirMimeType;
  private final String rawMimeType;
  /**
   * Each URI is the base from uriResolver.parseUri with one decoded segment appended. The getters
   * return these objects without rebuilding them.
   */
  private final Uri itemUri;
  private final Uri dirUri;
  private final Uri idUri;
  private final Uri dataUri;

  static {
    // initialize runs before the counters get their starting values, so encodedBytes is non-null
    // before any decodeBytes call, and such calls can only come from decode.
    initialize();
    decodeCounter = 0;
    reverseCounter = 1;
    primaryState = 0;
    secondaryState = 1;
    decodeKey = 1888964316;
  }

  /**
   * The authority is fetched once and reused for patterns, MIME strings and URIs. registerUris
   * runs first, so the matcher is filled before anything else is built.
   */
  public UriProvider(UriMatcher uriMatcher, UriResolver uriResolver, ClientStore authorityResolver) {
    this.uriMatcher = uriMatcher;
    String authority = authorityResolver.getAuthority();
    registerUris(authority);

    // One single-slot array serves as decode's output for every call, so each result must be read
    // before the next decode overwrites it.
    Object[] out = new Object[1];

    // Each MIME string is a decoded prefix, then the authority, then a decoded middle. A decoded
    // tail is handed to M_2.o together with the builder. Each decode call gets three int arguments
    // that combine a literal with a framework call on fixed inputs.
    StringBuilder itemBuilder = new StringBuilder();
    decode(false, "", View.MeasureSpec.makeMeasureSpec(0, 0) + 19, 256 - ExpandableListView.getPackedPositionChild(0L), (KeyEvent.getMaxKeyCode() >> 16) + 23, out);
    itemBuilder.append(((String) out[0]).intern()).append(authority);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    decode(false, "", 1 - TextUtils.getOffsetAfter("", 0), (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 207, 1 - View.resolveSize(0, 0), out);
    itemBuilder.append(((String) out[0]).intern());
    long threadTime = SystemClock.currentThreadTimeMillis();
    decode(false, "", Drawable.resolveOpacity(0, 0) + 3, 268 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), 12 - View.MeasureSpec.getMode(0), out);
    itemMimeType = M_2.o(itemBuilder, (String) out[0]);

    StringBuilder dirBuilder = new StringBuilder();
    decode(false, "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, 256 - TextUtils.indexOf("", '0'), 22 - android.os.Process.getGidForName(""), out);
    dirBuilder.append(((String) out[0]).intern()).append(authority);
    decode(false, "", KeyEvent.keyCodeFromString("") + 1, (ViewConfiguration.getScrollBarSize() >> 8) + 207, 1 - TextUtils.indexOf("", ""), out);
    dirBuilder.append(((String) out[0]).intern());
    decode(false, "", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3, 267 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) + 13, out);
    dirMimeType = M_2.o(dirBuilder, (String) out[0]);

    // Same shape as the two strings above, except that M_2.s receives the first decoded piece and
    // the authority instead of two appends, and the tail is decoded with reverse set.
    StringBuilder rawBuilder = new StringBuilder();
    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    decode(false, "", View.getDefaultSize(0, 0) + 19, 257 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), Color.green(0) + 23, out);
    M_2.s(rawBuilder, (String) out[0], authority);
    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    decode(false, "", -TextUtils.lastIndexOf("", '0', 0), 206 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), 1 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
    rawBuilder.append(((String) out[0]).intern());
    float complexValue = TypedValue.complexToFloat(0);
    decode(true, "", 8 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), 266 - MotionEvent.axisFromString(""), 20 - KeyEvent.keyCodeFromString(""), out);
    rawMimeType = M_2.o(rawBuilder, (String) out[0]);

    // parseUri receives one decoded prefix joined to the authority. The four content URIs share
    // that base and differ only in the segment appended to it.
    long secondGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    decode(false, "", 9 - KeyEvent.getDeadChar(0, 0), (secondGroupPosition < 0L ? -1 : secondGroupPosition == 0L ? 0 : 1) + 251, 11 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), out);
    Uri parseUri = uriResolver.parseUri(((String) out[0]).intern() + authority);
    decode(false, "", TextUtils.indexOf("", "", 0) + 3, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 267, 11 - TextUtils.indexOf("", '0', 0), out);
    itemUri = uriResolver.appendPath(parseUri, ((String) out[0]).intern());
    decode(false, "", 3 - (android.os.Process.myTid() >> 22), 267 - Color.green(0), ExpandableListView.getPackedPositionType(0L) + 13, out);
    dirUri = uriResolver.appendPath(parseUri, ((String) out[0]).intern());
    decode(false, "", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 267, 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16), out);
    idUri = uriResolver.appendPath(parseUri, ((String) out[0]).intern());
    decode(true, "", View.resolveSizeAndState(0, 0, 0) + 8, 267 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getCapsMode("", 0, 0) + 20, out);
    dataUri = uriResolver.appendPath(parseUri, ((String) out[0]).intern());
  }

  /**
   * Decodes an encoded string: shifts each char by delta, passes it through reflectively
   * resolved helpers, rotates the result and optionally reverses it. The result is stored in out[0].
   */
  private static void decode(boolean reverse, String encoded, int rotation, int delta, int length, Object[] out) {
    // Every Throwable, including the unwrapped cause of a reflective failure, goes through
    // rethrow, so checked exceptions leave without a throws clause.
    try {
      char[] source = encoded != null ? encoded.toCharArray() : null;
      DecodeState state = new DecodeState();
      // source must hold at least length chars, because every index below length is read from it.
      char[] result = new char[length];
      state.index = 0;
      Throwable failure;
      outer:
      while (true) {
        // state.index is read again on every pass, and nothing in this method increments it
        // between passes. The second reflective call receives state.
        int index = state.index;
        if (index < length) {
          // The raw source char is also kept in state.current. For example, delta 5 applied to
          // source char 'a' gives 'f' before the helper runs.
          char shifted = result[index] = (char) (delta + (state.current = source[index]));
          int key = decodeKey;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) shifted;
            // Helpers are cached in ReflectionCache by id. On a miss, resolve gets lookup
            // parameters and a name from decodeBytes, and its result is used for this call.
            Object method = ReflectionCache.lookup(-1544088965);
            if (method == null) {
              int first = KeyEvent.keyCodeFromString("") + 2009;
              int second = ExpandableListView.getPackedPositionType(0L) + 47;
              float minVolume = AudioTrack.getMinVolume();
              char flag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              String name = decodeBytes((byte) 0, (byte) 0, (byte) 0);
              Class<?>[] types = new Class<?>[2];
              types[1] = types[0] = int.class;
              method = ReflectionCache.resolve(first, second, flag, -1901836298, false, name, types);
            }
            // invoke is called with a null receiver, so the helper is static. Its Character return
            // is unboxed and replaces the shifted char.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Any failure, including InvocationTargetException, breaks out to the unwrapping code
            // after the loop, and out[0] is left unset.
            failure = e;
            break;
          }
          result[index] = charValue;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = ReflectionCache.lookup(246067354);
            if (method == null) {
              method = ReflectionCache.resolve(View.resolveSize(0, 0) + 2293, 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 603579671, false, decodeBytes((byte) 0, (byte) 0, (byte) 1),
                  new Class<?>[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          decodeCounter = (reverseCounter + 113) % 128;
          continue;
        }
        // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab, because
        // copy[0..2) lands at the end and copy[2..5) at the start. A rotation larger than length
        // makes arraycopy throw IndexOutOfBoundsException. Zero or a negative rotation skips this
        // step.
        if (rotation > 0) {
          state.offset = rotation;
          char[] copy = new char[length];
          System.arraycopy(result, 0, copy, 0, length);
          int offset = state.offset;
          System.arraycopy(copy, 0, result, length - offset, offset);
          offset = state.offset;
          System.arraycopy(copy, offset, result, 0, length - offset);
        }
        // Reversal runs after rotation, so cdeab from the example above ends as baedc.
        if (reverse) {
          char[] reversed = new char[length];
          // state.index is reset, so the same field drives this second pass, and again this method
          // does not increment it.
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= length) {
              result = reversed;
              break;
            }
            reverseCounter = (decodeCounter + 57) % 128;
            reversed[position] = result[length - position - 1];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.lookup(246067354);
              if (method == null) {
                method = ReflectionCache.resolve(2293 - (ViewConfiguration.getTapTimeout() >> 16), 95 - AndroidCharacter.getMirror('0'), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 603579671, false, decodeBytes((byte) 0, (byte) 0, (byte) 1),
                    new Class<?>[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // break outer leaves both loops and jumps to the unwrapping code, skipping the write
              // to out[0].
              break outer;
            }
          }
        }
        out[0] = new String(result);
        return;
      }
      // Reflection wraps a helper's own exception in InvocationTargetException, so its cause is
      // thrown when present, and otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the URI built in the constructor. Its only side effect is deriving primaryState from
   * secondaryState.
   */
  public Uri getDataUri() {
    primaryState = (secondaryState + 27) % 128;
    return dataUri;
  }

  /**
   * Reads and writes both shared counters before returning idUri, so the path it takes depends on
   * accessor calls made earlier on any instance.
   */
  public Uri getIdUri() {
    int state = secondaryState = (primaryState + 91) % 128;
    Uri uri = idUri;
    int next = state + 79;
    primaryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return uri;
  }

  /**
   * Writes only secondaryState, deriving it from primaryState, before returning the itemUri field.
   */
  public Uri getItemUri() {
    int next = primaryState + 109;
    secondaryState = next % 128;
    if (next % 2 == 0) {
      Uri uri = itemUri;
      int trap = 50 / 0;
      return uri;
    }
    return itemUri;
  }

  /**
   * Updates both shared counters in the same order as getIdUri, then returns dirUri.
   */
  public Uri getDirUri() {
    int state = secondaryState = (primaryState + 63) % 128;
    Uri uri = dirUri;
    int next = state + 49;
    primaryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return uri;
  }

  /**
   * Unlike getMimeType, this runs decode on every call instead of reading constructor fields, so
   * each matched call costs a reflective decode. Each of the codes 100, 102, 200 and 300 maps to
   * its own decoded string.
   */
  public String getType(Uri uri) {
    int next = secondaryState + 3;
    primaryState = next % 128;
    if (next % 2 != 0) {
      uriMatcher.match(uri);
      throw null;
    }
    Object[] out = new Object[1];
    switch (uriMatcher.match(uri)) {
      case 100:
        decode(false, "", Color.alpha(0) + 3, 267 - ExpandableListView.getPackedPositionGroup(0L), 11 - ExpandableListView.getPackedPositionChild(0L), out);
        String type = ((String) out[0]).intern();
        // Advances primaryState again after the decode, using secondaryState, before the type is
        // returned.
        int after = secondaryState + 117;
        primaryState = after % 128;
        if (after % 2 != 0) {
          throw null;
        }
        return type;
      case 102:
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        float maxVolume = AudioTrack.getMaxVolume();
        decode(false, "", 1 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 266, 26 - TextUtils.indexOf("", "", 0, 0), out);
        return ((String) out[0]).intern();
      case 200:
        decode(false, "", (ViewConfiguration.getTapTimeout() >> 16) + 3, (android.os.Process.myTid() >> 22) + 267, 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
        return ((String) out[0]).intern();
      case 300:
        decode(true, "", TextUtils.indexOf("", '0', 0, 0) + 9, 267 - (ViewConfiguration.getJumpTapTimeout() >> 16), 20 - Color.alpha(0), out);
        return ((String) out[0]).intern();
      default:
        // The exception message is a decoded prefix with the unmatched URI appended.
        decode(false, "", 12 - TextUtils.indexOf("", ""), Color.blue(0) + 251, TextUtils.indexOf("", '0', 0) + 18, out);
        throw new UnsupportedOperationException(((String) out[0]).intern() + uri);
    }
  }

  /**
   * Matched codes return precomputed fields, with 102 and 200 sharing dirMimeType. Only an
   * unmatched URI triggers a decode, and only to build the exception message.
   */
  public String getMimeType(Uri uri) {
    primaryState = (secondaryState + 77) % 128;
    switch (uriMatcher.match(uri)) {
      case 100:
        String mimeType = itemMimeType;
        secondaryState = (primaryState + 105) % 128;
        return mimeType;
      case 102:
      case 200:
        return dirMimeType;
      case 300:
        return rawMimeType;
      default:
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] out = new Object[1];
        decode(false, "", 11 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), TextUtils.getCapsMode("", 0, 0) + 251, Drawable.resolveOpacity(0, 0) + 17, out);
        throw new UnsupportedOperationException(((String) out[0]).intern() + uri);
    }
  }

  /**
   * Adds four patterns under authority with codes 100, 200, 102 and 300, in that order. getType
   * and getMimeType switch on exactly these codes, so a code changed here must also change in
   * both. Each pattern is decoded and interned before addURI.
   */
  private void registerUris(String authority) {
    secondaryState = (primaryState + 75) % 128;
    Object[] out = new Object[1];
    decode(false, "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, (ViewConfiguration.getFadingEdgeLength() >> 16) + 267, 12 - View.resolveSizeAndState(0, 0, 0), out);
    uriMatcher.addURI(authority, ((String) out[0]).intern(), 100);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    decode(false, "", 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), View.MeasureSpec.getMode(0) + 267, 13 - (ViewConfiguration.getEdgeSlop() >> 16), out);
    uriMatcher.addURI(authority, ((String) out[0]).intern(), 200);
    decode(false, "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, View.MeasureSpec.getSize(0) + 267, 26 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
    uriMatcher.addURI(authority, ((String) out[0]).intern(), 102);
    float complexValue = TypedValue.complexToFloat(0);
    decode(true, "", 8 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 267, 20 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), out);
    uriMatcher.addURI(authority, ((String) out[0]).intern(), 300);
    // Updates secondaryState once more from primaryState on the way out. The constructor calls
    // this before any other accessor.
    int next = primaryState + 69;
    secondaryState = next % 128;
    if (next % 2 == 0) {
      int trap = 82 / 0;
    }
  }

  // Builds a name from the encoded byte table, walking it from the given start.
  private static String decodeBytes(byte start, int count, short base) {
    // Produces count*3+1 bytes. The first is 99 minus base, and each later byte is the previous
    // value minus the next table byte, read from just past index 3 minus four times start. With
    // count 0 the table is never read.
    int last = count * 3;
    int value = 99 - base;
    byte[] source = encodedBytes;
    int position = 3 - start * 4;
    byte[] bytes = new byte[last + 1];
    int index;
    if (source == null) {
      value = -position + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // This String constructor takes zero as the high byte of every char, so each byte becomes
        // a char in the range 0 to 255.
        return new String(bytes, 0);
      }
      position++;
      index++;
      value = -source[position] + value;
    }
  }

  /**
   * Because it is public, a later call resets the table to empty and byteSeed to 33 after the
   * class has loaded.
   */
  public static void initialize() {
    encodedBytes = new byte[]{};
    byteSeed = 33;
  }

  /**
   * The unchecked cast to T, inferred as RuntimeException at the call site, lets any Throwable
   * propagate undeclared. The return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
