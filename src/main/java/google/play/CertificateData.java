/*
 * Certificate holder that is also a binder. Its equality and hash code rest on a hash of a 25-byte
 * prefix, and remote callers fetch either the full bytes or that hash through onTransact.
 * Subclasses supply the full bytes through getCertificateBytes.
 */
package google.play;

import android.os.Parcel;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends ipc.Binder implements common.CertificateSource {

    public final int hash;

    public abstract byte[] getCertificateBytes();

    public CertificateData(byte[] prefix) {
	super("com.google.android.gms.common.internal.ICertData");
	// The prefix must be exactly 25 bytes long, or the constructor throws
	// IllegalArgumentException.
	if (prefix.length != 25)
	    throw new IllegalArgumentException();
	hash = Arrays.hashCode(prefix);
    }

    public static byte[] toLatin1Bytes(String string) {
	try {
	    return string.getBytes("ISO-8859-1");
	} catch (UnsupportedEncodingException e) {
	    // Every Java platform must support ISO-8859-1, so this branch is not expected to run.
	    throw new AssertionError(e);
	}
    }

    @Override
    public final boolean equals(Object other) {
	if (other != null && other instanceof common.CertificateSource) {
	    common.CertificateSource source = (common.CertificateSource) other;

	    // Equal hashes only make a match possible; the full byte comparison below decides it.
	    if (((CertificateData) source).hash == this.hash) {
		byte[] otherBytes = ((CertificateData) source).getCertificateBytes();
		byte[] unwrapped = (byte[]) wrapper.CertificateWrapper.unwrap(new wrapper.CertificateWrapper(otherBytes));

		return Arrays.equals(this.getCertificateBytes(), unwrapped);
	    }
	}

	return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
	// Code 1 answers with the certificate bytes wrapped as an interface and code 2 with the prefix
	// hash; any other code returns false as unhandled.
	if (code != 1) {
	    if (code != 2) {
		return false;
	    } else {
		reply.writeNoException();
		reply.writeInt(this.hash);
		return true;
	    }
	} else {
	    byte[] bytes = this.getCertificateBytes();
	    wrapper.CertificateWrapper certificateWrapper = new wrapper.CertificateWrapper(bytes);
	    reply.writeNoException();
	    parcels.ParcelWriter.writeInterface(reply, certificateWrapper);
	    return true;
	}
    }

    @Override
    public final int hashCode() {
	return this.hash;
    }
}
