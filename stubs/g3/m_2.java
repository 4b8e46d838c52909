// Stands in for Gson's com.google.gson.Gson under its shrunk name: g and f write JSON, b reads it.
package g3;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.Reader;

public class m_2 {
    public final Gson gson;

    public m_2(Gson gson) {
        this.gson = gson;
    }

    public String g(Object value) {
        return gson.toJson(value);
    }

    public String f(JsonElement element) {
        return gson.toJson(element);
    }

    public <T> T b(Reader reader, n3.a_2<T> type) {
        return gson.fromJson(reader, type.token);
    }
}
