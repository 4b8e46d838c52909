package contexts;

import android.app.Application;

import kotlinx.coroutines.internal.c_2;

/**
 * The application and the scope that a component runs its work on.
 */
public final class ContextFactory {
    public final Application application;
    public final c_2 scope;

    public ContextFactory(Application application, c_2 scope) {
        this.application = application;
        this.scope = scope;
    }
}
