// Stand-in for kotlinx.coroutines' CoroutineDispatcher under a renamed name.
package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AppInfo extends CoroutineDispatcher {
}
