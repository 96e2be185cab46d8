// Stand-in for Gson's com.google.gson.reflect.TypeToken under its shrunk name c.e.c.d0.a: subclasses keep
// their type argument, read back from field b (= getType()). Gson 2.10 refuses subclasses of subclasses of
// TypeToken, so the type is taken here from the subclass's generic superclass.
package c.e.c.d0;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a<T> {
    public final Type b;

    protected a() {
        Type superclass = getClass().getGenericSuperclass();
        Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        b = TypeToken.get(argument).getType();
    }
}
