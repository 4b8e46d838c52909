// Stand-in for kotlinx.coroutines' IO dispatcher under its shrunk name.
package background;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher SHARED = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
