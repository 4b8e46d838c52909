// Stand-in for Room's TransactionExecutor under a renamed name.
package persistence;

import java.util.concurrent.Executor;

public interface TransactionRunner extends Executor {
}
