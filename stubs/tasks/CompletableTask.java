// Stand-in for Play services' Task and TaskCompletionSource under a renamed name: a result that
// completes once, with continuations run on the given executor after it completes.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CompletableTask {
    /** A continuation: the result of the task it follows, from that task. */
    public interface Continuation {
        Object then(CompletableTask task) throws Exception;
    }

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
            notifyAll();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /** A task completed with what continuation returns for this one. */
    public CompletableTask continueWith(Executor executor, Continuation continuation) {
        CompletableTask next = new CompletableTask();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** A task completed as the task that continuation returns for this one. */
    public CompletableTask continueWithTask(Executor executor, Continuation continuation) {
        CompletableTask next = new CompletableTask();
        whenDone(executor, () -> {
            try {
                CompletableTask inner = (CompletableTask) continuation.then(this);
                inner.whenDone(Runnable::run, () -> {
                    if (inner.getException() != null) {
                        next.setException(inner.getException());
                    } else {
                        next.setResult(inner.getResult());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Blocks until the task completes. */
    public synchronized void await() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }
}
