/*
 * Holds a full certificate and passes its first 25 bytes to the parent as the hash key;
 * copyOfRange zero-fills input shorter than 25 bytes.
 */
package google.play;

import java.util.Arrays;

public final class ByteCertificate extends CertificateData {
    public final byte[] bytes;

    public ByteCertificate(byte[] bytes) {
	super(Arrays.copyOfRange(bytes, 0, 25));
	this.bytes = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
	return bytes;
    }
}
