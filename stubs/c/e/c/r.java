// Stand-in for Gson's com.google.gson.JsonObject under its shrunk name c.e.c.r. JsonObject is final, so this
// class only names it in types: Gson reads a value typed r as the real JsonObject (the adapter below), which is
// what the code casts the parsed lists to.
package c.e.c;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

@JsonAdapter(r.AsJsonObject.class)
public final class r {
    private r() {
    }

    static final class AsJsonObject extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, (JsonElement) value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return TypeAdapters.JSON_ELEMENT.read(in);
        }
    }
}
