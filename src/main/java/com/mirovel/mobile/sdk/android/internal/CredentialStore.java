package com.mirovel.mobile.sdk.android.internal;

/**
 * Holds one access token (Utf8ByteString). Every access also advances the static guardState, and an even
 * step value aborts the call with an exception.
 */
public class CredentialStore {

    private Utf8ByteString client;
    private static int guardState = 1;
    private static int stateSlot;

    public Utf8ByteString getClient() {
        int state = stateSlot;
        // (a ^ k) + ((a & k) << 1) is the adder identity for a + k. stateSlot is never written in
        // this class, so it keeps its default 0, next is 19 and the call does not throw.
        int next = (state ^ 0x13) + ((state & 0x13) << 1);
        guardState = next % 128;
        int parity = next % 2;
        Utf8ByteString registrationCallback = client;
        if (parity == 0) {
            // Even parity divides by zero here, so ArithmeticException is thrown before the
            // return.
            int trap = 92 / 0;
        }
        return registrationCallback;

    }

    public void setClient(Utf8ByteString registrationCallback) {
        int state = stateSlot;
        int next = state + 25;
        guardState = next % 128;
        // next is stateSlot + 25, which is 25 while stateSlot stays 0. An even value would store
        // the callback and then throw NullPointerException, so the assignment would still take
        // effect.
        if (next % 2 == 0) {
            client = registrationCallback;
            throw null;
        }
        client = registrationCallback;
        int shared = state & 9;
        int exclusive = (state | 9) & ~shared;
        int carry = shared << 1;
        // shared and carry rebuild stateSlot + 9, so sum is 9 for stateSlot 0. Only an even sum
        // divides by zero.
        int sum = (exclusive & carry) + (carry | exclusive);
        guardState = sum % 128;
        if (sum % 2 == 0) {
            int trap = 51 / 0;
        }
    }

    public static int memoryCounter;
    public static int totalMemory;

    // Re-reads the thread id only every 6158512 calls; otherwise returns the cached value
    public static int threadId() {
        int count = totalMemory;
        // Count 0 gives remainder 0, so the first call always reads myTid. After the int counter
        // wraps, Java's signed % triggers a re-read only on exact multiples.
        int remainder = count % 6158512;
        totalMemory = count + 1;
        if (remainder != 0) {
            return memoryCounter;
        }
        return memoryCounter = android.os.Process.myTid();
    }
}
