// Stand-in for kotlin.Result under a renamed name: a value, or a Failure.
package results;

public final class Result2 {
    public static final ResultCompanion companion = new ResultCompanion();
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Failure;
    }
}
