/*
 * Checks a TransactionMessage inside a reactive stream and reports the outcome to an
 * EntityOnlyCallback. fetch builds a source around an EntitySubscriber2 for the message and passes
 * the result of ObservableRequester.invokeChain to source.a. It then subscribes with the scheduler
 * from q4.b_2.a(), a ProcessIdTask for responses and an ObservableRequestErrorConsumer for errors.
 * checkMessage either completes the emitter or signals a NOT_HANDLEABLE handler, while fetchWith
 * sends the message straight to handleOnce. The static flowState and flowCounter are stepped mod
 * 128 by each method, and decodeString produces text from character pairs through sixteen
 * reflectively invoked rounds per pair.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Scheduler;
import A4.b_2;
import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.lang.reflect.Method;

import r4.c_2;

import callback.EntityOnlyCallback;

public final class ObservableRequestHandler {

    /**
     * Sole element of the args array that fetch gives to invokeChain.
     */
    private final ObservableRequester requestFactory;
    /**
     * Reached only through dispatch, which calls its handleOnce.
     */
    private final AuthenticatorRegistrationHandler tokenRepository;
    /**
     * Exposed only through the static getHandler.
     */
    private final ErrorMapper8 errorMapper;

    public ObservableRequestHandler(ObservableRequester requestFactory, AuthenticatorRegistrationHandler tokenRepository, ErrorMapper8 errorMapper) {
        this.requestFactory = requestFactory;
        this.tokenRepository = tokenRepository;
        this.errorMapper = errorMapper;
    }

    @SuppressLint("CheckResult")
    public final void fetch(final TransactionMessage entity, final EntityOnlyCallback callback) {
        // Each fetch builds a new source for its message; nothing is kept between calls.
        r4.b_2 source = createObservable(entity);
        // The constants 11460170 and -11460169 passed with this array sum to 1, next to four
        // values from TickSource.
        Object[] args = {requestFactory};
        int routeKey = TickSource.value();
        int saltKey = TickSource.value();
        // Whatever invokeChain returns is cast to r4.b_2 before source.a receives it.
        r4.b_2 chain = source.a((r4.b_2) ObservableRequester.invokeChain(TickSource.value(), TickSource.value(), args, routeKey, saltKey, 11460170, -11460169));
        Scheduler scheduler = q4.b_2.a();
        ProcessIdTask responseConsumer = new ProcessIdTask(this, entity, callback);
        // Both consumers capture the same callback, so success and failure both reach one
        // EntityOnlyCallback.
        ObservableRequestErrorConsumer errorConsumer = new ObservableRequestErrorConsumer<>(callback, this);
        b_2 actionCallback = new b_2(errorConsumer, responseConsumer, 2);
        try {
            chain.subscribe(new k_2(actionCallback, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        // Steps the shared counter. For example, flowState 0 gives step 83, so flowCounter becomes
        // 83.
        int step = flowState + 83;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 74 / 0;
        }
    }

    private final r4.b_2 createObservable(final TransactionMessage entity) {
        // The subscriber holds the message, and A4.g_2 built from it with 0 is returned as the
        // source.
        EntitySubscriber2 subscriber = new EntitySubscriber2(entity);
        A4.g_2 operator = new A4.g_2(subscriber, 0);
        // With the initial flowCounter of 1, step is 114 and flowState becomes 114.
        int step = flowCounter + 113;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 18 / 0;
        }
        return operator;
    }

    /**
     * Completes the emitter when the message carries a transaction id and a profile id, otherwise
     * reports a NOT_HANDLEABLE error to it.
     */
    private static final void reportError(TransactionMessage entity, final c_2 emitter) {
        // next is computed from flowCounter before the null check and is reused in the null
        // branch.
        int counter = flowCounter;
        int next = (counter + 89) % 128;
        flowState = next;
        CharSequence profileId = null;
        CharSequence transactionId;
        // A null message leaves transactionId null and falls through to the error path.
        if (entity != null) {
            counter += 17;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                transactionId = entity.getTransactionId();
                int unused = 96 / 0;
            } else {
                transactionId = entity.getTransactionId();
            }
        } else {
            next += 65;
            flowCounter = next % 128;
            transactionId = null;
        }
        // The ternary yields 0 only for a non-null, non-empty transaction id. The profile id is
        // read only in that case, so a message with an empty transaction id fails even when its
        // profile id is set.
        if ((transactionId != null && transactionId.length() != 0 ? 0 : 1) == 0) {
            if (entity != null) {
                profileId = entity.getProfileId();
            }
            if (profileId != null && profileId.length() != 0) {
                ((A4.f_2) emitter).a();
                return;
            }
        }
        // The handler's message comes from decodeString with length 57 plus
        // Gravity.getAbsoluteGravity(0, 0). It is interned before withMessage(...).createHandler()
        // builds the DelegateProvider sent through emitter.b.
        ErrorInfo2 errorInfo = new ErrorInfo2(ErrorCode2.NOT_HANDLEABLE);
        int messageLength = Gravity.getAbsoluteGravity(0, 0) + 57;
        Object[] decoded = new Object[1];
        decodeString("",
                messageLength, decoded);
        DelegateProvider error = errorInfo.withMessage(((String) decoded[0]).intern()).createHandler();
        ((A4.f_2) emitter).b(error);
    }

    /**
     * Sets flowCounter from flowState before reportError runs, because reportError starts by
     * reading flowCounter.
     */
    public static void checkMessage(TransactionMessage entity, c_2 emitter) {
        flowCounter = (flowState + 59) % 128;
        reportError(entity, emitter);
        int step = flowState + 97;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards the message and callback to handleOnce without any check. flowState is stepped by
     * 75 before the call and flowCounter by 53 after it.
     */
    private static final void dispatch(ObservableRequestHandler handler, TransactionMessage transactionMessage, EntityOnlyCallback entityOnlyCallback) {
        flowState = (flowCounter + 75) % 128;
        handler.tokenRepository.handleOnce(transactionMessage, entityOnlyCallback);
        flowCounter = (flowState + 53) % 128;
    }

    /**
     * Static entry that bypasses the reactive path in fetch and reaches handleOnce through
     * dispatch.
     */
    public static void fetchWith(ObservableRequestHandler observableRequestHandler, TransactionMessage entity, EntityOnlyCallback entityOnlyCallback) {
        flowState = (flowCounter + 89) % 128;
        dispatch(observableRequestHandler, entity, entityOnlyCallback);
        int step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 25 / 0;
        }
    }

    /**
     * Returns the instance's errorMapper. flowCounter is written twice, and the second write,
     * state + 115, replaces the first.
     */
    public static final ErrorMapper8 getHandler(ObservableRequestHandler observableRequestHandler) {
        int state = flowState;
        flowCounter = (state + 77) % 128;
        ErrorMapper8 mapper = observableRequestHandler.errorMapper;
        int step = state + 115;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mapper;
    }

    /**
     * Decodes an obfuscated string pair by pair through reflectively resolved cipher rounds; the result
     * is stored in out[0].
     */
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            Object source;
            // A null string is kept as null and cast to a null array, so input.length throws a
            // NullPointerException, which leaves through rethrow.
            if (encoded != null) {
                int step = decodeCounter + 1;
                decodeParity = step % 128;
                if (step % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // position indexes the next pair. Only the reflective advance call after each pair
            // changes it.
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            // The input needs an even number of characters, since each pass reads input[position]
            // and input[position + 1].
            char[] pair = new char[2];
            pairs: while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    break;
                }
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                // sum drops by 40503 after each of the 16 rounds. After the first round it is
                // 58224 - 40503 = 17721, and it goes negative later.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeParity + 37) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // By precedence this is (left + sum) ^ ((left << 4) + c), where the char
                        // cast keeps only the low 16 bits of firstRoundMask XOR the long constant.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x2c1db0caaa87282L);
                        int shiftedLeft = left >>> 5;
                        char firstKey = firstRoundKey;
                        Object[] firstArgs;
                        Object firstMethod;
                        try {
                            firstArgs = new Object[4];
                            firstArgs[3] = (int) firstKey;
                            firstArgs[2] = shiftedLeft;
                            firstArgs[1] = mixedLeft;
                            firstArgs[0] = (int) right;
                            // ReflectionCache.get looks a method up by id. On null, it is resolved
                            // below with four int parameters; both half-rounds use id 2056997180.
                            firstMethod = ReflectionCache.get(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (firstMethod == null) {
                                int methodOffset = 1298 - TextUtils.lastIndexOf("", '0', 0);
                                int methodLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 48;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char methodMarker = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                byte base = (byte) 0;
                                byte next = (byte) (base + 1);
                                firstMethod = ReflectionCache.resolve(methodOffset, methodLength, methodMarker, 1472732337, false, decryptString(base, next, (byte) (next - 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // invoke with a null receiver calls a static method. Its Character
                            // result becomes the new right half before the second half-round reads
                            // it.
                            newRight = (Character) ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[1] = newRight;
                        char leftValue = pair[0];
                        // Mirrors the first half-round, using the updated right char with
                        // secondRoundMask and secondRoundKey to produce the new left char.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondRoundMask ^ 0x2c1db0caaa87282L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = secondRoundKey;
                        char newLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = shiftedRight;
                            secondArgs[1] = mixedRight;
                            secondArgs[0] = (int) leftValue;
                            Object secondMethod = ReflectionCache.get(2056997180);
                            if (secondMethod == null) {
                                int methodOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1299;
                                int methodLength = 47 - TextUtils.lastIndexOf("", '0', 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char methodMarker = (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte base = (byte) 0;
                                byte next = (byte) (base + 1);
                                secondMethod = ReflectionCache.resolve(methodOffset, methodLength, methodMarker, 1472732337, false, decryptString(base, next, (byte) (next - 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written back at the index it was read from, so
                    // output keeps the input's length and order.
                    int index = cursor.position;
                    output[index] = pair[0];
                    output[index + 1] = pair[1];
                    try {
                        // The cursor is passed as both arguments. Nothing else in the loop moves
                        // cursor.position, so the progress of the pairs loop depends on this call.
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advanceMethod = ReflectionCache.get(-1154817160);
                        if (advanceMethod == null) {
                            int methodOffset = 2811 - ExpandableListView.getPackedPositionGroup(0L);
                            int methodLength = 45 - ExpandableListView.getPackedPositionChild(0L);
                            char methodMarker = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            byte base = (byte) 0;
                            byte same = (byte) base;
                            advanceMethod = ReflectionCache.resolve(methodOffset, methodLength, methodMarker, -1770408203, false, decryptString(base, same, (byte) same),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue pairs;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // A failure that has a cause is replaced by that cause, which unwraps exceptions
                // thrown inside the invoked methods.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters are kept, so length may shorten the text but must
            // not exceed input.length.
            String decoded = new String(output, 0, length);
            int step = decodeCounter + 71;
            decodeParity = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the byte table read by decryptString and keyMask. The static initializer calls this
     * first.
     */
    public static void initTables() {
        encodedBytes = new byte[]{};
        keyMask = 38;
    }

    /**
     * With first 0, out holds a single byte and the loop returns right after writing it, before it
     * reads the table. new String(out, 0) is the hibyte constructor, so each byte becomes a char
     * with high byte 0.
     */
    private static String decryptString(short first, short second, byte length) {
        byte[] src = encodedBytes;
        int start = first * 3;
        int index = 3 - length * 4;
        int key = 114 - second;
        byte[] out = new byte[1 - start];
        int last = 0 - start;
        int cursor = -1;
        if (src == null) {
            key = last + index;
            cursor = -1;
        }
        while (true) {
            index++;
            cursor++;
            out[cursor] = (byte) key;
            if (cursor == last) {
                return new String(out, 0);
            }
            key += src[index];
        }
    }

    // Lets a checked Throwable pass out of a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initTables must run before any decoding reads encodedBytes. The four char constants are
        // the masks and keys read by the two half-rounds in decodeString.
        initTables();
        decodeCounter = 0;
        decodeParity = 1;
        flowState = 0;
        flowCounter = 1;
        secondRoundMask = '\u03d9';
        secondRoundKey = '\u0569';
        firstRoundMask = '\ub78d';
        firstRoundKey = '\u3af0';
    }

    private static int keyMask;
    private static byte[] encodedBytes;
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Shared by all instances. Each method derives one from the other with a constant offset mod
     * 128.
     */
    private static int flowState;
    private static int flowCounter;
    private static char secondRoundMask;
    private static char secondRoundKey;
    private static char firstRoundMask;
    private static char firstRoundKey;
}
