/*
 * Forwards each event it receives, cast to RequestParams, to AuthEventHandler.dispatch, together
 * with four collaborators fixed at construction. It also holds a static check, checkIntegrity,
 * which takes a Context and resolves classes, methods and a field at run time by name. The names
 * come from two private string decoders, decryptString and decodeString, and the check compares
 * values parsed from byte entries against two expected objects. The decoders share the static
 * tables and counters set up in the static initializer. They reach their per-step helpers through
 * ReflectionCache, looked up by integer key and resolved on a miss, and rethrow any failure
 * unchecked through sneakyThrow.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import hashing.HashMixer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Consumer;

import v3.ResponseSink;

/**
 * Implements the raw Consumer interface, so accept receives a plain Object and casts it. The type
 * parameter T is not referenced by any member shown here.
 */
public final class EventForwarder<T> implements Consumer {
    /**
     * Byte table that decodeName walks when it builds a name. The static initializer sets it
     * through initTables.
     */
    private static byte[] nameTable = null;
    /**
     * Seed that the resolve call sites turn into decodeName arguments, for example nameSeed - 3.
     * initTables sets it to 3, which overwrites the 0 assigned just before.
     */
    private static int nameSeed;
    /**
     * Short table that decodeString reads from when encodedBytes is null. Nothing shown here
     * assigns it.
     */
    private static short[] encodedShorts;
    /**
     * Shared counters. Every assignment shown here takes a remainder modulo 128, so once the
     * initializer has run they stay within 0..127 and are read only for their parity.
     */
    private static int cipherCounter;
    private static int cipherParity;
    /**
     * A second counter pair, used only by accept and forward and kept apart from the decoders'
     * pair.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * The three XOR key parts that decryptString folds into each output character after XORing
     * each one again with a 64-bit constant.
     */
    private static long xorKey;
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * XORed with the same 64-bit constant as the byte values, then added to offsets when
     * decodeString picks its starting index in a table.
     */
    private static int decodeOffset;
    /**
     * Passed to the length helper in decodeString and added to the recomputed length.
     */
    private static int decodeKey;
    /**
     * Passed as the third argument to the helper that produces the first character in
     * decodeString.
     */
    private static int decodeSeed;
    /**
     * Byte table for decodeString. When it is non-null it is read instead of encodedShorts. The
     * initializer sets it to an empty array, so its byte loops run zero times.
     */
    private static byte[] encodedBytes;
    /**
     * Handler passed as the first element of the dispatch argument array in forward.
     */
    private AuthEventHandler dispatcher;
    private ResponseSink responseSink;
    private AuthFlow.Callback callback;
    private ProfileId profile;

    static {
        nameSeed = 0;
        initTables();
        cipherCounter = 0;
        cipherParity = 1;
        callCounter = 0;
        callParity = 1;
        xorKey = -8493280004303120648L;
        xorKeyInt = 154525311;
        xorKeyChar = '\u96f8';
        decodeOffset = 1342065190;
        decodeKey = -79988705;
        decodeSeed = -1731001149;
        // Empty rather than null, so decodeString takes its byte-table branches but finds no bytes
        // in them.
        encodedBytes = new byte[]{};
    }

    /**
     * Stores the four references as given, with no null checks. forward passes each of them
     * unchanged on every event.
     */
    public EventForwarder(AuthEventHandler dispatcher, ResponseSink responseSink, AuthFlow.Callback callback, ProfileId profile) {
        this.dispatcher = dispatcher;
        this.responseSink = responseSink;
        this.callback = callback;
        this.profile = profile;
    }

    /**
     * Decrypts dataText into result[0]. It copies the seed and key character arrays, changes
     * seedCopy[0] by XOR with seedMask and key[2] by adding keyShift, then makes each output
     * character from reflected helpers that read and write a shared CipherState. Needs non-null
     * keyText and seedText, at least three key characters, and enough seed characters for every
     * index the helpers return. Otherwise indexing or a null dereference throws, and that surfaces
     * unchecked through sneakyThrow.
     */
    private static void decryptString(String keyText, String dataText, int keyShift, String seedText, char seedMask, Object[] result) {
        try {
            int counter = cipherCounter + 73;
            int parity = counter % 128;
            cipherParity = parity;
            if (counter % 2 == 0) {
                throw null;
            }
            Object seedObject;
            // A null seedText leaves seedObject null. The cast below then gives a null array, and
            // its length read fails.
            if (seedText != null) {
                parity += 63;
                cipherCounter = parity % 128;
                if (parity % 2 != 0) {
                    seedObject = seedText.toCharArray();
                    int trap = 5 / 0;
                } else {
                    seedObject = seedText.toCharArray();
                }
            } else {
                seedObject = seedText;
            }
            char[] seedArray = (char[]) seedObject;
            // A null dataText or keyText stays null through the cast instead of becoming an empty
            // array.
            char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            // Mutable state shared with the helpers. They advance index and leave the next mixing
            // value in value, and this loop reads both.
            CipherState state = new CipherState();
            int seedLength = seedArray.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            // The working copies are changed on every step, so the caller's strings and the shared
            // state of other calls are never touched.
            System.arraycopy(seedArray, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            seedCopy[0] ^= seedMask;
            key[2] += (char) keyShift;
            int dataLength = data.length;
            char[] plain = new char[dataLength];
            // The loop runs once per data character. An empty dataText skips it and yields an
            // empty string.
            state.index = 0;
            while (state.index < dataLength) {
                // Updates the shared counter from the current one. Only its range, 0..127, is
                // relied on.
                cipherParity = (cipherCounter + 95) % 128;
                Throwable failure;
                step: {
                    int keyIndex;
                    int seedIndex;
                    try {
                        Object[] keyIndexArgs = {state};
                        // A cache hit returns a Method object. On a miss, resolve builds it from
                        // arguments computed out of platform calls, and the later call under the
                        // same key can reuse it.
                        Object keyIndexMethod = ReflectionCache.get(1578291187);
                        if (keyIndexMethod == null) {
                            keyIndexMethod = ReflectionCache.resolve(96 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    Drawable.resolveOpacity(0, 0) + 48, (char) (AndroidCharacter.getMirror('0') - 48),
                                    1933679230, false, "", new Class[]{Object.class});
                        }
                        // invoke gets a null receiver, so the resolved method must be static. Its
                        // Integer result is unboxed, and a null return would throw here.
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                        Object[] seedIndexArgs = {state};
                        Object seedIndexMethod = ReflectionCache.get(-1072945908);
                        if (seedIndexMethod == null) {
                            int cacheIndex = 2339 - ImageFormat.getBitsPerPixel(0);
                            int nameLength = TextUtils.lastIndexOf("", '0') + 46;
                            char nameKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            byte nameBase = (byte) (nameSeed - 3);
                            byte nameStart = (byte) nameBase;
                            seedIndexMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, -312512383, false,
                                    decodeName(nameBase, nameStart, (byte) nameStart), new Class[]{Object.class});
                        }
                        seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, seedIndexArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Only the first four seed characters feed this product, chosen by index
                    // modulo 4. For example, index 5 uses seedCopy[1].
                    int seedMix = seedCopy[state.index % 4] * 32718;
                    char keyChar = key[keyIndex];
                    Object[] mixArgs;
                    Object mixMethod;
                    try {
                        mixArgs = new Object[3];
                        // The argument order follows the resolved parameter types: state at 0,
                        // then the seed product and the key character as ints.
                        mixArgs[2] = (int) keyChar;
                        mixArgs[1] = seedMix;
                        mixArgs[0] = state;
                        mixMethod = ReflectionCache.get(1824875214);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (mixMethod == null) {
                            int cacheIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 923;
                            int nameLength = 45 - MotionEvent.axisFromString("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14415);
                            byte nameBase = (byte) (nameSeed - 1);
                            byte nameStart = (byte) (nameBase - 2);
                            mixMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, 1100363587, false,
                                    decodeName(nameBase, nameStart, (byte) nameStart),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Unlike the product above, this one indexes the seed by the helper-supplied
                    // seedIndex, not by index modulo 4.
                    int nextMix = seedCopy[seedIndex] * 32718;
                    char nextKeyChar = key[keyIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextKeyChar;
                        charArgs[0] = nextMix;
                        Object charMethod = ReflectionCache.get(-518940062);
                        if (charMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int cacheIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 923;
                            int nameLength = TextUtils.getCapsMode("", 0, 0) + 46;
                            char nameKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14416);
                            int base = nameSeed;
                            byte nameStart = (byte) (base - 3);
                            charMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, -868036625, false,
                                    decodeName((byte) (base + 3), nameStart, (byte) nameStart),
                                    new Class[]{intType, intType});
                        }
                        // The char helper takes two ints and returns a boxed Character, which is
                        // unboxed here.
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Writing the new character back into key and the state value back into
                    // seedCopy chains the characters, so each output character depends on the ones
                    // before it.
                    key[seedIndex] = charValue;
                    char mixed = seedCopy[seedIndex] = state.value;
                    int index = state.index;
                    // The three XOR terms come from static fields and do not change inside the
                    // loop, so per character only mixed and data[index] vary. The final char cast
                    // keeps the low 16 bits.
                    plain[index] = (char) (int) (mixed ^ data[index] ^ (xorKey ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (xorKeyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (xorKeyChar ^ 0x8a21ced5dd9596f8L));
                    // The index is advanced here, after the write, so the next pass reads the
                    // following data character.
                    state.index = index + 1;
                    continue;
                }
                // Reflection wraps helper exceptions, so when a cause exists that cause is
                // rethrown rather than the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only when every character has been produced without a failure.
            result[0] = new String(plain);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none. The throw
            // keyword satisfies the compiler, because the call never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string from encodedBytes or encodedShorts into result[0]. A reflected helper turns
     * lengthKey and decodeKey into a length, and another helper starting from shift and decodeSeed
     * supplies the first character. Each later character is the previous one plus ((table value +
     * delta) ^ mask), read while walking the table backward. A length of zero or less gives an
     * empty string.
     */
    private static void decodeString(int shift, int offset, byte mask, int lengthKey, short delta, Object[] result) {
        try {
            DecodeCursor state = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int key = EventForwarder.decodeKey;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    // The argument order follows the resolved (int, int) signature: lengthKey
                    // first, then the shared decodeKey.
                    lengthArgs = new Object[2];
                    lengthArgs[1] = key;
                    lengthArgs[0] = lengthKey;
                    lengthMethod = ReflectionCache.get(661043776);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        int cacheIndex = Color.alpha(0) + 1016;
                        int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 47;
                        char nameKey = (char) (TextUtils.indexOf("", '0') + 21517);
                        int seed = nameSeed;
                        byte nameStart = (byte) (seed - 3);
                        lengthMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, 171306957, false,
                                decodeName((byte) (seed | 0x34), nameStart, (byte) nameStart),
                                new Class[]{intType, intType});
                    }
                    // The helper's Integer result becomes the character count. The value -1 is the
                    // only one that may cause a recount from a table below.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromBytes;
                // fromBytes becomes 1 only when the length is -1 and the updated counter is odd.
                // Any other length keeps it 0.
                if (length == -1) {
                    int counter = cipherCounter + 109;
                    cipherParity = counter % 128;
                    if (counter % 2 != 0) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                } else {
                    fromBytes = 0;
                }
                // (fromBytes ^ 1) != 1 holds exactly when fromBytes is 1, so the length is
                // recomputed from a table only in that case.
                if ((fromBytes ^ 1) != 1) {
                    byte[] bytes = EventForwarder.encodedBytes;
                    if (bytes != null) {
                        cipherParity = (cipherCounter + 31) % 128;
                        int byteCount = bytes.length;
                        // Each byte is passed through a reflected helper into a fresh array. The
                        // loaded array is kept apart from the decoded one.
                        byte[] decoded = new byte[byteCount];
                        for (int i = 0; i < byteCount; i++) {
                            byte raw = bytes[i];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.get(-31433308);
                                if (byteMethod == null) {
                                    byteMethod = ReflectionCache.resolve(MotionEvent.axisFromString("") + 49,
                                            ImageFormat.getBitsPerPixel(0) + 49,
                                            (char) View.resolveSizeAndState(0, 0, 0), -747435991, false, "",
                                            new Class[]{intType});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[i] = byteValue;
                        }
                        bytes = decoded;
                    }
                    // This test only decides which table gives the length. The byte read below
                    // uses the original encodedBytes.
                    if (bytes != null) {
                        byte[] source = EventForwarder.encodedBytes;
                        int offsetKey = decodeOffset;
                        int byteIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetKey;
                            indexArgs[0] = offset;
                            Object indexMethod = ReflectionCache.get(661043776);
                            if (indexMethod == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int cacheIndex = 1017
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                int nameLength = 47 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21516);
                                int seed = nameSeed;
                                byte nameStart = (byte) (seed - 3);
                                indexMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, 171306957, false,
                                        decodeName((byte) (seed | 0x34), nameStart, (byte) nameStart),
                                        new Class[]{intType, intType});
                            }
                            // The same cache key as the length helper is reused, so on a hit the
                            // index comes from that helper applied to offset and decodeOffset.
                            byteIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The recomputed length is cut to a signed byte, so any sum over 127 wraps
                        // to a negative value and leads to an empty result.
                        length = (byte) ((byte) (int) (source[byteIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (EventForwarder.decodeKey ^ 0x905a6b8fb3b7870L));
                    } else {
                        // The short path indexes encodedShorts at offset plus the unmasked
                        // decodeOffset, and the result is cut to a signed short.
                        length = (short) ((short) (int) (encodedShorts[offset + (int) (decodeOffset ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (EventForwarder.decodeKey ^ 0x905a6b8fb3b7870L));
                    }
                }
                // The decoding body runs only for a positive length. Zero or a negative length
                // goes straight to an empty builder.
                if (length > 0) {
                    int counter = cipherParity + 95;
                    cipherCounter = counter % 128;
                    int start;
                    int adjust;
                    if (counter % 2 != 0) {
                        // Which formula sets the start depends on the parity of the updated
                        // counter. The shift and division branch divides by the unmasked
                        // decodeOffset.
                        start = (offset << length) * 3 / (int) (decodeOffset ^ 0x905a6b8fb3b7870L);
                        if (fromBytes == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = offset + length - 2 + (int) (decodeOffset ^ 0x905a6b8fb3b7870L);
                        if (fromBytes == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // adjust adds one when the length came from a table, so the start index moves
                    // by one position in that case.
                    state.index = start + adjust;
                    int seedValue = decodeSeed;
                    Object firstResult;
                    try {
                        // The helper takes state, shift, decodeSeed and the builder. It sets
                        // state.current, and its return value is cast back to a StringBuilder.
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = seedValue;
                        firstArgs[1] = shift;
                        firstArgs[0] = state;
                        Object firstMethod = ReflectionCache.get(1781109632);
                        if (firstMethod == null) {
                            int cacheIndex = 1109 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int nameLength = (android.os.Process.myTid() >> 22) + 47;
                            char nameKey = (char) View.getDefaultSize(0, 0);
                            byte nameStart = (byte) (nameSeed - 3);
                            firstMethod = ReflectionCache.resolve(cacheIndex, nameLength, nameKey, 1199228429, false,
                                    decodeName((byte) 53, nameStart, (byte) nameStart),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = EventForwarder.encodedBytes;
                    // The loop writes into a fresh array only. The result is later used only to
                    // test whether the byte table is present.
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decoded = new byte[byteCount];
                        int i = 0;
                        while (i < byteCount) {
                            int step = cipherParity + 123;
                            cipherCounter = step % 128;
                            if (step % 2 != 0) {
                                decoded[i] = (byte) (int) (bytes[i] ^ 0x905a6b8fb3b7870L);
                                i >>= 1;
                                continue;
                            }
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x905a6b8fb3b7870L);
                            i++;
                        }
                        bytes = decoded;
                    }
                    int position;
                    int useBytes;
                    // position starts at 1 because the first character is already in the builder.
                    // useBytes picks which table the loop reads.
                    if (bytes != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        position = 1;
                    }
                    while (true) {
                        state.position = position;
                        // Stops after length - 1 more characters, so the string holds length
                        // characters including the first.
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            // The post-decrement makes the table read run backward from the start
                            // index, one entry per character.
                            byte value = (byte) (int) (EventForwarder.encodedBytes[state.index--] ^ 0x905a6b8fb3b7870L);
                            // Running sum: for example, previous 97, value 5, delta -8 and mask 0
                            // give (5 - 8) ^ 0 = -3, so the next character is 94.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x905a6b8fb3b7870L);
                            // Same running sum as the byte path, but the value and delta are cut
                            // to a short before the mask is applied.
                            state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.position + 1;
                    }
                }
                // The builder holds every character appended in the steps above. For a length of
                // zero or less it is empty.
                String decodedText = builder.toString();
                int counter = cipherParity + 71;
                cipherCounter = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 84 / 0;
                    result[0] = decodedText;
                    return;
                }
                result[0] = decodedText;
                return;
            }
            // Reached only when a step above broke out with a failure. A wrapped cause is
            // preferred over its wrapper.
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
     * Returns a four-slot array: slot 0 is an int[1] status, slot 1 is null, slot 2 is an int[1]
     * mixed hash, and slot 3 is an int[1] holding value. Status becomes value ^ 1 only when a
     * value parsed from some entry equals one of two expected objects. A null context, a mismatch
     * or any failure leaves it equal to value, so value 6 yields 7 on a match and 6 otherwise.
     */
    public static Object[] checkIntegrity(Context context, int value, int salt) {
        // A null context skips every reflective step and returns at once with an unchanged status
        // and an IntMixer hash.
        if (context == null) {
            Object[] result = new Object[4];
            int[] status = (int[]) (result[0] = new int[1]);
            int[] mixed = (int[]) (result[2] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = value;
            status[0] = value;
            result[1] = null;
            int inverted = ~value;
            int hash = IntMixer.mix(~(value | 0xf7bfbf9f) | ~(0x1f4f796e | inverted), 318,
                    (~(0x94c486a | value) | ~(inverted | 0xf7bfbf9f)) * 318
                    + ((~(0xe8f0c6f1 | value) | 0x94c486a) * -318 + 1064158449), salt);
            // The last three steps are xorshift rounds (<<13, >>>17, <<5). For example, a hash of
            // 1 becomes 8193, stays 8193, then becomes 270369.
            int shifted = hash ^ hash << 13;
            int folded = shifted ^ shifted >>> 17;
            mixed[0] = folded ^ folded << 5;
            return result;
        }
        check: {
            int measuredState;
            int scrollBarSize;
            try {
                // If either platform call throws, the labelled block is left and the default
                // result at the end is returned.
                measuredState = View.combineMeasuredStates(0, 0);
                scrollBarSize = ViewConfiguration.getScrollBarSize();
            } catch (Throwable e) {
                break check;
            }
            try {
                Object[] typeName = new Object[1];
                decryptString("\0\0\0\0",
                        "",
                        measuredState, "", (char) (scrollBarSize >> 8), typeName);
                // Creates a two-element array whose element type is the class named by the
                // decrypted text. It is filled below with the two expected objects.
                Object[] expected = (Object[]) Array.newInstance(Class.forName(((String) typeName[0]).intern()), 2);
                int firstShift = 1768682239 - TextUtils.getOffsetAfter("", 0);
                char firstMask = (char) (32155 - TextUtils.lastIndexOf("", '0'));
                Object[] firstText = new Object[1];
                decryptString("\0\0\0\0",
                        "",
                        firstShift, "", firstMask, firstText);
                String firstValue = ((String) firstText[0]).intern();
                Object firstExpected;
                try {
                    Object[] firstArgs = {firstValue};
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int shift = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                    char mask = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    Object[] typeText = new Object[1];
                    decryptString("\0\0\0\0",
                            "",
                            shift, "", mask, typeText);
                    // Builds the first expected object by calling the decrypted class's String
                    // constructor reflectively with the decrypted value.
                    firstExpected = Class.forName(((String) typeText[0]).intern()).getDeclaredConstructor(String.class).newInstance(firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The order is fixed: expected[0] is filled before expected[1], and the comparison
                // loop reads them in that order.
                expected[0] = firstExpected;
                int secondShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1468568947;
                char secondMask = (char) (View.resolveSizeAndState(0, 0, 0) + 65232);
                Object[] secondText = new Object[1];
                decryptString("\0\0\0\0",
                        "",
                        secondShift, "", secondMask, secondText);
                String secondValue = ((String) secondText[0]).intern();
                Object secondExpected;
                try {
                    Object[] secondArgs = {secondValue};
                    int shift = View.MeasureSpec.getMode(0);
                    char mask = (char) (-16777216 - Color.rgb(0, 0, 0));
                    Object[] typeText = new Object[1];
                    decryptString("\0\0\0\0",
                            "",
                            shift, "", mask, typeText);
                    // The second expected object is built the same way, from its own decrypted
                    // type and value.
                    secondExpected = Class.forName(((String) typeText[0]).intern()).getDeclaredConstructor(String.class).newInstance(secondArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[1] = secondExpected;
                Object firstProperty;
                try {
                    int shift = -1676180562 - (ViewConfiguration.getTapTimeout() >> 16);
                    int offset = 1262144938 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float minVolume = AudioTrack.getMinVolume();
                    byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int lengthKey = Color.argb(0, 0, 0, 0) - 88;
                    short delta = (short) (-8 - ExpandableListView.getPackedPositionChild(0L));
                    Object[] typeText = new Object[1];
                    // The class name and method name both come from decodeString. Passing null as
                    // the parameter types selects a no-argument method, which is called on
                    // context.
                    decodeString(shift, offset, mask, lengthKey, delta, typeText);
                    Class<?> type = Class.forName(((String) typeText[0]).intern());
                    int methodShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1676180556;
                    int methodOffset = ImageFormat.getBitsPerPixel(0) + 1262144961;
                    byte methodMask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                    int methodKey = -94 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    short methodDelta = (short) (Gravity.getAbsoluteGravity(0, 0) - 41);
                    Object[] methodText = new Object[1];
                    decodeString(methodShift, methodOffset, methodMask, methodKey, methodDelta, methodText);
                    // firstProperty is the receiver of the (String, int) lookup made further down.
                    firstProperty = type.getMethod(((String) methodText[0]).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object secondProperty;
                try {
                    int shift = -1676180562 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1262144938;
                    byte mask = (byte) (TextUtils.indexOf("", '0') + 1);
                    int lengthKey = View.MeasureSpec.makeMeasureSpec(0, 0) - 88;
                    short delta = (short) (View.MeasureSpec.getMode(0) - 7);
                    Object[] typeText = new Object[1];
                    decodeString(shift, offset, mask, lengthKey, delta, typeText);
                    Class<?> type = Class.forName(((String) typeText[0]).intern());
                    int methodShift = ExpandableListView.getPackedPositionGroup(0L) - 1676180556;
                    int methodOffset = 1262144976 - ExpandableListView.getPackedPositionGroup(0L);
                    byte methodMask = (byte) Color.blue(0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 96;
                    short methodDelta = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 97);
                    Object[] methodText = new Object[1];
                    decodeString(methodShift, methodOffset, methodMask, methodKey, methodDelta, methodText);
                    // secondProperty is passed as the String argument of that lookup, so it has to
                    // be a String or the invoke fails.
                    secondProperty = type.getMethod(((String) methodText[0]).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object lookupResult;
                try {
                    Object[] lookupArgs = new Object[2];
                    // The int argument is fixed at 64. secondProperty goes in slot 0 to match the
                    // (String, int) parameter order.
                    lookupArgs[1] = 64;
                    lookupArgs[0] = secondProperty;
                    int shift = Gravity.getAbsoluteGravity(0, 0) - 1784163013;
                    char mask = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    Object[] typeText = new Object[1];
                    decryptString("\0\0\0\0",
                            "",
                            shift, "", mask, typeText);
                    Class<?> type = Class.forName(((String) typeText[0]).intern());
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int methodShift = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                    char methodMask = (char) (MotionEvent.axisFromString("") + 35209);
                    Object[] methodText = new Object[1];
                    decryptString("\0\0\0\0",
                            "", methodShift,
                            "", methodMask, methodText);
                    // The lookup result is the object whose field supplies the entries iterated
                    // below.
                    lookupResult = type.getMethod(((String) methodText[0]).intern(), String.class, int.class).invoke(firstProperty, lookupArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderShift = View.resolveSize(0, 0);
                char holderMask = (char) (30111 - View.MeasureSpec.getSize(0));
                Object[] holderText = new Object[1];
                decryptString("\0\0\0\0",
                        "",
                        holderShift, "", holderMask, holderText);
                Class<?> holderType = Class.forName(((String) holderText[0]).intern());
                int fieldShift = Color.green(0);
                char fieldMask = (char) (TextUtils.lastIndexOf("", '0') + 1);
                Object[] fieldText = new Object[1];
                decryptString("\0\0\0\0", "", fieldShift,
                        "", fieldMask, fieldText);
                // The field value is cast to Object[]. An empty array skips the loop and leads to
                // the default result.
                for (Object entry : (Object[]) holderType.getField(((String) fieldText[0]).intern()).get(lookupResult)) {
                    // The factory is resolved again for each entry, from the same decrypted names,
                    // by calling a static method that takes a String.
                    int factoryShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1350230955;
                    char factoryMask = (char) (Color.blue(0) + 62443);
                    Object[] factoryText = new Object[1];
                    decryptString("\0\0\0\0", "", factoryShift, "", factoryMask, factoryText);
                    String factoryArg = ((String) factoryText[0]).intern();
                    Object factory;
                    try {
                        Object[] factoryArgs = {factoryArg};
                        int shift = 2075557221 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char mask = (char) Color.red(0);
                        Object[] typeText = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                shift, "", mask, typeText);
                        Class<?> type = Class.forName(((String) typeText[0]).intern());
                        int methodShift = (ViewConfiguration.getTouchSlop() >> 8) + 1788417142;
                        char methodMask = (char) View.resolveSize(0, 0);
                        Object[] methodText = new Object[1];
                        decryptString("\0\0\0\0", "", methodShift,
                                "", methodMask, methodText);
                        factory = type.getMethod(((String) methodText[0]).intern(), String.class).invoke(null, factoryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] entryBytes;
                    try {
                        int shift = -1 - TextUtils.lastIndexOf("", '0', 0);
                        char mask = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25716);
                        Object[] typeText = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                shift, "", mask, typeText);
                        Class<?> type = Class.forName(((String) typeText[0]).intern());
                        int methodShift = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1676180543;
                        int methodOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1262144989;
                        byte methodMask = (byte) TextUtils.getOffsetAfter("", 0);
                        int methodKey = TextUtils.indexOf("", '0', 0, 0) - 99;
                        short methodDelta = (short) (Gravity.getAbsoluteGravity(0, 0) + 69);
                        Object[] methodText = new Object[1];
                        decodeString(methodShift, methodOffset, methodMask, methodKey, methodDelta, methodText);
                        // Gets the entry's bytes through a no-argument method named by
                        // decodeString.
                        entryBytes = (byte[]) type.getMethod(((String) methodText[0]).intern(), null).invoke(entry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Wraps the bytes so the factory's parse method, which takes an InputStream,
                    // can read them.
                    ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                    Object parsed;
                    int index;
                    try {
                        Object[] parseArgs = {stream};
                        int shift = View.getDefaultSize(0, 0) + 2075557221;
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char mask = (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1);
                        Object[] typeText = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                shift, "", mask, typeText);
                        Class<?> type = Class.forName(((String) typeText[0]).intern());
                        int methodShift = -1676180556 - Color.argb(0, 0, 0, 0);
                        int methodOffset = TextUtils.indexOf("", '0') + 1262145000;
                        byte methodMask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int methodKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 93;
                        short methodDelta = (short) (-38 - TextUtils.lastIndexOf("", '0'));
                        Object[] methodText = new Object[1];
                        decodeString(methodShift, methodOffset, methodMask, methodKey, methodDelta, methodText);
                        parsed = type.getMethod(((String) methodText[0]).intern(), InputStream.class).invoke(factory, parseArgs);
                        index = 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each parsed entry is checked against both expected objects. The first match
                    // returns at once, and no further entry is read.
                    for (; index < 2; index++) {
                        Object expectedValue = expected[index];
                        Object actualValue;
                        try {
                            int shift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            char mask = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            Object[] typeText = new Object[1];
                            decryptString("\0\0\0\0",
                                    "",
                                    shift, "", mask, typeText);
                            Class<?> type = Class.forName(((String) typeText[0]).intern());
                            int methodShift = 182301613 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char methodMask = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                            Object[] methodText = new Object[1];
                            decryptString("\0\0\0\0",
                                    "",
                                    methodShift, "", methodMask, methodText);
                            // The value to compare is read from the parsed object through a
                            // no-argument method named by decrypted text.
                            actualValue = type.getMethod(((String) methodText[0]).intern(), null).invoke(parsed, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Calls equals on the expected object, which is never null here because
                        // both slots were filled by constructors above.
                        if (expectedValue.equals(actualValue)) {
                            Object[] result = new Object[4];
                            int[] status = (int[]) (result[0] = new int[1]);
                            result[2] = new int[1];
                            ((int[]) (result[3] = new int[1]))[0] = value;
                            // Flipping the low bit marks a match. The hash in slot 2 is seeded
                            // from the current thread id and salt, not from value.
                            status[0] = value ^ 1;
                            result[1] = null;
                            int threadId = android.os.Process.myTid();
                            int inverted = ~threadId;
                            int hash = HashMixer.combine(~(threadId | 0xbc14fc9) | (~(inverted | 0xfdfeff37) | 0xf43e1024), 717,
                                    (~(inverted | 0xbc14fc9) | 0xf43e1024 | ~(0xfdfeff37 | threadId)) * 717 + 1267532905, 16, salt);
                            int shifted = hash ^ hash << 13;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) result[2])[0] = folded ^ folded << 5;
                            return result;
                        }
                    }
                }
            } catch (Throwable e) {
                // any failure falls through to the default result below
            }
        }
        // The default result is shared by a mismatch on every entry and by any failure caught
        // above. Its status equals value, and its hash uses IntMixer constants that differ from
        // those of the null-context path.
        Object[] result = new Object[4];
        int[] status = (int[]) (result[0] = new int[1]);
        int[] mixed = (int[]) (result[2] = new int[1]);
        ((int[]) (result[3] = new int[1]))[0] = value;
        status[0] = value;
        result[1] = null;
        int inverted = ~value;
        int hash = IntMixer.mix(~(value | 0x8dbdcfa) | 0x4240301 | ~(inverted | 0xf7e733ad), 369,
                (~(0xf7242305 | inverted) | 0x4e713a9) * -369 + ((0xcffdffb | inverted) * -369 - 473969770), salt);
        int shifted = hash ^ hash << 13;
        int folded = shifted ^ shifted >>> 17;
        mixed[0] = folded ^ folded << 5;
        return result;
    }

    /**
     * The cast in accept throws ClassCastException for any event that is not a RequestParams.
     */
    @Override
    public void accept(Object event) {
        // Updates the shared call counter before forwarding. Only its 0..127 range is relied on.
        callParity = (callCounter + 21) % 128;
        forward((RequestParams) event);
        int counter = callParity + 35;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 24 / 0;
        }
    }

    /**
     * Packs the handler, the event, the response sink, the callback and the profile into one array
     * in a fixed order. It then calls the static dispatch with three separate TickSource readings,
     * a seed from DispatchSeed and two constant ints.
     */
    public final void forward(RequestParams event) {
        callParity = (callCounter + 91) % 128;
        // The element order is positional, so dispatch depends on it. Reordering the array would
        // change what each slot holds.
        Object[] args = {this.dispatcher, event, responseSink, callback, profile};
        int seed = DispatchSeed.value();
        AuthEventHandler.dispatch(TickSource.current(), TickSource.current(), args, seed, 1420107251, -1420107230, TickSource.current());
        int counter = callCounter + 61;
        callParity = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a string from nameTable. It writes 1 - 2*length bytes, starting at base + 65 and then
     * subtracting table entries from index 4 - 2*position onward. With length 0 it writes one byte
     * and returns without reading the table, but a negative length reads one table entry per extra
     * byte.
     */
    private static String decodeName(int base, short length, int position) {
        int doubledLength = length * 2;
        int index = 3 - position * 2;
        byte[] table = nameTable;
        int value = base + 65;
        // The array size is 1 - 2*length. For example, length -2 gives 5 bytes, and the loop stops
        // once written reaches 4.
        byte[] out = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int written;
        if (table == null) {
            // With no table, the start value is negated and offset by last. A nonzero length would
            // then read the missing table and fail.
            value = -value + last;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            out[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char 0..255 with
                // that low byte.
                return new String(out, 0);
            }
            // Each later byte is the previous value minus the next table entry, so the table holds
            // differences, not the bytes themselves.
            value = -table[index] + value;
            written = next;
        }
    }

    /**
     * Public and callable again. A repeat call replaces nameTable with a new empty array and sets
     * nameSeed back to 3.
     */
    public static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 3;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the unchecked cast is erased.
        // The call therefore needs no throws clause, and it always throws, never returns.
        throw (T) thrown;
    }
}
