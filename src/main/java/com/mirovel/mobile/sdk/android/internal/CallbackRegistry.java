package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import callback.ApprovalCallback;
import callback.CheckCallback;
import callback.CommandCallback;
import callback.ConfirmationCallback;
import callback.EnrollmentCallback;
import callback.ExchangeCallback;
import callback.FetchCallback;
import callback.JobCallback;
import callback.LookupCallback;
import callback.OperationCallback;
import callback.QueryCallback;
import callback.RefreshCallback;
import callback.RejectionCallback;
import callback.RemovalCallback;
import callback.RequestCallback;
import callback.ResetCallback;
import callback.SessionCallback;
import callback.SyncCallback;
import callback.TaskCallback;
import callback.TransferCallback;
import callback.UpdateCallback;
import callback.ValidationCallback;

public final class CallbackRegistry {
    private static byte[] methodNameTable = null;
    private static int methodNameOffset = 0;
    private static int cipherCounter;
    private static int cipherState;
    private static int flowCounter;
    private static int flowState;
    private static char k2;
    private static char k3;
    private static char k0;
    private static char k1;
    private static long xorMask;
    // Keys of the operations that are currently in progress.
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    static {
        initMethodNameTable();
        cipherCounter = 0;
        cipherState = 1;
        flowCounter = 0;
        flowState = 1;
        k2 = '\ue6c2';
        k3 = '\u7228';
        k0 = '\u0ccb';
        k1 = '\u4862';
        xorMask = -3044447391526343038L;
    }

    // Decrypts a string with a 16-round TEA-style block cipher whose round function is resolved reflectively.
    private static void decodeBlockString(String encoded, int length, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                cipherState = (cipherCounter + 65) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    break;
                }
                cipherCounter = (cipherState + 75) % 128;
                block[0] = input[position];
                position++;
                block[1] = input[position];
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        cipherCounter = (cipherState + 97) % 128;
                        char right = block[1];
                        char left = block[0];
                        int leftMix = left + sum ^ (left << 4) + (char) (int) (k0 ^ 0x2c1db0caaa87282L);
                        int leftShift = left >>> 5;
                        char leftKey = k1;
                        Object[] roundArgs;
                        Object roundMethod;
                        try {
                            roundArgs = new Object[4];
                            roundArgs[3] = (int) leftKey;
                            roundArgs[2] = leftShift;
                            roundArgs[1] = leftMix;
                            roundArgs[0] = (int) right;
                            roundMethod = ReflectionCache.get(2056997180);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (roundMethod == null) {
                                int methodOffset = 1299 - (ViewConfiguration.getEdgeSlop() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int methodLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47;
                                char methodKey = (char) TextUtils.indexOf("", "", 0, 0);
                                byte first = methodNameTable[0];
                                byte start = (byte) first;
                                roundMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, 1472732337, false,
                                        decodeMethodName(start, (byte) (start + 1), (byte) first),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        block[1] = newRight;
                        char oldLeft = block[0];
                        int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (k2 ^ 0x2c1db0caaa87282L);
                        int rightShift = newRight >>> 5;
                        char rightKey = k3;
                        char newLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) rightKey;
                            secondArgs[2] = rightShift;
                            secondArgs[1] = rightMix;
                            secondArgs[0] = (int) oldLeft;
                            Object secondMethod = ReflectionCache.get(2056997180);
                            if (secondMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int methodOffset = 1300 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int methodLength = 48 - Color.blue(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char methodKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                byte first = methodNameTable[0];
                                byte start = (byte) first;
                                secondMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, 1472732337, false,
                                        decodeMethodName(start, (byte) (start + 1), (byte) first),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int written = cursor.position;
                    output[written] = block[0];
                    output[written + 1] = block[1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advanceMethod = ReflectionCache.get(-1154817160);
                        if (advanceMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int methodOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2810;
                            int methodLength = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char methodKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            byte first = (byte) methodNameTable[0];
                            byte start = (byte) first;
                            advanceMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, -1770408203, false,
                                    decodeMethodName(first, start, (byte) start),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue blocks;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts a string whose characters are XOR-masked with a key stream that is produced reflectively.
    private static void decodeXorString(String encoded, int key, Object[] out) {
        try {
            int step = cipherCounter + 63;
            cipherState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            cursor.key = key;
            int length = input.length;
            long[] masked = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    char[] output = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int index = cursor.position;
                        if (index >= input.length) {
                            String decoded = new String(output);
                            cipherState = (cipherCounter + 125) % 128;
                            out[0] = decoded;
                            return;
                        }
                        output[index] = (char) (int) masked[index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object advanceMethod = ReflectionCache.get(-1595477738);
                            if (advanceMethod == null) {
                                int methodOffset = 2669 - View.getDefaultSize(0, 0);
                                int methodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
                                char methodKey = (char) (20365 - TextUtils.indexOf("", '0', 0, 0));
                                byte first = methodNameTable[0];
                                byte start = (byte) first;
                                advanceMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, -1917475685, false,
                                        decodeMethodName(start, (byte) (start | 6), (byte) first),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                cipherCounter = (cipherState + 69) % 128;
                char current = input[position];
                long keyStream;
                try {
                    Object[] streamArgs = new Object[3];
                    streamArgs[2] = cursor;
                    streamArgs[1] = cursor;
                    streamArgs[0] = (int) current;
                    Object streamMethod = ReflectionCache.get(1589416532);
                    if (streamMethod == null) {
                        int methodOffset = 2763 - View.resolveSizeAndState(0, 0, 0);
                        int methodLength = android.os.Process.getGidForName("") + 49;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char methodKey = (char) (37538
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte[] table = methodNameTable;
                        byte first = table[0];
                        streamMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, 1945094105, false,
                                decodeMethodName((byte) first, (byte) table.length, (byte) first),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    keyStream = (Long) ((Method) streamMethod).invoke(null, streamArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                masked[position] = keyStream ^ (xorMask ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advanceMethod = ReflectionCache.get(-1595477738);
                    if (advanceMethod == null) {
                        int methodOffset = KeyEvent.normalizeMetaState(0) + 2669;
                        int methodLength = 47 - (android.os.Process.myPid() >> 22);
                        char methodKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20366);
                        byte first = methodNameTable[0];
                        byte start = (byte) first;
                        advanceMethod = ReflectionCache.resolve(methodOffset, methodLength, methodKey, -1917475685, false,
                                decodeMethodName(start, (byte) (start | 6), (byte) first),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Unit releaseValidation(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 738955202, selector, args, -738955201, route, TickSource.value());
    }

    public static Unit releaseConfirmation(CallbackRegistry registry) {
        flowState = (flowCounter + 67) % 128;
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        Unit result = (Unit) dispatch(TickSource.value(), -1955000718, selector, args, 1955000726, route,
                TickSource.value());
        flowCounter = (flowState + 49) % 128;
        return result;
    }

    private static final Unit dispatchCommandRelease(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), -323395469, selector, args, 323395471, route, TickSource.value());
    }

    public static Unit releaseRequest(CallbackRegistry registry) {
        flowCounter = (flowState + 83) % 128;
        Unit result = removeRequestKey(registry);
        int step = flowState + 83;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static final Unit removeRemovalKey(CallbackRegistry registry) {
        flowState = (flowCounter + 101) % 128;
        int length = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowCounter + 105;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static Unit releaseApproval(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 33571458, selector, args, -33571454, route, TickSource.value());
    }

    private static final Unit removeApprovalKey(CallbackRegistry registry) {
        int step = flowCounter + 113;
        flowState = step % 128;
        Object key;
        if (step % 2 == 0) {
            int length = ViewConfiguration.getEdgeSlop() * 1872;
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        } else {
            int length = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        return Unit.INSTANCE;
    }

    public static Unit releaseRejection(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 995637700, selector, args, -995637689, route, TickSource.value());
    }

    private static final Unit removeEnrollmentKey(CallbackRegistry registry) {
        flowCounter = (flowState + 31) % 128;
        int length = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowState = (flowCounter + 1) % 128;
        return result;
    }

    private static final Unit removeRefreshKey(CallbackRegistry registry) {
        flowCounter = (flowState + 103) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowCounter + 35;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 38 / 0;
        }
        return result;
    }

    private static final Unit dispatchRedirectedRelease(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), -1654239572, selector, args, 1654239579, route, TickSource.value());
    }

    public static Unit releaseRemoval(CallbackRegistry registry) {
        int step = flowState + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            removeRemovalKey(registry);
            throw null;
        }
        Unit result = removeRemovalKey(registry);
        flowState = (flowCounter + 79) % 128;
        return result;
    }

    public static Unit releaseUpdate(CallbackRegistry registry) {
        flowCounter = (flowState + 33) % 128;
        Unit result = removeUpdateKey(registry);
        int step = flowState + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static final Unit dispatchConfirmationRelease(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), -1955000718, selector, args, 1955000726, route, TickSource.value());
    }

    private static Object handleResetRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        int step = flowState + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        Unit result = removeResetKey(registry);
        if (parity != 0) {
            int trap = 0 / 0;
        }
        flowState = (flowCounter + 21) % 128;
        return result;
    }

    private static final Unit removeCommandKey(CallbackRegistry registry) {
        int step = flowState + 17;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            int length = 83 % (ViewConfiguration.getDoubleTapTimeout() >>> 12);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        } else {
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 111) % 128;
        return result;
    }

    private static final Unit removeOperationKey(CallbackRegistry registry) {
        flowCounter = (flowState + 119) % 128;
        int cipherKey = 60209 - TextUtils.getCapsMode("", 0, 0);
        Object[] out = new Object[1];
        decodeXorString("",
                cipherKey, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 55) % 128;
        return result;
    }

    private static final Unit removeUpdateKey(CallbackRegistry registry) {
        flowState = (flowCounter + 9) % 128;
        int length = Color.rgb(0, 0, 0) + 16777238;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 55) % 128;
        return result;
    }

    public static Unit releaseOperation(CallbackRegistry registry) {
        int step = flowCounter + 115;
        flowState = step % 128;
        int parity = step % 2;
        Unit result = removeOperationKey(registry);
        if (parity == 0) {
            int trap = 73 / 0;
        }
        flowCounter = (flowState + 101) % 128;
        return result;
    }

    public static Unit releaseLookup(CallbackRegistry registry) {
        flowCounter = (flowState + 15) % 128;
        Unit result = removeLookupKey(registry);
        flowCounter = (flowState + 75) % 128;
        return result;
    }

    public static Unit releaseExchange(CallbackRegistry registry) {
        flowState = (flowCounter + 97) % 128;
        Unit result = removeExchangeKey(registry);
        flowState = (flowCounter + 23) % 128;
        return result;
    }

    private static final Unit removeExchangeKey(CallbackRegistry registry) {
        int step = flowState + 73;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int cipherKey = 49363 >> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            key = out[0];
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            int cipherKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49363;
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        return Unit.INSTANCE;
    }

    private static final Unit dispatchForwardedRelease(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 1211353651, selector, args, -1211353642, route, TickSource.value());
    }

    private static final Unit removeTaskKey(CallbackRegistry registry) {
        int step = flowCounter + 55;
        flowState = step % 128;
        Object key;
        if (step % 2 == 0) {
            int cipherKey = Drawable.resolveOpacity(1, 0) + 50221;
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        } else {
            int cipherKey = Drawable.resolveOpacity(0, 0) + 50221;
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        Unit result = Unit.INSTANCE;
        int nextStep = flowCounter + 117;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static Unit releaseJob(CallbackRegistry registry) {
        int step = flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            removeJobKey(registry);
            throw null;
        }
        Unit result = removeJobKey(registry);
        int nextStep = flowCounter + 115;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static final Unit removeSessionKey(CallbackRegistry registry) {
        flowState = (flowCounter + 83) % 128;
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 28;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowState + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 86 / 0;
        }
        return result;
    }

    // Routes a call to one of the key release handlers; the case is derived from the arguments.
    public static Object dispatch(int base, int code, int selector, Object[] args, int mask, int route, int salt) {
        int invertedMask = ~mask;
        int invertedRoute = ~route;
        int maskedCode = ~(invertedMask | invertedRoute) | code;
        int routeOrInvertedMask = route | invertedMask;
        int blended = ~(route | code) | (~(invertedMask | ~code | invertedRoute) | ~(code | mask));
        int hashed = M_2.t(salt, 189947931, 764943627 * base + (code + mask + selector));
        switch (M_2.g(hashed, 995229696,
                salt * -831392377 + (base * -1861700041 + (selector * 1860538117
                + (blended * 517 + (routeOrInvertedMask * -517 + (maskedCode * 1034 + (mask * 1860537600 + (code * 1860537600 + 224780607))))))),
                1053163520,
                -626393088 * hashed + (-1479278592 * salt + (-1475084288 * base + (2092695552 * selector + (-1228335359 * blended
                + (1228335359 * routeOrInvertedMask + (1838296578 * maskedCode + (-973936384 * mask + (code * -973936384 - 801505280)))))))))) {
            case 1:
                {
                    CallbackRegistry registry = (CallbackRegistry) args[0];
                    flowCounter = (flowState + 89) % 128;
                    Unit result = removeSessionKey(registry);
                    flowCounter = (flowState + 43) % 128;
                    return result;
                }
            case 2:
                {
                    CallbackRegistry registry = (CallbackRegistry) args[0];
                    flowState = (flowCounter + 83) % 128;
                    int length = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] out = new Object[1];
                    decodeBlockString("", length, out);
                    registry.removePendingKey(((String) out[0]).intern());
                    Unit result = Unit.INSTANCE;
                    flowCounter = (flowState + 103) % 128;
                    return result;
                }
            case 3:
                {
                    CallbackRegistry registry = (CallbackRegistry) args[0];
                    RequestCallback callback = (RequestCallback) args[1];
                    int step = flowState + 73;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        int cipherKey = 12048 % (ViewConfiguration.getScrollDefaultDelay() + 11);
                        Object[] out = new Object[1];
                        decodeXorString("", cipherKey, out);
                        if (!registry.addPendingKey(((String) out[0]).intern())) {
                            callback.onError(RequestGuard.Companion.alreadyInProgressError());
                            flowState = (flowCounter + 47) % 128;
                            return null;
                        }
                    } else {
                        int cipherKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15101;
                        Object[] out = new Object[1];
                        decodeXorString("", cipherKey, out);
                        if (!registry.addPendingKey(((String) out[0]).intern())) {
                            callback.onError(RequestGuard.Companion.alreadyInProgressError());
                            flowState = (flowCounter + 47) % 128;
                            return null;
                        }
                    }
                    return new RequestGuard(callback, new RequestKeyRelease(registry));
                }
            case 4:
                return handleForwardedRelease(args);
            case 5:
                return handleRejectionRelease(args);
            case 6:
                return handleRedirectedRelease(args);
            case 7:
                return handleValidationRelease(args);
            case 8:
                return handleSyncRelease(args);
            case 9:
                return handleCheckRelease(args);
            case 10:
                return handleQueryRelease(args);
            case 11:
                {
                    CallbackRegistry registry = (CallbackRegistry) args[0];
                    flowState = (flowCounter + 111) % 128;
                    Unit result = removeApprovalKey(registry);
                    flowCounter = (flowState + 107) % 128;
                    return result;
                }
            case 12:
                return handleResetRelease(args);
            default:
                {
                    CallbackRegistry registry = (CallbackRegistry) args[0];
                    flowState = (flowCounter + 11) % 128;
                    Unit result = removeCommandKey(registry);
                    flowState = (flowCounter + 109) % 128;
                    return result;
                }
        }
    }

    private static final Unit removeFetchKey(CallbackRegistry registry) {
        int step = flowState + 23;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            int length = 86 >>> Color.blue(0);
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            key = out[0];
        } else {
            int length = 22 - Color.blue(0);
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        return Unit.INSTANCE;
    }

    private static final Unit removeLookupKey(CallbackRegistry registry) {
        flowCounter = (flowState + 5) % 128;
        int length = (android.os.Process.myPid() >> 22) + 24;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowCounter + 101;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object handleCheckRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        flowState = (flowCounter + 123) % 128;
        int cipherKey = 19319 - Color.red(0);
        Object[] out = new Object[1];
        decodeXorString("",
                cipherKey, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowCounter + 107;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static final Unit removeResetKey(CallbackRegistry registry) {
        int step = flowCounter + 45;
        flowState = step % 128;
        Object key;
        if (step % 2 == 0) {
            int length = 112 >> Color.argb(0, 0, 1, 1);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        } else {
            int length = Color.argb(0, 0, 0, 0) + 12;
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        return Unit.INSTANCE;
    }

    public static Unit releaseReset(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), -1599159836, selector, args, 1599159848, route, TickSource.value());
    }

    private static final Unit removeQueryKey(CallbackRegistry registry) {
        int step = flowState + 57;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            int length = 36 % (ViewConfiguration.getScrollBarFadeDuration() - 63);
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            key = out[0];
        } else {
            int length = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        return Unit.INSTANCE;
    }

    private static final Unit removeRequestKey(CallbackRegistry registry) {
        int step = flowState + 109;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            int cipherKey = 28291 >> Color.green(0);
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        } else {
            int cipherKey = Color.green(0) + 15101;
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        Unit result = Unit.INSTANCE;
        int nextStep = flowState + 89;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 77 / 0;
        }
        return result;
    }

    private static final Unit removeRejectionKey(CallbackRegistry registry) {
        flowState = (flowCounter + 89) % 128;
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 42;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 69) % 128;
        return result;
    }

    public static Unit releaseTransfer(CallbackRegistry registry) {
        int step = flowCounter + 37;
        flowState = step % 128;
        int parity = step % 2;
        Unit result = removeTransferKey(registry);
        if (parity == 0) {
            int trap = 28 / 0;
        }
        return result;
    }

    private static final Unit removeJobKey(CallbackRegistry registry) {
        flowState = (flowCounter + 67) % 128;
        int cipherKey = 49193 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeXorString("",
                cipherKey, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 101) % 128;
        return result;
    }

    private static final Unit removeTransferKey(CallbackRegistry registry) {
        flowCounter = (flowState + 67) % 128;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int cipherKey = 31818 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeXorString("",
                cipherKey, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        flowCounter = (flowState + 81) % 128;
        return result;
    }

    private static Object handleQueryRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        flowCounter = (flowState + 103) % 128;
        Unit result = removeQueryKey(registry);
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    public static Unit releaseEnrollment(CallbackRegistry registry) {
        flowState = (flowCounter + 115) % 128;
        Unit result = removeEnrollmentKey(registry);
        flowState = (flowCounter + 107) % 128;
        return result;
    }

    public final EnrollmentCallback wrapEnrollmentCallback(EnrollmentCallback callback) {
        int length = 13 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        if (addPendingKey(((String) out[0]).intern())) {
            EnrollmentGuard guard = new EnrollmentGuard(callback, new EnrollmentKeyRelease(this));
            flowCounter = (flowState + 97) % 128;
            return guard;
        }
        callback.onError(EnrollmentGuard.Companion.alreadyInProgressError());
        flowState = (flowCounter + 115) % 128;
        return null;
    }

    public final ValidationCallback wrapValidationCallback(ValidationCallback callback) {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        ValidationGuard guard;
        if (addPendingKey(((String) out[0]).intern())) {
            guard = new ValidationGuard(callback, new ValidationKeyRelease(this));
            flowCounter = (flowState + 33) % 128;
        } else {
            callback.onError(ValidationGuard.Companion.alreadyInProgressError());
            flowCounter = (flowState + 53) % 128;
            guard = null;
        }
        flowCounter = (flowState + 19) % 128;
        return guard;
    }

    public final ConfirmationCallback wrapConfirmationCallback(ConfirmationCallback callback) {
        int step = flowCounter + 35;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = 119 % TextUtils.indexOf("", "", 0, 1);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(EnrollmentGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 103) % 128;
                return null;
            }
        } else {
            int length = 13 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(EnrollmentGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 103) % 128;
                return null;
            }
        }
        ConfirmationGuard guard = new ConfirmationGuard(callback, new ConfirmationKeyRelease(this));
        flowCounter = (flowState + 59) % 128;
        return guard;
    }

    public final RemovalCallback wrapRemovalCallback(RemovalCallback callback) {
        int step = flowState + 55;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = 89 >>> android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(RemovalGuard.Companion.alreadyInProgressError());
                return null;
            }
        } else {
            int length = 9 - android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(RemovalGuard.Companion.alreadyInProgressError());
                return null;
            }
        }
        RemovalGuard guard = new RemovalGuard(callback, new RemovalKeyRelease(this));
        flowState = (flowCounter + 33) % 128;
        return guard;
    }

    public static Unit releaseSync(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), -789916640, selector, args, 789916650, route, TickSource.value());
    }

    public static Unit releaseTask(CallbackRegistry registry) {
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            removeTaskKey(registry);
            throw null;
        }
        return removeTaskKey(registry);
    }

    public static Unit releaseCheck(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 274957192, selector, args, -274957187, route, TickSource.value());
    }

    public final UpdateCallback wrapUpdateCallback(UpdateCallback callback) {
        int step = flowCounter + 61;
        flowState = step % 128;
        if (step % 2 == 0) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            int length = 50 / (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(UpdateGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 47) % 128;
                return null;
            }
        } else {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 22;
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(UpdateGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 47) % 128;
                return null;
            }
        }
        return new UpdateGuard(callback, new UpdateKeyRelease(this));
    }

    private static Object handleValidationRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        flowState = (flowCounter + 9) % 128;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        registry.removePendingKey(((String) out[0]).intern());
        Unit result = Unit.INSTANCE;
        int step = flowCounter + 89;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 16 / 0;
        }
        return result;
    }

    public final RefreshCallback wrapRefreshCallback(RefreshCallback callback) {
        int length = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        if (addPendingKey(((String) out[0]).intern())) {
            RefreshGuard guard = new RefreshGuard(callback, new RefreshKeyRelease(this));
            flowCounter = (flowState + 37) % 128;
            return guard;
        }
        callback.onError(RefreshGuard.Companion.alreadyInProgressError());
        flowCounter = (flowState + 63) % 128;
        return null;
    }

    public final LookupCallback wrapLookupCallback(LookupCallback callback) {
        flowCounter = (flowState + 61) % 128;
        int length = 24 - TextUtils.indexOf("", "");
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        if (addPendingKey(((String) out[0]).intern())) {
            return new LookupGuard(callback, new LookupKeyRelease(this));
        }
        callback.onError(LookupGuard.Companion.alreadyInProgressError());
        flowCounter = (flowState + 49) % 128;
        return null;
    }

    public final ResetCallback wrapResetCallback(ResetCallback callback) {
        int step = flowCounter + 13;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = 67 / (ViewConfiguration.getMaximumFlingVelocity() - 70);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ResetGuard.Companion.alreadyInProgressError());
                return null;
            }
        } else {
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12;
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ResetGuard.Companion.alreadyInProgressError());
                return null;
            }
        }
        ResetGuard guard = new ResetGuard(callback, new ResetKeyRelease(this));
        flowCounter = (flowState + 25) % 128;
        return guard;
    }

    public final ApprovalCallback wrapApprovalCallback(ApprovalCallback callback) {
        int step = flowCounter + 111;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = 50 >>> KeyEvent.normalizeMetaState(1);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ApprovalGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 47) % 128;
                return null;
            }
        } else {
            int length = 6 - KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeBlockString("", length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ApprovalGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 47) % 128;
                return null;
            }
        }
        return new ApprovalGuard(callback, new ApprovalKeyRelease(this));
    }

    public final RejectionCallback wrapRejectionCallback(RejectionCallback callback) {
        int step = flowState + 51;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = android.os.Process.getGidForName("") * 53;
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(RejectionGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 61) % 128;
                return null;
            }
        } else {
            int length = android.os.Process.getGidForName("") + 43;
            Object[] out = new Object[1];
            decodeBlockString("",
                    length, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(RejectionGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 61) % 128;
                return null;
            }
        }
        return new RejectionGuard(callback, new RejectionKeyRelease(this));
    }

    public final TransferCallback wrapTransferCallback(TransferCallback callback) {
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            int cipherKey = 2762 >>> (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(TransferGuard.Companion.alreadyInProgressError());
                return null;
            }
        } else {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int cipherKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31817;
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(TransferGuard.Companion.alreadyInProgressError());
                return null;
            }
        }
        TransferGuard guard = new TransferGuard(callback, new TransferKeyRelease(this));
        flowState = (flowCounter + 33) % 128;
        return guard;
    }

    public final SyncCallback wrapSyncCallback(SyncCallback callback) {
        flowCounter = (flowState + 119) % 128;
        int cipherKey = Gravity.getAbsoluteGravity(0, 0) + 6971;
        Object[] out = new Object[1];
        decodeXorString("", cipherKey, out);
        if (addPendingKey(((String) out[0]).intern())) {
            SyncGuard guard = new SyncGuard(callback, new SyncKeyRelease(this));
            flowCounter = (flowState + 61) % 128;
            return guard;
        }
        callback.onError(SyncGuard.Companion.alreadyInProgressError());
        return null;
    }

    public final FetchCallback wrapFetchCallback(FetchCallback callback) {
        flowCounter = (flowState + 117) % 128;
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 22;
        Object[] out = new Object[1];
        decodeBlockString("",
                length, out);
        if (addPendingKey(((String) out[0]).intern())) {
            return new FetchGuard(callback, new FetchKeyRelease(this));
        }
        callback.onError(FetchGuard.Companion.alreadyInProgressError());
        flowCounter = (flowState + 89) % 128;
        return null;
    }

    public final void clear() {
        int step = flowState + 89;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            pendingKeys.clear();
            int trap = 52 / 0;
        } else {
            pendingKeys.clear();
        }
        flowCounter = (flowState + 55) % 128;
    }

    private static Object handleRejectionRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        int step = flowState + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            removeRejectionKey(registry);
            throw null;
        }
        return removeRejectionKey(registry);
    }

    public static Unit releaseRefresh(CallbackRegistry registry) {
        flowCounter = (flowState + 95) % 128;
        Unit result = removeRefreshKey(registry);
        int step = flowCounter + 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 83 / 0;
        }
        return result;
    }

    public final CheckCallback wrapCheckCallback(CheckCallback callback) {
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            int cipherKey = 26181 >>> (android.os.Process.getThreadPriority(0) << 116 >>> 62);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(CheckGuard.Companion.alreadyInProgressError());
                return null;
            }
        } else {
            int cipherKey = 19319 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(CheckGuard.Companion.alreadyInProgressError());
                return null;
            }
        }
        CheckGuard guard = new CheckGuard(callback, new CheckKeyRelease(this));
        flowCounter = (flowState + 83) % 128;
        return guard;
    }

    public final ExchangeCallback wrapExchangeCallback(ExchangeCallback callback) {
        int step = flowState + 107;
        flowCounter = step % 128;
        ExchangeGuard guard;
        if (step % 2 != 0) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int cipherKey = 49364 >>> (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ExchangeGuard.Companion.alreadyInProgressError());
                guard = null;
                flowCounter = (flowState + 109) % 128;
                return guard;
            }
        } else {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int cipherKey = 49364 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeXorString("",
                    cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(ExchangeGuard.Companion.alreadyInProgressError());
                guard = null;
                flowCounter = (flowState + 109) % 128;
                return guard;
            }
        }
        guard = new ExchangeGuard(callback, new ExchangeKeyRelease(this));
        flowCounter = (flowState + 109) % 128;
        return guard;
    }

    public final QueryCallback wrapQueryCallback(QueryCallback callback) {
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        QueryGuard guard;
        wrapping: {
            if (parity != 0) {
                Object[] out = new Object[1];
                decodeBlockString("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 127, out);
                if (!addPendingKey(((String) out[0]).intern())) {
                    callback.onError(QueryGuard.Companion.alreadyInProgressError());
                    guard = null;
                    break wrapping;
                }
            } else {
                Object[] out = new Object[1];
                decodeBlockString("",
                        19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), out);
                if (!addPendingKey(((String) out[0]).intern())) {
                    callback.onError(QueryGuard.Companion.alreadyInProgressError());
                    guard = null;
                    break wrapping;
                }
            }
            guard = new QueryGuard(callback, new QueryKeyRelease(this));
        }
        int nextStep = flowState + 121;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return guard;
    }

    public final CommandCallback wrapCommandCallback(CommandCallback callback) {
        flowState = (flowCounter + 23) % 128;
        int length = 9 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        decodeBlockString("", length, out);
        if (addPendingKey(((String) out[0]).intern())) {
            return new CommandGuard(callback, new CommandKeyRelease(this));
        }
        callback.onError(CommandGuard.Companion.alreadyInProgressError());
        flowState = (flowCounter + 23) % 128;
        return null;
    }

    private final void removePendingKey(String key) {
        flowState = (flowCounter + 35) % 128;
        pendingKeys.remove(key);
        flowCounter = (flowState + 15) % 128;
    }

    // Returns false when the key is already pending.
    private final boolean addPendingKey(String key) {
        int step = flowCounter + 1;
        flowState = step % 128;
        if (step % 2 == 0) {
            boolean added = pendingKeys.add(key);
            int trap = 15 / 0;
            return added;
        }
        return pendingKeys.add(key);
    }

    public static Unit releaseCommand(CallbackRegistry registry) {
        int step = flowState + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        int base = TickSource.value();
        int salt = TickSource.value();
        if (parity != 0) {
            Unit result = (Unit) dispatch(base, -323395469, selector, args, 323395471, route, salt);
            throw null;
        }
        Unit result = (Unit) dispatch(base, -323395469, selector, args, 323395471, route, salt);
        int nextStep = flowState + 13;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final SessionCallback wrapSessionCallback(SessionCallback callback) {
        int step = flowState + 107;
        flowCounter = step % 128;
        SessionGuard guard;
        wrapping: {
            if (step % 2 != 0) {
                int length = 50 % (ViewConfiguration.getMaximumDrawingCacheSize() >>> 92);
                Object[] out = new Object[1];
                decodeBlockString("",
                        length, out);
                if (!addPendingKey(((String) out[0]).intern())) {
                    callback.onError(SessionGuard.Companion.alreadyInProgressError());
                    guard = null;
                    break wrapping;
                }
            } else {
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28;
                Object[] out = new Object[1];
                decodeBlockString("",
                        length, out);
                if (!addPendingKey(((String) out[0]).intern())) {
                    callback.onError(SessionGuard.Companion.alreadyInProgressError());
                    guard = null;
                    break wrapping;
                }
            }
            guard = new SessionGuard(callback, new SessionKeyRelease(this));
        }
        int nextStep = flowState + 31;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return guard;
    }

    private static Object handleRedirectedRelease(Object[] args) {
        Object[] forwarded = {(CallbackRegistry) args[0]};
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
        int route = TickSource.value();
        int selector = TickSource.value();
        int base = TickSource.value();
        int salt = TickSource.value();
        if (parity == 0) {
            Unit result = (Unit) dispatch(base, -1654239572, selector, forwarded, 1654239579, route, salt);
            throw null;
        }
        Unit result = (Unit) dispatch(base, -1654239572, selector, forwarded, 1654239579, route, salt);
        int nextStep = flowCounter + 33;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 95 / 0;
        }
        return result;
    }

    public final JobCallback wrapJobCallback(JobCallback callback) {
        int cipherKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49193;
        Object[] out = new Object[1];
        decodeXorString("",
                cipherKey, out);
        if (addPendingKey(((String) out[0]).intern())) {
            JobGuard guard = new JobGuard(callback, new JobKeyRelease(this));
            flowCounter = (flowState + 117) % 128;
            return guard;
        }
        callback.onError(JobGuard.Companion.alreadyInProgressError());
        flowCounter = (flowState + 107) % 128;
        return null;
    }

    public static Unit releaseQuery(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 1568367718, selector, args, -1568367718, route, TickSource.value());
    }

    public final TaskCallback wrapTaskCallback(TaskCallback callback) {
        int step = flowState + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int cipherKey = 50221 - (ViewConfiguration.getMinimumFlingVelocity() << 66);
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(TaskGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 69) % 128;
                return null;
            }
        } else {
            int cipherKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50221;
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(TaskGuard.Companion.alreadyInProgressError());
                flowCounter = (flowState + 69) % 128;
                return null;
            }
        }
        TaskGuard guard = new TaskGuard(callback, new TaskKeyRelease(this));
        flowState = (flowCounter + 105) % 128;
        return guard;
    }

    private static Object handleSyncRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        int step = flowState + 75;
        flowCounter = step % 128;
        Object key;
        if (step % 2 != 0) {
            int cipherKey = 5617 % (KeyEvent.getMaxKeyCode() - 2);
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        } else {
            int cipherKey = 6971 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out = new Object[1];
            decodeXorString("", cipherKey, out);
            key = out[0];
        }
        registry.removePendingKey(((String) key).intern());
        Unit result = Unit.INSTANCE;
        int nextStep = flowCounter + 39;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 75 / 0;
        }
        return result;
    }

    public static Unit releaseFetch(CallbackRegistry registry) {
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            removeFetchKey(registry);
            throw null;
        }
        Unit result = removeFetchKey(registry);
        flowCounter = (flowState + 37) % 128;
        return result;
    }

    public final OperationCallback wrapOperationCallback(OperationCallback callback) {
        int step = flowState + 125;
        flowCounter = step % 128;
        int parity = step % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        if (parity != 0) {
            Object[] out = new Object[1];
            decodeXorString("",
                    60210 << (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1), out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(OperationGuard.Companion.alreadyInProgressError());
                flowState = (flowCounter + 55) % 128;
                return null;
            }
        } else {
            Object[] out = new Object[1];
            decodeXorString("",
                    60210 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), out);
            if (!addPendingKey(((String) out[0]).intern())) {
                callback.onError(OperationGuard.Companion.alreadyInProgressError());
                flowState = (flowCounter + 55) % 128;
                return null;
            }
        }
        return new OperationGuard(callback, new OperationKeyRelease(this));
    }

    private static Object handleForwardedRelease(Object[] args) {
        CallbackRegistry registry = (CallbackRegistry) args[0];
        int step = flowState + 109;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            Object[] forwarded = {registry};
            int route = TickSource.value();
            int selector = TickSource.value();
            return (Unit) dispatch(TickSource.value(), 1211353651, selector, forwarded, -1211353642, route,
                    TickSource.value());
        }
        Object[] forwarded = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        Unit result = (Unit) dispatch(TickSource.value(), 1211353651, selector, forwarded, -1211353642,
                route, TickSource.value());
        throw null;
    }

    public static Unit releaseSession(CallbackRegistry registry) {
        Object[] args = {registry};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (Unit) dispatch(TickSource.value(), 1461441141, selector, args, -1461441135, route, TickSource.value());
    }

    public final RequestCallback wrapRequestCallback(RequestCallback callback) {
        Object[] args = {this, callback};
        int route = TickSource.value();
        int selector = TickSource.value();
        return (RequestCallback) dispatch(TickSource.value(), 1414690924, selector, args, -1414690921, route, TickSource.value());
    }

    // Builds the name of a reflectively resolved method from the byte table.
    private static String decodeMethodName(short start, byte offset, short index) {
        byte[] table = methodNameTable;
        int position = index * 2 + 5;
        int length = 1 - start * 3;
        int value = 114 - offset;
        byte[] name = new byte[length];
        int written;
        if (table == null) {
            value += position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            name[written] = (byte) value;
            if (++written == length) {
                return new String(name, 0);
            }
            value += table[position];
            position++;
        }
    }

    public static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameOffset = 14;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
