// Stand-in for a shrunk class of merged library helpers (Kotlin's stream copy, createFailure and throwOnFailure,
// Room's bind placeholders, the agent's enriched-event copies), with only the members called.
package android.support.v4.media.session;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

import app.enrichment.EnrichedJsonContainer;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

import kotlin.io.ByteStreamsKt;

public final class a_2 {
    private a_2() {
    }

    /** Appends count bind placeholders, separated by commas: 3 gives "?,?,?". */
    public static void k(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** Copies in to out. */
    public static long x(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Kotlin's createFailure: the failed result of exception. */
    public static results.Failure y(Throwable exception) {
        return new results.Failure(exception);
    }

    /** Kotlin's throwOnFailure: a failed result rethrows its exception. */
    public static void l0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The container with json as its enriched JSON and the same overridden attributes. */
    public static EnrichedJsonContainer U(EnrichedJsonContainer container, JSONObject json, boolean copyList) {
        return new EnrichedJsonContainer(container.overriddenAttributes, json);
    }

    /** The container after each modifier, in order, has mapped its enriched JSON. */
    @SuppressWarnings("unchecked")
    public static EnrichedJsonContainer n(EnrichedJsonContainer container, Collection<?> modifiers) {
        JSONObject json = container.enrichedJson;
        for (Object modifier : modifiers) {
            json = ((Function1<JSONObject, JSONObject>) modifier).invoke(json);
        }
        return json == container.enrichedJson ? container : U(container, json, false);
    }
}
