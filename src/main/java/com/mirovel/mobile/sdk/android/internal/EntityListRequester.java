/*
 * Maps a StringTriple identifier to the repository's fetched list of transaction messages, as the
 * step EntityListFetcher's query branch attaches to the client's source. apply passes its argument
 * to queryEntities, which reaches the owner's ApiCallWrapper through EntityListFetcher.dispatch
 * and wraps the fetchEntities result in a new D_2. Both methods update this class's own dispatch
 * counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.util.List;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class EntityListRequester<T, R> implements Function {

    private static int dispatchIndex;

    public static int processId;

    public static int callCount;

    private static int dispatchState = 1;

    private EntityListFetcher owner;

    public EntityListRequester(EntityListFetcher owner) {
        this.owner = owner;
    }

    // Refreshes the cached process id once every 8547685 calls.
    public static int getProcessId() {
        int v = callCount;
        int remainder = v % 8547685;
        callCount = v + 1;
        if (remainder != 0) {
            return processId;
        }
        return processId = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object obj) {
        int index = dispatchIndex;
        // 2*(index|0x7d) minus (index^0x7d) is their sum, so next is index + 125 and index 0 gives
        // dispatchState 125.
        int next = ((index | 0x7d) << 1) - (index ^ 0x7d);
        dispatchState = next % 128;
        int parity = next % 2;
        StringTriple identifier = (StringTriple) obj;
        if (parity == 0) {
            queryEntities(identifier);
            throw null;
        }
        return queryEntities(identifier);
    }

    public final H_2 queryEntities(StringTriple identifier) {
        dispatchIndex = (dispatchState + 93) % 128;
        Object[] args = {owner};
        int threadPriority = PublicKeyHolder.readThreadPriority();
        int tid = CallableTask13.getTid();
        int uid = ClientProvider2.getUid();
        // This selector pair matches EntityListFetcher.getRepository, so the cast gets the owner's
        // ApiCallWrapper; fetchEntities runs with the identifier on each apply.
        D_2<List<TransactionMessage>> fetchEntities = new D_2<>(((ApiCallWrapper) EntityListFetcher.dispatch(12837746, -12837743, tid, threadPriority, ElapsedSeedSource.nextElapsedSeed(), args, uid)).fetchEntities(identifier));
        int state = dispatchState;
        int overlap = state & 0x53;
        int exclusive = (state | 0x53) & ~overlap;
        int doubled = -(-(overlap << 1));
        // The exclusive bits plus the doubled overlap equal state + 0x53, so dispatchIndex becomes
        // (state + 83) % 128.
        dispatchIndex = ((exclusive ^ doubled) + ((exclusive & doubled) << 1)) % 128;
        return fetchEntities;
    }
}
