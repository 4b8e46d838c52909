package w3;

/** The app's answer to a custom registration step. */
public interface f_2 {
    void returnError(Exception e);

    void returnSuccess(String token);
}
