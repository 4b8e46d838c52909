// Stand-in for the Flutter embedding's EventChannel.StreamHandler under a renamed name: told when
// the Dart side starts and stops listening.
package messaging;

public interface IntScrambler {
    void onListen(ReplyCallback events);

    void onCancel();
}
