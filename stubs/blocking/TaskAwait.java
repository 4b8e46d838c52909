// Stand-in for Play services' Tasks.await under a renamed name: the task's result, once it
// completes; its failure as an ExecutionException.
package blocking;

import java.util.concurrent.ExecutionException;

import tasks.CompletableTask;

public final class TaskAwait {
    private TaskAwait() {
    }

    public static Object await(CompletableTask task) throws ExecutionException, InterruptedException {
        task.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
