/*
 * Completion action for the deregistration chain built in DeregistrationTask.execute. Its run()
 * forwards the stored task, credential and callback to DeregistrationTask.runDeregistration, which
 * passes the credential and callback to the task's registerAuthenticator call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import callback.EntityCallback;

import auth.BiometricCredential;

class DeregistrationRunnable implements io.reactivex.rxjava3.functions.Action {

    public static int sampleValue;
    public static int sampleCalls;

    private final DeregistrationTask deregistrationTask;
    private final BiometricCredential config;
    private final EntityCallback callback;

    public DeregistrationRunnable(DeregistrationTask deregistrationTask, BiometricCredential config, EntityCallback callback) {
        this.deregistrationTask = deregistrationTask;
        this.config = config;
        this.callback = callback;
    }

    // Re-reads the value on the first call and every 8624999th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 8624999;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        // Casting uptimeMillis to int keeps only its low 32 bits, so after about 24.8 days of
        // uptime the cached value turns negative.
        return sampleValue = (int) SystemClock.uptimeMillis();
    }

    @Override
    public void run() {
        DeregistrationTask.runDeregistration(deregistrationTask, config, callback);
    }
}
