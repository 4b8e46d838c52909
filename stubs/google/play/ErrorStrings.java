// Stand-in for Play services' availability constants: the minimum Play services version asked for.
package google.play;

public final class ErrorStrings {
    public static final int minVersion = 12451000;

    private ErrorStrings() {
    }
}
