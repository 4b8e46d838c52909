package uri;

/** The app's access to links, which the redirect handler keeps. */
public class UriFacade {
}
