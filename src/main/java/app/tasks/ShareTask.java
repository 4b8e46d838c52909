package app.tasks;

import app.bridge.ServiceAdapter;

/**
 * Runs a share request whose code is not 0: the adapter waiting on the request is released with
 * a failure naming the code.
 */
public final class ShareTask implements Runnable {
    public final ServiceAdapter service;
    public final int code;

    public ShareTask(ServiceAdapter service, int code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public void run() {
        service.j(new Exception("share request failed with code " + code));
    }
}
