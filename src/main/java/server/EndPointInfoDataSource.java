package server;

/**
 * Where the information on the endpoint that events go to is kept.
 */
public interface EndPointInfoDataSource {
}
