// Stands in for Bouncy Castle's SkeinParameters under its shrunk name: c maps a parameter type to its value
// (type 0 is the key).
package L6;

import java.util.Hashtable;

import org.bouncycastle.crypto.CipherParameters;

public class b0_2 implements CipherParameters {
    public Hashtable c = new Hashtable();
}
