// Stand-in for the Flutter embedding's MethodChannel.Result under its shrunk name: a method call's
// reply.
package callbacks;

public interface Callback2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
