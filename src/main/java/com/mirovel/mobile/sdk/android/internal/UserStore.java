/*
 * Adds one header to each outgoing OkHttp request, and both its name and value come from decode,
 * which turns packed int words into text. decode first maps each entry of the static subkeys array
 * through a static method that it finds by reflection via ReflectionCache. It then runs each pair
 * of words through a sixteen-round Feistel structure, with per-round mixing done by further
 * reflected methods. decodeName builds the method names for those lookups from nameTable. The
 * static keyStep, keyState, flowStep and flowState counters are shared by all calls and updated as
 * the loops run.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserStore implements Interceptor {

    /**
     * decodeName reads this as a table of byte increments; initTable sets it together with
     * nameSeed.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int keyStep;
    private static int keyState;
    private static int flowStep;
    private static int flowState;
    /**
     * Source of the subkey schedule; decode passes each entry through a reflected method before
     * using it.
     */
    private static int[] subkeys;

    static {
        // initTable runs first, so nameTable is assigned before any decode call can reach
        // decodeName.
        initTable();
        keyStep = 0;
        keyState = 1;
        flowStep = 0;
        flowState = 1;
        subkeys = new int[]{};
    }

    //region okhttp3.Interceptor
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // flowStep becomes flowState + 35 before the request is read, and flowState + 91 after the
        // response arrives.
        flowStep = (flowState + 35) % 128;
        final Request originalRequest = chain.request();

        final Request.Builder requestBuilder = originalRequest.newBuilder();
        final Object[] headerName = new Object[1];
        // decode writes its string into headerName[0] instead of returning it; intern then returns
        // the pooled copy of that string.
        decode(new int[]{}, 6 - Color.argb(0, 0, 0, 0), headerName);
        final String name = ((String) headerName[0]).intern();
        final Object[] headerValue = new Object[1];
        decode(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 16, headerValue);
        // The value is decoded the same way into its own array; addHeader appends rather than
        // replaces, so an existing header with the same name is kept.
        requestBuilder.addHeader(name, ((String) headerValue[0]).intern());

        final Request signedRequest = requestBuilder.build();
        final Response response = chain.proceed(signedRequest);

        flowStep = (flowState + 91) % 128;
        return response;
    }
    //endregion

    public static void initTable() {
        nameTable = new byte[]{};
        nameSeed = 31;
    }

    //region Utility methods
    private static String decodeName(short offset, int count, byte shift) {
        final int start = (116 - shift);
        byte[] table = nameTable;
        int last = count * 4;
        int position = (3 - (offset * 4));
        byte[] ret = new byte[last + 1];
        int index;
        int current;
        // When nameTable is null, the first byte is last + position instead of the shift-based
        // start.
        if (table == null) {
            current = last + position;
            index = 0;
        } else {
            index = 0;
            current = start;
        }
        while (true) {
            position += 1;
            // The cast keeps only the low eight bits of the running sum, so the additions wrap.
            ret[index] = (byte) current;
            if (index == last) {
                break;
            }
            index += 1;
            current += table[position];
        }
        // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the same
        // unsigned value, from 0 to 255.
        return new String(ret, 0);
    }

    // Decodes the packed words in data into a string of the given length, stored in result[0].
    private static void decode(int[] data, int length, Object[] result) {
        try {
            CipherState block = new CipherState();
            char[] chunk = new char[4];
            // Every two input ints yield four 16-bit chars, so output holds data.length * 2 chars;
            // data.length must be even, or the read of data[position + 1] runs past the end.
            char[] output = new char[data.length * 2];
            int[] keys = subkeys;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding:
            {
                // Each key is replaced by the Integer that a static int-taking method returns.
                // When ReflectionCache.get yields null, the method is loaded with
                // ReflectionCache.load, using a decodeName result and three arguments computed
                // from framework calls with constant inputs.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int index = 0; index < count; index++) {
                        // keyStep and keyState advance by fixed steps of 69, 39 and 77. The parity
                        // of keyStep + 39 picks a branch in the second conversion, and the parity
                        // of keyStep + 77 picks which lookup arguments a round uses.
                        keyStep = (keyState + 69) % 128;
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "") + 2056;
                                int second = Color.rgb(0, 0, 0) + 16777264;
                                char third = (char) KeyEvent.normalizeMetaState(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, third, 1190187753, false, decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including an exception from the invoked method, leaves
                            // the labelled block and goes to the rethrow code after it.
                            failure = e;
                            break decoding;
                        }
                        transformed[index] = value;
                    }
                    keys = transformed;
                }
                // The schedule's length comes from this converted key array.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                // subkeys is converted a second time through the same reflected method, and this
                // second result is what fills the schedule.
                int[] source = subkeys;
                if (source != null) {
                    int step = keyStep + 39;
                    keyState = step % 128;
                    int sourceCount;
                    int[] converted;
                    int position;
                    if (step % 2 == 0) {
                        sourceCount = source.length;
                        converted = new int[sourceCount];
                        position = 1;
                    } else {
                        sourceCount = source.length;
                        converted = new int[sourceCount];
                        position = 0;
                    }
                    for (; position < sourceCount; position++) {
                        int key = source[position];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int first = 2055 - TextUtils.indexOf("", '0', 0, 0);
                                int second = 48 - (ViewConfiguration.getTapTimeout() >> 16);
                                char third = (char) TextUtils.indexOf("", "", 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, third, 1190187753, false, decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        converted[position] = value;
                    }
                    keyStep = (keyState + 69) % 128;
                    source = converted;
                }
                // The final steps of each block read schedule[16] and schedule[17], so the
                // schedule needs at least 18 entries.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                // block.index is the word position in data: each pass reads data[index] and
                // data[index + 1] and writes chars starting at index * 2.
                block.index = 0;
                blocks:
                while (true) {
                    int position = block.index;
                    if (position < data.length) {
                        int word = data[position];
                        char high = chunk[0] = (char) (word >> 16);
                        char low = chunk[1] = (char) word;
                        char nextHigh = chunk[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char nextLow = chunk[3] = (char) data[position];
                        // Splitting into 16-bit chars and joining them again restores each int,
                        // because char is unsigned; left becomes data[index] and right becomes
                        // data[index + 1].
                        block.left = (high << 16) + low;
                        block.right = (nextHigh << 16) + nextLow;
                        // Applied to schedule once before the rounds and once after the final
                        // XORs, so whatever reordering it does happens twice per block.
                        CipherState.reverseArray(schedule);
                        int round = 0;
                        while (round < 16) {
                            int step = keyStep + 77;
                            keyState = step % 128;
                            if (step % 2 == 0) {
                                // A round XORs the current subkey into left, mixes the result with
                                // CipherState.mixWord, and passes it with block to a reflected
                                // method. That method's Integer becomes the new right half, and
                                // the old right half becomes left.
                                int mixed = CipherState.mixWord(block.left ^= schedule[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    Object method = ReflectionCache.get(79060053);
                                    if (method == null) {
                                        int first = 525 - TextUtils.indexOf("", "");
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int second = (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 46;
                                        char third = (char) (21846 - View.resolveSize(0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = ReflectionCache.load(first, second, third, 702876120, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, intType, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                block.left = block.right;
                                block.right = value;
                                round += 66;
                                continue;
                            }
                            // This branch runs the same round as the one above and moves round on
                            // by one; only the lookup arguments are built from different framework
                            // calls.
                            int mixed = CipherState.mixWord(block.left ^= schedule[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.get(79060053);
                                if (method == null) {
                                    int first = Color.red(0) + 525;
                                    int second = TextUtils.indexOf("", '0') + 48;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char third = (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 21845);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.load(first, second, third, 702876120, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                            round++;
                        }
                        // After the rounds the halves are swapped back; then right is XORed with
                        // schedule[16] and left with schedule[17].
                        int left = block.left;
                        int right = block.left = block.right;
                        block.right = left;
                        int newRight = left ^ schedule[16];
                        block.right = newRight;
                        int newLeft = right ^ schedule[17];
                        block.left = newLeft;
                        // Each half is split into two chars, high half first, in the same layout
                        // as the input was read.
                        chunk[0] = (char) (newLeft >>> 16);
                        chunk[1] = (char) newLeft;
                        chunk[2] = (char) (newRight >>> 16);
                        chunk[3] = (char) newRight;
                        CipherState.reverseArray(schedule);
                        int offset = block.index;
                        output[offset * 2] = chunk[0];
                        output[offset * 2 + 1] = chunk[1];
                        output[offset * 2 + 2] = chunk[2];
                        output[offset * 2 + 3] = chunk[3];
                        // After the block is written, block is passed to a third reflected method,
                        // and continue returns to the loop head, which exits once block.index is
                        // no longer below data.length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = block;
                            args[0] = block;
                            Object method = ReflectionCache.get(-391276545);
                            if (method == null) {
                                int first = 143 - TextUtils.lastIndexOf("", '0', 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ReflectionCache.load(first,
                                        48 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (63548 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -973159822, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break blocks;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed data.length
                    // * 2.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown when present, which surfaces the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything caught, checked or not, leaves through sneakyThrow, so decode needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to the erased type T lets a checked Throwable escape a method that does
     * not declare it. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...) and the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion
}
