// Stands in for Gson's com.google.gson.stream.JsonReader under its shrunk name: d0 peeks (token ordinal + 1, so 9 is NULL), Z reads a null, b0 a string.
package o3;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

public class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    public int d0() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public void Z() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public String b0() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    /** Passes the reader's IOException on unchanged, as the shrunk library did without a throws clause. */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
