package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;

import java.lang.reflect.Method;

public final class WebErrorBuilder implements ErrorResult3 {

    private static int version;
    private static byte[] encodedBytes;
    private ErrorDetails listener;

    private static int stateA = 0;
    private static int stateB = 1;
    private static int index = 0;
    private static int cursor = 1;
    private static char keyA = 53226;
    private static char keyB = 4783;
    private static char keyC = 9666;
    private static char keyD = 730;

    static {
        initStatics();
    }

    private final ErrorCallback handler;

    private Throwable error;
    private String message;

    public WebErrorBuilder(final ErrorCallback handler) {
        int i = 42 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        java.lang.Object[] objArr = new java.lang.Object[1];
        decrypt("", i, objArr);
        this.message = ((java.lang.String) objArr[0]).intern();
        this.listener = new DecoderHelper();
        this.handler = handler;
    }

    // Deciphers the input in pairs of chars over 16 rounds; the round and advance steps are resolved by reflection.
    private static void decrypt(String encoded, int length, Object[] out) {
        try {
            int entry = stateB + 41;
            stateA = entry % 128;
            if (entry % 2 != 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor position = new DecodeCursor();
            char[] result = new char[input.length];
            position.count = 0;
            char[] block = new char[2];
            while (position.count < input.length) {
                int start = position.count;
                block[0] = input[start];
                block[1] = input[start + 1];
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        int mixed = (left + sum) ^ ((left << 4) + (char) (int) (keyC ^ 0x2c1db0caaa87282L));
                        int shifted = left >>> 5;
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = (int) keyD;
                        firstArgs[2] = shifted;
                        firstArgs[1] = mixed;
                        firstArgs[0] = (int) right;
                        Object firstMethod = ReflectionCache.lookup(2056997180);
                        Class<Integer> intType = int.class;
                        if (firstMethod == null) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            int tableIndex = 1298 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                            int nameLength = Color.argb(0, 0, 0, 0) + 48;
                            char marker = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            byte nameKey = (byte) (encodedBytes[3] - 1);
                            firstMethod = ReflectionCache.load(tableIndex, nameLength, marker, 1472732337, false,
                                    buildString(nameKey, nameKey, (byte) nameKey),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        char newRight = (Character) ((Method) firstMethod).invoke(null, firstArgs);
                        block[1] = newRight;
                        char oldLeft = block[0];
                        int mixed2 = (newRight + sum) ^ ((newRight << 4) + (char) (int) (keyA ^ 0x2c1db0caaa87282L));
                        int shifted2 = newRight >>> 5;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) keyB;
                        secondArgs[2] = shifted2;
                        secondArgs[1] = mixed2;
                        secondArgs[0] = (int) oldLeft;
                        Object secondMethod = ReflectionCache.lookup(2056997180);
                        if (secondMethod == null) {
                            int tableIndex = KeyEvent.keyCodeFromString("") + 1299;
                            long uptime = SystemClock.elapsedRealtime();
                            int nameLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 47;
                            char marker = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte nameKey = (byte) (encodedBytes[3] - 1);
                            secondMethod = ReflectionCache.load(tableIndex, nameLength, marker, 1472732337, false,
                                    buildString(nameKey, nameKey, (byte) nameKey),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        block[0] = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        sum -= 40503;
                        stateA = (stateB + 39) % 128;
                    }
                    int target = position.count;
                    result[target] = block[0];
                    result[target + 1] = block[1];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = position;
                    advanceArgs[0] = position;
                    Object advance = ReflectionCache.lookup(-1154817160);
                    if (advance == null) {
                        int tableIndex = 2811 - (KeyEvent.getMaxKeyCode() >> 16);
                        int nameLength = Color.blue(0) + 46;
                        char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte nameKey = encodedBytes[3];
                        advance = ReflectionCache.load(tableIndex, nameLength, marker, -1770408203, false,
                                buildString((byte) (nameKey - 1), nameKey, (byte) (nameKey - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(result, 0, length);
            stateB = (stateA + 69) % 128;
            out[0] = decoded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getDescription() {
        int i = index;
        int i2 = i + 17;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.message;
    }

    public ErrorCallback getHandler() {
        int i = cursor;
        ErrorCallback handler = this.handler;
        index = (i + 99) % 128;
        return handler;
    }

    public ResourceErrorHandler newResult() {
        ResourceErrorHandler resourceErrorHandler;
        try {
            resourceErrorHandler = new ResourceErrorHandler(this);
        } catch (ReflectiveOperationException e) {
            // The constructor's reflective reads fail with checked exceptions; they go on unchanged.
            throw sneakyThrow(e);
        }
        index = (cursor + 39) % 128;
        return resourceErrorHandler;
    }

    @Override
    public ErrorDetails getErrorType() {
        int i = index + 55;
        int next = i % 128;
        cursor = next;
        if (i % 2 == 0) {
            throw null;
        }
        ErrorDetails errorDetails = this.listener;
        next += 75;
        index = next % 128;
        if (next % 2 != 0) {
            int unused = 2 / 0;
        }
        return errorDetails;
    }

    @Override
    public Throwable getCause() {
        int i = index;
        Throwable th = this.error;
        cursor = (i + 85) % 128;
        return th;
    }

    @Override
    public ErrorType2 getFailure() {
        index = (cursor + 1) % 128;
        final ErrorCallback handler = getHandler();
        index = (cursor + 99) % 128;
        return handler;
    }

    public void setMessage(String str) {
        int i = cursor;
        this.message = str;
        int i2 = i + 31;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 14 / 0;
        }
    }

    public void setError(Throwable th) {
        index = (cursor + 9) % 128;
        this.error = th;
        cursor = (index + 17) % 128;
    }

    public WebErrorBuilder withError(Throwable th) {
        int i = cursor + 85;
        index = i % 128;
        if (i % 2 != 0) {
        }
        setError(th);
        int i2 = index + 11;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    public WebErrorBuilder withMessage(String str) {
        int i = cursor + 61;
        index = i % 128;
        if (i % 2 != 0) {
        }
        setMessage(str);
        return this;
    }

    private static String buildString(short start, byte base, int half) {
        byte[] source = encodedBytes;
        int doubled = half * 2;
        int pos = 4 - start * 3;
        int value = base + 113;
        byte[] buffer = new byte[1 - doubled];
        int last = 0 - doubled;
        int written = -1;
        if (source == null) {
            value = -value + last;
            pos++;
            written = -1;
        }
        while (true) {
            written++;
            buffer[written] = (byte) value;
            if (written == last) {
                return new String(buffer, 0);
            }
            value = -source[pos] + value;
            pos++;
        }
    }

    public static void initStatics() {
        encodedBytes = new byte[]{};
        version = 31;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
