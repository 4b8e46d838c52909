// Stand-in for Firebase datatransport's work scheduler under a renamed name.
package scheduling;

public final class UploadScheduler {
}
