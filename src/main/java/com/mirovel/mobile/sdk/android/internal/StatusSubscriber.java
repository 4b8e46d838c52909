/*
 * Implements G_2 by forwarding each subscription to RequestWorkflow.runCheckAccess with the
 * workflow, step and profile id fixed at construction, so every subscriber triggers its own
 * runCheckAccess call. A static helper samples the process start elapsed time and reuses it
 * between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.E_2;
import r4.G_2;

class StatusSubscriber implements G_2 {
    public static int callCount = 0;
    public static int cachedStartElapsed = 0;
    private final ProfileId credentials;
    private final WorkflowStep config;
    private final RequestWorkflow service;

    public StatusSubscriber(RequestWorkflow requestWorkflow, WorkflowStep workflowStep, ProfileId profileId) {
        this.service = requestWorkflow;
        this.config = workflowStep;
        this.credentials = profileId;
    }

    @Override
    public void subscribe(E_2 subscriber) {
        RequestWorkflow.runCheckAccess(this.service, this.config, this.credentials, subscriber);
    }

    public static int nextStartElapsed() {
        int i = callCount;
        final int interval = 7075009;
        int result = i % interval;
        callCount = i + 1;
        // Call 0 and each multiple of 7075009 re-read Process.getStartElapsedRealtime; the int
        // cast keeps only its low 32 bits.
        return result != 0 ? cachedStartElapsed : (cachedStartElapsed = (int) android.os.Process.getStartElapsedRealtime());
    }
}
