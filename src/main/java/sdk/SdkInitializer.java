package sdk;

import startup.StartupConfig;

/**
 * The startup configuration of the agent's SDK, chosen by kind.
 */
public final class SdkInitializer implements StartupConfig {
    public final int kind;

    public SdkInitializer(int kind) {
        this.kind = kind;
    }
}
