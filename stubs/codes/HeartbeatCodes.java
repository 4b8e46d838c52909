// Stand-in for Firebase's heartbeat type codes under a renamed name: the code sent for a heartbeat
// type.
package codes;

public final class HeartbeatCodes {
    private HeartbeatCodes() {
    }

    public static Integer code(int type) {
        return type;
    }
}
