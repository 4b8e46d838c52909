// Stand-in for Firebase installations' auth token result under a renamed name.
package installations;

public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
