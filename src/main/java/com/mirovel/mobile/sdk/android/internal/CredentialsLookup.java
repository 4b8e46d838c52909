package com.mirovel.mobile.sdk.android.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a number to a Completable. apply reads the int value, and request passes the owner's
 * client, an interned decoded string and that int to AuthResult.dispatch, together with free
 * memory, uptime and active thread counts. decodeString builds strings by walking an input
 * sequence from its last element to its first. It maps each element through a reflectively
 * transformed copy of charTable, minus a key derived from keySeed, and the parity counters are
 * shared across instances and advanced modulo 128.
 */
final class CredentialsLookup<T, R> implements Function {
    private static byte[] byteTableA = null;
    private static int unusedCodeB = 0;
    private static int counter10;
    private static int counter11;
    private static int index;
    private static int step;
    private static char[] charTable;
    /**
     * A reflectively resolved method turns this value into the per-call key.
     */
    private static int keySeed;
    /**
     * useChars and useBytes are both set true at start-up and never changed in this class; the
     * byte pass is tried first.
     */
    private static boolean useChars;
    private static boolean useBytes;
    private UserCredentials owner;

    static {
        initByteTableA();
        counter10 = 0;
        counter11 = 1;
        index = 0;
        step = 1;
        charTable = new char[]{};
        keySeed = -80595174;
        useChars = true;
        useBytes = true;
    }

    public CredentialsLookup(UserCredentials userCredentials) {
        this.owner = userCredentials;
    }

    // Decodes a string by indexing the (reflectively mapped) char table with bytes, chars or ints.
    private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
        // The result is returned through objArr[0]. Each pass returns as soon as its array is
        // filled, so at most one pass completes per call.
        try {
            Object source = str2;
            if (str2 != null) {
                int i1 = counter11 + 19;
                counter10 = i1 % 128;
                if (i1 % 2 != 0) {
                    // ISO-8859-1 gives one byte per char, so bytes.length equals str2.length().
                    source = str2.getBytes("ISO-8859-1");
                    int trap = 76 / 0;
                } else {
                    source = str2.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) source;
            Object chars;
            if (str != null) {
                int i1 = counter10 + 81;
                counter11 = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] charArray = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each table char is replaced by the Character returned from a reflectively
                // resolved method. The mapped copy serves this call only, and charTable itself is
                // left as is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int i1 = 0;
                    while (i1 < length) {
                        char c = table[i1];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.lookup(-1999282790);
                            if (method == null) {
                                int i2 = 876 - TextUtils.getOffsetBefore("", 0);
                                int i3 = TextUtils.indexOf("", "") + 47;
                                char c1 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = ReflectionCache.resolve(i2, i3, c1, -1517942761, false,
                                        decodeStringC(b, b1, (byte) (b1 | 0x37)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        mapped[i1] = charValue;
                        i1++;
                        counter11 = (counter10 + 57) % 128;
                    }
                    table = mapped;
                }
                // The key is subtracted from every looked-up table entry in all three passes.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.lookup(-1640205964);
                    if (method == null) {
                        int i2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 525;
                        int i3 = 47 - View.combineMeasuredStates(0, 0);
                        char c1 = (char) ((android.os.Process.myTid() >> 22) + 21846);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ReflectionCache.resolve(i2, i3, c1, -1284561671, false,
                                decodeStringC(b, b1, (byte) (b1 + 2)), new Class[]{intType});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                if (useBytes) {
                    // The loop never moves cursor.position itself. It advances only inside the
                    // method invoked with cursor as both arguments, and the pass ends once
                    // position reaches cursor.limit.
                    char[] decoded = new char[cursor.limit = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            objArr[0] = new String(decoded);
                            return;
                        }
                        counter10 = (counter11 + 39) % 128;
                        limit--;
                        // Reads the input back to front: with three bytes, position 0 reads
                        // bytes[2] and position 2 reads bytes[0]. i is added to the byte to pick
                        // the table entry, and because bytes are signed, values above 127 arrive
                        // negative.
                        decoded[position] = (char) (table[bytes[limit - position] + i] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int i3 = View.resolveSizeAndState(0, 0, 0) + 1347;
                                int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 55;
                                char c1 = (char) TextUtils.getOffsetBefore("", 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = ReflectionCache.resolve(i3, i4, c1, -706982002, false,
                                        decodeStringC(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                }
                if (useChars) {
                    int i2 = counter10 + 17;
                    counter11 = i2 % 128;
                    char[] decoded;
                    if (i2 % 2 == 0) {
                        decoded = new char[cursor.limit = charArray.length];
                    } else {
                        decoded = new char[cursor.limit = charArray.length];
                    }
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            objArr[0] = new String(decoded);
                            return;
                        }
                        limit--;
                        // The char pass also reads back to front, but it subtracts i from the char
                        // instead of adding it.
                        decoded[position] = (char) (table[charArray[limit - position] - i] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int i4 = TextUtils.getOffsetAfter("", 0) + 1347;
                                int i5 = android.os.Process.getGidForName("") + 56;
                                char c1 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = ReflectionCache.resolve(i4, i5, c1, -706982002, false,
                                        decodeStringC(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                }
                // The int pass advances position inside the loop itself and copies it into cursor
                // on each round.
                int position = 0;
                char[] decoded = new char[cursor.limit = iArr.length];
                while (true) {
                    cursor.position = position;
                    position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    limit--;
                    // Uses the same formula as the char pass, reading from iArr.
                    decoded[position] = (char) (table[iArr[limit - position] - i] - key);
                    position++;
                }
                objArr[0] = new String(decoded);
                return;
            }
            // Exceptions from reflective calls arrive wrapped, so the cause is rethrown when
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = index + 67;
        step = i % 128;
        int i1 = i % 2;
        // obj must be a Number; its int value becomes the last element of the arguments request
        // builds.
        int intValue = ((Number) obj).intValue();
        if (i1 == 0) {
            request(intValue);
            throw null;
        }
        CompletableSource result = request(intValue);
        int i2 = index + 101;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Both branches build the same three arguments and differ only in the i passed to
     * decodeString: 5 >> (tap timeout << 13) when the sum is odd, and 127 - (tap timeout >> 16)
     * when it is even.
     */
    public final CompletableSource request(int i) {
        int i1 = step + 91;
        index = i1 % 128;
        Object obj;
        if (i1 % 2 != 0) {
            Object[] objArr = new Object[3];
            objArr[0] = UserCredentials.getClient(this.owner);
            int i2 = 5 >> (ViewConfiguration.getTapTimeout() << 13);
            Object[] decoded = new Object[1];
            decodeString(null, "",
                    null, i2, decoded);
            objArr[1] = ((String) decoded[0]).intern();
            objArr[2] = i;
            int freeMemory = FreeMemoryCache.getFreeMemory();
            int uptime = UptimeCache3.getUptimeMillis();
            int activeThreads = BackgroundTask.getActiveThreadCount();
            // dispatch receives free memory, the argument array, uptime, a constant, the active
            // thread count twice and a second constant. Its result is cast to Completable, so it
            // must return one.
            obj = AuthResult.dispatch(freeMemory, objArr, uptime, 337935206, BackgroundTask.getActiveThreadCount(),
                    activeThreads, -337935196);
        } else {
            Object[] objArr = new Object[3];
            objArr[0] = UserCredentials.getClient(this.owner);
            int i2 = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeString(null, "",
                    null, i2, decoded);
            objArr[1] = ((String) decoded[0]).intern();
            objArr[2] = i;
            int freeMemory = FreeMemoryCache.getFreeMemory();
            int uptime = UptimeCache3.getUptimeMillis();
            int activeThreads = BackgroundTask.getActiveThreadCount();
            obj = AuthResult.dispatch(freeMemory, objArr, uptime, 337935206, BackgroundTask.getActiveThreadCount(),
                    activeThreads, -337935196);
        }
        return (Completable) obj;
    }

    // Builds a string from the byte table, each byte added to the previous value.
    private static String decodeStringC(short s, int i, short s2) {
        // Produces 1 - 2s bytes, so s must be zero or negative; the value starts at s2 + 66, and
        // each later byte adds the next table byte from offset 2i + 4. Every call in decodeString
        // passes s = 0, so one byte is produced and the table is never read.
        int value = s2 + 66;
        int offset = i * 2 + 4;
        int doubled = s * 2;
        byte[] table = byteTableA;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos = -1;
        if (table == null) {
            int nextOffset = offset;
            nextOffset++;
            value = offset + last;
            offset = nextOffset;
            pos = -1;
        }
        while (true) {
            pos++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                return new String(bytes, 0);
            }
            byte delta = table[offset];
            offset++;
            value = delta + value;
        }
    }

    /**
     * Run by the static initializer; decodeStringC reads whatever array this leaves in byteTableA.
     */
    public static void initByteTableA() {
        byteTableA = new byte[]{};
        unusedCodeB = 147;
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable propagates unchanged without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
