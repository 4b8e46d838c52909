package w3;

/** The app's answer to a deregistration request. */
public interface AppInfo {
    void acceptDeregistrationRequest(String pin);

    void denyDeregistrationRequest();

    void returnError(Exception error);
}
