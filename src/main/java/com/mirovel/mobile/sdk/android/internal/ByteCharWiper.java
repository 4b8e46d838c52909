package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

public final class ByteCharWiper {
    private static int callCounter = 1;
    public static int pidCounter;
    public static int cachedPid;
    private static int lastIndex;

    // Runs the char path when the selector derived from the arguments is 1, the byte path otherwise
    public static Object dispatch(int seed, int key, Object[] args, int offset, int salt, int inverseKey, int mix) {
        int notInverseKey = ~inverseKey;
        int notKey = ~key;
        int eitherNot = notInverseKey | notKey;
        int mixNotOrInverseNot = ~mix | notInverseKey;
        int termA = ~(eitherNot | mix) | ~(mixNotOrInverseNot | key);
        int termB = ~(mix | notInverseKey) | ~eitherNot;
        int termC = ~mixNotOrInverseNot | ~(notKey | inverseKey);
        int hash = M_2.t(salt, -786872706, 783392123 * seed + (inverseKey + key + offset));
        if (M_2.g(hash, -763691008,
                salt * 763984278 + (seed * -117547465 + (offset * 375824245
                + (termC * 563 + (termB * 1126 + (termA * 563 + (key * 375823682 + (inverseKey * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * hash + (-471334912 * salt + (-1731985408 * seed + (1963720704 * offset + (1744850439 * termC
                + (-805266418 * termB + (termA * 1744850439 + (218870266 * key + (-1525980173 * inverseKey + 1729888256))))))))) != 1) {
            return ByteCharWiper.clearBytes(args);
        }
        ByteCharWiper wiper = (ByteCharWiper) args[0];
        char[] chars = (char[]) args[1];
        int entryState = (callCounter + 113) % 128;
        lastIndex = entryState;
        if (chars != null) {
            int step = ((entryState | 0x16) << 1) - (entryState ^ 0x16) - 1;
            callCounter = step % 128;
            int parity = step % 2;
            int length = chars.length;
            int index = 0;
            while (index < length) {
                int state = callCounter;
                int common = state & 0x69;
                int next = ((state | 0x69) & ~common) + (common << 1);
                int nextState = next % 128;
                lastIndex = nextState;
                int low;
                int high;
                // Odd state: writes 1 and advances by 126; even state: zeroes and advances by 1
                if (next % 2 != 0) {
                    chars[index] = '\u0001';
                    int toggled = index ^ 0x7e;
                    int carry = (index & 0x7e) << 1;
                    low = toggled & carry;
                    high = carry | toggled;
                } else {
                    chars[index] = '\0';
                    int masked = index & ~0x6c;
                    int reduced = ((index | 0xffffff93) & ~masked) + (masked << 1);
                    int overlap = reduced & 0x6e;
                    int doubled = (reduced ^ 0x6e | overlap) << 1;
                    int negated = -((reduced | 0x6e) & ~overlap);
                    low = doubled ^ negated;
                    high = (negated & doubled) << 1;
                }
                index = low + high;
                callCounter = (((nextState ^ 5 | nextState & 5) << 1) - (~nextState & 5 | nextState & ~5)) % 128;
            }
            int state = callCounter;
            int common = state & 0x7b;
            lastIndex = (((state ^ 0x7b | common) << 1) - ((state | 0x7b) & ~common)) % 128;
        } else {
            callCounter = ((entryState & 0x53) + (entryState | 0x53)) % 128;
        }
        int finalState = callCounter;
        lastIndex = ((finalState & 0x5d) + (finalState | 0x5d)) % 128;
        return null;
    }

    private static Object clearBytes(Object[] args) {
        ByteCharWiper wiper = (ByteCharWiper) args[0];
        byte[] bytes = (byte[]) args[1];
        int reading = TickSource.getMaxMemory();
        int notReading = ~reading;
        int maskedA = notReading & 0x7a3b98f3;
        int toggledA = ~maskedA & (notReading | 0x7a3b98f3);
        int mergedA = maskedA & toggledA | toggledA ^ maskedA;
        int mixedA = mergedA & 0xec21d0c0 | ~mergedA & 0x13de2f3f;
        int keptA = mergedA & 0x13de2f3f;
        int unionA = keptA & mixedA | mixedA ^ keptA;
        int scaledA = -(-(((unionA | ~unionA) & ~unionA) * 52));
        int doubledA = (0xc3204fa2 ^ scaledA | 0xc3204fa2 & scaledA) << 1;
        int negatedA = -(scaledA & 0x3cdfb05d | 0xc3204fa2 & ~scaledA);
        int sumA = (doubledA & negatedA) + (negatedA | doubledA);
        int maskedB = ~reading & (notReading | reading);
        int commonB = 0xec21d0c0 & maskedB;
        int toggledB = (maskedB | 0xec21d0c0) & ~commonB;
        int invertedB = ~(toggledB & commonB | toggledB ^ commonB);
        int lowB = invertedB & 0x1c4270c;
        int unionB = (invertedB | 0x1c4270c) & ~lowB | lowB;
        int notReadingAgain = ~reading;
        int maskedC = notReadingAgain & 0x7a3b98f3;
        int toggledC = (notReadingAgain | 0x7a3b98f3) & ~maskedC;
        int mergedC = toggledC & maskedC | toggledC ^ maskedC;
        int invertedC = (mergedC | ~mergedC) & ~mergedC;
        int xorBC = unionB ^ invertedC;
        int andBC = invertedC & unionB;
        int scaledBC = -(-((andBC & xorBC | xorBC ^ andBC) * -52));
        int xorSum = sumA ^ scaledBC;
        int sumABC = ((scaledBC & sumA | xorSum) << 1) - ~-xorSum - 1;
        int maskedD = 0x85c4670c & notReading;
        int toggledD = (notReading | 0x85c4670c) & ~maskedD;
        int mergedD = toggledD & maskedD | toggledD ^ maskedD;
        int invertedD = (mergedD | ~mergedD) & ~mergedD;
        int scaledD = -(-((invertedD & 0x682190c0 | invertedD ^ 0x682190c0) * 52));
        int xorTotal = sumABC ^ scaledD;
        int carryTotal = (sumABC & scaledD | xorTotal) << 1;
        int negXorTotal = -xorTotal;
        int left = ((carryTotal | negXorTotal) << 1) - (carryTotal ^ negXorTotal);
        int identityHash = System.identityHashCode(wiper);
        int notHash = ~identityHash;
        int hashMask = 0x860ab81 | notHash;
        int scaledHash = ((hashMask | ~hashMask) & ~hashMask | 0xff185d88) * -933;
        int hashCommon = 0x2402ca78 & scaledHash;
        int hashUnion = -(-(scaledHash ^ 0x2402ca78 | hashCommon));
        int hashOnly = (identityHash | notHash) & ~identityHash;
        int hashToggled = ~hashOnly & ~0xe7a277 | 0xe7a277 & hashOnly;
        int hashKept = hashOnly & ~0xe7a277;
        int hashMerged = hashKept & hashToggled | hashToggled ^ hashKept;
        int hashInverted = (hashMerged | ~hashMerged) & ~hashMerged;
        int hashLow = hashInverted & 0x60a201;
        int hashRest = (hashInverted | 0x60a201) & ~hashLow;
        int hashSum = (hashCommon ^ hashUnion) + ((hashUnion & hashCommon) << 1) - ~((hashRest & hashLow | hashRest ^ hashLow) * 933) - 1;
        int right = ((hashSum | 0x28229f81) << 1) - (0x28229f81 ^ hashSum);
        done:
        {
            nullBytes:
            {
                if (left > ~right + (right << 1)) {
                    int crash = 69 / 0;
                    if (bytes == null) {
                        break nullBytes;
                    }
                } else if (bytes == null) {
                    break nullBytes;
                }
                int length = bytes.length;
                int entryState = callCounter;
                lastIndex = ((entryState & 0x63) + (entryState | 0x63)) % 128;
                int index = 0;
                while (index < length) {
                    int state = callCounter;
                    int common = state & 0x33;
                    int union = -(-(state ^ 0x33 | common));
                    int next = (common ^ union) + ((union & common) << 1);
                    lastIndex = next % 128;
                    if (next % 2 != 0) {
                        bytes[index] = 0;
                        int step = (index ^ 0x38) + ((index & 0x38) << 1) - 1;
                        index = (step & ~0x30) + (step | 0xffffffcf) - 1;
                        continue;
                    }
                    bytes[index] = 0;
                    int low = index & ~0x4f;
                    int high = -(-(index ^ 0xffffffb0 | low));
                    int sum = ((low | high) << 1) - (high ^ low);
                    int toggled = sum & ~0x51 | ~sum & 0x51;
                    int carry = -(-((sum & 0x51) << 1));
                    index = (toggled ^ carry) + ((toggled & carry) << 1);
                }
                int exitState = lastIndex;
                callCounter = ((exitState & 0x23) + (exitState | 0x23)) % 128;
                break done;
            }
            int exitState = lastIndex;
            int toggled = exitState & ~0x23 | ~exitState & 0x23;
            int carry = -(-((exitState & 0x23) << 1));
            callCounter = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
        }
        int finalState = lastIndex;
        int next = ((finalState | 0x50) << 1) - (finalState ^ 0x50) - 1;
        callCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final void wipeChars(char[] chars) {
        Object[] args = {this, chars};
        int mix = TickSource.value();
        int offset = TickSource.value();
        dispatch(DispatchSeed.value(), 1423102559, args, offset, TickSource.value(), -1423102558, mix);
    }

    public final void wipeBytes(byte[] bytes) {
        Object[] args = {this, bytes};
        int mix = TickSource.value();
        int offset = TickSource.value();
        dispatch(DispatchSeed.value(), -982415553, args, offset, TickSource.value(), 982415553, mix);
    }

    // Re-reads the pid once every 7975401 calls
    public static int getPid() {
        int count = pidCounter;
        int remainder = count % 7975401;
        pidCounter = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = Process.myPid();
    }
}
