// Stand-in for Firebase's RPC result unwrapper under a renamed name: the reply bundle of a
// completed request, or its failure.
package rpc;

import tasks.CompletableTask;

public final class ResultUnwrapper implements CompletableTask.Continuation {
    public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

    @Override
    public Object then(CompletableTask task) throws Exception {
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }
}
