/*
 * Verifies signed error responses and signed payloads. Each entry point packs its arguments into
 * an Object array and passes it to dispatch, which computes a target from the given constants and
 * seeds and runs one of six static implementations. verifyToken requires a complete response, a
 * timestamp under five minutes old by the injected clock, a passing audience check and a non-empty
 * cryptoPayload before it dispatches a signature check; verifySignature signs over error,
 * timestamp and audience joined as text. verifyConcatenated verifies a signature over salt
 * followed by the payload's first bytes. Every implementation also rewrites the static fields
 * seedState and rotatingState, which are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import C4.h_2;
import C4.p_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;
import j5.j_2;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import q5.c_2;

import r4.k_2;

/**
 * Holds four collaborators and the expiry window for the life of the instance; the checking logic
 * is static and reaches the instance only as element 0 of each argument array.
 */
public final class TokenVerifier {
    /**
     * Only getTimestamp is read, in isExpired, where it is converted from milliseconds to seconds.
     */
    private final SignatureData clock;
    /**
     * Both signature paths call verify on this with a key or signature, a message and a text
     * value.
     */
    private final CryptoProvider signatureChecker;
    /**
     * Used only to decode the response's signature text into bytes before verification.
     */
    private final TextCodec keySource;
    /**
     * Passed as the single argument to ConfigRepository.dispatch in validateRemote.
     */
    private final ConfigRepository executor;
    /**
     * Maximum age of a response timestamp: five minutes is 300 seconds, and isExpired compares
     * with >=, so an age of exactly 300 counts as expired.
     */
    private final long expirySeconds;

    public TokenVerifier(SignatureData clock, CryptoProvider signatureChecker, TextCodec keySource, ConfigRepository executor) {
        super();
        this.clock = clock;
        this.signatureChecker = signatureChecker;
        this.keySource = keySource;
        this.executor = executor;
        this.expirySeconds = TimeUnit.MINUTES.toSeconds(5);
    }

    /**
     * Packs this, the response and the payload in the same order that verifyToken and
     * verifySignature cast them, so the array layout must stay in step with whichever of those
     * dispatch selects.
     */
    public final boolean verifyCredentials(
            ErrorResponse5 errorResponse,
            String cryptoPayload) {
        Object[] args = {this, errorResponse, cryptoPayload};
        int credentialsSeed = TickSource.nextSeed();
        int outcomeSeed = TickSource.nextSeed();
        return (Boolean) dispatch(1829923392, args, TickSource.nextSeed(), -1829923392, outcomeSeed, credentialsSeed, TickSource.nextSeed());
    }

    /**
     * The array layout (this, payload, salt, expectedValue) matches the casts in
     * verifyConcatenated; the seeds mix CryptoProvider.Seed and TickSource values.
     */
    public final boolean verifyDigest(CipherPayload payload, byte[] salt, String expectedValue) {
        Object[] args = {this, payload, salt, expectedValue};
        int digestSeed = TickSource.nextSeed();
        int cryptoSeed = CryptoProvider.Seed.nextSeed();
        return (Boolean) dispatch(113874344, args, CryptoProvider.Seed.nextSeed(), -113874340, cryptoSeed, digestSeed, TickSource.nextSeed());
    }

    /**
     * Rebuilds the signed text from the response and asks the CryptoProvider to check the decoded
     * signature against it together with cryptoPayload.
     */
    private static Object verifySignature(Object[] $args) {
        TokenVerifier verifier = (TokenVerifier) $args[0];
        ErrorResponse5 errorResponse = (ErrorResponse5) $args[1];
        String cryptoPayload = (String) $args[2];
        {
            // The signature arrives as text and must be decoded to bytes before verify can use it.
            byte[] signature = verifier.keySource.decode(errorResponse.getErrorSignature());
            final String errorString = errorResponse.getError();
            final long timestamp = errorResponse.getErrorTimestamp();
            final String audience = errorResponse.getErrorAudience();
            // Joins the three fields with no separator: error "E", timestamp 42 and audience "aud"
            // give "E42aud"; a null error or audience is appended as the text "null" by Java
            // string concatenation.
            final String concat = errorString + String.valueOf(timestamp)
                    + audience;
            // The joined text is encoded to bytes using c_2.b, so signer and verifier must use the
            // same encoding for the bytes to match.
            byte[] payload = concat.getBytes(c_2.b);
            j_2.d(payload, "");

            // Arguments go in the order decoded signature, message bytes, cryptoPayload;
            // verifyConcatenated uses the same three positions.
            boolean verified = verifier.signatureChecker.verify(signature, payload, cryptoPayload);
            int state = seedState;
            int mixed = ((state | 0x11) << 1) - (state ^ 0x11);
            rotatingState = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            return verified;
        }
    }

    /**
     * Returns false early when any required input is empty or missing, otherwise verifies a
     * signature over salt followed by the payload's first bytes, using the second bytes and
     * expectedValue.
     */
    private static Object verifyConcatenated(Object[] $args) {
        TokenVerifier verifier = (TokenVerifier) $args[0];
        CipherPayload payload = (CipherPayload) $args[1];
        byte[] salt = (byte[]) $args[2];
        String expectedValue = (String) $args[3];
        {
            int state = seedState;
            int low = state & 0x43;
            int doubled = (state ^ 0x43 | low) << 1;
            int negated = -((state | 0x43) & ~low);
            rotatingState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            int valueEmpty;
            // valueEmpty is decided only by this length check; the state updates in both branches
            // do not feed into it.
            if (payload.getValue().length() == 0) {
                int current = seedState;
                rotatingState = (current + 31) % 128;
                rotatingState = ((current & ~0xf | ~current & 0xf) + ((current & 0xf) << 1)) % 128;
                valueEmpty = 1;
            } else {
                int current = seedState;
                int flipped = current & ~0x67 | ~current & 0x67;
                int carry = -(-((current & 0x67) << 1));
                rotatingState = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
                valueEmpty = 0;
            }
            int firstEmpty;
            if (payload.getFirstBytes().length == 0) {
                int current = rotatingState;
                int bits = current & 0x47;
                int combined = -(-(current | 0x47));
                seedState = ((bits & combined) + (combined | bits)) % 128;
                firstEmpty = 1;
            } else {
                rotatingState = (seedState + 111) % 128;
                firstEmpty = 0;
            }
            // diff and both are the XOR and AND of the two flags, so anyEmpty equals their OR:
            // valueEmpty 1 and firstEmpty 0 give diff 1, both 0, anyEmpty 1.
            int diff = valueEmpty ^ firstEmpty;
            int both = valueEmpty & firstEmpty;
            int anyEmpty = both & diff | diff ^ both;
            int secondEmpty;
            if (payload.getSecondBytes().length == 0) {
                int current = rotatingState;
                int mixed = (current & 0x5a) + (current | 0x5a) - 1;
                seedState = mixed % 128;
                if (mixed % 2 == 0) {
                    secondEmpty = 0;
                } else {
                    secondEmpty = 1;
                }
                current += 77;
                seedState = current % 128;
            } else {
                int current = seedState;
                int bits = current & 0x5b;
                int combined = -(-(current ^ 0x5b | bits));
                rotatingState = ((bits & combined) + (combined | bits)) % 128;
                secondEmpty = 0;
            }
            // Same OR pattern, folding secondEmpty into the running flag.
            int emptyFields = anyEmpty & secondEmpty | anyEmpty ^ secondEmpty;
            int valueMissing;
            // A null expectedValue and an empty one are treated alike, both setting valueMissing
            // to 1.
            if (expectedValue != null) {
                int current = seedState;
                int mixed = (current & 0x63) + (current | 0x63);
                rotatingState = mixed % 128;
                if (mixed % 2 != 0) {
                    expectedValue.length();
                    throw null;
                }
                if (expectedValue.length() != 0) {
                    seedState = (rotatingState + 19) % 128;
                    valueMissing = 0;
                } else {
                    rotatingState = (seedState + 7) % 128;
                    valueMissing = 1;
                }
            } else {
                rotatingState = (seedState + 7) % 128;
                valueMissing = 1;
            }
            // The expression is emptyFields OR valueMissing, so one missing input is enough to
            // return false without calling the verifier.
            if ((emptyFields & valueMissing | emptyFields ^ valueMissing) != 0) {
                int current = rotatingState;
                int flipped = current & ~0x31 | ~current & 0x31;
                int carry = (current & 0x31) << 1;
                int next = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
                seedState = next;
                int mixed = ((next | 0x4e) << 1) - (next ^ 0x4e);
                int result = ~mixed + (mixed << 1);
                rotatingState = result % 128;
                if (result % 2 != 0) {
                    throw null;
                }
                return Boolean.FALSE;
            }
            byte[] firstBytes = payload.getFirstBytes();
            j_2.e(salt, "<this>");
            j_2.e(firstBytes, "elements");
            int saltLength = salt.length;
            int firstLength = firstBytes.length;
            // Arrays.copyOf keeps salt and pads with zeros to the combined length, and arraycopy
            // then fills the tail: a 4-byte salt and 3 first bytes give 7 bytes, salt at indices 0
            // to 3 and first bytes at 4 to 6.
            byte[] message = Arrays.copyOf(salt, saltLength + firstLength);
            System.arraycopy(firstBytes, 0, message, saltLength, firstLength);
            j_2.b(message);
            CryptoProvider checker = verifier.signatureChecker;
            byte[] keyBytes = payload.getSecondBytes();
            String signatureHex = expectedValue;
            j_2.b(signatureHex);

            // Runs only after every emptiness check has passed, so the verifier never sees an
            // empty message part or a null expectedValue here.
            boolean verified = checker.verify(keyBytes, message, signatureHex);
            int current = rotatingState;
            seedState = i_2.B(current & 0x5e, current | 0x5e, 1, 128);
            return verified;
        }
    }

    /**
     * Chains three sub-checks through dispatch, ORs their failures with a missing payload, and
     * dispatches a final signature check only when none failed.
     */
    private static Object verifyToken(Object[] $args) {
        int payloadMissing = 0;
        // timestampArgs and entryArgs are filled step by step below; element 0 of each must be the
        // verifier because every implementation casts it first.
        Object[] timestampArgs = new Object[2];
        Object[] entryArgs = new Object[2];
        TokenVerifier verifier = (TokenVerifier) $args[0];
        entryArgs[0] = verifier;
        ErrorResponse5 errorResponse = (ErrorResponse5) $args[1];
        entryArgs[1] = errorResponse;
        CharSequence cryptoPayload = (String) $args[2];
        {
            int state = seedState;
            int low = state & 0x4d;
            int doubled = (state ^ 0x4d | low) << 1;
            int negated = -((state | 0x4d) & ~low);
            rotatingState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            timestampArgs[0] = verifier;
            int cryptoSeed = CryptoProvider.Seed.nextSeed();
            int entrySeed = TickSource.nextSeed();
            // Uses the same constants and argument layout as hasValidKey; a true result marks the
            // response incomplete.
            int incomplete = ((Boolean) dispatch(-1912034887, entryArgs, TickSource.nextSeed(), 1912034892, entrySeed, cryptoSeed, TickSource.nextSeed()))
                    .booleanValue() ? 1 : 0;
            // The long timestamp is boxed into a Long, which isExpired reads back through
            // Number.longValue.
            timestampArgs[1] = errorResponse.getErrorTimestamp();
            int expirySeed = TickSource.nextSeed();
            int holderSeed = TickSource.nextSeed();
            // Uses the same constants as isTimedOut, so true here means the timestamp is too old.
            int expired = ((Boolean) dispatch(1073737509, timestampArgs, TickSource.nextSeed(), -1073737506, holderSeed, expirySeed, CryptoProvider.Seed.nextSeed()))
                    .booleanValue() ? 1 : 0;
            // diff is the XOR of the two flags and both their AND, so failed ends up as incomplete
            // OR expired.
            int diff = ~expired & incomplete | ~incomplete & expired;
            int both = incomplete & expired;
            int failed = both & diff | diff ^ both;

            String audience = errorResponse.getErrorAudience();
            // A null audience is swapped for an empty string so the audience check always receives
            // a String; the response itself is left unchanged.
            if (audience == null) {
                int current = rotatingState;
                int mixed = (current ^ 0x39) - ~((current & 0x39) << 1) - 1;
                int next = mixed % 128;
                seedState = next;
                if (mixed % 2 == 0) {
                    throw null;
                }
                int flipped = next ^ 9;
                rotatingState = (((next & 9 | flipped) << 1) - flipped) % 128;
                audience = "";
            }

            Object[] audienceArgs = {verifier, audience};
            int maskSeed = TickSource.nextSeed();
            int audienceSeed = TickSource.nextSeed();
            // Uses the same constants as isValidName, with the audience in the name position.
            int audienceRejected = ((Boolean) dispatch(-2076035975, audienceArgs, TickSource.nextSeed(), 2076035977, audienceSeed, maskSeed, TickSource.nextSeed()))
                    .booleanValue() ? 1 : 0;
            // anyFailed is failed OR audienceRejected.
            int anyFailed = failed & audienceRejected | failed ^ audienceRejected;
            payloadCheck: {
                // The labelled block exits early only for a non-empty payload; a null or empty
                // payload falls through and sets payloadMissing.
                if (cryptoPayload != null) {
                    int current = rotatingState;
                    int flipped = current ^ 0x1f;
                    int shifted = (current & 0x1f | flipped) << 1;
                    int inverted = -flipped;
                    int mixed = (shifted & inverted) + (shifted | inverted);
                    seedState = mixed % 128;
                    if (mixed % 2 == 0) {
                        cryptoPayload.length();
                        throw null;
                    }
                    if (cryptoPayload.length() != 0) {
                        seedState = (rotatingState + 89) % 128;
                        break payloadCheck;
                    }
                }
                int current = seedState;
                int bits = current & 3;
                int shifted = (current ^ 3 | bits) << 1;
                int inverted = -((current | 3) & ~bits);
                rotatingState = ((shifted & inverted) + (inverted | shifted)) % 128;
                payloadMissing = 1;
            }
            // Returns false if any check failed or the payload is missing, so the signature check
            // below runs only on a complete, fresh response.
            if ((payloadMissing & anyFailed | anyFailed ^ payloadMissing) != 0) {
                int current = seedState;
                int flipped = current ^ 0x17;
                rotatingState = (((current & 0x17 | flipped) << 1) - flipped) % 128;
                return Boolean.FALSE;
            }

            j_2.b(cryptoPayload);
            Object[] signatureArgs = {verifier, errorResponse, cryptoPayload};
            int signatureSeed = TickSource.nextSeed();
            int payloadSeed = TickSource.nextSeed();
            // Same constants and argument layout as checkToken.
            Boolean verified = (Boolean) dispatch(-1720506452, signatureArgs, TickSource.nextSeed(), 1720506453, payloadSeed, signatureSeed, TickSource.nextSeed());
            int current = rotatingState;
            seedState = ((current & 0x6d) + (current | 0x6d)) % 128;
            return verified;
        }
    }

    // Returns true when the error, timestamp, audience or signature of the response is missing.
    private static Object isValidEntry(Object[] $args) {
        TokenVerifier verifier = (TokenVerifier) $args[0];
        ErrorResponse5 response = (ErrorResponse5) $args[1];
        {
            // incomplete stays false only on the path where all four fields pass; each failing
            // branch falls through to the shared tail that sets it to true.
            boolean incomplete = false;
            int state = seedState;
            int flipped = state & ~0x13 | ~state & 0x13;
            int carry = -(-((state & 0x13) << 1));
            rotatingState = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;

            CharSequence errorName = response.getError();
            int errorMissing;
            // errorMissing becomes 1 when the error is null or empty; a non-empty error leaves the
            // block with 0 through break.
            errorCheck: {
                if (errorName != null) {
                    int current = rotatingState;
                    int mixed = (current & 0x22) + (current | 0x22) - 1;
                    seedState = mixed % 128;
                    int parity = mixed % 2;
                    int length = errorName.length();
                    if (parity == 0) {
                        int trap = 93 / 0;
                        if (length != 0) {
                            TickSource.nextSeed();
                            System.identityHashCode(verifier);
                            errorMissing = 0;
                            break errorCheck;
                        }
                    } else if (length != 0) {
                        TickSource.nextSeed();
                        System.identityHashCode(verifier);
                        errorMissing = 0;
                        break errorCheck;
                    }
                }
                int current = rotatingState;
                int bits = current & 3;
                int combined = -(-(current | 3));
                seedState = ((bits & combined) + (combined | bits)) % 128;
                errorMissing = 1;
            }

            if (errorMissing != 1) {
                int current = seedState;
                rotatingState = ((current & 0x6d) + (current | 0x6d)) % 128;
                // A timestamp of 0 counts as missing, so it skips the audience and signature
                // checks and reaches the incomplete tail.
                if (response.getErrorTimestamp() != 0L) {
                    int next = seedState;
                    rotatingState = M_2.f((next | 0x16) << 1, next ^ 0x16, 1, 128);
                    CharSequence audience = response.getErrorAudience();
                    int audienceMissing;
                    // A null and an empty audience both set audienceMissing to 1.
                    if (audience != null) {
                        System.identityHashCode(verifier);
                        CryptoProvider.Seed.nextSeed();
                        if (audience.length() != 0) {
                            int value = seedState;
                            rotatingState = M_2.f(value & ~0x3f | ~value & 0x3f, ~-(-((value & 0x3f) << 1)), 1, 128);
                            audienceMissing = 0;
                        } else {
                            int value = rotatingState;
                            seedState = M_2.f(value ^ 5, ~((value & 5) << 1), 1, 128);
                            audienceMissing = 1;
                        }
                    } else {
                        int value = rotatingState;
                        seedState = M_2.f(value ^ 5, ~((value & 5) << 1), 1, 128);
                        audienceMissing = 1;
                    }

                    if (audienceMissing == 0) {
                        int value = rotatingState;
                        int flippedBits = value & ~0x3d | ~value & 0x3d;
                        int carried = -(-((value & 0x3d) << 1));
                        seedState = ((flippedBits & carried) + (carried | flippedBits)) % 128;
                        final CharSequence errorSignature = response.getErrorSignature();
                        int signatureMissing;
                        // The signature is checked last; null and empty both count as missing.
                        if (errorSignature != null) {
                            int counter = seedState;
                            int shifted = (counter ^ 0x17 | counter & 0x17) << 1;
                            int inverted = -(~counter & 0x17 | counter & ~0x17);
                            int mixed = ((shifted | inverted) << 1) - (inverted ^ shifted);
                            rotatingState = mixed % 128;
                            if (mixed % 2 != 0) {
                                errorSignature.length();
                                throw null;
                            }
                            if (errorSignature.length() != 0) {
                                int other = seedState;
                                int bits = other | 5;
                                rotatingState = ((bits << 1) - (~(other & 5) & bits)) % 128;
                                signatureMissing = 0;
                            } else {
                                seedState = (rotatingState + 9) % 128;
                                signatureMissing = 1;
                            }
                        } else {
                            seedState = (rotatingState + 9) % 128;
                            signatureMissing = 1;
                        }
                        // The only early return, reached when error, timestamp, audience and
                        // signature are all present, giving false.
                        if (signatureMissing != 1) {
                            int first = rotatingState;
                            seedState = (((first | 0x3f) << 1) - (first ^ 0x3f)) % 128;
                            int second = rotatingState;
                            seedState = ((second & 0x4f) + (second | 0x4f)) % 128;
                            return incomplete;
                        }
                    }
                }
            }

            // Shared tail for every missing-field case.
            int current = rotatingState;
            seedState = M_2.f(current & ~7 | ~current & 7, ~-(-((current & 7) << 1)), 1, 128);
            incomplete = true;
            int last = rotatingState;
            seedState = ((last & 0x4f) + (last | 0x4f)) % 128;
            return incomplete;
        }
    }

    /**
     * Compares the stored timestamp, in seconds, with the clock's current time in seconds.
     */
    private static Object isExpired(Object[] $args) {
        TokenVerifier verifier = (TokenVerifier) $args[0];
        // Reading through Number accepts the boxed Long that isTimedOut and verifyToken supply.
        long timestampSeconds = ((Number) $args[1]).longValue();
        {
            int state = seedState;
            rotatingState = (((state | 0x39) << 1) - (state ^ 0x39)) % 128;
            boolean expired;
            // getTimestamp is treated as milliseconds and truncated to whole seconds before the
            // subtraction.
            long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(verifier.clock.getTimestamp());
            long elapsed = nowSeconds - timestampSeconds;
            // With now at 1000 s, a timestamp of 700 gives elapsed 300 and counts as expired,
            // while 701 gives 299 and does not; a timestamp later than now gives a negative
            // elapsed and is not expired.
            if (elapsed >= verifier.expirySeconds) {
                int current = rotatingState;
                int bits = current & 0x77;
                int rest = (current | 0x77) & ~bits;
                int carry = -(-(bits << 1));
                int next = ((rest & carry) + (rest | carry)) % 128;
                seedState = next;
                rotatingState = (((next ^ 0x79 | next & 0x79) << 1) - (next & ~0x79 | ~next & 0x79)) % 128;
                expired = true;
            } else {
                int current = rotatingState;
                int flipped = current ^ 0x41;
                int shifted = (current & 0x41 | flipped) << 1;
                int inverted = -flipped;
                seedState = ((shifted ^ inverted) + ((shifted & inverted) << 1)) % 128;
                expired = false;
            }
            int mixed = rotatingState + 45;
            seedState = mixed % 128;
            if (mixed % 2 == 0) {
                int trap = 1 / 0;
                return expired;
            }
            return expired;
        }
    }

    /**
     * Gets a k_2 value from ConfigRepository.dispatch using the executor, pairs it with a
     * TokenMatcher built from expectedValue in an h_2, and returns the Boolean produced through
     * p_2.
     */
    private static Object validateRemote(Object[] $args) {
        Object[] dispatchArgs = new Object[1];
        TokenVerifier verifier = (TokenVerifier) $args[0];
        String expectedValue = (String) $args[1];
        {
            // The executor is the only argument ConfigRepository.dispatch receives here.
            dispatchArgs[0] = verifier.executor;
            int remoteSeed = TickSource.nextSeed();
            int filterSeed = TickSource.nextSeed();
            k_2 request = (k_2) ConfigRepository.dispatch(TickSource.nextSeed(), remoteSeed, -1219418192, TickSource.nextSeed(), 1219418194, filterSeed, dispatchArgs);
            // The expected value is captured in the matcher before it is passed to h_2.
            TokenMatcher isValid = new TokenMatcher<>(expectedValue);
            h_2 filtered = new h_2(request, isValid, 0);
            // Boolean.TRUE is passed to m, and the value from c is cast to Boolean and returned as
            // the result.
            Boolean result = (Boolean) new p_2(filtered).m(Boolean.TRUE).c();
            int state = seedState;
            int shifted = (state | 0x3f) << 1;
            int inverted = -(~state & 0x3f | state & ~0x3f);
            int mixed = (shifted & inverted) + (inverted | shifted);
            rotatingState = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            return result;
        }
    }

    // Generated synthetic helpers
    private static int seedState = 1, rotatingState;

    /**
     * Public and mutable, so code outside this class can read or reset the cache and its counter.
     */
    public static int cachedSeed = 0, callCounter = 0;

    /**
     * Returns cachedSeed and refreshes it from i_2.d only when the pre-increment counter is a
     * multiple of 7479432, which includes the very first call at 0; calls 1 to 7479431 return the
     * cached value.
     */
    public static int nextSeed() {
        int tmp = callCounter;
        int rem = tmp % 7479432;
        callCounter++;
        if (rem != 0) return cachedSeed;
        else return cachedSeed = i_2.d();
    }

    // Selects the implementation to run from a value mixed out of all the arguments.
    public static Object dispatch(int id, Object[] args, int a0, int a1, int a2, int a3, int a4) {
        // id, a1 and a3 are combined bitwise into firstTerm to fourthTerm, which are weighted
        // together with a0, a2 and a4 through M_2.t and M_2.g to produce target.
        int notId = ~id;
        int notA1 = ~a1;
        int notA3 = ~a3;
        int firstTerm = ~(notA1 | notA3) | notId;
        int secondTerm = ~(a1 | id);
        int thirdTerm = a3 | secondTerm;
        int fourthTerm = ~(a3 | id) | (~(notId | notA1 | notA3) | secondTerm | ~(a1 | a3));
        int mixed = M_2.t(a4, -51365948, 1272450877 * a0 + (a1 + id + a2));
        int target = M_2.g(mixed, 516358144,
                a4 * 1141305060 + (a0 * -1484311963 + (a2 * 1187242569
                + (fourthTerm * 177 + (thirdTerm * 177 + (firstTerm * -354 + (id * 1187242392 + (a1 * 1187242746 + 1002376400))))))),
                -861863936,
                -124846080 * mixed + (-578813952 * a4 + (-1881145344 * a0 + (-849346560 * a2 + (587901737 * fourthTerm
                + (thirdTerm * 587901737 + (-1175803474 * firstTerm + (-1437248296 * id + (-261444822 * a1 + 922746880)))))))));
        // Targets 1 to 5 select verifySignature, validateRemote, isExpired, verifyConcatenated and
        // isValidEntry; any other value falls through to verifyToken, so args must match the
        // layout of whichever method is selected.
        if (target != 1) {
            if (target != 2) {
                if (target != 3) {
                    if (target != 4) {
                        if (target != 5) {
                            return verifyToken(args);
                        }
                        return isValidEntry(args);
                    }
                    return verifyConcatenated(args);
                }
                return isExpired(args);
            }
            return validateRemote(args);
        }
        return verifySignature(args);
    }

    /**
     * Uses the same constants as the final signature call in verifyToken.
     */
    private final boolean checkToken(ErrorResponse5 errorResponse, String s) {
        Object[] args = {this, errorResponse, s};
        int signatureSeed = TickSource.nextSeed();
        int payloadSeed = TickSource.nextSeed();
        return (Boolean) dispatch(-1720506452, args, TickSource.nextSeed(), 1720506453, payloadSeed, signatureSeed, TickSource.nextSeed());
    }

    /**
     * Uses the same constants as the first sub-check in verifyToken.
     */
    private final boolean hasValidKey(ErrorResponse5 errorResponse) {
        Object[] args = {this, errorResponse};
        int cryptoSeed = CryptoProvider.Seed.nextSeed();
        int entrySeed = TickSource.nextSeed();
        return (Boolean) dispatch(-1912034887, args, TickSource.nextSeed(), 1912034892, entrySeed, cryptoSeed, TickSource.nextSeed());
    }

    /**
     * The long is boxed into the array and read back as Number in isExpired.
     */
    private final boolean isTimedOut(long timestamp) {
        Object[] args = {this, timestamp};
        int expirySeed = TickSource.nextSeed();
        int holderSeed = TickSource.nextSeed();
        return (Boolean) dispatch(1073737509, args, TickSource.nextSeed(), -1073737506, holderSeed, expirySeed, CryptoProvider.Seed.nextSeed());
    }

    /**
     * Uses the same constants as the audience check in verifyToken; the array layout (this, text)
     * matches validateRemote's casts.
     */
    private final boolean isValidName(String name) {
        Object[] args = {this, name};
        int maskSeed = TickSource.nextSeed();
        int audienceSeed = TickSource.nextSeed();
        return (Boolean) dispatch(-2076035975, args, TickSource.nextSeed(), 2076035977, audienceSeed, maskSeed, TickSource.nextSeed());
    }
}
