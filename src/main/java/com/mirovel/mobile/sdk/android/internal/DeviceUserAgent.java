/*
 * Builds one user-agent string at construction and returns it from getUserAgent. Fixed text
 * fragments come from decode, and Build.MODEL and Build.MANUFACTURER are each joined with two
 * fragments through HashCombiner.join. The builder then receives leading fragments, the ApiConfig
 * app version, the SessionStore user id, model, manufacturer and the SignatureData signature,
 * divided by a decoded separator, before M_2.o adds a tail. decode derives each output character
 * from a DecodeState shared with three helper methods that are fetched from ReflectionCache and
 * invoked reflectively. Static counter pairs for decode and the getter are stepped on each call
 * and reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import y3.ApiConfig;

public final class DeviceUserAgent {

    private final String userAgent;

    public DeviceUserAgent(
            ApiConfig apiConfig,
            SessionStore sessionStore,
            SignatureData timeSource
    ) {
        // Every decoded fragment follows one pattern: an offset and a char mask are computed from
        // a constant and a platform call, decode writes the String into a fresh one-element array,
        // and the result is interned before use.
        int separatorOffset = TextUtils.getOffsetAfter("", 0);
        char separatorMask = (char) (105 - ExpandableListView.getPackedPositionChild(0L));
        Object[] separatorOut = new Object[1];
        decode("", "", separatorOffset, "", separatorMask, separatorOut);
        String separator = ((String) separatorOut[0]).intern();
        String model = Build.MODEL;
        int modelInfixOffset = -346858142 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char modelInfixMask = (char) (1501 - Color.argb(0, 0, 0, 0));
        Object[] modelInfixOut = new Object[1];
        decode("", "", modelInfixOffset, "", modelInfixMask, modelInfixOut);
        String modelInfix = ((String) modelInfixOut[0]).intern();
        int modelSuffixOffset = Gravity.getAbsoluteGravity(0, 0) + 1788298701;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The nested ternary reduces a long to its sign, -1, 0 or 1, so the mask differs from
        // 39808 by at most one; a positive CPU time gives 39807.
        char modelSuffixMask = (char) (39808 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        Object[] modelSuffixOut = new Object[1];
        decode("", "", modelSuffixOffset, "", modelSuffixMask, modelSuffixOut);
        // The manufacturer below repeats this join pattern with its own offsets and masks.
        String deviceModel = HashCombiner.join(model, modelInfix, ((String) modelSuffixOut[0]).intern());
        String manufacturer = Build.MANUFACTURER;
        int manufacturerInfixOffset = -346858143 - TextUtils.lastIndexOf("", '0');
        float length = PointF.length(0.0F, 0.0F);
        char manufacturerInfixMask = (char) (1501 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] manufacturerInfixOut = new Object[1];
        decode("", "", manufacturerInfixOffset, "", manufacturerInfixMask, manufacturerInfixOut);
        String manufacturerInfix = ((String) manufacturerInfixOut[0]).intern();
        int manufacturerSuffixOffset = 1788298701 - View.resolveSizeAndState(0, 0, 0);
        char manufacturerSuffixMask = (char) (39807 - View.resolveSizeAndState(0, 0, 0));
        Object[] manufacturerSuffixOut = new Object[1];
        decode("", "", manufacturerSuffixOffset, "", manufacturerSuffixMask, manufacturerSuffixOut);
        String deviceManufacturer = HashCombiner.join(manufacturer, manufacturerInfix,
                ((String) manufacturerSuffixOut[0]).intern());
        // The user id is read once here, so a later change in SessionStore does not reach this
        // instance's string.
        String session = sessionStore.getUserId();
        int prefixOffset = 1691584779 - TextUtils.getOffsetBefore("", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char prefixMask = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 38221);
        Object[] prefixOut = new Object[1];
        decode("", "", prefixOffset, "", prefixMask, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // The append order defines the layout: prefix, lead fragment, separator, app version,
        // separator, decoded field, separator, user id, separator, then model, manufacturer and
        // their separators, then the signature.
        StringBuilder sb = new StringBuilder(prefix);
        float minVolume = AudioTrack.getMinVolume();
        int leadOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char leadMask = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 44734);
        Object[] leadOut = new Object[1];
        decode("", "", leadOffset, "", leadMask, leadOut);
        sb.append(((String) leadOut[0]).intern());
        sb.append(separator);
        sb.append(apiConfig.getAppVersion());
        sb.append(separator);
        int fieldAfterVersionOffset = (ViewConfiguration.getEdgeSlop() >> 16) - 20885967;
        long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
        char fieldAfterVersionMask = (char) (1 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1));
        Object[] fieldAfterVersionOut = new Object[1];
        decode("", "", fieldAfterVersionOffset, "", fieldAfterVersionMask,
                fieldAfterVersionOut);
        sb.append(((String) fieldAfterVersionOut[0]).intern());
        sb.append(separator);
        sb.append(session);
        sb.append(separator);

        // appendAll receives the builder itself, together with model, manufacturer and two
        // separators, so it continues the same buffer after the user id's separator.
        HashCombiner.appendAll(sb, deviceModel, separator, deviceManufacturer, separator);

        // The signature is fetched only at construction, so the stored user agent keeps that value
        // for the object's lifetime.
        StringBuilder withSignature = sb.append(timeSource.getSignature());
        int signatureInfixOffset = Gravity.getAbsoluteGravity(0, 0) - 346858142;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char signatureInfixMask = (char) (1501 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] signatureInfixOut = new Object[1];
        decode("", "", signatureInfixOffset, "", signatureInfixMask, signatureInfixOut);
        StringBuilder withInfix = withSignature.append(((String) signatureInfixOut[0]).intern());
        int tailOffset = -580339118 - Drawable.resolveOpacity(0, 0);
        char tailMask = (char) (41984 - Color.blue(0));
        Object[] tailOut = new Object[1];
        decode("", "", tailOffset, "", tailMask, tailOut);
        // The tail fragment is passed to M_2.o without interning, and the result becomes the only
        // instance state, fixed from here on.
        userAgent = M_2.o(withInfix, (String) tailOut[0]);
    }

    /**
     * getterStep is assigned only in the static block, so step is 1 + 115 = 116 and getterTick
     * becomes 116. Because the step is even, the return path is taken.
     */
    public final String getUserAgent() {
        int step = getterStep + 115;
        getterTick = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return userAgent;
    }
    private static byte[] seedBytes = null;
    private static int seedBase = 0;
    private static int decodeTick;
    private static int decodeStep;
    private static int getterTick;
    private static int getterStep;
    private static long longMask;
    private static int intMask;
    private static char charMask;

    static {
        initStatics();
        decodeTick = 0;
        decodeStep = 1;
        getterTick = 0;
        getterStep = 1;
        longMask = -5483241191069316404L;
        intMask = -577399048;
        charMask = '\u96f8';
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String tableText, String dataText, int offset, String seedText, char mask, Object[] out) {
        try {
            // decodeStep starts at 1, so the first call computes step 12, sets decodeTick to 12
            // and continues because the step is even. A non-null seed then sets decodeStep to (12
            // + 65) % 128 = 77.
            int step = decodeStep + 11;
            decodeTick = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Object seedChars;
            if (seedText != null) {
                seedChars = seedText.toCharArray();
                decodeStep = (decodeTick + 65) % 128;
            } else {
                seedChars = seedText;
            }
            char[] seed = (char[]) seedChars;
            char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
            Object tableChars;
            if (tableText != null) {
                decodeTick = (decodeStep + 91) % 128;
                tableChars = tableText.toCharArray();
            } else {
                tableChars = tableText;
            }
            char[] table = (char[]) tableChars;
            DecodeState state = new DecodeState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The mask is xored into the first seed char and the offset is added to the third
            // table char, so both key the output; the table needs at least three chars and the
            // seed at least one.
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.index = 0;
            // One output char is produced per data char. state.index is the cursor the reflective
            // helpers read through the DecodeState passed to them, and it advances only after a
            // char is stored.
            while (state.index < dataLength) {
                Throwable failure;
                invoke: {
                    int tableIndex;
                    int seedIndex;
                    try {
                        Object[] tableIndexArgs = {state};
                        // Each helper Method is looked up in ReflectionCache by an integer id.
                        // When it is absent, ReflectionCache.load is called with computed offset,
                        // length and key values, a second id, and the parameter types used for the
                        // invoke.
                        Object tableIndexMethod = ReflectionCache.get(1578291187);
                        if (tableIndexMethod == null) {
                            tableIndexMethod = ReflectionCache.load(View.MeasureSpec.getSize(0) + 96,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 48,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16), 1933679230, false, "",
                                    new Class[]{Object.class});
                        }
                        tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                        Object[] seedIndexArgs = {state};
                        Object seedIndexMethod = ReflectionCache.get(-1072945908);
                        if (seedIndexMethod == null) {
                            int methodOffset = 2339 - TextUtils.lastIndexOf("", '0', 0);
                            int methodLength = (ViewConfiguration.getTapTimeout() >> 16) + 45;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char methodKey = (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            // decodeName gets count 0 here, so it writes one byte and returns
                            // before reading seedBytes.
                            byte nameBase = (byte) -1;
                            byte nameStep = (byte) (nameBase + 1);
                            seedIndexMethod = ReflectionCache.load(methodOffset, methodLength, methodKey, -312512383, false,
                                    decodeName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{Object.class});
                        }
                        seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, seedIndexArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    // The seed is used as a four-char cycle: state.index % 4 picks a char, which
                    // is scaled by 32718 and passed to the mix helper with the table char at
                    // tableIndex.
                    int scaledSeed = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] mixArgs;
                    Object mixMethod;
                    try {
                        mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = scaledSeed;
                        mixArgs[0] = state;
                        mixMethod = ReflectionCache.get(1824875214);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (mixMethod == null) {
                            int methodOffset = 923 - Drawable.resolveOpacity(0, 0);
                            int methodLength = 46 - View.resolveSize(0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char methodKey = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 14416);
                            byte nameBase = (byte) -1;
                            byte nameStep = (byte) -nameBase;
                            mixMethod = ReflectionCache.load(methodOffset, methodLength, methodKey, 1100363587, false,
                                    decodeName(nameBase, nameStep, (byte) (nameStep - 1)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    int scaledSeedAtIndex = seedCopy[seedIndex] * 32718;
                    char tableCharAtIndex = tableCopy[tableIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) tableCharAtIndex;
                        charArgs[0] = scaledSeedAtIndex;
                        Object charMethod = ReflectionCache.get(-518940062);
                        if (charMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int methodOffset = 922 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int methodLength = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char methodKey = (char) (14416 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameBase = (byte) -1;
                            byte nameStep = (byte) (nameBase + 4);
                            charMethod = ReflectionCache.load(methodOffset, methodLength, methodKey, -868036625, false,
                                    decodeName(nameBase, nameStep, (byte) (nameStep - 3)),
                                    new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    // Both working arrays are rewritten at seedIndex before the next iteration, so
                    // later characters depend on earlier ones and iterations cannot be reordered.
                    tableCopy[seedIndex] = charValue;
                    char current = seedCopy[seedIndex] = state.current;
                    int index = state.index;
                    // The output char is state.current xored with the data char and the three
                    // static masks, each first xored with the same 64-bit constant, then narrowed
                    // to char.
                    result[index] = (char) (int) (current ^ data[index] ^ (longMask ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (intMask ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (charMask ^ 0x8a21ced5dd9596f8L));
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves decode unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces count * 3 + 1 bytes. The first byte is step * 2 + 65, plus base + 4 when seedBytes
     * is null, and each later byte adds seedBytes at the next position, starting from base + 5.
     */
    private static String decodeName(short base, int step, int count) {
        int lastIndex = count * 3;
        int value = step * 2 + 65;
        int position = base + 4;
        byte[] source = seedBytes;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The two-argument String constructor uses the int as the high byte of every char,
                // so with 0 each byte maps to a char in 0..255.
                return new String(bytes, 0);
            }
            position++;
            index++;
            value += source[position];
        }
    }

    public static void initStatics() {
        seedBytes = new byte[]{};
        seedBase = 166;
    }

    /**
     * The cast to T is erased, so any Throwable is thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
