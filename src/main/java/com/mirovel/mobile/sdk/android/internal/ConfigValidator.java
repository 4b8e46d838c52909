package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import y3.ApiConfig;

public final class ConfigValidator {

    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeCounter;
    private static int decodeStep;
    private static int branchState;
    private static int branchCounter;
    private static char[] encodedChars;
    private static long decodeKey;
    private final StringMatcher delegate;

    static {
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        branchState = 0;
        branchCounter = 1;
        char[] cs = new char[1260];
        M_2.r("",
                "ISO-8859-1", cs, 0, 1260);
        encodedChars = cs;
        decodeKey = 5746139615694675603L;
    }

    public ConfigValidator(StringMatcher delegate) {
        this.delegate = delegate;
    }

    // Decodes a message from the encoded character table into result[0].
    private static void decodeString(char cipherKey, int offset, int length, Object[] result) {
        try {
            LoopState state = new LoopState();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        decodeCounter = (decodeStep + 119) % 128;
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            Object method = ReflectionCache.lookup(1686636647);
                            if (method == null) {
                                int methodId = 2811 - TextUtils.getCapsMode("", 0, 0);
                                int methodSize = 46 - (ViewConfiguration.getTapTimeout() >> 16);
                                char methodSalt = (char) View.MeasureSpec.getSize(0);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(methodId, methodSize, methodSalt, 1239113194, false,
                                        decodeName(zero, (byte) zero, (byte) nameBytes.length),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                decodeCounter = (decodeStep + 37) % 128;
                char encoded = encodedChars[offset + index];
                Object[] charArgs;
                Object method;
                try {
                    charArgs = new Object[]{(int) encoded};
                    method = ReflectionCache.lookup(-387986345);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (method == null) {
                        int methodId = ExpandableListView.getPackedPositionType(0L) + 969;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int methodSize = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 46;
                        char methodSalt = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolve(methodId, methodSize, methodSalt, -980641318, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                    }
                    charValue = (Long) ((Method) method).invoke(null, charArgs);
                    charValue.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = index;
                long keyValue = decodeKey;
                long decodedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) cipherKey;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = position;
                    mixArgs[0] = charValue;
                    Object mixMethod = ReflectionCache.lookup(-1017937084);
                    if (mixMethod == null) {
                        int methodId = (ViewConfiguration.getTapTimeout() >> 16) + 1570;
                        int methodSize = 56 - View.MeasureSpec.getSize(0);
                        char methodSalt = (char) (13697 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String name = decodeName(zero, zeroCopy, (byte) (zeroCopy + 1));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = intType;
                        mixMethod = ReflectionCache.resolve(methodId, methodSize, methodSalt, -301934903, false, name, paramTypes);
                    }
                    decodedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = decodedValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = ReflectionCache.lookup(1686636647);
                    if (stepMethod == null) {
                        int methodId = 2811 - (ViewConfiguration.getTapTimeout() >> 16);
                        int methodSize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 46;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char methodSalt = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        stepMethod = ReflectionCache.resolve(methodId, methodSize, methodSalt, 1239113194, false,
                                decodeName(zero, (byte) zero, (byte) nameBytes.length),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void validate(ApiConfig apiConfig) {
        branchState = (branchCounter + 39) % 128;
        checkAppIdentifier(apiConfig.getAppIdentifier());
        checkAppPlatform(apiConfig.getAppPlatform());
        checkRedirectUri(apiConfig.getRedirectUri());
        checkAppVersion(apiConfig.getAppVersion());
        checkBaseUrl(apiConfig.getBaseUrl());
        checkResourceBaseUrl(apiConfig.getResourceBaseUrl());
        checkKeyStoreHash(apiConfig.getKeyStoreHash());
        checkDeviceName(apiConfig.getDeviceName());
        checkServerPublicKey(apiConfig.getServerPublicKey());
        branchCounter = (branchState + 59) % 128;
    }

    private final void checkAppIdentifier(String appIdentifier) {
        branchCounter = (branchState + 101) % 128;
        if (appIdentifier != null) {
            if (appIdentifier.length() > 0) {
                branchState = (branchCounter + 63) % 128;
                return;
            }
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char cipherKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 230;
            int length = 134 - TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) KeyEvent.normalizeMetaState(0);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 231;
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 134;
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    private final void checkAppPlatform(String key) {
        if (key != null) {
            int accepted;
            if (key.length() > 0) {
                int next = branchCounter + 121;
                branchState = next % 128;
                if (next % 2 == 0) {
                    accepted = 1;
                } else {
                    accepted = 0;
                }
            } else {
                branchState = (branchCounter + 3) % 128;
                accepted = 0;
            }
            if (accepted != 0) {
                return;
            }
            char cipherKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 24813);
            int offset = 364 - (android.os.Process.myTid() >> 22);
            int length = 130 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 24813);
        int offset = Gravity.getAbsoluteGravity(0, 0) + 364;
        int length = 130 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    private final void checkAppVersion(String key) {
        branchCounter = (branchState + 43) % 128;
        if (key != null) {
            if (key.length() > 0) {
                branchState = (branchCounter + 27) % 128;
                return;
            }
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char cipherKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int offset = TextUtils.getOffsetAfter("", 0) + 619;
            int length = 127 - ExpandableListView.getPackedPositionChild(0L);
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) KeyEvent.getDeadChar(0, 0);
        int offset = 619 - ExpandableListView.getPackedPositionGroup(0L);
        int length = -16777088 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    private final void checkBaseUrl(String key) {
        int next = branchCounter + 51;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (key != null) {
            if (key.length() > 0) {
                if (!isRejected(key)) {
                    int after = branchState + 53;
                    branchCounter = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                char cipherKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int offset = AndroidCharacter.getMirror('0') + 66;
                int length = Color.red(0) + 116;
                Object[] result = new Object[1];
                decodeString(cipherKey, offset, length, result);
                String message = ((String) result[0]).intern();
                throw new IllegalArgumentException(message.toString());
            }
            char cipherKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            int length = TextUtils.indexOf("", '0', 0, 0) + 115;
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int resolveSize = View.resolveSize(0, 0);
        int length = 114 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decodeString(cipherKey, resolveSize, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    private final void checkRedirectUri(String key) {
        if (key != null) {
            if (key.length() > 0) {
                branchCounter = (branchState + 23) % 128;
                return;
            }
            branchCounter = (branchState + 97) % 128;
            char cipherKey = (char) TextUtils.indexOf("", "", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 493;
            int length = MotionEvent.axisFromString("") + 126;
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 494;
        int length = 125 - TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    private final void checkResourceBaseUrl(String key) {
        Object[] args = {this, key};
        int mask = TickSource.value();
        dispatchCheck(-631557767, TickSource.value(), mask, TickSource.value(), args, 631557768, TickSource.value());
    }

    private final void checkKeyStoreHash(String key) {
        Object[] args = {this, key};
        int mask = TickSource.getUid();
        dispatchCheck(-739182111, TickSource.value(), mask, TickSource.getUid(), args, 739182111, TickSource.value());
    }

    private final void checkDeviceName(String str) {
        int next = branchState + 19;
        branchCounter = next % 128;
        nullInput: {
            if (next % 2 == 0) {
                int unused = 99 / 0;
                if (str == null) {
                    break nullInput;
                }
            } else if (str == null) {
                break nullInput;
            }
            if (str.length() > 0) {
                branchState = (branchCounter + 63) % 128;
                return;
            }
            branchCounter = (branchState + 109) % 128;
            char cipherKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 994;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 120;
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = 995 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int length = 120 - View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    // A null server public key is accepted; only an empty one is rejected.
    private final void checkServerPublicKey(String str) {
        int counter = branchCounter;
        branchState = (counter + 31) % 128;
        if (str != null) {
            counter += 95;
            branchState = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            if (str.length() > 0) {
                return;
            }
            char cipherKey = (char) (22647 - ImageFormat.getBitsPerPixel(0));
            int offset = android.os.Process.getGidForName("") + 1116;
            int length = 144 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
    }

    private final boolean isAccepted(String key) {
        int next = branchCounter + 19;
        branchState = next % 128;
        if (next % 2 != 0) {
            delegate.matches(key);
            throw null;
        }
        return delegate.matches(key);
    }

    private final boolean isRejected(String key) {
        branchCounter = (branchState + 75) % 128;
        if (!isAccepted(key)) {
            branchCounter = (branchState + 23) % 128;
            return true;
        }
        branchCounter = (branchState + 95) % 128;
        return false;
    }

    // Checks that args[1] is a non-empty string; the keys select which error message is used.
    public static Object dispatchCheck(int key, int salt, int mask, int seed, Object[] args, int inverseKey, int pepper) {
        int notInverseKey = ~inverseKey;
        int common = ~(~mask | key | inverseKey);
        int left = ~(~key | notInverseKey) | ~(notInverseKey | mask) | common;
        int right = ~(mask | (notInverseKey | key)) | common;
        int union = key | inverseKey;
        int tag = M_2.t(pepper, -1665280692, -1865910757 * seed + (key + inverseKey + salt));
        if (M_2.g(tag, -834797568,
                pepper * 1657508740 + (seed * -195242759 + (salt * -52583813
                + (union * 415 + (right * -415 + (left * 415 + (inverseKey * -52584228 + (key * -52584228 + 761582770))))))), 1251344384,
                1566179328 * tag + (-912261120 * pepper + (-1540882432 * seed + (1324875776 * salt + (-2063747539 * union
                + (2063747539 * right + (left * -2063747539 + (-906343980 * inverseKey + (key * -906343980 - 215482368))))))))) != 1) {
            ConfigValidator validator = (ConfigValidator) args[0];
            CharSequence sequence = (String) args[1];
            if (sequence != null) {
                if (sequence.length() > 0) {
                    branchState = (branchCounter + 71) % 128;
                    return null;
                }
                branchCounter = (branchState + 45) % 128;
                char cipherKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int offset = 870 - ImageFormat.getBitsPerPixel(0);
                int length = 124 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result = new Object[1];
                decodeString(cipherKey, offset, length, result);
                String message = ((String) result[0]).intern();
                throw new IllegalArgumentException(message.toString());
            }
            char cipherKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int offset = TextUtils.indexOf("", '0') + 872;
            int length = 124 - TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        ConfigValidator validator = (ConfigValidator) args[0];
        CharSequence sequence = (String) args[1];
        branchCounter = (branchState + 21) % 128;
        if (sequence != null) {
            if (sequence.length() > 0) {
                return null;
            }
            branchCounter = (branchState + 55) % 128;
            char cipherKey = (char) (ImageFormat.getBitsPerPixel(0) + 21815);
            int offset = 747 - ExpandableListView.getPackedPositionGroup(0L);
            int length = 123 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            decodeString(cipherKey, offset, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        char cipherKey = (char) (TextUtils.lastIndexOf("", '0') + 21815);
        int offset = 747 - Color.green(0);
        int length = 124 - TextUtils.indexOf("", "");
        Object[] result = new Object[1];
        decodeString(cipherKey, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    // Builds a method name for reflective lookup from the name table.
    private static String decodeName(byte lengthSeed, byte offsetSeed, int valueSeed) {
        int position = offsetSeed * 4 + 4;
        byte[] table = nameBytes;
        int length = lengthSeed * 2 + 1;
        int value = 101 - valueSeed;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            value = -value + length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = -table[position] + value;
            position++;
            index = next;
        }
    }

    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 70;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
