// Stand-in for FirebaseInstallations under a renamed name: the installation id is made once per
// instance; there is no installations server here to issue a token, so the token is empty.
package installations;

import java.util.UUID;

import tasks.CompletableTask;

public final class Installations {
    private final String id = UUID.randomUUID().toString();

    public CompletableTask getId() {
        CompletableTask task = new CompletableTask();
        task.setResult(id);
        return task;
    }

    public CompletableTask getToken() {
        CompletableTask task = new CompletableTask();
        task.setResult(new InstallationToken(""));
        return task;
    }
}
