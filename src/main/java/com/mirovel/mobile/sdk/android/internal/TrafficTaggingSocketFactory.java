/*
 * Wraps another SocketFactory so that every created socket is registered with TrafficStats: each
 * createSocket overload calls the delegate and passes the new socket to tagSocket, which sets the
 * thread's stats tag to 0 or 1 by parity and then tags the socket. The static stateSeed and
 * stateCode are shared by all overloads and rewritten modulo 128 around each call. Two overloads
 * catch every Throwable and rethrow it through sneakyThrow, so the delegate's IOException escapes
 * even though those methods declare none. getUptime is an unrelated cached reader.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.TrafficStats;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public class TrafficTaggingSocketFactory extends SocketFactory {

    private final SocketFactory delegate;

    public TrafficTaggingSocketFactory(SocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        // With stateSeed at its initial 1, step is 80 (even), so the else branch runs.
        int step = stateSeed + 79;
        stateCode = step % 128;
        Socket socket;
        if (step % 2 != 0) {
            socket = tagSocket(this.delegate.createSocket());
            int trap = 43 / 0;
        } else {
            socket = tagSocket(this.delegate.createSocket());
        }
        int code = stateCode;
        int xored = code & ~0x3d | ~code & 0x3d;
        int carry = -(-((code & 0x3d) << 1));
        // next equals stateCode + 61, where stateCode is the value tagSocket has just written; an
        // even result divides by zero after the socket exists.
        int next = (xored ^ carry) + ((carry & xored) << 1);
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
        return socket;
    }

    @Override
    public Socket createSocket(String hostname, int port) throws IOException {
        int seed = stateSeed;
        // This simplifies to (stateSeed + 25) % 128.
        stateCode = (((seed ^ 0x19 | seed & 0x19) << 1) - (~seed & 0x19 | seed & ~0x19)) % 128;
        Socket tagSocket = tagSocket(this.delegate.createSocket(hostname, port));
        int code = stateCode;
        // next equals stateCode + 45; an even result divides by zero after the socket has been
        // tagged.
        int next = (code ^ 0x2e) + ((code & 0x2e) << 1) - 1;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 53 / 0;
        }
        return tagSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) {
        try {
            // Opaque arithmetic derived from the instance hash and the port.
            int hash = System.identityHashCode(this);
            int inverted = ~(~hash & 0x437f753a | 0xbc808ac5 & hash | 0x437f753a & hash);
            int scaledInverted = -(-((inverted & 0x1597fd9e | 0x1597fd9e ^ inverted) * -658));
            int orMask = 0xb654176a | scaledInverted;
            int folded = (orMask << 1) - ~-(~(scaledInverted & 0xb654176a) & orMask) - 1;
            int shifted = (folded ^ 0xb25ee348) + ((0xb25ee348 & folded) << 1);
            int hashOr = hash | 0x437f753a;
            int hashComplement = (hashOr | ~hashOr) & ~hashOr;
            int lowBits = 0x14808884 & hashComplement;
            int highBits = (hashComplement | 0x14808884) & ~lowBits;
            int scaledBits = (highBits & lowBits | highBits ^ lowBits) * 658;
            int overlap = shifted & scaledBits;
            int left = overlap + (scaledBits ^ shifted | overlap);
            int portXor = 0xb8da7e13 ^ port;
            int portNot = ~port;
            int portAnd = 0xb8da7e13 & port;
            int portScaled = (~(portAnd & portXor | portXor ^ portAnd) | 0xdf2f41e8) * 672;
            int notXor = 0x472581ec ^ portNot;
            int notAnd = 0x472581ec & portNot;
            int notMask = ~(notAnd & notXor | notXor ^ notAnd);
            int altXor = 0xdf2f41e8 ^ port;
            int altAnd = 0xdf2f41e8 & port;
            int altMask = ~(altAnd & altXor | altXor ^ altAnd);
            int maskXor = notMask ^ altMask;
            int maskAnd = notMask & altMask;
            int portSum = (0x1d7aafdb ^ portScaled) + ((portScaled & 0x1d7aafdb) << 1) - ~-(-((maskAnd & maskXor | maskXor ^ maskAnd) * -672)) - 1;
            int portBits = ~(0x20d0be17 | ~port);
            int bitsAnd = portBits & 0x472501e8;
            int bitsXor = (portBits | 0x472501e8) & ~bitsAnd;
            int bitsScaled = (bitsXor & bitsAnd | bitsXor ^ bitsAnd) * 672;
            // The delegate socket is created before the check, so it exists on both outcomes.
            Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
            if (left <= (portSum & bitsScaled) + (bitsScaled | portSum)) {
                tagSocket(socket);
                throw null;
            }
            return tagSocket(socket);
        } catch (Throwable thrown) {
            // throw is written here only so the compiler sees the method end; sneakyThrow itself
            // rethrows the original Throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        try {
            // step equals stateCode + 113; an even value tags the socket and then throws, and the
            // catch rethrows that exception.
            int step = stateCode + 113;
            stateSeed = step % 128;
            if (step % 2 == 0) {
                tagSocket(this.delegate.createSocket(host, port));
                throw null;
            }
            Socket tagSocket = tagSocket(this.delegate.createSocket(host, port));
            int next = stateSeed + 11;
            stateCode = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return tagSocket;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        int seed = stateSeed;
        int xored = seed ^ 0x37;
        int doubled = (seed & 0x37 | xored) << 1;
        int negated = -xored;
        // doubled minus (stateSeed ^ 0x37) equals stateSeed + 55, which becomes stateCode.
        stateCode = ((doubled & negated) + (doubled | negated)) % 128;
        Socket tagSocket = tagSocket(this.delegate.createSocket(host, port, localAddress, localPort));
        int seedAfter = stateSeed;
        // This overwrites the stateCode that tagSocket just set, using stateSeed + 11; no parity
        // check follows.
        stateCode = ((seedAfter & ~0xb | ~seedAfter & 0xb) + ((seedAfter & 0xb) << 1)) % 128;
        return tagSocket;
    }

    // Tags the socket for TrafficStats accounting with a thread tag chosen by the obfuscation state.
    private static Socket tagSocket(Socket socket) throws SocketException {
        int seed = stateSeed;
        int low = seed & 0x5f;
        int xored = (seed | 0x5f) & ~low;
        int carry = -(-(low << 1));
        // next equals stateSeed + 95; for example, stateSeed 1 gives 96, which is even, so the
        // thread tag becomes 1.
        int next = (xored & carry) + (xored | carry);
        stateCode = next % 128;
        if (next % 2 != 0) {
            TrafficStats.setThreadStatsTag(0);
        } else {
            TrafficStats.setThreadStatsTag(1);
        }
        // TrafficStats.tagSocket applies the calling thread's current tag, so setThreadStatsTag
        // must run first. That tag stays set on the thread after this returns.
        TrafficStats.tagSocket(socket);
        return socket;
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, and T is inferred as RuntimeException at the call sites, so a
        // checked exception leaves without being declared or wrapped.
        throw (T) thrown;
    }

    /**
     * tickCounter holds the cached uptime, while lastTick counts the calls.
     */
    public static int tickCounter;

    public static int lastTick;

    // Returns the cached uptime, refreshed only when the call counter is a multiple of the modulus.
    public static int getUptime(){
        // Count 0 reads SystemClock.uptimeMillis; the value is truncated to int and reused until
        // the count reaches the next multiple of 7250306.
        int count = lastTick;
        int remainder = count % 7250306;
        lastTick = count + 1;
        if (remainder != 0) {
            return tickCounter;
        }
        return tickCounter = (int) SystemClock.uptimeMillis();
    }

    /**
     * stateSeed starts at 1 and stateCode at 0, and both are shared by every instance and thread.
     */
    private static int stateSeed = 1;
    private static int stateCode;

}
