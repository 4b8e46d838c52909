/*
 * Builds text and byte descriptors for classes and methods through reflection, looking up each
 * class and member it calls by a name that buildString assembles from encodedData. The static
 * initializer sets the keys, fills encodedData and seedInt, then creates cache and passes it nine
 * key and value strings made by decodeString and decryptChars; the other methods rely on that
 * having finished. encode calls encodeDescriptors, which runs describe on each list item; describe
 * sends a Method to describeMethod and a Class to describeClass. Both use describeMethodSignature,
 * which calls getInternalName for parameter and return types, and filterMethods chooses the
 * methods describeClass covers. Most methods also rewrite the shared counters stackIndexA and
 * stackIndexB modulo 128, and several branches depend on their parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Builds textual descriptors of classes and methods through reflection. All class and member
 * names used here are decoded at runtime.
 */
@SuppressWarnings("all")
public final class ObfuscatedStrings {
    /**
     * keyCharA through keyCharD are the four 16-bit keys set by initKeys and mixed into every
     * round of decryptChars: keyCharA and keyCharC feed the update of the first char of each pair,
     * keyCharB and keyCharD the update of the second.
     */
    private static char keyCharA;
    private static char keyCharB;
    /**
     * Byte table that buildString walks as a run of signed deltas; single entries of it are also
     * passed as the small length and offset arguments to buildString, so its contents must stay in
     * step with every index used at the call sites.
     */
    private static byte[] encodedData;
    /**
     * 64-bit key set by initKeys; decodeString passes it to StringDecoder.reEncryptString and also
     * multiplies it by the running position in its XOR step.
     */
    private static long keyLong;
    /**
     * Set by initEncodedData to 182 or 17833 depending on parity; call sites derive lookup
     * arguments from it as seedInt & 0x3db, seedInt + 3, seedInt - 2 and seedInt & 0x58, so with
     * 182 these come to 146, 185, 180 and 16.
     */
    private static int seedInt;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * Shared counter, set to 1 at the start of static initialization and rewritten by most methods
     * as (other counter + constant) % 128; since every update adds a positive constant to a
     * non-negative value, it stays within 0..127.
     */
    private static
    int stackIndexA;
    /**
     * Created and filled once in the static initializer and afterwards only read, by
     * getInternalName, which casts what it gets back to String.
     */
    private static final HashMap<String, String> cache;
    /**
     * Partner counter to stackIndexA; it starts at the default 0, and the two are repeatedly
     * computed from each other, so any branch that tests the parity of either depends on the order
     * of all earlier calls.
     */
    private static
    int stackIndexB;

    static {
        // The whole initializer runs inside one try so that any Throwable, checked or not, leaves
        // through sneakyRethrow; the order matters because keys and encodedData must exist before
        // the first buildString or decode call.
        try {
            // Seeds the counter before initEncodedData reads it: with stackIndexA at 1,
            // initEncodedData computes 1 + 27 = 28, which is even, so it takes the branch that
            // sets seedInt to 182, leaving stackIndexB at 28 and stackIndexA at 89.
            ObfuscatedStrings.stackIndexA = 1;
            initKeys();
            initEncodedData();
            // With stackIndexB at 28 from initEncodedData this sets stackIndexA to 49, which the
            // next buildString call then turns into stackIndexB = (49 + 55) % 128 = 104.
            ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 21) % 128;
            HashMap map;
            try {
                byte[] data = ObfuscatedStrings.encodedData;
                // A null argument to getDeclaredConstructor and newInstance means an empty
                // parameter list, so this calls the no-argument constructor; the cast means the
                // name built from entries 44, 15 and 95 must resolve to HashMap or a subclass,
                // otherwise a ClassCastException ends initialization.
                map = (HashMap) Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Method.invoke and Constructor.newInstance wrap whatever the target throws in an
                // exception whose cause is the original, so this unwraps it and rethrows the real
                // failure; a Throwable with no cause, such as a failed class lookup, is rethrown
                // as it is. Every reflective block in this class repeats this pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // cache is static final and assigned exactly here, before any of the calls below that
            // pass it as the receiver.
            cache = map;
            // View.MeasureSpec.getMode(0) returns 0 because the mode bits of 0 are all clear, so
            // the variant passed is 0.
            String key = decodeString("", View.MeasureSpec.getMode(0)).intern();
            // The shift by 16 turns any fling velocity below 65536 into 0.
            String value = decodeString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
            // Same reflective sequence as the eight blocks that follow: resolve the class built
            // from entries 44, 15 and 95, look up a method taking two Object parameters whose name
            // comes from -names[111], names[289] and names[289] | 0x5a, and invoke it on cache
            // with args[0] as key and args[1] as value.
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the global action key timeout is folded to -1, 0 or 1 before adding 3,
            // so a positive timeout gives a length of 4.
            key = decryptChars("",
                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 3).intern();
            value = decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern();
            ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 21) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            key = decodeString("", View.resolveSize(0, 0)).intern();
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive on a running device, which makes the sign
            // expression 1.
            value = decryptChars("", realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1).intern();
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            float complexFloat = TypedValue.complexToFloat(0);
            key = decodeString("",
                    complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1).intern();
            actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            value = decodeString("",
                    1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern();
            ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 3) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Thread priorities lie between -20 and 19, so priority + 20 falls in 0..39 and
            // shifting right by 6 always gives 0, making the length 3.
            key = decryptChars("", 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
            value = decodeString("", View.MeasureSpec.getMode(0)).intern();
            ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 33) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            key = decryptChars("", 3 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign expression picks 0.
            value = decodeString("",
                    degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1).intern();
            // Updates both counters in one expression: stackIndexA becomes (stackIndexB + 111) %
            // 128 and stackIndexB is then computed from that new value plus 53.
            ObfuscatedStrings.stackIndexB = ((ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 111) % 128) + 53) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            key = decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern();
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216; adding
            // 16777216 gives a variant of 0.
            value = decodeString("", Color.rgb(0, 0, 0) + 16777216).intern();
            ObfuscatedStrings.stackIndexB = ((ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 35) % 128) + 5) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            key = decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0.0F, 0.0F) is 0.0, so 1 minus its sign is 1.
            value = decryptChars("", 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getScrollDefaultDelay is shifted right by 16, so any delay below 65536 yields 0.
            key = decodeString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
            value = decodeString("", TextUtils.getOffsetAfter("", 0)).intern();
            ObfuscatedStrings.stackIndexA = (ObfuscatedStrings.stackIndexB + 89) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = key;
                byte[] data = ObfuscatedStrings.encodedData;
                Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                byte[] names = ObfuscatedStrings.encodedData;
                byte nameStart = (byte) -names[111];
                byte nameOffset = (byte) names[289];
                mapClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x5a)), Object.class, Object.class)
                        .invoke(ObfuscatedStrings.cache, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            // A throwable escaping a static initializer is wrapped by the JVM in
            // ExceptionInInitializerError when it is an exception, and every later use of this
            // class then fails with NoClassDefFoundError.
            throw sneakyRethrow(th);
        }
    }

    /**
     * Turns a Class into the text that describeMethodSignature appends for each parameter and
     * return type. It reads a name from the class, then asks two boolean questions of the class by
     * reflection: if the first is true the answer comes from cache, otherwise the name is run
     * through a two-char call with '.' and '/', and unless the second boolean is true that result
     * is wrapped between 'L' and ';'. The ';' terminator is what keeps consecutive wrapped
     * parameter names apart, since describeMethodSignature adds no separator between them.
     */
    public static
    String getInternalName(Class<?> cls) {
        try {
            short classId;
            Object name;
            try {
                // Calls a no-argument method on cls that returns an Object; the same name
                // arguments 19, 86 and names[12] are used in describeClass and describeMethod to
                // read a class's name.
                byte[] data = encodedData;
                byte start = (byte) data[47];
                byte offset = (byte) data[15];
                // classId is declared outside the try so the two later lookups can reuse it; the
                // catch always throws, which lets the compiler treat it as definitely assigned
                // afterwards.
                classId = (short) 231;
                Class<?> classClass = Class.forName(buildString(start, offset, classId));
                byte[] names = encodedData;
                name = classClass.getMethod(buildString((byte) names[19], (byte) names[86], (short) names[12]), null)
                        .invoke(cls, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean lookUpInCache;
            try {
                byte[] data = encodedData;
                Class<?> classClass = Class.forName(buildString((byte) data[47], (byte) data[15], classId));
                byte[] names = encodedData;
                // Result of this no-argument call on cls chooses the cache path below; the cast to
                // Boolean means the looked-up method must return a boolean.
                lookUpInCache = (Boolean) classClass.getMethod(buildString((byte) names[7], (byte) names[47], (short) 280), null)
                        .invoke(cls, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (lookUpInCache) {
                // Advances stackIndexB from the current stackIndexA; the parity of the sum decides
                // whether the method continues.
                int counter = ObfuscatedStrings.stackIndexA;
                int next = counter + 31;
                stackIndexB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                HashMap<String, String> lookup = ObfuscatedStrings.cache;
                counter += 103;
                stackIndexB = counter % 128;
                Object cached;
                try {
                    Object[] args = {name};
                    byte[] data = encodedData;
                    Class<?> mapClass = Class.forName(buildString((byte) data[44], (byte) data[15], (short) data[95]));
                    byte[] names = encodedData;
                    // Looks up a method with one Object parameter on the cache's class and invokes
                    // it with the name as key; whatever it returns is cast to String and returned
                    // unchanged, including null.
                    cached = mapClass.getMethod(buildString((byte) -names[111], (byte) names[86], (short) 129), Object.class)
                            .invoke(lookup, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return (String) cached;
            }
            boolean skipWrapping;
            try {
                byte[] data = encodedData;
                Class<?> classClass = Class.forName(buildString((byte) data[47], (byte) data[15], classId));
                byte[] names = encodedData;
                // Second boolean question asked of cls: when true, the plain two-char result is
                // returned without the 'L' and ';' wrapping.
                skipWrapping = (Boolean) classClass.getMethod(buildString((byte) names[19], (byte) names[47], (short) 245), null)
                        .invoke(cls, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // char.class is the parameter type for the single-char append lookups and for both
            // parameters of the two-char call on the name.
            Class charType = char.class;
            if (!skipWrapping) {
                stackIndexB = (ObfuscatedStrings.stackIndexA + 121) % 128;
                Object builder;
                try {
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    // A new builder object is created by its no-argument constructor from the name
                    // built from entries 67 and 15 with offset | 0xf1; the same lookup recurs in
                    // every method that builds text.
                    builder = Class.forName(buildString(start, offset, (short) (offset | 0xf1)))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                short appendId;
                Object withPrefix;
                try {
                    // The boxed Character 'L' matches the char parameter type, so this selects the
                    // char overload of the append-style method.
                    Object[] args = {'L'};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    byte nameStart = (byte) names[74];
                    byte nameOffset = (byte) names[19];
                    // appendId is reused for every later append lookup in this method, which keeps
                    // all appends resolving the same method name.
                    appendId = (short) 290;
                    withPrefix = builderClass.getMethod(buildString(nameStart, nameOffset, appendId), charType)
                            .invoke(builder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                short stringId;
                Object path;
                try {
                    Object[] args = new Object[2];
                    args[1] = '/';
                    // args[0] is '.' and args[1] is '/', matching the two char parameters of the
                    // method looked up on the name's class.
                    args[0] = '.';
                    byte offset = (byte) encodedData[15];
                    stringId = (short) 131;
                    Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, stringId));
                    byte[] names = encodedData;
                    path = stringClass.getMethod(buildString((byte) names[19], (byte) names[50], (short) names[130]),
                            charType, charType).invoke(name, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object withPath;
                try {
                    Object[] args = {path};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    String methodName = buildString((byte) names[74], (byte) names[19], appendId);
                    byte stringOffset = (byte) encodedData[15];
                    // Appends the two-char result to withPrefix, the value returned by the 'L'
                    // append, choosing the overload whose parameter is the class built from
                    // stringId.
                    withPath = builderClass.getMethod(methodName,
                            Class.forName(buildString(stringOffset, (byte) stringOffset, stringId))).invoke(withPrefix, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stackIndexB = (ObfuscatedStrings.stackIndexA + 113) % 128;
                Object withSuffix;
                try {
                    // The trailing ';' is appended to the value returned by the previous append,
                    // not to builder directly.
                    Object[] args = {';'};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    withSuffix = builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                            .invoke(withPath, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    byte nameStart = (byte) names[71];
                    byte nameOffset = (byte) names[31];
                    // The no-argument method whose result is cast to String is called on
                    // withSuffix, the object the ';' append returned.
                    return (String) builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x111)), null)
                            .invoke(withSuffix, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached only when skipWrapping is true: the name goes through the same two-char call
            // and that result is returned without 'L' or ';'.
            stackIndexB = (ObfuscatedStrings.stackIndexA + 15) % 128;
            try {
                Object[] args = new Object[2];
                args[1] = '/';
                args[0] = '.';
                byte offset = (byte) encodedData[15];
                Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, (short) 131));
                byte[] names = encodedData;
                return (String) stringClass.getMethod(buildString((byte) names[19], (byte) names[50], (short) names[130]),
                        charType, charType).invoke(name, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Describes a class as its name followed by one signature per method chosen by filterMethods,
     * all comma separated. With no chosen methods nothing is appended at all, so the result comes
     * from the freshly built builder alone and omits the class name. The annotation is passed
     * straight to filterMethods, which keeps only methods carrying it once any one does.
     */
    public static String describeClass(Class<?> cls, Class<? extends Annotation> annotation) {
        try {
            Class<Character> charType = char.class;
            // Methods are filtered before anything is built, so the branch below on methods.length
            // sees the final set.
            Method[] methods = filterMethods(cls, annotation);
            int next = stackIndexA + 81;
            stackIndexB = next % 128;
            // The parity of stackIndexA + 81 picks between two builder class names: the odd case
            // uses entries 0 and 33 with offset ^ 0x5a18, the even case the same builder name used
            // everywhere else.
            int parity = next % 2;
            Object builder;
            try {
                if (parity != 0) {
                    byte[] data = encodedData;
                    byte start = (byte) data[0];
                    byte offset = (byte) data[33];
                    builder = Class.forName(buildString(start, offset, (short) (offset ^ 0x5a18)))
                            .getDeclaredConstructor(null).newInstance(null);
                } else {
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    builder = Class.forName(buildString(start, offset, (short) (offset | 0xf1)))
                            .getDeclaredConstructor(null).newInstance(null);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int slash;
            Object name;
            try {
                byte[] data = encodedData;
                // slash starts as 47, the char code of '/', and keeps that value unless the odd
                // branch below replaces it.
                slash = 47;
                Class<?> classClass = Class.forName(buildString((byte) data[47], (byte) data[15], (short) 231));
                byte[] names = encodedData;
                name = classClass.getMethod(buildString((byte) names[19], (byte) names[86], (short) names[12]), null)
                        .invoke(cls, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a class with at least one chosen method gets its name and separators appended.
            if (methods.length > 0) {
                int branch = stackIndexA + 103;
                stackIndexB = branch % 128;
                int dot;
                // An odd counter sum passes char codes 28 and 105 to the two-char call; an even
                // sum passes 46 and 47, the codes of '.' and '/'.
                if (branch % 2 != 0) {
                    dot = 28;
                    slash = 105;
                } else {
                    dot = 46;
                }
                short stringId;
                Object path;
                try {
                    Object[] args = new Object[2];
                    // The int codes are cast to char so the boxed values match the two char
                    // parameter types.
                    args[1] = (char) slash;
                    args[0] = (char) dot;
                    byte offset = (byte) encodedData[15];
                    stringId = (short) 131;
                    Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, stringId));
                    byte[] names = encodedData;
                    path = stringClass.getMethod(buildString((byte) names[19], (byte) names[50], (short) names[130]),
                            charType, charType).invoke(name, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stackIndexA = (stackIndexB + 35) % 128;
                short appendId;
                Object withPath;
                try {
                    Object[] args = {path};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    byte nameStart = (byte) names[74];
                    byte nameOffset = (byte) names[19];
                    appendId = (short) 290;
                    String methodName = buildString(nameStart, nameOffset, appendId);
                    byte stringOffset = (byte) encodedData[15];
                    // The two-char result is appended to builder, and the comma that follows is
                    // appended to the returned withPath object.
                    withPath = builderClass.getMethod(methodName,
                            Class.forName(buildString(stringOffset, (byte) stringOffset, stringId))).invoke(builder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stackIndexA = (stackIndexB + 81) % 128;
                try {
                    Object[] args = {','};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                            .invoke(withPath, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // For two chosen methods the builder holds, in order: path, comma, first
                // signature, comma, second signature, comma; the loop adds one signature and one
                // comma per method.
                int count = methods.length;
                int index = 0;
                while (index < count) {
                    String signature = describeMethodSignature(methods[index]);
                    Object appended;
                    try {
                        Object[] args = {signature};
                        byte[] data = encodedData;
                        byte start = (byte) data[67];
                        byte offset = (byte) data[15];
                        Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                        byte[] names = encodedData;
                        String methodName = buildString((byte) names[74], (byte) names[19], appendId);
                        Class[] stringTypes = new Class[1];
                        byte stringOffset = (byte) encodedData[15];
                        stringTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                        // Each signature is appended to builder itself, while its following comma
                        // is appended to the object that append returned.
                        appended = builderClass.getMethod(methodName, stringTypes).invoke(builder, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    stackIndexA = (stackIndexB + 91) % 128;
                    try {
                        Object[] args = {','};
                        byte[] data = encodedData;
                        byte start = (byte) data[67];
                        byte offset = (byte) data[15];
                        Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                        byte[] names = encodedData;
                        builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                                .invoke(appended, args);
                        // index advances only after both appends have succeeded, so a failure
                        // leaves the loop through the rethrow rather than skipping a method.
                        index++;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int length;
                try {
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    // Reads the builder's length through a no-argument method returning Integer;
                    // this name uses seedInt - 2, which is 180 when seedInt is 182, and
                    // encodeDescriptors uses the same lookup.
                    length = (Integer) builderClass.getMethod(buildString((byte) names[74], (byte) -names[27], (short) (seedInt - 2)), null)
                            .invoke(builder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // drops the trailing separator
                int newLength = length - 1;
                stackIndexA = (stackIndexB + 103) % 128;
                try {
                    Object[] args = {newLength};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    byte nameStart = (byte) names[42];
                    // The name of the one-int method is built with a length argument two greater
                    // than the offset argument, nameStart + 2, and it receives the reduced length.
                    builderClass.getMethod(buildString(nameStart, (byte) (nameStart + 2), (short) names[38]), int.class)
                            .invoke(builder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                byte nameStart = (byte) names[71];
                byte nameOffset = (byte) names[31];
                // Same final conversion as getInternalName, this time called on builder itself.
                return (String) builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x111)), null)
                        .invoke(builder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Describes one method as its name, '|', '(', the getInternalName text of each parameter type
     * with no separator between them, ')', the getInternalName text of the return type, '|', and a
     * 0 or 1 flag taken from the method's modifiers. Methods for which the modifier test below
     * returns true are rejected with IllegalArgumentException; filterMethods applies the same
     * test, so describeClass never passes such a method here.
     */
    public static String describeMethodSignature(Method method) {
        try {
            Class<Character> charType = char.class;
            Class intType = int.class;
            short methodId;
            Integer modifiers;
            try {
                byte[] data = encodedData;
                byte start = (byte) data[50];
                byte offset = (byte) data[15];
                methodId = (short) 157;
                Class<?> methodClass = Class.forName(buildString(start, offset, methodId));
                byte[] names = encodedData;
                // The modifiers come from a no-argument method returning Integer; the name uses
                // seedInt & 0x3db, which is 146 when seedInt is 182.
                modifiers = (Integer) methodClass.getMethod(buildString((byte) names[42], (byte) names[86], (short) (seedInt & 0x3db)), null)
                        .invoke(method, null);
                // Unboxing makes a null result fail here with NullPointerException instead of
                // later; the int value itself is discarded.
                modifiers.intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean excluded;
            try {
                Object[] args = {modifiers};
                byte[] data = encodedData;
                byte start = (byte) data[31];
                byte offset = (byte) data[15];
                Class<?> modifierClass = Class.forName(buildString(start, offset, (short) (offset | 0xc4)));
                int seed = seedInt;
                // A static method taking one int is invoked with a null receiver; its name is
                // built from seed & 0x58 and seed + 3, the same arguments filterMethods uses for
                // its exclusion test.
                excluded = (Boolean) modifierClass.getMethod(buildString((byte) (seed & 0x58), (byte) encodedData[47], (short) (seed + 3)), intType)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Rejected before any builder is created, so nothing partial is produced for such a
            // method.
            if (excluded) {
                throw new IllegalArgumentException();
            }
            Object builder;
            try {
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                builder = Class.forName(buildString(start, offset, (short) (offset | 0xf1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object name;
            try {
                byte[] data = encodedData;
                Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], methodId));
                byte[] names = encodedData;
                // Reads the method's name through the same lookup arguments that describeClass
                // uses on a Class, but on the class resolved from methodId.
                name = methodClass.getMethod(buildString((byte) names[19], (byte) names[86], (short) names[12]), null)
                        .invoke(method, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // appendId and stringId are set inside the next try and reused by every later append
            // in this method; the catch always throws, so both are definitely assigned afterwards.
            short appendId;
            short stringId;
            Object withName;
            try {
                Object[] args = {name};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                byte nameStart = (byte) names[74];
                byte nameOffset = (byte) names[19];
                appendId = (short) 290;
                String methodName = buildString(nameStart, nameOffset, appendId);
                Class[] stringTypes = new Class[1];
                byte stringOffset = (byte) encodedData[15];
                stringId = (short) 131;
                stringTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                withName = builderClass.getMethod(methodName, stringTypes).invoke(builder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stackIndexA = (stackIndexB + 89) % 128;
            Object withSeparator;
            try {
                // '|' separates the name from the parameter list.
                Object[] args = {'|'};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                withSeparator = builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                        .invoke(withName, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // '(' is appended to withSeparator, the object the '|' append returned.
                Object[] args = {'('};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                        .invoke(withSeparator, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stackIndexB = (stackIndexA + 67) % 128;
            Class[] parameterTypes;
            try {
                byte[] data = encodedData;
                Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], methodId));
                byte[] names = encodedData;
                // Parameter types are read as a Class array from a no-argument method on the
                // method object.
                parameterTypes = (Class[]) methodClass.getMethod(buildString((byte) names[44], (byte) names[86], (short) names[64]), null)
                        .invoke(method, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int count = parameterTypes.length;
            int index = 0;
            while (index < count) {
                // The parity of stackIndexB + 59 decides whether the loop body goes on to append.
                int next = stackIndexB + 59;
                stackIndexA = next % 128;
                if (next % 2 == 0) {
                    getInternalName(parameterTypes[index]);
                    throw null;
                }
                // getInternalName gives each parameter's text, which is appended with no
                // separator, so for two wrapped parameters the ';' ending each one is the only
                // boundary between them.
                String parameterName = getInternalName(parameterTypes[index]);
                try {
                    Object[] args = {parameterName};
                    byte[] data = encodedData;
                    byte start = (byte) data[67];
                    byte offset = (byte) data[15];
                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                    byte[] names = encodedData;
                    String methodName = buildString((byte) names[74], (byte) names[19], appendId);
                    Class[] stringTypes = new Class[1];
                    byte stringOffset = (byte) encodedData[15];
                    stringTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                    builderClass.getMethod(methodName, stringTypes).invoke(builder, args);
                    index++;
                    // continue skips the catch below and goes back to the length check with the
                    // next index.
                    continue;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object withClose;
            try {
                Object[] args = {')'};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                // ')' is appended to builder itself, after all parameters.
                withClose = builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                        .invoke(builder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Class returnType;
            try {
                byte[] data = encodedData;
                Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], methodId));
                byte nameOffset = (byte) encodedData[86];
                // The return type comes from a no-argument method whose name is built from
                // encodedData[86] used for both the length and offset arguments, with 194 as the
                // index.
                returnType = (Class) methodClass.getMethod(buildString(nameOffset, (byte) nameOffset, (short) 194), null)
                        .invoke(method, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The return type goes through the same getInternalName rules as each parameter,
            // including the cache path.
            String returnName = getInternalName(returnType);
            Object withReturn;
            try {
                Object[] args = {returnName};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                String methodName = buildString((byte) names[74], (byte) names[19], appendId);
                Class[] stringTypes = new Class[1];
                byte stringOffset = (byte) encodedData[15];
                stringTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                withReturn = builderClass.getMethod(methodName, stringTypes).invoke(withClose, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Updates both counters in one expression: stackIndexB becomes (stackIndexA + 95) %
            // 128 and stackIndexA is computed from that plus 43.
            stackIndexA = ((stackIndexB = (stackIndexA + 95) % 128) + 43) % 128;
            Object withFlagSeparator;
            try {
                Object[] args = {'|'};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                withFlagSeparator = builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                        .invoke(withReturn, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stackIndexB = (stackIndexA + 117) % 128;
            Integer currentModifiers;
            try {
                byte[] data = encodedData;
                Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], methodId));
                byte[] names = encodedData;
                // Modifiers are read again rather than reusing the earlier value, using the same
                // lookup as the exclusion test.
                currentModifiers = (Integer) methodClass.getMethod(buildString((byte) names[42], (byte) names[86], (short) (seedInt & 0x3db)), null)
                        .invoke(method, null);
                currentModifiers.intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int flag;
            try {
                Object[] args = {currentModifiers};
                byte[] data = encodedData;
                byte start = (byte) data[31];
                byte offset = (byte) data[15];
                Class<?> modifierClass = Class.forName(buildString(start, offset, (short) (offset | 0xc4)));
                byte[] names = encodedData;
                // A second static one-int boolean test on the modifiers, with names from entries
                // 71, 47 and 15, is turned into 1 for true and 0 for false.
                flag = ((Boolean) modifierClass.getMethod(buildString((byte) names[71], (byte) names[47], (short) names[15]), intType)
                        .invoke(null, args)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {flag};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                // The flag is passed to the append overload whose parameter type is int.
                builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), intType)
                        .invoke(withFlagSeparator, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                byte nameStart = (byte) names[71];
                byte nameOffset = (byte) names[31];
                // The finished text is taken from builder with the same no-argument String method
                // used by the other describe methods.
                return (String) builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x111)), null)
                        .invoke(builder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Chooses which declared methods of cls describeClass covers. Each candidate whose modifiers
     * pass the exclusion test is kept, unless a non-null annotation is given and at least one
     * candidate carries it, in which case only annotated candidates remain, in the order the
     * reflective call returned them. For candidates a, b*, c, d*, where * marks the annotation: a
     * is added, b* clears the list and is added, c is skipped, d* is added, giving [b*, d*].
     */
    public static Method[] filterMethods(Class<?> cls, Class<? extends Annotation> annotation) {
        try {
            // SimpleList is used raw, so the elements are added as Object and only typed when
            // toArray fills a typed array.
            SimpleList list = new SimpleList<>();
            short classId;
            Object[] declared;
            try {
                byte[] data = encodedData;
                byte start = (byte) data[47];
                byte offset = (byte) data[15];
                classId = (short) 231;
                Class<?> classClass = Class.forName(buildString(start, offset, classId));
                byte[] names = encodedData;
                // The candidates come from a no-argument call on cls returning an Object array;
                // each element is then treated as a method by the lookups below.
                declared = (Object[]) classClass.getMethod(buildString((byte) -names[27], (byte) names[86], (short) 96), null)
                        .invoke(cls, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // once a method carrying the annotation is found, only annotated methods are kept
            int foundAnnotated = 0;
            for (Object candidate : declared) {
                // methodId is declared per candidate but always assigned 157; the annotation check
                // below reuses it to resolve the same class name.
                short methodId;
                Integer modifiers;
                try {
                    byte[] data = encodedData;
                    byte start = (byte) data[50];
                    byte offset = (byte) data[15];
                    methodId = (short) 157;
                    Class<?> methodClass = Class.forName(buildString(start, offset, methodId));
                    byte[] names = encodedData;
                    modifiers = (Integer) methodClass.getMethod(buildString((byte) names[42], (byte) names[86], (short) (seedInt & 0x3db)), null)
                            .invoke(candidate, null);
                    modifiers.intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // stackIndexA is updated for every candidate, excluded or not, which shifts the
                // parity tests in later calls.
                ObfuscatedStrings.stackIndexA = (stackIndexB + 1) % 128;
                boolean excluded;
                try {
                    Object[] args = {modifiers};
                    byte[] data = encodedData;
                    byte start = (byte) data[31];
                    byte offset = (byte) data[15];
                    Class<?> modifierClass = Class.forName(buildString(start, offset, (short) (offset | 0xc4)));
                    int seed = seedInt;
                    // Same exclusion test that describeMethodSignature applies: a candidate for
                    // which it returns true is never added.
                    excluded = (Boolean) modifierClass.getMethod(buildString((byte) (seed & 0x58), (byte) encodedData[47], (short) (seed + 3)),
                            int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!excluded) {
                    int counter = ObfuscatedStrings.stackIndexA;
                    int next = counter + 101;
                    stackIndexB = next % 128;
                    // Leaving this labeled block with break sends a candidate to the plain-add
                    // rule below, which happens whenever annotation is null; an annotated match
                    // continues the loop instead, so it is never added twice.
                    checkAnnotation: {
                        if (next % 2 != 0) {
                            int trap = 53 / 0;
                            if (annotation == null) {
                                break checkAnnotation;
                            }
                        } else if (annotation == null) {
                            break checkAnnotation;
                        }
                        counter += 67;
                        stackIndexB = counter % 128;
                        boolean annotated;
                        try {
                            Object[] args = {annotation};
                            byte[] data = encodedData;
                            Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], methodId));
                            byte[] names = encodedData;
                            String methodName = buildString((byte) names[5], (byte) names[47], (short) -names[111]);
                            Class[] parameterTypes = new Class[1];
                            byte[] classNames = encodedData;
                            parameterTypes[0] = Class.forName(buildString((byte) classNames[47], (byte) classNames[15], classId));
                            // The one-parameter lookup takes a Class parameter, resolved from
                            // entries 47 and 15 with classId, and is invoked on the candidate with
                            // the annotation type; its Boolean result decides whether the
                            // candidate is annotated.
                            annotated = (Boolean) methodClass.getMethod(methodName, parameterTypes).invoke(candidate, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (annotated) {
                            // The first annotated match discards every unannotated candidate
                            // collected so far; foundAnnotated stays 1 afterwards, so later
                            // matches only add.
                            if (foundAnnotated == 0) {
                                list.clear();
                                foundAnnotated = 1;
                            }
                            list.add(candidate);
                            continue;
                        }
                    }
                    // foundAnnotated is only ever 0 or 1, so this holds exactly while no annotated
                    // candidate has been found.
                    if ((foundAnnotated ^ 1) == 1) {
                        list.add(candidate);
                    }
                }
            }
            int size = list.size();
            byte[] data = encodedData;
            // The array is created by Array.newInstance for the class built from entries 50 and 15
            // with 157, the same class used to read modifiers, sized to the list, and then cast to
            // Method[].
            return (Method[]) list.toArray((Object[]) Array.newInstance(Class.forName(buildString((byte) data[50], (byte) data[15],
                    (short) 157)), size));
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Describes a method on its own as the text of its owning class, a comma, and the signature
     * from describeMethodSignature. This is the same shape describeClass gives for a class with a
     * single chosen method, except that describeMethod does not check the annotation.
     */
    public static String describeMethod(Method method) {
        try {
            stackIndexB = (stackIndexA + 115) % 128;
            Object builder;
            try {
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                builder = Class.forName(buildString(start, offset, (short) (offset | 0xf1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stackIndexA = (stackIndexB + 71) % 128;
            Object owner;
            try {
                byte[] data = encodedData;
                Class<?> methodClass = Class.forName(buildString((byte) data[50], (byte) data[15], (short) 157));
                byte[] names = encodedData;
                // The owner object comes from a no-argument call on the method, with names from
                // entries 44 and 86 and index 113.
                owner = methodClass.getMethod(buildString((byte) names[44], (byte) names[86], (short) 113), null)
                        .invoke(method, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object ownerName;
            try {
                byte[] data = encodedData;
                Class<?> classClass = Class.forName(buildString((byte) data[47], (byte) data[15], (short) 231));
                byte[] names = encodedData;
                // The owner's name is read with the same lookup arguments getInternalName and
                // describeClass use on a Class.
                ownerName = classClass.getMethod(buildString((byte) names[19], (byte) names[86], (short) names[12]), null)
                        .invoke(owner, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            short stringId;
            Class<Character> charType;
            Object path;
            try {
                Object[] args = new Object[2];
                args[1] = '/';
                // args[0] is '.' and args[1] is '/', in the order of the two char parameters.
                args[0] = '.';
                byte offset = (byte) encodedData[15];
                stringId = (short) 131;
                Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, stringId));
                byte[] names = encodedData;
                String methodName = buildString((byte) names[19], (byte) names[50], (short) names[130]);
                Class[] parameterTypes = new Class[2];
                // charType is assigned inside this try and reused for the comma append below; the
                // catch always throws, so it is definitely assigned there.
                charType = char.class;
                parameterTypes[0] = charType;
                parameterTypes[1] = charType;
                path = stringClass.getMethod(methodName, parameterTypes).invoke(ownerName, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            short appendId;
            Object withPath;
            try {
                Object[] args = {path};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                byte nameStart = (byte) names[74];
                byte nameOffset = (byte) names[19];
                appendId = (short) 290;
                String methodName = buildString(nameStart, nameOffset, appendId);
                byte stringOffset = (byte) encodedData[15];
                // The two-char result is appended to builder; the comma is then appended to the
                // object this returns.
                withPath = builderClass.getMethod(methodName,
                        Class.forName(buildString(stringOffset, (byte) stringOffset, stringId))).invoke(builder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stackIndexB = (stackIndexA + 107) % 128;
            Object withComma;
            try {
                Object[] args = {','};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                withComma = builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                        .invoke(withPath, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // describeMethodSignature throws IllegalArgumentException for a method failing its
            // modifier test, and that leaves this method through the outer rethrow.
            String signature = describeMethodSignature(method);
            Object withSignature;
            try {
                Object[] args = {signature};
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                String methodName = buildString((byte) names[74], (byte) names[19], appendId);
                byte stringOffset = (byte) encodedData[15];
                withSignature = builderClass.getMethod(methodName,
                        Class.forName(buildString(stringOffset, (byte) stringOffset, stringId))).invoke(withComma, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                byte[] data = encodedData;
                byte start = (byte) data[67];
                byte offset = (byte) data[15];
                Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                byte[] names = encodedData;
                byte nameStart = (byte) names[71];
                byte nameOffset = (byte) names[31];
                // Finishes from withSignature, the object the last append returned, with the same
                // no-argument String method used elsewhere.
                return (String) builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x111)), null)
                        .invoke(withSignature, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Joins the descriptors of all items, each followed by ':', turns the final ':' into a zero
     * char, and converts the text to bytes with a one-String-argument method called on it. Items
     * go through describe, so each must be a Method or a Class, and the annotation only affects
     * class items. A null list, an empty list, or a list whose descriptors are all of length zero
     * all yield the single-byte array {0}.
     */
    public static byte[] encodeDescriptors(SimpleList items, Class<? extends Annotation> annotation) {
        try {
            // The null check happens only after the counter update, so even a null list changes
            // stackIndexA.
            int counter = stackIndexB;
            stackIndexA = (counter + 53) % 128;
            if (items != null) {
                counter += 5;
                stackIndexA = counter % 128;
                if (!items.isEmpty()) {
                    Object builder;
                    int index;
                    try {
                        byte[] data = encodedData;
                        byte start = (byte) data[67];
                        byte offset = (byte) data[15];
                        builder = Class.forName(buildString(start, offset, (short) (offset | 0xf1)))
                                .getDeclaredConstructor(null).newInstance(null);
                        // index is set inside the try so the loop below starts from 0 only after
                        // the builder exists.
                        index = 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    while (true) {
                        // The size is read again on every pass rather than cached, so the loop
                        // ends at the list's size at each check.
                        int size = items.size();
                        Class<Character> charType = char.class;
                        if (index < size) {
                            // describe throws IllegalArgumentException for an item that is neither
                            // a Method nor a Class, which ends the whole encoding.
                            String descriptor = describe(items.get(index), annotation);
                            short stringId;
                            int length;
                            try {
                                byte offset = (byte) encodedData[15];
                                stringId = (short) 131;
                                Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, stringId));
                                byte[] names = encodedData;
                                // The descriptor's length is read through the same name arguments
                                // used for the builder's length, but on the class resolved from
                                // stringId.
                                length = (Integer) stringClass.getMethod(buildString((byte) names[74], (byte) -names[27], (short) (seedInt - 2)),
                                        null).invoke(descriptor, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Zero-length descriptors are skipped entirely, so they add no lone
                            // ':' to the output.
                            if (length != 0) {
                                stackIndexA = ((stackIndexB = (stackIndexA + 111) % 128) + 105) % 128;
                                short appendId;
                                Object appended;
                                try {
                                    Object[] args = {descriptor};
                                    byte[] data = encodedData;
                                    byte start = (byte) data[67];
                                    byte offset = (byte) data[15];
                                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                                    byte[] names = encodedData;
                                    byte nameStart = (byte) names[74];
                                    byte nameOffset = (byte) names[19];
                                    appendId = (short) 290;
                                    String methodName = buildString(nameStart, nameOffset, appendId);
                                    Class[] stringTypes = new Class[1];
                                    byte stringOffset = (byte) encodedData[15];
                                    stringTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                                    // The descriptor is appended to builder and its ':' is
                                    // appended to the returned object.
                                    appended = builderClass.getMethod(methodName, stringTypes).invoke(builder, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                stackIndexB = (stackIndexA + 117) % 128;
                                try {
                                    Object[] args = {':'};
                                    byte[] data = encodedData;
                                    byte start = (byte) data[67];
                                    byte offset = (byte) data[15];
                                    Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                                    byte[] names = encodedData;
                                    builderClass.getMethod(buildString((byte) names[74], (byte) names[19], appendId), charType)
                                            .invoke(appended, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            // index advances for skipped and appended items alike.
                            index++;
                            continue;
                        }
                        int length;
                        try {
                            byte[] data = encodedData;
                            byte start = (byte) data[67];
                            byte offset = (byte) data[15];
                            Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                            byte[] names = encodedData;
                            length = (Integer) builderClass.getMethod(buildString((byte) names[74], (byte) -names[27], (short) (seedInt - 2)),
                                    null).invoke(builder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Zero here means every item produced an empty descriptor, which is
                        // answered the same way as an empty list.
                        if (length == 0) {
                            int next = stackIndexA + 67;
                            stackIndexB = next % 128;
                            if (next % 2 != 0) {
                                throw null;
                            }
                            return new byte[]{0};
                        }
                        // the trailing separator becomes a zero character
                        int lastIndex = length - 1;
                        // For descriptors A and B the builder holds A:B: at this point; writing
                        // the zero char over the last index gives A, ':', B and a final zero char.
                        try {
                            Object[] args = new Object[2];
                            args[1] = '\0';
                            // args[0] is the index and args[1] the zero char, matching the int and
                            // char parameter types of the looked-up method.
                            args[0] = lastIndex;
                            byte[] data = encodedData;
                            byte start = (byte) data[67];
                            byte offset = (byte) data[15];
                            Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                            byte[] names = encodedData;
                            byte nameStart = (byte) names[12];
                            byte nameOffset = (byte) names[4];
                            builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x2e)), int.class, charType)
                                    .invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        stackIndexB = (stackIndexA + 7) % 128;
                        Object text;
                        try {
                            byte[] data = encodedData;
                            byte start = (byte) data[67];
                            byte offset = (byte) data[15];
                            Class<?> builderClass = Class.forName(buildString(start, offset, (short) (offset | 0xf1)));
                            byte[] names = encodedData;
                            byte nameStart = (byte) names[71];
                            byte nameOffset = (byte) names[31];
                            // The text is taken from builder after the zero char has been written,
                            // so the conversion below includes it.
                            text = builderClass.getMethod(buildString(nameStart, nameOffset, (short) (nameOffset | 0x111)), null)
                                    .invoke(builder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // '0' (code 48) has no mirrored form, so getMirror returns it unchanged
                        // and the length passed to decryptChars is 53 - 48 = 5.
                        String argument = decryptChars("", 53 - AndroidCharacter.getMirror('0'))
                                .intern();
                        try {
                            Object[] args = {argument};
                            byte offset = (byte) encodedData[15];
                            Class[] parameterTypes = new Class[1];
                            short stringId = (short) 131;
                            Class<?> stringClass = Class.forName(buildString(offset, (byte) offset, stringId));
                            byte[] names = encodedData;
                            String methodName = buildString((byte) names[71], (byte) names[86], (short) 87);
                            byte stringOffset = (byte) encodedData[15];
                            parameterTypes[0] = Class.forName(buildString(stringOffset, (byte) stringOffset, stringId));
                            // The returned byte array is cast without a copy, and the reflective
                            // call's result is what callers receive.
                            return (byte[]) stringClass.getMethod(methodName, parameterTypes).invoke(text, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
            // Reached for a null or empty list.
            return new byte[]{0};
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Dispatches on the runtime type of target: an instance of the class resolved from entries 50
     * and 15 with 157 goes to describeMethod, an instance of the class from entries 47 and 15 with
     * 231 goes to describeClass, and anything else is rejected. The Method check comes first, so
     * an object passing both tests is described as a method.
     */
    public static String describe(Object target, Class<? extends Annotation> annotation) {
        try {
            byte[] data = encodedData;
            String description;
            // isInstance is false for null, so a null target fails both checks and ends in
            // IllegalArgumentException.
            if (!Class.forName(buildString((byte) data[50], (byte) data[15], (short) 157)).isInstance(target)) {
                byte[] classNames = encodedData;
                if (!Class.forName(buildString((byte) classNames[47], (byte) classNames[15], (short) 231)).isInstance(target)) {
                    throw new IllegalArgumentException();
                }
                stackIndexB = (stackIndexA + 51) % 128;
                // The annotation is passed on only for classes; describeMethod takes no
                // annotation.
                description = describeClass((Class) target, annotation);
            } else {
                stackIndexA = (stackIndexB + 65) % 128;
                // The cast to Method means this branch expects the first resolved class to be
                // Method or a subtype, otherwise it fails with ClassCastException.
                description = describeMethod((Method) target);
            }
            int next = stackIndexB + 55;
            // This parity test runs after the description has been built, so the work above is
            // done before it is applied.
            stackIndexA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return description;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Entry point that encodes a list with DescriptorMarker as the annotation, so class items keep
     * only their DescriptorMarker methods whenever at least one of their methods carries it.
     */
    public static byte[] encode(SimpleList items) {
        stackIndexB = (stackIndexA + 35) % 128;
        byte[] encoded = encodeDescriptors(items, DescriptorMarker.class);
        stackIndexA = (stackIndexB + 93) % 128;
        return encoded;
    }

    /**
     * Turns str into a char array, lets StringDecoder.reEncryptString transform it with keyLong
     * and the variant, and then XORs every char from index 4 on with one of the first four chars
     * and with its offset times keyLong. The first four chars serve as a repeating key and are
     * left out of the result, so the transformed array needs at least four chars, and exactly four
     * yields an empty result.
     */
    private static String decodeString(String str, int variant) {
        // A null str gives a null array, which is passed on to reEncryptString as it is.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // StringDecoder.index and StringDecoder.counter are static fields shared by every caller,
        // so the whole pass runs under StringDecoder.lock.
        synchronized (StringDecoder.lock) {
            char[] strDecrypt = StringDecoder.reEncryptString(keyLong, chars, variant);
            // Decoding starts at index 4 because indexes 0 to 3 hold the key chars read through
            // current % 4.
            StringDecoder.index = 4;
            while (true) {
                int position = StringDecoder.index;
                if (position >= strDecrypt.length) {
                    // Returns the payload alone, strDecrypt.length - 4 chars starting at index 4.
                    return new String(strDecrypt, 4, strDecrypt.length - 4);
                }
                // counter is the offset into the payload: for index 4 it is 0, so that char is
                // XORed only with key char 0; at index 5 it is 1, adding the low 16 bits of
                // keyLong, and key char 1.
                position -= 4;
                StringDecoder.counter = position;
                int current = StringDecoder.index;
                // char XOR char XOR long is evaluated as a long; the casts to int and then to char
                // keep only its low 16 bits.
                strDecrypt[current] = (char) (int) (strDecrypt[current] ^ strDecrypt[current % 4] ^ StringDecoder.counter * keyLong);
                StringDecoder.index++;
            }
        }
    }

    // Decodes a string by accumulating byte deltas from encodedData.
    private static String buildString(int lengthBase, int valueBase, short dataIndex) {
        // Output is 26 - lengthBase bytes: the first is 116 - valueBase, and each later one adds
        // the next encodedData byte, read from index dataIndex + 5 onward. With lengthBase 10 and
        // dataIndex 131 the array holds 16 bytes and the deltas come from indexes 136 to 150.
        // lengthBase must be at most 25 for the first write to succeed, and each sum wraps modulo
        // 256 when stored as a byte.
        int counter = (stackIndexA + 55) % 128;
        stackIndexB = counter;
        byte[] bArr = ObfuscatedStrings.encodedData;
        int value = 116 - valueBase;
        int position = dataIndex + 4;
        // lengthBase arrives as a byte value in -128..127, so the array size lies between -101 and
        // 154; 25 gives one byte and anything above 26 a NegativeArraySizeException.
        byte[] bArr2 = new byte[26 - lengthBase];
        int last = 25 - lengthBase;
        int i;
        if (bArr == null) {
            counter += 121;
            stackIndexA = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            value = last + value;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bArr2[i] = (byte) value;
            int nextIndex = i + 1;
            // The check follows the write, so the byte at last is stored before returning and no
            // delta is read for it.
            if (i == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each stored byte becomes a char from 0 to 255.
                return new String(bArr2, 0);
            }
            // position is advanced before the read, which is why the first delta comes from
            // dataIndex + 5 rather than dataIndex + 4.
            position++;
            value += bArr[position];
            i = nextIndex;
        }
    }

    /**
     * Installs encodedData and seedInt and moves both counters forward; the parity of stackIndexA
     * + 27 picks the branch. During static initialization stackIndexA is 1, so the sum is 28, the
     * even branch runs and seedInt becomes 182; stackIndexB ends at 28 and stackIndexA at 89.
     */
    public static void initEncodedData() {
        int next = stackIndexA + 27;
        int counter = next % 128;
        stackIndexB = counter;
        int i;
        if (next % 2 != 0) {
            ObfuscatedStrings.encodedData = new byte[]{};
            i = 17833;
        } else {
            ObfuscatedStrings.encodedData = new byte[]{};
            i = 182;
        }
        // seedInt is written after the branch so both paths share the assignment, and every later
        // call site derives its lookup arguments from it.
        ObfuscatedStrings.seedInt = i;
        counter += 61;
        stackIndexA = counter % 128;
    }

    /**
     * Processes chars two at a time through 16 rounds of shift, add and XOR mixing keyed by
     * keyCharA to keyCharD, writing each finished pair back at its own position, and returns the
     * first length chars. str must hold an even number of chars, otherwise reading the second char
     * of the last pair throws ArrayIndexOutOfBoundsException, and length must lie between 0 and
     * that count.
     */
    private static String decryptChars(String str, int length) {
        // A null str gives a null array, which fails at chars.length with NullPointerException.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // SharedCounter.counter is a static index shared by all callers, so the whole pass runs
        // under SharedCounter.lock.
        synchronized (SharedCounter.lock) {
            char[] cArr = new char[chars.length];
            SharedCounter.counter = 0;
            // Two-char work buffer holding the pair being mixed; both entries are overwritten
            // every round.
            char[] cArr2 = new char[2];
            while (true) {
                int position = SharedCounter.counter;
                if (position >= chars.length) {
                    // Only the first length chars are kept; any trailing chars of the last pair
                    // are dropped.
                    return new String(cArr, 0, length);
                }
                cArr2[0] = chars[position];
                position++;
                cArr2[1] = chars[position];
                // The running sum starts at 58224 and falls by 40503 after each round, so it is
                // 17721 in the second round and -22782 in the third; it is an int, and only its
                // low 16 bits survive the char casts.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = cArr2[1];
                    char left = cArr2[0];
                    // The second char is updated first, from the first char, the sum and keyCharD
                    // and keyCharB; the new value then feeds the update of the first char on the
                    // next line, so the two steps cannot be swapped.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyCharD ^ (left >>> 5) + keyCharB));
                    cArr2[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyCharC;
                    // Subtracts a mix of the new second char, keyCharA, keyCharC and the sum from
                    // the first char; the subtraction wraps within 16 bits through the cast to
                    // char.
                    cArr2[0] = (char) (left - ((newRight >>> 5) + keyCharA ^ mixed));
                    sum -= 40503;
                }
                int current = SharedCounter.counter;
                cArr[current] = cArr2[0];
                cArr[current + 1] = cArr2[1];
                // Each pair goes back to its own two positions, so output order matches input
                // order.
                SharedCounter.counter = current + 2;
            }
        }
    }

    /**
     * Sets the four char keys read by decryptChars and the long key read by decodeString; it must
     * run before either is called, as the static initializer arranges.
     */
    public static void initKeys() {
        keyCharB = '\u71b1';
        keyCharA = '\u9e78';
        keyCharC = '\u34fc';
        keyCharD = '\u13e7';
        keyLong = -6615790654627644920L;
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: the cast to T is
     * unchecked and erased, so the original object is thrown unchanged. It never returns, and the
     * RuntimeException return type only lets callers write throw sneakyRethrow(th) so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at each call site, which is why callers need no throws
        // clause.
        throw (T) th;
    }
}
