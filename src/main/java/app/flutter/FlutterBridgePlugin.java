/*
 * Connects the Flutter engine to native authentication and profile code. When attached to an
 * engine, it registers itself as the host API handler and as the handler of a resource-lookup
 * channel, and keeps the engine's context and a NativeApi for calls back into Dart. When an
 * activity attaches, it builds a provider graph from that activity, the context and the NativeApi,
 * then pulls each holder and use case out of the graph into public fields. The host API methods
 * delegate to those fields, so onAttachedToEngine must run before onAttachedToActivity, and the
 * profile and client calls need both to have run.
 */
package app.flutter;

import app.activity.ActivityBinding;

import app.binding.ActivityBindings;

import app.bridge2.BiometricAuthType;
import app.bridge2.HostApi;
import app.bridge2.HostApiSetup;
import app.bridge2.NativeApi;
import app.bridge2.ResourceCodecHolder;
import app.bridge2.ResourceMethodApi;
import app.bridge2.ResourceRequestHandler;

import app.auth.AccountHolder;
import app.auth.AuthenticatorRegistry;
import app.auth.AuthorizationHolder;
import app.auth.BiometricAuthContext;
import app.auth.BiometricAuthContextProvider;
import app.auth.BiometricPromptComponents;
import app.auth.BiometricState;
import app.auth.ClientInitializer;
import app.auth.DeviceHolder;
import app.auth.ErrorCodes;
import app.auth.FingerprintHolder;
import app.auth.GetUserProfileUseCase;
import app.auth.HandleMobileAuthWithOtpUseCase;
import app.auth.HolderFactory;
import app.auth.LoginSdkHolder;
import app.auth.LogoutUseCase;
import app.auth.ProfileDependencies;
import app.auth.ProfileFactory;
import app.auth.ProfileSdkHolder;
import app.auth.ProfileUseCaseHolder;
import app.auth.RedirectHandler;
import app.auth.RegistrationSdkHolder;
import app.auth.Scheduler;
import app.auth.SdkAccess;
import app.auth.SdkBridge;
import app.auth.SdkClient;
import app.auth.SdkConnector;
import app.auth.SdkContainer;
import app.auth.SdkCoordinator;
import app.auth.SdkGateway;
import app.auth.SdkHolder;
import app.auth.SdkReference;
import app.auth.SdkRepository;
import app.auth.SdkSession;
import app.auth.SdkState;
import app.auth.SdkStore;
import app.auth.SessionHolder;
import app.auth.SetPreferredAuthenticatorUseCase;
import app.auth.TokenHolder;
import app.auth.UserProfileFetcher;

import app.constants.ProviderConstants;

import app.factory.ActivityFactory;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import messaging.g_2;
import messaging.m_2;

import m.Q0_2;

import modules.ModuleLoader;

import app.pin.auth.ChallengeCallback;

/**
 * One instance acts as engine plugin, activity listener and handler for both Dart-facing APIs, so
 * state set in one callback is read by the others.
 */
public final class FlutterBridgePlugin implements b4.b_2, c4.a_2, HostApi, ResourceMethodApi {

    /**
     * Application context from the engine binding, set in onAttachedToEngine; requestResource
     * reads it, and the activity graph is built on it.
     */
    public Context context;
    /**
     * Set to a fresh ModuleLoader on each activity attach; it is unrelated to the local provider
     * of the same name in onAttachedToActivity.
     */
    public ModuleLoader activityHelper;
    /**
     * Created on each engine attach over the same messenger as the handlers; it is passed into
     * ActivityBindings, so it must be set before an activity attaches.
     */
    public NativeApi nativeApi;

    /**
     * Every field from here down stays null until onAttachedToActivity fills it, and is filled
     * again if that method runs again.
     */
    public SdkStore sdkStore;
    public ProfileSdkHolder profileSdkHolder;
    public ClientInitializer clientInitializer;
    public DeviceHolder deviceHolder;
    public SdkAccess sdkAccess;
    public ProfileDependencies profileDependencies;
    public LoginSdkHolder loginSdkHolder;
    public RegistrationSdkHolder registrationSdkHolder;
    public UserProfileFetcher userProfileFetcher;
    public Scheduler scheduler;
    public SdkSession sdkSession;
    public SdkGateway sdkGateway;
    public SdkRepository sdkRepository;
    public AuthorizationHolder authorizationHolder;
    public SdkHolder sdkHolder;
    public SdkAccess sdkAccessVariant;
    public GetUserProfileUseCase getUserProfileUseCase;
    public SetPreferredAuthenticatorUseCase setPreferredAuthenticatorUseCase;
    public SessionHolder sessionHolder;
    public LogoutUseCase logoutUseCase;
    public FingerprintHolder fingerprintHolder;
    public BiometricAuthContext biometricAuthContext;
    public TokenHolder tokenHolder;
    public HandleMobileAuthWithOtpUseCase handleMobileAuthWithOtpUseCase;
    public ProfileUseCaseHolder profileUseCaseHolder;
    public AccountHolder accountHolder;
    public SdkClient sdkClient;
    public SdkSession sdkSessionVariant;
    public RedirectHandler redirectHandler;
    public SdkContainer sdkContainer;
    public SdkReference sdkReference;
    public BiometricPromptComponents biometricPromptComponents;
    public ErrorCodes errorCodes;
    public AuthenticatorRegistry authenticatorRegistry;
    public SdkBridge sdkBridge;
    public SdkCoordinator sdkCoordinator;
    public SdkState sdkState;
    public SdkConnector sdkConnector;

    @Override
    public final void onDetachedFromEngine(b4.a_2 binding) {
        g_2 messenger = binding.b;

        // Passes null in place of this plugin, the counterpart of the setUp call in
        // onAttachedToEngine, so host API calls on this messenger no longer reach this instance.
        HostApiSetup.setUp(messenger, null);
    }

    /**
     * Empty, so after a configuration change the graph and fields built on the first attach stay
     * in use.
     */
    @Override
    public final void onReattachedToActivityForConfigChanges(c4.b_2 binding) {
    }

    @Override
    public final void onAttachedToEngine(b4.a_2 flutterPluginBinding) {
        g_2 messenger = flutterPluginBinding.b;

        // Registers this instance as the HostApi handler on the engine's messenger.
        HostApiSetup.setUp(messenger, this);

        // The resource channel is wired by hand here, not through HostApiSetup; its name must
        // match the one the Dart side sends on, and the codec is read from ResourceCodecHolder's
        // lazy value.
        d3.r_2 channel = new d3.r_2(
            messenger,
            "dev.flutter.pigeon.ResourceMethodApi.requestResource",
            (m_2) ResourceCodecHolder.codec.getValue(),
            null
        );
        // Incoming resource requests are handled by a ResourceRequestHandler that holds this
        // plugin, whose requestResource supplies the answer.
        channel.w(new ResourceRequestHandler(this, 0));

        this.nativeApi = new NativeApi(messenger);

        this.context = flutterPluginBinding.a;
    }

    /**
     * Rebuilds the whole graph from the activity binding on every call, reading context and
     * nativeApi, which are still null unless onAttachedToEngine has already run.
     */
    @Override
    public final void onAttachedToActivity(c4.b_2 activityPluginBinding) {
        // Assumes the binding is a Q0_2 whose field a holds an ActivityBinding; any other binding
        // type fails here with ClassCastException.
        ActivityBinding binding = (ActivityBinding) ((Q0_2) activityPluginBinding).a;

        // Build the dependency graph for the attached activity.
        ActivityBindings bindings = new ActivityBindings(context, binding, nativeApi);

        // The two ActivityFactory providers with selectors 1 and 2 come straight from the activity
        // bindings. The second, held in the local activityHelper, feeds five ChallengeCallback
        // providers, and those five plus the first feed BridgeFactory.
        dagger.internal.Provider smartCardManager = P3.b_2.b(new ActivityFactory(bindings, 1));
        dagger.internal.Provider activityHelper = P3.b_2.b(new ActivityFactory(bindings, 2));
        dagger.internal.Provider nativeApiSource = P3.b_2.b(new ChallengeCallback(activityHelper, 1));
        dagger.internal.Provider activitySource = P3.b_2.b(new ChallengeCallback(activityHelper, 0));
        dagger.internal.Provider resultHandlerSource = P3.b_2.b(new ChallengeCallback(activityHelper, 3));
        dagger.internal.Provider scannerSource = P3.b_2.b(new ChallengeCallback(activityHelper, 4));
        dagger.internal.Provider callbackOneSource = P3.b_2.b(new ChallengeCallback(activityHelper, 2));

        // sdkComponent is the hub of the graph: most later providers take it as their source, and
        // it is also read directly below to build the SdkAccess and SdkSession fields.
        dagger.internal.Provider sdkComponent = P3.b_2.b(new BridgeFactory(
            smartCardManager,
            nativeApiSource,
            activitySource,
            resultHandlerSource,
            scannerSource,
            callbackOneSource,
            activityHelper
        ));

        // The trailing integer of each factory picks which object it yields, so the same factory
        // class gives different holders. Changing a number changes what the matching cast below
        // receives, and a mismatch fails with ClassCastException.
        javax.inject.Provider resourceHolderSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 5));
        dagger.internal.Provider biometricStateSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 14));

        javax.inject.Provider profileHolderSource = P3.b_2.b(new ProfileFactory(sdkComponent, biometricStateSource, 0));
        javax.inject.Provider resourceDepsProvider = P3.b_2.b(new ProfileFactory(sdkComponent, biometricStateSource, 1));
        javax.inject.Provider registrationHolderSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 6));
        javax.inject.Provider resourceSourceProvider = P3.b_2.b(new ProfileFactory(sdkComponent, biometricStateSource, 4));
        javax.inject.Provider authHandlerSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 9));
        // APP_API comes from ProviderConstants instead of a factory and feeds only
        // sessionProvider, which yields the RedirectHandler field.
        dagger.internal.Provider appApiProvider = P3.b_2.b(ProviderConstants.APP_API);
        // providerSource is only an alias of biometricStateSource; both names reach the same
        // provider.
        javax.inject.Provider providerSource = biometricStateSource;

        javax.inject.Provider sessionProvider = P3.b_2.b(new ProfileFactory(sdkComponent, appApiProvider, 5));
        javax.inject.Provider contextProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 10));
        javax.inject.Provider surfaceProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 12));
        javax.inject.Provider configProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 13));
        javax.inject.Provider actionsProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 15));
        javax.inject.Provider encoderProvider = P3.b_2.b(new ProfileFactory(smartCardManager, sdkComponent, 6));
        javax.inject.Provider batteryProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 17));
        javax.inject.Provider voiceProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 25));
        javax.inject.Provider statusProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 29));
        javax.inject.Provider metricsProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 27));
        javax.inject.Provider menuProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 28));
        javax.inject.Provider adaptersProvider = P3.b_2.b(new HolderFactory(sdkComponent, 0));
        javax.inject.Provider cacheProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 7));
        javax.inject.Provider timerProvider = P3.b_2.b(new HolderFactory(sdkComponent, 1));
        javax.inject.Provider interceptorsProvider = P3.b_2.b(new ChallengeCallback(resultHandlerSource, 20));
        javax.inject.Provider proxyProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 21));
        javax.inject.Provider jobsProvider = P3.b_2.b(new ChallengeCallback(scannerSource, 22));
        javax.inject.Provider executorProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 23));
        javax.inject.Provider banksProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 26));
        javax.inject.Provider sessionCookieProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 8));
        javax.inject.Provider socketsProvider = P3.b_2.b(new ChallengeCallback(sdkComponent, 16));
        javax.inject.Provider psbtProvider = P3.b_2.b(new ChallengeCallback(callbackOneSource, 19));
        javax.inject.Provider pegProvider = P3.b_2.b(new ChallengeCallback(callbackOneSource, 18));

        // walletApiProvider is the third ActivityFactory selector, 0. Together with activitySource
        // and REGISTRY it yields the BiometricAuthContext field, and REGISTRY also feeds the
        // SdkBridge and SdkCoordinator sources.
        dagger.internal.Provider walletApiProvider = P3.b_2.b(new ActivityFactory(bindings, 0));
        dagger.internal.Provider registryApp = P3.b_2.b(ProviderConstants.REGISTRY);
        javax.inject.Provider walletHolderSource = P3.b_2.b(new BiometricAuthContextProvider(walletApiProvider, activitySource, registryApp));
        javax.inject.Provider sdkBridgeSource = P3.b_2.b(new ProfileFactory(activitySource, registryApp, 3));
        javax.inject.Provider sdkCoordinatorSource = P3.b_2.b(new ProfileFactory(activitySource, registryApp, 2));
        javax.inject.Provider sdkStateSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 11));
        javax.inject.Provider sdkConnectorSource = P3.b_2.b(new ChallengeCallback(sdkComponent, 24));

        sdkStore = (SdkStore) resourceHolderSource.get();
        profileSdkHolder = (ProfileSdkHolder) proxyProvider.get();
        clientInitializer = (ClientInitializer) resourceDepsProvider.get();
        deviceHolder = (DeviceHolder) registrationHolderSource.get();
        // SdkAccess and SdkSession are built by hand over the component, not fetched from a
        // provider. The trailing 0 or 1 separates each field from its variant: sdkAccess uses 0
        // and sdkAccessVariant uses 1, while sdkSession uses 1 and sdkSessionVariant uses 0.
        PluginComponent component = (PluginComponent) sdkComponent.get();
        sdkAccess = new SdkAccess(component, 0);
        profileDependencies = (ProfileDependencies) contextProvider.get();
        loginSdkHolder = (LoginSdkHolder) authHandlerSource.get();
        // Not taken from the graph: a new ModuleLoader with argument 8 goes into the field, and
        // the local provider named activityHelper is left as it is.
        this.activityHelper = new ModuleLoader(8);
        registrationSdkHolder = (RegistrationSdkHolder) banksProvider.get();
        userProfileFetcher = (UserProfileFetcher) resourceSourceProvider.get();
        scheduler = (Scheduler) surfaceProvider.get();
        PluginComponent sessionComponent = (PluginComponent) sdkComponent.get();
        BiometricState biometricState = (BiometricState) providerSource.get();
        // The BiometricState comes through the providerSource alias, so this session and the
        // variant below both read biometricStateSource.
        sdkSession = new SdkSession(sessionComponent, biometricState, 1);
        sdkGateway = (SdkGateway) configProvider.get();
        sdkRepository = (SdkRepository) actionsProvider.get();
        authorizationHolder = (AuthorizationHolder) encoderProvider.get();
        sdkHolder = (SdkHolder) batteryProvider.get();
        PluginComponent variantComponent = (PluginComponent) sdkComponent.get();
        sdkAccessVariant = new SdkAccess(variantComponent, 1);
        getUserProfileUseCase = (GetUserProfileUseCase) voiceProvider.get();
        setPreferredAuthenticatorUseCase = (SetPreferredAuthenticatorUseCase) statusProvider.get();
        sessionHolder = (SessionHolder) metricsProvider.get();
        logoutUseCase = (LogoutUseCase) menuProvider.get();
        fingerprintHolder = (FingerprintHolder) adaptersProvider.get();
        biometricAuthContext = (BiometricAuthContext) walletHolderSource.get();
        tokenHolder = (TokenHolder) timerProvider.get();
        handleMobileAuthWithOtpUseCase = (HandleMobileAuthWithOtpUseCase) interceptorsProvider.get();
        profileUseCaseHolder = (ProfileUseCaseHolder) profileHolderSource.get();
        accountHolder = (AccountHolder) jobsProvider.get();
        sdkClient = (SdkClient) executorProvider.get();
        PluginComponent variantSessionComponent = (PluginComponent) sdkComponent.get();
        BiometricState variantBiometricState = (BiometricState) providerSource.get();
        sdkSessionVariant = new SdkSession(variantSessionComponent, variantBiometricState, 0);
        redirectHandler = (RedirectHandler) sessionProvider.get();
        sdkContainer = (SdkContainer) sessionCookieProvider.get();
        sdkReference = (SdkReference) socketsProvider.get();
        biometricPromptComponents = (BiometricPromptComponents) psbtProvider.get();
        errorCodes = (ErrorCodes) pegProvider.get();
        authenticatorRegistry = (AuthenticatorRegistry) cacheProvider.get();
        sdkBridge = (SdkBridge) sdkBridgeSource.get();
        sdkCoordinator = (SdkCoordinator) sdkCoordinatorSource.get();
        sdkState = (SdkState) sdkStateSource.get();
        sdkConnector = (SdkConnector) sdkConnectorSource.get();
        sdkComponent.get();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    /**
     * Empty as well, so after the activity detaches the fields keep referring to the graph built
     * for it.
     */
    @Override
    public final void onDetachedFromActivity() {
    }

    /** The app's string resource of this name; an unknown name throws, which replies an error. */
    @Override
    public final Object requestResource(String name) {
        // Looks the name up as a string resource in the app's own package and returns its text for
        // the current locale.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * Needs onAttachedToActivity first. It returns only the profile id taken from the use case's
     * result, not the profile object.
     */
    @Override
    public final Object findUserProfile(String profileId) {
        return getUserProfileUseCase.findUserProfile(profileId).getProfileId();
    }

    /**
     * Needs onAttachedToActivity first. The result is delivered through callback, which is handed
     * on unchanged to the fetcher from the graph.
     */
    @Override
    public final void fetchUserProfile(String profileId, BiometricAuthType biometricAuthType, Function1 callback) {
        userProfileFetcher.fetchUserProfile(profileId, biometricAuthType, callback);
    }

    @Override
    public final void initClient(Function1 callback) {
        // Hands the SDK's static client and the callback to the ClientInitializer from the graph;
        // since the method returns nothing, the callback carries the result back.
        clientInitializer.initClient(MirovelSdk.getClient(), callback);
    }
}
