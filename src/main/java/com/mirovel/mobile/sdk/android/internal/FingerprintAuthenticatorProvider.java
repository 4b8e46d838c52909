package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class FingerprintAuthenticatorProvider implements Provider {
    public static int cpuTimeCounter;
    private static int branchState;
    public static int cachedCpuTime;
    private static int branchToggle = 1;
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;
    private final Provider eighthProvider;
    private final Provider ninthProvider;
    
    public FingerprintAuthenticatorProvider(
        final Provider firstProvider,
        final Provider secondProvider,
        final Provider thirdProvider,
        final Provider fourthProvider,
        final Provider fifthProvider,
        final Provider sixthProvider,
        final Provider seventhProvider,
        final Provider eighthProvider,
        final Provider ninthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }
    
    private static Object createFromArray(Object[] args) {
        final FingerprintAuthenticatorProvider factory = new FingerprintAuthenticatorProvider(
            (Provider) args[0],
            (Provider) args[1],
            (Provider) args[2],
            (Provider) args[3],
            (Provider) args[4],
            (Provider) args[5],
            (Provider) args[6],
            (Provider) args[7],
            (Provider) args[8]
        );
        final int state = branchState;
        final int low = state & 0x27;
        final int high = ( state ^ 0x27 | low ) << 1;
        final int negated = -( ( state | 0x27 ) & ~low );
        final int mixed = ( ( high | negated ) << 1 ) - ( negated ^ high );
        branchToggle = mixed % 128;
        if( mixed % 2 == 0 ) {
            int trap = 85 / 0;
        }
        return factory;
    }
    
    public static int sampleCpuTime() {
            final int counter = FingerprintAuthenticatorProvider.cpuTimeCounter;
            final int modulus = (int)( counter % 7650578 );
            FingerprintAuthenticatorProvider.cpuTimeCounter = counter + 1;
            if( modulus != 0 ) {
                return FingerprintAuthenticatorProvider.cachedCpuTime;
            }
            return FingerprintAuthenticatorProvider.cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        }
    
    public static FingerprintAuthenticatorProvider createInstance(
        final Provider arg0,
        final Provider arg1,
        final Provider arg2,
        final Provider arg3,
        final Provider arg4,
        final Provider arg5,
        final Provider arg6,
        final Provider arg7,
        final Provider arg8
    )
    {
        final Object[] args = {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = ObservableRequestFactory.getMaxMemory(), hash2 = TickSource.sample();
        final int hash3 = DeregistrationErrorHandler.sampleStartUptime();
        final int hint = hash0;
        return (FingerprintAuthenticatorProvider)( dispatch( hash1, hint, hash3, hash2, args, -1759670525, 1759670526 ) );
    }
    
    public static FingerprintAuthenticator create(
        final DeviceSecurityChecker arg0,
        final ErrorMapper8 arg1,
        final UriStorage arg2,
        final Callbacks arg3,
        final ComponentHolder arg4,
        final DeviceIntegrityChecker arg5,
        final CipherKeyWrapper arg6,
        final RequestFactory arg7,
        final AuthRequestHandler4 arg8
    )
    {
        final Object[] args = {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = SuccessRunnable5.threadId(), hash2 = SdkComponentProvider4.getTotalMemory();
        final int hash3 = ThrowableConsumer2.sampleUptime();
        final int hint = hash0;
        return (FingerprintAuthenticator)( dispatch( hash1, hint, hash3, hash2, args, -1910463348, 1910463348 ) );
    }
    
    // Opaque predicate: the argument values decide whether the factory or the authenticator is built.
    public static Object dispatch( int hashLow, int hintA, int hashHigh, int hintB, Object[] args, int bitsA, int bitsB ) {
        final int notHintA = ~hintA;
        final int maskA = ~( notHintA | bitsA ) | bitsB;
        final int notBitsB = ~bitsB;
        final int maskB = ~( notBitsB | bitsA | hintA );
        final int maskC = ~( hintA | notBitsB ) | bitsA | ~( notHintA | bitsB );
        final int mixed = M_2.t( hashHigh, -2062754392, -381402339 * hintB + ( bitsA + bitsB + hashLow ) );
        if( M_2.g( mixed, -427491328,
                hashHigh * 1682205048 + ( hintB * -1583251481 + ( hashLow * -1355236397
                + ( maskC * 294 + ( maskB * -294 + ( maskA * -294 + ( bitsB * -1355236103 + ( bitsA * -1355236691 - 921838429 ) ) ) ) ) ) ),
                844169216,
                -1790509056 * mixed + ( 808452096 * hashHigh + ( 1454768128 * hintB + ( 1303248896 * hashLow + ( -14360446 * maskC
                + ( 14360446 * maskB + ( maskA * 14360446 + ( 1288888451 * bitsB + ( 1317609343 * bitsA + 1063714816 ) ) ) ) ) ) ) ) ) != 1 ) {
            return buildFromArray( args );
        }
        return createFromArray( args );
    }
    
    @Override
    public Object get() {
        branchToggle = ( branchState + 5 ) % 128;
        final FingerprintAuthenticator authenticator = buildModule();
        branchToggle = ( branchState + 21 ) % 128;
        return authenticator;
    }
    
    public FingerprintAuthenticator buildModule() {
        final int toggle = branchToggle;
        branchState = ( ( toggle & 3 ) + ( toggle | 3 ) ) % 128;
        
        final Object[] args = {
            firstProvider.get(), secondProvider.get(),
            thirdProvider.get(), fourthProvider.get(),
            fifthProvider.get(), sixthProvider.get(),
            seventhProvider.get(), eighthProvider.get(),
            ninthProvider.get()
        };
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = SuccessRunnable5.threadId(), hash2 = SdkComponentProvider4.getTotalMemory();
        final FingerprintAuthenticator _instance = (FingerprintAuthenticator) dispatch( hash1, hash0, ThrowableConsumer2.sampleUptime(), hash2, args, -1910463348, 1910463348 );
        final int state = branchState;
        final int low = state & 0x1d;
        final int high = ( state | 0x1d ) & ~low;
        final int carry = low << 1;
        final int sum = ( high & carry ) + ( high | carry );
        branchToggle = sum % 128;
        
        if( sum % 2 == 0 ) {
            throw null;
        }
        
        return _instance;
    }
    
    private static Object buildFromArray(Object[] args) {
        final FingerprintAuthenticator authenticator = new FingerprintAuthenticator(
            (DeviceSecurityChecker) args[0],
            (ErrorMapper8) args[1],
            (UriStorage) args[2],
            (Callbacks) args[3],
            (ComponentHolder) args[4],
            (DeviceIntegrityChecker) args[5],
            (CipherKeyWrapper) args[6],
            (RequestFactory) args[7],
            (AuthRequestHandler4) args[8]);
        final int toggle = branchToggle;
        final int shifted = ( toggle | 9 ) << 1;
        final int negated = -( toggle ^ 9 );
        final int sum = ( shifted & negated ) + ( negated | shifted );
        branchState = sum % 128;
        if( sum % 2 != 0 ) {
            throw null;
        }
        return authenticator;
    }
}
