// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler under a renamed name.
package messaging;

public interface MethodCallHandler {
    void onMethodCall(Call2 call, Reply result);
}
