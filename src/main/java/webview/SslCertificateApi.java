package webview;

import android.net.http.SslCertificate;

import java.security.cert.X509Certificate;

import pdfx.plugin.PdfPlugin;

/**
 * The calls of the webview plug-in's SslCertificate channels, answered for a certificate that
 * the registrar's instance manager holds.
 */
public final class SslCertificateApi {
    public final PdfPlugin registrar;

    public SslCertificateApi(PdfPlugin registrar) {
        this.registrar = registrar;
    }

    public SslCertificate.DName getIssuedBy(SslCertificate certificate) {
        return certificate.getIssuedBy();
    }

    public SslCertificate.DName getIssuedTo(SslCertificate certificate) {
        return certificate.getIssuedTo();
    }

    /** Null when the certificate has no end date. */
    public Long getValidNotAfterMsSinceEpoch(SslCertificate certificate) {
        return certificate.getValidNotAfterDate() == null ? null : certificate.getValidNotAfterDate().getTime();
    }

    /** Null when the certificate has no start date. */
    public Long getValidNotBeforeMsSinceEpoch(SslCertificate certificate) {
        return certificate.getValidNotBeforeDate() == null ? null : certificate.getValidNotBeforeDate().getTime();
    }

    public X509Certificate getX509Certificate(SslCertificate certificate) {
        return certificate.getX509Certificate();
    }
}
