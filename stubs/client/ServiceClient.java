// Stand-in for the client of a library under a shrunk name (not identified) that the SDK's Android module
// (CookieHolder.createClient) provides over a ConnectionFactory. The code calls only this constructor.
package client;

import connection.ConnectionFactory;

public class ServiceClient {
    private final ConnectionFactory connectionFactory;

    public ServiceClient(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }
}
