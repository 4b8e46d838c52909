/*
 * Hooks an activity into lifecycle event reporting. b adds one tagged Q_2 fragment per activity
 * and, on API 29 and up, also registers the callbacks from Q_2.a_2(). a passes an event to the
 * activity's lifecycle only when it is a y_2.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Build

object O {

    fun b(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(Q_2.a_2())
        }

        val fm = activity.fragmentManager
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(Q_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
            // Runs the add now, so a second b call finds the tag and skips it.
            fm.executePendingTransactions()
        }
    }

    fun a(activity: Activity, event: p_2) {
        if (activity is LifecycleOwner) {
            val reg = activity.lifecycle
            if (reg is y_2) {
                reg.f(event)
            }
        }
    }
}
