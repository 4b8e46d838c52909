// Stand-in for Firebase's RPC retry continuation under a renamed name: passes on a successful
// reply, and a failed one as it is.
package continuations;

import android.os.Bundle;

import rpc.Rpc;
import tasks.CompletableTask;

public final class RpcContinuation implements CompletableTask.Continuation {
    public final Rpc rpc;
    public final Bundle data;
    public final int kind;
    public final boolean retried;

    public RpcContinuation(Rpc rpc, Bundle data, int kind, boolean retried) {
        this.rpc = rpc;
        this.data = data;
        this.kind = kind;
        this.retried = retried;
    }

    @Override
    public Object then(CompletableTask task) {
        return task;
    }
}
