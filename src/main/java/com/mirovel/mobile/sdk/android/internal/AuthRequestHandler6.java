/*
 * Sends a user's approval or rejection of a SigningTransaction as an auth request and reports the
 * outcome. subscribe prepares the session holder and validator, then builds an accept/deny
 * callback whose accept path calls authenticate. authenticate asks connectionFactory for a
 * Completable built from requestMapper and subscribes an observer that routes completion to
 * CallbackTask4 and errors to AuthRequestFailureConsumer. rejectRequest sends the same kind of
 * request without any callback. The static stateSeed and stateIndex are shared by most methods,
 * which recompute stateIndex modulo 128 and branch on the parity of the intermediate value; the
 * notify and report helpers pack their arguments for dispatchGuarded.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

import v3.TypeMarkerI;

/**
 * Implements ActionHandler over five collaborators that are injected once through the constructor
 * and held in final fields.
 */
public class AuthRequestHandler6 implements ActionHandler {
    /**
     * Issues requestAuth calls keyed by the transaction's entity and id and returns a Completable;
     * both authenticate and rejectRequest go through it.
     */
    private final AuthRequestHandler4 connectionFactory;
    /**
     * Builds the request body: authenticate uses createRequestOnly, while rejectRequest uses
     * createRequest.
     */
    private final RequestFactory requestMapper;
    /**
     * Called with buildRequest at the start of subscribe, before the callback is built; its return
     * value is not used there.
     */
    private final DeviceIntegrityChecker requestValidator;
    /**
     * Its prepare is the first call in subscribe.
     */
    private final ComponentHolder sessionManager;
    private final ErrorMapper8 configProvider;


    /**
     * The parameter order differs from the field order, so the assignments are matched by name;
     * callers must pass the collaborators in this parameter order.
     */
    public AuthRequestHandler6(AuthRequestHandler4 connectionFactory,
                               ErrorMapper8 configProvider,
                               ComponentHolder sessionManager,
                               RequestFactory requestMapper,
                               DeviceIntegrityChecker requestValidator) {
        this.connectionFactory = connectionFactory;
        this.configProvider = configProvider;
        this.sessionManager = sessionManager;
        this.requestMapper = requestMapper;
        this.requestValidator = requestValidator;
    }

    /**
     * Sends the acceptance of a transaction and reports the outcome to the callback.
     *
     * @param signingTransaction a transaction which the user has to approve
     */
    public void authenticate(final SigningTransaction signingTransaction, final Callback2 callback, TypeMarkerI typeMarkerI) {
        // The entity and transaction id identify the transaction on the server side, and the same
        // pair is sent by rejectRequest; only the body factory method differs between accept and
        // reject.
        Completable response = connectionFactory.requestAuth(
                signingTransaction.getEntity(),
                signingTransaction.getTransactionId(),
                requestMapper.createRequestOnly(signingTransaction));
        Scheduler scheduler = q4.b_2.a();
        // The completion task gets the marker and callback, so success is reported to the same
        // callback that the error path uses.
        CallbackTask4 onComplete = new CallbackTask4(typeMarkerI, callback);
        // Unlike the completion task, the error consumer also receives this handler, matching
        // reportFailure and reportFailureStatic, which both take the handler instance along with
        // the marker, callback and cause.
        AuthRequestFailureConsumer onError = new AuthRequestFailureConsumer(this, typeMarkerI, callback);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        // A NullPointerException from subscribe propagates unchanged; any other Throwable is
        // passed to M_2.j together with the message text, and the value it returns is thrown.
        try {
            response.subscribe(new A4.k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        // Runs only after the subscription call has returned. The first argument to M_2.f is seed
        // XOR 0xb, written as two masked halves; with seed 1 that is 10, and the second argument
        // is ~2, which is -3.
        int seed = stateSeed;
        stateIndex = M_2.f(seed & ~0xb | ~seed & 0xb, ~((seed & 0xb) << 1), 1, 128);
    }

    /**
     * Sends the rejection of a transaction.
     *
     * @param signingTransaction denied transaction
     */
    public void rejectRequest(SigningTransaction signingTransaction) {
        // The mask arithmetic reduces to seed + 17: lowBits is always a subset of highBits, so
        // (lowBits & highBits) + (highBits | lowBits) is lowBits + highBits, which is (seed &
        // 0x11) + (seed | 0x11).
        int seed = stateSeed;
        int lowBits = seed & 0x11;
        int highBits = -(-(seed | 0x11));
        int branch = (lowBits & highBits) + (highBits | lowBits);
        stateIndex = branch % 128;
        // With stateSeed at 1, branch is 18, which is even, so control skips this block and takes
        // the path below.
        if (branch % 2 != 0) {
            Completable response = connectionFactory.requestAuth(
                    signingTransaction.getEntity(),
                    signingTransaction.getTransactionId(),
                    requestMapper.createRequest(signingTransaction));
            // A4.g_2 is built with the response and 8, and i() is called on it; no completion or
            // error callback is attached, so the caller learns nothing of the outcome.
            new A4.g_2(response, 8).i();
            throw null;
        }
        Completable response = connectionFactory.requestAuth(
                signingTransaction.getEntity(),
                signingTransaction.getTransactionId(),
                requestMapper.createRequest(signingTransaction));
        new A4.g_2(response, 8).i();
        int nextSeed = stateSeed;
        // The expression ((s | 0x39) << 1) - (s ^ 0x39) equals s + 57, because twice the OR minus
        // the XOR is the sum. With seed 1 that is 58, which is even, so the method returns
        // normally.
        int nextBranch = ((nextSeed | 0x39) << 1) - (nextSeed ^ 0x39);
        stateIndex = nextBranch % 128;
        if (nextBranch % 2 != 0) {
            throw null;
        }
    }

    /**
     * Main point of acceptance or denying {@link SigningTransaction}
     *
     * @param signingTransaction a transaction which the user has to approve
     */
    @Override
    public void subscribe(SigningTransaction signingTransaction, final Callback2 callback) {
        // Session preparation and request validation both run before the accept/deny callback
        // exists, so they happen even if the user never answers.
        sessionManager.prepare();

        requestValidator.buildRequest(signingTransaction);

        // Captured in a local so that the anonymous callback can call authenticate on this handler
        // instance.
        AuthRequestHandler6 handler = this;
        new w3.AcceptDenyCallback() {
            // keyBytes and keyOffset are filled in by initKeys. cursorA, cursorB, counter and
            // nextCounter are rolling values kept modulo 128, and their parity chooses between
            // paired branches below. charTable is the source table for decodeInto.
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int cursorA;
            private static int cursorB;
            private static int counter;
            private static int nextCounter;
            private static char[] charTable;
            private TypeMarkerI scrambler;

            static {
                // initKeys must run before decodeString reads keyBytes, which is why it comes
                // first in the static initializer.
                initKeys();
                cursorA = 0;
                cursorB = 1;
                counter = 0;
                nextCounter = 1;
                charTable = new char[]{};
            }

            public static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 126;
            }

            // Builds a string from the character table; each character is run through reflectively resolved converters.
            private static void decodeInto(String source, int[] params, boolean flag, Object[] results) throws Throwable {
                // Strings are encoded in ISO-8859-1, one byte per character, and each byte then
                // serves as a per-position selector. params holds, in order, the start index into
                // the table, the output length, a value subtracted from every output character,
                // and a rotation count.
                byte[] stateBytes = source != null ? source.getBytes("ISO-8859-1") : null;
                DecodeState decodeState = new DecodeState();
                int fromIndex = params[0];
                int len = params[1];
                int paddingShift = params[2];
                int rotShift = params[3];
                char[] table = charTable;
                Class<Integer> intType = int.class;
                Throwable failure;
                decode:
                {
                    // When a table is present, each of its characters is mapped through a static
                    // method that takes one int and returns a character. The method is looked up
                    // in ReflectionCache by id and resolved only on a cache miss, so later calls
                    // reuse it.
                    if (table != null) {
                        int step = cursorA + 77;
                        cursorB = step % 128;
                        int length;
                        char[] mutated;
                        int i;
                        if (step % 2 == 0) {
                            length = table.length;
                            mutated = new char[length];
                            i = 1;
                        } else {
                            length = table.length;
                            mutated = new char[length];
                            i = 0;
                        }
                        while (i < length) {
                            int branch = cursorB + 63;
                            cursorA = branch % 128;
                            if (branch % 2 != 0) {
                                char original = table[i];
                                char converted;
                                try {
                                    Object[] callArgs = {(int) original};
                                    Object method = ReflectionCache.lookup(563365234);
                                    if (method == null) {
                                        // The class index, name length and key are built from
                                        // platform calls combined with fixed constants, then
                                        // handed to ReflectionCache.resolve along with a name
                                        // produced by decodeString and the int parameter type.
                                        int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 479;
                                        int nameLength = 45 - (byte) KeyEvent.getModifierMetaStateMask();
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char key = (char) (34303 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        byte first = (byte) 3;
                                        byte second = (byte) (first - 3);
                                        method = ReflectionCache.resolve(classIndex, nameLength, key, 214372607, false,
                                                decodeString(first, second, (byte) second), new Class[]{intType});
                                    }
                                    // Any Throwable from the lookup or the invocation leaves the
                                    // labelled block and is rethrown by the code after it.
                                    converted = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                mutated[i] = converted;
                                continue;
                            }
                            char original = table[i];
                            char converted;
                            try {
                                Object[] callArgs = {(int) original};
                                Object method = ReflectionCache.lookup(563365234);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int classIndex = 479 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int nameLength = View.MeasureSpec.getSize(0) + 46;
                                    char key = (char) (-16742912 - Color.rgb(0, 0, 0));
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 3);
                                    method = ReflectionCache.resolve(classIndex, nameLength, key, 214372607, false,
                                            decodeString(first, second, (byte) second), new Class[]{intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mutated[i] = converted;
                            i++;
                        }
                        table = mutated;
                    }
                    // Copies len characters starting at fromIndex; fromIndex + len must not exceed
                    // the table length, or arraycopy throws IndexOutOfBoundsException.
                    char[] chars = new char[len];
                    System.arraycopy(table, fromIndex, chars, 0, len);
                    // For each position, the byte value 0 or 1 picks one of two two-int
                    // converters; which byte value picks which converter flips with cursor parity.
                    // Each character is combined with the previous output character, starting from
                    // '\0'.
                    if (stateBytes != null) {
                        char[] xored = new char[len];
                        decodeState.value = 0;
                        char prevKey = '\0';
                        while (true) {
                            int idx = decodeState.value;
                            if (idx >= len) {
                                cursorA = (cursorB + 117) % 128;
                                chars = xored;
                                break;
                            }
                            int branch = cursorB + 73;
                            cursorA = branch % 128;
                            if (branch % 2 != 0 ? stateBytes[idx] == 0 : stateBytes[idx] == 1) {
                                char current = chars[idx];
                                char converted;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) prevKey;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectionCache.lookup(-868943691);
                                    if (method == null) {
                                        int classIndex = TextUtils.indexOf("", "") + 2811;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int nameLength = (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 45;
                                        char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte first = (byte) keyBytes.length;
                                        byte second = (byte) (first - 4);
                                        method = ReflectionCache.resolve(classIndex, nameLength, key, -513299144, false,
                                                decodeString(first, second, (byte) second), new Class[]{intType, intType});
                                    }
                                    converted = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                xored[idx] = converted;
                            } else {
                                char current = chars[idx];
                                char converted;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) prevKey;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectionCache.lookup(1430294384);
                                    if (method == null) {
                                        int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2857;
                                        int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48;
                                        char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolve(classIndex, nameLength, key, 2014567165, false,
                                                decodeString(first, second, (byte) second), new Class[]{intType, intType});
                                    }
                                    converted = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                xored[idx] = converted;
                            }
                            // The output character becomes the key for the next position, chaining
                            // every result to the one before it.
                            prevKey = xored[decodeState.value];
                            // The loop ends only when decodeState.value reaches len, and no line
                            // in this loop advances it, so this reflective call, which receives
                            // decodeState twice, is what moves the index forward.
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = decodeState;
                                callArgs[0] = decodeState;
                                Object method = ReflectionCache.lookup(-715918150);
                                if (method == null) {
                                    int classIndex = 48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ReflectionCache.resolve(classIndex,
                                            48
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) View.MeasureSpec.getSize(0), -134176457, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                    }
                    // Rotates left by rotShift, which must not exceed len. For example, with len 5
                    // and rotShift 2, "abcde" becomes "cdeab": the last three slots get the first
                    // two characters and the first three get the rest.
                    if (rotShift > 0) {
                        char[] rotated = new char[len];
                        System.arraycopy(chars, 0, rotated, 0, len);
                        int split = len - rotShift;
                        System.arraycopy(rotated, 0, chars, split, rotShift);
                        System.arraycopy(rotated, rotShift, chars, 0, split);
                    }
                    // Reverses the whole array in place of the original, so "cdeab" becomes
                    // "baedc".
                    if (flag) {
                        cursorA = (cursorB + 39) % 128;

                        char[] reversed = new char[chars.length];
                        for (decodeState.value = 0; decodeState.value < reversed.length; decodeState.value++) {
                            reversed[decodeState.value] = chars[(chars.length - decodeState.value) - 1];
                        }
                        chars = reversed;
                    }
                    // Subtracts params[2] from every character; for example, 101 with a shift of 3
                    // becomes 98.
                    if (paddingShift > 0) {
                        int step = cursorA + 1;
                        cursorB = step % 128;
                        int parity = step % 2;
                        for (decodeState.value = 0; decodeState.value < chars.length; decodeState.value++) {
                            chars[decodeState.value] = (char) (chars[decodeState.value] - params[2]);
                        }
                    }
                    // The result is returned through the one-element results array rather than as
                    // a return value, because the method is void.
                    results[0] = new String(chars);
                    return;
                }
                // Reflective invocation wraps a thrown exception, so the cause is rethrown when
                // one exists; otherwise the original failure is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Builds a string by writing a running value as a byte and then subtracting the next
            // keyBytes entry from it. The buffer holds 1 - 2 * length bytes, so length must be 0
            // or negative. For example, length 0 gives a one-byte buffer and returns before any
            // keyBytes entry is read, while length -1 writes three bytes and reads two entries.
            private static String decodeString(int offset, short seed, int length) {
                int keyPos = offset + 107;
                byte[] source = keyBytes;
                int pos = 3 - seed * 4;
                int doubled = length * 2;
                byte[] buffer = new byte[1 - doubled];
                int end = 0 - doubled;
                int bufIdx;
                if (source == null) {
                    keyPos = pos + -end;
                    bufIdx = 0;
                } else {
                    bufIdx = 0;
                }
                while (true) {
                    // pos is incremented before each read, so the first entry read is source[4 -
                    // seed * 4].
                    pos++;
                    buffer[bufIdx] = (byte) keyPos;
                    int bufIdx2 = bufIdx + 1;
                    if (bufIdx == end) {
                        // The String(byte[], int) constructor uses 0 as the high byte, so each
                        // output character equals its byte taken as 0 to 255.
                        return new String(buffer, 0);
                    }
                    keyPos += -source[pos];
                    bufIdx = bufIdx2;
                }
            }

            @Override
            public void acceptAuthenticationRequest() {
                // With counter at 0, branch is 47, which is odd, so control reaches the plain
                // authenticate call below. The marker is passed as null, so both the completion
                // task and the error consumer receive a null marker.
                int branch = counter + 47;
                nextCounter = branch % 128;
                if (branch % 2 == 0) {
                    handler.authenticate(signingTransaction, callback, null);
                    throw null;
                }
                handler.authenticate(signingTransaction, callback, null);
            }

            @Override
            public void denyAuthenticationRequest() {
                throw null;
            }
        };
        throw null;
    }


    /**
     * stateSeed starts at 1 and is not assigned anywhere in this class, so every parity
     * computation starts from 1.
     */
    private static int stateSeed = 1;
    private static int stateIndex;


    /**
     * Packs the marker and callback with four sampled ints and dispatches them. The two fixed
     * seeds, 1489074455 and -1489074454, sum to 1.
     */
    private static void notifyCallback(TypeMarkerI sessionKey, Callback2 authCallback) {
        Object[] _argsArray = new Object[]{sessionKey, authCallback};
        int _controlIn = TickSource.getStartUptime();
        int _controlHash = RegistrationErrorConsumer.sample();
        int _controlTarget = SecureRandomProvider.getActiveThreadCount();
        int _controlMod = RegistrationErrorConsumer.sample();
        dispatchGuarded(1489074455, _controlIn, -1489074454, _controlTarget, _controlHash, _argsArray, _controlMod);
    }

    /**
     * Does the same packing and dispatch as notifyCallback, exposed for callers outside the class.
     */
    public static void notifyCallbackAsync(TypeMarkerI sessionKey, Callback2 authCallback) {
        Object[] _argsArray = new Object[]{sessionKey, authCallback};
        int _controlIn = TickSource.getStartUptime();
        int _controlHash = RegistrationErrorConsumer.sample();
        int _controlTarget = SecureRandomProvider.getActiveThreadCount();
        int _controlMod = RegistrationErrorConsumer.sample();
        dispatchGuarded(1489074455, _controlIn, -1489074454, _controlTarget, _controlHash, _argsArray, _controlMod);
    }

    /**
     * Places this handler first, ahead of marker, callback and cause, which is the four-slot
     * layout that dispatchAcceptance reads. Its fixed seeds, 62810573 and -62810573, sum to 0.
     */
    private void reportFailure(TypeMarkerI sessionKey, Callback2 authCallback, Throwable cause) {
        Object[] _argsArray = new Object[]{this, sessionKey, authCallback, cause};
        int _controlIn = ProviderRegistrationMapper.sample();
        int _controlHash = ElapsedTimeCallable2.readElapsedRealtime();
        int _controlTarget = ClientProvider7.getTotalMemory();
        int _controlMod = ThrowableConsumer.sampledValue();
        dispatchGuarded(62810573, _controlIn, -62810573, _controlTarget, _controlHash, _argsArray, _controlMod);
    }

    /**
     * Does the same as reportFailure but takes the handler explicitly, so it can be called without
     * an instance receiver.
     */
    public static void reportFailureStatic(AuthRequestHandler6 instance, TypeMarkerI sessionKey, Callback2 authCallback, Throwable cause) {
        Object[] _argsArray = new Object[]{instance, sessionKey, authCallback, cause};
        int _controlIn = ProviderRegistrationMapper.sample();
        int _controlHash = ElapsedTimeCallable2.readElapsedRealtime();
        int _controlTarget = ClientProvider7.getTotalMemory();
        int _controlMod = ThrowableConsumer.sampledValue();
        dispatchGuarded(62810573, _controlIn, -62810573, _controlTarget, _controlHash, _argsArray, _controlMod);
    }

    // Picks the handler for the packed arguments from a predicate computed over the seed values.
    private static Object dispatchGuarded(int seedA, int seedB, int seedC, int seedD, int seedE,
                                          Object[] args, int seedF) {
        // The masks simplify to bit sets: maskBA is B AND NOT A, maskCBA is (C OR B) AND NOT A,
        // and maskAC is A AND NOT C. maskCAB and maskABC likewise OR together pairwise terms of A,
        // B and C.
        int notC = ~seedC;
        int notB = ~seedB;
        int maskBA = ~(notB | seedA);
        int maskCBA = ~(notC | seedA) | maskBA;
        int notA = ~seedA;
        int maskAC = ~(notA | seedC);
        int maskCAB = ~(seedB | notC) | maskAC | maskBA;
        int maskABC = ~(notA | notB) | maskAC | ~(notB | seedC);
        int t = M_2.t(seedF, 2055044340, -954185507 * seedD + (seedA + seedC + seedE));
        // When M_2.g returns anything other than 1, the four-slot handler runs; exactly 1 selects
        // the two-slot handler.
        if (M_2.g(t, 572063744,
                seedF * 1594648204 + (seedD * 826674179 + (seedE * 1290136159
                + (maskABC * 621 + (maskCAB * 621 + (maskCBA * -1242 + (seedC * 1290136780 + (seedA * 1290134917 + 267690129))))))),
                607715328,
                -1232666624 * t + (606601216 * seedF + (1313472512 * seedD + (-1647181824 * seedE + (768614067 * maskABC
                + (maskCAB * 768614067 + (-1537228134 * maskCBA + (-878567756 * seedC + (1110557339 * seedA - 760807424))))))))) != 1) {
            return dispatchAcceptance(args);
        }
        return dispatchFailure(args);
    }

    /**
     * Reads the layout (handler, marker, callback, cause). A non-null marker in slot 1 is rejected
     * with ClassCastException before the other slots are cast.
     */
    private static Object dispatchAcceptance(Object[] args) {
        AuthRequestHandler6 owner = (AuthRequestHandler6) args[0];

        if (args[1] != null) {
            throw new ClassCastException();
        }

        Callback2 authCallback = (Callback2) args[2];

        Throwable cause = (Throwable) args[3];

        // With seed 1, branch is 52, which is even, so this is the second exit.
        int branch = stateSeed + 51;
        stateIndex = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        throw null;
    }

    /**
     * Reads the layout (marker, callback). A non-null marker in slot 0 is rejected with
     * ClassCastException, and slot 1 is cast to Callback2.
     */
    private static Object dispatchFailure(Object[] args) {
        if (args[0] != null) {
            throw new ClassCastException();
        }

        Callback2 authCallback = (Callback2) args[1];

        int seed = stateSeed;
        // Since -(-x) is x and ~x is -x - 1, this reduces to (s & 0x21) + (s | 0x21), which is s +
        // 33; seed 1 gives 34.
        int branch = (seed & 0x21) - ~-(-(seed | 0x21)) - 1;
        stateIndex = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public boolean isRunning() {
        int seed = stateSeed;
        // The two terms combine as twice the OR minus the XOR, which is the sum, so branch equals
        // seed + 97. With seed 1 that is 98, which is even, so the method returns false.
        int shifted = (seed | 0x61) << 1;
        int negated = -(seed ^ 0x61);
        int branch = ((shifted | negated) << 1) - (shifted ^ negated);
        stateIndex = branch % 128;
        boolean result = branch % 2 != 0;
        // Overwrites stateIndex with (seed & 0x59) + (seed | 0x59), which is seed + 89, giving 90
        // for seed 1.
        stateIndex = ((seed & 0x59) + (seed | 0x59)) % 128;
        return result;
    }

    /**
     * callCounter counts nextCallId calls, and startTime caches the value that nextCallId returns
     * between refreshes.
     */
    public static int callCounter;
    public static int startTime;

    // Refreshes the cached process start time once every 8742559 calls.
    public static int nextCallId() {
        // The first call, and each call whose count is a multiple of 8742559, rereads the process
        // start time. All other calls return the cached value. The long from
        // getStartElapsedRealtime is cut to its low 32 bits by the int cast.
        int count = callCounter;
        int mod = count % 8742559;
        callCounter = count + 1;
        if (mod != 0) {
            return startTime;
        }
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }

}
