/*
 * Holds one user's credential entry: a profile id, an authenticator workflow step and two flags.
 * It answers the BiometricCredential queries for id, name and type by delegating to the
 * authenticator. Equality and hashing cover all four fields. toString builds its text from four
 * labels, each produced by decryptString, which calls static methods obtained through
 * ReflectionCache and reads the static tables and counters of the class. decodeString supplies
 * name text for those lookups from keyBytes, which the static initializer fills through initKeys
 * before any of this runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import auth.BiometricCredential;
import auth.Completable;

/**
 * Identity of the user: a user profile together with an authenticator and its registration state.
 */
public class UserIdentity implements BiometricCredential {

    /**
     * Byte source read by decodeString; replaced by initKeys during class initialization.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    static {
        // Runs once when the class loads, so keyBytes is assigned before the first decodeString
        // call reached from toString.
        initKeys();
    }

    private final ProfileId userProfile;
    /**
     * Source of the id, name and type; all three getters delegate to it.
     */
    private final WorkflowStep authenticator;
    private final boolean registered;
    private final boolean preferred;

    /**
     * The profile and authenticator are stored as given; equals and hashCode dereference both, so
     * a null here leads to a NullPointerException there rather than in the constructor.
     */
    public UserIdentity(final ProfileId userProfile,
                        final WorkflowStep authenticator,
                        final boolean registered,
                        final boolean preferred) {
        this.userProfile = userProfile;
        this.authenticator = authenticator;
        this.registered = registered;
        // Only the registered methods can be preferred
        this.preferred = registered && preferred;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain UserIdentity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final UserIdentity user = (UserIdentity) o;

        // The boolean fields are compared first, so the profile and authenticator equals calls run
        // only when both flags match.
        if (registered != user.registered) {
            return false;
        }
        if (preferred != user.preferred) {
            return false;
        }
        if (!userProfile.equals(user.userProfile)) {
            return false;
        }
        return authenticator.equals(user.authenticator);
    }

    @Override
    public String getId() {
        // The id is the authenticator's method id, so two identities for different profiles that
        // share one authenticator report the same id while still being unequal.
        return authenticator.getMethodId();
    }

    @Override
    public String getName() {
        return authenticator.getName();
    }

    @Override
    public Completable getType() {
        return authenticator.getType();
    }

    public ProfileId getUserProfile() {
        return userProfile;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination over the same four fields that equals compares, so
        // equal objects hash alike. For example, profile hash 1, authenticator hash 2, registered
        // true and preferred false give ((1*31+2)*31+1)*31+0 = 31744.
        int result = userProfile.hashCode();
        result = 31 * result + authenticator.hashCode();
        result = 31 * result + (registered ? 1 : 0);
        result = 31 * result + (preferred ? 1 : 0);
        return result;
    }

    @Override
    public boolean isPreferred() {
        // The constructor clears this flag for unregistered entries, so it is true only when
        // isRegistered is true too.
        return preferred;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public String toString() {
        // Each of the four labels takes five arguments computed from platform calls combined with
        // constants. decryptString turns them into one string in its out array, which is then
        // interned. The argument values select the label, so changing any call or constant here
        // changes the text.
        final int prefixSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 64797310;
        final int prefixXor = (ViewConfiguration.getPressedStateDuration() >> 16) + 1061282477;
        final long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        final byte prefixMask = (byte) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        final float complexValue = TypedValue.complexToFloat(0);
        final int prefixExtra = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 90;
        final short prefixDelta = (short) (6 - View.resolveSize(0, 0));
        final Object[] prefixOut = new Object[1];
        decryptString(prefixSeed, prefixXor, prefixMask, prefixExtra, prefixDelta, prefixOut);
        final String prefix = ((String) prefixOut[0]).intern();
        // String.valueOf prints "null" for a null profile instead of throwing, unlike equals and
        // hashCode.
        final String profileText = String.valueOf(userProfile);

        final int authenticatorSeed = MotionEvent.axisFromString("") - 64797350;
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final int authenticatorXor = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1061282506;
        final byte authenticatorMask = (byte) TextUtils.getOffsetBefore("", 0);
        final int authenticatorExtra = Color.argb(0, 0, 0, 0) - 90;
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final short authenticatorDelta = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 97);
        final Object[] authenticatorOut = new Object[1];
        decryptString(authenticatorSeed, authenticatorXor, authenticatorMask, authenticatorExtra, authenticatorDelta, authenticatorOut);
        final String authenticatorLabel = ((String) authenticatorOut[0]).intern();
        final String authenticatorText = String.valueOf(authenticator);

        final int registeredSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 64797351;
        final int registeredXor = Color.argb(0, 0, 0, 0) + 1061282523;
        final byte registeredMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final int registeredExtra = (ViewConfiguration.getWindowTouchSlop() >> 8) - 90;
        final short registeredDelta = (short) (-72 - KeyEvent.getDeadChar(0, 0));
        final Object[] registeredOut = new Object[1];
        decryptString(registeredSeed, registeredXor, registeredMask, registeredExtra, registeredDelta, registeredOut);
        final String registeredLabel = ((String) registeredOut[0]).intern();
        final boolean registeredValue = this.registered;

        final int preferredSeed = TextUtils.indexOf("", '0', 0) - 64797350;
        final int preferredXor = 1061282538 - Drawable.resolveOpacity(0, 0);
        final byte preferredMask = (byte) Color.alpha(0);
        final int preferredExtra = -90 - Color.green(0);
        final short preferredDelta = (short) (MotionEvent.axisFromString("") + 108);
        final Object[] preferredOut = new Object[1];
        decryptString(preferredSeed, preferredXor, preferredMask, preferredExtra, preferredDelta, preferredOut);

        // The result interleaves the four labels with the profile, the authenticator and the two
        // flag values in this fixed order, then ends with a closing brace.
        return prefix + profileText + authenticatorLabel + authenticatorText + registeredLabel + registeredValue
                + ((String) preferredOut[0]).intern() + preferred + "}";
    }

    public WorkflowStep getAuthenticator() {
        return authenticator;
    }

    // Builds a string from the key bytes, each character adding the next key byte to a running value.
    private static String decodeString(final int lengthSeed, final short base, final int startIndex) {
        // The output length is 1 - 3 * lengthSeed, so lengthSeed 0 gives one byte and -1 gives
        // four. A positive lengthSeed makes the length negative, and the array allocation throws
        // NegativeArraySizeException.
        final int length = 1 - lengthSeed * 3;
        int keyPosition = startIndex + 4;
        final byte[] localKeyBytes = keyBytes;
        // The first byte comes from base alone as base * 2 + 118, with keyPosition added when
        // keyBytes is null. Every later byte adds the next key byte to this running value.
        int y = base * 2 + 118;
        final byte[] result = new byte[length];
        int position;
        if (localKeyBytes == null) {
            y += keyPosition;
            position = 0;
        } else {
            position = 0;
        }
        // keyPosition is advanced before each read, so with startIndex s the first key byte read
        // is at s + 5. For length 4 the bytes at s + 5, s + 6 and s + 7 are used. When length is 1
        // the loop returns before touching the key array, so a one-byte result needs no key bytes.
        while (true) {
            keyPosition++;
            final int next = position + 1;
            result[position] = (byte) y;
            if (next == length) {
                // The String(byte[], int) constructor used here sets each char's high byte to 0,
                // so every byte maps to a char from 0 to 255.
                return new String(result, 0);
            }
            y = localKeyBytes[keyPosition] + y;
            position = next;
        }
    }

    /**
     * Public, so calling it again replaces keyBytes and keyOffset for all later decodeString
     * calls.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 247;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as it is without
        // being declared. The RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) t;
    }

    /**
     * Counters kept between 0 and 127. Because they are static, their values carry over from one
     * decryptString call to the next for every caller.
     */
    private static int rotationA = 0;
    private static int rotationB = 1;

    /**
     * decryptString XORs these seeds with a long constant and narrows them to int. The results
     * give a table offset (seedA), a length term and a reflective argument (seedB), and an
     * argument to the first-character method (seedC).
     */
    private static int seedA = 998597923;
    private static int seedB = -79988695;
    private static int seedC = -119029085;
    /**
     * Encoded delta tables. decryptString reads them downward from a computed start index, taking
     * bytes when encodedBytes is non-null and shorts otherwise.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {};

    // Decodes an obfuscated string and stores it in outArray[0].
    private static void decryptString(final int seed, final int xorValue, final byte mask, final int extra, final short baseDelta, final Object[] outArray) {
        // Every failure inside the labelled block is caught and stored, and it breaks out of the
        // block. The code after the block unwraps and throws, so a normal run reaches only the
        // return at the block's end.
        try {
            final TextSpan textSpan = new TextSpan();
            final StringBuilder output = new StringBuilder();
            // The string length comes from a static method taking two ints and is invoked with
            // (extra, seedB). The method is fetched from ReflectionCache by key; when the cache
            // yields null, it is resolved from computed arguments and a name that decodeString
            // produces.
            final int lengthSeed = seedB;
            Throwable throwable;
            decode:
            {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSeed;
                    lengthArgs[0] = extra;
                    lengthMethod = ReflectionCache.lookup(661043776);
                } catch (final Throwable ex) {
                    throwable = ex;
                    break decode;
                }
                final Class<Integer> intType = int.class;
                int result;
                try {
                    if (lengthMethod == null) {
                        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        final int first = 1015 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        final int second = 47 - KeyEvent.keyCodeFromString("");
                        final char tag = (char) (21516 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        final byte zero = (byte) 0;
                        final byte one = (byte) (zero + 1);
                        lengthMethod = ReflectionCache.resolve(first, second, tag, 171306957, false, decodeString(zero, one, (byte) -one), new Class[]{intType, intType});
                    }
                    result = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (final Throwable ex) {
                    throwable = ex;
                    break decode;
                }
                final boolean overflow;
                // A length of -1 sends control to the table path below. That path replaces the
                // length with a value read from encodedBytes or encodedShorts, and overflow later
                // adds one to the start index.
                if (result == -1) {
                    rotationA = (rotationB + 107) % 128;
                    overflow = true;
                } else {
                    overflow = false;
                }
                if (overflow) {
                    // Each byte of encodedBytes is passed through a reflective method taking one
                    // int and collected in a new buffer of the same length; any failure aborts the
                    // whole decode.
                    byte[] fieldBytes = encodedBytes;
                    if (fieldBytes != null) {
                        final int length = fieldBytes.length;
                        final byte[] buffer = new byte[length];
                        for (int i = 0; i < length; i++) {
                            final byte deltaByte = fieldBytes[i];
                            byte decodedByte;
                            try {
                                final Object[] byteArgs = {(int) deltaByte};
                                Object byteMethod = ReflectionCache.lookup(-31433308);
                                if (byteMethod == null) {
                                    final int first = 48 - (ViewConfiguration.getTapTimeout() >> 16);
                                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                                    byteMethod = ReflectionCache.resolve(first,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47,
                                            (char) (AndroidCharacter.getMirror('0') - 48), -747435991, false, "",
                                            new Class[]{intType});
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (final Throwable ex) {
                                throwable = ex;
                                break decode;
                            }
                            buffer[i] = decodedByte;
                        }
                        fieldBytes = buffer;
                    }
                    if (fieldBytes != null) {
                        final byte[] table = encodedBytes;
                        final int tableSeed = seedA;
                        int tableIndex;
                        try {
                            // The index into encodedBytes comes from the same two-int method used
                            // for the length, this time called with (xorValue, seedA).
                            final Object[] indexArgs = new Object[2];
                            indexArgs[1] = tableSeed;
                            indexArgs[0] = xorValue;
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                final int first = TextUtils.getTrimmedLength("") + 1016;
                                final float maxVolume = AudioTrack.getMaxVolume();
                                final int second = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                final char tag = (char) (21515 - TextUtils.lastIndexOf("", '0', 0));
                                final byte zero = (byte) 0;
                                final byte one = (byte) (zero + 1);
                                indexMethod = ReflectionCache.resolve(first, second, tag, 171306957, false, decodeString(zero, one, (byte) -one),
                                        new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (final Throwable ex) {
                            throwable = ex;
                            break decode;
                        }
                        // Each branch XORs a table entry with the long constant, narrows it, and
                        // adds seedB XORed and narrowed the same way. The short branch indexes
                        // encodedShorts at xorValue plus the derived seedA offset.
                        result = (byte) ((byte) (int) (table[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (seedB ^ 0x905a6b8fb3b7870L));
                    } else {
                        result = (short) ((short) (int) (encodedShorts[xorValue + (int) (seedA ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (seedB ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A result of zero or less leaves the builder empty, so outArray[0] becomes the
                // empty string.
                if (result > 0) {
                    int counter = rotationA;
                    final int step = counter + 63;
                    rotationB = step % 128;
                    final int position;
                    // The parity of the shared counter picks one of two start-position formulas,
                    // both built from xorValue, result and the derived seedA value.
                    if (step % 2 == 0) {
                        position = (xorValue >> result) * 2 % (int) (seedA ^ 0x905a6b8fb3b7870L);
                    } else {
                        position = xorValue + result - 2 + (int) (seedA ^ 0x905a6b8fb3b7870L);
                    }
                    final int adjustment;
                    if (!overflow) {
                        counter += 41;
                        rotationB = counter % 128;
                        adjustment = 0;
                    } else {
                        adjustment = 1;
                    }
                    // The start index is the chosen position, plus one only on the -1 length path.
                    textSpan.startIndex = position + adjustment;
                    final int appendSeed = seedC;
                    Object appended;
                    try {
                        // The first character comes from a reflective method with four arguments:
                        // the span, seed, seedC and the builder. Its result is cast to
                        // StringBuilder and textSpan.endChar is appended to it, then copied to
                        // startChar as the base for the loop.
                        final Object[] appendArgs = new Object[4];
                        appendArgs[3] = output;
                        appendArgs[2] = appendSeed;
                        appendArgs[1] = seed;
                        appendArgs[0] = textSpan;
                        Object appendMethod = ReflectionCache.lookup(1781109632);
                        if (appendMethod == null) {
                            final int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1110;
                            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            final int second = 47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            final char tag = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            final byte zero = (byte) 0;
                            final byte same = (byte) zero;
                            appendMethod = ReflectionCache.resolve(first, second, tag, 1199228429, false, decodeString(zero, same, (byte) (same - 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (final Throwable ex) {
                        throwable = ex;
                        break decode;
                    }
                    ((StringBuilder) appended).append(textSpan.endChar);
                    textSpan.startChar = textSpan.endChar;

                    byte[] decodedBytes = encodedBytes;
                    if (decodedBytes != null) {
                        final int length = decodedBytes.length;
                        final byte[] buffer = new byte[length];
                        for (int i = 0; i < length; i++) {
                            rotationB = (rotationA + 83) % 128;
                            buffer[i] = (byte) (int) (decodedBytes[i] ^ 0x905a6b8fb3b7870L);
                        }
                        decodedBytes = buffer;
                    }

                    final boolean single = decodedBytes != null;
                    textSpan.endIndex = 1;
                    // endIndex starts at 1, so this adds result - 1 characters as deltas. Each
                    // reads the next entry down from startIndex, adds baseDelta, XORs with mask
                    // and adds that to the previous char. For example, previous 'a' (97), decoded
                    // delta 3, baseDelta 0 and mask 0 give 'd' (100).
                    while (textSpan.endIndex < result) {
                        int loopStep = (rotationA + 109) % 128;
                        rotationB = loopStep;
                        if (!single) {
                            final short deltaShort = (short) (int) (encodedShorts[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((short) (deltaShort + baseDelta) ^ mask));
                        } else {
                            loopStep += 41;
                            rotationA = loopStep % 128;
                            final byte deltaByte = (byte) (int) (encodedBytes[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((byte) (deltaByte + baseDelta) ^ mask));
                        }
                        output.append(textSpan.endChar);
                        textSpan.startChar = textSpan.endChar;
                        textSpan.endIndex++;
                        rotationB = (rotationA + 9) % 128;
                    }
                }
                // Reached only when no step failed; the caller reads the string from slot 0 of the
                // array it passed in.
                outArray[0] = output.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is thrown when present; otherwise the caught throwable is thrown
            // itself.
            final Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        } catch (final Throwable th) {
            // rethrow passes the throwable on unchanged, so checked exceptions leave decryptString
            // without being declared.
            throw rethrow(th);
        }
    }
}
