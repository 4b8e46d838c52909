package throttling;

/**
 * The defaults that the messaging component starts with, chosen by kind.
 */
public final class DefaultProvider {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }
}
