// Stand-in for FirebaseApp under a renamed name: a named app and its options.
package appinstance;

public final class AppInstance {
    /** The app's options: its application id. */
    public static final class Options {
        public final String appId;

        public Options(String appId) {
            this.appId = appId;
        }
    }

    public final String name;
    public final Options options;
    private volatile boolean deleted;

    public AppInstance(String name, Options options) {
        this.name = name;
        this.options = options;
    }

    public void delete() {
        deleted = true;
    }

    public void ensureAlive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
