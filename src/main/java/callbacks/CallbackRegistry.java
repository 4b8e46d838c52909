package callbacks;

import app.dispatch.AppConfiguration;

import pdfx.plugin.PdfPlugin;

import session.SessionIdGenerator;

import storage.Storage;

/**
 * Where the lifecycle handlers keep their callbacks: the session id generator, the network listener
 * and the agent's configuration. The first commit holds its callers but not this class.
 */
public final class CallbackRegistry implements Storage {
    public final SessionIdGenerator sessionIdGenerator;
    public final PdfPlugin networkListener;
    public final AppConfiguration config;

    public CallbackRegistry(SessionIdGenerator sessionIdGenerator, PdfPlugin networkListener, AppConfiguration config) {
        this.sessionIdGenerator = sessionIdGenerator;
        this.networkListener = networkListener;
        this.config = config;
    }
}
