package messages;

import java.util.Arrays;
import java.util.List;

/** An open page's id (none when it was closed at once) and its size in points. */
public final class PageResult {
    public String id;
    public Double width;
    public Double height;

    List<Object> toList() {
        return Arrays.asList(id, width, height);
    }
}
