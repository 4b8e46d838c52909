/*
 * Builds an SDK exception from an ErrorBuilder2 and, during construction, updates a shared
 * two-slot Object[] (int[1], long[1]) held in a static field reached through ReflectionCache.
 * While the stored long exceeds the KeyRegistry value, a new array gets a fresh int from
 * HashMixer.keyFor and an xorshift round. Otherwise a static method, located by names that
 * decodeWithTable builds, returns the array. The long is then set to time plus 5043 and the array
 * is stored back before delegate is assigned.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder2;
import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import hashing.HashMixer;

public final class SystemErrorHandler extends SdkException
{
    public static short[] decodeTable = null;
    /**
     * Set to 0 in the static initializer and then to 16 by initTable, which runs right after, so
     * it is 16 once the class is initialized.
     */
    public static int seed;
    public static final byte[] decodeKey;
    public final ErrorListener delegate;

    static
    {
        seed = 0;
        initTable();
        decodeKey = new byte[] { 71, -103, 78, 36 };
    }

    public SystemErrorHandler( final ErrorBuilder2 errorBuilder ) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        super( errorBuilder.getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause() );

        Field field = (Field) ReflectionCache.get( 1481594967 );

        if ( field == null )
        {
            // On a miss, a key-repeat timeout under 65536 gives 525. A pid below 4194304 gives 47.
            // convertQuartSecToDecDegrees(0) is 0.0, giving 21846.
            final int keyCode = 525 - ( ViewConfiguration.getKeyRepeatTimeout() >> 16 );
            final int i = ( android.os.Process.myPid() >> 22 ) + 47;
            final double d = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
            final char c = (char) ( 21846 - ( d > 0.0 ? 1 : ( d == 0.0 ? 0 : -1 ) ) );
            final Object[] name = new Object[1];

            // Zero arguments give a length of 1, so a single character is produced and no key byte
            // is read.
            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field = (Field) ReflectionCache.create( keyCode, i, c, 1964772826, false, (String) name[0], null );
        }

        // A null value sends control straight to the reflective branch.
        final Object[] current = (Object[]) field.get( null );
        long time;
        Object[] array;

        resolved:
        {
            if ( current != null )
            {
                final long stored = ( (long[]) current[1] )[0];
                // The static method in KeyRegistry.members[0] provides the time that the stored
                // long must exceed for reuse.
                time = (Long) ( (Method) KeyRegistry.members[0] ).invoke( null );

                // The cached entry is still valid: copy it and derive a fresh mixed value
                if ( stored > time )
                {
                    // The previous array is not modified. The new one copies only its long.
                    array = new Object[2];
                    array[0] = new int[1];
                    final long[] times = new long[1];
                    array[1] = times;
                    times[0] = ( (long[]) current[1] )[0];

                    // keyFor(1696801659) seeds the masks. knead then combines them with 168 and
                    // 2025396938, the same constant that the fallback call receives.
                    final int key = HashMixer.keyFor( 1696801659 );
                    final int mixed = HashMixer.knead(
                            ~( ~key | 0x252a0a37 ) | 0x339ef9b,
                            168,
                            ( ~( key | 0x252a0a37 ) | 0x211e588 ) * -168 + ( ( ~( 0x339ef9b | key ) | 0x24020024 ) * 336 - 597777181 ),
                            2025396938
                    );
                    // An xorshift32 round (13, 17, 5) scrambles the kneaded int before it is
                    // stored in slot 0.
                    final int first = mixed ^ mixed << 13;
                    final int second = first ^ first >>> 17;
                    ( (int[]) array[0] )[0] = second ^ second << 5;

                    break resolved;
                }
            }

            try
            {
                final Object[] arguments = { 2025396938 };
                final short[] table = decodeTable;
                // The class-name walk starts after table[20]. Its base is table[31], and its
                // lastIndex is that base OR 0x29, narrowed to byte.
                final byte offset = (byte) table[20];
                final short base = (short) table[31];
                final Object[] className = new Object[1];

                decodeWithTable( offset, base, (byte) ( base | 0x29 ), className );

                final Class<?> type = Class.forName( (String) className[0] );
                final byte methodLength = (byte) table[31];
                final Object[] methodName = new Object[1];

                // The method name starts from 2*259 + 99, reads from index 45 on, and takes its
                // lastIndex from table[31].
                decodeWithTable( (byte) 40, (short) 259, methodLength, methodName );

                array = (Object[]) type.getMethod( (String) methodName[0], int.class ).invoke( null, arguments );
            }
            catch ( final Throwable e )
            {
                // When the invoked method throws, its own exception is rethrown instead of the
                // InvocationTargetException wrapper.
                final Throwable cause = e.getCause();

                if ( cause != null )
                {
                    throw sneakyThrow( cause );
                }

                throw e;
            }

            // On the fallback branch the array's own long is the base for the update.
            time = ( (long[]) array[1] )[0];
        }

        // On the reuse branch time is the KeyRegistry value, so the copied long is replaced. For
        // example, 3000 becomes 8043.
        final long updated = time + 5043L;
        ( (long[]) array[1] )[0] = updated;

        Field field1 = (Field) ReflectionCache.get( 1481594967 );

        if ( field1 == null )
        {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // On a miss, a positive elapsedRealtime gives 525, and indexOf on an empty string (-1)
            // gives 47. A thread time above -1 gives 21846, matching the first lookup.
            final int i = ( elapsedRealtime < 0L ? -1 : ( elapsedRealtime == 0L ? 0 : 1 ) ) + 524;
            final int i1 = 46 - TextUtils.indexOf( "", '0' );
            final long threadTime = SystemClock.currentThreadTimeMillis();
            final char c = (char) ( ( threadTime < -1L ? -1 : ( threadTime == -1L ? 0 : 1 ) ) + 21845 );
            final Object[] name = new Object[1];

            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field1 = (Field) ReflectionCache.create( i, i1, c, 1964772826, false, (String) name[0], null );
        }

        // Writes the new array into the static field, replacing the one read at the start.
        field1.set( null, array );

        try
        {
            // Anything thrown by getFailure or by the cast to ErrorListener leaves through
            // sneakyThrow unchanged.
            this.delegate = (ErrorListener) errorBuilder.getFailure();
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
            final short start,
            final int offset,
            final short size,
            final Object[] out
    ) {
        // length is 1 - 2*size, so size must be zero or negative. Size -1 gives three characters.
        final int length = 1 - size * 2;
        int index = 3 - offset * 4;
        int value = start * 4 + 921;
        final char[] buf = new char[length];
        final byte[] key = decodeKey;
        int pos;

        if ( key == null )
        {
            value = index + length;
            pos = 0;
        }
        else
        {
            pos = 0;
        }

        while ( true )
        {
            // index is incremented before each key read. Each later character is the previous one
            // plus that key byte, starting from 4*start + 921.
            index++;
            final int next = pos + 1;
            buf[pos] = (char) value;

            if ( next == length )
            {
                out[0] = new String( buf );
                return;
            }

            value += key[index];
            pos = next;
        }
    }

    /**
     * Decodes a string from the short table into out[0].
     */
    public static void decodeWithTable(
            final short offset,
            final int base,
            final byte lastIndex,
            final Object[] out
    ) {
        // The start value is 2*base + 99. Each later character adds the next table entry and
        // subtracts 6, so the entries carry steps with the opposite sign to the other handlers'
        // tables.
        int value = base * 2 + 99;
        final int length = lastIndex + 1;
        int index = offset + 4;
        final char[] buf = new char[length];
        final short[] table = decodeTable;
        int pos;

        if ( table == null )
        {
            value = length + value - 6;
            pos = 0;
        }
        else
        {
            pos = 0;
        }

        while ( true )
        {
            final int next = pos + 1;
            buf[pos] = (char) value;

            if ( next == length )
            {
                out[0] = new String( buf );
                return;
            }

            // index moves before the read, so the first entry used is at offset + 5.
            index++;
            value = value + table[index] - 6;
            pos = next;
        }
    }

    public static void initTable()
    {
        // Assigned before seed is set, so seed's final value comes from the line below.
        decodeTable = new short[] { 97, 2, 113, 118, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13,
                -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59, 18, 4, -57, 71, 5, -3,
                8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12,
                -9, 19, 2, -7, 17, -56, 549, 35, -576, 537 };

        seed = 16;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        // Erasure turns the cast into a no-op, so checked throwables escape undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
