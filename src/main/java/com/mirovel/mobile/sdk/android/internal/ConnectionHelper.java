/*
 * Maps a Boolean stream value to an AuthHandler result flag for one ProfileId. It also drives two
 * reflective static calls on SessionFlags, whose method name decodeString builds from the byte
 * table that initEncodedData sets. invokeHandler fetches an object with the first call and, when
 * that object is non-null, passes it with true to the second call. Between steps it updates the
 * shared counters guardIndex and guardSlot, and it unwraps a failure from either call to its cause
 * and rethrows it unchecked. nextResult caches an IntMixer value and refreshes it once per 8342365
 * calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Function;

public class ConnectionHelper implements Function {

    /**
     * Delta table read by decodeString. Class initialisation sets it to a non-null empty array, so
     * decodeString takes its non-null branch.
     */
    private static byte[] encodedData = null;
    private static int encodedOffset = 0;
    public static int callCount;
    public static int cachedResult;
    /**
     * Shared by every invokeHandler call. The static block starts them at 0 and 1, and the updates
     * written with % 128 keep them in 0..127.
     */
    private static int guardIndex;
    private static int guardSlot;
    /**
     * Profile passed unchanged to AuthHandler.buildResultFlag on every apply.
     */
    private final ProfileId entity;

    static {
        initEncodedData();
        guardIndex = 0;
        guardSlot = 1;
    }

    public ConnectionHelper(ProfileId entity) {
        this.entity = entity;
    }

    /**
     * The post-increment compares the old count. Call 0 computes IntMixer.mix(626240305), calls 1
     * through 8342364 return the cached value, call 8342365 recomputes, and so on.
     */
    public static int nextResult() {
        if (callCount++ % 8342365 != 0) {
            return cachedResult;
        }
        return cachedResult = IntMixer.mix(626240305);
    }

    // Invokes SessionFlags methods looked up by decoded names, then runs an arithmetic guard.
    public static void invokeHandler(long timeoutMs, long interval) {
        try {
            int state = guardIndex;
            int masked = state & 0x2d;
            // Each guard update is guardIndex plus a constant, mod 128. From the starting
            // guardIndex 0 this gives 0 + 45 = 45 here, and the next two updates give 0 + 121 and
            // then 0 + 49.
            guardSlot = (((state ^ 0x2d | masked) << 1) - ((state | 0x2d) & ~masked)) % 128;
            SessionFlags.class.getField("").get(null);
            int current = guardIndex;
            guardSlot = ((current & 0x79) + (current | 0x79)) % 128;
            guardSlot = ((current ^ 0x31) + ((current & 0x31) << 1)) % 128;
            // All three arguments are zero, so both decodeString calls below get the same inputs
            // and yield the same name. The two lookups differ only by their parameter types.
            byte base = (byte) 0;
            byte length = (byte) base;
            byte offset = (byte) length;
            Throwable failure;
            // In this labelled block, a failing reflective call stores its Throwable in failure
            // and breaks out to the unwrap code after the block. The normal path returns from
            // inside the block.
            attempt: {
                Object instance;
                try {
                    Object[] nameOut = new Object[1];
                    decodeString(base, length, offset, nameOut);
                    Method method = SessionFlags.class.getMethod((String) nameOut[0], null);
                    method.setAccessible(true);
                    // Static no-argument method, invoked with a null receiver. A null result skips
                    // the second call.
                    instance = method.invoke(null, null);
                } catch (Throwable caught) {
                    failure = caught;
                    break attempt;
                }
                if (instance != null) {
                    int slotState = guardIndex;
                    // guardSlot becomes guardIndex + 37, and guardIndex becomes that plus 57, both
                    // mod 128. From guardIndex 0 this gives 37 and 94.
                    guardIndex = ((guardSlot = ((slotState ^ 0x25) + ((slotState & 0x25) << 1)) % 128) + 57) % 128;
                    try {
                        // Argument order must match the parameter types array: the fetched
                        // instance first, then Boolean.TRUE for the boolean.
                        Object[] args = new Object[2];
                        args[1] = Boolean.TRUE;
                        args[0] = instance;
                        Object[] nameOut = new Object[1];
                        decodeString(base, length, offset, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = {SessionFlags.class, boolean.class};
                        Method method = SessionFlags.class.getMethod(name, types);
                        method.setAccessible(true);
                        method.invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break attempt;
                    }
                    int afterState = guardIndex;
                    guardSlot = M_2.f(afterState & ~0x3f | ~afterState & 0x3f, ~((afterState & 0x3f) << 1), 1, 128);
                } else {
                    int slot = guardSlot;
                    int slotMask = slot & 0x2b;
                    // In the null branch, guardIndex becomes guardSlot + 43 mod 128, for example
                    // 49 + 43 = 92 when guardSlot still holds the earlier value.
                    guardIndex = (slotMask + (slot ^ 0x2b | slotMask)) % 128;
                }
                // Two TickSource.next readings feed fixed-mask expressions. When leftSide is
                // greater than the right-hand side, throw null raises a NullPointerException,
                // which the outer catch passes on unchanged.
                int guardValue = TickSource.next();
                int notGuard = ~guardValue;
                int left1 = 0xee43be10 & notGuard;
                int left2 = left1 | ~left1 & (0xee43be10 | notGuard);
                int left3 = (left2 | ~left2) & ~left2;
                int left4 = 0x134410c ^ left3;
                int left5 = left3 & 0x134410c;
                int left6 = left5 & left4 | left4 ^ left5;
                int left7 = 0xd1bf5bef & guardValue;
                int left8 = ~left7 & (0xd1bf5bef | guardValue);
                int left9 = ~(left8 & left7 | left8 ^ left7);
                int left10 = -~((left6 & left9 | left6 ^ left9) * -252);
                int left11 = (0x7ac2240f ^ left10) + ((left10 & 0x7ac2240f) << 1) - 1;
                int left12 = left11 & 0x87a180bc;
                int left13 = 0x87a180bc ^ left11 | left12;
                int left14 = ((left12 | left13) << 1) - (left13 ^ left12);
                int left15 = ~guardValue;
                int left16 = 0xee43be10 & left15;
                int left17 = (0xee43be10 | left15) & ~left16;
                int left18 = left17 & left16 | left17 ^ left16;
                int left19 = left18 & 0xc1375b0c;
                int left20 = ~((left18 | 0xc1375b0c) & ~left19 | left19);
                int left21 = guardValue & 0x2e40a410 | notGuard & 0xd1bf5bef;
                int left22 = ~(left21 & left7 | left21 ^ left7);
                int left23 = left20 & left22;
                int left24 = (left22 | left20) & ~left23;
                int left25 = (left24 & left23 | left24 ^ left23) * 252;
                int leftSide = (left14 & left25) + (left25 | left14);
                int counterValue = TickSource.next();
                int right1 = ~counterValue;
                int right2 = ~counterValue;
                int right3 = (right2 | counterValue) & right1 | 0x58e1c531;
                int right4 = (right3 | ~right3) & ~right3;
                int right5 = 0x418806a9 & right2 | counterValue & 0xbe77f956;
                int right6 = 0x418806a9 & counterValue;
                int right7 = ~(right5 & right6 | right5 ^ right6);
                int right8 = ~right7 & right4 | ~right4 & right7;
                int right9 = right4 & right7;
                int right10 = 959911751 - ~((right9 & right8 | right8 ^ right9) * 1150);
                int right11 = 0x418806a9 & right2 | counterValue & 0xbe77f956 | 0x418806a9 & counterValue;
                int right12 = (right11 | ~right11) & ~right11;
                int right13 = ~(right2 & 0xbe77f956 | right2 ^ 0xbe77f956);
                int right14 = ~right13 & right12 | ~right12 & right13;
                int right15 = right13 & right12;
                int right16 = (right15 & right14 | right14 ^ right15) * -575;
                int right17 = right10 & right16;
                int right18 = 0x58e1c531 ^ counterValue;
                int right19 = counterValue & 0x58e1c531;
                int right20 = right19 & right18 | right18 ^ right19;
                int right21 = (right20 | ~right20) & ~right20;
                int right22 = ~(right1 & 0xa71e3ace | right1 ^ 0xa71e3ace);
                int right23 = right21 ^ right22;
                int right24 = right21 & right22;
                if (leftSide > (right24 & right23 | right23 ^ right24) * 575 + (right17 - ~(right16 ^ right10 | right17) - 1)) {
                    throw null;
                }
                return;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause is rethrown when present. Lookup failures
            // such as NoSuchMethodException have no cause and are rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns. The throw in front only tells the compiler the method ends
            // here, so checked exceptions leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object apply(Object o) {
        return AuthHandler.buildResultFlag(entity, (Boolean) o);
    }

    // Builds a string from a start character and the encoded deltas.
    private static void decodeString(int base, byte length, int offset, Object[] result) {
        // Produces length * 3 + 1 characters. The first is 617 - 2 * base, and each later one adds
        // data[index], starting at offset * 3 + 4. With length 0, as invokeHandler passes, the
        // loop stores one character and returns before reading any byte.
        int index = offset * 3 + 4;
        byte[] data = encodedData;
        int count = length * 3 + 1;
        int value = 617 - base * 2;
        char[] chars = new char[count];
        int position;
        // The null-table branch shifts the start value by count and skips one index. Only
        // initEncodedData assigns the table, and it assigns a non-null array.
        if (data == null) {
            position = 0;
            value += count;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (++position == count) {
                result[0] = new String(chars);
                return;
            }
            value += data[index];
            index++;
        }
    }

    /**
     * Public, so it can run again after class initialisation; it reassigns an empty table and sets
     * encodedOffset to 107.
     */
    public static void initEncodedData() {
        encodedData = new byte[]{};
        encodedOffset = 107;
    }

    /**
     * The unchecked cast to the inferred type parameter lets any Throwable, checked or not, be
     * thrown from a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
