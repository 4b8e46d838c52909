package v3;

/** Told when a fingerprint prompt for a request starts (b) and when it is over (a). */
public interface f_2 {
    void a();

    void b();
}
