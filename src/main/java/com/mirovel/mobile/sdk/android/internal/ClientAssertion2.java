/*
 * Holds the four strings of a client assertion request: assertion type, assertion, session public
 * key and session signature. Gson's @SerializedName maps each one to a JSON key, and the class
 * provides value equality, hashing and a text form built from them. The getters, equals, hashCode
 * and toString each rewrite the shared static counters headerIndex and stateIndex as a side
 * effect. toString takes its label text from resolveStrings, which turns pairs of ints into chars
 * through a 16-round Feistel-style loop keyed by PROPERTY. Its key conversion and round functions
 * are fetched through ReflectionCache, using lookup names that buildString derives from
 * ENCODED_BYTES.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ClientAssertion2 {
    /**
     * Step table read only by buildString; initStatics fills it.
     */
    private static byte[] ENCODED_BYTES = null;
    private static int seed = 0;
    /**
     * These four counters are rewritten modulo 128 by the accessors and resolveStrings, and only
     * their parity ever selects a branch.
     */
    private static int markIndex;
    private static int readIndex;
    private static int headerIndex;
    private static int stateIndex;
    /**
     * Round keys for resolveStrings: words 0 to 15 feed the sixteen rounds and words 16 and 17 the
     * final step of each block.
     */
    private static int[] PROPERTY;

    @SerializedName("client_assertion_type")
    private final String clientAssertionType;

    @SerializedName("client_assertion")
    private final String clientAssertion;

    @SerializedName("client_session_pubkey")
    private final String clientSessionPubkey;

    @SerializedName("client_session_signature")
    private final String clientSessionSignature;

    static {
        // Fills ENCODED_BYTES and seed before the counters and PROPERTY are set.
        initStatics();
        markIndex = 0;
        readIndex = 1;
        headerIndex = 0;
        stateIndex = 1;
        PROPERTY = new int[]{};
    }

    /**
     * Stores the values in the order type, assertion, public key, signature, with no checks on any
     * of them.
     */
    public ClientAssertion2(String str, String str2, String str3, String str4) {
        this.clientAssertionType = str;
        this.clientAssertion = str2;
        this.clientSessionPubkey = str3;
        this.clientSessionSignature = str4;
    }

    // Decodes an encrypted string table entry into out[0].
    private static void resolveStrings(int[] encoded, int idx, Object[] out) {
        // A throwable from any reflective step breaks out of the convert block and is rethrown
        // below, unwrapped to its cause when it has one.
        try {
            CipherState st = new CipherState();
            char[] dst = new char[4];
            // Each int of encoded yields two 16-bit chars, so tmp holds twice as many chars as
            // encoded has ints; two ints make one block of four chars.
            char[] tmp = new char[encoded.length * 2];
            int[] key = PROPERTY;
            Throwable failure;
            convert: {
                // First pass: each key word goes through the one-int method registered under id
                // 1805879140, producing converted.
                if (key != null) {
                    int sk = key.length;
                    int[] converted = new int[sk];
                    for (int i = 0; i < sk; i++) {
                        int cur = key[i];
                        try {
                            Object[] args = { Integer.valueOf(cur) };
                            Object targetMethod = ReflectionCache.findMethod(1805879140);
                            // When findMethod gives null, loadMethod is asked for the method with
                            // a name from buildString and a single int parameter type; the other
                            // arguments are built from platform calls with constant inputs.
                            if (targetMethod == null) {
                                int view_mini = View.combineMeasuredStates(0, 0);
                                long expandableList_pos_flat = ExpandableListView.getPackedPositionForChild(0, 0);
                                char keyEvent_static_char = (char) KeyEvent.keyCodeFromString("");
                                byte display_width = 1;
                                targetMethod = ReflectionCache.loadMethod(2056 - view_mini, 47 - (expandableList_pos_flat < 0L ? -1 : expandableList_pos_flat == 0L ? 0 : 1), keyEvent_static_char, 1190187753, false, buildString(display_width, display_width - 1, (short) (display_width - 1)), new Class[] { Integer.TYPE });
                            }
                            converted[i] = ((Integer) ((Method) targetMethod).invoke(null, args)).intValue();
                        } catch (Throwable t) {
                            failure = t;
                            break convert;
                        }
                    }
                    key = converted;
                }
                // Only the length of the converted key is used from here on, and it sets how many
                // words are copied into expanded.
                int base = key.length;
                int[] expanded = new int[base];
                // Second pass converts PROPERTY again with the same method into buf, and expanded
                // is filled from this result.
                int[] src = PROPERTY;
                if (src != null) {
                    int c = readIndex + 69;
                    markIndex = c % 128;
                    int L = c % 2 != 0 ? src.length : src.length;
                    int[] buf = new int[L];
                    int k = 0;
                    while (k < L) {
                        int val = src[k];
                        try {
                            Object[] args = { Integer.valueOf(val) };
                            Object targetMethod = ReflectionCache.findMethod(1805879140);
                            if (targetMethod == null) {
                                long cpu_time = android.os.Process.getElapsedCpuTime();
                                int view_mini = 48 - View.MeasureSpec.getMode(0);
                                char consoleMessage_final_string = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte display_width = 1;
                                targetMethod = ReflectionCache.loadMethod((cpu_time < 0L ? -1 : cpu_time == 0L ? 0 : 1) + 2055, view_mini, consoleMessage_final_string, 1190187753, false, buildString(display_width, display_width - 1, (short) (display_width - 1)), new Class[] { Integer.TYPE });
                            }
                            buf[k] = ((Integer) ((Method) targetMethod).invoke(null, args)).intValue();
                        } catch (Throwable t2) {
                            failure = t2;
                            break convert;
                        }
                        k++;
                        markIndex = (readIndex + 25) % 128;
                    }
                    src = buf;
                }
                // Copies base words; src and key have equal length because both come from
                // PROPERTY.
                System.arraycopy(src, 0, expanded, 0, base);
                st.roundA = 0;
                // Each iteration handles one block of two ints starting at roundA; the loop body
                // never advances roundA directly, and it changes only through the reflective call
                // that ends each block, which receives st.
                while (st.roundA < encoded.length) {
                    markIndex = (readIndex + 51) % 128;
                    // Splits the two ints into four chars and rejoins them as halves, e.g.
                    // 0x00410042 gives dst[0] = 0x0041 and dst[1] = 0x0042, and roundC becomes
                    // 0x00410042 again.
                    int hi = encoded[st.roundA];
                    dst[0] = (char) (hi >> 16);
                    dst[1] = (char) hi;
                    // encoded needs an even length, or reading encoded[roundA + 1] runs past the
                    // end on the last block.
                    int hi2 = encoded[st.roundA + 1];
                    dst[2] = (char) (hi2 >> 16);
                    dst[3] = (char) encoded[st.roundA + 1];
                    st.roundC = (dst[0] << 16) + dst[1];
                    st.roundB = (dst[2] << 16) + dst[3];
                    CipherState.reverseArray(expanded);
                    // In each of the sixteen rounds, roundC is XORed with key word r, its mixWord
                    // value and the state go to the method under id 79060053, and the halves then
                    // swap so the result becomes roundB.
                    for (int r = 0; r < 16; r++) {
                        st.roundC ^= expanded[r];
                        int mix = CipherState.mixWord(st.roundC);
                        int temp;
                        try {
                            Object[] args = { st, mix, st, st };
                            Object targetMethod = ReflectionCache.findMethod(79060053);
                            if (targetMethod == null) {
                                int view_mini = 525 - Color.argb(0, 0, 0, 0);
                                int view_mini2 = -16777169 - Color.rgb(0, 0, 0);
                                char keyEvent_static_char = (char) (21846 - KeyEvent.normalizeMetaState(0));
                                byte display_width = 0;
                                targetMethod = ReflectionCache.loadMethod(view_mini, view_mini2, keyEvent_static_char, 702876120, false, buildString(display_width, display_width, (short) display_width), new Class[] { Object.class, Integer.TYPE, Object.class, Object.class });
                            }
                            temp = ((Integer) ((Method) targetMethod).invoke(null, args)).intValue();
                        } catch (Throwable t) {
                            failure = t;
                            break convert;
                        }
                        st.roundC = st.roundB;
                        st.roundB = temp;
                    }
                    // Undoes the last round's swap, then XORs roundB with key word 16 and roundC
                    // with key word 17, so expanded must hold at least 18 words.
                    int count = st.roundC;
                    int swapped = st.roundC = st.roundB;
                    st.roundB = count;
                    int low = count ^ expanded[16];
                    st.roundB = low;
                    int pos = swapped ^ expanded[17];
                    st.roundC = pos;
                    // Output order is roundC then roundB, each split high char first, mirroring
                    // how the input block was read.
                    dst[0] = (char) (pos >>> 16);
                    dst[1] = (char) pos;
                    dst[2] = (char) (low >>> 16);
                    dst[3] = (char) low;
                    CipherState.reverseArray(expanded);
                    // Writes the four chars at twice roundA, the char offset of this block's first
                    // int.
                    int offset = st.roundA * 2;
                    tmp[offset] = dst[0];
                    tmp[offset + 1] = dst[1];
                    tmp[offset + 2] = dst[2];
                    int offset2 = st.roundA;
                    tmp[(offset2 * 2) + 3] = dst[3];
                    try {
                        Object[] args = { st, st };
                        // The method under id -391276545 receives the state twice and closes the
                        // block; its lookup name is the empty string.
                        Object targetMethod = ReflectionCache.findMethod(-391276545);
                        if (targetMethod == null) {
                            targetMethod = ReflectionCache.loadMethod(144 - (ViewConfiguration.getJumpTapTimeout() >> 16), 16777264 + Color.rgb(0, 0, 0), (char) (63547 - View.getDefaultSize(0, 0)), -973159822, false, "", new Class[] { Object.class, Object.class });
                        }
                        ((Method) targetMethod).invoke(null, args);
                    } catch (Throwable t3) {
                        failure = t3;
                        break convert;
                    }
                }
                // Only the first idx chars form the result, so idx must not exceed tmp.length.
                String str = new String(tmp, 0, idx);
                out[0] = str;
                return;
            }
            // Method.invoke wraps errors thrown by the target, so the cause is thrown in place of
            // the wrapper when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t4) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(t4);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the four fields in declaration order with Preconditions.areEqual and stops at
        // the first mismatch, and every exit also moves one of the counters.
        if (this == obj) {
            stateIndex = (headerIndex + 17) % 128;
            return true;
        }
        if (!(obj instanceof ClientAssertion2)) {
            int q = stateIndex + 53;
            headerIndex = q % 128;
            if (q % 2 != 0) {
                throw null;
            }
            return false;
        }
        ClientAssertion2 other = (ClientAssertion2) obj;
        if (Preconditions.areEqual(this.clientAssertionType, other.clientAssertionType)) {
            if (!Preconditions.areEqual(this.clientAssertion, other.clientAssertion)) {
                stateIndex = (headerIndex + 75) % 128;
                return false;
            }
            if (!Preconditions.areEqual(this.clientSessionPubkey, other.clientSessionPubkey)) {
                int r = stateIndex + 19;
                headerIndex = r % 128;
                return r % 2 != 0;
            }
            if (!Preconditions.areEqual(this.clientSessionSignature, other.clientSessionSignature)) {
                headerIndex = (stateIndex + 7) % 128;
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The parity of stateIndex + 105 picks the formula; on even values the type's hash times
        // 31 is folded with the assertion and then the public key via HashCombiner.combine with
        // factor 31, and the signature's hash is added last; all four fields are dereferenced, so
        // none may be null.
        int i = stateIndex + 105;
        headerIndex = i % 128;
        int combined = i % 2 != 0
                ? (this.clientAssertionType.hashCode() + 51 >>> this.clientAssertion.hashCode()) % 1 >> this.clientSessionPubkey.hashCode() << 98
                : HashCombiner.combine(HashCombiner.combine(this.clientAssertionType.hashCode() * 31, this.clientAssertion, 31), this.clientSessionPubkey, 31);
        return this.clientSessionSignature.hashCode() + combined;
    }

    @Override
    public String toString() {
        // Appends a label and value for each field in declaration order with M_2.s, taking each
        // label from resolveStrings, and finishes with M_2.o and a fifth decoded string.
        String str = this.clientAssertionType;
        String str2 = this.clientAssertion;
        String str3 = this.clientSessionPubkey;
        String str4 = this.clientSessionSignature;
        StringBuilder toStringBuilder = new StringBuilder(150);
        int[] idxTable = new int[0];
        // Each length comes from a platform call with fixed input; here 35 minus
        // getWindowTouchSlop() >> 8 stays 35 while the slop is below 256.
        int bit = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        resolveStrings(idxTable, bit, result);
        M_2.s(toStringBuilder, (String) result[0], str);
        int[] priStringId = new int[0];
        // getMaxKeyCode() >> 16 is 0 for any key code below 65536, giving 12.
        int chance = (KeyEvent.getMaxKeyCode() >> 16) + 12;
        Object[] result2 = new Object[1];
        resolveStrings(priStringId, chance, result2);
        M_2.s(toStringBuilder, (String) result2[0], str2);
        int[] secStringId = new int[0];
        // resolveOpacity returns its first argument when both are equal, so this is 19.
        int bet = 19 - Drawable.resolveOpacity(0, 0);
        Object[] result3 = new Object[1];
        resolveStrings(secStringId, bet, result3);
        M_2.s(toStringBuilder, (String) result3[0], str3);
        int[] thrStringId = new int[0];
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Gives 17, 18 or 19 depending on the sign of the packed position.
        int size = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] result4 = new Object[1];
        resolveStrings(thrStringId, size, result4);
        M_2.s(toStringBuilder, (String) result4[0], str4);
        // The only non-empty table: its two ints form one block of four chars, and
        // getTrimmedLength("") is 0, so cmp is 1 and just the first char is kept.
        int[] fmts = {337538197, -1603938885};
        int cmp = 1 - TextUtils.getTrimmedLength("");
        Object[] result5 = new Object[1];
        resolveStrings(fmts, cmp, result5);
        String string = M_2.o(toStringBuilder, (String) result5[0]);
        int i = headerIndex + 73;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return string;
    }

    /**
     * Returns the field after setting stateIndex from headerIndex plus an offset, modulo 128,
     * twice over.
     */
    public final String getClientAssertion() {
        int i = headerIndex;
        int i2 = i + 7;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String str = this.clientAssertion;
        i += 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Sets headerIndex from stateIndex + 117 modulo 128, then returns the field.
     */
    public final String getClientSessionPubkey() {
        int i = stateIndex + 117;
        headerIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.clientSessionPubkey;
    }

    /**
     * Reads the field first, then sets stateIndex from headerIndex + 85 modulo 128.
     */
    public final String getClientSessionSignature() {
        int i = headerIndex;
        String str = this.clientSessionSignature;
        int i2 = i + 85;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Only getter with no parity branch; it sets stateIndex from headerIndex + 7 modulo 128.
     */
    public final String getClientAssertionType() {
        int i = headerIndex;
        String str = this.clientAssertionType;
        stateIndex = (i + 7) % 128;
        return str;
    }

    // Builds a reflection lookup name from the encoded byte table.
    private static String buildString(byte start, int width, short len) {
        byte[] local = ENCODED_BYTES;
        // Produces last + 1 bytes: the first is start + 115 (plus last when the table is null) and
        // each later byte adds the next table step, starting at index width × 4 + 4; len 0 gives
        // one byte and reads no table entry.
        int last = len * 2;
        int limit = (width * 4) + 4;
        int value = start + 115;
        byte[] bs = new byte[last + 1];
        int pos;
        if (local == null) {
            pos = 0;
            value = last + value;
            limit++;
        } else {
            pos = 0;
        }
        while (true) {
            bs[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(bs, 0);
            }
            byte step = local[limit];
            pos++;
            value += step;
            limit++;
        }
    }

    /**
     * Public and can run again; it replaces ENCODED_BYTES and seed but leaves the counters and
     * PROPERTY unchanged.
     */
    public static void initStatics() {
        ENCODED_BYTES = new byte[]{};
        seed = 224;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so the cast has no effect and the throwable passes through unchanged; the
        // declared return type lets callers write throw rethrow(t).
        throw (T) th;
    }
}
