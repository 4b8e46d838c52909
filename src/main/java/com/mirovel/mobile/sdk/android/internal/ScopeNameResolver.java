/*
 * Lists the scope names of AuthType constants, choosing the set by asking the ServerVersionGuard
 * about the STANDARD server type. For STANDARD, every constant contributes its name in declaration
 * order; otherwise EXCLUDED is filtered out first and the rest are mapped in the same order. state
 * and stateIndex are static values updated modulo 128 throughout, and the returned names do not
 * depend on them. elapsedCpuTime caches a CPU-time sample.
 */
package com.mirovel.mobile.sdk.android.internal;

import W4.v_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ScopeNameResolver {
    private static int stateIndex;
    private static int state = 1;
    public static int cpuCounter;
    public static int cpuTime;
    private final ServerVersionGuard client;

    public ScopeNameResolver(ServerVersionGuard client) {
        this.client = client;
    }

    /**
     * Samples on the first call and on every 5618367th call after that, and the long result is
     * truncated to int.
     */
    public static int elapsedCpuTime() {
        int counter = cpuCounter;
        int rem = counter % 5618367;
        cpuCounter = counter + 1;
        if (rem != 0) {
            return cpuTime;
        }
        return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    public final String[] getScopeNames() {
        // From the initial state of 1, stateIndex becomes 122.
        stateIndex = (state + 121) % 128;
        String[] names;
        if (client.checkServerType(ServerType.STANDARD)) {
            AuthType[] types = AuthType.values();
            // The capacity equals the number of AuthType constants, because each one adds exactly
            // one name in this branch.
            Collection collection = new ArrayList<>(types.length);
            int length = types.length;
            int current = state;
            int low = current & 0x31;
            // ((current | 0x31) & ~low) is the xor, and adding low << 1 gives current + 49.
            stateIndex = (((current | 0x31) & ~low) + (low << 1)) % 128;
            int index = 0;
            while (index < length) {
                int loopState = state;
                int common = loopState & 0x79;
                int rest = (loopState | 0x79) & ~common;
                int shifted = common << 1;
                // rest + shifted equals loopState + 121.
                stateIndex = ((rest & shifted) + (rest | shifted)) % 128;
                collection.add(types[index].getScopeName());
                int bit = index & 1;
                int increment = -(-(index ^ 1 | bit));
                // These three steps add 1 to index; for example, 1 gives bit 1 and increment 1, so
                // (1|1) + (1&1) = 2, and 2 gives bit 0 and increment 3, so the result is 3.
                index = (increment | bit) + (bit & increment);
                int afterState = state;
                stateIndex = ((afterState & 0x5d) + (afterState | 0x5d)) % 128;
            }
            // toArray with a zero-length array returns a new array sized to the collected names.
            names = (String[]) collection.toArray(new String[0]);
            int endState = state;
            int merged = endState | 0x1d;
            int doubled = merged << 1;
            int negated = -(~(endState & 0x1d) & merged);
            stateIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        } else {
            AuthType[] types = AuthType.values();
            ArrayList list = new ArrayList<>();
            int length = types.length;
            state = (stateIndex + 51) % 128;
            int index = 0;
            while (index < length) {
                state = (stateIndex + 75) % 128;
                AuthType type = types[index];
                // EXCLUDED is the only constant dropped, and the remaining constants keep their
                // declaration order.
                if (type != AuthType.EXCLUDED) {
                    int current = state;
                    int doubled = (current ^ 0x17 | current & 0x17) << 1;
                    int negated = -(~current & 0x17 | current & ~0x17);
                    int first = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    stateIndex = first;
                    int second = ((first ^ 0x49) + ((first & 0x49) << 1)) % 128;
                    state = second;
                    stateIndex = ((second & 0x67) + (second | 0x67)) % 128;
                    list.add(type);
                    stateIndex = (state + 41) % 128;
                } else {
                    int current = state;
                    stateIndex = ((current ^ 0x63) + ((current & 0x63) << 1)) % 128;
                }
                index++;
                int loopIndex = stateIndex;
                int common = loopIndex & 0x19;
                state = M_2.f((loopIndex | 0x19) & ~common, ~-(-(common << 1)), 1, 128);
            }
            // The result of v_2.h(list, 10) serves only as the initial capacity of the ArrayList.
            Collection collection = new ArrayList<>(v_2.h(list, 10));
            Iterator iterator = list.iterator();
            int current = stateIndex;
            int xored = current & ~0x7d | ~current & 0x7d;
            int shifted = (current & 0x7d) << 1;
            state = (((xored | shifted) << 1) - (shifted ^ xored)) % 128;
            while (iterator.hasNext()) {
                int loopIndex = stateIndex;
                int sum = (loopIndex & 0x69) + (loopIndex | 0x69);
                state = sum % 128;
                // Both branches of the conditional call iterator.next(), so each pass consumes
                // exactly one element whatever the parity of sum.
                collection.add(((AuthType) (sum % 2 == 0 ? iterator.next() : iterator.next())).getScopeName());
            }
            names = (String[]) collection.toArray(new String[0]);
            int endState = state;
            stateIndex = i_2.B(endState ^ 0x42, (endState & 0x42) << 1, 1, 128);
        }
        int finalIndex = stateIndex;
        // The xor plus shifted-and form adds 95 to stateIndex.
        state = ((finalIndex ^ 0x5f) + ((finalIndex & 0x5f) << 1)) % 128;
        return names;
    }
}
