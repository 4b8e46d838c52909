/*
 * Maps a ProfileId emitted in an RxJava chain to an H_2 by passing the stored AuthHandler,
 * HexByteString and TransactionMessage, plus that ProfileId, to AuthHandler.dispatch with
 * TickSource seeds and the fixed pair -1067146564 and 1067146564. getElapsedCpuTime separately
 * returns Process.getElapsedCpuTime() truncated to int. It re-reads the value when the counter
 * elapsedCpuCache is a multiple of 7954120, and elapsedCpuCallCount holds the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper6 implements Function {

    private final AuthHandler dispatcher;
    private final HexByteString config;
    private final TransactionMessage source;

    public ResultMapper6(final AuthHandler dispatcher, final HexByteString config, final TransactionMessage source) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.source = source;
    }

    @Override
    public Object apply(final Object profileId) {
        // The cast means an input that is not a ProfileId fails with ClassCastException before
        // dispatch runs.
        Object[] args = {dispatcher, config, source, (ProfileId) profileId};
        int modeSeed = TickSource.seed();
        int offsetSeed = TickSource.seed();
        return (H_2) AuthHandler.dispatch(modeSeed, TickSource.seed(), TickSource.seed(), offsetSeed, -1067146564, 1067146564, args);
    }
		public static int elapsedCpuCallCount;
public static int elapsedCpuCache;
	public static int getElapsedCpuTime() {
	int rem=elapsedCpuCache % 7954120;
	elapsedCpuCache++;
	if(rem!=0){
		return elapsedCpuCallCount;
	}else{
	elapsedCpuCallCount = (int)android.os.Process.getElapsedCpuTime();
	return elapsedCpuCallCount;
	}
	}

}
