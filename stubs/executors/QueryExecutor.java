// Stand-in for Room's query executor under a renamed name.
package executors;

import java.util.concurrent.Executor;

public interface QueryExecutor extends Executor {
}
