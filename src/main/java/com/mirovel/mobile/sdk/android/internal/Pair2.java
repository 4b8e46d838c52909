/*
 * An immutable two-element tuple with value-based equality and a hash built from both elements,
 * either of which may be null. Every call to equals, hashCode, getFirst and getSecond also
 * rewrites the static counters, which all instances share, using bit arithmetic reduced modulo
 * 128. Some branches are chosen by the parity of those counters. equals reads the other pair
 * through its getters, so comparing also advances the counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public class Pair2<F, S> {
    // Counters that are scrambled on every call and never affect the returned values
    private static int scrambleState;
    public static int callCount;
    public static int cachedTotalMemory;
    private static int stateSeed = 0x01;
    
    /**
     * Set once in the constructor and never reassigned. A null element is a legal value that
     * equals and hashCode handle explicitly.
     */
    private final F first;
    private final S second;

    public Pair2(final F first, final S second) {
        this.first = first;
        this.second = second;
    }
    
    /**
     * Refreshes the cached value only when the pre-increment count is divisible by 8456317, so the
     * first call (count 0) reads the runtime and later calls reuse the cache until the count
     * reaches 8456317, 16912634, and so on.
     */
    public static int readTotalMemory() {
        int currentCount = callCount++;
        if (currentCount % 8456317 == 0) {
            // The long byte count is narrowed to int, so sizes above Integer.MAX_VALUE wrap.
            cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        }
        return cachedTotalMemory;
    }

    @Override
    public boolean equals(Object obj) {
        int seed = stateSeed;
        scrambleState = (seed + 115) % 128;
        if (this == obj) {
            seed += 49;
            int state = seed % 128;
            scrambleState = state;
            // (s & 64) + (s | 64) equals s + 64, and the next line's ~sum + 2*sum equals sum - 1.
            // For example, state 5 gives sum 69 and next 68.
            int sum = (state & 0x40) + (state | 0x40);
            int next = ~sum + (sum << 1);
            stateSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }

        boolean result = false;
        if (obj != null) {
            int and = seed & 0x33;
            int or = seed | 0x33;
            int mixed = ((and | or) << 1) - (or ^ and);
            scrambleState = mixed % 128;
            if (mixed % 2 != 0) {
                obj.getClass();
                throw null;
            }
            // Requires the exact same runtime class, so a subclass instance never equals a plain
            // Pair2 even with equal elements.
            if (getClass() == obj.getClass()) {
                Pair2<?, ?> other = (Pair2<?, ?>) obj;
                F first = this.first;
                // Any break out of this block means an element differs and leads to the false
                // return after it. Falling through both element checks returns true.
                mismatch: {
                    // A null first element matches only a null first element on the other pair.
                    if (first == null) {
                        int current = stateSeed;
                        int x = current & ~0x49 | ~current & 0x49;
                        int y = (current & 0x49) << 1;
                        scrambleState = ((x & y) + (y | x)) % 128;
                        if (other.getFirst() != null) {
                            break mismatch;
                        }
                        int state = scrambleState;
                        int x2 = state & ~0x19 | ~state & 0x19;
                        int y2 = (state & 0x19) << 1;
                        stateSeed = ((x2 ^ y2) + ((y2 & x2) << 1)) % 128;
                    } else if (!first.equals(other.getFirst())) {
                        break mismatch;
                    }
                    S second = this.second;
                    if (second == null) {
                        int state = scrambleState;
                        int value = ((state | 7) << 1) - (state ^ 7);
                        stateSeed = value % 128;
                        if (value % 2 == 0) {
                            Object otherSecond = other.getSecond();
                            int unused = 21 / 0;
                            if (otherSecond != null) {
                                break mismatch;
                            }
                        } else if (other.getSecond() != null) {
                            break mismatch;
                        }
                        int current = stateSeed;
                        int masked = current & 0x6f;
                        scrambleState = M_2.f((current | 0x6f) & ~masked, ~-(-(masked << 1)), 1, 128);
                    } else if (!second.equals(other.getSecond())) {
                        break mismatch;
                    }
                    stateSeed = (scrambleState + 33) % 128;
                    result = true;
                    int current = stateSeed;
                    scrambleState = (((current | 0x3b) << 1) - (current ^ 0x3b)) % 128;
                    return result;
                }
                // Reached only through a break, so result is still false here.
                int current = stateSeed;
                int x = current & ~0x2b | ~current & 0x2b;
                int y = -(-((current & 0x2b) << 1));
                scrambleState = (((x | y) << 1) - (y ^ x)) % 128;
                int latest = stateSeed;
                scrambleState = (((latest | 0x3b) << 1) - (latest ^ 0x3b)) % 128;
                return result;
            }
        }
        // Reached when obj is null or has a different class.
        int current = stateSeed;
        scrambleState = ((current & 3) + (current | 3)) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        // -2 - ~(x) equals x - 1, so this is (stateSeed + 7) % 128.
        int state = (-2 - ~(stateSeed + 8)) % 128;
        scrambleState = state;
        F first = this.first;
        int firstHash;
        if (first == null) {
            int a = state & 0x3d;
            int b = ~a & (state | 0x3d);
            int c = -(-(a << 1));
            stateSeed = (((b | c) << 1) - (c ^ b)) % 128;
            int d = state & 0x17;
            int e = (state ^ 0x17 | d) << 1;
            int f = -((state | 0x17) & ~d);
            stateSeed = (((e | f) << 1) - (f ^ e)) % 128;
            firstHash = 0;
        } else {
            firstHash = first.hashCode();
            System.identityHashCode(this);
            System.identityHashCode(this);
        }
        int partial = firstHash * 31;

        S second = this.second;
        int secondHash;
        if (second == null) {
            int current = stateSeed;
            int mixed = (((current ^ 0x67 | current & 0x67) << 1) - (~current & 0x67 | current & ~0x67)) % 128;
            scrambleState = mixed;
            stateSeed = ((mixed ^ 0x5b) + ((mixed & 0x5b) << 1)) % 128;
            secondHash = 0;
        } else {
            secondHash = second.hashCode();
            int current = stateSeed;
            scrambleState = (((current | 0x4d) << 1) - (current ^ 0x4d)) % 128;
        }

        // (a & b) + (a | b) equals a + b, with int overflow wrapping. For example, partial 62 and
        // secondHash 5 give 4 + 63 = 67.
        int result = (partial & secondHash) + (partial | secondHash);
        
        int seed = stateSeed;
        int check = ((seed ^ 0x1d | seed & 0x1d) << 1) - ~-(~seed & 0x1d | seed & ~0x1d) - 1;
        scrambleState = check % 128;
        if (check % 2 != 0) {
            int unused = 90 / 0;
        }
        return result;
    }

    /**
     * Returns the stored first element unchanged. The surrounding arithmetic only updates the
     * shared counters.
     */
    public F getFirst() {
        int seed = stateSeed;
        int and = seed & 0x53;
        int mixed = -(-(seed ^ 0x53 | and));
        // (seed & 0x53) + (seed | 0x53) equals seed + 0x53, so the new state is (seed + 83) % 128.
        int state = ((and & mixed) + (mixed | and)) % 128;
        scrambleState = state;
        F result = this.first;
        stateSeed = M_2.f(state & ~0x55 | ~state & 0x55, ~((state & 0x55) << 1), 1, 128);
        return result;
    }

    /**
     * Returns the stored second element. The counter arithmetic before the return runs on every
     * call.
     */
    public S getSecond() {
        int seed = stateSeed;
        int shifted = (seed ^ 0x35 | seed & 0x35) << 1;
        int negated = -(~seed & 0x35 | seed & ~0x35);
        int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
        scrambleState = mixed % 128;
        int parity = mixed % 2;
        S result = this.second;
        if (parity != 0) {
            int unused = 40 / 0;
        }
        return result;
    }
}
