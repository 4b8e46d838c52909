/*
 * Supplies SessionManager2 instances built from two wrapped Providers: get calls
 * createSessionHandler, which takes an AuthResult from the first and an ErrorMapper14 from the
 * second and passes them with memory, thread-id and sequence readings to dispatch. dispatch
 * combines those through M_2.t and M_2.g; whether M_2.g returns 1 decides between a
 * SessionManager2 made from an AuthResult and an ErrorMapper14, and a SessionHandlerFactory made
 * from two Providers. flagState and stateIndex form a mod-128 state: stateIndex changes only in
 * the SessionManager2 branch of dispatch, and the other steps write flagState from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionHandlerFactory implements Provider
{
    /**
     * Starts at 1; the SessionManager2 branch of dispatch sets stateIndex to it plus 7, modulo
     * 128.
     */
    private static int flagState;
    public static int uidCache;
    /**
     * Left at its default 0 until dispatch first builds a SessionManager2.
     */
    private static int stateIndex;
    public static int counter;
    private final Provider firstDelegate;
    private final Provider secondDelegate;
    
    public SessionHandlerFactory(final Provider firstDelegate, final Provider secondDelegate) {
        super();
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
    }
    
    static {
        SessionHandlerFactory.flagState = 1;
    }
    
    // Re-reads the uid only once every 8640815 calls; otherwise returns the cached value.
    public static int getUid() {
        // counter starts at 0, so the first call reads the real uid.
        final int n = SessionHandlerFactory.counter;
        SessionHandlerFactory.counter = n + 1;
        if (n % 8640815 != 0) {
            return SessionHandlerFactory.uidCache;
        }
        final int uidCache = android.os.Process.myUid();
        SessionHandlerFactory.uidCache = uidCache;
        return uidCache;
    }
    
    // Opaque-predicate dispatcher: creates either a SessionManager2 or a SessionHandlerFactory from args.
    public static Object dispatch(final Object[] args, final int first, final int second, final int selector, final int third, final int complement, final int fourth) {
        final int notComplement = ~complement;
        final int notSelector = ~selector;
        final int neither = ~(complement | selector);
        // mixed, excluded and combined derive from first, selector and complement; tag below adds
        // third, second and fourth, and all of them feed M_2.g with fixed weights.
        final int mixed = ~(notComplement | notSelector) | first | neither;
        final int notFirst = ~first;
        final int excluded = ~(notFirst | selector) | ~(notFirst | complement) | neither;
        final int combined = ~(notComplement | selector) | ~(notSelector | complement);
        final int tag = M_2.t(third, -1861505373, 1040777104 * second + (complement + selector + fourth));
        if (M_2.g(tag, -720175104,
                third * 1880022383 + (second * -2114876976 + (fourth * 1703034565
                + (combined * 754 + (excluded * -1508 + (mixed * 1508 + (selector * 1703033811 + (complement * 1703033811 + 1712528133))))))),
                -739180544,
                -2114519040 * tag + (-1123418112 * third + (1608515584 * second + (-1318191104 * fourth + (-281262518 * combined
                + (562525036 * excluded + (-562525036 * mixed + (-1036928585 * selector + (complement * -1036928585 + 527892480))))))))) != 1) {
            // args[0] and args[1] must be an AuthResult and an ErrorMapper14 here, and two
            // Providers in the other branch, or the casts throw ClassCastException.
            final AuthResult authResult = (AuthResult) args[0];
            final ErrorMapper14 errorMapper14 = (ErrorMapper14) args[1];
            final SessionManager2 sessionManager = new SessionManager2(authResult, errorMapper14);
            final int flag = SessionHandlerFactory.flagState;
            SessionHandlerFactory.stateIndex = ((flag & 7) + (flag | 7)) % 128;
            return sessionManager;
        }
        final Provider provider = (Provider) args[0];
        final Provider provider2 = (Provider) args[1];
        final SessionHandlerFactory factory = new SessionHandlerFactory(provider, provider2);
        final int index = SessionHandlerFactory.stateIndex;
        final int masked = index & 0x37;
        // (index | 0x37) & ~masked is index XOR 0x37, and adding masked << 1 gives index + 55, so
        // flagState becomes stateIndex + 55 modulo 128.
        SessionHandlerFactory.flagState = (((index | 0x37) & ~masked) + (masked << 1)) % 128;
        return factory;
    }
    
    @Override
    public Object get() {
        final int index = SessionHandlerFactory.stateIndex;
        final int xored = index ^ 0x73;
        final int carry = (index & 0x73) << 1;
        // The shift-minus-xor form of xored and carry equals index + 115.
        SessionHandlerFactory.flagState = (((xored | carry) << 1) - (carry ^ xored)) % 128;
        final SessionManager2 sessionManager = this.createSessionHandler();
        final int index2 = SessionHandlerFactory.stateIndex;
        final int masked = index2 & 0x79;
        final int remaining = (index2 | 0x79) & ~masked;
        final int doubled = masked << 1;
        // remaining is index2 XOR 0x79 and doubled is twice their AND, so the result is index2 +
        // 121 modulo 128.
        SessionHandlerFactory.flagState = (((remaining | doubled) << 1) - (remaining ^ doubled)) % 128;
        return sessionManager;
    }
    
    public SessionManager2 createSessionHandler() {
        final int index = SessionHandlerFactory.stateIndex;
        // ~-y equals y - 1, so next reduces to index + 69; with stateIndex at its default 0 it is
        // 69, which is odd, so the first branch returns the new SessionManager2.
        final int next = (index & ~0x45 | ~index & 0x45) - ~-(-((index & 0x45) << 1)) - 1;
        SessionHandlerFactory.flagState = next % 128;
        final int parity = next % 2;
        // firstDelegate is always read before secondDelegate, whichever branch follows.
        final AuthResult authResult = (AuthResult) this.firstDelegate.get();
        if (parity != 0) {
            final Object[] args = { authResult, (ErrorMapper14) this.secondDelegate.get() };
            final int maxMemory = TickSource.readMaxMemory();
            final int maxMemory2 = TickSource.readMaxMemory();
            return (SessionManager2)dispatch(args, maxMemory, ClientSessionSource.getTid(), 1830920199, TickSource.nextSequence(), -1830920199, maxMemory2);
        }
        final Object[] args = { authResult, (ErrorMapper14) this.secondDelegate.get() };
        final int maxMemory = TickSource.readMaxMemory();
        final int maxMemory2 = TickSource.readMaxMemory();
        final SessionManager2 sessionManager = (SessionManager2)dispatch(args, maxMemory, ClientSessionSource.getTid(), 1830920199, TickSource.nextSequence(), -1830920199, maxMemory2);
        throw null;
    }
    
    /**
     * Takes the same dispatch path as createSessionHandler, but with caller-supplied values and
     * without touching flagState.
     */
    public static SessionManager2 createSession(final AuthResult authResult, final ErrorMapper14 errorMapper14) {
        final Object[] args = { authResult, errorMapper14 };
        final int maxMemory = TickSource.readMaxMemory();
        final int maxMemory2 = TickSource.readMaxMemory();
        return (SessionManager2)dispatch(args, maxMemory, ClientSessionSource.getTid(), 1830920199, TickSource.nextSequence(), -1830920199, maxMemory2);
    }
    
    /**
     * Relies on dispatch taking its Provider branch for these constants; the cast to
     * SessionHandlerFactory fails otherwise.
     */
    public static SessionHandlerFactory wrapSessionHandler(final Provider provider, final Provider provider2) {
        final Object[] args = { provider, provider2 };
        final int elapsed = TickSource.getElapsedRealtime();
        final int uid = TickSource.getUid();
        return (SessionHandlerFactory)dispatch(args, elapsed, TickSource.nextSequence(), -1156765736, TickSource.readMaxMemory(), 1156765737, uid);
    }
}
