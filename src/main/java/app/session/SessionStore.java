/*
 * Wraps a u131u27b delegate so that the constructor and each of five query methods first refresh
 * one shared static state, and the queries then return the delegate's result unchanged. The state
 * is an Object[] holding an int[1] and a long[1] expiry, kept in a static field that
 * ReflectionCache finds under the key 1481594967, so every member reads and writes the same slot.
 * While the cached expiry is later than the current time, a new state is built locally. Otherwise
 * a new state is fetched from a static method whose names come from decodeFromShorts. Either way,
 * the expiry becomes the current time plus a per-member constant before the array is written back.
 */
package app.session;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.u131u27b;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Instances hold only the delegate, while the refreshed state is static, so every instance and
 * every call shares one slot.
 */
public final class SessionStore
{

    /**
     * Delta table read by decodeFromShorts. It is public and non-final and is filled by
     * initShortTable from the static initializer, and decodeFromShorts takes a separate path when
     * it is null.
     */
    public static short[] shortTable = null;

    /**
     * Deltas read by decodeFromBytes, starting at index y*3+4 for its y argument. It is final, so
     * it is set once, in the static initializer, after shortTable.
     */
    public static final byte[] keyBytes;

    /**
     * Receiver of every query. It is assigned last in the constructor, so it is set only if the
     * state refresh before it succeeded.
     */
    public final u131u27b delegate;

    static {
        // Fills shortTable when the class is first initialized, so the decoders see it as non-null
        // before any constructor or method runs.
        initShortTable();
        keyBytes = new byte[]{20, -34, 118, -65};
    }

    /**
     * Refreshes the shared state the same way each query method does, with the process uid as
     * mixing input and 4910 as the expiry offset, and only then stores the delegate. The declared
     * checked exceptions are never thrown directly; everything leaves through sneakyThrow.
     */
    public SessionStore(u131u27b delegate) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // Reuses the Field cached under this key. Only on a miss are the lookup arguments
            // computed and the field resolved.
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume is 0.0, so the sign term is 0 and the index is 525.
                int lookupIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 525;
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length is 47.
                int lookupLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the
                // char is 21847 - 1 = 21846.
                char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 21847);
                Object[] fieldName = new Object[1];
                // The field name comes from decodeFromBytes. With z of 0 the result has z*3+1 = 1
                // character, and the loop returns before reading any entry of keyBytes.
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                // The result of resolve is cast to Field below, so for this key it must return a
                // Field.
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            // get(null) can only read a static field. A null value means no state has been stored
            // yet, and that forces the fetch path.
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            // Leaving this block by break means a locally built state; falling out of it means a
            // fetched one. Both paths leave x assigned and now holding a time.
            fresh: {
                if (cachedState != null) {
                    // Slot 1 of the state is a long[1] whose only element is the expiry.
                    long expiry = ((long[]) cachedState[1])[0];
                    // The current time comes from the Method at index 0 of u37bu1c3.Ι, invoked
                    // statically. Its result is unboxed, so it must return a non-null Long.
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // still valid: build a new state from the cached time
                    if (expiry > now) {
                        // The new array has the same shape as the cached one: an int[1] in slot 0
                        // and a long[1] in slot 1. After the block, the copied expiry is
                        // overwritten with now plus 4910.
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        // The process uid is the mixing input here. The other members use total
                        // memory, IntMixer.derive or identityHashCode(this) instead.
                        int uid = android.os.Process.myUid();
                        int inverted = ~uid;
                        // IntMixer.combine receives masked forms of the uid and its complement,
                        // the multiplier 568, a linear term built from the same masks, and the
                        // constant that the fetch path below passes as keyArgs.
                        int mixed = IntMixer.combine(~(uid | 0xcfffdeff) | (~(inverted | 0xf10ae993) | ~(0x30e53108 | inverted)), 568,
                                (~(0xcf1acef7 | uid) | ~(0xef5166c | uid) | ~(0xf1eff99b | inverted)) * -568
                                + ((~(0xcf1acef7 | inverted) | 0x30002100 | ~(0xef5166c | inverted)) * -1136 + 1856709251),
                                -856724556);
                        // These shifts, 13 left, 17 unsigned right and then 5 left, form the
                        // standard xorshift32 step. The unsigned shift keeps the sign bit from
                        // spreading.
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                // Fetch path, taken when no state exists or when the expiry is not later than now.
                try {
                    // The same constant as the last combine argument above, passed as the single
                    // int argument of the fetched method.
                    Object[] keyArgs = {-856724556};
                    short[] shorts = shortTable;
                    // The class-name pointer comes from the fixed index 31 of shortTable, so
                    // editing the table shifts every name decoded from it.
                    byte offset = (byte) shorts[31];
                    Object[] className = new Object[1];
                    // Decodes x+1 = 42 characters into className[0].
                    decodeFromShorts((byte) 41, (short) 259, offset, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shorts[31];
                    short start = (short) nameLength;
                    Object[] methodName = new Object[1];
                    // The method name uses shortTable[31] as both its length and its start, and
                    // its pointer is that value with the bits 0x29 set.
                    decodeFromShorts(nameLength, start, (byte) (start | 0x29), methodName);
                    // getMethod finds only public methods, so the target must be public, static
                    // (it is invoked with null) and take one int. Its result is cast to Object[]
                    // and must have the same two-slot shape.
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    // Any throwable that has a cause is replaced by that cause. An exception
                    // raised inside the invoked method therefore surfaces instead of
                    // InvocationTargetException, and the outer catch rethrows it.
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                // On this path the time comes from slot 1 of the fetched state, not from the clock
                // method.
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 4910L;

            // The field is looked up again rather than reusing cachedField. On a miss, the
            // arguments are recomputed from other platform calls before the same decoded name is
            // resolved.
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // The pressed-state duration is a small millisecond count, so shifting it right by
                // 16 gives 0 and the index is 525.
                int lookupIndex = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int lookupLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47;
                char lookupChar = (char) (android.os.Process.getGidForName("") + 21847);
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);
            // Reached only after the new state has been written, so a failed refresh leaves no
            // constructed object.
            this.delegate = delegate;
        } catch (Throwable thrown) {
            // The original throwable, checked or not, leaves the constructor unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of z*3+1 characters. The first is 921 - x*3, and each following one adds the
     * next keyBytes entry, read from index y*3+4 onward. The string goes into results[0], which
     * callers pass as a one-element array.
     */
    public static void decodeFromBytes(short x, int y, short z, Object[] results) {
        int ptr = y * 3 + 4;
        int length = z * 3 + 1;
        int ej = 921 - x * 3;
        char[] chars = new char[length];
        byte[] bytes = keyBytes;
        // Adjusts the pointer by one and the first value by length when keyBytes is null.
        if (bytes == null) {
            ptr++;
            ej = length + ej;
        }
        int idx = 0;
        // Each value is written before the end check, so the last character is written without
        // reading another delta. A string of length n therefore reads n-1 entries.
        while (true) {
            int next = idx + 1;
            chars[idx] = (char) ej;
            if (next == length) {
                results[0] = new String(chars);
                return;
            }
            int xs = bytes[ptr];
            ptr++;
            ej += xs;
            idx = next;
        }
    }

    /**
     * Builds x+1 characters. The first is 617 - y*2, and each later one is the previous value
     * minus the next shortTable entry minus 6, reading from index z+4. For example, a value of 100
     * followed by an entry of 3 gives 100 - 3 - 6 = 91.
     */
    public static void decodeFromShorts(short x, short y, byte z, Object[] results) {
        int length = x + 1;
        int ej = 617 - y * 2;
        int ptr = z + 4;
        char[] chars = new char[length];
        short[] shorts = shortTable;
        int idx = 0;
        int xs;
        // When shortTable is null, the first write is skipped and the loop starts with the length
        // as its delta.
        if (shorts == null) {
            xs = length;
        } else {
            chars[idx] = (char) ej;
            if (++idx == length) {
                results[0] = new String(chars);
                return;
            }
            // The delta is read before the loop advances ptr, so entry z+4 determines the second
            // character.
            xs = shorts[ptr];
        }
        while (true) {
            ptr++;
            // The arithmetic is done in int, and the cast to char keeps only the low 16 bits.
            ej = ej + -xs - 6;
            chars[idx] = (char) ej;
            if (++idx == length) {
                break;
            }
            xs = shorts[ptr];
        }
        results[0] = new String(chars);
    }

    /**
     * Assigns a new array on every call, replacing any table already stored.
     */
    public static void initShortTable() {
        shortTable = new short[]{57, -121, 35, 56, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
                9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59, -18, -4,
                57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3,
                0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537};
    }

    /**
     * Refreshes the shared state with total memory as mixing input and 4988 as the expiry offset,
     * then returns delegate.ι(alias) unchanged.
     */
    public final Set collectSetForEntity(ProfileId alias) {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                // Drawable.resolveOpacity returns the common value when both opacities are equal,
                // here 0, so the index is 525.
                int lookupIndex = Drawable.resolveOpacity(0, 0) + 525;
                // ImageFormat.getBitsPerPixel returns -1 for format 0, so 46 - (-1) = 47, the same
                // length the constructor uses.
                int lookupLength = 46 - ImageFormat.getBitsPerPixel(0);
                // TextUtils.indexOf over an empty range returns -1, so 21845 + 1 = 21846.
                char lookupChar = (char) (21845 - TextUtils.indexOf("", '0', 0, 0));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            fresh: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[1])[0];
                    // The expiry is read before the clock, and the comparison below is strict, so
                    // a state whose expiry equals now counts as stale.
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        // totalMemory is a long cast to int, so only its low 32 bits feed the
                        // mixer.
                        int memory = (int) Runtime.getRuntime().totalMemory();
                        int inverted = ~memory;
                        // Uses the multiplier 859 and the constant 490242061, the same value the
                        // fetch path passes as keyArgs.
                        int mixed = IntMixer.combine(~(0xbe51b94 | inverted) | 0xd00ac04b, 859,
                                (~(memory | 0xdbefdbdf) | ~(0x2dd53630 | inverted)) * 859 + ((memory | 0x2dd53630) * -859 - 702514526),
                                490242061);
                        // The same xorshift32 step as in the constructor, applied to the combine
                        // result before it is stored in slot 0.
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] keyArgs = {490242061};
                    short[] shorts = shortTable;
                    byte offset = (byte) shorts[31];
                    Object[] className = new Object[1];
                    // These are the same name-decoding arguments as the constructor's, so this
                    // member fetches from the same class and method.
                    decodeFromShorts((byte) 41, (short) 259, offset, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shorts[31];
                    short start = (short) nameLength;
                    Object[] methodName = new Object[1];
                    decodeFromShorts(nameLength, start, (byte) (start | 0x29), methodName);
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    // Unwraps to the cause so the invoked method's own exception reaches the
                    // caller.
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                // The fetched state supplies its own time, and the offset below is added to it.
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 4988L;

            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // The touch slop is a few pixels, so shifting right by 8 gives 0 and the index is
                // 525.
                int lookupIndex = (ViewConfiguration.getTouchSlop() >> 8) + 525;
                // View.resolveSize with an UNSPECIFIED spec of 0 returns the size 0, so the length
                // is 47.
                int lookupLength = View.resolveSize(0, 0) + 47;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The zoom-controls timeout is positive, so the sign term is 1 and the char is
                // 21846.
                char lookupChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21845);
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);

            // Called only after the state write succeeds; if the refresh throws, the delegate is
            // never reached.
            return delegate.ι(alias);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the shared state with a value from IntMixer.derive as mixing input and 4994 as the
     * offset, then returns delegate.І().
     */
    public final ProfileId currentEntity() {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The global-action key timeout is positive, so 526 - 1 = 525.
                int lookupIndex = 526 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int lookupLength = 46 - android.os.Process.getGidForName("");
                // MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so the char is 21846.
                char lookupChar = (char) (21846 - View.MeasureSpec.getMode(0));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            fresh: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[1])[0];
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        // No uid, memory or identity hash is read here; the mixing input is
                        // IntMixer.derive applied to a constant.
                        int seed = IntMixer.derive(2053820741);
                        int inverted = ~seed;
                        int mixed = IntMixer.combine(~(seed | 0x3bb41fee) | ~(inverted | 0xe67bfb75), 210,
                                (~(0x19a404ee | inverted) | ~(0xc46be075 | seed)) * 210 + 1009806709, -1471203125);
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                try {
                    // Fetched with this member's own constant, -1471203125.
                    Object[] keyArgs = {-1471203125};
                    short[] shorts = shortTable;
                    byte offset = (byte) shorts[31];
                    Object[] className = new Object[1];
                    decodeFromShorts((byte) 41, (short) 259, offset, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shorts[31];
                    short start = (short) nameLength;
                    Object[] methodName = new Object[1];
                    decodeFromShorts(nameLength, start, (byte) (start | 0x29), methodName);
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 4994L;

            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // The minimum fling velocity is far below 65536, so shifting right by 16 gives 0.
                int lookupIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 525;
                // resolveOpacity(0, 0) is 0, so the length is 47.
                int lookupLength = 47 - Drawable.resolveOpacity(0, 0);
                // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shifting
                // right by 6 gives 0, leaving 21846. The + binds tighter than the >>.
                char lookupChar = (char) (21846 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);

            // Returns the delegate's result without inspecting it.
            return delegate.І();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the shared state with identityHashCode(this) as mixing input and 5018 as the
     * offset, then returns delegate.ȷ().
     */
    public final Set loadAllRecords() {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                // TextUtils.indexOf finds an empty needle at position 0, so the index is 525.
                int lookupIndex = TextUtils.indexOf("", "") + 525;
                // MotionEvent.axisFromString matches no axis for an empty label and returns -1, so
                // the length is 47.
                int lookupLength = MotionEvent.axisFromString("") + 48;
                // normalizeMetaState(0) is 0, so the char is 21846.
                char lookupChar = (char) (21846 - KeyEvent.normalizeMetaState(0));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            fresh: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[1])[0];
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        // Ties the mixed value to this instance, so two SessionStore objects
                        // generally produce different slot-0 values.
                        int identityHashCode = System.identityHashCode(this);
                        // masked serves both as the first combine argument and as a term of the
                        // linear expression.
                        int masked = ~(identityHashCode | 0x229ff01);
                        int mixed = IntMixer.combine(masked, 880,
                                (~(0xfdd600fe | ~identityHashCode) | 0x1fc61b9a | masked) * -880 + ((~(0xfdd600fe
                                | identityHashCode) | 0x2001b00 | ~(0xe039e465 | identityHashCode)) * -880 - 884240533),
                                -38176371);
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] keyArgs = {-38176371};
                    short[] shorts = shortTable;
                    byte offset = (byte) shorts[31];
                    Object[] className = new Object[1];
                    decodeFromShorts((byte) 41, (short) 259, offset, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shorts[31];
                    short start = (short) nameLength;
                    Object[] methodName = new Object[1];
                    decodeFromShorts(nameLength, start, (byte) (start | 0x29), methodName);
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 5018L;

            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // Zero quarter-seconds convert to 0.0 degrees, so the index stays 525.
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int lookupIndex = 525 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
                // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the length is 47.
                int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The packed position of group 0 has the sign term 0 here, so the char is 21846.
                char lookupChar = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21846);
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);

            // Delegates only after the new state has been stored.
            return delegate.ȷ();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the shared state with identityHashCode(this) and an offset of 4855, then returns
     * delegate.Ι(certEntity) unchanged.
     */
    public final Set<BiometricCredential> loadSetForEntity(ProfileId certEntity) {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                // The double-tap timeout is a few hundred milliseconds, so shifting right by 16
                // gives 0.
                int lookupIndex = 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, ...) is 0.0, so the length stays 47.
                int lookupLength = 47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                // Process.getGidForName here is subtracted from 21845, while the constructor adds
                // it to 21847.
                char lookupChar = (char) (21845 - android.os.Process.getGidForName(""));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            fresh: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[1])[0];
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = IntMixer.combine(~(identityHashCode | 0xe4d65f24) | ~(inverted | 0x6c679c0), 979,
                                (identityHashCode | 0x6c679c0) * -979 + (~(0xe4d65f24 | inverted) * 979 + 717327962),
                                -454418679);
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] keyArgs = {-454418679};
                    Object[] className = new Object[1];
                    // This member and loadRecords decode the class name with 44 characters (x+1),
                    // start 259 and pointer 41+4 = 45, unlike the first four members.
                    decodeFromShorts((byte) 43, (short) 259, (byte) 41, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shortTable[31];
                    // The method-name start is shortTable[31] with the bits 0x53 set, and the
                    // pointer is one more than that start.
                    short start = (short) (nameLength | 0x53);
                    Object[] methodName = new Object[1];
                    decodeFromShorts(nameLength, start, (byte) (start + 1), methodName);
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 4855L;

            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int lookupIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 525;
                int lookupLength = 47 - (ViewConfiguration.getEdgeSlop() >> 16);
                // getPackedPositionChild returns -1 for a position that is not a child, so the
                // char is 21846.
                char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 21847);
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);

            // Returns the delegate's set for certEntity unchanged.
            return delegate.Ι(certEntity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the shared state with identityHashCode(this) and an offset of 4916, then returns
     * delegate.ɹ().
     */
    public final Set loadRecords() {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                // getOffsetBefore returns 0 for offset 0, so the index is 525.
                int lookupIndex = 525 - TextUtils.getOffsetBefore("", 0);
                // indexOf finds no '0' in an empty string and returns -1, so the length is 47.
                int lookupLength = TextUtils.indexOf("", '0') + 48;
                // resolveSize(0, 0) is 0, so the char is 21846.
                char lookupChar = (char) (21846 - View.resolveSize(0, 0));
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                cachedField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) cachedField).get(null);
            long now;
            Object[] x;
            fresh: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[1])[0];
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        x = new Object[2];
                        x[0] = new int[1];
                        long[] times = new long[1];
                        x[1] = times;
                        times[0] = ((long[]) cachedState[1])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Uses the multiplier 754 and the constant 1378474593, which is repeated
                        // as the fetch argument below.
                        int mixed = IntMixer.combine(inverted | 0xc19a9376, 754,
                                (~(0xe39abf76 | identityHashCode) | ~(0xffefee9b | inverted)) * -754 + ((~(0xc19a9376
                                | identityHashCode) | 0x1c654089 | ~(0xe38aae12 | identityHashCode)) * -754 - 1170926311),
                                1378474593);
                        mixed ^= mixed << 13;
                        mixed ^= mixed >>> 17;
                        ((int[]) x[0])[0] = mixed ^ mixed << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] keyArgs = {1378474593};
                    Object[] className = new Object[1];
                    // Uses the same class-name arguments as loadSetForEntity, so both fetch from
                    // the same class.
                    decodeFromShorts((byte) 43, (short) 259, (byte) 41, className);
                    Class<?> owner = Class.forName((String) className[0]);
                    byte nameLength = (byte) shortTable[31];
                    short start = (short) (nameLength | 0x53);
                    Object[] methodName = new Object[1];
                    decodeFromShorts(nameLength, start, (byte) (start + 1), methodName);
                    x = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, keyArgs);
                } catch (Throwable t) {
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
                now = ((long[]) x[1])[0];
            }

            ((long[]) x[1])[0] = now + 4916L;

            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int lookupIndex = 525 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild sets the top bit, so the value is negative, the sign
                // term is -1 and the length is 47.
                int lookupLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive once the device has booted, so the char is
                // 21846.
                char lookupChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21845);
                Object[] fieldName = new Object[1];
                decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                targetField = ReflectionCache.resolve(lookupIndex, lookupLength, lookupChar, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, x);

            // Returns the delegate's result only after the refresh has completed.
            return delegate.ɹ();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown with its own type. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
