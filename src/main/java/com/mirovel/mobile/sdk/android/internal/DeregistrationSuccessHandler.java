/*
 * Consumer for the success side of a deregistration subscription. accept casts the emitted value
 * to Boolean and calls handleSuccess. handleSuccess gets the owner's CallbackHub through
 * DeregistrationHandler.getManager and calls authenticate with the stored BiometricCredential and
 * VoidErrorCallback. The static branchState and branchToggle counters are stepped before and after
 * the call. sampleUptime is an independent static cache of IntMixer.mix on a fixed argument,
 * refreshed on the first call and every 6667067th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import callback.VoidErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

import auth.BiometricCredential;

final class DeregistrationSuccessHandler< T > implements Consumer {
    public static int sampleCounter;
    private static int branchState;
    public static int cachedSample;
    private static int branchToggle = 1;
    private DeregistrationHandler owner;
    /**
     * Despite its name, this holds the credential given to authenticate; the callback is kept
     * separately in consumer.
     */
    private BiometricCredential downstream;
    private VoidErrorCallback consumer;
    
    public DeregistrationSuccessHandler(
            final DeregistrationHandler owner,
            final BiometricCredential credential,
            final VoidErrorCallback callback ) {
        this.owner = owner;
        downstream = credential;
        consumer = callback;
    }
    
    @Override
    public void accept(
        final Object o
    ) {
        final int state = branchState;
        branchToggle = ( ( state ^ 0xf ) + ( ( state & 0xf ) << 1 ) ) % 128;
        
        // A value that is not a Boolean throws ClassCastException here, before authenticate is
        // reached.
        handleSuccess( (Boolean) o );
        
        final int toggle = branchToggle;
        final int high = ( toggle ^ 0x6d | toggle & 0x6d ) << 1;
        final int low = -( ~toggle & 0x6d | toggle & ~0x6d );
        branchState = ( ( high ^ low ) + ( ( low & high ) << 1 ) ) % 128;
    }
    
    public static int sampleUptime() {
            final int counter = sampleCounter;
            // The counter starts at 0, so the first call computes a value and the next 6667066
            // calls return cachedSample.
            final int modulus = (int)( counter % 6667067 );
            sampleCounter = counter + 1;
            if( modulus != 0 ) {
                return cachedSample;
            }
            return cachedSample = IntMixer.mix( 1479207651 );
        }
    
    public final void handleSuccess( final Boolean hasNext ) {
        final int toggle = branchToggle;
        final int low = toggle & 0x5b;
        final int high = toggle ^ 0x5b | low;
        final int mixed = ( ( low | high ) << 1 ) - ( high ^ low );
        branchState = mixed % 128;
        final int parity = mixed % 2;
        // The owner's manager field is private, so it is read through the static accessor on
        // DeregistrationHandler.
        final CallbackHub hub = DeregistrationHandler.getManager( owner );
        final BiometricCredential credential = downstream;
        if( parity != 0 ) {
            hub.authenticate( credential, consumer );
            throw null;
        }
        hub.authenticate( credential, consumer );
        final int state = branchState;
        final int flipped = state & ~0x51 | ~state & 0x51;
        final int carry = ( state & 0x51 ) << 1;
        final int sum = ( flipped & carry ) + ( carry | flipped );
        branchToggle = sum % 128;
        if( sum % 2 == 0 ) {
            int trap = 89 / 0;
        }
    }
}
