// Stand-in for the support library's ContextCompat (obfuscated a.h.e.a): c() is getDrawable.
package a.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
