// Stands in for Gson's com.google.gson.GsonBuilder under its shrunk name: e holds the factories, i is escapeHtmlChars, a() builds.
package g3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the factories in e and the HTML-escaping flag i reach the real GsonBuilder; the stub offers
 * no other builder settings.
 */
public class n_2 {
    public final List<D_2> e = new ArrayList<>();
    public boolean i = true;

    public m_2 a() {
        GsonBuilder builder = new GsonBuilder();
        for (D_2 factory : e) {
            builder.registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    C_2 adapter = factory.create(new m_2(gson), new n3.a_2<>(type));
                    return adapter == null ? null : (TypeAdapter<T>) adapter.toGson();
                }
            });
        }
        if (!i) {
            builder.disableHtmlEscaping();
        }
        return new m_2(builder.create());
    }
}
