package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

public final class ComponentFactory3 implements Provider {

   private static int cursorA;
   private static int cursorB;

    private final Provider requestHandlerProvider;
    private final Provider credentialRepositoryProvider;
    private final Provider authenticatorManagerProvider;
    private final Provider requestChainProvider;
    private final Provider errorMapperProvider;
    private static int offsetA;
    private static byte[] byteTableA;
    private static int offsetB;
    private static byte[] byteTableB;

    public static DeregistrationRequestHandler createComponent(final RequestHandler requestHandler, final CredentialRepository credentialRepository, final AuthenticatorManager authenticatorManager, final RequestChain2 requestChain, final ThrowableErrorMapper errorMapper) {
        final DeregistrationRequestHandler result = new DeregistrationRequestHandler(requestHandler, credentialRepository, authenticatorManager, requestChain, errorMapper);
        cursorB = (cursorA + 83) % 128;
        return result;
    }

    public static ComponentFactory3 create(final Provider requestHandlerProvider, final Provider credentialRepositoryProvider, final Provider authenticatorManagerProvider, final Provider requestChainProvider, final Provider errorMapperProvider) {
        final ComponentFactory3 result = new ComponentFactory3(requestHandlerProvider, credentialRepositoryProvider, authenticatorManagerProvider, requestChainProvider, errorMapperProvider);
        cursorA = (cursorB + 101) % 128;
        return result;
    }

    @Override
    public Object get() {
        cursorA = (cursorB + 57) % 128;
        final DeregistrationRequestHandler component = buildComponent();
        cursorB = (cursorA + 59) % 128;
        return component;
    }

    public DeregistrationRequestHandler buildComponent() {
        cursorB = (cursorA + 119) % 128;
        final DeregistrationRequestHandler component = createComponent((RequestHandler) requestHandlerProvider.get(), (CredentialRepository) credentialRepositoryProvider.get(), (AuthenticatorManager) authenticatorManagerProvider.get(), (RequestChain2) requestChainProvider.get(), (ThrowableErrorMapper) errorMapperProvider.get());
        cursorB = (cursorA + 93) % 128;
        return component;
    }

    private static String decodeString(final byte seed, final short length, final int offset) {
        final byte[] bytes = new byte[length * 4 + 1];
        final int start = offset * 3 + 4;
        int value = seed + 97;
        final byte[] table = byteTableB;
        int index = 0;
        int position;
        if (table == null) {
            final int first = start;
            value = length * 4 + first;
            position = first + 1;
        }
        else {
            position = start;
        }
        while (true) {
            bytes[index] = (byte)value;
            if (index == length * 4) {
                return new String(bytes, 0);
            }
            final byte step = table[position];
            ++index;
            ++position;
            value += step;
        }
    }

    public static void initTableA() {
        byteTableA = new byte[]{};
        offsetA = 46;
    }

    public static void initTableB() {
        byteTableB = new byte[]{};
        offsetB = 161;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    private static void decodeIntoArray(final int offset, final byte length, final byte start, final Object[] out) {
        final int size = length * 4 + 1;
        final char[] chars = new char[size];
        int startPosition = 4 + start;
        int base = offset * 2 + 305;
        final byte[] table = ComponentFactory3.byteTableA;
        int index = 0;
        int position;
        int current;
        if (table == null) {
            final int shifted = size + base;
            position = startPosition;
            current = shifted;
        }
        else {
            current = base;
            position = startPosition;
        }
        while (true) {
            chars[index] = (char)current;
            if (index + 1 == size) {
                break;
            }
            ++position;
            current += table[position];
            ++index;
        }
        out[0] = new String(chars);
    }
}
