// Stand-in for the Flutter embedding's MethodChannel.Result under a renamed name: the reply to a
// method call.
package messaging;

public interface Reply {
}
