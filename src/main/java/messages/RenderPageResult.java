/*
 * Reply to a render request: the image's width, height and file path, sent in that order.
 */
package messages;

import java.util.Arrays;
import java.util.List;

public final class RenderPageResult {
    public Long width;
    public Long height;
    public String path;

    List<Object> toList() {
        return Arrays.asList(width, height, path);
    }
}
