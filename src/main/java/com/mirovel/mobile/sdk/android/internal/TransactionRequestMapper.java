package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class TransactionRequestMapper<T, R> implements Function {
    private static int primaryState = 1;
    public static int cachedValue;
    private static int secondaryState;
    public static int callCount;
    private TokenRequestHandler tokenRequestHandler;

    public TransactionRequestMapper(TokenRequestHandler tokenRequestHandler) {
        this.tokenRequestHandler = tokenRequestHandler;
    }

    @Override
    public Object apply(Object object) {
        int state = primaryState;
        int overlap = state & 0x2d;
        int exclusive = (state | 0x2d) & ~overlap;
        int carry = -(-(overlap << 1));
        int next = ((exclusive | carry) << 1) - (exclusive ^ carry);
        secondaryState = next % 128;
        int parity = next % 2;
        SigningTransaction signingTransaction = (SigningTransaction) object;
        if (parity != 0) {
            map(signingTransaction);
            throw null;
        }
        f_2 source = map(signingTransaction);
        int current = primaryState;
        int low = current & 0x1f;
        int sum = low + (current ^ 0x1f | low);
        secondaryState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return source;
    }

    public final f_2 map(SigningTransaction signingTransaction) {
        int state = secondaryState;
        int next = (state ^ 1) + ((state & 1) << 1);
        primaryState = next % 128;
        int parity = next % 2;
        Object[] args = {this.tokenRequestHandler, signingTransaction};
        int errorId = TickSource.nextId();
        int startTime = TickSource.getStartTime();
        int counter = TickSource.next();
        int processId = TickSource.value();
        if (parity == 0) {
            b_2 result = (b_2) TokenRequestHandler.dispatch(982375804, -982375801, errorId, args, counter, startTime, processId);
            throw null;
        }
        return (b_2) TokenRequestHandler.dispatch(982375804, -982375801, errorId, args, counter, startTime, processId);
    }

    // Refreshes the cached value only once every 6723550 calls.
    public static int getCounter() {
        int count = callCount;
        int remainder = count % 6723550;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) Runtime.getRuntime().totalMemory();
    }
}
