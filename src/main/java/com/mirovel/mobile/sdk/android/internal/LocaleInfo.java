package com.mirovel.mobile.sdk.android.internal;

import P3.c_2;

import androidx.datastore.preferences.protobuf.M_2;

public final class LocaleInfo implements c_2 {
    public static int cpuTimeCounter;
    private static int branchState;
    public static int cachedCpuTime;
    private static int branchToggle = 1;
    private final c_2 firstProvider;
    private final c_2 secondProvider;
    private final c_2 thirdProvider;
    private final c_2 fourthProvider;
    private final c_2 fifthProvider;
    private final c_2 sixthProvider;
    private final c_2 seventhProvider;
    private final c_2 eighthProvider;
    private final c_2 ninthProvider;
    
    public LocaleInfo(
        final c_2 firstProvider,
        final c_2 secondProvider,
        final c_2 thirdProvider,
        final c_2 fourthProvider,
        final c_2 fifthProvider,
        final c_2 sixthProvider,
        final c_2 seventhProvider,
        final c_2 eighthProvider,
        final c_2 ninthProvider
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
        final LocaleInfo factory = new LocaleInfo(
            (c_2) args[0],
            (c_2) args[1],
            (c_2) args[2],
            (c_2) args[3],
            (c_2) args[4],
            (c_2) args[5],
            (c_2) args[6],
            (c_2) args[7],
            (c_2) args[8]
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
            final int counter = LocaleInfo.cpuTimeCounter;
            final int modulus = (int)( counter % 7650578 );
            LocaleInfo.cpuTimeCounter = counter + 1;
            if( modulus != 0 ) {
                return LocaleInfo.cachedCpuTime;
            }
            return LocaleInfo.cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        }
    
    public static LocaleInfo createInstance(
        final c_2 arg0,
        final c_2 arg1,
        final c_2 arg2,
        final c_2 arg3,
        final c_2 arg4,
        final c_2 arg5,
        final c_2 arg6,
        final c_2 arg7,
        final c_2 arg8
    )
    {
        final Object[] args = {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = ObservableRequestFactory.getMaxMemory(), hash2 = FingerprintAuthenticator.con.nextSample();
        final int hash3 = DeregistrationErrorHandler.sampleStartUptime();
        final int hint = hash0;
        return (LocaleInfo)( dispatch( hash1, hint, hash3, hash2, args, -1759670525, 1759670526 ) );
    }
    
    public static FingerprintAuthenticator create(
        final DeviceSecurityChecker arg0,
        final ErrorMapper8 arg1,
        final CredentialRepository arg2,
        final Callbacks arg3,
        final ComponentHolder arg4,
        final DeviceIntegrityChecker arg5,
        final CipherKeyWrapper arg6,
        final RequestFactory arg7,
        final AuthRequestHandler4 arg8
    )
    {
        final Object[] args = {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = SuccessRunnable5.nextThreadId(), hash2 = SdkComponentProvider4.readTotalMemory();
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
        final int hash0 = DeregistrationErrorHandler.sampleStartUptime(), hash1 = SuccessRunnable5.nextThreadId(), hash2 = SdkComponentProvider4.readTotalMemory();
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
            (CredentialRepository) args[2],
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
