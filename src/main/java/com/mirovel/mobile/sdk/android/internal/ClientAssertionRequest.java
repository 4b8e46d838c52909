/*
 * Holds the five strings of a client-assertion request, each mapped by Gson's SerializedName to a
 * snake_case JSON key, and exposes them through getters, equals, hashCode and toString. The
 * getters and equals also move the static counter and state pair, each new value reduced modulo
 * 128. toString joins the fields with text pieces that decode builds from a char array and a small
 * int. decode runs each character through a method that ReflectionCache supplies and whose name
 * decodeName builds. The static initializer runs initDecodeTable before anything reads
 * decodeTable.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import j5.j_2;

import java.lang.reflect.Method;

public final class ClientAssertionRequest {
    /**
     * Byte steps that decodeName adds to its running value, read from index 2*i+4 onward. Assigned
     * only in initDecodeTable.
     */
    private static byte[] decodeTable;
    private static int decodeTableKey;
    /**
     * decodeState is recomputed from decodeCounter, plus a constant and modulo 128, on each pass
     * of decode's loop.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * counter and state are rewritten by the getters, equals, hashCode and toString, each value
     * kept in 0..127 by the modulo.
     */
    private static int counter;
    private static int state;
    /**
     * Seed for decode: XORed with a fixed mask before it reaches CipherState.prepare, and passed
     * unchanged as the third argument of each per-character call.
     */
    private static long decodeKey;

    /**
     * Gson reads and writes each field under its SerializedName key, so renaming a Java field
     * leaves the JSON format unchanged.
     */
    @SerializedName("client_assertion_type")
    private final String clientAssertionType;
    @SerializedName("client_assertion")
    private final String clientAssertion;
    @SerializedName("profile_id")
    private final String profileId;
    @SerializedName("data")
    private final String data;
    @SerializedName("mobile_auth_transaction_id")
    private final String transactionId;

    static {
        // Must come first so that decodeTable is assigned before any decode call reaches
        // decodeName.
        initDecodeTable();
        decodeCounter = 0;
        decodeState = 1;
        counter = 0;
        state = 1;
        decodeKey = -200305749932167156L;
    }

    /**
     * Stores all five references as given, without null checks. hashCode calls
     * clientAssertionType.hashCode() directly, so that argument must be non-null if the object is
     * hashed. data and transactionId are allowed to be null there.
     */
    public ClientAssertionRequest(final String clientAssertionType, final String clientAssertion,
                                  final String profileId, final String data, final String transactionId) {
        this.clientAssertionType = clientAssertionType;
        this.clientAssertion = clientAssertion;
        this.profileId = profileId;
        this.data = data;
        this.transactionId = transactionId;
    }

    public final String getProfileId() {
        // Sets state to (counter + 117) % 128; for example, counter 0 gives state 117.
        int i = counter + 117;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return profileId;
    }

    public final String getClientAssertion() {
        // Chains two updates: with counter 0, state becomes 39 and counter becomes (39 + 35) % 128
        // = 74.
        int i = state = (counter + 39) % 128;
        String clientAssertion = this.clientAssertion;
        int i1 = i + 35;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return clientAssertion;
    }

    public final String getClientAssertionType() {
        // With counter 0, state becomes 87 and counter becomes (87 + 9) % 128 = 96.
        int i = state = (counter + 87) % 128;
        String clientAssertionType = this.clientAssertionType;
        counter = (i + 9) % 128;
        return clientAssertionType;
    }

    public final String getData() {
        int current = counter;
        String data = this.data;
        int i = current + 45;
        // state becomes (counter + 45) % 128; the stored field is returned unchanged.
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 77 / 0;
        }
        return data;
    }

    public final String getTransactionId() {
        int current = counter;
        String transactionId = this.transactionId;
        int i = current + 79;
        // state becomes (counter + 79) % 128 before the field is returned.
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return transactionId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            int i = counter + 85;
            state = i % 128;
            return i % 2 != 0;
        }
        // instanceof is false for null and for any other type, so both return false.
        if (!(o instanceof ClientAssertionRequest)) {
            return false;
        }
        final ClientAssertionRequest other = (ClientAssertionRequest) o;
        // Fields are compared in declaration order through j_2.a, and the method returns at the
        // first pair that fails.
        if (!j_2.a(this.clientAssertionType, other.clientAssertionType)) {
            return false;
        }
        if (!j_2.a(this.clientAssertion, other.clientAssertion)) {
            state = (counter + 43) % 128;
            return false;
        }
        if (!j_2.a(this.profileId, other.profileId)) {
            return false;
        }
        if (j_2.a(this.data, other.data)) {
            if (!j_2.a(this.transactionId, other.transactionId)) {
                state = (counter + 33) % 128;
                return false;
            }
            return true;
        }
        int i = state + 21;
        counter = i % 128;
        return i % 2 != 0;
    }

    @Override
    public int hashCode() {
        // The first three fields are folded through HashCombiner.combine with multiplier 31. data
        // and transactionId are then added as (result + dataHash) * 31 + transactionHash.
        int result = HashCombiner.combine(HashCombiner.combine(clientAssertionType.hashCode() * 31, clientAssertion, 31), profileId, 31);
        String data = this.data;
        int transactionHash = 0;
        int dataHash;
        // A null data contributes 0. For example, result 5 with data null gives combined 155.
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
            state = (counter + 73) % 128;
        }
        int combined = (result + dataHash) * 31;
        String transactionId = this.transactionId;
        if (transactionId == null) {
            int i = counter + 21;
            state = i % 128;
            if (i % 2 == 0) {
                transactionHash = 1;
            }
        } else {
            // A non-null transactionId contributes its String hashCode.
            transactionHash = transactionId.hashCode();
        }
        return combined + transactionHash;
    }

    @Override
    public String toString() {
        String clientAssertionType = this.clientAssertionType;
        String clientAssertion = this.clientAssertion;
        String profileId = this.profileId;
        String data = this.data;
        String transactionId = this.transactionId;
        // 195 is only the initial capacity; StringBuilder grows past it when the fields are
        // longer.
        StringBuilder builder = new StringBuilder(195);
        // Each int passed to decode is 1 minus a platform call that returns 0 for these arguments,
        // so each evaluates to 1. resolveSizeAndState(0,0,0), indexOf("","") and
        // normalizeMetaState(0) return 0, and lastIndexOf("", '0') returns -1, which is negated.
        int i = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] os = new Object[1];
        decode("",
                i, os);
        // Each piece is interned and then appended before its field; StringBuilder.append writes a
        // null field as the text "null".
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(clientAssertionType);
        int i1 = TextUtils.indexOf("", "") + 1;
        Object[] os1 = new Object[1];
        decode("",
                i1, os1);
        StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(clientAssertion);
        // Thread priorities range from -20 to 19, so adding 20 gives 0..39, and shifting right by
        // 6 gives 0, making the argument 1.
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] os2 = new Object[1];
        decode("", i2, os2);
        StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(profileId);
        // Any press duration below 65536 ms shifts to 0, so the argument is 1.
        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] os3 = new Object[1];
        decode("", i3, os3);
        StringBuilder builder4 = builder3.append(((String) os3[0]).intern()).append(data);
        int i4 = -TextUtils.lastIndexOf("", '0');
        Object[] os4 = new Object[1];
        decode("",
                i4, os4);
        StringBuilder builder5 = builder4.append(((String) os4[0]).intern()).append(transactionId);
        int i5 = 1 - KeyEvent.normalizeMetaState(0);
        Object[] os5 = new Object[1];
        decode("", i5, os5);
        // The last decoded piece is joined through M_2.o instead of append, and its result is the
        // returned string.
        String s = M_2.o(builder5, (String) os5[0]);
        counter = (state + 3) % 128;
        return s;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String s, int i, Object[] out) {
        // Every Throwable, checked or not, ends in the outer catch and leaves through sneakyThrow.
        try {
            Object o;
            // A null s is passed on as a null array.
            if (s != null) {
                int i1 = decodeCounter + 15;
                decodeState = i1 % 128;
                if (i1 % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                o = s.toCharArray();
            } else {
                o = s;
            }
            char[] cs = (char[]) o;
            CipherState cursor = new CipherState();
            // Everything after this works only on the array that prepare returns, not on the input
            // characters.
            char[] cs1 = CipherState.prepare(decodeKey ^ 0xb3074ea19816a7ffL, cs, i);
            // The loop starts at 4, so the first four chars are never rewritten; they act as a
            // repeating mask and are dropped from the output.
            cursor.index = 4;
            while (true) {
                int index = cursor.index;
                if (index >= cs1.length) {
                    break;
                }
                decodeState = (decodeCounter + 79) % 128;
                // offset is the position within the output, 0 for the first char after the
                // four-char head.
                int i1 = cursor.offset = index - 4;
                // Each char is XORed with head char index % 4; for example, index 9 uses cs1[1].
                long l = cs1[index] ^ cs1[index % 4];
                long l1 = i1;
                long key = decodeKey;
                Throwable e;
                step: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = key;
                        os1[1] = l1;
                        os1[0] = l;
                        // When get returns null, resolve is called with values built from platform
                        // calls, a name from decodeName and three long parameter types.
                        Object o1 = ReflectionCache.get(970924109);
                        if (o1 == null) {
                            int i2 = View.MeasureSpec.getMode(0) + 1730;
                            int i3 = TextUtils.lastIndexOf("", '0', 0) + 49;
                            char c = (char) Color.alpha(0);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            String s1 = decodeName(b1, b2, (byte) b2);
                            Class[] cs2 = new Class[3];
                            Class<Long> c1 = long.class;
                            cs2[0] = c1;
                            cs2[1] = c1;
                            cs2[2] = c1;
                            o1 = ReflectionCache.resolve(i2, i3, c, 344749504, false, s1, cs2);
                        }
                        // The method is invoked statically (null receiver) with (masked char,
                        // offset, decodeKey), and its Character result replaces the char.
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    cs1[index] = charValue;
                    // The loop rereads cursor.index each pass and never changes it itself, so this
                    // call, given cursor twice, must move the index forward for the loop to end.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = ReflectionCache.get(878311788);
                        if (o1 == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i2 = 1824 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int i3 = 46 - (android.os.Process.myTid() >> 22);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            o1 = ReflectionCache.resolve(i2, i3, c, 420130017, false, decodeName(b1, b2, (byte) (b2 - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    decodeState = (decodeCounter + 119) % 128;
                    continue;
                }
                // Method.invoke wraps an exception thrown inside the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four head chars are left out of the resulting string.
            out[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds i3 = 1 - 2*s bytes, starting from 106 - 4*s1 and adding decodeTable[2*i+4 …] for each
     * later byte. With s = 0 the length is 1, so the loop returns before reading the table; the
     * deprecated String(byte[], int) constructor maps each byte to a char 0..255.
     */
    private static String decodeName(short s, short s1, int i) {
        int i1 = 106 - s1 * 4;
        byte[] bs = decodeTable;
        int i2 = i * 2 + 4;
        int i3 = 1 - s * 2;
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
            i4 = 0;
            i1 = i3 + i1;
            i2++;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i1;
            if (++i4 == i3) {
                return new String(bs1, 0);
            }
            i1 += bs[i2];
            i2++;
        }
    }

    /**
     * Public, so a later call replaces decodeTable and decodeTableKey for all following decodeName
     * calls.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeTableKey = 137;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
