package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorResult2 implements ErrorResult3 {
    private static byte[] nameTable = null;
    private static int nameOffset = 0;
    private static int decodeCounter;
    private static int decodeState;
    private static int branchState;
    private static int branchSeed;
    private static char[] alphabet;
    private static int charOffsetSeed;
    private static boolean charMode;
    private static boolean byteMode;
    private Throwable throwable;
    private String message;
    private ErrorDetails errorHandler;
    private final AuthException2.AuthFailureType holder;

    static {
        initTables();
        decodeCounter = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        alphabet = new char[]{};
        charOffsetSeed = -80595397;
        charMode = true;
        byteMode = true;
    }

    public ErrorResult2(AuthException2.AuthFailureType holder) {
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        Object[] result = new Object[1];
        decode(null, "",
                null, offset, result);
        this.message = ((String) result[0]).intern();
        this.errorHandler = new StubUserContext();
        this.holder = holder;
    }

    // Decodes an encoded string into result[0].
    private static void decode(String charInput, String byteInput, int[] intInput, int offset, Object[] result) {
        try {
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("ISO-8859-1") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int position = 0; position < length; position++) {
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) original};
                            Object method = ReflectionCache.find(-1999282790);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 875;
                                int second = 47 - View.resolveSize(0, 0);
                                char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(first, second, third, -1517942761, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                int shiftSeed = charOffsetSeed;
                int shift;
                try {
                    Object[] callArgs = {shiftSeed};
                    Object method = ReflectionCache.find(-1640205964);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = 525
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        int second = Color.rgb(0, 0, 0) + 16777263;
                        char third = (char) (21846 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        method = ReflectionCache.resolve(first, second, third, -1284561671, false,
                                decodeName(zero, (byte) (zero | 0x35), zero), new Class[]{intType});
                    }
                    shift = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                if (byteMode) {
                    decodeState = (decodeCounter + 17) % 128;
                    char[] out = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            result[0] = new String(out);
                            return;
                        }
                        end--;
                        out[index] = (char) (table[bytes[end - index] + offset] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                int first = 1347 - (ViewConfiguration.getScrollBarSize() >> 8);
                                float minVolume = AudioTrack.getMinVolume();
                                int second = 55 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(first, second, third, -706982002, false,
                                        decodeName(zero, (byte) (zero | 0x37), zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                if (charMode) {
                    decodeState = (decodeCounter + 49) % 128;
                    char[] out = new char[cursor.length = chars.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            break;
                        }
                        end--;
                        out[index] = (char) (table[chars[end - index] - offset] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 1347;
                                int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 55;
                                char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(first, second, third, -706982002, false,
                                        decodeName(zero, (byte) (zero | 0x37), zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodeState = (decodeCounter + 55) % 128;
                    }
                    result[0] = new String(out);
                    return;
                }
                char[] out = new char[cursor.length = intInput.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index >= end) {
                        break;
                    }
                    end--;
                    out[index] = (char) (table[intInput[end - index] - offset] - shift);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(out);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        int state = branchState = (branchSeed + 7) % 128;
        String description = this.message;
        branchSeed = (state + 29) % 128;
        return description;
    }

    public void setThrowable(Throwable error) {
        int state = branchState = (branchSeed + 71) % 128;
        throwable = error;
        branchSeed = (state + 91) % 128;
    }

    public AuthException2.AuthFailureType getHolder() {
        int seed = branchSeed = (branchState + 27) % 128;
        AuthException2.AuthFailureType current = this.holder;
        int mixed = seed + 67;
        branchState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return current;
    }

    @Override
    public ErrorDetails getErrorType() {
        int mixed = branchState + 103;
        branchSeed = mixed % 128;
        if (mixed % 2 == 0) {
            ErrorDetails current = this.errorHandler;
            int unused = 17 / 0;
            return current;
        }
        return this.errorHandler;
    }

    @Override
    public Throwable getCause() {
        int mixed = branchState + 7;
        branchSeed = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return this.throwable;
    }

    @Override
    public ErrorType2 getFailure() {
        int mixed = branchState + 73;
        branchSeed = mixed % 128;
        if (mixed % 2 == 0) {
            this.getHolder();
            throw null;
        }
        AuthException2.AuthFailureType current = this.getHolder();
        branchState = (branchSeed + 105) % 128;
        return current;
    }

    public ErrorResult2 withThrowable(Throwable error) {
        branchSeed = (branchState + 29) % 128;
        setThrowable(error);
        int mixed = branchState + 19;
        branchSeed = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = 99 / 0;
        }
        return this;
    }

    public AuthException2 toBuilder() {
        AuthException2 builder = new AuthException2(this);
        int mixed = branchSeed + 69;
        branchState = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 0 / 0;
        }
        return builder;
    }

    private static String decodeName(int index, short shift, int count) {
        byte[] table = nameTable;
        int last = count * 3;
        int position = index * 4 + 4;
        int value = 121 - shift;
        byte[] out = new byte[last + 1];
        int cursor = -1;
        if (table == null) {
            value = position + -value;
            position++;
        }
        while (true) {
            cursor++;
            out[cursor] = (byte) value;
            if (cursor == last) {
                return new String(out, 0);
            }
            value += -table[position];
            position++;
        }
    }

    public static void initTables() {
        nameTable = new byte[]{};
        nameOffset = 116;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
