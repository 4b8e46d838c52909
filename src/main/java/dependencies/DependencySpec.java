package dependencies;

/**
 * Four collaborators handed on together.
 */
public final class DependencySpec {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
