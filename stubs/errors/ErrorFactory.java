// Stand-in for RxJava's ExceptionHelper.createNullPointerException under a renamed name.
package errors;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static Throwable create(String message) {
        return new NullPointerException(message);
    }
}
