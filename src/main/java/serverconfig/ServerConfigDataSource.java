package serverconfig;

import server.ServerConfiguration;

/**
 * The server configuration in force; current starts at the defaults until the server sends one.
 */
public final class ServerConfigDataSource {
    public volatile ServerConfiguration current = new ServerConfiguration(true, 64, 100);
}
