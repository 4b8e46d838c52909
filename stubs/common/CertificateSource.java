// Stand-in for Play services' certificate-data interface under a renamed name.
package common;

public interface CertificateSource {
}
