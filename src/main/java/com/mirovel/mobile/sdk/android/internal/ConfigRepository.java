package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import C4.h_2;
import C4.l_2;
import C4.m_2;
import C4.p_2;

import F4.g_2;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;
import java.util.Objects;

import r4.D_2;
import r4.b_2;
import r4.k_2;

public final class ConfigRepository {
    private static byte[] byteTable = null;
    private static int tableSeed = 0;
    private static int decodeCounter;
    private static int decodeIndex;
    private static int callCounter;
    private static int callIndex;
    private static char[] charTable;
    private RequestParams token;
    private final AuthResult client;
    private final ErrorMapper14 config;

    static {
        initTables();
        decodeCounter = 0;
        decodeIndex = 1;
        callCounter = 0;
        callIndex = 1;
        charTable = new char[]{};
    }

    public ConfigRepository(AuthResult client, ErrorMapper14 config) {
        this.client = client;
        this.config = config;
    }

    // Decodes an obfuscated string from the character table into outputRef[0].
    private static void decodeString(String cipherStr, int[] offsetRef, boolean isReverse, Object[] outputRef) {
        try {
            Object cipherObj = cipherStr;
            if (cipherStr != null) {
                decodeIndex = (decodeCounter + 93) % 128;
                cipherObj = cipherStr.getBytes("ISO-8859-1");
            }
            byte[] bytesInput = (byte[]) cipherObj;
            DecodeState state = new DecodeState();
            int offset = offsetRef[0];
            int length = offsetRef[1];
            int shiftKey = offsetRef[2];
            int rotationFactor = offsetRef[3];
            char[] localTable = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (localTable != null) {
                    int next = decodeIndex + 117;
                    decodeCounter = next % 128;
                    int tableLength;
                    char[] newTable;
                    if (next % 2 != 0) {
                        tableLength = localTable.length;
                        newTable = new char[tableLength];
                    } else {
                        tableLength = localTable.length;
                        newTable = new char[tableLength];
                    }
                    for (int j = 0; j < tableLength; j++) {
                        char entry = localTable[j];
                        char mapped;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.get(563365234);
                            if (method == null) {
                                int nameOffset = 478 - MotionEvent.axisFromString("");
                                int nameLength = 46 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                char nameKey = (char) (34304 - TextUtils.indexOf("", "", 0));
                                byte first = (byte) 3;
                                byte second = (byte) (first - 3);
                                method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 214372607, false,
                                        buildName(first, second, (byte) second), new Class[]{intType});
                            }
                            mapped = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        newTable[j] = mapped;
                    }
                    localTable = newTable;
                }
                char[] sliced = new char[length];
                System.arraycopy(localTable, offset, sliced, 0, length);
                if (bytesInput != null) {
                    int next = decodeCounter + 19;
                    decodeIndex = next % 128;
                    char[] out;
                    char lastVal;
                    if (next % 2 == 0) {
                        out = new char[length];
                        state.index = 1;
                        lastVal = '\u0001';
                    } else {
                        out = new char[length];
                        state.index = 0;
                        lastVal = '\0';
                    }
                    while (true) {
                        int pos = state.index;
                        if (pos >= length) {
                            sliced = out;
                            break;
                        }
                        if (bytesInput[pos] == 1) {
                            char current = sliced[pos];
                            char mapped;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) lastVal;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.get(-868943691);
                                if (method == null) {
                                    int nameOffset = 2811 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int nameLength = View.resolveSizeAndState(0, 0, 0) + 46;
                                    char nameKey = (char) TextUtils.getOffsetBefore("", 0);
                                    byte first = (byte) byteTable.length;
                                    byte second = (byte) (first - 4);
                                    method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -513299144, false,
                                            buildName(first, second, (byte) second), new Class[]{intType, intType});
                                }
                                mapped = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            out[pos] = mapped;
                        } else {
                            char current = sliced[pos];
                            char mapped;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) lastVal;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.get(1430294384);
                                if (method == null) {
                                    int nameOffset = View.MeasureSpec.getMode(0) + 2857;
                                    int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 48;
                                    char nameKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 2014567165, false,
                                            buildName(first, second, (byte) second), new Class[]{intType, intType});
                                }
                                mapped = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            out[pos] = mapped;
                        }
                        lastVal = out[state.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.get(-715918150);
                            if (method == null) {
                                int nameOffset = View.combineMeasuredStates(0, 0) + 48;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ReflectionCache.resolve(nameOffset,
                                        47 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) View.resolveSize(0, 0), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                if (rotationFactor > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(sliced, 0, temp, 0, length);
                    int rest = length - rotationFactor;
                    System.arraycopy(temp, 0, sliced, rest, rotationFactor);
                    System.arraycopy(temp, rotationFactor, sliced, 0, rest);
                }
                if (isReverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (true) {
                        int pos = state.index;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = sliced[length - pos - 1];
                        pos++;
                        state.index = pos;
                    }
                    sliced = reversed;
                }
                if (shiftKey > 0) {
                    state.index = 0;
                    while (true) {
                        int pos = state.index;
                        if (pos >= length) {
                            break;
                        }
                        decodeIndex = (decodeCounter + 71) % 128;
                        sliced[pos] -= offsetRef[2];
                        pos++;
                        state.index = pos;
                    }
                }
                outputRef[0] = new String(sliced);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final ErrorMapper14 getConfig(ConfigRepository instance) {
        int counter = callCounter;
        callIndex = (counter + 47) % 128;
        ErrorMapper14 config = instance.config;
        int next = counter + 93;
        callIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return config;
    }

    private static final RequestParams getToken(ConfigRepository instance) {
        int next = callCounter + 103;
        callIndex = next % 128;
        int parity = next % 2;
        RequestParams savedToken = instance.token;
        if (parity == 0) {
            throw null;
        }
        return savedToken;
    }

    // Routes to the token setter, the token stream builder or the token getter depending on the mixed arguments.
    public static Object dispatch(int methodId,
                                  int b,
                                  int offset1,
                                  int offset2,
                                  int offset3,
                                  int offset4,
                                  Object[] args) {
        int notOffset1 = ~offset1;
        int notB = ~b;
        int d1 = ~(notOffset1 | notB) | offset3;
        int d2 = notB | offset3;
        int d3 = ~(~offset3 | offset1) | ~d2;
        int d4 = ~(b | (notOffset1 | offset3)) | ~(d2 | offset1);
        int selector = M_2.t(offset2, -532493036, 528639218 * methodId + (offset3 + offset1 + offset4));
        int target = M_2.g(selector, 1845559296,
                offset2 * -1548035028 + (methodId * 123045422 + (offset4 * -1573143025
                + (d4 * 936 + (d3 * -936 + (d1 * 1872 + (offset1 * -1573143961 + (offset3 * -1573143961 + 2078511484))))))),
                1848705024,
                586088448 * selector + (-1621098496 * offset2 + (1819279360 * methodId + (435683328 * offset4 + (-437982760 * d4
                + (437982760 * d3 + (-875965520 * d1 + (873666089 * offset1 + (offset3 * 873666089 - 1460666368)))))))));
        if (target != 1) {
            if (target != 2) {
                ConfigRepository instance = (ConfigRepository) args[0];
                callIndex = (callCounter + 85) % 128;
                RequestParams token = getToken(instance);
                callIndex = (callCounter + 17) % 128;
                return token;
            }
            ConfigRepository instance = (ConfigRepository) args[0];
            ThreadIdCallable2 callable = new ThreadIdCallable2(instance);
            m_2 cached = new m_2(callable);
            k_2 stream = instance.createStream();
            Objects.requireNonNull(stream, "other is null");
            h_2 combined = new h_2(cached, stream, 4);
            CompletableErrorMapper errorMapper = new CompletableErrorMapper<>(instance);
            l_2 handler = new l_2(combined, errorMapper, 2);
            callCounter = (callIndex + 79) % 128;
            return handler;
        }
        return applyTokenArgs(args);
    }

    public static RequestParams readToken(ConfigRepository instance) {
        Object[] args = {instance};
        int id = TickSource.getTotalMemory();
        int secondId = TickSource.getTotalMemory();
        return (RequestParams) dispatch(TickSource.value(), id, 2030634118, FlagChecker.getThreadId(), -2030634118, secondId, args);
    }

    private static Object applyTokenArgs(Object[] args) {
        ConfigRepository target = (ConfigRepository) args[0];
        RequestParams tokenObj = (RequestParams) args[1];
        int index = callIndex;
        int next = index + 17;
        callCounter = next % 128;
        int parity = next % 2;
        target.token = tokenObj;
        if (parity != 0) {
            throw null;
        }
        index += 11;
        callCounter = index % 128;
        return null;
    }

    private static final void clearTokenField(ConfigRepository instance) {
        int next = callCounter + 27;
        callIndex = next % 128;
        int parity = next % 2;
        instance.token = null;
        if (parity == 0) {
            throw null;
        }
    }

    private static final String fetchKey(ConfigRepository instance) {
        int next = callIndex + 51;
        callCounter = next % 128;
        int parity = next % 2;
        AuthResult authInstance = instance.client;
        Object key;
        if (parity != 0) {
            int[] nameInfo = {};
            Object[] args = new Object[2];
            args[0] = authInstance;
            Object[] nameOut = new Object[1];
            decodeString("",
                    nameInfo, false, nameOut);
            args[1] = ((String) nameOut[0]).intern();
            int readId = TickSource.value();
            int storageId = TickSource.value();
            int storageOffset = TickSource.value();
            key = AuthResult.dispatch(readId, args, storageId, 258426560, TickSource.value(), storageOffset, -258426554);
        } else {
            int[] nameInfo = {};
            Object[] args = new Object[2];
            args[0] = authInstance;
            Object[] nameOut = new Object[1];
            decodeString("",
                    nameInfo, true, nameOut);
            args[1] = ((String) nameOut[0]).intern();
            int readId = TickSource.value();
            int storageId = TickSource.value();
            int storageOffset = TickSource.value();
            key = AuthResult.dispatch(readId, args, storageId, 258426560, TickSource.value(), storageOffset, -258426554);
        }
        String value = (String) key;
        callCounter = (callIndex + 89) % 128;
        return value;
    }

    private final k_2 createStream() {
        ClientCallable callable = new ClientCallable(this);
        m_2 source = new m_2(callable);
        NonEmptyStringPredicate predicate = NonEmptyStringPredicate.INSTANCE;
        Objects.requireNonNull(predicate, "predicate is null");
        l_2 stableValues = new h_2(source, predicate, 0).c(StringToTokenMapper.INSTANCE);
        TokenConsumer consumer = new TokenConsumer<>(this);
        h_2 handler = new h_2(stableValues, consumer, 2);
        int next = callIndex + 5;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return handler;
    }

    public final D_2<Boolean> observeLoginState() {
        callIndex = (callCounter + 103) % 128;
        Object[] args = {this};
        int id = TickSource.value();
        int secondId = TickSource.value();
        k_2 stream = (k_2) dispatch(TickSource.value(), id, -1219418192, TickSource.value(), 1219418194, secondId, args);
        p_2 wrapper = new p_2(stream);
        int next = callIndex + 77;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return wrapper;
    }

    public final k_2 tokenStream() {
        Object[] args = {this};
        int id = TickSource.value();
        int secondId = TickSource.value();
        return (k_2) dispatch(TickSource.value(), id, -1219418192, TickSource.value(), 1219418194, secondId, args);
    }

    public final void resetToken() {
        int next = callIndex + 61;
        callCounter = next % 128;
        if (next % 2 != 0) {
            this.token = null;
            throw null;
        }
        this.token = null;
    }

    public final D_2<Boolean> observeLoggedIn() {
        callIndex = (callCounter + 87) % 128;
        g_2 mapped = observeLoginState().j(NegationMapper.INSTANCE);
        int next = callCounter + 109;
        callIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        return mapped;
    }

    public static void setToken(ConfigRepository instance, RequestParams token) {
        int next = callIndex + 81;
        callCounter = next % 128;
        int parity = next % 2;
        setTokenField(instance, token);
        if (parity != 0) {
            int trap = 86 / 0;
        }
    }

    public static final void storeToken(ConfigRepository instance, RequestParams token) {
        Object[] args = {instance, token};
        int id = TickSource.value();
        int secondId = TickSource.value();
        dispatch(TickSource.value(), id, -1539092659, TickSource.value(), 1539092660, secondId, args);
    }

    public static void clearToken(ConfigRepository instance) {
        int next = callIndex + 17;
        callCounter = next % 128;
        int parity = next % 2;
        clearTokenField(instance);
        if (parity != 0) {
            throw null;
        }
    }

    public final b_2 clearStoredToken() {
        NotifyTask action = new NotifyTask(this);
        b_2 task = new A4.g_2(action, 2);
        Object[] args = {this.client};
        int clearId = TickSource.value();
        int storageId = TickSource.value();
        int storageOffset = TickSource.value();
        c_2 wrapped = task.a((b_2) AuthResult.dispatch(clearId, args, storageId, -13173538, TickSource.value(), storageOffset, 13173551))
                .h(new SingleErrorMapper<>(this));
        callIndex = (callCounter + 7) % 128;
        return wrapped;
    }

    public final b_2 saveToken(RequestParams token) {
        TaskRunnable4 runnable = new TaskRunnable4(this, token);
        b_2 task = new A4.g_2(runnable, 2);
        Object[] args = new Object[3];
        args[0] = this.client;
        int[] nameInfo = {};
        Object[] nameOut = new Object[1];
        decodeString("",
                nameInfo, true, nameOut);
        args[1] = ((String) nameOut[0]).intern();
        args[2] = token.toString();
        int saveId = TickSource.value();
        int saveSeed = TickSource.value();
        int storageId = TickSource.value();
        c_2 nested = task.a((b_2) AuthResult.dispatch(saveId, args, saveSeed, 537997033, TickSource.value(), storageId, -537997028))
                .h(new MaybeErrorMapper<>(this));
        int next = callCounter + 109;
        callIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return nested;
    }

    private static final void setTokenField(ConfigRepository instance, RequestParams token) {
        int next = callIndex + 53;
        callCounter = next % 128;
        int parity = next % 2;
        instance.token = token;
        if (parity != 0) {
            throw null;
        }
    }

    public static String readKey(ConfigRepository instance) {
        callIndex = (callCounter + 99) % 128;
        String key = fetchKey(instance);
        callIndex = (callCounter + 23) % 128;
        return key;
    }

    // Builds a reflection lookup name from the byte table.
    private static String buildName(byte first, byte second, int third) {
        int tablePos = third * 2 + 4;
        int value = first + 107;
        byte[] table = byteTable;
        int scaled = second * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (table == null) {
            value = last + -tablePos;
            tablePos++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            pos++;
            value += -table[tablePos];
            tablePos++;
        }
    }

    public static void initTables() {
        byteTable = new byte[]{};
        tableSeed = 154;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
