// Stands in for Gson's com.google.gson.TypeAdapter under its shrunk name: subclasses read and write through the shrunk reader and writer.
package g3;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class C_2 {
    public C_2(int unused) {
    }

    public abstract Object read(o3.a_2 reader);

    public abstract void write(o3.b_2 writer, Object value);

    /** The real Gson adapter that hands on to this one. */
    TypeAdapter<Object> toGson() {
        return new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) {
                C_2.this.write(new o3.b_2(out), value);
            }

            @Override
            public Object read(JsonReader in) {
                return C_2.this.read(new o3.a_2(in));
            }
        };
    }
}
