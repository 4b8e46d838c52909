/*
 * TimedEvent with a web view flag that builds its fields into a parameter string.
 */
package app.flutter.bridge;

import androidx.datastore.preferences.protobuf.M_2;

import app.log.DebugLog;
import app.session.Session;

public final class PageEvent extends TimedEvent {
    public boolean webViewFlag;

    @Override
    public final StringBuilder buildParams() {
        // Appends et, it, pa, s0, t0 and fw pairs joined by &; s0 is the index plus 100, so index
        // 3 gives s0=103, and fw is 1 only when webViewFlag is set.
        return M_2.p("et=").append(this.config.appId).append("&it=").append(DebugLog.version()).append("&pa=").append(this.path).append("&s0=").append(this.index + 100).append("&t0=").append(this.time).append("&fw=").append(this.webViewFlag ? "1" : "0");
    }

    public PageEvent(String appId, int index, EventType path, long time, Session session, int config, boolean flag) {
        super(appId, index, path, time, session, config, flag);
    }
}
