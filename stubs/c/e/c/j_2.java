// Stand-in for Gson's com.google.gson.Gson under its shrunk name c.e.c.j_2 (the real class is final: this
// wraps one). a(Object) is toJson, a(String, Type) is fromJson.
package c.e.c;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class j_2 {
    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
