// Stand-in for Play services' availability constants: the status code of a missing service.
package google.play;

public final class ErrorCodes {
    public static final int code = 1;

    private ErrorCodes() {
    }
}
