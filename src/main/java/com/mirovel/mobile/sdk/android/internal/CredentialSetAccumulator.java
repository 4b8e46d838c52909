package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import auth.BiometricCredential;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;

import util.IntMixer;

import io.reactivex.rxjava3.functions.BiConsumer;

final class CredentialSetAccumulator<T1, T2> implements BiConsumer {
    private static byte[] tableA = null;
    private static int offsetB = 0;
    private static byte[] tableC = null;
    private static short[] tableD = null;
    private static int sizeE = 0;
    private static int offsetF = 0;

    private static long seed;

    private static int phaseA = 0;
    private static int phaseB = 1;

    private static int lastIndex = 0;
    private static int tickA = 1;
    private static int tickB = 0;
    private static int tickC = 1;

    public static final CredentialSetAccumulator INSTANCE;

    static {
        initTableC();
        initTableD();
        initTableAB();

        initSeed();
        INSTANCE = new CredentialSetAccumulator<>();
        int next = lastIndex + 53;
        tickA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Builds a string from tableC starting at the given offsets.
    private static String decodeTableC(short base, byte count, int start) {
        byte[] table = tableC;
        int value = 106 - base * 4;
        int position = start + 4;
        int last = count * 3;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(out, 0);
            }
            position++;
            value = -table[position] + value;
            index = nextIndex;
        }
    }

    // Builds a string from tableA starting at the given offsets.
    private static void decodeTableA(int start, short base, byte step, Object[] dest) {
        int value = base * 312 + 305;
        byte[] table = tableA;
        int length = start * 4;
        int position = 4 - step * 2;
        char[] out = new char[1 - length];
        int last = 0 - length;
        int index;
        if (table == null) {
            position++;
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (char) value;
            int nextIndex = index + 1;
            if (index == last) {
                dest[0] = new String(out);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            index = nextIndex;
        }
    }

    // Builds a string from tableD starting at the given offsets.
    private static void decodeTableD(int start, short base, short shift, Object[] dest) {
        int position = base + 4;
        short[] table = tableD;
        int delta = shift * 2 + 99;
        char[] out = new char[42 - start];
        int last = 41 - start;
        done: {
            int index;
            int current;
            if (table == null) {
                index = 0;
                current = position;
            } else {
                current = delta;
                index = 0;
                out[index] = (char) current;
                if (index == last) {
                    break done;
                }
                index++;
                delta = table[position];
            }
            while (true) {
                position++;
                current = current + -delta + 482;
                out[index] = (char) current;
                if (index == last) {
                    break;
                }
                index++;
                delta = table[position];
            }
        }
        dest[0] = new String(out);
    }

    // Decodes an obfuscated string and stores it in dest[0].
    private static void decodeInto(String encoded, int key, Object[] dest) {
        try {
            phaseA = (phaseB + 121) % 128;
            char[] chars = encoded == null ? null : encoded.toCharArray();
            DecodeState2 permuter = new DecodeState2();
            char[] buffer = DecodeState2.permute(seed ^ 0xb3074ea19816a7ffL, chars, key);
            permuter.offset = 4;
            while (true) {
                int index = permuter.offset;
                if (index >= buffer.length) {
                    break;
                }
                phaseB = (phaseA + 19) % 128;
                int position = permuter.length = index - 4;
                long mixed = buffer[index] ^ buffer[index % 4];
                long positionValue = position;
                long seedValue = seed;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seedValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = ReflectionCache.getCached(970924109);
                        if (method == null) {
                            int id = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1730;
                            int length = Drawable.resolveOpacity(0, 0) + 48;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char tag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            String name = decodeTableC(start, count, (byte) (count - 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.cacheMethod(id, length, tag, 344749504, false, name, parameterTypes);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = permuter;
                        args[0] = permuter;
                        Object method = ReflectionCache.getCached(878311788);
                        if (method == null) {
                            int id = (ViewConfiguration.getTapTimeout() >> 16) + 1824;
                            int length = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char tag = (char) TextUtils.getOffsetAfter("", 0);
                            byte start = (byte) (offsetF & 7);
                            byte count = (byte) (start - 1);
                            method = ReflectionCache.cacheMethod(id, length, tag, 420130017, false, decodeTableC(start, count, (byte) (count - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            dest[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    @Override
    public void accept(Object first, Object second) {
        int next = tickB + 113;
        tickC = next % 128;
        int parity = next % 2;
        accumulate((HashSet) first, (UserIdentity) second);
        if (parity == 0) {
            int unused = 62 / 0;
        }
    }

    // Updates the reflectively stored state, then adds the identity to the set.
    public final void accumulate(HashSet<BiometricCredential> set, UserIdentity identity) {
        try {
            Object timestampField = ReflectionCache.getCached(2014496097);
            if (timestampField == null) {
                int id = 733 - (android.os.Process.myTid() >> 22);
                int length = TextUtils.indexOf("", "", 0, 0) + 48;
                float minVolume = AudioTrack.getMinVolume();
                char tag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                Object[] nameHolder = new Object[1];
                decodeTableA(zero, one, (byte) (one - 1), nameHolder);
                timestampField = ReflectionCache.cacheMethod(id, length, tag, 1430360300, false, (String) nameHolder[0], null);
            }
            long lastCheck = ((Field) timestampField).getLong(null);
            Object[] state;
            resolved: {
                if (lastCheck != -1L) {
                    int alpha = Color.alpha(0);
                    Object[] classHolder = new Object[1];
                    decodeInto("",
                            alpha, classHolder);
                    Class<?> checkClass = Class.forName(((String) classHolder[0]).intern());
                    int tapKey = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] methodHolder = new Object[1];
                    decodeInto("",
                            tapKey, methodHolder);
                    if (lastCheck + 1879L >= (Long) checkClass.getDeclaredMethod(((String) methodHolder[0]).intern()).invoke(null)) {
                        Object stateField = ReflectionCache.getCached(1726357545);
                        if (stateField == null) {
                            int id = 733 - (android.os.Process.myTid() >> 22);
                            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 48;
                            char tag = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte copy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            decodeTableA(zero, copy, (byte) copy, nameHolder);
                            stateField = ReflectionCache.cacheMethod(id, length, tag, 1270183332, false, (String) nameHolder[0], null);
                        }
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[4];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] lastSlot = (int[]) (state[3] = new int[1]);
                        int storedLast = ((int[]) cached[3])[0];
                        int storedFirst = ((int[]) cached[0])[0];
                        String label = (String) cached[1];
                        lastSlot[0] = storedLast;
                        firstSlot[0] = storedFirst;
                        state[1] = label;
                        int inverted = ~(int) SystemClock.uptimeMillis();
                        int masked = ~(0x32d59441 | inverted);
                        int mixed = IntMixer.mix(masked | 0xe838c823, 764,
                                (~(inverted | 0xdaed5c62) | 0x20108001) * -1528 + ((masked | 0xdaed5c62) * 764 + 174717359),
                                1921469756);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break resolved;
                    }
                }
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] providerHolder = new Object[1];
                decodeInto("",
                        deadChar, providerHolder);
                Class<?> providerClass = Class.forName(((String) providerHolder[0]).intern());
                int pressedKey = ViewConfiguration.getPressedStateDuration() >> 16;
                Object[] getterHolder = new Object[1];
                decodeInto("",
                        pressedKey, getterHolder);
                Context context = (Context) providerClass.getMethod(((String) getterHolder[0]).intern()).invoke(null, null);
                if (context != null) {
                    if (context instanceof ContextWrapper) {
                        tickB = (tickC + 97) % 128;
                        if (((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int drawingKey = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                Object[] tokenClassHolder = new Object[1];
                decodeInto("",
                        drawingKey, tokenClassHolder);
                Class<?> tokenClass = Class.forName(((String) tokenClassHolder[0]).intern());
                int slopKey = ViewConfiguration.getEdgeSlop() >> 16;
                Object[] tokenMethodHolder = new Object[1];
                decodeInto("",
                        slopKey, tokenMethodHolder);
                Integer token = (Integer) tokenClass.getMethod(((String) tokenMethodHolder[0]).intern(), Object.class).invoke(null, this);
                token.intValue();
                tickB = (tickC + 43) % 128;
                byte zero;
                byte copy;
                try {
                    Object[] args = new Object[4];
                    args[3] = 1921469756;
                    args[2] = 0;
                    args[1] = token;
                    args[0] = context;
                    zero = (byte) 0;
                    copy = (byte) zero;
                    Object[] loaderNameHolder = new Object[1];
                    decodeTableD(zero, copy, (short) copy, loaderNameHolder);
                    Class<?> loaderClass = Class.forName((String) loaderNameHolder[0]);
                    byte fortyOne = (byte) 41;
                    Object[] loaderMethodHolder = new Object[1];
                    decodeTableD(fortyOne, (byte) fortyOne, (short) 411, loaderMethodHolder);
                    String methodName = (String) loaderMethodHolder[0];
                    Class[] parameterTypes = new Class[4];
                    parameterTypes[0] = Context.class;
                    Class<Integer> intType = int.class;
                    parameterTypes[1] = intType;
                    parameterTypes[2] = intType;
                    parameterTypes[3] = intType;
                    state = (Object[]) loaderClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (context != null) {
                    Object stateField = ReflectionCache.getCached(1726357545);
                    if (stateField == null) {
                        int id = TextUtils.lastIndexOf("", '0', 0) + 734;
                        int length = TextUtils.lastIndexOf("", '0', 0) + 49;
                        char tag = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] nameHolder = new Object[1];
                        decodeTableA(zero, copy, (byte) copy, nameHolder);
                        stateField = ReflectionCache.cacheMethod(id, length, tag, 1270183332, false, (String) nameHolder[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    Long checkTime;
                    try {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int elapsedKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        Object[] timeClassHolder = new Object[1];
                        decodeInto("",
                                elapsedKey, timeClassHolder);
                        Class<?> timeClass = Class.forName(((String) timeClassHolder[0]).intern());
                        int indexKey = TextUtils.lastIndexOf("", '0', 0) + 1;
                        Object[] timeMethodHolder = new Object[1];
                        decodeInto("",
                                indexKey, timeMethodHolder);
                        checkTime = (Long) timeClass.getDeclaredMethod(((String) timeMethodHolder[0]).intern()).invoke(null);
                        checkTime.longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Object timeField = ReflectionCache.getCached(2014496097);
                    if (timeField == null) {
                        int id = 732 - TextUtils.indexOf("", '0', 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int length = 49 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char tag = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        byte one = (byte) (zero + 1);
                        Object[] nameHolder = new Object[1];
                        decodeTableA(zero, one, (byte) (one - 1), nameHolder);
                        timeField = ReflectionCache.cacheMethod(id, length, tag, 1430360300, false, (String) nameHolder[0], null);
                    }
                    ((Field) timeField).set(null, checkTime);
                }
            }
            int firstValue = ((int[]) state[0])[0];
            int lastValue = ((int[]) state[3])[0];
            if (lastValue == firstValue) {
                tickB = (tickC + 71) % 128;
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] lastSlot = (int[]) (next[3] = new int[1]);
                int seedValue = ((int[]) state[2])[0];
                int storedLast = ((int[]) state[3])[0];
                int storedFirst = ((int[]) state[0])[0];
                String label = (String) state[1];
                lastSlot[0] = storedLast;
                firstSlot[0] = storedFirst;
                next[1] = label;
                int priority = Thread.currentThread().getPriority();
                int invertedPriority = ~priority;
                int mixed = IntMixer.mix(~(priority | 0x1ae2473e) | 0x8a00722 | ~(0x28a537e2 | invertedPriority), 904,
                        (~(invertedPriority | 0xedbdbfe3) | ~(0xdffacf3f | priority)) * 904
                        + ((~(0xd75ac81d | priority) | ~(0xe51db8c1 | invertedPriority)) * -1808 - 2076451541), seedValue);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            } else {
                long mismatch = firstValue ^ lastValue ^ (long) -646791562 << 32;
                long marker = -646791566;
                try {
                    Object[] args = new Object[2];
                    args[1] = marker;
                    args[0] = mismatch;
                    int key = sizeE;
                    byte start = (byte) (key & 5);
                    Object[] targetNameHolder = new Object[1];
                    decodeTableD(start, (byte) (start | 0x28), (short) 0, targetNameHolder);
                    Class<?> targetClass = Class.forName((String) targetNameHolder[0]);
                    Object[] targetMethodHolder = new Object[1];
                    decodeTableD((byte) 41, (byte) (key & 0x1dd), (short) 176, targetMethodHolder);
                    String methodName = (String) targetMethodHolder[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = long.class;
                    targetClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] lastSlot = (int[]) (next[3] = new int[1]);
                int seedValue = ((int[]) state[2])[0];
                int storedLast = ((int[]) state[3])[0];
                int storedFirst = ((int[]) state[0])[0];
                String label = (String) state[1];
                lastSlot[0] = storedLast;
                firstSlot[0] = storedFirst;
                next[1] = label;
                int activeCount = Thread.activeCount();
                int mixed = IntMixer.mix(~(activeCount | 0x112f5fc7) | 0xedbccf1b, 70,
                        ~(0xfdbfdfdf | activeCount) * 70
                        + ((~(0xfc9390dc | activeCount) | 0x12c4f03) * -140 - 1336048411), seedValue);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            }
            set.add(identity);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public CredentialSetAccumulator() {}

    public static void initSeed() {
        seed = 5998128359976039729L;
    }

    public static void initTableD() {
        tableD = new short[]{};
        sizeE = 115;
    }

    public static void initTableC() {
        tableC = new byte[]{};
        offsetF = 41;
    }

    public static void initTableAB() {
        tableA = new byte[]{};
        offsetB = 108;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
