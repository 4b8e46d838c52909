/*
 * Starts device deregistration. subscribe builds a chain from the repository's logged-in stream,
 * EnabledFilter.INSTANCE and a D_2 made from a prebuilt DEVICE_DEREGISTERED error result. It then
 * attaches a DeregistrationSuccessHandler and a DeregistrationErrorHandler, which call getManager
 * and getDataSource to reach this instance's CallbackHub and ThrowableErrorMapper. The constructor
 * builds the error result once, with message text from decodeString. decodeString transforms
 * characters one at a time through reflectively resolved methods, then rotates and may reverse
 * them; tableString builds names for that resolution. The static counters branchState,
 * branchToggle and decodeToggle are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;

import java.lang.reflect.Method;

import q4.b_2;

import r4.D_2;

import callback.VoidErrorCallback;

import auth.BiometricCredential;

public final class DeregistrationHandler {
    /**
     * Holds the byte deltas that tableString reads; initStringTable replaces it during class
     * initialization.
     */
    private static byte[] stringTable = null;
    private static int stringTableKey = 0;
    private static int decodeState;
    private static int decodeToggle;
    private static int branchState;
    private static int branchToggle;
    /**
     * Passed, along with each shifted character, as the second int argument to the per-character
     * reflective method in decodeString.
     */
    private static int charKey;
    private final ConfigRepository repository;
    /**
     * manager and dataSource are private, so the handler classes read them through the static
     * accessors getManager and getDataSource.
     */
    private final CallbackHub manager;
    private final ThrowableErrorMapper dataSource;
    /**
     * Built once per instance and reused by every subscribe call.
     */
    private final ResourceErrorHandler errorHandler;
    
    static {
        // Runs first in the static block, before the counters and charKey are assigned.
        initStringTable();
        decodeState = 0;
        decodeToggle = 1;
        branchState = 0;
        branchToggle = 1;
        charKey = 1888964184;
    }
    
    public DeregistrationHandler(
        final ConfigRepository configRepository,
        final CallbackHub callbackHub,
        final ThrowableErrorMapper errorMapper
    ) {
        repository = configRepository;
        manager = callbackHub;
        dataSource = errorMapper;
        
        // The error result is seeded with the DEVICE_DEREGISTERED code; the decoded text below
        // becomes its message.
        final WebErrorBuilder b = new WebErrorBuilder( ErrorCallback.DEVICE_DEREGISTERED );
        // rotation, delta and charCount come from framework calls on constant inputs and go
        // straight to decodeString.
        final int rotation = 53 - ExpandableListView.getPackedPositionType( 0L );
        final int delta = ( ViewConfiguration.getTouchSlop() >> 8 ) + 129;
        final int charCount = 147 - View.MeasureSpec.getSize( 0 );
        // decodeString hands back its text through this one-element array instead of a return
        // value.
        final Object[] decoded = new Object[1];
        
        decodeString(
            true,
            "",
            rotation,
            delta,
            charCount,
            decoded
        );
        
        // Interning makes the message share the canonical String instance for equal text.
        errorHandler = b.withMessage( ( (String) decoded[0] ).intern() ).newResult();
    }
    
    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString( boolean reverse, String s, int rotation, int delta, int charCount, Object[] out ) {
        try {
            // Input characters are read from b by position, so s must hold at least charCount
            // characters.
            final char[] b = s != null ? s.toCharArray() : null;
            // Nothing in this method increments g.index. The index moves only through the
            // reflective call with id 246067354, which receives the cursor.
            final DecodeCursor g = new DecodeCursor();
            char[] q = new char[ charCount ];
            g.index = 0;
            Throwable failure;
            // The loop ends normally through the returns below. A break leaves failure set to the
            // Throwable from a reflective call.
            decode:
            while( true ) {
                final int index = g.index;
                if( index >= charCount ) {
                    // Rotates left by rotation. With charCount 5 and rotation 2, "abcde" becomes
                    // "cdeab". The arraycopy calls throw if rotation exceeds charCount.
                    if( rotation > 0 ) {
                        g.rotation = rotation;
                        final char[] p = new char[ charCount ];
                        System.arraycopy( q, 0, p, 0, charCount );
                        final int head = g.rotation;
                        System.arraycopy( p, 0, q, charCount - head, head );
                        final int tail = g.rotation;
                        System.arraycopy( p, tail, q, 0, charCount - tail );
                    }
                    // Reversal runs after rotation, so the example above turns "cdeab" into
                    // "baedc".
                    if( reverse ) {
                        final char[] p = new char[ charCount ];
                        g.index = 0;
                        while( true ) {
                            final int position = g.index;
                            if( position >= charCount ) {
                                break;
                            }
                            p[ position ] = q[ charCount - position - 1 ];
                            try {
                                final Object[] args = new Object[2];
                                args[1] = g;
                                args[0] = g;
                                // Methods are looked up by numeric id and are resolved through
                                // ReflectionCache.resolve only when lookup returns null.
                                Object method = ReflectionCache.lookup( 246067354 );
                                if( method == null ) {
                                    final float maxVolume = AudioTrack.getMaxVolume();
                                    final int first = 2294 - ( maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1 );
                                    final float fraction = TypedValue.complexToFraction( 0, 0.0F, 0.0F );
                                    final int second = 47 - ( fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1 );
                                    final char third = (char)( ExpandableListView.getPackedPositionChild( 0L ) + 1 );
                                    final byte low = (byte) 0;
                                    final byte high = (byte)( low + 1 );
                                    method = ReflectionCache.resolve( first, second, third, 603579671, false, tableString( low, high, (byte)( high - 1 ) ),
                                            new Class[]{ Object.class, Object.class } );
                                }
                                ( (Method) method ).invoke( null, args );
                            } catch( Throwable e ) {
                                failure = e;
                                break decode;
                            }
                            decodeToggle = ( decodeState + 79 ) % 128;
                        }
                        q = p;
                    }
                    final String r = new String( q );
                    final int state = decodeState + 111;
                    decodeToggle = state % 128;
                    if( state % 2 == 0 ) {
                        int trap = 33 / 0;
                        out[0] = r;
                        return;
                    }
                    // The caller reads out[0] and casts it back to String.
                    out[0] = r;
                    return;
                }
                // The raw char is stored in the cursor and shifted by delta. The char cast wraps
                // the sum modulo 65536; with delta 3, 'A' (65) becomes 'D'.
                final char c = q[ index ] = (char)( delta + ( g.current = b[ index ] ) );
                final int key = charKey;
                char decoded;
                try {
                    final Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.lookup( -1544088965 );
                    if( method == null ) {
                        final long nanos = SystemClock.elapsedRealtimeNanos();
                        final int first = ( nanos < 0L ? -1 : nanos == 0L ? 0 : 1 ) + 2008;
                        final int second = 47 - ( ViewConfiguration.getScrollDefaultDelay() >> 16 );
                        final float maxVolume = AudioTrack.getMaxVolume();
                        final char third = (char)( ( maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1 ) - 1 );
                        final byte low = (byte) 0;
                        final byte high = (byte) low;
                        final String name = tableString( low, high, (byte) high );
                        final Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.resolve( first, second, third, -1901836298, false, name, types );
                    }
                    // The reflective method gets the shifted char and charKey as ints. The
                    // Character it returns overwrites the shifted value in q.
                    decoded = (Character) ( (Method) method ).invoke( null, args );
                } catch( Throwable e ) {
                    failure = e;
                    break;
                }
                q[ index ] = decoded;
                try {
                    final Object[] args = new Object[2];
                    args[1] = g;
                    args[0] = g;
                    // After each character the cursor goes to the same advance method used during
                    // reversal; continue then re-reads g.index.
                    Object method = ReflectionCache.lookup( 246067354 );
                    if( method == null ) {
                        final int first = ( ViewConfiguration.getMaximumDrawingCacheSize() >> 24 ) + 2293;
                        final int second = TextUtils.indexOf( "", "", 0, 0 ) + 47;
                        final char third = (char) Color.blue( 0 );
                        final byte low = (byte) 0;
                        final byte high = (byte)( low + 1 );
                        method = ReflectionCache.resolve( first, second, third, 603579671, false, tableString( low, high, (byte)( high - 1 ) ),
                                new Class[]{ Object.class, Object.class } );
                    }
                    ( (Method) method ).invoke( null, args );
                    continue;
                } catch( Throwable e ) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original exception.
            final Throwable cause = failure.getCause();
            if( cause != null ) {
                throw cause;
            }
            throw failure;
        } catch( Throwable t ) {
            // sneakyThrow lets checked exceptions leave without a throws clause.
            throw sneakyThrow( t );
        }
    }
    
    /**
     * Static accessor that DeregistrationSuccessHandler uses to reach the private manager. The
     * second write to branchState replaces the first.
     */
    public static final CallbackHub getManager(
        final DeregistrationHandler handler
    ) {
        final int toggle = branchToggle;
        branchState = ( toggle + 21 ) % 128;
        final CallbackHub hub = handler.manager;
        branchState = ( toggle + 73 ) % 128;
        return hub;
    }
    
    /**
     * Static accessor that DeregistrationErrorHandler uses to reach the private mapper.
     */
    public static final ThrowableErrorMapper getDataSource(
        final DeregistrationHandler handler
    ) {
        final int state = branchState = ( branchToggle + 73 ) % 128;
        final ThrowableErrorMapper mapper = handler.dataSource;
        branchToggle = ( state + 15 ) % 128;
        return mapper;
    }
    
    /**
     * Suppresses Android lint's warning about an ignored call result for the chain below.
     */
    @SuppressLint("CheckResult")
    public final void subscribe( final BiometricCredential credential, final VoidErrorCallback consumer ) {
        // Each subscribe call builds its own chain and its own pair of handlers; only errorHandler
        // is shared between calls.
        final D_2 single = repository.observeLoggedIn().f( EnabledFilter.INSTANCE ).g( D_2.e( errorHandler ) ).k( b_2.a() );
        // Both handlers keep this instance so they can reach manager and dataSource through the
        // static accessors.
        final DeregistrationSuccessHandler onSuccess = new DeregistrationSuccessHandler<>( this, credential, consumer );
        final DeregistrationErrorHandler onError = new DeregistrationErrorHandler<>( consumer, this );
        single.o( new A4.b_2( onSuccess, onError, 3 ) );
        branchToggle = ( branchState + 115 ) % 128;
    }
    
    // Builds a string from the byte table, used as a reflective method name.
    private static String tableString( int i, short s, byte b ) {
        final byte[] table = stringTable;
        // The output holds b*2+1 bytes, so b=0 gives one char and b=1 gives three.
        final int end = b * 2;
        int value = 99 - s;
        // The start offset moves three table entries earlier for each increase in i.
        int position = 4 - i * 3;
        final byte[] result = new byte[ end + 1 ];
        int index;
        if( table == null ) {
            int next = position;
            next++;
            value = position + value;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        // Each step writes the running value, truncated to a byte, then adds the next signed table
        // byte.
        while( true ) {
            result[ index ] = (byte) value;
            if( index == end ) {
                // The String constructor with hibyte 0 turns each byte into the char with its
                // unsigned value.
                return new String( result, 0 );
            }
            index++;
            final byte step = table[ position ];
            position++;
            value = step + value;
        }
    }
    
    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableKey = 156;
    }
    
    /**
     * The cast to T is erased at runtime, so e is thrown unchanged. The RuntimeException return
     * type only lets callers write throw sneakyThrow(t).
     */
    private static < T extends Throwable > RuntimeException sneakyThrow(
            final Throwable e ) throws T {
        throw (T) e;
    }
}
