package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import hashing.HashMixer;
import util.IntMixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class DecryptingCallable implements Callable {
    private static byte[] keyBytesA;
    private static int keyOffsetA;
    private static byte[] keyBytesB;
    private static int keyOffsetB;
    private static int counterA;
    private static int counterB;
    private static int stateIndex;
    private static int stateIndexAlt;
    private static int[] keyWords;
    private final RequestFactory2 loader;
    private final StatusFlags config;

    static {
        initKeysB();
        counterA = 0;
        counterB = 1;
        initKeysA();
        stateIndex = 0;
        stateIndexAlt = 1;
        keyWords = new int[]{};
    }

    public DecryptingCallable(final RequestFactory2 loader, final StatusFlags config) {
        this.loader = loader;
        this.config = config;
    }

    // Decodes an obfuscated string of outLength characters from data into out[0].
    private static void decodeChars(final int[] data, final int outLength, final Object[] out) {
        try {
            TableMixer mixer = new TableMixer();
            char[] chunk = new char[4];
            char[] dataOut = new char[data.length * 2];
            int[] keys = keyWords;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int word = keys[k];
                        int mappedWord;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.find(1805879140);
                            if (method == null) {
                                int first = android.os.Process.getGidForName("") + 2057;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int second = 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char third = (char) KeyEvent.normalizeMetaState(0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.resolve(first, second, third, 1190187753, false,
                                        decodeTableString(zero, minusOne, (byte) -minusOne), new Class[]{intType});
                            }
                            mappedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedKeys[k] = mappedWord;
                    }
                    keys = mappedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    counterB = (counterA + 85) % 128;
                    int sourceCount = sourceKeys.length;
                    int[] mappedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        counterA = (counterB + 29) % 128;
                        int word = sourceKeys[k];
                        int mappedWord;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.find(1805879140);
                            if (method == null) {
                                int first = 2056 - View.resolveSize(0, 0);
                                int second = TextUtils.indexOf("", '0', 0) + 49;
                                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.resolve(first, second, third, 1190187753, false,
                                        decodeTableString(zero, minusOne, (byte) -minusOne), new Class[]{intType});
                            }
                            mappedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedKeys[k] = mappedWord;
                    }
                    sourceKeys = mappedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                mixer.roundA = 0;
                counterA = (counterB + 105) % 128;
                blocks: while (true) {
                    int position = mixer.roundA;
                    if (position < data.length) {
                        int word = data[position];
                        char high1 = chunk[0] = (char) (word >> 16);
                        char low1 = chunk[1] = (char) word;
                        char high2 = chunk[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char low2 = chunk[3] = (char) data[position];
                        mixer.roundC = (high1 << 16) + low1;
                        mixer.roundB = (high2 << 16) + low2;
                        TableMixer.reverseArray(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            int mixed = TableMixer.mixWord(mixer.roundC ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = mixed;
                                args[0] = mixer;
                                Object method = ReflectionCache.find(79060053);
                                if (method == null) {
                                    int first = 525 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
                                    char third = (char) (21846 - Color.argb(0, 0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.resolve(first, second, third, 702876120, false,
                                            decodeTableString(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            mixer.roundC = mixer.roundB;
                            mixer.roundB = next;
                        }
                        int left = mixer.roundC;
                        int right = mixer.roundC = mixer.roundB;
                        mixer.roundB = left;
                        int lowWord = left ^ roundKeys[16];
                        mixer.roundB = lowWord;
                        int highWord = right ^ roundKeys[17];
                        mixer.roundC = highWord;
                        chunk[0] = (char) (highWord >>> 16);
                        chunk[1] = (char) highWord;
                        chunk[2] = (char) (lowWord >>> 16);
                        chunk[3] = (char) lowWord;
                        TableMixer.reverseArray(roundKeys);
                        int outIndex = mixer.roundA;
                        dataOut[outIndex * 2] = chunk[0];
                        dataOut[outIndex * 2 + 1] = chunk[1];
                        dataOut[outIndex * 2 + 2] = chunk[2];
                        dataOut[outIndex * 2 + 3] = chunk[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Object method = ReflectionCache.find(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 145,
                                        TextUtils.lastIndexOf("", '0') + 49,
                                        (char) (63546 - ExpandableListView.getPackedPositionChild(0L)), -973159822,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    out[0] = new String(dataOut, 0, outLength);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a state array: [0] result code, [1] optional value read from a file, [2] hash, [3] the input value.
    public static Object[] createProbeState(final int refinement, final int chainCount) {
        try {
            stateIndex = (stateIndexAlt + 81) % 128;
            Object[] state;
            computed: {
                fallback: {
                    failed: {
                        int[] matchedHash;
                        Exception failure;
                        matched: {
                            int[] unmatchedHash;
                            unmatched: {
                                try {
                                    lookupFailed: {
                                        String[] methodNames;
                                        int index;
                                        Exception lookupFailure;
                                        try {
                                            int[] firstData = {};
                                            int firstLength = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                            methodNames = new String[2];
                                            Object[] firstOut = new Object[1];
                                            decodeChars(firstData, firstLength, firstOut);
                                            methodNames[0] = ((String) firstOut[0]).intern();
                                            int[] secondData = {};
                                            int secondLength = 18 - View.getDefaultSize(0, 0);
                                            Object[] secondOut = new Object[1];
                                            decodeChars(secondData, secondLength, secondOut);
                                            methodNames[1] = ((String) secondOut[0]).intern();
                                            index = 0;
                                        } catch (Exception e) {
                                            lookupFailure = e;
                                            break lookupFailed;
                                        }
                                        while (true) {
                                            exhausted: {
                                                String methodName;
                                                int[] classData;
                                                float complexToFraction;
                                                try {
                                                    if (index >= 2) {
                                                        break exhausted;
                                                    }
                                                    methodName = methodNames[index];
                                                    classData = new int[]{};
                                                    complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                } catch (Exception e) {
                                                    lookupFailure = e;
                                                    break;
                                                }
                                                Object[] classOut = new Object[1];
                                                decodeChars(classData, (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 16, classOut);
                                                Class checkClass = Class.forName(((String) classOut[0]).intern());
                                                if ((Boolean) checkClass.getMethod(methodName).invoke(checkClass, (Object[]) null)) {
                                                    state = new Object[4];
                                                    int[] result = (int[]) (state[0] = new int[1]);
                                                    matchedHash = (int[]) (state[2] = new int[1]);
                                                    ((int[]) (state[3] = new int[1]))[0] = refinement;
                                                    result[0] = refinement ^ 1;
                                                    state[1] = null;
                                                    break matched;
                                                }
                                                index++;
                                                continue;
                                            }
                                            state = new Object[4];
                                            int[] result = (int[]) (state[0] = new int[1]);
                                            unmatchedHash = (int[]) (state[2] = new int[1]);
                                            ((int[]) (state[3] = new int[1]))[0] = refinement;
                                            result[0] = refinement;
                                            state[1] = null;
                                            break unmatched;
                                        }
                                    }
                                    break fallback;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            int unmatchedSeed = IntMixer.mix(0x3ac7ffe4 | refinement, 668,
                                    (0x2847d844 | ~(0x1a84e7a0 | refinement)) * 1336
                                    + ((~(refinement | 0x2847d844) | 0x1a84e7a0) * -668 + 161396191), chainCount);
                            try {
                                int shifted = unmatchedSeed ^ unmatchedSeed << 13;
                                int mixed = shifted ^ shifted >>> 17;
                                unmatchedHash[0] = mixed ^ mixed << 5;
                                break computed;
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                        }
                        int inverted = ~refinement;
                        int matchedSeed = HashMixer.mix(~(inverted | 0xeae590c5) | 0xdd22a021, 783,
                                ~(0xffe7b0e5 | inverted) * -783 - 1327813708, 16, chainCount);
                        try {
                            int shifted = matchedSeed ^ matchedSeed << 13;
                            int mixed = shifted ^ shifted >>> 17;
                            matchedHash[0] = mixed ^ mixed << 5;
                            break computed;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                }
                int fallbackCode = refinement ^ 2;
                state = new Object[4];
                int[] result = (int[]) (state[0] = new int[1]);
                int[] fallbackHash = (int[]) (state[2] = new int[1]);
                ((int[]) (state[3] = new int[1]))[0] = refinement;
                result[0] = fallbackCode;
                state[1] = null;
                int inverted = ~refinement;
                int fallbackSeed = HashMixer.mix(~(inverted | 0xf1deff5b) | ~(0xfe7fdaf4 | refinement) | ~(0xfff35af | refinement), 867,
                        (~(0xf05eda50 | refinement) | 0xe2100a4 | ~(0x1de350b | refinement)) * -1734
                        + ((~(0x1de350b | inverted) | ~(0xf05eda50 | inverted)) * -867 - 1460148052), 16, chainCount);
                int shifted = fallbackSeed ^ fallbackSeed << 13;
                int mixed = shifted ^ shifted >>> 17;
                fallbackHash[0] = mixed ^ mixed << 5;
            }
            if (refinement == ((int[]) state[0])[0]) {
                long reflectedValue;
                try {
                    Object method = ReflectionCache.find(163398672);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = 2340 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        int second = Gravity.getAbsoluteGravity(0, 0) + 45;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char third = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeKeyString(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        method = ReflectionCache.resolve(first, second, third, 619581853, false, (String) nameOut[0], new Class[0]);
                    }
                    reflectedValue = (Long) ((Method) method).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long base = 625491881;
                long allBits = -1;
                long invertedBase = base ^ allBits;
                long factor = 184;
                long invertedValue = reflectedValue ^ allBits;
                long invertedRefinement = refinement ^ allBits;
                long combined = factor * ((invertedBase | invertedValue) ^ allBits | (invertedRefinement | base) ^ allBits | (base | reflectedValue) ^ allBits)
                        + ((base | invertedValue | invertedRefinement) * factor + (-368 * (reflectedValue | invertedBase) + (185 * reflectedValue + -183 * base))) + -1206999980;
                int threadId = (int) Thread.currentThread().getId();
                int invertedThreadId = ~threadId;
                if ((int) (long) ((int) (combined >> 32)
                        & (~(0x6faebfff | refinement) | 0x200018a) * 366 + ((~(0xe0235ef | refinement) | 0x63ac8b9a) * -366 - 94914422)
                        | (int) combined & (~(threadId | 0xae2ef2bb) | 0xa77b62ee | ~(invertedThreadId | 0x51d10d44)) * 45 + ((~(0xa77b62ee | threadId)
                        | 0xa62a62aa) * -45 + ((~(0xa77b62ee | invertedThreadId) | 0x51d10d44) * -90 - 1687905466))) == 1) {
                    state = new Object[4];
                    int[] result = (int[]) (state[0] = new int[1]);
                    state[2] = new int[1];
                    ((int[]) (state[3] = new int[1]))[0] = refinement;
                    result[0] = refinement ^ 0xa;
                    state[1] = null;
                    int seedValue = IntMixer.nextSeed();
                    int threadSeed = HashMixer.mix(~(~seedValue | 0xe678c711) | 0x3ecd117c, 381, (0xfefdd77d | seedValue) * -381 - 1776068954,
                            -2143925878, chainCount);
                    int shifted = threadSeed ^ threadSeed << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) state[2])[0] = mixed ^ mixed << 5;
                } else {
                    state = new Object[4];
                    int[] result = (int[]) (state[0] = new int[1]);
                    int[] hash = (int[]) (state[2] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = refinement;
                    result[0] = refinement;
                    state[1] = null;
                    int otherSeed = IntMixer.mix(~(0xa5e8b03 | refinement) | 0x93aeea3, 70,
                            ~(0xb7eefa3 | refinement) * 70 + ((~(0x36465a0 | refinement) | 0x81a8a03) * -140 - 165074507), chainCount);
                    int shifted = otherSeed ^ otherSeed << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    hash[0] = mixed ^ mixed << 5;
                }
                if (refinement != ((int[]) state[0])[0]) {
                    int next = stateIndexAlt + 113;
                    stateIndex = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                } else {
                    String fileValue;
                    try {
                        int[] pathData = {};
                        int pathLength = View.getDefaultSize(0, 0) + 40;
                        Object[] pathOut = new Object[1];
                        decodeChars(pathData, pathLength, pathOut);
                        File file = new File(((String) pathOut[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            boolean matchesExpected;
                            try {
                                fileValue = bufferedReader.readLine();
                                int[] expectedData = {480550683, 1056347292};
                                int expectedLength = TextUtils.indexOf("", '0') + 4;
                                Object[] expectedOut = new Object[1];
                                decodeChars(expectedData, expectedLength, expectedOut);
                                matchesExpected = fileValue.equals(((String) expectedOut[0]).intern());
                            } catch (Throwable readFailure) {
                                reader.close();
                                bufferedReader.close();
                                throw readFailure;
                            }
                            if (!matchesExpected) {
                                reader.close();
                                bufferedReader.close();
                            } else {
                                reader.close();
                                bufferedReader.close();
                                fileValue = null;
                            }
                        } else {
                            fileValue = null;
                        }
                    } catch (Exception e) {
                        fileValue = null;
                    }
                    boolean secondMatches;
                    secondChecked: {
                        secondUnreadable: {
                            try {
                                int[] pathData = {};
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int pathLength = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                Object[] pathOut = new Object[1];
                                decodeChars(pathData, pathLength, pathOut);
                                File file = new File(((String) pathOut[0]).intern());
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    try {
                                        String line = bufferedReader.readLine();
                                        int[] expectedData = {1466867404, -48281154};
                                        int expectedLength = -ExpandableListView.getPackedPositionChild(0L);
                                        Object[] expectedOut = new Object[1];
                                        decodeChars(expectedData, expectedLength, expectedOut);
                                        secondMatches = line.equals(((String) expectedOut[0]).intern());
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                    break secondChecked;
                                }
                            } catch (Exception e) {
                                break secondUnreadable;
                            }
                            stateIndex = (stateIndexAlt + 115) % 128;
                        }
                        secondMatches = false;
                    }
                    if (secondMatches) {
                        boolean thirdMatches;
                        thirdChecked: {
                            thirdUnreadable: {
                                try {
                                    int[] pathData = {};
                                    int pathLength = 36 - (android.os.Process.myPid() >> 22);
                                    Object[] pathOut = new Object[1];
                                    decodeChars(pathData, pathLength, pathOut);
                                    File file = new File(((String) pathOut[0]).intern());
                                    if (file.canRead()) {
                                        Reader reader = new FileReader(file);
                                        BufferedReader bufferedReader = new BufferedReader(reader);
                                        try {
                                            String line = bufferedReader.readLine();
                                            int[] expectedData = {1466867404, -48281154};
                                            int expectedLength = View.resolveSize(0, 0) + 1;
                                            Object[] expectedOut = new Object[1];
                                            decodeChars(expectedData, expectedLength, expectedOut);
                                            thirdMatches = line.equals(((String) expectedOut[0]).intern());
                                        } finally {
                                            reader.close();
                                            bufferedReader.close();
                                        }
                                        break thirdChecked;
                                    }
                                } catch (Exception e) {
                                    break thirdUnreadable;
                                }
                                stateIndex = (stateIndexAlt + 41) % 128;
                            }
                            thirdMatches = false;
                        }
                        if (thirdMatches && fileValue != null) {
                            state = new Object[4];
                            int[] result = (int[]) (state[0] = new int[1]);
                            int[] hash = (int[]) (state[2] = new int[1]);
                            ((int[]) (state[3] = new int[1]))[0] = refinement;
                            result[0] = refinement ^ 0x14;
                            state[1] = fileValue;
                            int inverted = ~refinement;
                            int valueSeed = HashMixer.mix(~(0xfffb0f3b | inverted) | ~(0xfbcffef5 | refinement) | ~(refinement | 0xf676f1ee), 920,
                                    (~(0xfbcb0e31 | inverted) | 0x4f0c4) * 920
                                    + ((~(0xfffb0f3b | refinement) | ~(inverted | 0xf676f1ee)) * 920 - 1724766501), 16, chainCount);
                            int shifted = valueSeed ^ valueSeed << 13;
                            int mixed = shifted ^ shifted >>> 17;
                            hash[0] = mixed ^ mixed << 5;
                            return state;
                        }
                    }
                    state = new Object[4];
                    int[] result = (int[]) (state[0] = new int[1]);
                    int[] hash = (int[]) (state[2] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = refinement;
                    result[0] = refinement;
                    state[1] = null;
                    int masked = ~(0x3a4f5eee | refinement);
                    int defaultSeed = IntMixer.mix(~(0x3a4f5eee | ~refinement), 476, masked * 952 + ((0x280a4e0a | masked) * -476 - 327118945), chainCount);
                    int shifted = defaultSeed ^ defaultSeed << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    hash[0] = mixed ^ mixed << 5;
                }
            }
            return state;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object call() {
        stateIndex = (stateIndexAlt + 109) % 128;
        final String result = RequestFactory2.getUserName(loader, config);
        int next = stateIndex + 51;
        stateIndexAlt = next % 128;
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    private static String decodeTableString(final short offset, final int index, final int value) {
        int current = value + 115;
        int position = index + 4;
        int size = 1 - offset * 2;
        byte[] table = keyBytesB;
        byte[] name = new byte[size];
        int count = 0;
        if (table == null) {
            current = -position + size;
        }
        while (true) {
            int next = count + 1;
            name[count] = (byte) current;
            position++;
            if (next == size) {
                return new String(name, 0);
            }
            current = -table[position] + current;
            count = next;
        }
    }

    private static void decodeKeyString(final int shift, final byte seed, final int count, final Object[] out) {
        byte[] table = keyBytesA;
        int position = 4 - shift * 4;
        int current = seed * 2 + 617;
        int scaled = count * 4;
        char[] chars = new char[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (table == null) {
            current = last + current;
            position++;
        }
        while (true) {
            chars[index] = (char) current;
            if (index == last) {
                out[0] = new String(chars);
                return;
            }
            byte step = table[position];
            index++;
            current += step;
            position++;
        }
    }

    public static void initKeysA() {
        keyBytesA = new byte[]{};
        keyOffsetA = 184;
    }

    public static void initKeysB() {
        keyBytesB = new byte[]{};
        keyOffsetB = 31;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
