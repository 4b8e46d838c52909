/*
 * Builds an error value that carries an error type, a message and a cause, and turns it into a
 * HandlerException. The static initializer fills the name table and the key before any instance
 * exists, and the constructor then decodes the default message with them. The fluent setters fill
 * the fields read by the ErrorResult3 getters. build() reads those getters after it refreshes a
 * static state array held in a field resolved by reflection, so every instance shares that state.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorHandler;
import com.mirovel.mobile.sdk.android.handlers.error.HandlerException;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The with* methods return this, so setters can be chained before build(), which reads the fields
 * at the time it is called.
 */
public final class ErrorBuilder5 implements ErrorResult3 {

    /**
     * Read by decodeName. It is null until initTables runs in the static initializer, and
     * decodeName takes a separate branch for null.
     */
    private static byte[] nameBytes = null;
    /**
     * It is assigned after initTables in the static block. decode uses it twice: XORed with a
     * constant for CipherState.prepare, and unchanged as the third argument for each character.
     */
    private static long decodeKey;

    private ErrorDetails errorType;
    private String message;
    private Throwable throwable;
    private final ErrorHandler errorHandler;

    static {
        // Order matters here: the name table and the key must both be set before the first
        // constructor call runs decode.
        initTables();
        decodeKey = -8338995249528871707L;
    }

    /**
     * After construction the message is the decoded default and the type is a StubUserContext, so
     * neither getter returns null unless setMessage passes null; the cause stays null until it is
     * set.
     */
    public ErrorBuilder5( final ErrorHandler errorHandler ) {
        int offset = -1 - MotionEvent.axisFromString( "" );
        Object[] out = new Object[1];
        decode( "",
                offset, out );
        // intern() returns the pooled instance of the decoded text.
        message = ((String) out[0]).intern();
        errorType = new StubUserContext();
        this.errorHandler = errorHandler;
    }

    // Decrypts an encoded string; the result is written to out[0]
    private static void decode( final String encoded, final int offset, final Object[] out ) {
        try {
            // prepare returns an array whose first four chars are a header. Each char from index 4
            // on is XORed with a header char, then rewritten by a static method found by
            // reflection that takes three longs. The loop ends only when state.index reaches the
            // array length, and within this method only the second reflective call, which receives
            // state, can change that index.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            char[] decoded = CipherState.prepare( decodeKey ^ 0xb3074ea19816a7ffL, chars, offset );
            state.index = 4;
            while ( true ) {
                int index = state.index;
                if ( index >= decoded.length ) {
                    break;
                }
                int dataIndex = state.dataIndex = index - 4;
                // For example, at index 6 the char is XORed with decoded[2], and the position
                // passed on is dataIndex 2. The header chars 0 to 3 are never overwritten, because
                // writes start at index 4.
                long mixed = decoded[index] ^ decoded[index % 4];
                long position = dataIndex;
                long key = decodeKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // When the cache returns null, the method is resolved through load with a name
                    // from decodeName and three long parameter types.
                    Object decryptChar = ReflectionCache.get( 970924109 );
                    if ( decryptChar == null ) {
                        int first = 1729 - ExpandableListView.getPackedPositionChild( 0L );
                        int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48;
                        char flag = (char) TextUtils.getCapsMode( "", 0, 0 );
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        String name = decodeName( start, length, (byte) (length + 1) );
                        Class[] parameterTypes = new Class[3];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        decryptChar = ReflectionCache.load( first, second, flag, 344749504, false, name, parameterTypes );
                    }
                    decoded[index] = (Character) ((Method) decryptChar).invoke( null, args );

                    args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = ReflectionCache.get( 878311788 );
                    if ( advance == null ) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1823;
                        int second = 45 - ExpandableListView.getPackedPositionChild( 0L );
                        char flag = (char) Drawable.resolveOpacity( 0, 0 );
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        advance = ReflectionCache.load( first, second, flag, 420130017, false, decodeName( start, length, (byte) length ),
                                new Class[]{ Object.class, Object.class } );
                    }
                    ((Method) advance).invoke( null, args );
                } catch ( Throwable e ) {
                    // This unwraps the reflective wrapper, so the invoked method's own exception
                    // reaches the caller.
                    Throwable cause = e.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four header chars are dropped, so the result has decoded.length - 4 chars.
            out[0] = new String( decoded, 4, decoded.length - 4 );
        } catch ( Throwable cause ) {
            // rethrow passes checked exceptions on unchanged, without a throws clause.
            throw rethrow( cause );
        }
    }

    @Override
    public String getDescription() {
        // This is the decoded default message until setMessage replaces it.
        return message;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public ErrorBuilder5 withMessage( final String message ) {
        setMessage( message );
        return this;
    }

    public void setMessage( final String message ) {
        this.message = message;
    }

    @Override
    public Throwable getCause() {
        return throwable;
    }

    @Override
    public ErrorType2 getFailure() {
        // The handler given to the constructor serves as the failure type.
        return getErrorHandler();
    }

    public void setThrowable( final Throwable throwable ) {
        this.throwable = throwable;
    }

    public ErrorBuilder5 withThrowable( final Throwable throwable ) {
        setThrowable( throwable );
        return this;
    }

    @Override
    public ErrorDetails getErrorType() {
        return errorType;
    }

    public HandlerException build() {
        try {
            Object stateField = ReflectionCache.get( 1481594967 );
            if ( stateField == null ) {
                int first = KeyEvent.normalizeMetaState( 0 ) + 525;
                int second = View.MeasureSpec.getMode( 0 ) + 47;
                char flag = (char) (21894 - AndroidCharacter.getMirror( '0' ));
                byte start = (byte) 0;
                byte length = (byte) start;
                Object[] out = new Object[1];
                HandlerException.decodeString( start, length, (byte) length, out );
                stateField = ReflectionCache.load( first, second, flag, 1964772826, false, (String) out[0], null );
            }
            // The field is static, read with a null receiver, and shared by all builds. Element 0
            // holds an int[1] seed and element 1 a long[1] timestamp.
            Object[] stored = (Object[]) ((Field) stateField).get( null );
            long time;
            Object[] state;
            // Reuses a fresh stored state, otherwise obtains a new one
            ready: {
                if ( stored != null ) {
                    long storedTime = ((long[]) stored[1])[0];
                    time = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke( null );
                    // The stored state is reused only while its timestamp is later than the
                    // current value. For example, stored 10000 against now 9000 means reuse. The
                    // timestamp is copied into a new array instead of changing the stored one, and
                    // a new seed is made.
                    if ( storedTime > time ) {
                        state = new Object[2];
                        state[0] = new int[1];
                        final long[] times = new long[1];
                        state[1] = times;
                        times[0] = ((long[]) stored[1])[0];
                        // The seed comes from the process start time in elapsed realtime, mixed by
                        // IntMixer and then by three xorshift steps.
                        int startTime = (int) android.os.Process.getStartElapsedRealtime();
                        int inverted = ~startTime;
                        int mixed = IntMixer.mix( ~(inverted | 0xfb088dbb) | 0xe30005a8, 564,
                                ~(startTime | 0xfff8adff) * 1128
                                + ((~(0xe30757a8 | inverted) | 0xfb088dbb | ~(0x1cf8a857 | startTime)) * -564 + 77282423), 1800723933 );
                        // The xorshift shifts are left 13, right 17 (unsigned) and left 5.
                        int shifted = mixed ^ mixed << 13;
                        int reshifted = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = reshifted ^ reshifted << 5;
                        break ready;
                    }
                }
                // Otherwise a state array comes from a static int-taking method. Its class and
                // method names are decoded at run time, and it is called with the same int that is
                // passed to IntMixer above.
                try {
                    Object[] args = { 1800723933 };
                    short[] table = HandlerException.lookupShorts;
                    short first = (short) table[31];
                    byte third = (byte) -table[39];
                    Object[] className = new Object[1];
                    HandlerException.decodeShortString( first, (byte) (first | 0x54), third, className );
                    Class<?> holder = Class.forName( (String) className[0] );
                    byte second = (byte) 43;
                    Object[] methodName = new Object[1];
                    HandlerException.decodeShortString( (short) 259, second, (byte) second, methodName );
                    state = (Object[]) holder.getMethod( (String) methodName[0], int.class ).invoke( null, args );
                } catch ( Throwable e ) {
                    Throwable cause = e.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the base time is the timestamp of the new state.
                time = ((long[]) state[1])[0];
            }
            // Worked case: time 9000 gives 13890. A later build whose current value is below 13890
            // then takes the reuse branch.
            long nextTime = time + 4890L;
            ((long[]) state[1])[0] = nextTime;
            // The same cache id as above is looked up again, so the state is written back into the
            // field it was read from.
            Object targetField = ReflectionCache.get( 1481594967 );
            if ( targetField == null ) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
                int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 525;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46;
                char flag = (char) (21846 - TextUtils.indexOf( "", "", 0 ));
                byte start = (byte) 0;
                byte length = (byte) start;
                Object[] out = new Object[1];
                HandlerException.decodeString( start, length, (byte) length, out );
                targetField = ReflectionCache.load( first, second, flag, 1964772826, false, (String) out[0], null );
            }
            ((Field) targetField).set( null, state );
            // The exception takes type, description and cause through the getters, so any subclass
            // or later setter value is reflected.
            final HandlerException exception = new HandlerException( getErrorType(), getDescription(), getCause() );
            ErrorHandler errorHandler = (ErrorHandler) getFailure();
            return exception;
        } catch ( Throwable cause ) {
            // Any failure in the reflective steps is rethrown as is, so no HandlerException is
            // returned.
            throw rethrow( cause );
        }
    }

    // Builds a member name from the encoded name bytes
    private static String decodeName( final byte start, final int length, final byte base ) {
        // The result holds 1 - 3*length bytes. The loop writes the current value, stops when index
        // equals -3*length, and otherwise subtracts the next table byte. With length 0 it returns
        // after the first write without reading the table.
        int value = base * 4 + 102;
        int position = 3 - start * 2;
        int scaled = length * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if ( source == null ) {
            // Only when the table is null does the start position also shift the first value.
            value = -position + value;
            index = 0;
        } else {
            index = 0;
        }
        while ( true ) {
            position++;
            result[index] = (byte) value;
            if ( index == last ) {
                // This String constructor uses the int as the high byte of each char and each
                // array byte as the low byte.
                return new String( result, 0 );
            }
            index++;
            value = -source[position] + value;
        }
    }

    /**
     * It replaces the name table with an empty array. The static initializer calls it before the
     * key is assigned.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
    }

    /**
     * The cast to T is erased, so checked throwables pass through without wrapping. Callers write
     * throw rethrow(...) so the compiler treats that branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause ) throws T {
        throw (T) cause;
    }
}
