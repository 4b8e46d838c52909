/*
 * Runs a custom registration in one or two steps, chaining RxJava streams with callbacks that
 * arrive from Flutter. register looks up the requested identity provider, checks that the
 * provider's action fits the identity's single-step or two-step mode, and passes the action to
 * handleAction. A two-step action first goes through initCustomRegistration, whose callback leads
 * to startRegistration and onStartResult; every action then reaches finishAction, whose callback
 * leads to completeRegistration and onFinishResult. A result that is still in progress repeats its
 * step, and a success stores the token response and then notifies the listener. The public static
 * methods forward to private members so the companion consumer, mapper and callback classes can
 * reach them.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.b_2;

import F4.c_2;

import H3.k_2;

import V4.n_2;

import W4.u_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6;
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import d3.r_2;

import messaging.m_2;

import java.lang.reflect.Method;

import r4.D_2;
import r4.E_2;
import r4.H_2;
import r4.I_2;

import u3.d_2;

import y3.f_2;
import y3.g_2;

public final class CustomRegistrationHandler implements AuthRequestHandler {

    /**
     * XORed with table entries and with indexKey and valueKey inside decryptString before they are
     * used as lengths, positions or characters.
     */
    private static final long CIPHER_KEY = 0x905a6b8fb3b7870L;

    /**
     * The static tables and keys below are set once by the static block and are read only by
     * decryptString and decodeName.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    private static short[] encryptedShorts;
    private static int indexKey;
    private static int valueKey;
    private static int charKey;
    private static byte[] encryptedBytes;

    /**
     * Supplies the list of identity providers that findIdentityProvider filters.
     */
    private final UserRegistrationService userRegistrationService;
    /**
     * Sends the start and finish registration requests; ProviderRegistrationMapper reaches it
     * through getIdentityProviderRepository.
     */
    private final IdentityProviderRepository identityProviderRepository;
    /**
     * Passed to SchedulerHolder.dispatch to obtain the I_2 applied to both request streams.
     */
    private final SchedulerHolder flutterApi;
    /**
     * Receives the token response once a finish result reports success.
     */
    private final HandlerContext handlerContext;
    /**
     * Passed to RequestFactory2.dispatch to obtain the source of the StringTriple that each
     * request is built from.
     */
    private final RequestFactory2 registrationStore;
    /**
     * Maps stream errors into listener errors for the two error consumers that call
     * getSessionProvider.
     */
    private final ErrorMapper10 sessionProvider;

    static {
        // Runs first so that nameTable is set before any lookup calls decodeName.
        initNameTable();
        indexKey = -12957143;
        valueKey = 185544798;
        charKey = -133271338;
        encryptedBytes = new byte[]{};
    }

    public CustomRegistrationHandler(UserRegistrationService userRegistrationService, IdentityProviderRepository identityProviderRepository, SchedulerHolder flutterApi, HandlerContext handlerContext, RequestFactory2 registrationStore, ErrorMapper10 sessionProvider) {
        this.userRegistrationService = userRegistrationService;
        this.identityProviderRepository = identityProviderRepository;
        this.flutterApi = flutterApi;
        this.handlerContext = handlerContext;
        this.registrationStore = registrationStore;
        this.sessionProvider = sessionProvider;
    }

    // Decodes an obfuscated string constant and stores it in out[0].
    private static void decryptString(int seed, int offset, byte mask, int lengthKey, short delta, Object[] out) {
        DecodeCursor state = new DecodeCursor();
        StringBuilder builder = new StringBuilder();
        Class<Integer> intType = int.class;
        int length;
        try {
            Object[] lengthArgs = new Object[2];
            lengthArgs[1] = valueKey;
            lengthArgs[0] = lengthKey;
            // Each reflective method is looked up in ReflectionCache by an id, and resolve is
            // called only when that lookup returns null.
            Object lengthMethod = ReflectionCache.cached(661043776);
            if (lengthMethod == null) {
                int first = TextUtils.getOffsetAfter("", 0) + 1016;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char key = (char) (21517 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                lengthMethod = ReflectionCache.resolve(first, second, key, 171306957, false, decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{intType, intType});
            }
            // The reflective call turns lengthKey and valueKey into the string length, and a
            // result of -1 means the length must instead be read from a table.
            length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
        } catch (Throwable thrown) {
            // The failure is rethrown as the cause of the reflective error when one exists, so
            // callers see the underlying exception.
            throw unwrap(thrown);
        }
        // The table-read flag also shifts the start position by one below, because the stored
        // length takes up the first table entry.
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] bytes = encryptedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] transformed = new byte[count];
                for (int position = 0; position < count; position++) {
                    byte value;
                    try {
                        Object[] byteArgs = {(int) bytes[position]};
                        Object byteMethod = ReflectionCache.cached(-31433308);
                        if (byteMethod == null) {
                            int first = 48 - (ViewConfiguration.getTouchSlop() >> 8);
                            int second = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            byteMethod = ReflectionCache.resolve(first, second,
                                    (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                    -747435991, false, "", new Class[]{intType});
                        }
                        value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                    } catch (Throwable thrown) {
                        throw unwrap(thrown);
                    }
                    transformed[position] = value;
                }
                bytes = transformed;
            }
            if (bytes != null) {
                int tableIndex;
                try {
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = indexKey;
                    indexArgs[0] = offset;
                    Object indexMethod = ReflectionCache.cached(661043776);
                    if (indexMethod == null) {
                        int first = 1015 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int second = 48 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        long uptime = SystemClock.uptimeMillis();
                        char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 21515);
                        indexMethod = ReflectionCache.resolve(first, second, key, 171306957, false, decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{intType, intType});
                    }
                    tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                } catch (Throwable thrown) {
                    throw unwrap(thrown);
                }
                // A non-null byte table supplies the length; without it, the short table at the
                // shifted offset supplies it.
                length = (byte) ((byte) (int) (encryptedBytes[tableIndex] ^ CIPHER_KEY) + (int) (valueKey ^ CIPHER_KEY));
            } else {
                length = (short) ((short) (int) (encryptedShorts[offset + (int) (indexKey ^ CIPHER_KEY)] ^ CIPHER_KEY) + (int) (valueKey ^ CIPHER_KEY));
            }
        }
        // A length of zero or less skips the loop entirely, leaving out[0] set to an empty string.
        if (length > 0) {
            // Characters are read from the end of the span backwards, because each later read
            // decrements state.position.
            state.position = offset + length - 2 + (int) (indexKey ^ CIPHER_KEY) + (fromTable ? 1 : 0);
            Object appended;
            try {
                Object[] streamArgs = new Object[4];
                streamArgs[3] = builder;
                streamArgs[2] = charKey;
                streamArgs[1] = seed;
                streamArgs[0] = state;
                Object streamMethod = ReflectionCache.cached(1781109632);
                if (streamMethod == null) {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int first = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1109;
                    int second = 47 - View.combineMeasuredStates(0, 0);
                    char key = (char) Color.green(0);
                    streamMethod = ReflectionCache.resolve(first, second, key, 1199228429, false, decodeName((byte) 0, (byte) 1, (byte) 0),
                            new Class[]{Object.class, intType, intType, Object.class});
                }
                appended = ((Method) streamMethod).invoke(null, streamArgs);
            } catch (Throwable thrown) {
                throw unwrap(thrown);
            }
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            byte[] bytes = encryptedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int position = 0; position < count; position++) {
                    decoded[position] = (byte) (int) (bytes[position] ^ CIPHER_KEY);
                }
                bytes = decoded;
            }
            boolean useBytes = bytes != null;
            // Each later character is the previous one plus the masked and shifted table entry, so
            // every character depends on all the characters before it.
            for (state.count = 1; state.count < length; state.count++) {
                if (useBytes) {
                    byte value = (byte) (int) (encryptedBytes[state.position--] ^ CIPHER_KEY);
                    state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                } else {
                    short value = (short) (int) (encryptedShorts[state.position--] ^ CIPHER_KEY);
                    state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
            }
        }
        // out[0] is always written, so callers can cast and intern it without a null check.
        out[0] = builder.toString();
    }

    // Rethrows the cause of a failed reflective call, or the failure itself.
    private static RuntimeException unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
            throw sneakyThrow(cause);
        }
        throw sneakyThrow(thrown);
    }

    /**
     * Static forwarders like this one let the companion classes call the private instance methods.
     */
    public static void handleAction(CustomRegistrationHandler handler, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, d_2 action, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        handler.handleAction(identityProviderId, profileId, scopes, action, listener, deviceRegistration);
    }

    public static H_2 finishRegistration(CustomRegistrationHandler handler, String providerId, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, String registrationToken, StringTriple userIdentifier, boolean deviceRegistration) {
        return handler.finishRegistration(providerId, identityProviderId, profileId, scopes, registrationToken, userIdentifier, deviceRegistration);
    }

    public static void onStartResult(CustomRegistrationHandler handler, TransactionPayload payload, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, u3.e_2 twoStepAction, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        handler.onStartResult(payload, identityProviderId, profileId, scopes, twoStepAction, listener, deviceRegistration);
    }

    @Override
    public void register(final ProfileId profileId, final g_2 identityProvider, final String[] scopes, final boolean deviceRegistration, final AuthRequestHandler2.Listener listener) {
        final UserIdentity identityProviderId = identityProvider instanceof UserIdentity ? (UserIdentity) identityProvider : null;
        beginRegistration(profileId, identityProviderId, scopes, listener, deviceRegistration);
    }

    public static void startRegistration(CustomRegistrationHandler handler, String providerId, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, u3.e_2 twoStepAction, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        handler.startRegistration(providerId, identityProviderId, profileId, scopes, twoStepAction, listener, deviceRegistration);
    }

    @SuppressLint("CheckResult")
    private void beginRegistration(final ProfileId profileId, final UserIdentity identityProviderId, final String[] scopes, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        // The provider found for the identity is mapped by RegistrationCallMapper into the stream
        // built by createActionSource.
        D_2 actionSource = findIdentityProvider(identityProviderId).g(new RegistrationCallMapper<>(this, identityProviderId));
        RegistrationResultConsumer onAction = new RegistrationResultConsumer<>(this, identityProviderId, profileId, scopes, listener, deviceRegistration);
        RegistrationErrorForwarder onError = new RegistrationErrorForwarder<>(listener, this);
        actionSource.o(new b_2(onAction, onError, 3));
    }

    public static void onFinishResult(CustomRegistrationHandler handler, AccessTokenResponse response, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, String registrationToken, d_2 action, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        handler.onFinishResult(response, identityProviderId, profileId, scopes, registrationToken, action, listener, deviceRegistration);
    }

    @SuppressLint("CheckResult")
    private void startRegistration(final String providerId, final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final u3.e_2 twoStepAction, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        final Object[] args = {registrationStore};
        int storeMask = TickSource.sample();
        int storeOffset = TickSource.sample();
        // The source from registrationStore supplies the StringTriple identifier, which
        // ProviderRegistrationMapper sends to the repository's start request.
        D_2 startSource = ((D_2) RequestFactory2.dispatch(TickSource.sample(), storeMask, 634924956, -634924954, TickSource.sample(), args, storeOffset))
                .g(new ProviderRegistrationMapper<>(this, identityProviderId, providerId));
        final Object[] args1 = {flutterApi};
        int schedulerOffset = TickSource.sample();
        int schedulerSalt = TickSource.sample();
        // The I_2 from the flutterApi holder is applied with d and q4.b_2.a() with k before the
        // stream is subscribed.
        D_2 observedSource = startSource.d((I_2) SchedulerHolder.dispatch(TickSource.sample(), TickSource.sample(), args1, schedulerSalt, -1547560091, schedulerOffset, 1547560091))
                .k(q4.b_2.a());
        // Payloads go to onStartResult and errors are mapped by sessionProvider before reaching
        // the listener.
        ValueSource onResult = new ValueSource<>(this, identityProviderId, profileId, scopes, twoStepAction, listener, deviceRegistration);
        RegistrationErrorConsumer onError = new RegistrationErrorConsumer<>(listener, this);
        observedSource.o(new b_2(onResult, onError, 3));
    }

    public static void completeRegistration(CustomRegistrationHandler handler, String providerId, UserIdentity identityProviderId, ProfileId profileId, String[] scopes, String registrationToken, d_2 action, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        handler.completeRegistration(providerId, identityProviderId, profileId, scopes, registrationToken, action, listener, deviceRegistration);
    }

    /**
     * Takes the first provider that IdentityProviderMatcher accepts, and firstOrError fails the
     * stream when no provider matches.
     */
    private D_2<f_2> findIdentityProvider(final UserIdentity identityProviderId) {
        D_2<Object> providers = userRegistrationService.getIdentityProviders()
                .filter(new IdentityProviderMatcher<>(identityProviderId))
                .firstOrError();
        ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode6.INVALID_IDENTITY_PROVIDER);
        int seed = -53807186 - Gravity.getAbsoluteGravity(0, 0);
        int offset = TextUtils.lastIndexOf("", '0') - 67187288;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        byte mask = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 117);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthKey = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 265009283;
        short delta = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] decrypted = new Object[1];
        decryptString(seed, offset, mask, lengthKey, delta, decrypted);
        // The INVALID_IDENTITY_PROVIDER error is built now, before subscription, and wrapped in a
        // stream by D_2.e.
        F4.d_2 errorSource = D_2.e(errorBuilder.setMessage(((String) decrypted[0]).intern()).build());
        // The wrapped error stream is handed to l on the lookup stream, and the result is what
        // beginRegistration subscribes to.
        F4.g_2 fallbackSource = providers.l(new w4.e_2(errorSource));
        return fallbackSource;
    }

    /**
     * Handles the start response; its status and data are copied into a CustomInfo that is
     * forwarded to whichever branch runs.
     */
    private void onStartResult(final TransactionPayload payload, final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final u3.e_2 twoStepAction, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        final CustomInfo customInfo = new CustomInfo(payload.getStatus(), payload.getData());

        if (!payload.isSuccess()) {
            // An in-progress payload sends the two-step action back to Flutter, so this step can
            // repeat until the result is no longer in progress.
            if (payload.isInProgress()) {
                initCustomRegistration(identityProviderId, profileId, scopes, customInfo, twoStepAction, listener, deviceRegistration);
            }
            else {
                listener.onError(createFailureError(customInfo));
            }
        }
        else {
            // On success the transaction id becomes the registration token that the finish step
            // sends with its request.
            finishAction(identityProviderId, profileId, scopes, customInfo, payload.getTransactionId(), twoStepAction, listener, deviceRegistration);
        }
    }

    /**
     * Lets the error consumers reach the private error mapper.
     */
    public static ErrorMapper10 getSessionProvider(CustomRegistrationHandler handler) {
        return handler.sessionProvider;
    }

    /**
     * Emits exactly one value or error per call, with four cases. A null action is an error, a
     * two-step action for a single-step identity is an error, and a non-two-step action for a
     * two-step identity is an error. Every other action is emitted as it is.
     */
    private static void resolveAction(final f_2 provider, final UserIdentity identityProviderId, final E_2 emitter) {
        d_2 action = ((I3.a_2) provider).b;
        if (action == null) {
            ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode6.INVALID_IDENTITY_PROVIDER);
            int seed = -53807186 - KeyEvent.getDeadChar(0, 0);
            int offset = -67187289 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte mask = (byte) (116 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            int lengthKey = AndroidCharacter.getMirror('0') + 265009236;
            short delta = (short) (TextUtils.lastIndexOf("", '0') + 1);
            Object[] decrypted = new Object[1];
            decryptString(seed, offset, mask, lengthKey, delta, decrypted);
            ReflectiveProvider error = errorBuilder.setMessage(((String) decrypted[0]).intern()).build();
            ((c_2) emitter).a(error);
            return;
        }
        boolean twoStep = action instanceof u3.e_2;
        // A null identity skips this check, so a two-step action with no identity is emitted.
        if (twoStep && identityProviderId != null && identityProviderId.isSingleStep()) {
            ReflectiveProvider error = new ErrorBuilder(ErrorCode6.INVALID_IDENTITY_PROVIDER)
                    .setMessage(RegistrationErrorMessages.INSTANCE.singleStepExpected())
                    .build();
            ((c_2) emitter).a(error);
            return;
        }
        if (!twoStep) {
            if (identityProviderId == null) {
                ((c_2) emitter).b(action);
                return;
            }
            // Only a non-two-step action reaches this check, so identities that are neither
            // single-step nor two-step accept it.
            if (identityProviderId.isTwoStep()) {
                ReflectiveProvider error = new ErrorBuilder(ErrorCode6.INVALID_IDENTITY_PROVIDER)
                        .setMessage(RegistrationErrorMessages.INSTANCE.twoStepExpected())
                        .build();
                ((c_2) emitter).a(error);
                return;
            }
        }
        ((c_2) emitter).b(action);
    }

    /**
     * Public entry to resolveAction taking the provider, the identity and the emitter.
     */
    public static void emitAction(f_2 provider, UserIdentity identityProviderId, E_2 emitter) {
        resolveAction(provider, identityProviderId, emitter);
    }

    @SuppressLint("CheckResult")
    private void completeRegistration(final String providerId, final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final String registrationToken, final d_2 action, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        final Object[] args1 = new Object[1];
        final Object[] args = new Object[1];
        args[0] = registrationStore;
        int storeMask = TickSource.sample();
        int storeOffset = TickSource.sample();
        // RegistrationRequestMapper turns the StringTriple from registrationStore into the
        // repository's finish request, carrying the registration token from the start step or
        // null.
        D_2 requestSource = ((D_2) RequestFactory2.dispatch(TickSource.sample(), storeMask, 634924956, -634924954, TickSource.sample(), args, storeOffset))
                .g(new RegistrationRequestMapper<>(this, providerId, identityProviderId, profileId, scopes, registrationToken, deviceRegistration));
        args1[0] = flutterApi;
        int schedulerOffset = TickSource.sample();
        int schedulerSalt = TickSource.sample();
        D_2 observedSource = requestSource.d((I_2) SchedulerHolder.dispatch(TickSource.sample(), TickSource.sample(), args1, schedulerSalt, -1547560091, schedulerOffset, 1547560091))
                .k(q4.b_2.a());
        // Responses go to onFinishResult; errors go to CustomRegistrationErrorConsumer.
        RegistrationSuccessConsumer onResponse = new RegistrationSuccessConsumer<>(this, identityProviderId, profileId, scopes, registrationToken, action, listener, deviceRegistration);
        CustomRegistrationErrorConsumer onError = new CustomRegistrationErrorConsumer<>(listener, this);
        observedSource.o(new b_2(onResponse, onError, 3));
    }

    /**
     * Lets RegistrationCallMapper build the action stream from a matched provider.
     */
    public static D_2 createActionSource(CustomRegistrationHandler handler, UserIdentity identityProviderId, f_2 provider) {
        return handler.createActionSource(identityProviderId, provider);
    }

    /**
     * Hands a two-step action to Flutter; customInfo is null on the first call from handleAction
     * and set when the call repeats for an in-progress result.
     */
    private void initCustomRegistration(final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final CustomInfo customInfo, final u3.e_2 twoStepAction, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        final RegistrationCallback registrationCallback = new RegistrationCallback(this, identityProviderId, profileId, scopes, twoStepAction, listener, deviceRegistration);
        I3.d_2 action = (I3.d_2) twoStepAction;
        // The callback is stored on the action before the message is sent, so a reply from Flutter
        // can reach startRegistration or createCancelError.
        action.c = registrationCallback;
        // A null customInfo is sent as a null first argument rather than being converted.
        k_2 info = customInfo != null ? L3.c_2.J(customInfo) : null;
        app.pin.auth.ResultHolder reply = new app.pin.auth.ResultHolder(15);
        H3.c_2 api = action.b;
        // The message arguments are the converted info followed by the action's own field a.
        Object[] args = {info, action.a};
        n_2 codec = H3.c_2.b;
        m_2 messageCodec = a.b_2.p();
        io.flutter.plugin.common.BinaryMessenger messenger = api.a_3;
        // Sends over the Pigeon channel for the custom registration event; the reply handler wraps
        // a ResultHolder and does not touch the listener.
        new r_2(messenger, "dev.flutter.pigeon.NativeCallFlutterApi.n2fEventInitCustomRegistration", messageCodec, null)
                .v(u_2.e(args), new F5.a_2(reply, 5));
    }

    /**
     * A null identity sends a null identity id; the returned stream carries the
     * AccessTokenResponse for onFinishResult.
     */
    private H_2 finishRegistration(final String providerId, final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final String registrationToken, final StringTriple userIdentifier, final boolean deviceRegistration) {
        D_2<AccessTokenResponse> response = identityProviderRepository.finishRegistration(identityProviderId == null ? null : identityProviderId.getId(), userIdentifier, profileId, providerId, scopes, registrationToken, deviceRegistration);
        return response;
    }

    /**
     * Passes a fresh callback and the latest CustomInfo to the action; the callback carries the
     * registration token into completeRegistration.
     */
    private void finishAction(final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final CustomInfo customInfo, final String registrationToken, final d_2 action, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        action.b(new FlutterRegistrationCallback(this, identityProviderId, profileId, scopes, registrationToken, action, listener, deviceRegistration), customInfo);
    }

    /**
     * Used when a start or finish result is neither successful nor in progress.
     */
    private ReflectiveProvider createFailureError(final CustomInfo customInfo) {
        ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode6.CUSTOM_REGISTRATION_FAILURE);
        int seed = -53807188 - TextUtils.indexOf("", "");
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 67187112;
        byte mask = (byte) (KeyEvent.getDeadChar(0, 0) - 33);
        int lengthKey = 265009205 + (android.os.Process.myPid() >> 22);
        short delta = (short) TextUtils.getOffsetBefore("", 0);
        Object[] decrypted = new Object[1];
        decryptString(seed, offset, mask, lengthKey, delta, decrypted);
        // The CustomInfo is attached as details so the listener can see the status and data of the
        // failed step.
        return errorBuilder.setMessage(((String) decrypted[0]).intern())
                .setDetails(new ProfileHolder(customInfo))
                .build();
    }

    /**
     * A success stores the token response and ends the flow; an in-progress response repeats the
     * finish step with the same token.
     */
    private void onFinishResult(final AccessTokenResponse response, final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final String registrationToken, final d_2 action, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        final CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());

        if (response.isSuccess()) {
            final TokenResponse profile = response.getAccessToken();
            // The profile is stored before the listener is told, so a listener that reads stored
            // state sees the new token.
            handlerContext.storeProfile(profile, deviceRegistration);
            listener.onSuccess(profile, customInfo);
            return;
        }
        if (!response.isInProgress()) {
            listener.onError(createFailureError(customInfo));
            return;
        }
        finishAction(identityProviderId, profileId, scopes, customInfo, registrationToken, action, listener, deviceRegistration);
    }

    /**
     * Built for both callbacks' returnError paths; a null exception produces the error without a
     * cause.
     */
    public static ReflectiveProvider createCancelError(CustomRegistrationHandler handler, Exception exception) {
        ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode6.ACTION_CANCELED);
        int seed = KeyEvent.getDeadChar(0, 0) - 53807186;
        int offset = -67187015 - TextUtils.lastIndexOf("", '0', 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte mask = (byte) (32 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthKey = 265009155 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        float deltaFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short delta = (short) (deltaFraction > 0.0F ? 1 : deltaFraction == 0.0F ? 0 : -1);
        Object[] decrypted = new Object[1];
        decryptString(seed, offset, mask, lengthKey, delta, decrypted);
        ErrorBuilder messageBuilder = errorBuilder.setMessage(((String) decrypted[0]).intern());
        if (exception != null) {
            messageBuilder.setCause(exception);
        }
        return messageBuilder.build();
    }

    /**
     * Builds the stream from a SubscriptionSource holding the provider and the identity.
     */
    private D_2<d_2> createActionSource(final UserIdentity identityProviderId, final f_2 provider) {
        SubscriptionSource subscriptionSource = new SubscriptionSource(provider, identityProviderId);
        F4.d_2 actionSource = new F4.d_2(subscriptionSource, 0);
        return actionSource;
    }

    /**
     * First step after a provider's action passes resolveAction; neither branch has any CustomInfo
     * yet, and the finish path also has no registration token.
     */
    private void handleAction(final UserIdentity identityProviderId, final ProfileId profileId, final String[] scopes, final d_2 action, final AuthRequestHandler2.Listener listener, final boolean deviceRegistration) {
        if (action instanceof u3.e_2) {
            initCustomRegistration(identityProviderId, profileId, scopes, null, (u3.e_2) action, listener, deviceRegistration);
        }
        else {
            finishAction(identityProviderId, profileId, scopes, null, null, action, listener, deviceRegistration);
        }
    }

    /**
     * Lets ProviderRegistrationMapper call the repository's start request.
     */
    public static IdentityProviderRepository getIdentityProviderRepository(CustomRegistrationHandler handler) {
        return handler.identityProviderRepository;
    }

    private ReflectiveProvider createCancelError(final Exception exception) {
        return createCancelError(this, exception);
    }

    // Builds a method name for the reflective lookups from the name table.
    private static String decodeName(byte length, short start, byte offset) {
        int last = length * 4;
        int index = 3 - offset * 3;
        int value = 120 - start * 2;
        byte[] table = nameTable;
        byte[] name = new byte[last + 1];
        int position = -1;
        // A null table shifts only the starting value; the loop still reads the table for lengths
        // above zero.
        if (table == null) {
            value += last;
        }
        while (true) {
            position++;
            name[position] = (byte) value;
            index++;
            if (position == last) {
                // The high-byte String constructor with zero maps each byte to a char from 0 to
                // 255, with no charset decoding.
                return new String(name, 0);
            }
            value += table[index];
        }
    }

    /**
     * Public and called by the static block; calling it again resets the table and seed.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 199;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
