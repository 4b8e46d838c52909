// Stand-in for Play services' immediate task executor under a renamed name: runs on the calling
// thread.
package dispatch;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
