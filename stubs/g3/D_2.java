// Stands in for Gson's com.google.gson.TypeAdapterFactory under its shrunk name.
package g3;

public interface D_2 {
    <T> C_2 create(m_2 gson, n3.a_2<T> type);
}
