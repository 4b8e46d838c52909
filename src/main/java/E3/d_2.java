package E3;

/**
 * The plug-in's browser for browser registration: it sends the address to Dart through a and keeps
 * the SDK's callback (b) for the redirect that comes back.
 */
public final class d_2 {
    public static w3.c_2 b;
    public final H3.c_2 a;

    public d_2(H3.c_2 a) {
        this.a = a;
    }
}
