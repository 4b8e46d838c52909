/*
 * Holds a key and an IV as byte arrays. The two static factories, ofBytesAndString and of, pack
 * their arguments into an Object array and call create. create evaluates a predicate over its
 * integer arguments through M_2 helpers and either decodes a text IV with ByteData.decode or hands
 * raw bytes to createFromBytes. Static counters stateA and stateB are rewritten by the accessors
 * and both construction paths, each reduced modulo 128, and several methods throw
 * NullPointerException when a derived value has one parity. getIvString returns the IV encoded
 * through ByteEncoding.
 */
package com.mirovel.mobile.sdk.android.internal;

import codec.ByteEncoding;

import androidx.datastore.preferences.protobuf.M_2;

import buffer.ByteData;

import dispatch.DispatchScope;

public class AesPayload {
    private static int stateA = 1;
    private static int stateB;
    /**
     * The constructor clones both arrays, and getIv and getKey hand back clones, so neither the
     * caller's array nor a returned one can alter the stored bytes.
     */
    final private byte[] keyBytes;
    final private byte[] ivBytes;

    private AesPayload(byte[] keyBytes, byte[] ivBytes) {
        this.keyBytes = keyBytes.clone();
        this.ivBytes = ivBytes.clone();
    }

    // Picks the construction path from the obfuscated selector arguments.
    public static Object create(int saltA, int selector, Object[] args, int saltB, int complement, int saltC, int saltD) {
        int notSelector = ~selector;
        int notSaltC = ~saltC;
        int notComplement = ~complement;
        int mixA = ~(notSelector | notSaltC) | ~(notComplement | saltC);
        int partial = notSaltC | selector;
        int mixB = ~(partial | complement);
        int mixC = ~(saltC | notSelector) | ~(notSaltC | notComplement) | ~partial;
        int hashed = M_2.t(saltD, -924421097, 1650861130 * saltB + (selector + complement + saltA));
        // Anything but 1 from M_2.g reads args[1] as a String IV, while 1 falls through to
        // createFromBytes, which casts args[1] to byte[]. Each factory's selector arguments must
        // therefore reach the branch matching the type it stored, or a ClassCastException follows.
        if (M_2.g(hashed, -1124859904,
                saltD * 637852125 + (saltB * 22983790 + (saltA * -959334869
                + (mixC * 462 + (mixB * -462 + (mixA * 462 + (complement * -959335331 + (selector * -959335331 - 587927435))))))),
                -1807482880,
                -1864630272 * hashed + (-948436992 * saltD + (986710016 * saltB + (-2025324544 * saltA + (-1619411862 * mixC
                + (1619411862 * mixB + (mixA * -1619411862 + (-405912681 * complement + (selector * -405912681 + 1474035712))))))))) != 1) {
            byte[] key = (byte[]) args[0];
            String ivText = (String) args[1];
            AesPayload payload = new AesPayload(key, ByteData.decode(ivText));
            int counter = stateA;
            // (a | b) * 2 - (a ^ b) equals a + b, so stateB becomes (stateA + 95) % 128; from the
            // initial stateA of 1 that is 96.
            stateB = (((counter | 0x5f) << 1) - (counter ^ 0x5f)) % 128;
            return payload;
        }
        return createFromBytes(args);
    }

    /**
     * This String-IV path pairs selector 441213049 with complement -441213049 and takes its tick
     * salt from TickCounter.nextTick; of uses a different pair and only TickSource values.
     */
    public static AesPayload ofBytesAndString(byte[] key, String ivText) {
        Object[] args = {key, ivText};
        int tick = TickCounter.nextTick();
        return (AesPayload) create(TickSource.next(), 441213049, args, TickSource.next(), -441213049, tick,
                TickSource.next());
    }

    public byte[] getIv() {
        int counter = stateB;
        int shared = counter & 0x5b;
        stateA = (shared + (counter ^ 0x5b | shared)) % 128;
        byte[] iv = ivBytes.clone();
        int step = stateB + 29;
        stateA = step % 128;
        // Here step is stateB + 29, so an odd stateB makes step even and throws
        // NullPointerException instead of returning; stateB 96 gives 125, and the copy is
        // returned.
        if (step % 2 == 0) {
            throw null;
        }
        return iv;
    }

    public String getIvString() {
        int counter = stateB;
        int shared = counter & 0x7d;
        int exclusive = (counter | 0x7d) & ~shared;
        int doubled = -(-(shared << 1));
        stateA = ((exclusive & doubled) + (exclusive | doubled)) % 128;
        byte[] iv = ivBytes;
        DispatchScope scope = ByteData.scope;
        String encoded = ByteEncoding.encode(ByteData.wrap(iv.length, iv));
        int counterAfter = stateB;
        int differing = counterAfter ^ 0x3f;
        int doubledSum = (counterAfter & 0x3f | differing) << 1;
        int negated = -differing;
        stateA = (((doubledSum | negated) << 1) - (doubledSum ^ negated)) % 128;
        return encoded;
    }

    public byte[] getKey() {
        int counter = stateA;
        // sum is stateA + 77. An odd sum clones the key and then throws, while an even sum returns
        // a copy; stateA 1 gives 78, which sets stateB to 78 and returns the copy.
        int sum = (counter & 0x4d) + (counter | 0x4d);
        stateB = sum % 128;
        int parity = sum % 2;
        byte[] key = this.keyBytes;
        if (parity != 0) {
            key.clone();
            throw null;
        }
        return key.clone();
    }

    public static AesPayload of(byte[] key, byte[] iv) {
        Object[] args = {key, iv};
        int tick = TickSource.next();
        return (AesPayload) create(TickSource.next(), 680589435, args, TickSource.next(), -680589434, tick,
                TickSource.next());
    }

    private static Object createFromBytes(Object[] args) {
        byte[] key = (byte[]) args[0];
        byte[] iv = (byte[]) args[1];
        AesPayload payload = new AesPayload(key, iv);
        int counter = stateB;
        // As in getIv, shared + (xor | shared) equals stateB + 19. The payload is returned only
        // when that sum is odd; stateB 96 gives 115, and the payload is returned.
        int shared = counter & 0x13;
        int sum = shared + (counter ^ 0x13 | shared);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return payload;
    }
}
