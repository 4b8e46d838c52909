package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import hashing.HashMixer;
import io.reactivex.rxjava3.functions.Action;

public class ReflectionTaskRunner
  implements Action {

    private final ResolverDataStore handler;
    private final WorkflowStep argument;

    private static byte[] keyBytesA = null;
    private static int keyIndexB;
    private static byte[] keyBytesB = null;
    private static int keyIndexA;

    private static int index1 = 0;
    private static int index2 = 1;
    private static int stateA = 0;
    private static int stateB = 1;

    static {
        initKeyA();
        initKeyB();
        keyCharA = '\u6106';
        keyCharC = '\ub748';
        keyCharB = '\u8826';
        keyCharD = '\u08a7';
    }

    public ReflectionTaskRunner(final ResolverDataStore handler, final WorkflowStep argument) {
        this.handler = handler;
        this.argument = argument;
    }

    // Decodes an obfuscated string in 16 rounds per character pair through reflectively resolved helpers.
    private static void decodeString(String k, int l, Object[] result) {
        try {
            int next = index2 + 97;
            index1 = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] chars = k != null ? k.toCharArray() : null;
            DecodeCursor decoder = new DecodeCursor();
            char[] output = new char[chars.length];
            decoder.count = 0;
            char[] prev = new char[2];
            while (decoder.count < chars.length) {
                prev[0] = chars[decoder.count];
                prev[1] = chars[decoder.count + 1];
                int g = 58224;
                for (int i = 0; i < 16; i++) {
                    index2 = (index1 + 61) % 128;
                    char current = prev[0];
                    int key = current + g ^ (current << 4) + (char) (int) (keyCharB ^ 0x2c1db0caaa87282L);
                    int mask = current >>> 5;
                    try {
                        Object[] args = {(int) prev[1], key, mask, (int) keyCharD};
                        Object method = ReflectionCache.find(2056997180);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ReflectionCache.resolve(1299 - TextUtils.indexOf("", "", 0),
                                    48 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1472732337, false,
                                    decodeName((short) -1, (short) 0, (short) 1),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        prev[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char updated = prev[1];
                    key = updated + g ^ (updated << 4) + (char) (int) (keyCharA ^ 0x2c1db0caaa87282L);
                    mask = updated >>> 5;
                    try {
                        Object[] args = {(int) prev[0], key, mask, (int) keyCharC};
                        Object method = ReflectionCache.find(2056997180);
                        if (method == null) {
                            method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0) + 1299,
                                    47 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 1472732337, false,
                                    decodeName((short) -1, (short) 0, (short) 1),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        prev[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    g -= 40503;
                    index1 = (index2 + 39) % 128;
                }
                output[decoder.count] = prev[0];
                output[decoder.count + 1] = prev[1];
                // advances the cursor
                try {
                    Object[] args = {decoder, decoder};
                    Object method = ReflectionCache.find(-1154817160);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        method = ReflectionCache.resolve(2810 - TextUtils.lastIndexOf("", '0'),
                                47 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                (char) (android.os.Process.getGidForName("") + 1), -1770408203, false,
                                decodeName((short) -1, (short) 0, (short) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(output, 0, l);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Returns {token holder, null, derived value holder, original token holder}; the token is altered
    // when the reflective checks on the context match.
    public static Object[] prepareArgs(Context arg, int expectedToken, final int mask, int params) {
        try {
            if (arg == null) {
                stateA = (stateB + 71) % 128;
                Object[] result = new Object[4];
                int[] var_result = new int[1];
                result[0] = var_result;
                int[] index = new int[1];
                result[2] = index;
                int[] seed = new int[1];
                result[3] = seed;
                seed[0] = expectedToken;
                var_result[0] = expectedToken;
                result[1] = null;
                int active = Thread.activeCount();
                int inverted = ~active;
                int size = IntMixer.mix(~(active | 0xf11c83a4) | (~(inverted | 0xeffbff5b) | 0x2411000), 717,
                        (~(inverted | 0xf11c83a4) | 0x2411000 | ~(0xeffbff5b | active)) * 717 + 791677552, params);
                int dataSize = (size ^ (size << 13));
                dataSize = dataSize ^ (dataSize >>> 17);
                index[0] = dataSize ^ (dataSize << 5);
                return result;
            }

            Object service;
            try {
                Object[] name = new Object[1];
                decodeString("", 23 - ExpandableListView.getPackedPositionGroup(0L), name);
                Class<?> type = Class.forName(((String) name[0]).intern());
                Object[] methodName = new Object[1];
                decodeString("", Drawable.resolveOpacity(0, 0) + 18, methodName);
                service = type.getMethod(((String) methodName[0]).intern(), (Class<?>[]) null)
                        .invoke(arg, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] infoName = new Object[1];
            decodeString("", ImageFormat.getBitsPerPixel(0) + 35, infoName);
            Class<?> infoType = Class.forName(((String) infoName[0]).intern());
            Object[] flagsName = new Object[1];
            decodeString("", (android.os.Process.myPid() >> 22) + 5, flagsName);

            Object[] result;
            if ((infoType.getField(((String) flagsName[0]).intern()).getInt(service) & 2) != 0) {
                stateB = (stateA + 49) % 128;
                result = new Object[4];
                int[] var_result = new int[1];
                result[0] = var_result;
                int[] index = new int[1];
                result[2] = index;
                int[] seed = new int[1];
                result[3] = seed;
                seed[0] = expectedToken;
                var_result[0] = expectedToken ^ 1;
                result[1] = null;
                int active = (int) android.os.Process.getStartUptimeMillis();
                int size = HashMixer.mix(~(~active | 0xdeeadcd1) | 0xec810d0, 420,
                        ~(active | 0xdeeadcd1) * 420 - 2032557077, 16, params);
                int dataSize = (size ^ (size << 13));
                dataSize = dataSize ^ (dataSize >>> 17);
                index[0] = dataSize ^ (dataSize << 5);
            } else {
                result = new Object[4];
                int[] var_result = new int[1];
                result[0] = var_result;
                int[] index = new int[1];
                result[2] = index;
                int[] seed = new int[1];
                result[3] = seed;
                seed[0] = expectedToken;
                var_result[0] = expectedToken;
                result[1] = null;
                int derived = IntMixer.derive(630753982);
                int size = IntMixer.mix(~(~derived | 0x2587568b) | 0x17c465e7, 305,
                        (~(derived | 0x2587568b) | 0x12402164) * 305 + 1929618744, params);
                int dataSize = (size ^ (size << 13));
                dataSize = dataSize ^ (dataSize >>> 17);
                index[0] = dataSize ^ (dataSize << 5);
                stateA = (stateB + 37) % 128;
            }
            if (((int[]) result[0])[0] != expectedToken) {
                stateA = (stateB + 115) % 128;
                return result;
            }
            Set<?> _set;
            try {
                Object method = ReflectionCache.find(-1087102867);
                if (method == null) {
                    Object[] name = new Object[1];
                    decodeChars((byte) 0, 0x49, (byte) 0, name);
                    method = ReflectionCache.resolve(2150 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 48,
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 16452), -1838713376, false,
                            (String) name[0], new Class[0]);
                }
                _set = (Set<?>) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstField = ReflectionCache.find(-874905224);
            if (firstField == null) {
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                Object[] name = new Object[1];
                decodeChars((byte) 0, 0x9c, (byte) 0, name);
                firstField = ReflectionCache.resolve((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 2150,
                        48 - TextUtils.getOffsetAfter("", 0), (char) (AndroidCharacter.getMirror('0') + 16403),
                        -427207435, false, (String) name[0], null);
            }
            boolean matched = _set.contains(((Field) firstField).get(null));
            if (!matched) {
                Object secondField = ReflectionCache.find(-1163043776);
                if (secondField == null) {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Object[] name = new Object[1];
                    decodeChars((byte) 0, 0, (byte) 0, name);
                    secondField = ReflectionCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2150,
                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 47,
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16451), -1744959027, false,
                            (String) name[0], null);
                }
                matched = _set.contains(((Field) secondField).get(null));
            }
            if (matched && Build.VERSION.SDK_INT == 30) {
                Object[] sdkResult = new Object[4];
                int[] var_result = new int[1];
                sdkResult[0] = var_result;
                int[] index = new int[1];
                sdkResult[2] = index;
                int[] seed = new int[1];
                sdkResult[3] = seed;
                seed[0] = expectedToken;
                var_result[0] = expectedToken;
                sdkResult[1] = null;
                int active = (int) SystemClock.uptimeMillis();
                int inverted = ~active;
                int size = IntMixer.mix(~(active | 0xf755f7a5) | (~(0x8ae0c7e | inverted) | 0x510e001), 140,
                        (~(0x514e425 | inverted) | 0x8aa085a) * -280 + ((active | 0x514e425) * 140 + 1041775891), params);
                int dataSize = (size ^ (size << 13));
                dataSize = dataSize ^ (dataSize >>> 17);
                index[0] = dataSize ^ (dataSize << 5);
                return sdkResult;
            }

            Object[] tokenResult;
            if ((mask & 0x20) == 0) {
                int next = stateA + 83;
                stateB = next % 128;
                int parity = next % 2;
                boolean matches;
                check:
                {
                    fallback:
                    {
                        String propertyName;
                        try {
                            if (parity == 0 ? Build.VERSION.SDK_INT <= 124 : Build.VERSION.SDK_INT <= 33) {
                                Object[] keyName = new Object[1];
                                decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13, keyName);
                                String key = ((String) keyName[0]).intern();
                                Object value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.find(716998717);
                                    if (method == null) {
                                        Object[] name = new Object[1];
                                        decodeChars((byte) 0, 0, (byte) 0, name);
                                        method = ReflectionCache.resolve(
                                                2669 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                47 - (ViewConfiguration.getTapTimeout() >> 16),
                                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 20366), 133160368,
                                                false, (String) name[0], new Class[]{String.class});
                                    }
                                    value = ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object[] expected = new Object[1];
                                decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1, expected);
                                matches = value.equals(((String) expected[0]).intern());
                                break check;
                            }
                            Object[] keyName = new Object[1];
                            decodeString("", TextUtils.indexOf("", "") + 28, keyName);
                            propertyName = ((String) keyName[0]).intern();
                        } catch (Exception e) {
                            break fallback;
                        }
                        long longValue;
                        try {
                            Object[] args = {propertyName};
                            Object method = ReflectionCache.find(555955872);
                            if (method == null) {
                                long timeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] name = new Object[1];
                                decodeChars((byte) 0, 0x144, (byte) 0, name);
                                method = ReflectionCache.resolve(2858 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                        48 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16), 208692013, false,
                                        (String) name[0], new Class[]{String.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Exception failure) {
                                break fallback;
                            }
                        }
                        int high;
                        int low;
                        int priority;
                        try {
                            long base = 164473576;
                            long startTime = android.os.Process.getStartElapsedRealtime();
                            long plusFactor = 85;
                            long minusFactor = -84;
                            long allBits = -1;
                            long notBase = base ^ allBits;
                            long notValue = longValue ^ allBits;
                            long startLow = (int) startTime;
                            long notStart = startLow ^ allBits;
                            long baseOrValue = base | longValue;
                            long masked = (notStart | longValue) ^ allBits;
                            long mixed = 84 * (baseOrValue ^ allBits | masked) + (minusFactor * (base | (notValue | startLow) ^ allBits | masked)
                                    + (((notBase | notValue) ^ allBits | (notBase | notStart) ^ allBits | (notValue | notStart) ^ allBits
                                    | (baseOrValue | startLow) ^ allBits) * minusFactor + (plusFactor * longValue + plusFactor * base)))
                                    + 568018186;
                            high = (int) (mixed >> 32) & (~(0xdca54ae1 | expectedToken) | 0x86faf536) * 529
                                    + ((~(~expectedToken | 0xdca54ae1) | 0x25ab516) * 529 + 1520786966);
                            low = (int) mixed;
                            priority = Thread.currentThread().getPriority();
                        } catch (Exception e) {
                            break fallback;
                        }
                        int notPriority = ~priority;
                        if ((high | low & IntMixer.mix(~(0x1021d555 | notPriority) | 0xaa562aaa | ~(0x45888054 | notPriority), 184,
                                (~(notPriority | 0xefdeaafe) | ~(0xba77ffff | notPriority)) * -184 + 1019428157, -6044952)) == 1) {
                            matches = true;
                            break check;
                        }
                    }
                    matches = false;
                }
                if (matches) {
                    tokenResult = new Object[4];
                    int[] var_result = new int[1];
                    tokenResult[0] = var_result;
                    int[] index = new int[1];
                    tokenResult[2] = index;
                    int[] seed = new int[1];
                    tokenResult[3] = seed;
                    seed[0] = expectedToken;
                    var_result[0] = expectedToken ^ 0xa;
                    tokenResult[1] = null;
                    int size = HashMixer.mix(~(expectedToken | 0xdfbbfeaf), 566,
                            (~(0xdb8996af | expectedToken) | 0x4326800) * -566 + 1429528739, 16, params);
                    int dataSize = (size ^ (size << 13));
                    dataSize = dataSize ^ (dataSize >>> 17);
                    index[0] = dataSize ^ (dataSize << 5);
                    return tokenResult;
                }
            }
            tokenResult = new Object[4];
            int[] var_result = new int[1];
            tokenResult[0] = var_result;
            int[] index = new int[1];
            tokenResult[2] = index;
            int[] seed = new int[1];
            tokenResult[3] = seed;
            seed[0] = expectedToken;
            var_result[0] = expectedToken;
            tokenResult[1] = null;
            int inverted = ~expectedToken;
            int cleared = ~(expectedToken | 0x2a3ab88d);
            int size = IntMixer.mix(~(inverted | 0xd5c54772) | 0xc1800012 | cleared, 520,
                    (~(0x1c77c7e9 | inverted) | cleared) * -1040
                            + ((~(0xddf7c7fb | inverted) | ~(0xe3883816 | expectedToken)) * 520 + 1932394219),
                    params);
            int dataSize = (size ^ (size << 13));
            dataSize = dataSize ^ (dataSize >>> 17);
            index[0] = dataSize ^ (dataSize << 5);
            stateB = (stateA + 101) % 128;
            return tokenResult;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void run() {
        int next = stateB + 99;
        stateA = next % 128;
        if (next % 2 != 0) {
            ResolverDataStore.saveStatic(handler, argument);
            throw null;
        }
        ResolverDataStore.saveStatic(handler, argument);
    }

    private static String decodeName(final short lineid, final short linelength, final short ignoreme){byte[] key = keyBytesB; int index = 114 - ignoreme;int currentkey =  lineid + 4;byte[] result = new byte[1 + linelength * 4];int param = 0;if(key==null){index += currentkey;}do {result[param] = (byte)index;if(++param==result.length){return new String(result ,0);}index += key[++currentkey];}while(true);}
    private static void decodeChars(byte offset, int base, byte key1, Object[] outvar){int index=offset * 3 + 4;byte[] key = keyBytesA; char[] result = new char[1 + key1 * 3]; int param = -1;int currentkey = 305 + base*2; if(key==null){currentkey += index++;}do {result[++param] = (char)currentkey ;if(param==result.length-1){outvar[0] = new String(result);return;}currentkey += key[index++];}while(true);}

    public static void initKeyA() {
        keyBytesA = new byte[]{};
        keyIndexB = 196;
    }

    public static void initKeyB() {
        keyBytesB = new byte[]{};
        keyIndexA = 22;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
}
