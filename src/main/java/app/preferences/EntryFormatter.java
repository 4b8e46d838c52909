/*
 * Formats one preference map entry as two spaces, the key's name, " = " and the value; a key named
 * timeout with value 30 gives "  timeout = 30".
 */
package app.preferences;

import kotlin.jvm.internal.Lambda;
import util.Preconditions;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Map.Entry throws ClassCastException here.
        Map.Entry entry = (Map.Entry) obj;
        Preconditions.checkParameterNotNull(entry, "entry");
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }

    public EntryFormatter(int arity) {
        super(arity);
    }
}
