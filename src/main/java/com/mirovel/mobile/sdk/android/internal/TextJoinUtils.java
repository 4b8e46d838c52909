/*
 * Holds two static helpers with separate state: currentThreadId caches Process.myTid() behind a
 * call counter, and joinWithSpaces joins strings with spaces while stepping processedCounter and
 * auxCounter through add-and-mod-128 updates.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

public class TextJoinUtils {
    public static int countValue = 0;
    private static int processedCounter = 1;
    public static int threadIdCache = 0;
    private static int auxCounter;

    // Refreshes the cached thread id once every 9291551 calls.
    public static int currentThreadId() {
        int count = countValue;
        // countValue starts at 0, so the first call fetches the id instead of returning the
        // initial 0 in threadIdCache.
        int c = count % 9291551;
        countValue = count + 1;
        if (c != 0)
        return threadIdCache;

        return threadIdCache = Process.myTid();


    }

    public static String joinWithSpaces(String[] array) {
        int start = processedCounter;
        // The mask arithmetic is an addition: (start | 0x65) * 2 - (start ^ 0x65) equals start +
        // 101.
        int mixed = start ^ 0x65;
        int doubled = (start & 0x65 | mixed) << 1;
        int negated = -mixed;
        int step = (doubled & negated) + (doubled | negated);
        int nextCounter = step % 128;
        auxCounter = nextCounter;
        int parity = step % 2;
        int i = 0;
        check: {
            if (parity != 0) {
                int unused = 93 / 0;
                if (array != null) {
                    break check;
                }
            } else if (array != null) {
                break check;
            }
            // Same pattern: processedCounter becomes (auxCounter + 105) % 128 before null is
            // returned for a null array.
            int masked = nextCounter & 0x69;
            int shifted = (nextCounter ^ 0x69 | masked) << 1;
            int subtracted = -((nextCounter | 0x69) & ~masked);
            processedCounter = ((shifted ^ subtracted) + ((shifted & subtracted) << 1)) % 128;
            return null;
        }

        StringBuilder sb = new StringBuilder();

        int length = array.length;
        int current = processedCounter;
        int loopStep = ((current | 0x5d) << 1) - (current ^ 0x5d);

        while (true) {
            auxCounter = loopStep % 128;
            if (i >= length) {
                break;
            }
            int value = processedCounter;
            auxCounter = M_2.f(value ^ 0x43, ~((value & 0x43) << 1), 1, 128);
            String word = array[i];
            // The space goes before every word except while nothing has been appended, so {"a",
            // "b"} gives "a b", a leading empty string adds no space, and {"a", "", "b"} gives "a
            // b" with two spaces.
            if (sb.length() > 0) {
                int aux = auxCounter;
                processedCounter = (((aux | 0x4b) << 1) - (aux ^ 0x4b)) % 128;
                sb.append(' ');
                int latestValue = processedCounter;
                int ored = latestValue | 0x19;
                int shiftedOr = ored << 1;
                int negatedPart = -(~(latestValue & 0x19) & ored);
                auxCounter = (((shiftedOr | negatedPart) << 1) - (negatedPart ^ shiftedOr)) % 128;
            }
            sb.append(word);
            // Advances the index by one.
            int partial = ((i ^ 0xffffffda | i & ~0x25) << 1) - (~i & ~0x25 | i & 0x25);
            int shiftedPartial = (partial | 0x27) << 1;
            int negatedPartial = -(~partial & 0x27 | partial & ~0x27);
            i = ((shiftedPartial & negatedPartial) << 1) + (shiftedPartial ^ negatedPartial);
            int latest = processedCounter;
            loopStep = (latest & 0x51) + (latest | 0x51);
        }
        String wholeSentence = sb.toString();
        int last = processedCounter;
        int andLast = last & 0x1f;
        int orLast = last ^ 0x1f | andLast;
        // The sum of andLast and orLast is last + 31.
        auxCounter = ((andLast ^ orLast) + ((orLast & andLast) << 1)) % 128;
        return wholeSentence;
    }
}
