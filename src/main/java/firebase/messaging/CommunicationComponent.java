package firebase.messaging;

import contexts.ContextFactory;

import dependencies.DependencySpec;

import storage.StorageManager;

import transport.RequestSender;

/**
 * The agent's link to its server: the request sender, the envelope that wraps each batch of events
 * (application identity, event data source, offset clock and envelope length), the state updater,
 * the configuration sources and the scope that its work runs on. AgentBootstrap builds it and
 * marks it TERMINATED in shutdown. The first commit holds its callers but not this class.
 */
public final class CommunicationComponent implements StorageManager {
    public final RequestSender sender;
    public final DependencySpec envelope;
    public final StateUpdater stateUpdater;
    public final DependencySpec configuration;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final ContextFactory contextFactory;
    public volatile CommunicationState state = CommunicationState.ACTIVE;

    public CommunicationComponent(RequestSender sender, DependencySpec envelope, StateUpdater stateUpdater,
            DependencySpec configuration, kotlinx.coroutines.internal.c_2 scope, ContextFactory contextFactory) {
        this.sender = sender;
        this.envelope = envelope;
        this.stateUpdater = stateUpdater;
        this.configuration = configuration;
        this.scope = scope;
        this.contextFactory = contextFactory;
    }
}
