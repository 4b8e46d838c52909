/*
 * Consumer for the error side of a deregistration subscription. accept casts its argument to
 * Throwable and hands it to handleError. handleError gets the owning DeregistrationHandler's
 * ThrowableErrorMapper through the static getDataSource accessor, maps the Throwable and passes
 * the result to the VoidErrorCallback's onError. Each call also steps the static branchState and
 * branchToggle counters. sampleStartUptime is a separate static cache of the process start uptime,
 * refreshed on the first call and every 8622275th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.VoidErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationErrorHandler< T > implements Consumer {
    private static int branchState;
    public static int cachedUptime;
    private static int branchToggle = 1;
    public static int uptimeCounter;
    /**
     * Receives the mapped error; set once in the constructor and never reassigned.
     */
    private VoidErrorCallback downstream;
    private DeregistrationHandler owner;
    
    public DeregistrationErrorHandler( final VoidErrorCallback consumer, final DeregistrationHandler owner ) {
        this.downstream = consumer;
        this.owner = owner;
    }
    
    @Override
    public void accept(
        final Object o
    ) {
        final int toggle = branchToggle;
        final int low = toggle & 0x19;
        final int high = -( -( toggle | 0x19 ) );
        final int mixed = ( ( low | high ) << 1 ) - ( high ^ low );
        branchState = mixed % 128;
        final int parity = mixed % 2;
        // A non-Throwable argument fails here with ClassCastException before any callback runs.
        handleError( (Throwable) o );
        if( parity != 0 ) {
            throw null;
        }
    }
    
    public final void handleError(
            final Throwable t
        ) {
            final int state = branchState;
            final int mixed = ( ( state | 0x57 ) << 1 ) - ~-( ~state & 0x57 | state & ~0x57 ) - 1;
            branchToggle = mixed % 128;
            final int parity = mixed % 2;
            final VoidErrorCallback callback = downstream;
            if( parity == 0 ) {
                callback.onError( DeregistrationHandler.getDataSource( owner ).mapError( t ) );
                throw null;
            }
            // The owner's private mapper is reached through the static accessor, so the mapping
            // rules live in ThrowableErrorMapper and not in this class.
            callback.onError( DeregistrationHandler.getDataSource( owner ).mapError( t ) );
        }
    
    public static int sampleStartUptime() {
            final int counter = DeregistrationErrorHandler.uptimeCounter;
            final int modulus = (int)( counter % 8622275 );
            DeregistrationErrorHandler.uptimeCounter = counter + 1;
            if( modulus != 0 ) {
                return DeregistrationErrorHandler.cachedUptime;
            }
            // The start uptime is a long in milliseconds; the int cast keeps only its low 32 bits.
            return DeregistrationErrorHandler.cachedUptime = (int) android.os.Process.getStartUptimeMillis();
        }
}
