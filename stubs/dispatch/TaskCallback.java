// Stand-in for a Firebase messaging task continuation under a renamed name: completes with the
// result of the task it follows, for its owner.
package dispatch;

import tasks.CompletableTask;

public final class TaskCallback implements CompletableTask.Continuation {
    public final int kind;
    public Object owner;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(CompletableTask task) throws Exception {
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }
}
