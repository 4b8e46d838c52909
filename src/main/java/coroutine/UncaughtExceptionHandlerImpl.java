/*
 * Implements p_2 and declares no members beyond a public no-argument constructor.
 */
package coroutine;

import kotlinx.coroutines.internal.p_2;

public final class UncaughtExceptionHandlerImpl implements p_2 {
    public UncaughtExceptionHandlerImpl() {
    }
}
