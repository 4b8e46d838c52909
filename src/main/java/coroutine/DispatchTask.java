/*
 * A Runnable that, when run, hands its AppInfo block back to the Resumable dispatcher through
 * resumeOn, with Unit.INSTANCE as the value.
 */
package coroutine;

import kotlin.Unit;

import coroutines.Resumable;

public final class DispatchTask implements Runnable {

    public final AppInfo block;
    public final Resumable dispatcher;

    public DispatchTask(Resumable dispatcher, AppInfo block) {

        this.dispatcher = dispatcher;
        this.block = block;
    }

    @Override
    public final void run() {
        dispatcher.resumeOn(block, Unit.INSTANCE);
    }
}
