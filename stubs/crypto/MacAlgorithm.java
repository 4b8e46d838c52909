// Stand-in for BouncyCastle's Mac interface under a renamed name, whose init takes the renamed
// parameters.
package crypto;

public interface MacAlgorithm {
    void init(CipherParams params);

    String getAlgorithmName();

    int getMacSize();

    void update(byte value);

    void update(byte[] in, int inOff, int len);

    int doFinal(byte[] out, int outOff);

    void reset();
}
