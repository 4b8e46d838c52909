/*
 * Holds a user identity of identifier, display name and enabled flag that Android can pass between
 * components as a Parcelable. writeToParcel writes the two strings and then the flag as an int,
 * and the CREATOR reads them back in that order through the Parcel constructor. toString fills its
 * fixed text pieces by running decodeString, which converts key and input ints through methods
 * looked up in ReflectionCache and a 16-round Feistel loop; decryptString builds a string argument
 * for two of those lookups. Most methods also advance static counters, stateA to stateD plus the
 * creator's own pair, that every instance shares.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import model.Identity;

public class UserIdentity2 implements Identity {

    /**
     * Android's Parcelable contract needs this static field; it is assigned in the static block
     * below, after the encoding table and key array are set up.
     */
    public static final Parcelable.Creator<UserIdentity2> CREATOR;
    /**
     * equals calls equals on both strings and hashCode calls hashCode on identifier, so a null
     * here (readString can return one) throws NullPointerException.
     */
    private final String identifier;
    private final String displayName;
    private final boolean enabled;

    public UserIdentity2(
            final String identifier,
            final String displayName,
            final boolean enabled
    ) {
        this.identifier = identifier;
        this.displayName = displayName;
        this.enabled = enabled;
    }

    /**
     * encodedBytes is the table decryptString walks; initEncoding sets it together with
     * encodedOffset.
     */
    private static byte[] encodedBytes = null;
    private static int encodedOffset = 0;
    /**
     * Key words for decodeString, run through a reflective transform before each use;
     * initDecodeKeys sets them.
     */
    private static int[] decodeKeys = null;
    /**
     * keyCursorA/B steer which branch decodeString's key loops take; stateA to stateD are counters
     * that the instance methods advance, each from another, modulo 128.
     */
    private static int keyCursorA = 0;
    private static int keyCursorB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;


    static {
        // initEncoding runs before CREATOR is built and before any method of this class can call
        // decryptString.
        initEncoding();
        keyCursorA = 0;
        keyCursorB = 1;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initDecodeKeys();
        CREATOR = new Parcelable.Creator() {

            private static int creatorStateA;

            private static int creatorStateB = 1;


            // Delegates to readIdentity, which calls the Parcel constructor, and updates the
            // creator's counters before and after.
            @Override
            public Object createFromParcel(Parcel in) {
                int current = creatorStateB;
                int masked = current & 0x61;
                creatorStateA = M_2.f(masked, ~(current ^ 0x61 | masked), 1, 128);
                UserIdentity2 userIdentity = readIdentity(in);
                int next = creatorStateA;
                int sum = (next ^ 0x32) + ((next & 0x32) << 1) - 1;
                creatorStateB = sum % 128;
                if (sum % 2 == 0) {
                    int trap = 0 / 0;
                }
                return userIdentity;
            }

            public UserIdentity2 readIdentity(Parcel in) {
                // The reading order must match writeToParcel: identifier, display name, then an
                // int flag.
                UserIdentity2 userIdentity = new UserIdentity2(in);
                int current = creatorStateA;
                int flipped = current & ~3 | ~current & 3;
                int carry = (current & 3) << 1;
                int next = ((flipped | carry) << 1) - (carry ^ flipped);
                creatorStateB = next % 128;
                if (next % 2 == 0) {
                    int trap = 34 / 0;
                }
                return userIdentity;
            }

            // Returns an empty array of the requested size; newArray uses it when Android
            // unparcels arrays of this type.
            public UserIdentity2[] newIdentityArray(int i) {
                int current = creatorStateB;
                creatorStateA = (current + 43) % 128;
                UserIdentity2[] userIdentityArr = new UserIdentity2[i];
                int masked = current & 0x2f;
                int mixed = current ^ 0x2f | masked;
                int i3 = (masked ^ mixed) + ((mixed & masked) << 1);
                creatorStateA = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return userIdentityArr;
            }

            @Override
            public Object[] newArray(int i) {
                int current = creatorStateB;
                creatorStateA = ((current & 0x67) + (current | 0x67)) % 128;
                UserIdentity2[] userIdentityArr = newIdentityArray(i);
                int next = creatorStateA + 61;
                creatorStateB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return userIdentityArr;
            }
        };
        int next = stateB + 21;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
    }

    // Decodes an obfuscated string; the round functions are resolved reflectively.
    private static void decodeString(int[] input, int length, Object[] output) {
        // Every reflective failure jumps out to the handler after the labelled block, with the
        // throwable held in failure.
        try {
            // cipherState carries roundA, the read position in input, and roundB/roundC, the two
            // halves of the block being processed.
            CipherState cipherState = new CipherState();
            char[] tmp = new char[4];
            // Each input int yields two chars (high and low 16 bits), so the buffer holds
            // input.length * 2 chars; length picks how many of them form the result.
            char[] chars = new char[(input.length * 2)];
            int[] keys = decodeKeys;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // First pass: each entry of decodeKeys goes through the int-to-int method cached
                // under id 1805879140, which is resolved and cached on first use.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] newKeys = new int[keyCount];
                    int i = 0;
                    while (i < keyCount) {
                        // keyCursorB is not changed in this method, so the same branch is taken on
                        // every iteration.
                        int cursor = keyCursorB + 111;
                        keyCursorA = cursor % 128;
                        if (cursor % 2 != 0) {
                            int key = keys[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.findMethod(1805879140);
                                if (method == null) {
                                    // These platform calls return 0 for the arguments given, so
                                    // the lookup receives 2056, 48 and a zero mask; the other two
                                    // lookup sites arrive at the same values.
                                    int erased = (ViewConfiguration.getEdgeSlop() >> 16) + 2056;
                                    float length2 = PointF.length(0.0f, 0.0f);
                                    int erased2 = (length2 > 0.0f ? 1 : length2 == 0.0f ? 0 : -1) + 48;
                                    char mask = (char) View.MeasureSpec.getMode(0);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = ReflectionCache.cacheMethod(erased, erased2, mask, 1190187753, false,
                                            decryptString(one, zero, (byte) zero), new Class[]{intType});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable err) {
                                failure = err;
                                break decode;
                            }
                            newKeys[i] = value;
                            continue;
                        }
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.findMethod(1805879140);
                            if (method == null) {
                                float length2 = PointF.length(0.0f, 0.0f);
                                int erased = (length2 > 0.0f ? 1 : length2 == 0.0f ? 0 : -1) + 2056;
                                int erased2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 48;
                                char mask = (char) TextUtils.getCapsMode("", 0, 0);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.cacheMethod(erased, erased2, mask, 1190187753, false,
                                        decryptString(one, zero, (byte) zero), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable err) {
                            failure = err;
                            break decode;
                        }
                        newKeys[i] = value;
                        i++;
                    }
                    keys = newKeys;
                }
                // keyCount comes from the first pass and the copy below takes the second pass's
                // values; both are built from decodeKeys, so their lengths agree.
                int keyCount = keys.length;
                int[] newKeys2 = new int[keyCount];
                int[] sourceKeys = decodeKeys;
                // Second pass: the same per-key transform runs on a fresh read of decodeKeys.
                if (sourceKeys != null) {
                    int cursor = keyCursorB + 67;
                    keyCursorA = cursor % 128;
                    int sourceCount;
                    int[] transformed;
                    if (cursor % 2 != 0) {
                        sourceCount = sourceKeys.length;
                        transformed = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        transformed = new int[sourceCount];
                    }
                    for (int j = 0; j < sourceCount; j++) {
                        int key = sourceKeys[j];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.findMethod(1805879140);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int erased = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2055;
                                int erased2 = 48 - Color.argb(0, 0, 0, 0);
                                char mask = (char) Color.green(0);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.cacheMethod(erased, erased2, mask, 1190187753, false,
                                        decryptString(one, zero, (byte) zero), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable err) {
                            failure = err;
                            break decode;
                        }
                        transformed[j] = value;
                    }
                    sourceKeys = transformed;
                }
                System.arraycopy(sourceKeys, 0, newKeys2, 0, keyCount);
                // roundA starts at 0, and the loop ends once it reaches input.length.
                cipherState.roundA = 0;
                rounds:
                while (true) {
                    int position = cipherState.roundA;
                    if (position < input.length) {
                        // One block is two input ints: input[position] gives roundC and
                        // input[position + 1] gives roundB, each rebuilt from its high and low
                        // 16-bit halves.
                        int temp = input[position];
                        char c0 = tmp[0] = (char) (temp >> 16);
                        char c1 = tmp[1] = (char) temp;
                        char c2 = tmp[2] = (char) (input[position + 1] >> 16);
                        position++;
                        char c3 = tmp[3] = (char) input[position];
                        cipherState.roundC = (c0 << 16) + c1;
                        cipherState.roundB = (c2 << 16) + c3;
                        // The same key array gets reverseArray before the 16 rounds and again once
                        // the block is written.
                        CipherState.reverseArray(newKeys2);
                        for (int i2 = 0; i2 < 16; i2++) {
                            // Each of the 16 rounds XORs roundC with the next key, passes the
                            // mixWord result and cipherState to the method cached under 79060053,
                            // then shifts roundB into roundC and the returned int into roundB.
                            int mixed = CipherState.mixWord(cipherState.roundC ^= newKeys2[i2]);
                            int result;
                            try {
                                Object[] args2 = new Object[4];
                                args2[3] = cipherState;
                                args2[2] = cipherState;
                                args2[1] = mixed;
                                args2[0] = cipherState;
                                Object f2 = ReflectionCache.findMethod(79060053);
                                if (f2 == null) {
                                    int erased3 = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int erased4 = AndroidCharacter.getMirror('0') - 1;
                                    char mask2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21846);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    f2 = ReflectionCache.cacheMethod(erased3, erased4, mask2, 702876120, false,
                                            decryptString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                result = (Integer) ((Method) f2).invoke(null, args2);
                            } catch (Throwable err) {
                                failure = err;
                                break rounds;
                            }
                            cipherState.roundC = cipherState.roundB;
                            cipherState.roundB = result;
                        }
                        // After the rounds the halves swap back and are XORed with keys 16 and 17,
                        // so the key array needs at least 18 entries once input is non-empty.
                        int tmpRound = cipherState.roundC;
                        int swapped = cipherState.roundC = cipherState.roundB;
                        cipherState.roundB = tmpRound;
                        int right = tmpRound ^ newKeys2[16];
                        cipherState.roundB = right;
                        int left = swapped ^ newKeys2[17];
                        cipherState.roundC = left;
                        tmp[0] = (char) (left >>> 16);
                        tmp[1] = (char) left;
                        tmp[2] = (char) (right >>> 16);
                        tmp[3] = (char) right;
                        CipherState.reverseArray(newKeys2);
                        // A block read at roundA writes chars roundA*2 to roundA*2+3; for roundA =
                        // 2 that is chars 4 to 7.
                        int index = cipherState.roundA;
                        chars[index * 2] = tmp[0];
                        chars[(index * 2) + 1] = tmp[1];
                        chars[(index * 2) + 2] = tmp[2];
                        chars[(index * 2) + 3] = tmp[3];
                        try {
                            Object[] args3 = new Object[2];
                            args3[1] = cipherState;
                            args3[0] = cipherState;
                            // The method cached under -391276545 takes cipherState twice and is
                            // the only writer of roundA inside this loop, so it determines where
                            // the next block starts.
                            Object f3 = ReflectionCache.findMethod(-391276545);
                            if (f3 == null) {
                                float f = TypedValue.complexToFloat(0);
                                f3 = ReflectionCache.cacheMethod((f > 0.0f ? 1 : f == 0.0f ? 0 : -1) + 144,
                                        48 - KeyEvent.normalizeMetaState(0),
                                        (char) (63547 - View.resolveSizeAndState(0, 0, 0)), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) f3).invoke(null, args3);
                            continue;
                        } catch (Throwable err) {
                            failure = err;
                            break;
                        }
                    }
                    // The result is the first length chars of the decoded buffer.
                    output[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps errors from the target in InvocationTargetException, so a
            // non-null cause is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable err) {
            // rethrow throws the throwable unchanged, letting checked exceptions leave a method
            // that declares none.
            throw rethrow(err);
        }
    }

    /**
     * Replaces the key array; decodeString reads it anew on every call.
     */
    public static void initDecodeKeys() {
        decodeKeys = new int[]{};
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
        stateD = (stateC + 119) % 128;
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        int temp = stateD + 73;
        stateC = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals a UserIdentity2.
        if (obj != null && getClass() == obj.getClass()) {
            UserIdentity2 userIdentity = (UserIdentity2) obj;
            // Compares the flag first, then identifier, then displayName, returning false at the
            // first difference.
            if (enabled != userIdentity.enabled) {
                stateC = (stateD + 31) % 128;
                return false;
            }
            if (!identifier.equals(userIdentity.identifier)) {
                stateC = (stateD + 103) % 128;
                return false;
            }
            return displayName.equals(userIdentity.displayName);
        }
        return false;
    }

    @Override
    public String getId() {
        // Returns identifier after advancing stateC from stateD and then stateD from that new
        // stateC.
        int temp2 = stateC = (stateD + 79) % 128;
        String temp = identifier;
        stateD = (temp2 + 63) % 128;
        return temp;
    }

    @Override
    public String getName() {
        int temp2 = stateD + 99;
        stateC = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return displayName;
    }

    @Override
    public int hashCode() {
        // Starts from identifier's hash times 31 and folds in displayName through
        // HashCombiner.combine, with 31 as its third argument.
        int result = HashCombiner.combine(identifier.hashCode() * 31, displayName, 31);
        boolean z = enabled;
        int temp = 0;
        if (z) {
            int temp3 = stateD + 13;
            stateC = temp3 % 128;
            if (temp3 % 2 == 0) {
                temp = 1;
            }
        }
        int result2 = result + temp;
        int temp6 = stateC + 79;
        stateD = temp6 % 128;
        if (temp6 % 2 == 0) {
            throw null;
        }
        return result2;
    }

    @Override
    public String toString() {
        // Assembles a prefix, identifier in single quotes, a separator, displayName in single
        // quotes, a suffix, the flag and a closing brace; the three text pieces come from
        // decodeString.
        int[] encoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the prefix length is
        // 24.
        int prefixLength = 24 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] output = new Object[1];
        decodeString(encoded, prefixLength, output);
        // Each decoded piece is interned, so repeated toString calls share one instance of it.
        String prefix = ((String) output[0]).intern();
        String str = identifier;
        int[] encoded2 = {};
        Object[] output2 = new Object[1];
        // getPackedPositionGroup(0L) is 0, giving a separator length of 8.
        decodeString(encoded2, 8 - ExpandableListView.getPackedPositionGroup(0L), output2);
        String separator1 = ((String) output2[0]).intern();
        String str2 = displayName;
        int[] encoded3 = {};
        Object[] output3 = new Object[1];
        // The touch slop shifted right by 8 is 0 for the platform's default slop, giving a suffix
        // length of 12.
        decodeString(encoded3, 12 - (ViewConfiguration.getTouchSlop() >> 8), output3);
        String suffix = ((String) output3[0]).intern();
        boolean flag = enabled;
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(str);
        sb.append("'");
        sb.append(separator1);
        sb.append(str2);
        sb.append("'");
        sb.append(suffix);
        sb.append(flag);
        sb.append("}");
        stateD = (stateC + 71) % 128;
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both branches write identifier and displayName and then the flag as 1 or 0; the parity
        // of stateC + 57 picks the branch.
        int i2 = stateC + 57;
        stateD = i2 % 128;
        int flag = 0;
        if (i2 % 2 == 0) {
            parcel.writeString(identifier);
            parcel.writeString(displayName);
            boolean z = enabled;
            int trap = 62 / 0;
            if (!z) {
                stateC = (stateD + 45) % 128;
            } else {
                flag = 1;
            }
        } else {
            parcel.writeString(identifier);
            parcel.writeString(displayName);
            if (!enabled) {
                stateC = (stateD + 45) % 128;
            } else {
                flag = 1;
            }
        }
        // The flag goes last as an int; the Parcel constructor treats any value above 0 as
        // enabled.
        parcel.writeInt(flag);
        int temp4 = stateD + 55;
        stateC = temp4 % 128;
        if (temp4 % 2 != 0) {
            throw null;
        }
    }

    public boolean isEnabled() {
        int temp2 = stateD + 67;
        stateC = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Returns the negation of enabled; only the true case advances stateD.
     */
    public boolean isDisabled() {
        if (enabled) {
            return false;
        }
        stateD = (stateC + 43) % 128;
        return true;
    }

    /**
     * Reads in writeToParcel's order; a different order would put the display name into
     * identifier.
     */
    public UserIdentity2(Parcel parcel) {
        this.identifier = parcel.readString();
        this.displayName = parcel.readString();
        this.enabled = parcel.readInt() > 0;
    }

    // Builds a short string from the encoded byte table.
    private static String decryptString(int offset, byte length, int keyIndex) {
        // Builds a byte array of 1 - 4*length bytes: the first byte is offset + 115, and each
        // later byte is the previous one minus the next table byte, starting at index 4 -
        // 4*keyIndex; for length -1 that gives 5 bytes.
        int index = 4 - keyIndex * 4;
        byte[] bArr = encodedBytes;
        int scaled = length * 4;
        int value = offset + 115;
        byte[] bArr2 = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (bArr == null) {
            value = last + -index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            bArr2[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) takes each byte as the low 8 bits of a char with a high byte
                // of 0, so no charset is involved.
                return new String(bArr2, 0);
            }
            value += -bArr[index];
            index++;
        }
    }

    public static void initEncoding() {
        // Sets the table that decryptString reads; the static block calls this first.
        encodedBytes = new byte[]{};
        encodedOffset = 138;
    }

    /**
     * The unchecked cast to T lets the compiler treat any Throwable as unchecked; the method
     * always throws, and callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
