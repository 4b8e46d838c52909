// Stand-in for Play services' Rpc under a renamed name: sends requests to Play services, which this
// machine does not have, so each request fails.
package rpc;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import metadata.AppMetadata;
import tasks.CompletableTask;

public class Rpc {
    public final Context context;
    public final AppMetadata metadata;

    public Rpc(Context context) {
        this.context = context;
        this.metadata = new AppMetadata(context);
    }

    public CompletableTask sendRequest(Bundle data) {
        CompletableTask task = new CompletableTask();
        task.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return task;
    }
}
