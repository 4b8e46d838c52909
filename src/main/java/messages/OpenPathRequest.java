package messages;

import java.util.List;

/** A file path, or an asset's name. */
public final class OpenPathRequest {
    public String path;

    static OpenPathRequest fromList(List<?> list) {
        OpenPathRequest message = new OpenPathRequest();
        message.path = (String) list.get(0);
        return message;
    }
}
