// Stand-in for Play services' list of Google's signing certificates: the real certificates can't be
// had here, so the one entry is a placeholder that matches no package.
package google.play;

public final class TrustedSignatures {
    public static final CertificateData[] certificates = {new ByteCertificate(new byte[25])};

    private TrustedSignatures() {
    }
}
