/*
 * Wraps the ActivityManager.TaskDescription constructor, passing the given label and primary color
 * with icon resource id 0.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.app.ActivityManager;

public abstract class TaskDescriptionFactory {
  public static ActivityManager.TaskDescription createTaskDescription(int color, String label) {
    return new ActivityManager.TaskDescription(label, 0, color);
  }
}
