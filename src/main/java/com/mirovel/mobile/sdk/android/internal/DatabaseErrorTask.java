package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that DatabaseRecovery runs when opening a database failed: it hands the name and the
 * failure on to DatabaseRecovery.logError, whose dispatch case deletes a database file that exists
 * but cannot be opened and rethrows the failure.
 */
class DatabaseErrorTask implements Action {
    private final DatabaseRecovery owner;
    private final String name;
    private final Throwable error;

    public DatabaseErrorTask(DatabaseRecovery owner, String name, Throwable error) {
        this.owner = owner;
        this.name = name;
        this.error = error;
    }

    @Override
    public void run() {
        DatabaseRecovery.logError(owner, name, error);
    }
}
