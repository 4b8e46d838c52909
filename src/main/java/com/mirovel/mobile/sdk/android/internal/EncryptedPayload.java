/*
 * Packages a value with its IV, encryption salt, iteration count, MAC and MAC salt as
 * Gson-serialized fields, keeping the five byte arrays as Base64 text and the iteration count as
 * an int. The constructor encodes each array once. Each public getter wraps this in a one-element
 * array and calls the static dispatch, whose M_2-derived selector picks which field is read back.
 * The MAC, encryption-salt, value and iteration branches run in private helpers, while the
 * MAC-salt and IV branches decode inline. Every branch rewrites the static dispatchState and
 * scratchState, which all instances and threads share without locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import com.google.gson.annotations.SerializedName;

public final class EncryptedPayload {
    public static int activeThreadCount;
    /**
     * dispatchState and scratchState are shared by every instance; each branch reduces its update
     * % 128, so values stay within -127..127.
     */
    private static int dispatchState = 1;
    public static int activeThreadCounter;
    private static int scratchState;
    /**
     * The SerializedName keys fix the JSON property names. Renaming a Java field keeps the wire
     * format, but changing a key string breaks reading of existing data.
     */
    @SerializedName("value")
    private final String value;
    @SerializedName("iv")
    private final String iv;
    @SerializedName("encryptionSalt")
    private final String encryptionSalt;
    @SerializedName("iterations")
    private final int iterations;
    @SerializedName("mac")
    private final String mac;
    @SerializedName("macSalt")
    private final String macSalt;

    /**
     * Flag 2 is Base64.NO_WRAP, so each string is a single line. Only the encoded strings are
     * kept, so later changes to the caller's arrays do not affect this object.
     */
    public EncryptedPayload(byte[] possibleClientSuppliedValue, byte[] iv, byte[] encryptionSalt, int iterations, byte[] mac, byte[] macSalt) {
        value = Base64.encodeToString(possibleClientSuppliedValue, 2);
        this.iv = Base64.encodeToString(iv, 2);
        this.encryptionSalt = Base64.encodeToString(encryptionSalt, 2);
        this.iterations = iterations;
        this.mac = Base64.encodeToString(mac, 2);
        this.macSalt = Base64.encodeToString(macSalt, 2);
    }

    /**
     * Decodes the stored encryption salt into a new array. The parity flag, 5 or 2, does not set
     * URL_SAFE (8), so both branches read the standard alphabet that the constructor wrote.
     */
    private static Object decodeEncryptionSalt(Object[] os) {
        EncryptedPayload payload = (EncryptedPayload) os[0];
        int state = dispatchState;
        // xorPart and carry split state + 0x4b into its sum and carry bits, so next is state + 75;
        // for example, state 1 gives 76, and scratchState becomes 76.
        int xorPart = state & ~0x4b | ~state & 0x4b;
        int carry = (state & 0x4b) << 1;
        int next = (xorPart ^ carry) + ((carry & xorPart) << 1);
        scratchState = next % 128;
        int parity = next % 2;
        String encryptionSalt = payload.encryptionSalt;
        byte[] bytes = parity != 0 ? Base64.decode(encryptionSalt, 5) : Base64.decode(encryptionSalt, 2);
        int scratch = scratchState;
        int xorNext = scratch ^ 0x4f;
        int carryNext = -(-((scratch & 0x4f) << 1));
        int result = (xorNext ^ carryNext) + ((carryNext & xorNext) << 1);
        dispatchState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    // Refreshes the cached thread count once every 8266264 calls.
    public static int getActiveThreadCount() {
        // The count is read before it is incremented, so the first call samples
        // Thread.activeCount(). Later calls return that figure until the next multiple of the
        // period, even if threads have started or ended since.
        int i = activeThreadCounter;
        int i2 = i % 8266264;
        activeThreadCounter = i + 1;
        if (i2 != 0) {
            return activeThreadCount;
        }
        activeThreadCount = Thread.activeCount();
        return activeThreadCount;
    }

    private static Object decodeMac(Object[] os) {
        EncryptedPayload payload = (EncryptedPayload) os[0];
        int state = dispatchState;
        // doubled equals state + 100, and ~doubled + 2·doubled is doubled - 1, so next is state +
        // 99. For example, state 1 gives 100, even parity and flag 2.
        int doubled = ((state | 0x64) << 1) - (state ^ 0x64);
        int next = ~doubled + (doubled << 1);
        scratchState = next % 128;
        int parity = next % 2;
        String mac = payload.mac;
        byte[] bytes = parity != 0 ? Base64.decode(mac, 3) : Base64.decode(mac, 2);
        int scratch = scratchState;
        int shifted = (scratch ^ 9 | scratch & 9) << 1;
        int negated = -(~scratch & 9 | scratch & ~9);
        int result = (shifted & negated) + (negated | shifted);
        dispatchState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    private static Object getIterations(Object[] os) {
        EncryptedPayload payload = (EncryptedPayload) os[0];
        int state = dispatchState;
        // common and either rebuild state + 0x73, so next is state + 115. The int field is
        // returned boxed as an Integer, which getIterationCount unboxes.
        int common = state & 0x73;
        int either = -(-(state ^ 0x73 | common));
        int next = (common & either) + (either | common);
        int scratch = next % 128;
        scratchState = scratch;
        int parity = next % 2;
        int iterations = payload.iterations;
        if (parity != 0) {
            int fault = 37 / 0;
        }
        int result = (scratch & 0x3f) + (scratch | 0x3f);
        dispatchState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return iterations;
    }

    private static Object decodeValue(Object[] os) {
        EncryptedPayload payload = (EncryptedPayload) os[0];
        int next = dispatchState + 75;
        scratchState = next % 128;
        int parity = next % 2;
        String value = payload.value;
        byte[] bytes = parity != 0 ? Base64.decode(value, 4) : Base64.decode(value, 2);
        int scratch = scratchState;
        int xorPart = scratch ^ 0x3d;
        int result = ((scratch & 0x3d | xorPart) << 1) - xorPart;
        dispatchState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    // Routes to the field accessor selected by the key pair.
    public static Object dispatch(int tag, int salt, int spread, int mask, int keyLow, int keyHigh, Object[] os) {
        int notHigh = ~keyHigh;
        int highOnly = ~(notHigh | keyLow);
        int notBoth = notHigh | ~keyLow;
        int neitherTerm = ~(keyHigh | keyLow) | ~(notBoth | mask);
        int maskTerm = ~mask | notBoth;
        int seed = M_2.t(tag, -157043368, 770105990 * spread + (keyHigh + keyLow + salt));
        int selector = M_2.g(seed, 1925971968,
                tag * 619312264 + (spread * -227623502 + (salt * 105828275
                + (maskTerm * 389 + (neitherTerm * -389 + (highOnly * -778 + (keyLow * 105827886 + (keyHigh * 105828664 + 1394048361))))))),
                261881856,
                -66846720 * seed + (1950351360 * tag + (-2121269248 * spread + (-342360064 * salt + (657952231 * maskTerm
                + (-657952231 * neitherTerm + (-1315904462 * highOnly + (-1000312294 * keyLow + (315592168 * keyHigh - 1432092672)))))))));
        // Selector 1 decodes the MAC, 2 the encryption salt, 3 the MAC salt, 4 the IV and 5 the
        // value. Any other value, including 0 and negatives, returns the iteration count.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return getIterations(os);
                        }
                        return decodeValue(os);
                    }
                    // The IV branch decodes inline. Before decoding it sets dispatchState to
                    // scratchState + 115, and afterwards ((state | 0x3b) << 1) - (state ^ 0x3b)
                    // gives scratchState = state + 59.
                    EncryptedPayload payload = (EncryptedPayload) os[0];
                    dispatchState = (scratchState + 115) % 128;
                    byte[] bytes = Base64.decode(payload.iv, 2);
                    int state = dispatchState;
                    scratchState = (((state | 0x3b) << 1) - (state ^ 0x3b)) % 128;
                    return bytes;
                }
                EncryptedPayload payload = (EncryptedPayload) os[0];
                int state = dispatchState;
                scratchState = IntMixer.sumMod(state & 0x3e, state | 0x3e, 1, 128);
                byte[] bytes = Base64.decode(payload.macSalt, 2);
                int scratch = scratchState;
                // doubled is 2·(scratch | 0x35) and negated is -(scratch ^ 0x35), so their sum,
                // and the new dispatchState before the remainder, is scratch + 53.
                int xorPart = scratch ^ 0x35;
                int doubled = (scratch & 0x35 | xorPart) << 1;
                int negated = -xorPart;
                dispatchState = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
                return bytes;
            }
            return decodeEncryptionSalt(os);
        }
        return decodeMac(os);
    }

    public final byte[] getMacSaltBytes() {
        // The dispatch helpers read the payload from os[0], hence the one-element array. Here the
        // tag slot comes from MemoryProbe.totalMemory2() rather than a tick sample.
        Object[] os = {this};
        int schedulerSample = TickSource.sample();
        int processSample = TickSource.sample();
        int threadSample = TickSource.sample();
        return (byte[]) dispatch(MemoryProbe.totalMemory2(), processSample, threadSample, schedulerSample, 636579955, -636579952, os);
    }

    /**
     * Base64.decode builds a new array on each call, so callers may clear the result without
     * touching the stored string.
     */
    public final byte[] getValueBytes() {
        Object[] os = {this};
        int runtimeSample = TickSource.sample();
        int schedulerSample = TickSource.sample();
        int heapSample = TickSource.sample();
        return (byte[]) dispatch(TickSource.sample(), schedulerSample, heapSample, runtimeSample, -130027923, 130027925, os);
    }

    public final byte[] getMacBytes() {
        Object[] os = {this};
        int clockSample = TickSource.sample();
        int heapSample = TickSource.sample();
        int deviceSample = TickSource.sample();
        return (byte[]) dispatch(TickSource.sample(), heapSample, deviceSample, clockSample, -1781521598, 1781521603, os);
    }

    /**
     * Unboxes the Integer that dispatch returns; if the selector lands on a byte[] branch, the
     * cast to Integer throws ClassCastException.
     */
    public final int getIterationCount() {
        Object[] os = {this};
        int storageSample = TickSource.sample();
        int heapSample = TickSource.sample();
        int runtimeSample = TickSource.sample();
        return ((Integer) dispatch(TickSource.sample(), heapSample, runtimeSample, storageSample, -1221479022, 1221479022, os)).intValue();
    }

    public final byte[] getEncryptionSaltBytes() {
        Object[] os = {this};
        int runtimeSample = TickSource.sample();
        int processSample = TickSource.sample();
        int cpuSample = TickSource.sample();
        return (byte[]) dispatch(TickSource.sample(), processSample, cpuSample, runtimeSample, -315494176, 315494180, os);
    }

    /**
     * Here MemoryProbe.totalMemory2() fills the spread slot and the tag is a tick sample, the
     * reverse of getMacSaltBytes.
     */
    public final byte[] getIvBytes() {
        Object[] os = {this};
        int auxSample = TickSource.sample();
        int cpuSample = TickSource.sample();
        int memorySample = MemoryProbe.totalMemory2();
        return (byte[]) dispatch(TickSource.sample(), cpuSample, memorySample, auxSample, -836717926, 836717927, os);
    }
}
