package app.rx.operators;

import app.bridge.ServiceAdapter;

/**
 * Runs a share request whose code is 0: the adapter waiting on the request is answered with the
 * request's target.
 */
public final class ShareCallbackHelper implements Runnable {
    public final ServiceAdapter service;
    public final Object target;
    public final int kind;

    public ShareCallbackHelper(ServiceAdapter service, Object target, int kind) {
        this.service = service;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.a(target);
    }
}
