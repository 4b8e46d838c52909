/*
 * Holds one AuthResult client and builds a LabeledFlag session from it lazily. The session comes
 * from three AuthResult.dispatch lookups, each keyed by a string produced by the private decode
 * routine. getSession caches the result until clearSession, or the static resetSession, drops it.
 * createRequest dispatches on the client and wraps the result together with a CachedUidTask that
 * refers back to this provider. Static counters shared by every instance are advanced on most
 * calls, and getFreeMemory caches a Runtime reading between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;


import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import r4.b_2;

public final class ConfigProvider {
    /**
     * Byte table read by decodeString. initStatics assigns it from the static initializer, so it
     * is non-null once the class has loaded.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset;
    /**
     * Built lazily by getSession and cleared by clearSession. A null value makes the next
     * getSession call rebuild it.
     */
    private LabeledFlag cachedSession;

    private final AuthResult client;

    /**
     * These four counters are shared across instances. Each update takes % 128, which keeps them
     * in 0..127, and several methods branch on their parity.
     */
    private static int decodeSequenceA = 0;
    private static int decodeSequenceB = 1;
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Key table for decode. Each entry is first passed through a reflectively loaded method before
     * it is used for lookups.
     */
    private static char[] keyChars = new char[]{};
    /**
     * Seed that decode turns into the shift subtracted from every output character.
     */
    private static int xorKey = -80595311;
    /**
     * Together with decodeForward, this chooses which input decode reads: bytes when decodeForward
     * is set, otherwise chars when this flag is set, otherwise the int array.
     */
    private static boolean decodeReversed = true;
    private static boolean decodeForward = true;

    static {
        // Runs when the class is initialized, so keyBytes is assigned before decodeString can read
        // it.
        initStatics();
    }

    /**
     * The client is passed first in the argument array of every AuthResult.dispatch call this
     * instance makes.
     */
    public ConfigProvider(AuthResult client) {
        this.client = client;
    }

    // Decodes an encoded string from one of the given sources and stores it in output[0].
    private static void decode(String charSource, String byteSource, int[] codeSource, int offset, Object[] output) {
        // Every Throwable, checked or not, reaches the outer catch and leaves through rethrow, so
        // this method needs no throws clause.
        try {
            Object rawBytes = byteSource;
            int sequence = decodeSequenceB;
            decodeSequenceA = (sequence + 121) % 128;
            if (byteSource != null) {
                sequence += 93;
                decodeSequenceA = sequence % 128;
                if (sequence % 2 != 0) {
                    byteSource.getBytes("ISO-8859-1");
                    throw null;
                }
                // ISO-8859-1 maps each char up to 255 to a single byte of the same value, so byte
                // i matches char i of the source.
                rawBytes = byteSource.getBytes("ISO-8859-1");
            }
            byte[] byteInput = (byte[]) rawBytes;
            // A null charSource stays null; only the char path reads charInput.
            char[] charInput = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            // The cursor holds the index and length of the active loop. It is passed to a
            // reflective call that moves it forward.
            DecodeCursor state = new DecodeCursor();
            char[] keyTable = keyChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Any reflective failure leaves this block with failure set, while every successful
            // path returns from inside it.
            decoding: {
                if (keyTable != null) {
                    int length = keyTable.length;
                    char[] resolvedKeys = new char[length];
                    // Builds a fresh table so that keyChars itself is not overwritten. A failure
                    // on any single entry abandons the whole decode.
                    for (int k = 0; k < length; k++) {
                        char keyChar = keyTable[k];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            // Methods are looked up in ReflectionCache by id first and loaded only
                            // on a miss, so later decodes skip the loading step.
                            Object method = ReflectionCache.getCachedMethod(-1999282790);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 875;
                                int second = TextUtils.indexOf("", "") + 47;
                                char third = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                byte zero = (byte) 0;
                                method = ReflectionCache.loadMethod(first, second, third, -1517942761, false,
                                        decodeString(zero, (byte) (zero | 0x37), zero), new Class[]{intType});
                            }
                            // The null receiver works because the invoked method is static. Its
                            // Character result is unboxed into the new table.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        resolvedKeys[k] = charValue;
                    }
                    keyTable = resolvedKeys;
                }
                int seed = xorKey;
                int keyShift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.getCachedMethod(-1640205964);
                    if (method == null) {
                        int first = 525 - View.getDefaultSize(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 46;
                        char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 21847);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        method = ReflectionCache.loadMethod(first, second, third, -1284561671, false,
                                decodeString(zero, two, (byte) (two - 2)), new Class[]{intType});
                    }
                    // keyShift is computed once per decode and subtracted from every output
                    // character.
                    keyShift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // The forward loop ends only by returning or by jumping to the failure handling.
                // The char and int paths below therefore run only when decodeForward is false.
                if (decodeForward) {
                    int sequenceNext = decodeSequenceA + 61;
                    decodeSequenceB = sequenceNext % 128;
                    char[] decodedChars;
                    int start;
                    if (sequenceNext % 2 == 0) {
                        decodedChars = new char[state.length = byteInput.length];
                        start = 1;
                    } else {
                        decodedChars = new char[state.length = byteInput.length];
                        start = 0;
                    }
                    state.index = start;
                    // index is not changed inside this loop, so the loop finishes only because the
                    // reflective call moves state.index forward.
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            output[0] = new String(decodedChars);
                            return;
                        }
                        length--;
                        // Input is read from its end. For length 3, output index 0 takes input[2],
                        // index 1 takes input[1] and index 2 takes input[0]. On this path the byte
                        // value plus offset selects the key table entry.
                        decodedChars[index] = (char) (keyTable[byteInput[length - index] + offset] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.getCachedMethod(-124839421);
                            if (method == null) {
                                int first = 1347 - Color.alpha(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int second = 56 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char third = (char) KeyEvent.normalizeMetaState(0);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.loadMethod(first, second, third, -706982002, false,
                                        decodeString(zero, same, (byte) same),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                // Reached only when decodeForward is false. It decodes charSource in the same
                // reversed way but subtracts offset from each char before the table lookup.
                if (decodeReversed) {
                    char[] decodedChars = new char[state.length = charInput.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            output[0] = new String(decodedChars);
                            return;
                        }
                        length--;
                        decodedChars[index] = (char) (keyTable[charInput[length - index] - offset] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.getCachedMethod(-124839421);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "", 0) + 1347;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int second = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 55;
                                char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.loadMethod(first, second, third, -706982002, false,
                                        decodeString(zero, same, (byte) same),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                // Fallback path over codeSource. Here index advances locally rather than through
                // the reflective call, and the cursor is only written to keep its fields in step.
                int index = 0;
                char[] decodedChars = new char[state.length = codeSource.length];
                while (true) {
                    state.index = index;
                    index = state.index;
                    int length = state.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    // Same reversed lookup as the char path: output index i uses codeSource[length
                    // - 1 - i] - offset as its table position.
                    decodedChars[index] = (char) (keyTable[codeSource[length - index] - offset] - keyShift);
                    index++;
                }
                output[0] = new String(decodedChars);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and callers see the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called only from getSession when no session is cached. It makes three dispatch lookups on
     * the client, each keyed by a decoded string.
     */
    private final LabeledFlag fabricateSession() {
        Object[] firstArgs = new Object[2];
        firstArgs[0] = client;
        int firstOffset = 127 - Color.green(0);
        Object[] firstKey = new Object[1];
        decode(null, "",
                null, firstOffset, firstKey);
        // intern makes equal decoded keys share a single String instance.
        firstArgs[1] = ((String) firstKey[0]).intern();
        int firstThreadId = ThreadIdCache.getThreadId();
        int firstPriority = ThreadPriorityReader.getPriority9();
        int firstActiveThreads = BackgroundTask.getActiveThreadCount();
        String first = (String) AuthResult.dispatch(firstThreadId, firstArgs, firstPriority, 258426560,
                ElapsedRealtimeCache.getElapsedRealtime(), firstActiveThreads, -258426554);
        Object[] secondArgs = new Object[2];
        secondArgs[0] = client;
        int secondOffset = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] secondKey = new Object[1];
        decode(null, "",
                null, secondOffset, secondKey);
        secondArgs[1] = ((String) secondKey[0]).intern();
        int secondThreadId = ThreadIdCache.getThreadId();
        int secondPriority = ThreadPriorityReader.getPriority9();
        int secondActiveThreads = BackgroundTask.getActiveThreadCount();
        String second = (String) AuthResult.dispatch(secondThreadId, secondArgs, secondPriority, 258426560,
                ElapsedRealtimeCache.getElapsedRealtime(), secondActiveThreads, -258426554);
        Object[] flagArgs = new Object[3];
        flagArgs[0] = client;
        int flagOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
        Object[] flagKey = new Object[1];
        decode(null, "",
                null, flagOffset, flagKey);
        flagArgs[1] = ((String) flagKey[0]).intern();
        flagArgs[2] = Boolean.FALSE;
        int flagPriority = ThreadPriorityReader.getPriority9();
        int cachedValue = CachedValueHolder.getCachedValue();
        int startTime = TickSource.startElapsedRealtime();
        // The result is cast to Boolean and unboxed, so a null or non-Boolean return throws at
        // this line.
        boolean flag = (Boolean) AuthResult.dispatch(flagPriority, flagArgs, cachedValue, -647092748,
                MemoryLimit2.getMaxMemory(), startTime, 647092752);
        // Both strings must be non-null and non-empty, and the flag plays no part in that test.
        // For example, if first is "" the method falls through even when second has text.
        if (first != null && first.length() != 0) {
            decodeIndexA = (decodeIndexB + 45) % 128;
            if (second != null && second.length() != 0) {
                decodeIndexB = (decodeIndexA + 23) % 128;
                return new LabeledFlag(first, second, flag);
            }
        }
        int next = decodeIndexB + 117;
        decodeIndexA = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        // A null result leaves cachedSession null, so the next getSession call runs all three
        // lookups again.
        return null;
    }

    /**
     * Dispatches on the client alone. It then passes that result and a CachedUidTask bound to this
     * provider to the A4.m_2 constructor and returns the new object.
     */
    public final b_2 createRequest() {
        Object[] paramElements = new Object[] {this.client};
        int freeMemory = FreeMemoryCache.getFreeMemory();
        int priority = ThreadPriorityReader.getPriority9();
        int activeThreads = BackgroundTask.getActiveThreadCount();
        b_2 ret = (b_2) AuthResult.dispatch(freeMemory, paramElements, priority, -13173538,
                CpuTimeHelper.getCpuTime(), activeThreads, 13173551);
        CachedUidTask taskUid = new CachedUidTask(this);
        b_2 action = new A4.m_2(ret, taskUid, null);
        int next = decodeIndexA + 1;
        decodeIndexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return action;
    }

    /**
     * Repeated calls return the same LabeledFlag instance until clearSession runs. A null from
     * fabricateSession is not cached, so building is retried.
     */
    public final LabeledFlag getSession() {
        int next = decodeIndexB + 115;
        decodeIndexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (this.cachedSession == null) {
            this.cachedSession = this.fabricateSession();
            decodeIndexA = (decodeIndexB + 25) % 128;
        }
        return this.cachedSession;
    }

    /**
     * Both branches null the cached session, so the next getSession call rebuilds it.
     */
    public final void clearSession() {
        int current = decodeIndexB;
        int next = current + 45;
        decodeIndexA = next % 128;
        if (next % 2 != 0) {
            this.cachedSession = null;
            int trap = 42 / 0;
        } else {
            this.cachedSession = null;
        }
        current += 47;
        decodeIndexA = current % 128;
    }

    /**
     * Static entry point that clears the given instance's session, going through clearSessionOf
     * and then clearSession.
     */
    public static void resetSession(ConfigProvider instance) {
        decodeIndexB = (decodeIndexA + 37) % 128;
        clearSessionOf(instance);
        int next = decodeIndexA + 1;
        decodeIndexB = next % 128;
        if (next % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    private static final void clearSessionOf(ConfigProvider instance) {
        decodeIndexB = (decodeIndexA + 39) % 128;
        instance.clearSession();
        int next = decodeIndexB + 51;
        decodeIndexA = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * Builds a string of i2 * 3 + 1 bytes from a running value. The value starts at i + 66,
     * lowered by the length when keyBytes is null, and each later byte subtracts the next keyBytes
     * entry. The first entry read is 4 - 2 * poolID, so with poolID 0 and i2 2 the seven bytes use
     * keyBytes[4] through keyBytes[9].
     */
    private static String decodeString(byte poolID, int i, int i2) {
        int startPoint = i + 66;
        int length = i2 * 3 + 1;
        byte[] cache = keyBytes;
        int decodeFactor = 3 - poolID * 2;
        byte[] result = new byte[length];
        int index;
        if (cache == null) {
            startPoint += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decodeFactor++;
            int next = index + 1;
            result[index] = (byte) startPoint;
            if (next == length) {
                // The hibyte constructor makes each char from the byte's low eight bits with a
                // zero high byte. With i2 of 0 the length is 1, and the method returns here before
                // reading keyBytes.
                return new String(result, 0);
            }
            startPoint += -cache[decodeFactor];
            index = next;
        }
    }

    /**
     * Public as well as called from the static block, so any later call reassigns keyBytes and
     * keyOffset.
     */
    public static void initStatics() {
        keyBytes = new byte[]{};
        keyOffset = 84;
    }

    /**
     * The generic cast lets checked exceptions escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e), but the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Last free-memory reading in bytes, truncated to int and shared by all callers.
     */
    public static int cachedFreeMemory;
    public static int activeThreadCallCount;

    /**
     * Refreshes on calls 0, 7565349, 15130698 and so on, and returns the cached value in between.
     * Runtime.freeMemory returns a long, so readings above Integer.MAX_VALUE wrap when cast to
     * int.
     */
    public static int getFreeMemory() {
        if (activeThreadCallCount++ % 7565349 != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

}
