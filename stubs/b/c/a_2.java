// Stand-in for the view-binding library's Utils (obfuscated b.c.a): the required-view lookup.
package b.c;

import android.view.View;

public class a_2 {
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }
}
