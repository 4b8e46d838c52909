// Stand-in for BouncyCastle's bcpg SignatureSubpacket under the name the packet classes use.
package packet;

public class SignatureSubpacket extends org.bouncycastle.bcpg.SignatureSubpacket {
    public SignatureSubpacket(int type, boolean critical, byte[] data) {
        super(type, critical, false, data);
    }
}
