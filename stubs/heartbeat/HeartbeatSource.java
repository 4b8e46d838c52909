// Stand-in for Firebase's HeartBeatInfo under a renamed name: which heartbeat is due for an SDK.
package heartbeat;

public interface HeartbeatSource {
    int getHeartbeatCode(String sdk);
}
