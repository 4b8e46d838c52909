// Stand-in for Firebase's UserAgentPublisher under a renamed name.
package useragent;

public interface UserAgentSource {
    String getUserAgent();
}
