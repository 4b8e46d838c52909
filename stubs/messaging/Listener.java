// Stand-in for the Flutter embedding's TaskQueueOptions under a renamed name.
package messaging;

public final class Listener {
}
