package com.mirovel.mobile.sdk.android.handlers.error;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.MemoryErrorBuilder;
import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import hashing.HashMixer;

/**
 * Error type whose constructor refreshes the shared static entry. Slot 0 holds an int[1] mixed
 * value, and slot 1 a long[1] limit compared against KeyRegistry.members[0].
 */
public final class MemoryErrorHandler extends SdkException
{
    /**
     * Set to null first and filled by initTable in the static block below. Initialisers run in
     * textual order, so this line must stay above the block.
     */
    public static short[] decodeTable = null;
    public static final byte[] decodeKey;
    public final ErrorCode7 delegate;

    static
    {
        initTable();
        decodeKey = new byte[] { 122, -87, -41, -31 };
    }

    public MemoryErrorHandler( final MemoryErrorBuilder errorBuilder ) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        super( errorBuilder.getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause() );

        Field field = (Field) ReflectionCache.get( 1481594967 );

        if ( field == null )
        {
            final int i = ( ViewConfiguration.getPressedStateDuration() >> 16 ) + 525;
            final float f = TypedValue.complexToFloat( 0 );
            final int i1 = ( f > 0.0F ? 1 : ( f == 0.0F ? 0 : -1 ) ) + 47;
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            final char c = (char) ( 21847 - ( elapsedCpuTime < 0L ? -1 : ( elapsedCpuTime == 0L ? 0 : 1 ) ) );
            final Object[] name = new Object[1];

            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field = (Field) ReflectionCache.create( i, i1, c, 1964772826, false, (String) name[0], null );
        }

        // The field is static, so it is read with a null receiver. A null entry always goes to the
        // method call.
        final Object[] current = (Object[]) field.get( null );
        long time;
        Object[] array;

        resolved:
        {
            if ( current != null )
            {
                final long stored = ( (long[]) current[1] )[0];
                time = (Long) ( (Method) KeyRegistry.members[0] ).invoke( null );

                // The cached entry is still valid: copy it and derive a fresh mixed value
                if ( stored > time )
                {
                    array = new Object[2];
                    array[0] = new int[1];
                    final long[] times = new long[1];
                    array[1] = times;
                    times[0] = ( (long[]) current[1] )[0];

                    // maxMemory returns a long, and the cast keeps only its low 32 bits. For
                    // example, Long.MAX_VALUE, returned when there is no limit, becomes -1.
                    final int memory = (int) Runtime.getRuntime().maxMemory();
                    final int inverted = ~memory;
                    final int mixed = HashMixer.knead(
                            ~( memory | 0x1c475d74 ) | 0x1a8a003,
                            464,
                            ( 0xfbffe2db | memory ) * -464
                                    + ( ( ~( inverted | 0x1c475d74 ) | ( ~( 0xfa5742d8 | inverted ) | 0x1a8a003 ) ) * 464 + 561161771 ),
                            1575347664
                    );
                    // Three xorshift steps, shifting by 13, 17 and 5, scramble the kneaded value
                    // before it goes into slot 0.
                    final int first = mixed ^ mixed << 13;
                    final int second = first ^ first >>> 17;
                    ( (int[]) array[0] )[0] = second ^ second << 5;

                    break resolved;
                }
            }

            // Calls a public static method found by name with one int. It must return an Object[]
            // shaped like the entry.
            try
            {
                final Object[] arguments = { 1575347664 };
                final byte offset = (byte) -decodeTable[1];
                final Object[] className = new Object[1];

                decodeWithTable( (byte) 41, offset, (short) 259, className );

                final Class<?> type = Class.forName( (String) className[0] );
                final byte methodLastIndex = (byte) 0;
                final Object[] methodName = new Object[1];

                decodeWithTable( methodLastIndex, (byte) ( methodLastIndex | 0x2b ), (short) 0, methodName );

                array = (Object[]) type.getMethod( (String) methodName[0], int.class ).invoke( null, arguments );
            }
            catch ( final Throwable e )
            {
                // Unwraps the InvocationTargetException from Method.invoke so the invoked method's
                // throwable surfaces as is. Anything without a cause is rethrown unchanged.
                final Throwable cause = e.getCause();

                if ( cause != null )
                {
                    throw sneakyThrow( cause );
                }

                throw e;
            }

            // On this path time is the new entry's own limit.
            time = ( (long[]) array[1] )[0];
        }

        // The limit becomes time + 5019; for example, time 1000 stores 6019.
        final long updated = time + 5019L;
        ( (long[]) array[1] )[0] = updated;

        Field field1 = (Field) ReflectionCache.get( 1481594967 );

        if ( field1 == null )
        {
            final int i = 525 - KeyEvent.getDeadChar( 0, 0 );
            final float maxVolume = AudioTrack.getMaxVolume();
            final int i1 = 48 - ( maxVolume > 0.0F ? 1 : ( maxVolume == 0.0F ? 0 : -1 ) );
            final char c = (char) ( 21845 - TextUtils.indexOf( "", '0', 0 ) );
            final Object[] name = new Object[1];

            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field1 = (Field) ReflectionCache.create( i, i1, c, 1964772826, false, (String) name[0], null );
        }

        // Publishes the new array without changing the entry read earlier.
        field1.set( null, array );

        try
        {
            // Any throwable from getFailure or the cast leaves the constructor unchanged.
            this.delegate = (ErrorCode7) errorBuilder.getFailure();
        }
        catch ( final Throwable undeclared )
        {
            throw sneakyThrow( undeclared );
        }
    }

    /**
     * Decodes a string from the byte key into out[0].
     */
    public static void decodeWithKey(
            final byte size,
            final byte offset,
            final short start,
            final Object[] out
    ) {
        // The result has 2*size + 1 characters, starting at 921 - 3*start. Each next character
        // adds decodeKey[index], with index running from 4 - 4*offset inside the four-byte key.
        int value = 921 - start * 3;
        final int lastIndex = size * 2;
        int index = 3 - offset * 4;
        final char[] buf = new char[lastIndex + 1];
        final byte[] key = decodeKey;
        int pos;

        if ( key == null )
        {
            value = index + lastIndex;
            pos = 0;
        }
        else
        {
            pos = 0;
        }

        while ( true )
        {
            buf[pos] = (char) value;

            if ( pos == lastIndex )
            {
                out[0] = new String( buf );
                return;
            }

            index++;
            pos++;
            value = key[index] + value;
        }
    }

    /**
     * Decodes a string from the short table into out[0].
     */
    public static void decodeWithTable(
            final short lastIndex,
            final byte offset,
            final short base,
            final Object[] out
    ) {
        // The first character is 617 - 2*base. Each later one subtracts decodeTable[index] + 6,
        // reading from index 88 - offset upward, so offset must keep every read inside the table.
        int value = 617 - base * 2;
        int index = 88 - offset;
        final char[] buf = new char[lastIndex + 1];
        int pos = -1;
        final short[] table = decodeTable;

        done:
        {
            int step;

            if ( table == null )
            {
                step = value;
                value = index;
            }
            else
            {
                pos++;
                buf[pos] = (char) value;

                if ( pos == lastIndex )
                {
                    break done;
                }

                step = table[index];
            }

            while ( true )
            {
                index++;
                value = value + -step - 6;
                pos++;
                buf[pos] = (char) value;

                if ( pos == lastIndex )
                {
                    break;
                }

                step = table[index];
            }
        }

        out[0] = new String( buf );
    }

    public static void initTable()
    {
        decodeTable = new short[] { 71, -84, 114, -64, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49,
                -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59, -18,
                -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20,
                -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537 };
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        // The unchecked cast lets a checked throwable escape undeclared, and the return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
