// Stand-in for the JSON library's type token (Gson's TypeToken, obfuscated as d.f.c.d0.a): field b is
// the full generic type of an anonymous subclass, read through com.google.gson.reflect.TypeToken.
package d.f.c.d0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    public a_2() {
        Type superclass = getClass().getGenericSuperclass();
        b = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }
}
