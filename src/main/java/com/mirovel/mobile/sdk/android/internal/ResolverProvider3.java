/*
 * Supplies a PreferenceStore3 built by PreferenceStoreFactory.createResolverSettings from a
 * ContentResolver and a UriProvider taken from two injected providers. Before building, get()
 * reads a static timestamp and a static four-slot Object[] through ReflectionCache, reuses the
 * array while the timestamp is recent, or else recomputes it from a hash of this provider and
 * writes both fields back. If slots 0 and 3 disagree, it makes a reflective call with two longs.
 * Class, method and field names are rebuilt at run time from static key tables, which the static
 * initializer fills first. All instances share the flowState and flowCounter counters, each
 * stepped modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.ContentResolver;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import dagger.internal.Preconditions;
import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ResolverProvider3 implements Provider {
   /**
    * Byte key table read by decodeFieldName; each entry is added to the running character value to
    * get the next character.
    */
   private static byte[] fieldNameKey = null;
   private static int fieldNameSeed = 0;
   /**
    * Byte key table read by decodeByteName; each entry is subtracted from the running byte value.
    */
   private static byte[] methodNameKey = null;
   /**
    * Short key table read by decodeClassName; get() also reads entry 43 directly to derive start
    * and count arguments.
    */
   private static short[] classNameKey = null;
   private static int classNameSeed = 0;
   private static int methodNameSeed = 0;
   private static int shuffleLow;
   private static int shuffleHigh;
   /**
    * flowState and flowCounter are shared by every instance and every static method here; each
    * call adds a constant and reduces modulo 128, so their values depend on the order of all
    * earlier calls.
    */
   private static int flowState;
   private static int flowCounter;
   /**
    * Passed as the second int argument to the per-character transform in decodeChars, so every
    * decoded character depends on it.
    */
   private static int charKey;

   /**
    * Only used in createResult, which passes it as the factory to createFrom.
    */
   private final PreferenceStoreFactory resources;
   /**
    * Queried again on every createResult call and cast to ContentResolver; nothing here keeps the
    * result.
    */
   private final Provider resolverSource;
   private final Provider settingsSource;

   static {
      // The key tables must be set before any decode helper runs, because the helpers read them
      // through the static fields.
      initByteKeys();
      shuffleLow = 0;
      shuffleHigh = 1;
      initShortKeys();
      initFieldKeys();
      flowState = 0;
      flowCounter = 1;
      charKey = 1888964190;
   }

   /**
    * Only stores the three collaborators; no check or reflective work happens until get() is
    * called.
    */
   public ResolverProvider3(PreferenceStoreFactory resources, Provider resolverSource, Provider settingsSource) {
      this.resources = resources;
      this.resolverSource = resolverSource;
      this.settingsSource = settingsSource;
   }

   // Decodes a character string, optionally rotating and reversing it; the result goes into out[0].
   private static void decodeChars(boolean reverse, String encoded, int rotation, int offset, int length, Object[] out) {
      try {
         char[] source = encoded != null ? encoded.toCharArray() : null;
         // cursor.index drives both loops, but the loops never increment it themselves. They rely
         // on the reflectively found method that is handed the cursor to move it forward.
         CipherState cursor = new CipherState();
         char[] decoded = new char[length];
         cursor.index = 0;
         Throwable failure;
         decode: while (true) {
            int index = cursor.index;
            if (index >= length) {
               if (rotation > 0) {
                  shuffleLow = (shuffleHigh + 21) % 128;
                  cursor.offset = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(decoded, 0, copy, 0, length);
                  int tail = cursor.offset;
                  // First copy: the leading tail characters of the unrotated text go to the end of
                  // decoded.
                  System.arraycopy(copy, 0, decoded, length - tail, tail);
                  int head = cursor.offset;
                  // Second copy: the remaining length - head characters shift to the front,
                  // completing the left rotation.
                  System.arraycopy(copy, head, decoded, 0, length - head);
               }
               if (reverse) {
                  char[] reversed = new char[length];
                  cursor.index = 0;
                  while (true) {
                     int position = cursor.index;
                     if (position >= length) {
                        decoded = reversed;
                        break;
                     }
                     shuffleLow = (shuffleHigh + 79) % 128;
                     reversed[position] = decoded[length - position - 1];
                     try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // Found by id in ReflectionCache. On a miss it is resolved from three
                        // small ints computed from platform calls, a second id, a name from
                        // decodeByteName and two Object parameter types.
                        Object advance = ReflectionCache.lookup(246067354);
                        if (advance == null) {
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2292;
                           int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                           char third = (char) TextUtils.getCapsMode("", 0, 0);
                           byte start = (byte) -1;
                           byte count = (byte) (start + 1);
                           advance = ReflectionCache.resolve(first, second, third, 603579671, false,
                                   decodeByteName(start, count, count), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }
                  }
               }
               out[0] = new String(decoded);
               return;
            }
            shuffleHigh = (shuffleLow + 57) % 128;
            // Source character and offset are summed in char arithmetic, so the sum wraps modulo
            // 65536 before the transform sees it.
            char shifted = decoded[index] = (char) (offset + (cursor.current = source[index]));
            int key = charKey;
            char charValue;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) shifted;
               Object transform = ReflectionCache.lookup(-1544088965);
               if (transform == null) {
                  int first = (android.os.Process.myPid() >> 22) + 2009;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int second = 48 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  float minVolume = AudioTrack.getMinVolume();
                  char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  byte start = (byte) -1;
                  byte count = (byte) -start;
                  String name = decodeByteName(start, count, (byte) (count - 1));
                  Class[] types = new Class[2];
                  types[1] = types[0] = int.class;
                  transform = ReflectionCache.resolve(first, second, third, -1901836298, false, name, types);
               }
               // The reflective method must return a Character; any other type makes this cast
               // fail, and that failure is caught like a failed call.
               charValue = (Character) ((Method) transform).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break;
            }
            decoded[index] = charValue;
            try {
               Object[] args = new Object[2];
               args[1] = cursor;
               args[0] = cursor;
               Object advance = ReflectionCache.lookup(246067354);
               if (advance == null) {
                  int first = KeyEvent.normalizeMetaState(0) + 2293;
                  int second = TextUtils.getCapsMode("", 0, 0) + 47;
                  char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  byte start = (byte) -1;
                  byte count = (byte) (start + 1);
                  advance = ReflectionCache.resolve(first, second, third, 603579671, false,
                          decodeByteName(start, count, count), new Class[]{Object.class, Object.class});
               }
               ((Method) advance).invoke(null, args);
               // Only a successful advance continues the loop; every catch records the failure and
               // leaves through the break below.
               continue;
            } catch (Throwable e) {
               failure = e;
            }
            break;
         }
         // Reflective invoke wraps exceptions thrown inside the target, so the cause is thrown
         // when present to surface the original error.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Converts any throwable, checked ones included, into an unchecked throw without wrapping
         // it.
         throw rethrow(thrown);
      }
   }

   /**
    * Static factory that builds a provider with the given collaborators and steps flowState from
    * flowCounter.
    */
   public static ResolverProvider3 create(PreferenceStoreFactory resources, Provider resolverSource, Provider settingsSource) {
      ResolverProvider3 provider = new ResolverProvider3(resources, resolverSource, settingsSource);
      int state = flowCounter + 23;
      flowState = state % 128;
      if (state % 2 != 0) {
         throw null;
      }
      return provider;
   }

   @Override
   public Object get() {
      try {
         // Parity of this stepped counter picks the branch. The even branch reads the timestamp
         // field and ends there.
         int state = flowState + 47;
         flowCounter = state % 128;
         if (state % 2 == 0) {
            Object timestampField = ReflectionCache.lookup(-1899057026);
            if (timestampField == null) {
               int first = 733 - (ViewConfiguration.getPressedStateDuration() >> 16);
               long elapsedRealtime = SystemClock.elapsedRealtime();
               int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
               char third = (char) KeyEvent.getDeadChar(0, 0);
               byte start = (byte) 0;
               byte count = (byte) start;
               Object[] name = new Object[1];
               decodeFieldName(start, count, (byte) count, name);
               timestampField = ReflectionCache.resolve(first, second, third, -1549933069, false, (String) name[0], null);
            }
            ((Field) timestampField).getLong(null);
            throw null;
         }
         // Id -1899057026 names the static long timestamp field that is read here and written back
         // later in this method.
         Object timestampField = ReflectionCache.lookup(-1899057026);
         if (timestampField == null) {
            int first = ExpandableListView.getPackedPositionType(0L) + 733;
            int second = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
            char third = (char) View.resolveSize(0, 0);
            byte start = (byte) 0;
            byte count = (byte) start;
            Object[] name = new Object[1];
            decodeFieldName(start, count, (byte) count, name);
            timestampField = ReflectionCache.resolve(first, second, third, -1549933069, false, (String) name[0], null);
         }
         long timestamp = ((Field) timestampField).getLong(null);
         Object[] values;
         check: {
            // Reuse the cached values while the stored timestamp is still recent enough.
            if (timestamp != -1L) {
               flowCounter = (flowState + 25) % 128;
               int rotation = ExpandableListView.getPackedPositionType(0L) + 14;
               int offset = ExpandableListView.getPackedPositionType(0L) + 133;
               int length = ImageFormat.getBitsPerPixel(0) + 23;
               Object[] className = new Object[1];
               decodeChars(false, "",
                       rotation, offset, length, className);
               Class<?> clockClass = Class.forName(((String) className[0]).intern());
               int methodRotation = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
               int methodOffset = 137 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
               int methodLength = (KeyEvent.getMaxKeyCode() >> 16) + 15;
               Object[] methodName = new Object[1];
               decodeChars(false, "", methodRotation, methodOffset,
                       methodLength, methodName);
               // Reuse only when the value returned by the resolved static no-argument method is
               // at most 2024 past the stored timestamp. With timestamp 10000, a returned 11500
               // reuses the cache and 13000 recomputes. A returned value below the timestamp also
               // reuses it.
               if (timestamp + 2024L >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null)) {
                  flowCounter = (flowState + 9) % 128;
                  // Id 1819633166 names the static Object[] field that holds the four cached
                  // slots. It is written on the recompute path below.
                  Object valuesField = ReflectionCache.lookup(1819633166);
                  if (valuesField == null) {
                     int first = 733 - Drawable.resolveOpacity(0, 0);
                     float pointLength = PointF.length(0.0F, 0.0F);
                     int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48;
                     char third = (char) View.getDefaultSize(0, 0);
                     byte start = (byte) 0;
                     byte count = (byte) (start + 1);
                     Object[] name = new Object[1];
                     decodeFieldName(start, count, (byte) (count - 1), name);
                     valuesField = ReflectionCache.resolve(first, second, third, 1093022595, false, (String) name[0], null);
                  }
                  Object[] cached = (Object[]) ((Field) valuesField).get(null);
                  // A fresh array is built instead of returning the cached one. Slots 0, 1 and 3
                  // are copied by value into new int[1] holders and slot 2 gets a new number, so
                  // callers never share the stored holders.
                  values = new Object[4];
                  int[] firstSlot = (int[]) (values[0] = new int[1]);
                  values[2] = new int[1];
                  int[] lastSlot = (int[]) (values[3] = new int[1]);
                  int lastValue = ((int[]) cached[3])[0];
                  int firstValue = ((int[]) cached[0])[0];
                  String text = (String) cached[1];
                  lastSlot[0] = lastValue;
                  firstSlot[0] = firstValue;
                  values[1] = text;
                  int myPid = android.os.Process.myPid();
                  // The process id, masked with fixed constants, feeds IntMixer.mix with
                  // multiplier 501 and final argument 643094862. That constant is the same one
                  // passed to the compute method on the recompute path.
                  int mixed = IntMixer.mix(~(~myPid | 0xddf3bafd), 501,
                          (~(0xddf3bafd | myPid) | 0xc8308a01) * 501 - 1530802236, 643094862);
                  // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the mixed
                  // value before it is stored in slot 2.
                  int shifted = mixed ^ mixed << 13;
                  int shiftedAgain = shifted ^ shifted >>> 17;
                  ((int[]) values[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                  // Leaves the check block with values already filled, skipping the recompute and
                  // both field writes.
                  break check;
               }
            }
            int rotation = View.MeasureSpec.getMode(0) + 7;
            int offset = 132 - ExpandableListView.getPackedPositionGroup(0L);
            int length = TextUtils.getOffsetBefore("", 0) + 16;
            Object[] className = new Object[1];
            decodeChars(false, "", rotation, offset,
                    length, className);
            Class<?> hashClass = Class.forName(((String) className[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int methodRotation = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int methodOffset = View.combineMeasuredStates(0, 0) + 136;
            int methodLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
            Object[] methodName = new Object[1];
            decodeChars(true, "", methodRotation, methodOffset,
                    methodLength, methodName);
            // The resolved static method takes this provider as an Object and must return an
            // Integer. That int becomes the first argument of the compute call below.
            int hash = (Integer) hashClass.getMethod(((String) methodName[0]).intern(), Object.class).invoke(null, this);
            byte start;
            try {
               Object[] args = new Object[2];
               args[1] = 643094862;
               args[0] = hash;
               start = (byte) 0;
               byte count = (byte) (start | 0x29);
               Object[] computeClassName = new Object[1];
               // Class and method names for the compute call are rebuilt from classNameKey. The
               // method name uses entry 43 minus 1 as start and that minus 1 again as count.
               decodeClassName(start, count, (byte) (count & 7), computeClassName);
               Class<?> computeClass = Class.forName((String) computeClassName[0]);
               byte nameStart = (byte) (classNameKey[43] - 1);
               byte nameCount = (byte) (nameStart - 1);
               Object[] computeMethodName = new Object[1];
               decodeClassName(nameStart, nameCount, (byte) nameCount, computeMethodName);
               String computeName = (String) computeMethodName[0];
               Class[] types = new Class[2];
               types[1] = types[0] = int.class;
               // The result is expected to be the four-slot Object[] with int[1] holders at 0, 2
               // and 3 and a String at 1, as the reads below assume.
               values = (Object[]) computeClass.getMethod(computeName, types).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            Object valuesField = ReflectionCache.lookup(1819633166);
            if (valuesField == null) {
               int first = View.MeasureSpec.getSize(0) + 733;
               int second = 48 - (ViewConfiguration.getWindowTouchSlop() >> 8);
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
               // Reuses start from the try block above, where it was set to 0 before any call that
               // could throw.
               byte count = (byte) (start + 1);
               Object[] name = new Object[1];
               decodeFieldName(start, count, (byte) (count - 1), name);
               valuesField = ReflectionCache.resolve(first, second, third, 1093022595, false, (String) name[0], null);
            }
            ((Field) valuesField).set(null, values);
            long now;
            try {
               int clockRotation = View.getDefaultSize(0, 0) + 14;
               int clockOffset = 132 - TextUtils.lastIndexOf("", '0', 0, 0);
               int clockLength = 22 - View.resolveSizeAndState(0, 0, 0);
               Object[] clockClassName = new Object[1];
               decodeChars(false, "",
                       clockRotation, clockOffset, clockLength, clockClassName);
               Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
               int nowRotation = (byte) KeyEvent.getModifierMetaStateMask() + 11;
               int nowOffset = 137 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
               int nowLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
               Object[] nowMethodName = new Object[1];
               decodeChars(false, "", nowRotation, nowOffset,
                       nowLength, nowMethodName);
               now = (Long) clockClass.getDeclaredMethod(((String) nowMethodName[0]).intern()).invoke(null);
            } catch (Exception e) {
               // Any failure resolving or calling the time method becomes a bare RuntimeException
               // and loses the original cause.
               throw new RuntimeException();
            }
            Object nowField = ReflectionCache.lookup(-1899057026);
            if (nowField == null) {
               int first = (ViewConfiguration.getScrollBarSize() >> 8) + 733;
               int second = (ViewConfiguration.getTouchSlop() >> 8) + 48;
               char third = (char) ExpandableListView.getPackedPositionType(0L);
               byte count = (byte) start;
               Object[] name = new Object[1];
               decodeFieldName(start, count, (byte) count, name);
               nowField = ReflectionCache.resolve(first, second, third, -1549933069, false, (String) name[0], null);
            }
            ((Field) nowField).set(null, now);
         }
         int firstValue = ((int[]) values[0])[0];
         int lastValue = ((int[]) values[3])[0];
         // Equal slots 0 and 3 take the quiet path, which derives a new slot-2 value from the
         // thread id seeded by the current slot 2.
         if (lastValue == firstValue) {
            Object[] next = new Object[4];
            int[] firstSlot = (int[]) (next[0] = new int[1]);
            next[2] = new int[1];
            int[] lastSlot = (int[]) (next[3] = new int[1]);
            int seed = ((int[]) values[2])[0];
            int last = ((int[]) values[3])[0];
            int first = ((int[]) values[0])[0];
            String text = (String) values[1];
            lastSlot[0] = last;
            firstSlot[0] = first;
            next[1] = text;
            int threadId = (int) Thread.currentThread().getId();
            int inverted = ~threadId;
            int masked = ~(0x18502af0 | inverted);
            // The thread id is truncated to int, masked with fixed constants and mixed with
            // multiplier 712, using the current slot 2 as the final argument.
            int mixed = IntMixer.mix(masked | 0xa8d3a4c, 712,
                    (~(threadId | 0xfd72eff3) | ~(inverted | 0x1add3afc)) * -712 + ((0xe522c503 | masked) * -712 + 369188603), seed);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) next[2])[0] = shiftedAgain ^ shiftedAgain << 5;
         } else {
            new ArrayList<>().add((String) values[1]);
            // Shift binds tighter than XOR, so the constant moves into the upper 32 bits and is
            // XORed with the sign-extended first ^ last. For example, first 5 and last 3 leave 6
            // in the low 32 bits.
            long reportValue = firstValue ^ lastValue ^ (long) -1139250892 << 32;
            long reportCode = -1139250908;
            flowState = (flowCounter + 65) % 128;
            try {
               Object[] args = new Object[2];
               args[1] = reportCode;
               args[0] = reportValue;
               short[] key = classNameKey;
               short keyValue = key[43];
               Object[] reportClassName = new Object[1];
               // The report class name is decoded with count 40, so it has 41 characters. Its
               // method name is decoded the same way as the compute method name above.
               decodeClassName((byte) (keyValue - 1), (byte) 40, (byte) (keyValue - 1), reportClassName);
               Class<?> reportClass = Class.forName((String) reportClassName[0]);
               byte nameStart = (byte) (key[43] - 1);
               byte nameCount = (byte) (nameStart - 1);
               Object[] reportMethodName = new Object[1];
               decodeClassName(nameStart, nameCount, (byte) nameCount, reportMethodName);
               String reportName = (String) reportMethodName[0];
               Class[] types = new Class[2];
               types[1] = types[0] = long.class;
               // The target must be a public static method taking two longs. Its return value is
               // ignored, and any exception it throws propagates out of get().
               reportClass.getMethod(reportName, types).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            Object[] next = new Object[4];
            int[] firstSlot = (int[]) (next[0] = new int[1]);
            next[2] = new int[1];
            int[] lastSlot = (int[]) (next[3] = new int[1]);
            int seed = ((int[]) values[2])[0];
            int last = ((int[]) values[3])[0];
            int first = ((int[]) values[0])[0];
            String text = (String) values[1];
            lastSlot[0] = last;
            firstSlot[0] = first;
            next[1] = text;
            int myUid = android.os.Process.myUid();
            int inverted = ~myUid;
            // Mismatched slots mix the process uid instead of the thread id, with multiplier 568
            // and the current slot 2 as seed.
            int mixed = IntMixer.mix(~(myUid | 0xefbb8f57) | (~(inverted | 0xf55678a8) | ~(0x186c77fb | inverted)), 568,
                    (~(0xe7938804 | myUid) | ~(0xaa98757 | myUid) | ~(0xfd7e7ffb | inverted)) * -568
                    + ((~(0xe7938804 | inverted) | 0x104470a8 | ~(0xaa98757 | inverted)) * -1136 - 1773610421), seed);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) next[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            flowCounter = (flowState + 97) % 128;
         }
         // Every path that passes the checks ends here, so the returned store never depends on
         // values or next.
         return createResult();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Builds the store from the current provider outputs; the parity of the stepped counter selects
    * the branch.
    */
   public PreferenceStore3 createResult() {
      int state = flowCounter + 51;
      flowState = state % 128;
      if (state % 2 != 0) {
         PreferenceStore3 result = createFrom(this.resources, (ContentResolver) this.resolverSource.get(), (UriProvider) this.settingsSource.get());
         int unused = 8 / 0;
         return result;
      }
      return createFrom(this.resources, (ContentResolver) this.resolverSource.get(), (UriProvider) this.settingsSource.get());
   }

   /**
    * Static path used by createResult; callers may pass their own factory, resolver and
    * UriProvider.
    */
   public static PreferenceStore3 createFrom(PreferenceStoreFactory factory, ContentResolver resolver, UriProvider uriProvider) {
      flowCounter = (flowState + 83) % 128;
      PreferenceStore3 result = factory.createResolverSettings(resolver, uriProvider);
      // Dagger's check throws NullPointerException if the factory returned null, so a null store
      // is never handed out.
      Preconditions.checkNotNullFromProvides(result);
      int state = flowCounter + 91;
      flowState = state % 128;
      if (state % 2 != 0) {
         throw null;
      }
      return result;
   }

   // Builds a method name from the byte key table.
   private static String decodeByteName(short start, short base, byte count) {
      int value = base + 98;
      int last = count * 4;
      int index = start + 4;
      byte[] key = methodNameKey;
      byte[] bytes = new byte[last + 1];
      int position;
      if (key == null) {
         value = -index + value;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         bytes[position] = (byte) value;
         if (position == last) {
            return new String(bytes, 0);
         }
         index++;
         byte step = key[index];
         position++;
         value = -step + value;
      }
   }

   // Builds a field name from the byte key table; the result goes into out[0].
   private static void decodeFieldName(byte count, int base, int start, Object[] out) {
      byte[] key = fieldNameKey;
      int value = 1030 - base * 624;
      int index = 3 - start * 2;
      // Zero count still yields one character, the starting value, without touching the key table.
      int length = count * 2 + 1;
      char[] chars = new char[length];
      int position;
      if (key == null) {
         value = length + value;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         int next = position + 1;
         chars[position] = (char) value;
         if (next == length) {
            out[0] = new String(chars);
            return;
         }
         index++;
         value += key[index];
         position = next;
      }
   }

   // Builds a class or method name from the short key table; the result goes into out[0].
   private static void decodeClassName(byte start, short last, byte base, Object[] out) {
      short[] key = classNameKey;
      int index = start * 41 + 4;
      int value = 617 - base * 518;
      char[] chars = new char[last + 1];
      // Starting at -1 lets the loop increment first, so the first character lands at position 0.
      int position = -1;
      if (key == null) {
         int nextIndex = index;
         nextIndex++;
         value = value + -index + 574;
         index = nextIndex;
         position = -1;
      }
      while (true) {
         position++;
         chars[position] = (char) value;
         if (position == last) {
            out[0] = new String(chars);
            return;
         }
         short step = key[index];
         index++;
         value = value + -step + 574;
      }
   }

   /**
    * Called from the static initializer before any field name is decoded. fieldNameSeed is set
    * here but never read in this class.
    */
   public static void initFieldKeys() {
      fieldNameKey = new byte[]{};
      fieldNameSeed = 149;
   }

   public static void initShortKeys() {
      classNameKey = new short[]{};
      classNameSeed = 54;
   }

   public static void initByteKeys() {
      methodNameKey = new byte[]{};
      methodNameSeed = 160;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
