/*
 * Supplies ConfigProvider instances: get calls createResponseHandler, which takes an AuthResult
 * from the wrapped delegate and passes it with elapsed-time, free-memory and uptime readings to
 * dispatch. dispatch combines its inputs through M_2.t and M_2.g, and whether M_2.g returns 1
 * decides between building a ConfigProvider from an AuthResult and a SessionFactory9 from a
 * Provider. The static stateFlag and stateCounter carry a mod-128 state: only the SessionFactory9
 * branch of dispatch writes stateCounter, while the other steps write stateFlag from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory9 implements Provider
{
    public static int cachedThreadId;
    /**
     * Starts at 1 and changes only when dispatch builds a SessionFactory9, to stateFlag + 85
     * modulo 128.
     */
    private static int stateCounter;
    private static int stateFlag;
    public static int threadIdCounter;
    private final Provider delegate;
    
    public SessionFactory9(final Provider delegate) {
        super();
        this.delegate = delegate;
    }
    
    static {
        SessionFactory9.stateFlag = 0;
        SessionFactory9.stateCounter = 1;
    }
    
    /**
     * Relies on dispatch taking its Provider branch for these two constants; the cast to
     * SessionFactory9 fails otherwise.
     */
    public static SessionFactory9 wrapSession(final Provider provider) {
        final Object[] args = { provider };
        final int seed = TickSource.pidSeed();
        return (SessionFactory9)dispatch(208454235, -208454234, args, TickSource.getElapsedRealtime(), ElapsedCpuProvider.getElapsedCpuTime(), SystemInfo.resolveId(), seed);
    }
    
    // Re-reads the thread id only once every 8733761 calls; otherwise returns the cached value.
    public static int getThreadId() {
        // threadIdCounter starts at 0, so the first call reads the current thread's id.
        final int n = SessionFactory9.threadIdCounter;
        SessionFactory9.threadIdCounter = n + 1;
        if (n % 8733761 != 0) {
            return SessionFactory9.cachedThreadId;
        }
        // Thread ids are longs; the cast keeps the low 32 bits.
        final int cachedThreadId = (int)Thread.currentThread().getId();
        SessionFactory9.cachedThreadId = cachedThreadId;
        return cachedThreadId;
    }
    
    // Opaque-predicate dispatcher: creates either a ConfigProvider or a SessionFactory9 from args[0].
    public static Object dispatch(final int selector, final int complement, final Object[] args, final int first, final int second, final int third, final int fourth) {
        final int notSelector = ~selector;
        final int notFourth = ~fourth;
        final int mixed = ~(notSelector | fourth) | ~(notFourth | complement);
        final int excluded = ~(fourth | complement) | ~(~complement | notSelector | notFourth);
        final int joined = notSelector | complement | notFourth;
        // tag mixes third with second, selector, complement and first, while mixed, excluded and
        // joined above use only selector, complement and fourth.
        final int tag = M_2.t(third, -853422242, 1362283521 * second + (complement + selector + first));
        if (M_2.g(tag, 791674880,
                third * -747618338 + (second * 1172694977 + (first * 722869185
                + (joined * 525 + (excluded * -525 + (mixed * -525 + (selector * 722869710 + (complement * 722868660 - 41817558))))))), 751828992,
                -1154482176 * tag + (1887436800 * third + (465567744 * second + (first * 465567744 + (-1248335539 * joined
                + (1248335539 * excluded + (mixed * 1248335539 + (-782767794 * selector + (1713903284 * complement - 1228931072))))))))) != 1) {
            final AuthResult authResult = (AuthResult) args[0];
            final ConfigProvider responseHandler = new ConfigProvider(authResult);
            final int counter = SessionFactory9.stateCounter;
            // M_2.u derives the new stateFlag from the two masked forms of stateCounter.
            SessionFactory9.stateFlag = M_2.u(counter & 0x32, counter | 0x32, -1, 128);
            return responseHandler;
        }
        final Provider provider = (Provider) args[0];
        final SessionFactory9 factory = new SessionFactory9(provider);
        final int flag = SessionFactory9.stateFlag;
        final int xored = flag & ~0x55 | ~flag & 0x55;
        final int carry = -(-((flag & 0x55) << 1));
        // xored plus carry is flag + 0x55, and the shift-minus-xor form equals that same sum, so
        // stateCounter becomes stateFlag + 85 modulo 128.
        SessionFactory9.stateCounter = (((xored | carry) << 1) - (carry ^ xored)) % 128;
        return factory;
    }
    
    @Override
    public Object get() {
        final int counter = SessionFactory9.stateCounter;
        final int masked = counter & 0x79;
        // masked plus (counter ^ 0x79 | masked) equals counter + 121, which stateFlag holds until
        // createResponseHandler rewrites it.
        SessionFactory9.stateFlag = (masked + (counter ^ 0x79 | masked)) % 128;
        final ConfigProvider responseHandler = this.createResponseHandler();
        // With stateCounter at its initial 1, next is 84, which is even, so the handler is
        // returned.
        final int next = SessionFactory9.stateCounter + 83;
        SessionFactory9.stateFlag = next % 128;
        if (next % 2 != 0) {
            final int unreachable = 1 / 0;
        }
        return responseHandler;
    }
    
    public ConfigProvider createResponseHandler() {
        final int counter = SessionFactory9.stateCounter;
        final int xored = counter ^ 0x19;
        final int carry = -(-((counter & 0x19) << 1));
        // This form equals counter + 25.
        SessionFactory9.stateFlag = (((xored | carry) << 1) - (carry ^ xored)) % 128;
        final Object[] args = { (AuthResult) this.delegate.get() };
        // snapshot is read before the other arguments, so it is an earlier elapsed-time sample
        // than the one passed as second.
        final int snapshot = TickSource.elapsedRealtime();
        final ConfigProvider responseHandler = (ConfigProvider)dispatch(-311151565, 311151565, args, TickSource.sampleFreeMemory(), TickSource.elapsedRealtime(), TickSource.nextUptimeMillis(), snapshot);
        final int counter2 = SessionFactory9.stateCounter;
        // The expression equals counter2 + 95; with stateCounter at 1 it is 96, which is even, so
        // the handler is returned.
        final int next = ((counter2 | 0x5f) << 1) - (~counter2 & 0x5f | counter2 & ~0x5f);
        SessionFactory9.stateFlag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return responseHandler;
    }
    
    /**
     * Same dispatch call as createResponseHandler, with the caller's AuthResult instead of one
     * taken from a delegate and no state update.
     */
    public static ConfigProvider createResponseHandlerFor(final AuthResult authResult) {
        final Object[] args = { authResult };
        final int snapshot = TickSource.elapsedRealtime();
        return (ConfigProvider)dispatch(-311151565, 311151565, args, TickSource.sampleFreeMemory(), TickSource.elapsedRealtime(), TickSource.nextUptimeMillis(), snapshot);
    }
}
