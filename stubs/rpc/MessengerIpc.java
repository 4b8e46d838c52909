// Stand-in for Play services' MessengerIpcClient under a renamed name: this machine has no Play
// services to bind, so each request fails.
package rpc;

import android.content.Context;

import java.io.IOException;

import tasks.CompletableTask;

public final class MessengerIpc {
    private static MessengerIpc instance;
    public final Context context;
    public int nextRequestId;

    private MessengerIpc(Context context) {
        this.context = context;
    }

    public static synchronized MessengerIpc getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpc(context.getApplicationContext());
        }
        return instance;
    }

    public CompletableTask send(IpcRequest request) {
        CompletableTask task = new CompletableTask();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
