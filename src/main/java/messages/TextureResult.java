/*
 * Reply that carries a texture's id, written as a one-element list.
 */
package messages;

import java.util.Collections;
import java.util.List;

public final class TextureResult {
    public Long id;

    List<Object> toList() {
        return Collections.singletonList(id);
    }
}
