/*
 * Reply to an open request: the document's id and page count, sent as a list.
 */
package messages;

import java.util.Arrays;
import java.util.List;

public final class OpenResult {
    public String id;
    public Long pageCount;

    List<Object> toList() {
        return Arrays.asList(id, pageCount);
    }
}
