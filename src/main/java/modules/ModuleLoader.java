package modules;

/**
 * A module of the agent, chosen by kind.
 */
public final class ModuleLoader {
    public final int kind;

    public ModuleLoader(int kind) {
        this.kind = kind;
    }
}
