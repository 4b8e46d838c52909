package mapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The error reply of the plug-ins' channels, [error class, message, null], as the handlers (and
 * app/bridge3/AsyncCallHandler) send it.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static List<Object> wrapError(Throwable error) {
        return new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null));
    }
}
