// Stand-in for Firebase datatransport's WorkScheduler under its shrunk name.
package work;

public interface UploadScheduler {
}
