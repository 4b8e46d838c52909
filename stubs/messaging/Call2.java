// Stand-in for the Flutter embedding's MethodCall under a renamed name: a method call's name and
// arguments.
package messaging;

public class Call2 {
    public final String method;
    public final Object arguments;

    public Call2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
