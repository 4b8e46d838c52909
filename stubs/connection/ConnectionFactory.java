// Stand-in for the HTTP connection factory of a library under a shrunk name (not identified) that the SDK's
// Android module builds from the application Context for its ServiceClient. The code calls only this constructor.
package connection;

import android.content.Context;

public class ConnectionFactory {
    private final Context context;

    public ConnectionFactory(Context context) {
        this.context = context;
    }
}
