// Stands in for Gson's com.google.gson.reflect.TypeToken under its shrunk name: a is the raw type.
package n3;

import com.google.gson.reflect.TypeToken;

public class a_2<T> {
    public final Class<? super T> a;
    public final TypeToken<T> token;

    public a_2(Class<T> type) {
        this(TypeToken.get(type));
    }

    public a_2(TypeToken<T> token) {
        this.token = token;
        this.a = token.getRawType();
    }
}
