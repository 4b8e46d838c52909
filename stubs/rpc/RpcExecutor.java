// Stand-in for Firebase's direct RPC executor under a renamed name: runs on the calling thread.
package rpc;

import java.util.concurrent.Executor;

public final class RpcExecutor implements Executor {
    public static final RpcExecutor INSTANCE = new RpcExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
