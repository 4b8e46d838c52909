// Stands in for Gson's com.google.gson.stream.JsonWriter under its shrunk name: J writes null, X a string.
package o3;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class b_2 {
    public final JsonWriter writer;

    public b_2(JsonWriter writer) {
        this.writer = writer;
    }

    public void J() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public void X(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }
}
