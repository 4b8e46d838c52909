// Stand-in for Play services' ObjectWrapper under a renamed name: a binder that carries an object
// within the process.
package wrapper;

import android.os.Binder;

public final class CertificateWrapper extends Binder {
    public final Object value;

    public CertificateWrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(CertificateWrapper wrapper) {
        return wrapper.value;
    }
}
