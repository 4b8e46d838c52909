// Stands in for Bouncy Castle's DHKeyPairGenerator state under its shrunk name: the parameters x and the
// random source s it was initialised with.
package L6;

import java.security.SecureRandom;

public class d_2 {
    public h_2 x;
    public SecureRandom s;
}
