package auth;

/** A value that the SDK hands between its request handlers; nothing is called on it here. */
public interface AuthOptions {
}
