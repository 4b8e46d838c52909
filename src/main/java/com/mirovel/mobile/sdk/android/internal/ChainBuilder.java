package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;

public final class ChainBuilder {
    private static byte[] nameKey = null;
    private static int nameKeyOffset;
    private static int cipherCounter;
    private static int cipherTick;
    private static int subtract;
    private static int ActionBarSherlock;
    private static char[] alphabet;
    private static char keyChar;

    private final ServerInfo comparator;
    private final ReflectiveStringHolder settings;
    private final SecureStorage handlerRegistry;
    private final SettingsRepository chainRegistry;
    private final EntityCleanupCoordinator factory2;

    static {
        initKeys();
        cipherCounter = 0;
        cipherTick = 1;
        subtract = 0;
        ActionBarSherlock = 1;
        alphabet = new char[]{};
        keyChar = '\u1899';
    }

    public ChainBuilder(ServerInfo serverInfo, ReflectiveStringHolder reflectiveStringHolder, SecureStorage secureStorage, SettingsRepository settingsRepository, EntityCleanupCoordinator entityCleanupCoordinator) {
        this.comparator = serverInfo;
        this.settings = reflectiveStringHolder;
        this.handlerRegistry = secureStorage;
        this.chainRegistry = settingsRepository;
        this.factory2 = entityCleanupCoordinator;
    }

    // Decodes an obfuscated string with a pair-substitution table and stores it in result[0].
    private static void decodeChars(int count, String encoded, byte shift, Object[] result) {
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor state = new DecodeCursor();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int size = table.length;
                    char[] decodedTable = new char[size];
                    cipherTick = (cipherCounter + 27) % 128;
                    for (int i = 0; i < size; i++) {
                        cipherTick = (cipherCounter + 69) % 128;
                        char current = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.lookup(-703314861);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int lookupFirst = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2526;
                                int lookupSecond = View.MeasureSpec.makeMeasureSpec(0, 0) + 48;
                                char lookupThird = (char) (58048 - TextUtils.indexOf("", '0'));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.resolve(lookupFirst, lookupSecond, lookupThird, -79228450, false, decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                char key = keyChar;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.lookup(-703314861);
                    if (method == null) {
                        int lookupFirst = TextUtils.indexOf("", "", 0) + 2527;
                        int lookupSecond = TextUtils.getOffsetAfter("", 0) + 48;
                        char lookupThird = (char) (58048 - ImageFormat.getBitsPerPixel(0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = ReflectionCache.resolve(lookupFirst, lookupSecond, lookupThird, -79228450, false, decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{intType});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[count];
                int pairLength;
                if (count % 2 != 0) {
                    cipherTick = (cipherCounter + 119) % 128;
                    pairLength = count - 1;
                    output[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = count;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    cipherCounter = (cipherTick + 51) % 128;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        if (first == second) {
                            output[index] = (char) (first - shift);
                            index++;
                            output[index] = (char) (second - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(1386589184);
                                if (method == null) {
                                    int lookupFirst = TextUtils.indexOf("", '0', 0, 0) + 432;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int lookupSecond = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char lookupThird = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28555);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = ReflectionCache.resolve(lookupFirst, lookupSecond, lookupThird, 2146892173, false, "", types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            if (column == secondColumn) {
                                int position;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(876099141);
                                    if (method == null) {
                                        int lookupFirst = Color.green(0) + 2009;
                                        float minVolume = AudioTrack.getMinVolume();
                                        int lookupSecond = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47;
                                        char lookupThird = (char) Color.blue(0);
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        String methodName = decodeName(zero, minusOne, (byte) -minusOne);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = ReflectionCache.resolve(lookupFirst, lookupSecond, lookupThird, 426468296, false, methodName, types);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondPosition = state.secondRow * charValue + state.secondColumn;
                                int target = state.index;
                                output[target] = table[position];
                                output[target + 1] = table[secondPosition];
                                cipherCounter = (cipherTick + 119) % 128;
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                if (firstRow == secondRow) {
                                    cipherTick = (cipherCounter + 109) % 128;
                                    int firstColumn = state.firstColumn = IntMixer.rotate(state.firstColumn, charValue, 1, charValue);
                                    int shiftedColumn = state.secondColumn = IntMixer.rotate(secondColumn, charValue, 1, charValue);
                                    int target = state.index;
                                    output[target] = table[firstRow * charValue + firstColumn];
                                    output[target + 1] = table[secondRow * charValue + shiftedColumn];
                                } else {
                                    int secondPosition = secondRow * charValue + state.firstColumn;
                                    int target = state.index;
                                    output[target] = table[firstRow * charValue + secondColumn];
                                    output[target + 1] = table[secondPosition];
                                }
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int i = 0; i < count; i++) {
                    cipherCounter = (cipherTick + 43) % 128;
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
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

    private final Completable lookupFirstHandler(String str) {
        ServerInfo serverInfo = this.comparator;
        int length = ExpandableListView.getPackedPositionType(0L) + 5;
        byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 18);
        Object[] objArr = new Object[1];
        decodeChars(length, "", shift, objArr);
        if (!serverInfo.isLess(str, ((String) objArr[0]).intern())) {
            return Completable.complete();
        }
        ActionBarSherlock = (subtract + 29) % 128;
        Object[] objArr2 = {this.handlerRegistry};
        int pid = ProcessIdFunction.queryPid();
        int threadId = DecoderHelper.currentThreadId();
        Completable chainStep = (Completable) SecureStorage.dispatch(TickSource.produce(), pid, -1472458834, DecoderHelper.currentThreadId(), 1472458841, objArr2, threadId);
        ActionBarSherlock = (subtract + 71) % 128;
        return chainStep;
    }

    private final Completable lookupSecondHandler(String str) {
        ActionBarSherlock = (subtract + 121) % 128;
        ServerInfo serverInfo = this.comparator;
        int length = View.MeasureSpec.getSize(0) + 6;
        byte shift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 115);
        Object[] objArr = new Object[1];
        decodeChars(length, "", shift, objArr);
        if (serverInfo.isLess(str, ((String) objArr[0]).intern())) {
            ActionBarSherlock = (subtract + 53) % 128;
            return this.chainRegistry.loadSettings();
        }
        Completable emptyAction = Completable.complete();
        ActionBarSherlock = (subtract + 121) % 128;
        return emptyAction;
    }

    private final Completable lookupThirdHandler(String str) {
        int step = subtract + 35;
        ActionBarSherlock = step % 128;
        Completable emptyAction;
        if (step % 2 == 0) {
            ServerInfo serverInfo = this.comparator;
            int length = (ViewConfiguration.getTapTimeout() << 71) * 50;
            byte shift = (byte) (66 >> ViewConfiguration.getTapTimeout() * 79);
            Object[] objArr = new Object[1];
            decodeChars(length, "", shift, objArr);
            if (!serverInfo.isLess(str, ((String) objArr[0]).intern())) {
                emptyAction = Completable.complete();
                ActionBarSherlock = (subtract + 47) % 128;
                return emptyAction;
            }
        } else {
            ServerInfo serverInfo = this.comparator;
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 6;
            byte shift = (byte) (121 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] objArr = new Object[1];
            decodeChars(length, "", shift, objArr);
            if (!serverInfo.isLess(str, ((String) objArr[0]).intern())) {
                emptyAction = Completable.complete();
                ActionBarSherlock = (subtract + 47) % 128;
                return emptyAction;
            }
        }
        subtract = (ActionBarSherlock + 119) % 128;
        return this.factory2.clearAllSharedPrefAsync2();
    }

    public final Completable buildChain() {
        int step = subtract + 23;
        ActionBarSherlock = step % 128;
        if (step % 2 == 0) {
            String identifier = this.settings.getIdentifier();
            String label = this.settings.getLabel();
            this.comparator.isLess(identifier, label);
            throw null;
        }
        String identifier = this.settings.getIdentifier();
        String label = this.settings.getLabel();
        Completable chainStep = this.comparator.isLess(identifier, label) ? lookupFirstHandler(identifier).andThen(lookupThirdHandler(identifier)).andThen(lookupSecondHandler(identifier)).andThen(this.settings.fetchSecondary()) : Completable.complete();
        int next = ActionBarSherlock + 55;
        subtract = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return chainStep;
    }

    // Builds a short name string from the key bytes.
    private static String decodeName(int count, int offset, int shift) {
        int value = 105 - shift;
        byte[] key = nameKey;
        int index = offset + 4;
        int last = count * 3;
        byte[] out = new byte[last + 1];
        int position;
        if (key == null) {
            position = 0;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            index++;
            position++;
            value += -key[index];
        }
    }

    public static void initKeys() {
        nameKey = new byte[]{};
        nameKeyOffset = 250;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
