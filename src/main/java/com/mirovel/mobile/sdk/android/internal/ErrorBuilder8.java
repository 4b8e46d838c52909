package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorBuilder8 implements ErrorResult3 {

    private ErrorDetails errorHandler;
    private String message;
    private final AppStatusException.AppStatusType callback;
    private Throwable cause;
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    private static int encodedOffset;
    private static byte[] encodedKey;
    private static int oddCounter;
    private static int evenCounter;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static int counterA;
    private static int counterB;

    static {
        initEncoded();
        evenCounter = 0;
        oddCounter = 1;
        counterA = 0;
        counterB = 1;
        seedA = 1611550661;
        seedB = -79988645;
        seedC = -1839861047;
        encodedBytes = new byte[]{};
    }

    public ErrorBuilder8(final AppStatusException.AppStatusType callback) {
        int charKey = (KeyEvent.getMaxKeyCode() >> 16) - 1768852069;
        int offset = 1691011147 - View.getDefaultSize(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte xorKey = (byte) (-1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int lengthKey = android.os.Process.getGidForName("");
        short shift = (short) ExpandableListView.getPackedPositionType(0L);
        final Object[] data = new Object[1];
        decryptInto(charKey, offset, xorKey, lengthKey, shift, data);
        this.message = ((String) data[0]).intern();
        this.errorHandler = new DecoderHelper();
        this.callback = callback;
    }

    @Override
    public final ErrorType2 getFailure() {
        int step = counterB + 5;
        counterA = step % 128;
        if (step % 2 != 0) {
            getCallback();
            throw null;
        }
        return getCallback();
    }

    public final AppStatusException.AppStatusType getCallback() {
        int state = counterB;
        int step = state + 97;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        final AppStatusException.AppStatusType callback = this.callback;
        state += 119;
        counterA = state % 128;
        return callback;
    }

    public ErrorBuilder8 withMessage(final String message) {
        int step = counterA + 99;
        counterB = step % 128;
        int parity = step % 2;
        this.setMessage(message);
        return this;
    }

    public final void setCause(final Throwable cause) {
        counterA = (counterB + 63) % 128;
        this.cause = cause;
        counterB = (counterA + 79) % 128;
    }

    @Override
    public final Throwable getCause() {
        int step = counterB + 75;
        int state = step % 128;
        counterA = state;
        if (step % 2 != 0) {
            throw null;
        }
        final Throwable cause = this.cause;
        state += 83;
        counterB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return cause;
    }

    @Override
    public final String getDescription() {
        int state = counterB;
        String message = this.message;
        int step = state + 85;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return message;
    }

    @Override
    public final ErrorDetails getErrorType() {
        int step = counterB + 55;
        counterA = step % 128;
        if (step % 2 != 0) {
            final ErrorDetails result = this.errorHandler;
            int unused = 30 / 0;
            return result;
        }
        return this.errorHandler;
    }

    public void setMessage(final String message) {
        int step = counterA = (counterB + 5) % 128;
        this.message = message;
        int next = step + 77;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final ErrorBuilder8 withCause(final Throwable t) {
        int step = counterB + 3;
        counterA = step % 128;
        int parity = step % 2;
        this.setCause(t);
        int next = counterA + 43;
        counterB = next % 128;
        if (next % 2 == 0) {
            int unused = 29 / 0;
        }
        return this;
    }

    public AppStatusException build() {
        final AppStatusException result = new AppStatusException(this);
        counterA = (counterB + 49) % 128;
        return result;
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptInto(final int charKey, final int offset, final byte xorKey, final int lengthKey, final short shift, Object[] out) {
        try {
            TextSpan textSpan = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            decode: {
                Object[] args;
                Object method;
                try {
                    args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    method = ReflectionCache.cached(661043776);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (method == null) {
                        int first = View.resolveSize(0, 0) + 1016;
                        int second = TextUtils.lastIndexOf("", '0') + 48;
                        char tag = (char) (Color.red(0) + 21516);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.load(first, second, tag, 171306957, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromBytes;
                if (length == -1) {
                    oddCounter = (evenCounter + 61) % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    int step = evenCounter;
                    int next = step + 5;
                    oddCounter = next % 128;
                    byte[] bytes;
                    decodeBytes: {
                        if (next % 2 == 0) {
                            bytes = encodedBytes;
                            int unused = 4 / 0;
                            if (bytes == null) {
                                break decodeBytes;
                            }
                        } else {
                            bytes = encodedBytes;
                            if (bytes == null) {
                                break decodeBytes;
                            }
                        }
                        step += 83;
                        oddCounter = step % 128;
                        int count;
                        byte[] decodedBytes;
                        int index;
                        if (step % 2 == 0) {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            oddCounter = (evenCounter + 23) % 128;
                            byte value = bytes[index];
                            byte decoded;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = ReflectionCache.cached(-31433308);
                                if (byteMethod == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    byteMethod = ReflectionCache.load(47
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 48,
                                            (char) View.getDefaultSize(0, 0), -747435991, false, "", new Class[]{intType});
                                }
                                decoded = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[index] = decoded;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int seed = seedA;
                        int position;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = seed;
                            indexArgs[0] = offset;
                            Object indexMethod = ReflectionCache.cached(661043776);
                            if (indexMethod == null) {
                                int first = 1016 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47;
                                char tag = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21516);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                indexMethod = ReflectionCache.load(first, second, tag, 171306957, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType, intType});
                            }
                            position = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x905a6b8fb3b7870L)
                                + (int) (seedB ^ 0x905a6b8fb3b7870L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset + (int) (seedA ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (seedB ^ 0x905a6b8fb3b7870L));
                    }
                }
                if (length > 0) {
                    int start = offset + length - 2 + (int) (seedA ^ 0x905a6b8fb3b7870L);
                    int extra;
                    if (fromBytes != 0) {
                        oddCounter = (evenCounter + 121) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    textSpan.startIndex = start + extra;
                    int charSeed = seedC;
                    Object appended;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = sb;
                        charArgs[2] = charSeed;
                        charArgs[1] = charKey;
                        charArgs[0] = textSpan;
                        Object charMethod = ReflectionCache.cached(1781109632);
                        if (charMethod == null) {
                            int first = (byte) KeyEvent.getModifierMetaStateMask() + 1111;
                            int second = Color.rgb(0, 0, 0) + 16777263;
                            char tag = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            charMethod = ReflectionCache.load(first, second, tag, 1199228429, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(textSpan.endChar);
                    textSpan.startChar = textSpan.endChar;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = evenCounter + 105;
                        oddCounter = step % 128;
                        int count;
                        byte[] decodedBytes;
                        int index;
                        if (step % 2 == 0) {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            evenCounter = (oddCounter + 37) % 128;
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x905a6b8fb3b7870L);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    textSpan.endIndex = 1;
                    while (textSpan.endIndex < length) {
                        if (useBytes != 0) {
                            int step = evenCounter + 31;
                            oddCounter = step % 128;
                            int next;
                            if (step % 2 == 0) {
                                byte value = (byte) (int) (encodedBytes[textSpan.startIndex = textSpan.startIndex] % 650109034644076656L);
                                next = textSpan.startChar * ((byte) (value >>> shift) ^ xorKey);
                            } else {
                                byte value = (byte) (int) (encodedBytes[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                                next = textSpan.startChar + ((byte) (value + shift) ^ xorKey);
                            }
                            textSpan.endChar = (char) next;
                        } else {
                            short value = (short) (int) (encodedShorts[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((short) (value + shift) ^ xorKey));
                        }
                        sb.append(textSpan.endChar);
                        textSpan.startChar = textSpan.endChar;
                        textSpan.endIndex++;
                    }
                }
                out[0] = sb.toString();
                return;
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

    private static String decodeName(final int count, final int start, final byte base) {
        int last = count * 3;
        int position = 4 - start * 2;
        int value = base * 2 + 118;
        final byte[] table = ErrorBuilder8.encodedKey;
        final byte[] array = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value = position++ + value;
        } else {
            index = 0;
        }
        while (true) {
            array[index] = (byte) value;
            if (index == last) {
                return new String(array, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    public static void initEncoded() {
        encodedKey = new byte[]{};
        encodedOffset = 187;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
