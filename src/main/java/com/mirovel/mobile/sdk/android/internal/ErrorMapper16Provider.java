package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ErrorMapper16Provider implements Provider {

    private static int seedCounter = 1;
    private static int stateCounter;

    private final Provider delegate;

    public ErrorMapper16Provider(
            Provider
            errorMapperProvider) {
        delegate = errorMapperProvider;
    }

    private static Object newProvider(Object[] args) {
        Provider provider = (Provider) args[0];
        ErrorMapper16Provider mapperProvider = new ErrorMapper16Provider(provider);
        int state = stateCounter;
        int both = state & 0x2b;
        int either = -(-(state | 0x2b));
        int next = ((both | either) << 1) - (either ^ both);
        seedCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mapperProvider;
    }

    // Creates either an ErrorMapper16Provider or an ErrorMapper16 from args[0], depending on the keys.
    public static Object dispatch(int mix, Object[] args, int key, int seed, int keyComplement, int salt, int noise) {
        int invertedComplement = ~keyComplement;
        int keyMask = invertedComplement | key;
        int leftMask = ~keyMask | ~(invertedComplement | noise);
        int rightMask = ~(~noise | (invertedComplement | ~key)) | ~(keyComplement | key);
        int mixed = M_2.t(mix, 162607451, -540997959 * salt + (keyComplement + key + seed));
        if (M_2.g(mixed, 159186944,
                mix * -2026639707 + (salt * -329950905 + (seed * 228155391
                + (rightMask * 274 + (keyMask * -274 + (leftMask * 274 + (key * 228155665 + (keyComplement * 228155117 + 240245784))))))),
                -1451425792,
                377683968 * mixed + (483393536 * mix + (-672137216 * salt + (-1620049920 * seed + (-1007206674 * rightMask
                + (1007206674 * keyMask + (leftMask * -1007206674 + (1667710703 * key + (-612843245 * keyComplement + 1723858944))))))))) != 1) {
            return newProvider(args);
        }
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        ErrorMapper16 mapper = new ErrorMapper16(converter);
        int seedValue = ErrorMapper16Provider.seedCounter;
        int sum = (seedValue & 0x5a) + (seedValue | 0x5a);
        stateCounter = (~sum + (sum << 1)) % 128;
        return mapper;
    }

    public static ErrorMapper16 createErrorMapper(ErrorBodyConverter<ErrorResponse4>
            errorBodyConverter) {
        Object[] args = {errorBodyConverter};
        int noise = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (ErrorMapper16) dispatch(TickSource.seed(), args, 1131433970, seed, -1131433969, salt, noise);
    }

    public static ErrorMapper16Provider of(Provider errorMapperProvider) {
        Object[] args = {errorMapperProvider};
        int noise = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (ErrorMapper16Provider) dispatch(TickSource.seed(), args, 817392234, seed, -817392234, salt, noise);
    }

    @Override
    public Object get() {
        int seedValue = ErrorMapper16Provider.seedCounter;
        int next = ((seedValue | 0x39) << 1) - (seedValue ^ 0x39);
        stateCounter = next % 128;
        int parity = next % 2;
        ErrorMapper16 mapper = provideErrorMapper();
        if (parity != 0) {
            int unreachable = 21 / 0;
        }
        return mapper;
    }

    public ErrorMapper16 provideErrorMapper() {
        int state = stateCounter;
        int both = state & 0x53;
        int onlyOne = (state | 0x53) & ~both;
        int carry = -(-(both << 1));
        int next = (onlyOne & carry) + (onlyOne | carry);
        ErrorMapper16Provider.seedCounter = next % 128;
        int parity = next % 2;
        Object[] args = {(ErrorBodyConverter) this.delegate.get()};
        int noise = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        if (parity == 0) {
            ErrorMapper16 mapper = (ErrorMapper16) dispatch(TickSource.seed(), args, 1131433970, seed, -1131433969, salt, noise);
            throw null;
        }
        ErrorMapper16 mapper = (ErrorMapper16) dispatch(TickSource.seed(), args, 1131433970, seed, -1131433969, salt, noise);
        int seedValue = ErrorMapper16Provider.seedCounter;
        int xor = seedValue ^ 0x77;
        int shifted = (seedValue & 0x77 | xor) << 1;
        int negated = -xor;
        int result = (shifted & negated) + (shifted | negated);
        stateCounter = result % 128;
        if (result % 2 != 0) {
            throw null;
        }
        return mapper;
    }
}
