package y3;

/** A registered authenticator as a deregistration request sees it. */
public interface ErrorStrings {
    void resolve();

    String getId();
}
