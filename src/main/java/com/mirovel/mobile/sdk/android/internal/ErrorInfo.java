package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;

import java.lang.reflect.Method;

public final class ErrorInfo implements ErrorResult3 {
    private static byte[] nameBytes = null;
    private static int nameBytesLimit;
    private static int decodeStateA;
    private static int decodeStateB;
    private static int stateA;
    private static int stateB;
    private static char[] charTable;
    private Throwable cause;
    private String message;
    private ErrorDetails details;
    private final ErrorType handler;

    static {
        initNameBytes();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
    }

    public ErrorInfo(ErrorType handler) {
        int[] params = {};
        Object[] out = new Object[1];
        decode("", params, true, out);
        this.message = ((String) out[0]).intern();
        this.details = new DecoderHelper();
        this.handler = handler;
    }

    // Decodes a slice of the char table; the per-char transforms are looked up reflectively.
    private static void decode(String input, int[] params, boolean reverse, Object[] out) {
        try {
            Object data = input;
            int probe = decodeStateB + 91;
            decodeStateA = probe % 128;
            if (probe % 2 != 0) {
                int unreachable = 72 / 0;
                if (input != null) {
                    data = input.getBytes("ISO-8859-1");
                }
            } else if (input != null) {
                data = input.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) data;
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char original = table[i];
                        char value;
                        try {
                            Object[] callArgs = {(int) original};
                            Object method = ReflectionCache.get(563365234);
                            if (method == null) {
                                int first = 479 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int second = Color.green(0) + 46;
                                char third = (char) (34305 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.resolve(first, second, third, 214372607, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[i] = value;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    int branch = decodeStateB + 123;
                    decodeStateA = branch % 128;
                    char[] result;
                    char previous;
                    if (branch % 2 != 0) {
                        result = new char[length];
                        holder.index = 1;
                        previous = '\u0001';
                    } else {
                        result = new char[length];
                        holder.index = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            chars = result;
                            break;
                        }
                        if (flags[position] == 1) {
                            int check = decodeStateA + 65;
                            decodeStateB = check % 128;
                            if (check % 2 == 0) {
                                char current = chars[position];
                                char value;
                                try {
                                    Object[] callArgs = {(int) current, (int) previous};
                                    Object method = ReflectionCache.get(-868943691);
                                    if (method == null) {
                                        int first = Long.signum(SystemClock.uptimeMillis()) + 2810;
                                        int second = Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 45;
                                        char third = (char) (1 - Long.signum(SystemClock.uptimeMillis()));
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(first, second, third, -513299144, false,
                                                decodeName(zero, zero, zero), new Class[]{intType, intType});
                                    }
                                    value = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                result[position] = value;
                                throw null;
                            }
                            char current = chars[position];
                            char value;
                            try {
                                Object[] callArgs = {(int) current, (int) previous};
                                Object method = ReflectionCache.get(-868943691);
                                if (method == null) {
                                    int first = 2811 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int second = 46 - TextUtils.getTrimmedLength("");
                                    char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(first, second, third, -513299144, false,
                                            decodeName(zero, zero, zero), new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            result[position] = value;
                        } else {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] callArgs = {(int) current, (int) previous};
                                Object method = ReflectionCache.get(1430294384);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2857;
                                    int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 48;
                                    char third = (char) (Long.signum(SystemClock.elapsedRealtime()) - 1);
                                    byte tableSize = (byte) nameBytes.length;
                                    method = ReflectionCache.resolve(first, second, third, 2014567165, false,
                                            decodeName((byte) 0, tableSize, (byte) (tableSize - 4)),
                                            new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            result[position] = value;
                            decodeStateA = (decodeStateB + 49) % 128;
                        }
                        previous = result[holder.index];
                        try {
                            Object[] callArgs = {holder, holder};
                            Object method = ReflectionCache.get(-715918150);
                            if (method == null) {
                                method = ReflectionCache.resolve(KeyEvent.keyCodeFromString("") + 48,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 48,
                                        (char) View.MeasureSpec.getMode(0), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                if (rotation > 0) {
                    decodeStateB = (decodeStateA + 15) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int branch = decodeStateB + 101;
                    decodeStateA = branch % 128;
                    char[] reversed;
                    if (branch % 2 != 0) {
                        reversed = new char[length];
                        holder.index = 1;
                    } else {
                        reversed = new char[length];
                        holder.index = 0;
                    }
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        holder.index = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        holder.index = position;
                    }
                }
                out[0] = new String(chars);
                return;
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

    @Override
    public String getDescription() {
        stateA = (stateB + 7) % 128;
        String result = this.message;
        int next = stateA + 125;
        stateB = next % 128;
        if (next % 2 == 0) {
            int unreachable = 76 / 0;
        }
        return result;
    }

    public ErrorType getHandler() {
        stateA = (stateB + 29) % 128;
        ErrorType result = this.handler;
        stateB = (stateA + 123) % 128;
        return result;
    }

    public RegistrationException createResult() {
        try {
            RegistrationException result = new RegistrationException(this);

            stateA = (stateB + 61) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ErrorDetails getErrorType() {
        stateB = (stateA + 125) % 128;
        ErrorDetails result = this.details;
        int next = stateB + 97;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public Throwable getCause() {
        int next = stateB + 39;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.cause;
    }

    @Override
    public ErrorType2 getFailure() {
        int check = stateB + 107;
        stateA = check % 128;
        if (check % 2 != 0) {
            this.getHandler();
            throw null;
        }
        ErrorType result = this.getHandler();
        int next = stateB + 111;
        stateA = next % 128;
        if (next % 2 != 0) {
            int unreachable = 64 / 0;
        }
        return result;
    }

    public void setMessage(String message) {
        int next = stateA + 35;
        stateB = next % 128;
        int parity = next % 2;
        this.message = message;
        if (parity == 0) {
            throw null;
        }
    }

    public ErrorInfo setCause(Throwable cause) {
        stateB = (stateA + 31) % 128;
        this.setCause0(cause);
        return this;
    }

    public void setCause0(Throwable cause) {
        int next = stateB + 13;
        stateA = next % 128;
        int parity = next % 2;
        this.cause = cause;
        if (parity != 0) {
            throw null;
        }
    }

    public ErrorInfo withMessage(String message) {
        stateB = (stateA + 87) % 128;
        this.setMessage(message);
        stateB = (stateA + 29) % 128;
        return this;
    }

    // Builds a method name for the reflective lookups from the name byte table.
    private static String decodeName(byte offsetKey, int valueKey, int countKey) {
        int value = 111 - valueKey;
        int count = 1 - countKey * 2;
        int position = 3 - offsetKey * 4;
        byte[] table = nameBytes;
        byte[] result = new byte[count];
        int index = 0;
        if (table == null) {
            value = position + -count;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == count) {
                return new String(result, 0);
            }
            position++;
            value += -table[position];
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameBytesLimit = 255;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
