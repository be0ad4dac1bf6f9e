// Stand-in for the JSON library's entry point (Gson, obfuscated as d.f.c.j): hands on to com.google.gson.Gson.
package d.f.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
    public final Gson gson = new Gson();

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String a(Object src) {
        return gson.toJson(src);
    }
}
