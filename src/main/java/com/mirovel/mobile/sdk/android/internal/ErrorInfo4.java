package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorInfo4 implements ErrorResult3 {

    private static byte[] stringTable = null;
    private static int stringTableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    private static int decodeKey;

    private Throwable throwable;
    private String message;
    private ErrorDetails handler;
    private final ErrorAdapter.ClientSettings settings;

    static {
        initStringTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        decodeKey = 1888964112;
    }

    public ErrorInfo4(ErrorAdapter.ClientSettings settings) {
        int rotation = 14 - (android.os.Process.myTid() >> 22);
        int offset = 196 - TextUtils.indexOf("", '0');
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(false, "",
                rotation, offset, length, out);
        this.message = ((String) out[0]).intern();
        this.handler = new StubUserContext();
        this.settings = settings;
    }

    // Decodes an obfuscated string literal and stores the result in out[0]
    private static void decodeString(boolean reverse, String encoded, int rotation, int offset, int length, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                decodeCounterB = (decodeCounterA + 3) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] result = new char[length];
            cursor.index = 0;
            Throwable error;
            decoding: while (true) {
                int index = cursor.index;
                if (index >= length) {
                    if (rotation > 0) {
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = cursor.rotation;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int remaining = cursor.rotation;
                        System.arraycopy(copy, remaining, result, 0, length - remaining);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        decodeCounterA = (decodeCounterB + 77) % 128;
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            decodeCounterB = (decodeCounterA + 45) % 128;
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.lookup(246067354);
                                if (method == null) {
                                    int base = TextUtils.lastIndexOf("", '0', 0, 0) + 2294;
                                    int span = 47 - Drawable.resolveOpacity(0, 0);
                                    char marker = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = ReflectionCache.resolve(base, span, marker, 603579671, false, decodeName(first, second, (byte) -second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                char shifted = result[index] = (char) (offset + (cursor.current = chars[index]));
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.lookup(-1544088965);
                    if (method == null) {
                        int base = 2009 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int span = ImageFormat.getBitsPerPixel(0) + 48;
                        char marker = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        String name = decodeName(first, second, (byte) (second - 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.resolve(base, span, marker, -1901836298, false, name, types);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.lookup(246067354);
                    if (method == null) {
                        int base = -16774923 - Color.rgb(0, 0, 0);
                        int span = 47 - Color.green(0);
                        char marker = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = ReflectionCache.resolve(base, span, marker, 603579671, false, decodeName(first, second, (byte) -second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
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

    @Override
    public String getDescription() {
        int next = counterB + 87;
        int state = next % 128;
        counterA = state;
        String message;
        if (next % 2 != 0) {
            message = this.message;
            int trap = 55 / 0;
        } else {
            message = this.message;
        }
        state += 21;
        counterB = state % 128;
        return message;
    }

    public ErrorAdapter.ClientSettings getSettings() {
        int current = ErrorInfo4.counterB;
        ErrorAdapter.ClientSettings settings = this.settings;
        counterA = (current + 37) % 128;
        return settings;
    }

    public ErrorAdapter createAdapter() {
        ErrorAdapter adapter = new ErrorAdapter(this);
        counterB = (counterA + 15) % 128;
        return adapter;
    }

    @Override
    public ErrorDetails getErrorType() {
        int current = counterA;
        int next = current + 17;
        counterB = next % 128;
        ErrorDetails handler;
        if (next % 2 == 0) {
            handler = this.handler;
            int trap = 94 / 0;
        } else {
            handler = this.handler;
        }
        current += 29;
        counterB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return handler;
    }

    public void setMessage(String message) {
        int current = ErrorInfo4.counterB;
        this.message = message;
        int next = current + 41;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public ErrorType2 getFailure() {
        int next = counterA + 19;
        counterB = next % 128;
        if (next % 2 == 0) {
            getSettings();
            throw null;
        }
        return getSettings();
    }

    public ErrorInfo4 withMessage(String message) {
        int next = counterB + 35;
        counterA = next % 128;
        int parity = next % 2;
        setMessage(message);
        return this;
    }

    public void setThrowable(Throwable throwable) {
        int next = counterA + 51;
        counterB = next % 128;
        int parity = next % 2;
        this.throwable = throwable;
        if (parity == 0) {
            throw null;
        }
    }

    public ErrorInfo4 withThrowable(Throwable throwable) {
        counterA = (counterB + 95) % 128;
        setThrowable(throwable);
        counterA = (counterB + 35) % 128;
        return this;
    }

    @Override
    public Throwable getCause() {
        int next = counterB + 67;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return throwable;
    }

    // Builds the name of a reflectively resolved method from the string table
    private static String decodeName(int count, int start, int offset) {
        int position = offset + 4;
        int value = 99 - start;
        byte[] table = stringTable;
        int scaled = count * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            value = last + position;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            position++;
            value += table[position];
        }
    }

    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSize = 30;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
