/*
 * Decodes a UTF-8 byte array into Java chars by hand, and separately caches the process uid.
 * decodeUtf8 walks the input once: it classifies each lead byte by its high bits, folds the
 * continuation bytes into a code point, and writes one char, a surrogate pair or U+FFFD into a
 * buffer sized to the input, which it trims at the end. Two static ints, lastValue and
 * decodeState, are rewritten at nearly every step with bit arithmetic reduced modulo 128. They
 * persist across calls, and their parity chooses between alternative checks in several places.
 * getUid shares no state with the decoder.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public class Utf8Decoder {

    /**
     * Last uid read from android.os.Process; it stays 0 until the first getUid call.
     */
    public static int uid;

    /**
     * Counts getUid calls; the value before the increment decides whether the cached uid is
     * refreshed.
     */
    public static int uidCallCount;

    // Caches the uid and re-reads it from the system once every 5381937 calls.
    public static int getUid() {
        // The first call sees a count of 0, so it reads the system uid before any cached value is
        // returned. Calls 2 through 5381937 return the cache, and call 5381938 refreshes it. After
        // int overflow the count turns negative, but Java's % keeps the dividend's sign, so only
        // exact multiples still refresh.
        int i = uidCallCount;
        uidCallCount = i + 1;
        if (i % 5381937 != 0) {
            return uid;
        }
        int myUid = android.os.Process.myUid();
        uid = myUid;
        return myUid;
    }

    /**
     * Mixing state shared by every decodeUtf8 call; most updates store a result taken % 128.
     */
    private static int lastValue;

    /**
     * Second mixing state, starting at 1. Its parity and lastValue's choose branches inside
     * decodeUtf8, so one call's choices can depend on what earlier calls left here.
     */
    private static int decodeState = (true ? 1 : 0);

    /**
     * Decodes the UTF-8 byte array manually; malformed or truncated sequences become U+FFFD.
     * @param bytes utf-8
     * @return char array
     */
    public static char[] decodeUtf8(byte[] bytes) {
        int i = decodeState;
        int i1 = i & 0x61;
        int i2 = i ^ 0x61 | i1;
        lastValue = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        // Sizing the output to the input length is enough: each emitted char consumes at least one
        // byte, and a surrogate pair only comes from a sequence of four or more bytes, so outIndex
        // never passes length.
        int length = bytes.length;
        char[] chars = new char[length];
        int seed = TickSource.get();
        // The seed cancels out, and this chain reduces to limit == length for any seed. For length
        // 5: i7 = 5, i10 = -1830, i13 = -1825, i17 = 0, i18 = 1831, so limit = -1825 + 1831 - 1 =
        // 5.
        int i3 = length * 367;
        int i4 = -(-(length * -366));
        int i5 = (i3 | i4) << 1;
        int i6 = -(~i3 & i4 | ~i4 & i3);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        int i8 = ~seed;
        int i9 = ~(i8 ^ seed | i8 & seed);
        int i10 = -(-((i9 & length | length ^ i9) * -366));
        int i11 = i7 & i10;
        int i12 = -(-(i7 ^ i10 | i11));
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        int i14 = ~~length;
        int i15 = ~length;
        int i16 = i15 & length | i15 ^ length;
        int i17 = ~(seed & i16 | (i8 & i16 | ~i16 & seed));
        int i18 = -~((i17 & i14 | i14 ^ i17) * 366);
        int limit = (i13 & i18) + (i18 | i13) - 1;
        // lastValue is reseeded from decodeState before the loop; with the initial decodeState of
        // 1, a first call gets 34.
        lastValue = (decodeState + 33) % 128;
        // index reads bytes and outIndex writes chars. Both only move forward, except that a
        // rejected continuation byte leaves index on that byte so it is read again as a lead.
        int index = 0;
        int outIndex = 0;
        bytesLoop: while (index < limit) {
            // Each pass first derives decodeState from lastValue; the parity of the unreduced sum
            // i25 picks which lead-byte test runs.
            int state = lastValue;
            int i22 = state & 0x6d;
            int i23 = (state ^ 0x6d | i22) << 1;
            int i24 = -((state | 0x6d) & ~i22);
            int i25 = (i23 ^ i24) + ((i24 & i23) << 1);
            int i26 = i25 % 128;
            decodeState = i26;
            step: {
                int next;
                byte b;
                multiByte: {
                    if (i25 % 2 == 0) {
                        int i28 = (index & 0x82) + (index | 0x82);
                        int i29 = ~i28 + (i28 << 1);
                        next = (i29 & ~0x5b) + (i29 | 0xffffffa4) - 1;
                        b = bytes[index];
                        if ((b & 0xae4) != 0) {
                            break multiByte;
                        }
                    } else {
                        // In this branch next is index + 1, and a byte with its top bit clear is
                        // treated as ASCII.
                        next = index + 1;
                        b = bytes[index];
                        if ((b & 0x80) != 0) {
                            break multiByte;
                        }
                    }
                    // single-byte (ASCII) character
                    int i28 = outIndex & 1;
                    int i29 = i28 + (outIndex ^ 1 | i28);
                    // b & 0xff turns the signed byte into 0..255 instead of a negative char.
                    chars[outIndex] = (char) (b & 0xff);
                    lastValue = IntMixer.sumMod(i26 & 0x2e, i26 | 0x2e, 1, 128);
                    outIndex = i29;
                    index = next;
                    break step;
                }
                // A 110xxxxx lead skips straight to the sequence decoder. Otherwise the tests try
                // 1110xxxx, then 11110xxx, 111110xx and 1111110x in turn, and the parity of the
                // freshly mixed state picks between two mask tests at the later steps.
                if ((b & 0xe0) != 192) {
                    int i28 = i26 ^ 0x37;
                    int i29 = (i26 & 0x37 | i28) << 1;
                    int i30 = -i28;
                    int i31 = ((i29 ^ i30) + ((i29 & i30) << 1)) % 128;
                    lastValue = i31;
                    if ((b & 0xf0) != 224) {
                        int i32 = i31 & 0x67;
                        int i33 = i31 ^ 0x67 | i32;
                        int i34 = ((i32 | i33) << 1) - (i32 ^ i33);
                        int i35 = i34 % 128;
                        decodeState = i35;
                        if (i34 % 2 == 0 ? (b & 0x824) != 12927 : (b & 0xf8) != 240) {
                            i35 += 115;
                            int i36 = i35 % 128;
                            lastValue = i36;
                            if (i35 % 2 != 0 ? (b & 0x168a) != 12825 : (b & 0xfc) != 248) {
                                decodeState = (((i36 | 0x5b) << 1) - (i36 ^ 0x5b)) % 128;
                                // A lead matching none of the prefixes, such as a continuation
                                // byte 0x80 met as a lead, becomes one U+FFFD and consumes only
                                // that byte.
                                if ((b & 0xfe) != 252) {
                                    // invalid lead byte
                                    int i37 = outIndex | 1;
                                    int i38 = i37 << 1;
                                    int i39 = -(i37 & ~(outIndex & 1));
                                    chars[outIndex] = '\ufffd';
                                    TickSource.get();
                                    TickSource.get();
                                    // Evaluates to outIndex + 1, since 2 * (a | 1) - (a ^ 1)
                                    // equals a + 1.
                                    outIndex = (i38 ^ i39) + ((i39 & i38) << 1);
                                    index = next;
                                    break step;
                                }
                            }
                        }
                    }
                }
                // number of continuation bytes expected after the lead byte
                int extraBytes;
                if ((b & 0xf0) == 224) {
                    int current = lastValue;
                    int i29 = current & 0x3d;
                    int i30 = i29 - ~(current ^ 0x3d | i29) - 1;
                    decodeState = i30 % 128;
                    if (i30 % 2 != 0) {
                        extraBytes = 2;
                    } else {
                        extraBytes = 3;
                    }
                } else if ((b & 0xf8) != 240) {
                    if ((b & 0xfc) == 248) {
                        int noise = TickSource.get();
                        int i29 = -(-((0xc0e76b4 ^ noise | 0xc0e76b4 & noise) * 140));
                        int i30 = (0xfcb8bd92 ^ i29 | 0xfcb8bd92 & i29) << 1;
                        int i31 = -(i29 & 0x347426d | 0xfcb8bd92 & ~i29);
                        int i32 = (i30 & i31) + (i31 | i30);
                        int i33 = ~noise;
                        int i34 = 0xf3f1894b & i33 | ~i33 & 0xc0e76b4;
                        int i35 = 0xc0e76b4 & i33;
                        int i36 = i35 & i34 | i34 ^ i35;
                        int i37 = (i36 | ~i36) & ~i36;
                        int i38 = (i37 & 0x61e10002 | 0x61e10002 ^ i37) * -280;
                        int i39 = 0x9a1889c9 & i33 | ~i33 & 0x65e77636;
                        int i40 = i33 & 0x65e77636;
                        int i41 = ~(i39 & i40 | i39 ^ i40);
                        int i42 = i41 & 0x8080080 | 0x8080080 ^ i41;
                        int i43 = 0x9e1efffd & noise;
                        int i44 = ~((noise | 0x9e1efffd) & ~i43 | i43);
                        int i45 = ((i32 | i38) << 1) - ~-(i38 ^ i32) - 1 - ~-(-((i44 & i42 | i42 ^ i44) * 140));
                        int i46 = ~i45 + (i45 << 1);
                        int noise2 = TickSource.get();
                        int i47 = noise2 & 0xe66912;
                        int i48 = (0xe66912 | noise2) & ~i47;
                        int i49 = i48 & i47 | i48 ^ i47;
                        int i50 = i49 ^ 0x99118660;
                        int i51 = i49 & 0x99118660;
                        int i52 = -(-((i51 & i50 | i50 ^ i51) * 376));
                        int i53 = (0xe727eeb9 | i52) << 1;
                        int i54 = -(i52 & 0x18d81146 | 0xe727eeb9 & ~i52);
                        int i55 = ((i53 | i54) << 1) - (i54 ^ i53);
                        int i56 = ~noise2 | 0x22e67997;
                        int i57 = (i56 | ~i56) & ~i56;
                        int i58 = -(-((i57 & 0x99118660 | i57 ^ 0x99118660) * -376));
                        int i59 = i55 & i58;
                        int i60 = i59 + (i58 ^ i55 | i59);
                        int i61 = 0xdd198668 & noise2;
                        int i62 = (noise2 | 0xdd198668) & ~i61;
                        int i63 = ~(i62 & i61 | i62 ^ i61);
                        int i64 = ~i63 & 0x44ee691a | 0xbb1196e5 & i63;
                        int i65 = i63 & 0x44ee691a;
                        int i66 = -(-((i65 & i64 | i64 ^ i65) * 376));
                        if (i46 <= (i60 & i66) + (i66 | i60)) {
                            extraBytes = 2;
                        } else {
                            extraBytes = 4;
                        }
                        int current = lastValue;
                        int i67 = (current ^ 0x6f | current & 0x6f) << 1;
                        int i68 = -(~current & 0x6f | current & ~0x6f);
                        decodeState = ((i67 & i68) + (i68 | i67)) % 128;
                    } else if ((b & 0xfe) == 252) {
                        int i29 = decodeState;
                        int i30 = (((i29 | 0x41) << 1) - (i29 ^ 0x41)) % 128;
                        lastValue = i30;
                        int i31 = i30 ^ 0x71;
                        decodeState = (((i30 & 0x71 | i31) << 1) - i31) % 128;
                        extraBytes = 5;
                    } else {
                        // Reached for a 110xxxxx lead, which takes one continuation byte.
                        extraBytes = 1;
                    }
                } else {
                    int i29 = decodeState;
                    int i30 = i29 & 0x5f;
                    int i31 = (i29 | 0x5f) & ~i30;
                    int i32 = i30 << 1;
                    decodeState = ((lastValue = ((i31 ^ i32) + ((i31 & i32) << 1)) % 128) + 123) % 128;
                    extraBytes = 3;
                }
                // The left side reduces to next + extraBytes, the index just past the last
                // continuation byte. For example, a lead at index 8 of a 10-byte input with
                // extraBytes 2 gives 9 + 2 = 11 > 10, so the sequence is cut short.
                if (next - ~-~-(-extraBytes) - 2 > limit) {
                    // truncated sequence at the end of the input
                    int current = lastValue;
                    int i29 = current & ~0x77 | ~current & 0x77;
                    int i30 = -(-((current & 0x77) << 1));
                    int i31 = decodeState = ((i29 ^ i30) + ((i30 & i29) << 1)) % 128;
                    int i32 = (outIndex ^ 0x80) + ((outIndex & 0x80) << 1) - 1;
                    int i33 = i32 & ~0x7d;
                    int i34 = (i32 ^ 0xffffff82 | i33) << 1;
                    int i35 = -((i32 | 0xffffff82) & ~i33);
                    // Only the lead byte is consumed here; the bytes after it are then read as
                    // leads in later passes.
                    chars[outIndex] = '\ufffd';
                    lastValue = (i31 + 103) % 128;
                    // Evaluates to outIndex + 1: i32 is outIndex + 127, and the sum adds ~0x7d,
                    // which is -126.
                    outIndex = ((i34 | i35) << 1) - (i35 ^ i34);
                    index = next;
                    // This continue, like the others below, skips the end-of-pass lastValue
                    // update.
                    continue;
                }
                int current = lastValue;
                int i29 = current & 0x63;
                int i30 = (current | 0x63) & ~i29;
                int i31 = i29 << 1;
                decodeState = ((i30 & i31) + (i30 | i31)) % 128;
                // Shift binds looser than + but tighter than &, so this is b & (31 >> (extraBytes
                // - 1)). That gives the payload masks 0x1f, 0x0f, 0x07 or 0x01 for 1, 2, 3 or 5
                // extra bytes, and it also drops the byte's sign extension.
                int codePoint = b & 31 >> ~extraBytes + (extraBytes << 1);
                index = next;
                int consumed = 0;
                // Each accepted continuation byte adds six payload bits, and index moves only
                // after a byte is accepted.
                while (consumed < extraBytes) {
                    int latest = lastValue;
                    int i34 = latest & 0x31;
                    int i35 = -(-(latest ^ 0x31 | i34));
                    int i36 = (((i34 | i35) << 1) - (i34 ^ i35)) % 128;
                    decodeState = i36;
                    int i37 = index & 0x49;
                    int i38 = ((index ^ 0x49 | i37) << 1) - (~i37 & (index | 0x49));
                    int i39 = i38 & ~0x47;
                    // i40 works out to index + 1.
                    int i40 = (~i39 & (i38 | 0xffffffb8)) - ~-(-(i39 << 1)) - 1;
                    byte continuation = bytes[index];
                    // Continuation bytes must have the form 10xxxxxx.
                    if ((continuation & 0xc0) != 128) {
                        // not a continuation byte
                        lastValue = IntMixer.sumMod(i36 ^ 0x70, (i36 & 0x70) << 1, 1, 128);
                        int i41 = outIndex & 0x36;
                        int i42 = (outIndex ^ 0x36 | i41) << 1;
                        int i43 = -(~i41 & (outIndex | 0x36));
                        int i44 = (i42 ^ i43) + ((i42 & i43) << 1);
                        int i45 = ((i44 | 0xffffffcc) << 1) - (i44 ^ 0xffffffcc);
                        chars[outIndex] = '\ufffd';
                        int i46 = (~i40 | i40) << 1;
                        int i47 = -~i40;
                        // index becomes i40 - 1, the current position, so the rejected byte is
                        // read again as a lead on the next pass. The broken sequence yields a
                        // single U+FFFD.
                        index = ((i46 | i47) << 1) - (i46 ^ i47);
                        int i48 = i36 & 5;
                        lastValue = (i48 + (i36 ^ 5 | i48)) % 128;
                        // 2x + ~x equals x - 1, so outIndex ends at outIndex + 1, since i45 was
                        // outIndex + 2.
                        outIndex = (i45 << 1) + ~i45;
                        continue bytesLoop;
                    }
                    int i41 = codePoint << 6;
                    int i42 = continuation & 0x3f;
                    // Equivalent to (codePoint << 6) | (continuation & 0x3f). For E2 82 AC with
                    // two extra bytes: the lead payload is 0x2, then 0x2 << 6 | 0x02 = 0x82, then
                    // 0x82 << 6 | 0x2c = 0x20AC.
                    codePoint = i41 ^ i42 | i42 & i41;
                    int i43 = (consumed ^ 0xffffff8e) + ((consumed & ~0x71) << 1) - 1;
                    int i44 = i43 & 0x74;
                    // consumed grows by one: i43 is consumed - 115, and adding 0x74 gives consumed
                    // + 1.
                    consumed = i44 + (i43 ^ 0x74 | i44);
                    int i45 = latest & 0x67;
                    decodeState = M_2.f((latest ^ 0x67 | i45) << 1, ~-((latest | 0x67) & ~i45), 1, 128);
                    // Moves past the accepted continuation byte.
                    index = i40;
                }
                int skipOutIndex;
                if (extraBytes != 2) {
                    int i35 = decodeState;
                    int i36 = i35 & 0x75;
                    int i37 = (i35 | 0x75) & ~i36;
                    int i38 = i36 << 1;
                    int i39 = (i37 & i38) + (i37 | i38);
                    lastValue = i39 % 128;
                    if (i39 % 2 != 0) {
                        throw null;
                    }
                    if (codePoint >= 55296) {
                        int i40 = TickSource.get();
                        int i41 = ~i40;
                        int i42 = 0x299da9cb ^ i41;
                        int i43 = 0x299da9cb & i41;
                        int i44 = ~(i43 & i42 | i42 ^ i43);
                        int i45 = 0x919e60c2 & i40;
                        int i46 = (0x919e60c2 | i40) & ~i45;
                        int i47 = i46 & i45 | i46 ^ i45;
                        int i48 = (i47 | ~i47) & ~i47;
                        int i49 = i44 & i48 | i44 ^ i48;
                        int i50 = i41 & 0x6e619f3d;
                        int i51 = ~i50 & (i41 | 0x6e619f3d);
                        int i52 = ~(i51 ^ i50 | i50 & i51);
                        int i53 = ~i49 & i52 | ~i52 & i49;
                        int i54 = i49 & i52;
                        int i55 = -2 - ~(-1431338207 - ~-~((i53 & i54 | i53 ^ i54) * 959));
                        int i56 = i55 & 0xf8214942;
                        int i57 = (i55 ^ 0xf8214942 | i56) << 1;
                        int i58 = -((i55 | 0xf8214942) & ~i56);
                        int i59 = (i57 & i58) + (i58 | i57);
                        int i60 = ~(0x919e60c2 & i41 | 0x919e60c2 ^ i41);
                        int i61 = 0x299da9cb & i40;
                        int i62 = (0x299da9cb | i40) & ~i61;
                        int i63 = ~(i62 & i61 | i62 ^ i61);
                        int i64 = ~i63 & i60 | ~i60 & i63;
                        int i65 = i60 & i63;
                        int i66 = i65 & i64 | i64 ^ i65;
                        int i67 = 0x6e619f3d & i40;
                        int i68 = (i40 | 0x6e619f3d) & ~i67 | i67;
                        int i69 = (i68 | ~i68) & ~i68;
                        int i70 = ~i69 & i66 | ~i66 & i69;
                        int i71 = i69 & i66;
                        int i72 = -~((i71 & i70 | i70 ^ i71) * 959);
                        int i73 = -2 - ~(((i59 | i72) << 1) - (i72 ^ i59));
                        int i74 = TickSource.get();
                        int i75 = ~i74;
                        int i76 = 0xb6dd435c & i75 | 0x4922bca3 & i74;
                        int i77 = 0xb6dd435c & i74;
                        int i78 = ~(i77 & i76 | i76 ^ i77);
                        int i79 = 0x482288a0 & i78;
                        int i80 = (i78 | 0x482288a0) & ~i79;
                        int i81 = i80 & i79 | i80 ^ i79;
                        int i82 = i75 & 0x583688a4;
                        int i83 = ~i82 & (i75 | 0x583688a4);
                        int i84 = i83 ^ i82 | i82 & i83;
                        int i85 = ~(i84 ^ 0x4922bca3 | i84 & 0x4922bca3);
                        int i86 = (i81 ^ i85 | i81 & i85) * 886;
                        int i87 = (i74 | i75) & ~i74;
                        int i88 = i87 ^ 0x4922bca3 | i87 & 0x4922bca3;
                        int i89 = (i88 | ~i88) & ~i88;
                        int i90 = ~i89 & 0x583688a4 | 0xa7c9775b & i89;
                        int i91 = i89 & 0x583688a4;
                        int i92 = (i91 & i90 | i90 ^ i91) * -1772 + ((0x1c9a3855 & i86) + (i86 | 0x1c9a3855));
                        int i93 = i87 & 0x583688a4;
                        int i94 = (i87 | 0x583688a4) & ~i93;
                        int i95 = -(-(~(i94 & i93 | i94 ^ i93) * 886));
                        int i96 = i92 & i95;
                        if (i73 <= ((i95 | i92) & ~i96) - ~(i96 << 1) - 1) {
                            throw null;
                        }
                        // 0xD800..0xDFFF are UTF-16 surrogate values that cannot stand alone as
                        // code points, so one U+FFFD replaces the sequence.
                        if (codePoint <= 57343) {
                            // lone surrogate code point
                            skipOutIndex = (outIndex & 1) + (outIndex | 1);
                            chars[outIndex] = '\ufffd';
                            TickSource.get();
                            TickSource.get();
                            outIndex = skipOutIndex;
                            continue;
                        }
                    }
                }
                // 1114111 is 0x10FFFF, the highest Unicode code point. Larger values, reachable
                // through longer leads, emit one U+FFFD for the whole sequence.
                if (codePoint > 1114111) {
                    // beyond the Unicode range
                    int latest = lastValue;
                    decodeState = ((latest & ~0x37 | ~latest & 0x37) + ((latest & 0x37) << 1)) % 128;
                    int i35 = outIndex & ~0x65;
                    int i36 = -(-(outIndex | 0xffffff9a));
                    int i37 = ((i35 | i36) << 1) - (i35 ^ i36);
                    int i38 = i37 & 0x67;
                    // skipOutIndex reduces to outIndex + 1: outIndex - 102 + 103.
                    skipOutIndex = i38 - ~(i37 ^ 0x67 | i38) - 1;
                    chars[outIndex] = '\ufffd';
                    TickSource.get();
                    TickSource.get();
                    outIndex = skipOutIndex;
                    continue;
                }
                int nextOutIndex;
                // Below 0x10000 the code point fits in a single char.
                if (codePoint < 65536) {
                    int i36 = decodeState;
                    int i37 = lastValue = M_2.f(i36 & ~0x11 | ~i36 & 0x11, ~((i36 & 0x11) << 1), 1, 128);
                    int i38 = outIndex & ~0x31;
                    int i39 = i38 + (outIndex ^ 0xffffffce | i38);
                    int i40 = i39 & ~0x33 | ~i39 & 0x33;
                    int i41 = (i39 & 0x33) << 1;
                    // nextOutIndex reduces to outIndex + 1: outIndex - 50 + 0x33.
                    nextOutIndex = (i40 ^ i41) + ((i41 & i40) << 1);
                    chars[outIndex] = (char) codePoint;
                    decodeState = (i37 + 115) % 128;
                } else {
                    // supplementary code point: write a surrogate pair
                    int i36 = 0xffff & codePoint;
                    // i37 holds bits 16 to 20 of the code point and i36 its low 16 bits.
                    int i37 = codePoint >> 16 & 0x1f;
                    int noise = TickSource.get();
                    int i38 = -(-(i37 * 408));
                    int i39 = ~i37;
                    int i40 = ~(~i39 | i39);
                    int i41 = ~noise;
                    int i42 = ~(i41 | noise);
                    int i43 = i40 & i42;
                    int i44 = ~i43 & (i42 | i40);
                    int i45 = (~i38 & 0x32d | i38 & ~0x32d) + ((i38 & 0x32d) << 1)
                            - ~-(-((i44 & i43 | i44 ^ i43) * -814));
                    int i46 = ~i45 + (i45 << 1);
                    int i47 = i39 ^ i41 | i39 & i41;
                    int i48 = (i47 | ~i47) & ~i47;
                    int i49 = ~i37 & (~i37 | i37);
                    int i50 = i48 ^ i49;
                    int i51 = i48 & i49;
                    int i52 = i51 & i50 | i50 ^ i51;
                    int i53 = ~(0xffffffff ^ noise | noise);
                    int i54 = -(-((i52 & i53 | i52 ^ i53) * 407));
                    int i55 = ~i37;
                    int i56 = ~noise;
                    int i57 = ~i56 & i55 | ~i55 & i56;
                    int i58 = i55 & i56;
                    int i59 = i58 & i57 | i57 ^ i58;
                    int i60 = i37 & i41 | i39 & noise;
                    int i61 = i37 & noise;
                    int i62 = ~(i60 & i61 | i60 ^ i61);
                    int i63 = i59 & i62;
                    int i64 = (i59 | i62) & ~i63;
                    int i65 = (0xffff & ((i46 | i54) << 1) - (i46 ^ i54) - ~((i64 & i63 | i64 ^ i63) * 407) - 1) << 6;
                    int i66 = outIndex ^ 0xfffffffc;
                    int i67 = (outIndex & ~3) << 1;
                    // i68 reduces to outIndex + 1, the slot for the low surrogate.
                    int i68 = (i66 & i67) + (i66 | i67) + 5;
                    // The high surrogate ORs 0xd800, the i37/TickSource arithmetic shifted left by
                    // six, and the top six bits of the low 16 bits; for U+1F600 that last part is
                    // 0xF600 >> 10 = 0x3D.
                    chars[outIndex] = (char) (i65 & 0xd800 | i65 ^ 0xd800 | i36 >> 10);
                    int i69 = i68 ^ 1;
                    int i70 = (i68 & 1 | i69) << 1;
                    int i71 = -i69;
                    // nextOutIndex is i68 + 1, that is outIndex + 2, past both halves.
                    nextOutIndex = ((i70 | i71) << 1) - (i71 ^ i70);
                    // The low surrogate keeps the code point's low ten bits: U+1F600 gives 0x200 |
                    // 0xDC00 = 0xDE00.
                    chars[i68] = (char) (codePoint & 0x3ff | 0xdc00);
                    int latest = lastValue;
                    int i72 = latest & ~0x2d | ~latest & 0x2d;
                    int i73 = (latest & 0x2d) << 1;
                    decodeState = ((i72 ^ i73) + ((i73 & i72) << 1)) % 128;
                }
                int latest = lastValue;
                int i36 = latest & ~0xb | ~latest & 0xb;
                int i37 = -(-((latest & 0xb) << 1));
                decodeState = (((i36 | i37) << 1) - (i37 ^ i36)) % 128;
                outIndex = nextOutIndex;
            }
            // Reached after ASCII, invalid-lead and fully decoded passes; the paths that use
            // continue never get here.
            lastValue = (decodeState + 95) % 128;
        }
        // Empty input skips the loop and returns the zero-length buffer. If outIndex reaches
        // length, for example on all-ASCII input, the buffer is returned as is. Otherwise it is
        // copied into a shorter array: C3 A9 decodes to (0x03 << 6) | 0x29 = 0xE9, giving one char
        // from two bytes.
        if (outIndex == length) {
            TickSource.get();
            TickSource.get();
            int i23 = decodeState;
            lastValue = ((i23 ^ 0x13) + ((i23 & 0x13) << 1)) % 128;
        } else {
            char[] trimmed = new char[outIndex];
            System.arraycopy(chars, 0, trimmed, 0, outIndex);
            int state = lastValue;
            int i22 = state & 0x51;
            int i23 = (state | 0x51) & ~i22;
            int i24 = -(-(i22 << 1));
            decodeState = ((i23 ^ i24) + ((i23 & i24) << 1)) % 128;
            chars = trimmed;
        }
        // These TickSource results are discarded; both calls run before every return.
        TickSource.get();
        TickSource.get();
        return chars;
    }
}
