package y3;

/** A registered authenticator of the SDK. */
public interface e_2 {
}
