package actions;

/**
 * Refers to the timed action that an app start action follows.
 */
public final class ActionRef {
    public final Object target;

    public ActionRef(Object target) {
        this.target = target;
    }
}
