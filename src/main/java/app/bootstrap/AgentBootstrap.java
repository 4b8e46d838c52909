/*
 * Wires the agent together at startup and tears it down at shutdown. The constructor creates one
 * coroutine scope and one storage component first, because almost every later object takes that
 * scope or a data store from storage. It then builds data sources, an HTTP request sender, the
 * communication component, the event dispatcher with its pipeline, lifecycle handling and a
 * handler registry. Several instances are shared so their users see the same state: the offset
 * clock, the event data source, one session id generator and one set of event counters. shutdown
 * undoes this in a fixed order: stop communication, close the database, cancel the scope.
 */
package app.bootstrap;

import app.dispatch.AppConfiguration;
import app.dispatch.DispatcherDependencies;
import app.dispatch.EventDispatcher;
import app.dispatch.StartupEventCollector;
import app.dispatch2.DelegatingHandler;
import app.dynatrace.DynatraceHelper;
import app.metrics.SessionInfoProvider;
import app.telemetry.OffsetClock;
import app.bridge.ServiceAdapter;
import messaging.MessageBridge;
import messaging.NavigationTracker;
import firebase.messaging.CommunicationComponent;
import firebase.messaging.CommunicationState;
import firebase.messaging.CommunicationTask;
import firebase.messaging.FirebaseMessagingComponent;
import firebase.messaging.StateUpdater;
import serverconfig.ServerConfigDataSource;
import store.PreferenceStore;
import errors.ErrorCodes;
import collect.MapFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import async.CoroutineUtils;
import coroutines.CoroutineBuilders;
import dispatchers.DispatcherProvider;
import storage.StorageComponent;
import contexts.ContextFactory;
import datasource.PreferenceDataSource;
import lifecycle.ActiveState;
import session.SessionIdGenerator;
import session.ServiceHelper;
import session.StatusMonitor;
import capture.CaptureSettings;
import serialization.JsonSerializer;
import serialization.TimeAdapter;
import reflection.ReflectiveMethod;
import transport.RequestSender;
import text.CharsetConstants;
import payload.LengthHolder;
import throttling.DefaultProvider;
import throttling.EventThrottler;
import scrambling.IntScrambler;
import connectivity.ConnectivityProvider;
import statistics.EventCounters;
import pipeline.EventPipeline;
import pipeline.JobScheduler;
import pipeline.ControllerRunner;
import lifecycle.LifecycleObserver;
import holders.ValueHolder;
import handlers.HandlerType;
import handlers.HandlerFactory;
import handlers.Handler;
import registry.GlobalRegistry;
import app.sharing.DispatchScope;
import callbacks.CallbackRegistry;
import bindings.ServiceBindings;
import sqlite.SqlDatabase;
import logging.AgentLog;
import dependencies.DependencySpec;
import pdfx.plugin.PdfPlugin;
import pdfx.plugin.EventDataSource;
import pdfx.plugin.AppIdentity;
import components.ComponentRegistry;
import publishing.ConfigurationPublisher;
import sdk.SdkInitializer;
import security.TrustedSignatures;
import modules.ModuleLoader;
import util.Preconditions;
import com.dynatrace.agent.storage.db.OneAgentDatabase;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

import android.app.Application;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public final class AgentBootstrap {
    public static AgentBootstrap instance;
    /**
     * The single scope handed to nearly every component; shutdown cancels its Job, which ends that
     * work together.
     */
    public final kotlinx.coroutines.internal.c_2 coroutineScope;
    /**
     * Owns the database that shutdown closes and creates the separate data stores used by the
     * constructor.
     */
    public final StorageComponent storageComponent;
    /**
     * Built from the request sender and event envelope settings; shutdown launches its final task
     * and marks it TERMINATED.
     */
    public final CommunicationComponent communicationComponent;
    public final SessionInfoProvider deviceInfoProvider;
    public final EventDispatcher agentComponent;
    public final DispatchScope eventSender;
    public final StartupEventCollector startupEventCollector;
    public final DispatcherDependencies configurationManager;
    public final DelegatingHandler lifecycleHandler;
    public final ControllerRunner bootstrapper;

    public AgentBootstrap(AppConfiguration agentConfig, OffsetClock offsetClock, ServiceHelper serviceHelper, Application application, IntScrambler intScrambler, ConfigurationPublisher configurationPublisher) throws NoSuchMethodException, InvocationTargetException {
        Dispatchers asyncRuntime = Dispatchers.INSTANCE;
        // Created first because storage, context factories, the communication component, the
        // dispatcher and the registry all take this scope.
        this.coroutineScope = CoroutineUtils.createScope(DispatcherProvider.dispatcher);
        this.storageComponent = new StorageComponent(application, this.coroutineScope);
        ContextFactory contextFactory = new ContextFactory(application, this.coroutineScope);
        OneAgentDatabase oneAgentDatabase = this.storageComponent.database;
        // The plugin obtained from the database backs the event data source, which is later shared
        // by the state updater, the communication component, the dispatcher and the configuration
        // manager.
        PdfPlugin pdfPlugin = oneAgentDatabase.d();
        EventDataSource eventDataSource = new EventDataSource(pdfPlugin);
        // Each createDataStore call yields a store for one consumer: server config here, general
        // preferences next, then capture settings and service bindings further down.
        PreferenceStore dataStore4 = this.storageComponent.createDataStore(application);
        ServerConfigDataSource serverConfigDataSource2 = new ServerConfigDataSource(dataStore4);
        PreferenceStore dataStore5 = this.storageComponent.createDataStore(application);
        PreferenceDataSource preferenceDataSource = new PreferenceDataSource(dataStore5);
        AppIdentity appIdentity = new AppIdentity(agentConfig.applicationId, agentConfig.applicationName);
        CaptureSettings captureSettings = new CaptureSettings(13);
        captureSettings.state = new ActiveState(false);
        // This generator is the shared session id source for the dispatcher, pipeline, scheduler,
        // callbacks and bindings; a different instance is created later for session info only.
        SessionIdGenerator sessionIdGenerator2 = new SessionIdGenerator(8);
        Preconditions.checkParameterNotNull(configurationPublisher, "configurationPublisher");
        DependencySpec dependencySpec = new DependencySpec();
        dependencySpec.first = serverConfigDataSource2;
        dependencySpec.second = captureSettings;
        dependencySpec.third = configurationPublisher;
        dependencySpec.fourth = agentConfig;
        // With these OkHttp timeouts, a connect that stalls beyond 10 seconds or a read or write
        // that stalls beyond 15 seconds fails the request with a timeout exception rather than
        // blocking the sender.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        JsonSerializer c_serializer = new JsonSerializer();
        kotlinx.coroutines.internal.c_2 scope = this.coroutineScope;
        // Binds OffsetClock.currentElapsedTime, a no-argument method returning long per the "()J"
        // descriptor, so the adapter takes time from the same offset clock as the rest of the
        // agent.
        ReflectiveMethod c_methodRef = new ReflectiveMethod(0, offsetClock, OffsetClock.class, "currentElapsedTime", "currentElapsedTime()J", 0, 0);
        TimeAdapter c_adapter = new TimeAdapter(c_methodRef);
        TrustedSignatures trustedSignatures = new TrustedSignatures(agentConfig.applicationId);
        ServiceAdapter c_adapter2 = new ServiceAdapter(trustedSignatures, new ModuleLoader(12));
        RequestSender c_sender = new RequestSender(okHttpClient, c_serializer, c_adapter, c_adapter2, contextFactory);
        StateUpdater c_updater = new StateUpdater(eventDataSource, offsetClock);
        // Size of the JSON envelope that wraps each batch of events
        Charset c_charset = CharsetConstants.textCharset;
        // If the charset encodes these ASCII characters one byte each, this opener is 36 bytes and
        // the closer below is 3 bytes, so length2 is 39, the fixed overhead added to every batch
        // regardless of how many events it holds.
        byte[] bytes = "{\"data_version\":1,\"data\":{\"events\":[".getBytes(c_charset);
        Preconditions.checkExpressionNotNull(bytes, "getBytes(...)");
        int length = bytes.length;
        byte[] bytes2 = "]}}".getBytes(c_charset);
        Preconditions.checkExpressionNotNull(bytes2, "getBytes(...)");
        int length2 = bytes2.length + length;
        DependencySpec dependencySpec2 = new DependencySpec();
        dependencySpec2.first = appIdentity;
        dependencySpec2.second = eventDataSource;
        dependencySpec2.third = offsetClock;
        dependencySpec2.fourth = new LengthHolder(length2);
        // Takes the sender, the envelope spec, the state updater and the server-config spec, and
        // shares the root scope and the first context factory.
        CommunicationComponent communicationComponent = new CommunicationComponent(c_sender, dependencySpec2, c_updater, dependencySpec, scope, contextFactory);
        this.communicationComponent = communicationComponent;
        DispatchScope c_statement = new DispatchScope(scope, 27);
        ThrottlingLogger throttlingLogger = new ThrottlingLogger(intScrambler);
        // Throttling reads time from the shared offset clock, so its windows line up with event
        // timestamps; the limit comes from the app configuration.
        EventThrottler eventThrottler = new EventThrottler(offsetClock, agentConfig.throttleLimit, scope, throttlingLogger);
        PreferenceStore dataStore6 = this.storageComponent.createDataStore(application);
        CaptureSettings settingsRepository = new CaptureSettings(dataStore6, 14);
        Preconditions.checkParameterNotNull(application, "context");
        ContextFactory contextFactory2 = new ContextFactory(application, scope);
        DefaultProvider defaultProvider = new DefaultProvider(8);
        Preconditions.checkParameterNotNull(application, "applicationContext");
        FirebaseMessagingComponent firebaseMessagingComponent = new FirebaseMessagingComponent();
        firebaseMessagingComponent.contextFactory = contextFactory2;
        firebaseMessagingComponent.application = application;
        firebaseMessagingComponent.defaultProvider = defaultProvider;
        // Device manufacturer, model and OS release are copied from android.os.Build into the
        // messaging component so it can describe the device without querying Build itself.
        String MANUFACTURER = Build.MANUFACTURER;
        Preconditions.checkExpressionNotNull(MANUFACTURER, "MANUFACTURER");
        firebaseMessagingComponent.manufacturer = MANUFACTURER;
        String MODEL = Build.MODEL;
        Preconditions.checkExpressionNotNull(MODEL, "MODEL");
        firebaseMessagingComponent.model = MODEL;
        String RELEASE = Build.VERSION.RELEASE;
        Preconditions.checkExpressionNotNull(RELEASE, "RELEASE");
        firebaseMessagingComponent.osRelease = RELEASE;
        SessionIdGenerator sessionIdGenerator3 = new SessionIdGenerator(8);
        ModuleLoader connectivityLoader = new ModuleLoader(1);
        // This cast throws ClassCastException if the scrambler's context is not an Application;
        // connectivity and the status monitor are built from that Application.
        Application androidApp = (Application) intScrambler.context;
        ConnectivityProvider connectivityProvider = new ConnectivityProvider(androidApp, connectivityLoader);
        IntScrambler analytics = IntScrambler.of(androidApp);
        StatusMonitor c_monitor = new StatusMonitor(connectivityProvider, analytics, 6);
        // Session info draws on capture settings, its own id generator, device details and
        // connectivity status; it is both kept as a field and passed to the dispatcher and
        // bindings.
        SessionInfoProvider c_info = new SessionInfoProvider(settingsRepository, sessionIdGenerator3, firebaseMessagingComponent, c_monitor, scope);
        this.deviceInfoProvider = c_info;
        // One counters object is shared by the dispatcher, the navigation tracker and the plugin
        // below, so all three update the same statistics.
        EventCounters c_counters = new EventCounters();
        // The central dispatcher: most later pieces (plugin, pipeline, event sender, startup
        // collector, bindings, helper) are given this instance rather than their own.
        EventDispatcher c_dispatcher = new EventDispatcher(agentConfig, offsetClock, eventDataSource, c_info, scope, c_counters, serverConfigDataSource2, captureSettings, eventThrottler, c_statement, sessionIdGenerator2);
        this.agentComponent = c_dispatcher;
        MessageBridge adapter = new NavigationTracker(offsetClock, c_counters);
        PdfPlugin networkListener = new PdfPlugin(c_statement, offsetClock, c_counters, c_dispatcher, adapter);
        EventPipeline c_pipeline = new EventPipeline(offsetClock, c_dispatcher, sessionIdGenerator2, c_statement, adapter, networkListener);
        // Unlike the DispatchScope created earlier from the scope, this one combines the session
        // id generator, the plugin and the dispatcher.
        this.eventSender = new DispatchScope(sessionIdGenerator2, networkListener, c_dispatcher);
        CallbackRegistry callbackRegistry = new CallbackRegistry(sessionIdGenerator2, networkListener, agentConfig);
        StartupEventCollector sdkTester = new StartupEventCollector(agentConfig, scope, c_dispatcher, new SdkInitializer(13));
        this.startupEventCollector = sdkTester;
        PreferenceStore dataStore7 = this.storageComponent.createDataStore(application);
        PreferenceDataSource bindingPreferences = new PreferenceDataSource(dataStore7);
        ModuleLoader bindingLoader = new ModuleLoader(22);
        ServiceBindings serviceBindings = new ServiceBindings(bindingLoader, bindingPreferences, offsetClock, application, c_dispatcher, sessionIdGenerator2, c_info, agentConfig.primaryBindingEnabled, agentConfig.secondaryBindingEnabled);
        // Collects the communication component, bindings, data sources, identity, scope, publisher
        // and session info into one object, exposed as configurationManager.
        this.configurationManager = new DispatcherDependencies(communicationComponent, serviceBindings, eventDataSource, serverConfigDataSource2, preferenceDataSource, appIdentity, scope, configurationPublisher, c_info, sessionIdGenerator2, agentConfig);
        this.lifecycleHandler = new DelegatingHandler(communicationComponent, 5);
        DelegatingHandler proxy2 = new DelegatingHandler(offsetClock, application, sdkTester, sessionIdGenerator2, adapter, callbackRegistry, c_pipeline);
        JobScheduler c_scheduler;
        // On API level 29 or newer the supplier and scheduler get mode 0, otherwise mode 1; the
        // module loader argument is the same in both branches.
        if (Build.VERSION.SDK_INT >= 29) {
            ModuleLoader moduleLoader = new ModuleLoader(29);
            DeferredValueSupplier supplier = new DeferredValueSupplier(proxy2, 0);
            c_scheduler = new JobScheduler(offsetClock, moduleLoader, sdkTester, sessionIdGenerator2, adapter, supplier, 0);
        } else {
            ModuleLoader moduleLoader = new ModuleLoader(29);
            DeferredValueSupplier supplier = new DeferredValueSupplier(proxy2, 1);
            c_scheduler = new JobScheduler(offsetClock, moduleLoader, sdkTester, sessionIdGenerator2, adapter, supplier, 1);
        }
        // The observer joins the scheduler, pipeline and callbacks to the Application lifecycle;
        // the controller runner kept in bootstrapper holds it.
        LifecycleObserver c_observer = new LifecycleObserver(c_scheduler, c_pipeline, callbackRegistry, application);
        this.bootstrapper = new ControllerRunner(c_observer, 0);
        kotlinx.coroutines.internal.c_2 registryScope = this.coroutineScope;
        Preconditions.checkParameterNotNull(registryScope, "coroutineScope");
        DynatraceHelper c_helper = new DynatraceHelper(c_dispatcher, sessionIdGenerator2, offsetClock);
        DynatraceHelper settings = new DynatraceHelper(8);
        DynatraceHelper holderHelper = new DynatraceHelper(new ValueHolder(8));
        ValueHolder tracker = new ValueHolder(holderHelper, new DynatraceHelper(6));
        Preconditions.checkParameterNotNull(registryScope, "coroutineScope");
        Preconditions.checkParameterNotNull(serverConfigDataSource2, "serverConfigurationDataSource");
        ComponentRegistry componentRegistry = new ComponentRegistry();
        componentRegistry.scope = registryScope;
        componentRegistry.metricsHelper = settings;
        componentRegistry.dynatraceHelper = c_helper;
        componentRegistry.combinedHolder = tracker;
        componentRegistry.serverConfigDataSource = serverConfigDataSource2;
        // The handler produced by this factory is created lazily, on first access rather than
        // here.
        componentRegistry.lazyHandler = ErrorCodes.lazyOf(new HandlerFactory(componentRegistry, 0));
        HandlerFactory util = new HandlerFactory(componentRegistry, 1);
        // The map holds a single TOUCH entry; the lookup right after it invokes that factory at
        // once, so its handler is built during construction.
        componentRegistry.handlerMap = MapFactory.mapOf(new Pair(HandlerType.TOUCH, util));
        Function0 function0 = (Function0) ((Map) componentRegistry.handlerMap).get(HandlerType.TOUCH);
        // The throw fires if TOUCH is missing from the map or its factory returns null, stopping
        // construction before the loader below is registered.
        if (function0 == null || (Handler) function0.invoke() == null) {
            throw new IllegalArgumentException("Unknown handler type: " + ((Object) HandlerType.TOUCH));
        }
        ModuleLoader component = new ModuleLoader(13);
        // Registered in a global collection, so each construction adds one more loader.
        GlobalRegistry.loaders.add(component);
    }

    /**
     * Must run after construction on the same instance; each step uses a component the constructor
     * created.
     */
    public static final void shutdown(AgentBootstrap agentBootstrap) throws IOException {
        CommunicationComponent communicationComponent = agentBootstrap.communicationComponent;
        CommunicationTask task = new CommunicationTask(communicationComponent, null);
        // The final communication task is launched on the component's scope before the state flips
        // to TERMINATED.
        CoroutineBuilders.launch(communicationComponent.scope, null, task, 3);
        communicationComponent.state = CommunicationState.TERMINATED;
        AgentLog.log("dtxCommunication", "terminated agent communication");
        StorageComponent storageComponent = agentBootstrap.storageComponent;
        AgentLog.log("dtxStorage", "close DB connection");
        OneAgentDatabase database = storageComponent.database;
        SqlDatabase supportDatabase = database.database;
        // Boolean.TRUE is matched only when a database object exists and reports open; a null
        // database gives null, so closing is skipped.
        if (Preconditions.areEqual(supportDatabase != null ? Boolean.valueOf(supportDatabase.isOpen()) : null, Boolean.TRUE)) {
            // Taking the write lock waits until all holders of the read lock have released it, so
            // the helper is not closed during an ongoing read or write.
            Lock lock = database.readWriteLock.writeLock();
            Preconditions.checkExpressionNotNull(lock, "readWriteLock.writeLock()");
            lock.lock();
            try {
                database.getOpenHelper().close();
            } finally {
                lock.unlock();
            }
        }
        kotlinx.coroutines.internal.c_2 scope = agentBootstrap.coroutineScope;
        // The scope's context must contain a Job; without one, cancellation is impossible and an
        // IllegalStateException is thrown.
        Job job = (Job) scope.c.f(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
        }
        // Cancelling this job is the last step, after communication and storage are shut down, and
        // ends any coroutines still running in the shared scope.
        job.cancel(null);
    }
}
