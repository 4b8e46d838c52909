// Stand-in for Bouncy Castle's Salsa20Engine.salsaCore under a renamed name.
package engines;

import org.bouncycastle.crypto.engines.Salsa20Engine;

public final class SalsaCore {
    private SalsaCore() {
    }

    public static void mix(int rounds, int[] input, int[] output) {
        Salsa20Engine.salsaCore(rounds, input, output);
    }
}
