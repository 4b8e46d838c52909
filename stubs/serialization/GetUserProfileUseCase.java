// Stand-in for Bouncy Castle's checking ObjectInputStream under a renamed name: the first class in
// the stream must be the expected one.
package serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class GetUserProfileUseCase extends ObjectInputStream {
    private final Class<?> expectedType;
    private boolean found;

    public GetUserProfileUseCase(Class<?> expectedType, InputStream in) throws IOException {
        super(in);
        this.expectedType = expectedType;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        if (!found) {
            if (!desc.getName().equals(expectedType.getName())) {
                throw new InvalidClassException("unexpected class: ", desc.getName());
            }
            found = true;
        }
        return super.resolveClass(desc);
    }
}
