package app.bridge2;

/** The call that the Dart side makes on dev.flutter.pigeon.ResourceMethodApi.requestResource. */
public interface ResourceMethodApi {
    /** The app's string resource of this name; a name that isn't there is an error reply. */
    Object requestResource(String name);
}
