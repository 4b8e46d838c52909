/*
 * Turns the outcome of a biometric prompt into calls on the owning BiometricAuthHandler and the
 * flow's Callback2. Denial and PIN fallback both reset the session through AuthRepository and make
 * the same callLifecycle call with the owner, then report an error or a cancellation. A prompt
 * error makes that call plus a second one carrying the error code, entity, session and callback,
 * and success passes all five fields, cipher included, in one call. The denial message comes from
 * decryptWords, whose helpers ReflectionCache resolves by names that decodeName builds from
 * nameTable, so the static initializer must set those tables first.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

import app.pin.auth.AuthRepository;

import v3.Reporter;

import w3.BiometricAuthenticationCallback;

public final class AuthenticationCallbackHandler implements BiometricAuthenticationCallback {

    /**
     * Byte steps that decodeName adds one after another to build a name; assigned by initNameTable
     * during class initialization.
     */
    private static byte[] nameTable = null;
    /**
     * Only its low two bits are used, as the base and length arguments of decodeName inside
     * decryptWords; initNameTable sets it to 165.
     */
    private static int nameSeed;
    /**
     * Rolling counters that decryptWords keeps in the range 0 to 127 through its % 128 updates;
     * the parity of each sum picks a branch.
     */
    private static int decryptGuard;
    private static int decryptStep;
    /**
     * Rolling counters that the callback methods advance by fixed steps modulo 128, e.g. stepIndex
     * 1 plus 65 gives guard 66.
     */
    private static int guard;
    private static int stepIndex;
    /**
     * Round keys for decryptWords, mapped entry by entry through a reflectively invoked int-to-int
     * method before use; a block reads indices 0 to 17 of the mapped copy.
     */
    private static int[] keySchedule;

    /**
     * Captured at construction and passed unchanged into the callLifecycle argument arrays; only
     * userAuthenticatedSuccessfully uses cipher.
     */
    private BiometricAuthHandler owner;
    private Reporter session;
    private ProfileId entity;
    private AuthFlow2.Callback2 callback;
    private Cipher cipher;

    static {
        // Zeroed first, then replaced with 165 by the following initNameTable call, so
        // decryptWords sees 165.
        nameSeed = 0;
        initNameTable();
        decryptGuard = 0;
        decryptStep = 1;
        guard = 0;
        stepIndex = 1;
        keySchedule = new int[]{};
    }

    /**
     * Only stores references; nothing runs until one of the callback methods is invoked.
     */
    public AuthenticationCallbackHandler(BiometricAuthHandler owner, Reporter session, ProfileId entity, AuthFlow2.Callback2 callback, Cipher cipher) {
        this.owner = owner;
        this.session = session;
        this.entity = entity;
        this.callback = callback;
        this.cipher = cipher;
    }

    // Decodes a string packed as pairs of 32-bit words with a 16-round Feistel scheme.
    private static void decryptWords(int[] data, int length, Object[] out) {
        // Decodes data two words at a time into four chars per block and stores the first length
        // chars as a String in out[0]. Round keys come from keySchedule after each entry is mapped
        // through a reflectively invoked method, and each round's mixing step is also a reflective
        // call that receives the shared CipherState. A failure inside any reflective call stops
        // decoding and is rethrown, as its cause when it has one.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = AuthenticationCallbackHandler.keySchedule;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // This first mapped copy of the keys only supplies keyCount below; its values are
                // not used afterwards.
                if (keys != null) {
                    int next = decryptStep + 117;
                    decryptGuard = next % 128;
                    int keyCount;
                    int[] mapped;
                    int index;
                    if (next % 2 != 0) {
                        keyCount = keys.length;
                        mapped = new int[keyCount];
                        index = 1;
                    } else {
                        keyCount = keys.length;
                        mapped = new int[keyCount];
                        index = 0;
                    }
                    for (; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // Looked up by integer key first; only when get returns null is the
                            // method resolved by a name built by decodeName.
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 2056;
                                int second = 48 - View.MeasureSpec.getSize(0);
                                char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte nameBase = (byte) (nameSeed & 3);
                                byte nameOffset = (byte) (nameBase - 1);
                                method = ReflectionCache.resolve(first, second, marker, 1190187753, false,
                                        decodeName(nameBase, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            // Invoked as a static method with a null receiver; the boxed Integer
                            // result replaces the key.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the decode block so the failure is unwrapped and rethrown
                            // after it, leaving out[0] unset.
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    keys = mapped;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // These are the values actually used: keySchedule is mapped again and its first
                // keyCount entries are copied into roundKeys.
                int[] source = AuthenticationCallbackHandler.keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int first = 2055 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int second = Color.argb(0, 0, 0, 0) + 48;
                                char marker = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte nameBase = (byte) (nameSeed & 3);
                                byte nameOffset = (byte) (nameBase - 1);
                                method = ReflectionCache.resolve(first, second, marker, 1190187753, false,
                                        decodeName(nameBase, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // Blocks are located through state.position, which the reflective call at the end
                // of each block receives; the local position++ only serves to read the second
                // word.
                state.position = 0;
                words: while (true) {
                    int position = state.position;
                    if (position < data.length) {
                        int word = data[position];
                        // Each 32-bit word splits into a high and a low char, e.g. 0x00410042
                        // gives 0x0041 and 0x0042, and each pair is rejoined into left and right
                        // below; data.length must be even because position + 1 is read.
                        char high1 = block[0] = (char) (word >> 16);
                        char low1 = block[1] = (char) word;
                        char high2 = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char low2 = block[3] = (char) data[position];
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        // roundKeys is shared by all blocks, so it is reversed here and reversed
                        // back after the block, restoring its order for the next one.
                        CipherState.reverseArray(roundKeys);
                        int round = 0;
                        // Each round XORs left with the next round key, mixes it, and passes the
                        // mixed value and the state to a reflective call whose result becomes the
                        // new right while the old right becomes left.
                        while (round < 16) {
                            int next = decryptGuard + 81;
                            decryptStep = next % 128;
                            if (next % 2 == 0) {
                                int mixed = CipherState.mixWord(state.left ^= roundKeys[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.get(79060053);
                                    if (method == null) {
                                        int first = 525 - KeyEvent.getDeadChar(0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int second = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        char marker = (char) (21845 - TextUtils.indexOf("", '0', 0));
                                        byte nameBase = (byte) 0;
                                        byte nameOffset = (byte) nameBase;
                                        method = ReflectionCache.resolve(first, second, marker, 702876120, false,
                                                decodeName(nameBase, nameOffset, (byte) nameOffset),
                                                new Class[]{Object.class, intType, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break words;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 57;
                                continue;
                            }
                            int mixed = CipherState.mixWord(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.get(79060053);
                                if (method == null) {
                                    int first = Color.rgb(0, 0, 0) + 16777741;
                                    int second = 47 - ExpandableListView.getPackedPositionGroup(0L);
                                    char marker = (char) (21846 - TextUtils.indexOf("", "", 0));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    method = ReflectionCache.resolve(first, second, marker, 702876120, false,
                                            decodeName(nameBase, nameOffset, (byte) nameOffset),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break words;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // After the rounds the last swap is undone and keys 16 and 17 are XORed
                        // into right and left, then each half is split back into two chars, high
                        // half first.
                        int previousLeft = state.left;
                        int previousRight = state.left = state.right;
                        state.right = previousLeft;
                        int finalRight = previousLeft ^ roundKeys[16];
                        state.right = finalRight;
                        int finalLeft = previousRight ^ roundKeys[17];
                        state.left = finalLeft;
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        CipherState.reverseArray(roundKeys);
                        int outIndex = state.position;
                        // Four chars per block are stored from index state.position * 2, so two
                        // input words fill four output slots.
                        chars[outIndex * 2] = block[0];
                        chars[outIndex * 2 + 1] = block[1];
                        chars[outIndex * 2 + 2] = block[2];
                        chars[outIndex * 2 + 3] = block[3];
                        // This call receives the state and moves decoding on to the next block; on
                        // success the loop continues, and on failure it breaks out.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-391276545);
                            if (method == null) {
                                int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 144;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ReflectionCache.resolve(first, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48,
                                        (char) (63548 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        -973159822, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so extra chars from the last block are
                    // dropped: 18 words give 36 chars, and a length of 35 keeps 35.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is thrown when present to surface the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables pass out unwrapped without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles a denied request by resetting the session and making the owner lifecycle call. It
     * then reports an ACTION_CANCELED error whose message is decoded by decryptWords and interned
     * before build.
     */
    @Override
    public void denyAuthenticationRequest() {
        ((AuthRepository) this.session).reset();
        Object[] args = {this.owner};
        int key = SnapshotProvider.readUptimeMillis();
        BiometricAuthHandler.callLifecycle(RegistrationErrorConsumer.sample(), SnapshotProvider.readUptimeMillis(), args, key,
                -1859392320, 1859392321, TickSource.sample());
        ErrorBuilder2 builder = new ErrorBuilder2(ErrorListener.ACTION_CANCELED);
        int[] encrypted = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length is 35 plus the sign of the scroll friction: 36 for a positive friction, 35
        // for zero and 34 for a negative one.
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35;
        Object[] decoded = new Object[1];
        // decryptWords writes its result into decoded[0], which is why a one-element array is
        // passed.
        decryptWords(encrypted, length, decoded);
        SystemErrorHandler error = builder.withMessage(((String) decoded[0]).intern()).build();
        this.callback.onError(error);
        // Advances stepIndex to guard plus one, modulo 128.
        stepIndex = (guard + 1) % 128;
    }

    /**
     * Handles a switch to PIN entry by resetting the session and making the same owner lifecycle
     * call as a denial. It then calls onCancelled instead of reporting an error.
     */
    @Override
    public void fallbackToPin() {
        // stepIndex becomes guard plus 29 modulo 128, e.g. guard 100 gives 1.
        stepIndex = (guard + 29) % 128;
        ((AuthRepository) this.session).reset();
        Object[] args = {this.owner};
        int key = SnapshotProvider.readUptimeMillis();
        BiometricAuthHandler.callLifecycle(RegistrationErrorConsumer.sample(), SnapshotProvider.readUptimeMillis(), args, key,
                -1859392320, 1859392321, TickSource.sample());
        this.callback.onCancelled();
        int next = stepIndex + 65;
        guard = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Handles a prompt error by making the owner lifecycle call first, then a second call carrying
     * owner, errorCode, entity, session and callback in that order. Both parity branches make the
     * same two calls, and unlike a denial or fallback the session is not reset here.
     */
    @Override
    public void onBiometricAuthenticationError(int errorCode) {
        int next = stepIndex + 65;
        guard = next % 128;
        if (next % 2 == 0) {
            Object[] args = {this.owner};
            int key = SnapshotProvider.readUptimeMillis();
            BiometricAuthHandler.callLifecycle(RegistrationErrorConsumer.sample(), SnapshotProvider.readUptimeMillis(), args, key,
                    -1859392320, 1859392321, TickSource.sample());
            Object[] errorArgs = {this.owner, errorCode, this.entity, this.session, this.callback};
            int errorKey = TickSource.sample();
            BiometricAuthHandler.callLifecycle(ByteCharWiper.getPid(), ErrorMapperProvider.getThreadPriority(), errorArgs, errorKey,
                    1085467058, -1085467047, HolderProvider.freeMemory());
            stepIndex = (guard + 53) % 128;
            return;
        }
        Object[] args = {this.owner};
        int key = SnapshotProvider.readUptimeMillis();
        BiometricAuthHandler.callLifecycle(RegistrationErrorConsumer.sample(), SnapshotProvider.readUptimeMillis(), args, key,
                -1859392320, 1859392321, TickSource.sample());
        Object[] errorArgs = {this.owner, errorCode, this.entity, this.session, this.callback};
        int errorKey = TickSource.sample();
        BiometricAuthHandler.callLifecycle(ByteCharWiper.getPid(), ErrorMapperProvider.getThreadPriority(), errorArgs, errorKey,
                1085467058, -1085467047, HolderProvider.freeMemory());
        throw null;
    }

    /**
     * Handles success in a single callLifecycle call with owner, session, entity, callback and
     * cipher; the session is not reset and the callback is not called directly.
     */
    @Override
    public void userAuthenticatedSuccessfully() {
        guard = (stepIndex + 49) % 128;
        Object[] args = {this.owner, this.session, this.entity, this.callback, this.cipher};
        int key = CounterSource.getUid();
        BiometricAuthHandler.callLifecycle(MigrationResponseMapper.getCpuTime(), TickSource.next(), args, key,
                -280574902, 280574918, TickSource.sample());
        guard = (stepIndex + 113) % 128;
    }

    // Builds a method name from the byte table.
    private static String decodeName(short base, int offset, byte length) {
        // Builds length * 4 + 1 bytes, so length 2 gives nine bytes. The first byte is base + 115,
        // and each later byte adds the next nameTable byte, read from index 4 - offset * 4.
        int size = length * 4 + 1;
        int index = 4 - offset * 4;
        byte[] table = nameTable;
        int value = base + 115;
        byte[] bytes = new byte[size];
        int position;
        // With no table, the start index is added into the first byte value and reading begins one
        // position further on.
        if (table == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so each byte maps to
                // a char from 0 to 255 without a charset.
                return new String(bytes, 0);
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    /**
     * Called from the static initializer before decryptWords can run; sets both the byte table and
     * nameSeed, whose low two bits feed decodeName.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 165;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
