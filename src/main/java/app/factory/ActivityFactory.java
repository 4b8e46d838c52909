package app.factory;

import app.binding.ActivityBindings;

/** Yields one of the bindings by id: 0 the activity, 1 the context, 2 the native API. */
public final class ActivityFactory implements dagger.internal.Provider {
    public final ActivityBindings bindings;
    public final int id;

    public ActivityFactory(ActivityBindings bindings, int id) {
        this.bindings = bindings;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return bindings.activity;
            case 1:
                return bindings.context;
            default:
                return bindings.nativeApi;
        }
    }
}
