package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

/**
 * Builds the StorageException that ErrorMapper14.toFailure hands back: a ClientConfig failure, a message and a cause.
 */
public final class StorageErrorBuilder implements ErrorResult3 {

    private static byte[] stringTable = null;
    private static int stringTableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    private static char[] alphabet;
    private static int decodeKey;
    private static boolean decodeChars;
    private static boolean decodeBytes;

    private Throwable throwable;
    private String message;
    private ErrorDetails handler;
    private final StorageException.ClientConfig settings;

    static {
        initStringTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        alphabet = new char[]{};
        decodeKey = -80595436;
        decodeChars = true;
        decodeBytes = true;
    }

    public StorageErrorBuilder(StorageException.ClientConfig settings) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
        Object[] out = new Object[1];
        backupDecrypt(null, "",
                null, offset, out);
        this.message = ((String) out[0]).intern();
        this.handler = new StubUserContext();
        this.settings = settings;
    }

    // Decodes an obfuscated string literal and stores the result in out[0]
    private static void backupDecrypt(String chars, String bytes, int[] codes, int offset, Object[] out) {
        try {
            decodeCounterA = (decodeCounterB + 33) % 128;
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.lookup(-1999282790);
                            if (method == null) {
                                int base = 876 - Color.green(0);
                                int span = 47 - View.resolveSizeAndState(0, 0, 0);
                                char marker = (char) TextUtils.getCapsMode("", 0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                method = ReflectionCache.resolve(base, span, marker, -1517942761, false, decodeName(first, second, (byte) (second + 1)),
                                        new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int key = decodeKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.lookup(-1640205964);
                    if (method == null) {
                        int base = 525 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int span = 48 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                        char marker = (char) (21846 - TextUtils.indexOf("", "", 0));
                        byte second = (byte) -1;
                        method = ReflectionCache.resolve(base, span, marker, -1284561671, false, decodeName((byte) 53, second, (byte) (second + 1)),
                                new Class[]{intType});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                if (!decodeBytes) {
                    if (!!decodeChars) {
                        int next = decodeCounterB = (decodeCounterA + 33) % 128;
                        char[] result = new char[cursor.length = charData.length];
                        cursor.position = 0;
                        decodeCounterA = (next + 105) % 128;
                        while (true) {
                            int position = cursor.position;
                            int length = cursor.length;
                            if (position >= length) {
                                out[0] = new String(result);
                                return;
                            }
                            int state = decodeCounterB + 21;
                            decodeCounterA = state % 128;
                            if (state % 2 != 0) {
                                result[position] = (char) (table[charData[length / position] + offset] << intValue);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.lookup(-124839421);
                                    if (method == null) {
                                        int base = 1347 - KeyEvent.normalizeMetaState(0);
                                        int span = 55 - TextUtils.indexOf("", "", 0);
                                        char marker = (char) TextUtils.indexOf("", "", 0);
                                        byte second = (byte) -1;
                                        method = ReflectionCache.resolve(base, span, marker, -706982002, false,
                                                decodeName((byte) 55, second, (byte) (second + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            } else {
                                length--;
                                result[position] = (char) (table[charData[length - position] - offset] - intValue);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.lookup(-124839421);
                                    if (method == null) {
                                        int base = 1347 - TextUtils.indexOf("", "", 0, 0);
                                        int span = TextUtils.indexOf("", "", 0) + 55;
                                        char marker = (char) KeyEvent.normalizeMetaState(0);
                                        byte second = (byte) -1;
                                        method = ReflectionCache.resolve(base, span, marker, -706982002, false,
                                                decodeName((byte) 55, second, (byte) (second + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                        }
                        break decoding;
                    }
                    char[] result = new char[cursor.length = codes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            break;
                        }
                        length--;
                        result[position] = (char) (table[codes[length - position] - offset] - intValue);
                        position++;
                        cursor.position = position;
                    }
                    out[0] = new String(result);
                    return;
                }
                char[] result = new char[cursor.length = byteData.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int length = cursor.length;
                    if (position >= length) {
                        out[0] = new String(result);
                        return;
                    }
                    int state = decodeCounterB + 35;
                    decodeCounterA = state % 128;
                    if (state % 2 != 0) {
                        result[position] = (char) (table[byteData[length >> position] * offset] % intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int base = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1346;
                                int span = Gravity.getAbsoluteGravity(0, 0) + 55;
                                char marker = (char) View.MeasureSpec.getMode(0);
                                byte second = (byte) -1;
                                method = ReflectionCache.resolve(base, span, marker, -706982002, false, decodeName((byte) 55, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    } else {
                        length--;
                        result[position] = (char) (table[byteData[length - position] + offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int base = (KeyEvent.getMaxKeyCode() >> 16) + 1347;
                                float minVolume = AudioTrack.getMinVolume();
                                int span = 55 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char marker = (char) View.resolveSizeAndState(0, 0, 0);
                                byte second = (byte) -1;
                                method = ReflectionCache.resolve(base, span, marker, -706982002, false, decodeName((byte) 55, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                }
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
        int next = counterA = (counterB + 45) % 128;
        String message = this.message;
        int state = next + 119;
        counterB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return message;
    }

    public void setThrowable(Throwable throwable) {
        int next = counterA = (counterB + 31) % 128;
        this.throwable = throwable;
        counterB = (next + 103) % 128;
    }

    public StorageException.ClientConfig getSettings() {
        int next = counterB + 53;
        int state = next % 128;
        counterA = state;
        if (next % 2 != 0) {
            throw null;
        }
        StorageException.ClientConfig settings = this.settings;
        state += 31;
        counterB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return settings;
    }

    @Override
    public ErrorDetails getErrorType() {
        int current = counterA;
        ErrorDetails handler = this.handler;
        counterB = (current + 51) % 128;
        return handler;
    }

    @Override
    public Throwable getCause() {
        int current = StorageErrorBuilder.counterB;
        Throwable throwable = this.throwable;
        int next = current + 65;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return throwable;
    }

    @Override
    public ErrorType2 getFailure() {
        counterA = (counterB + 17) % 128;
        StorageException.ClientConfig config = getSettings();
        int next = counterA + 95;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return config;
    }

    public StorageException createAdapter() {
        StorageException adapter = new StorageException(this);
        counterB = (counterA + 85) % 128;
        return adapter;
    }

    public StorageErrorBuilder withThrowable(Throwable throwable) {
        counterB = (counterA + 11) % 128;
        setThrowable(throwable);
        counterB = (counterA + 3) % 128;
        return this;
    }

    // Builds the name of a reflectively resolved method from the string table
    private static String decodeName(short start, int offset, short count) {
        int value = 121 - start;
        int position = offset + 4;
        byte[] table = stringTable;
        int length = count * 4 + 1;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = position + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                return new String(bytes, 0);
            }
            value += table[position];
            index = nextIndex;
        }
    }

    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSize = 211;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
