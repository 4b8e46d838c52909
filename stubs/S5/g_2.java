// Stands in for Bouncy Castle's ASN1Encodable under its shrunk name: b gives the primitive that encodes it.
package S5;

public interface g_2 {
    t_2 b();
}
