/*
 * An RxJava Function used by persistKeyStore: it takes the upstream String and writes it under the
 * alias captured at construction. buildKeySingle gets the owner's AuthResult through the same
 * dispatch call getKeyStoreProvider makes. It then calls AuthResult.dispatch with that store, the
 * alias and the text, using the constants putPreference uses for String values, and returns the
 * b_2 it gets back. getThreadId is a separate cached reader that apply does not call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ValueToSingleMapper<T, R> implements Function {

    public static int cachedTid;
    private static int stateA = 1;
    private static int stateB;
    public static int callCounter;
    private EncryptedKeyStore owner;
    private String alias;

    public ValueToSingleMapper(final EncryptedKeyStore owner, final String alias) {

        this.owner = owner;
        this.alias = alias;
    }

    /**
     * Rereads Process.myTid only when the call count is a multiple of 5553329, the first call
     * included. In between, every caller gets the tid of whichever thread last reread it.
     */
    public static int getThreadId() {

        int currentCount = callCounter;
        int remainder = currentCount % 5553329;

        callCounter = (currentCount + 1);

        if (remainder != 0) {

            return cachedTid;
        }

        int threadId = Process.myTid();

        cachedTid = threadId;

        return cachedTid;
    }

    @Override
    public Object apply(Object secret) {

        int state = stateB;

        stateA = M_2.v((state | 0x6e) << 1, state ^ 0x6e, -1, 128);

        // A non-String upstream value fails this cast with ClassCastException before anything is
        // written.
        f_2 keySingle = this.buildKeySingle((String) secret);

        stateB = (stateA + 71) % 128;

        return keySingle;
    }

    public final f_2 buildKeySingle(final String secret) {

        int state = stateB;
        int andBits = state & 0x4f;

        stateA = (andBits + (state ^ 0x4f | andBits)) % 128;

        Object[] prefArgs = new Object[3];
        Object[] args = new Object[] {this.owner};
        int totalMemory = MemoryStats2.getTotalMemory();
        int profileId = CachedValueReader.readValue();

        // The AuthResult is fetched on each call rather than kept in a field, so writes go to
        // whatever keyStoreWrapper the owner holds.
        prefArgs[0] = (AuthResult) EncryptedKeyStore.dispatch(args,
                -1353977364, 1353977376,
                MemoryStats2.getTotalMemory(), MemoryStats2.getTotalMemory(), profileId, totalMemory);
        prefArgs[1] = this.alias;
        prefArgs[2] = secret;

        int counter = TickSource.getCounter();
        int nextValue = ValueCache.nextValue();
        int priority = ThreadPriorityReader.getPriority9();

        b_2 stored = (b_2) AuthResult.dispatch(counter, prefArgs, nextValue,
            537997033, ElapsedRealtimeCache.getElapsedRealtime(),
            priority, -537997028);

        int current = stateB;
        int mixed = (current & 0x18) + (current | 0x18) - 1;

        stateA = mixed % 128;

        if (mixed % 2 == 0) {

            throw null;
        }

        return stored;
    }
}
