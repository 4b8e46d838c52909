package transport;

import app.bridge.ServiceAdapter;

import contexts.ContextFactory;

import okhttp3.OkHttpClient;

import serialization.JsonSerializer;
import serialization.TimeAdapter;

/**
 * Sends the agent's requests: the OkHttp client with the agent's timeouts, the JSON serializer, the
 * time adapter over the offset clock, the service adapter over the trusted signatures and the
 * device context. AgentBootstrap builds it for the CommunicationComponent. The first commit holds
 * its callers but not this class.
 */
public final class RequestSender {
    public final OkHttpClient client;
    public final JsonSerializer serializer;
    public final TimeAdapter timeAdapter;
    public final ServiceAdapter serviceAdapter;
    public final ContextFactory contextFactory;

    public RequestSender(OkHttpClient client, JsonSerializer serializer, TimeAdapter timeAdapter,
            ServiceAdapter serviceAdapter, ContextFactory contextFactory) {
        this.client = client;
        this.serializer = serializer;
        this.timeAdapter = timeAdapter;
        this.serviceAdapter = serviceAdapter;
        this.contextFactory = contextFactory;
    }
}
