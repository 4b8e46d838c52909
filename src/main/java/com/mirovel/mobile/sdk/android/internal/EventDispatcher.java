/*
 * An RxJava Consumer that casts each item to AuthEvent and passes it, together with the stored
 * EntityErrorCallback and ProfileId, to EventRouter.dispatch under a fixed pair of ids along with
 * TickSource readings. nextTimestamp keeps uptime cached, refreshed on the first call and every
 * 8701279th after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.EntityErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

class EventDispatcher implements Consumer {
    public static int callCounter;
    public static int lastTimestamp;
    private final EntityErrorCallback handler;
    private final ProfileId config;

    public EventDispatcher(EntityErrorCallback callback, ProfileId profileid) {
        this.handler = callback;
        this.config = profileid;
    }

    // Refreshes the cached uptime only once every 8701279 calls.
    public static int nextTimestamp() {
        int i = callCounter;
        int modulo = i % 8701279;
        callCounter = i + 1;
        if (modulo != 0) {
            return lastTimestamp;
        }
        lastTimestamp = (int) SystemClock.uptimeMillis();
        return lastTimestamp;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than an AuthEvent.
        Object[] args = { this.handler, this.config, (AuthEvent) o };
        int uptime = TickSource.getUptimeMillis();
        int processId = TickSource.getProcessId();
        int elapsedTicks = TickSource.getElapsedTicks();
        // Uptime is read twice: once into uptime before the other readings, and again directly as
        // the fourth argument.
        EventRouter.dispatch(2058176036, -2058176036, args, TickSource.getUptimeMillis(), elapsedTicks, processId, uptime);
    }
}
