/*
 * Builds an SDK exception from a WebErrorBuilder and keeps a cached two-slot Object[] in a static
 * field, reached through ReflectionCache, up to date. If the stored long still exceeds the
 * KeyRegistry value, a new array is filled with a value mixed from HashMixer.currentKey. Otherwise
 * a static method, named by strings from decodeWithTable, supplies the array. The long slot is
 * then set to time plus 4958 and the array is written back under the same cache key before
 * delegate is set from getFailure.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.WebErrorBuilder;
import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import hashing.HashMixer;

public final class ResourceErrorHandler extends SdkException
{
    public static short[] decodeTable = null;
    /**
     * A four-byte key that decodeWithKey walks. Its bytes are subtracted as successive steps.
     */
    public static final byte[] decodeKey;
    public final ErrorCallback delegate;

    static
    {
        initTable();
        decodeKey = new byte[] { 58, 69, 70, -43 };
    }

    public ResourceErrorHandler( final WebErrorBuilder errorBuilder ) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        super( errorBuilder.getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause() );

        Field field = (Field) ReflectionCache.get( 1481594967 );

        if ( field == null )
        {
            // On a miss, resolveSize(0, 0) is 0, giving 525. getPackedPositionType(0L) reports a
            // group (0), giving 47. A fade duration under 65536 shifts to 0, giving 21846.
            final int i = View.resolveSize( 0, 0 ) + 525;
            final int i1 = 47 - ExpandableListView.getPackedPositionType( 0L );
            final char c = (char) ( ( ViewConfiguration.getScrollBarFadeDuration() >> 16 ) + 21846 );
            final Object[] name = new Object[1];

            // All-zero arguments give lastIndex 0: one character and no key byte read.
            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field = (Field) ReflectionCache.create( i, i1, c, 1964772826, false, (String) name[0], null );
        }

        // A null value means no array is stored yet, so control goes to the reflective branch.
        final Object[] current = (Object[]) field.get( null );
        long time;
        Object[] array;

        resolved:
        {
            if ( current != null )
            {
                final long stored = ( (long[]) current[1] )[0];
                // The static method held in KeyRegistry.members[0] supplies the reference time
                // that the stored long is compared with.
                time = (Long) ( (Method) KeyRegistry.members[0] ).invoke( null );

                // The cached entry is still valid: copy it and derive a fresh mixed value
                if ( stored > time )
                {
                    // A new array keeps the old one untouched. Its long starts as a copy of the
                    // stored value.
                    array = new Object[2];
                    array[0] = new int[1];
                    final long[] times = new long[1];
                    array[1] = times;
                    times[0] = ( (long[]) current[1] )[0];

                    // knead mixes the current HashMixer key under masks with 756 and -1976275237.
                    // That constant is also the argument on the fallback branch.
                    final int key = HashMixer.currentKey();
                    final int mixed = HashMixer.knead(
                            ~key | 0xff7fed9b,
                            756,
                            ( ~( 0xff7fed9b | key ) | 0x22702d00 ) * -756 + 1332433119,
                            -1976275237
                    );
                    // One xorshift32 round with shifts 13, 17 and 5 gives the value kept in the
                    // int slot.
                    final int first = mixed ^ mixed << 13;
                    final int second = first ^ first >>> 17;
                    ( (int[]) array[0] )[0] = second ^ second << 5;

                    break resolved;
                }
            }

            try
            {
                // The fallback invokes a static int-taking method with -1976275237 and expects an
                // Object[] with the same slot layout back.
                final Object[] arguments = { -1976275237 };
                final byte count = (byte) 43;
                final short[] table = decodeTable;
                // The 32nd table entry, narrowed to byte, is the starting offset for the
                // class-name walk.
                final byte start = (byte) table[31];
                final Object[] className = new Object[1];

                // lastIndex 43 gives a 44-character class name, starting from 617 - 2*259.
                decodeWithTable( count, (short) 259, start, className );

                final Class<?> type = Class.forName( (String) className[0] );
                final byte methodStart = (byte) table[31];
                final Object[] methodName = new Object[1];

                // Here the same table entry sets the method name's lastIndex, and its base is that
                // entry OR 0x53. Offset 43 starts the walk at index 47.
                decodeWithTable( methodStart, (short) ( methodStart | 0x53 ), count, methodName );

                array = (Object[]) type.getMethod( (String) methodName[0], int.class ).invoke( null, arguments );
            }
            catch ( final Throwable e )
            {
                // Replaces an InvocationTargetException with the exception the invoked method
                // threw, so callers see that exception directly.
                final Throwable cause = e.getCause();

                if ( cause != null )
                {
                    throw sneakyThrow( cause );
                }

                // Only checked exceptions the try body can throw, all declared by the constructor,
                // or unchecked ones leave here.
                throw e;
            }

            time = ( (long[]) array[1] )[0];
        }

        // time is the KeyRegistry value on the reuse branch and the array's own long on the
        // fallback. For example, 2000 becomes 6958.
        final long updated = time + 4958L;
        ( (long[]) array[1] )[0] = updated;

        Field field1 = (Field) ReflectionCache.get( 1481594967 );

        if ( field1 == null )
        {
            // On a miss these give 525, 47 and 21846 as in the first lookup when the pid is below
            // 4194304, getPackedPositionChild(0L) is -1 for a group position, and the long-press
            // timeout is under 65536.
            final int i = ( android.os.Process.myPid() >> 22 ) + 525;
            final int i1 = ExpandableListView.getPackedPositionChild( 0L ) + 48;
            final char c = (char) ( 21846 - ( ViewConfiguration.getLongPressTimeout() >> 16 ) );
            final Object[] name = new Object[1];

            decodeWithKey( (byte) 0, (byte) 0, (byte) 0, name );

            field1 = (Field) ReflectionCache.create( i, i1, c, 1964772826, false, (String) name[0], null );
        }

        // Overwrites the static field with the array built above.
        field1.set( null, array );

        try
        {
            // A failure from getFailure or from the cast to ErrorCallback propagates unchanged
            // through sneakyThrow.
            this.delegate = (ErrorCallback) errorBuilder.getFailure();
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
            final byte offset,
            final short size,
            final short start,
            final Object[] out
    ) {
        // lastIndex is 3*size, so only size 0 skips the key entirely.
        final int lastIndex = size * 3;
        int value = 921 - start * 3;
        int index = 4 - offset * 2;
        final char[] buf = new char[lastIndex + 1];
        final byte[] key = decodeKey;

        done:
        {
            int step;
            int pos;

            if ( key == null )
            {
                step = lastIndex;
                pos = 0;
            }
            else
            {
                // The first character is written before any key read. Each later one is the
                // previous value minus the next key byte, starting at index 4 - 2*offset.
                final int first = 0;
                buf[first] = (char) value;
                pos = first + 1;

                if ( first == lastIndex )
                {
                    break done;
                }

                step = key[index];
            }

            while ( true )
            {
                value += -step;
                index++;
                final int current = pos;
                buf[current] = (char) value;
                pos = current + 1;

                if ( current == lastIndex )
                {
                    break;
                }

                step = key[index];
            }
        }

        out[0] = new String( buf );
    }

    /**
     * Decodes a string from the short table into out[0].
     */
    public static void decodeWithTable(
            final short lastIndex,
            final int base,
            final int offset,
            final Object[] out
    ) {
        // The first step is the table entry at offset + 4. index is then incremented, so each
        // later step comes from the following entry.
        int index = offset + 4;
        int value = 617 - base * 2;
        final char[] buf = new char[lastIndex + 1];
        final short[] table = decodeTable;

        done:
        {
            short step;
            int pos;

            if ( table == null )
            {
                step = lastIndex;
                pos = 0;
            }
            else
            {
                pos = 0;
                buf[pos] = (char) value;

                if ( pos == lastIndex )
                {
                    break done;
                }

                pos++;
                step = table[index];
            }

            while ( true )
            {
                index++;
                // Each character equals the previous minus the step minus 6, starting from 617 -
                // 2*base.
                value = value + -step - 6;
                buf[pos] = (char) value;

                if ( pos == lastIndex )
                {
                    break;
                }

                pos++;
                step = table[index];
            }
        }

        out[0] = new String( buf );
    }

    public static void initTable()
    {
        // Replaces the whole table. The static initializer calls this before decodeKey is
        // assigned.
        decodeTable = new short[] { 75, 105, 38, 113, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
                9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576,
                -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57,
                -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59 };
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        // Erasure makes the cast to T unchecked, so any throwable is thrown without a throws
        // clause. Callers write throw sneakyThrow(...) to end the branch.
        throw (T) thrown;
    }
}
