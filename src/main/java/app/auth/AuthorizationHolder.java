package app.auth;

/** The plug-in's name for the Scheduler it builds. */
public interface AuthorizationHolder {
}
