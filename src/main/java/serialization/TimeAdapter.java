package serialization;

import kotlin.jvm.functions.Function0;

/**
 * Takes the send time from the agent's clock.
 */
public final class TimeAdapter {
    public final Function0<?> clock;

    public TimeAdapter(Function0<?> clock) {
        this.clock = clock;
    }
}
