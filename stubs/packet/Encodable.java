// Stand-in for BouncyCastle's bcpg BCPGKey under the name the packet classes use.
package packet;

public interface Encodable {
    byte[] getEncoded();
}
