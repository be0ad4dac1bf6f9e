// Stand-in for the view-binding library's Utils: findRequiredViewAsType, the required-view lookup.
package butterknife.internal;

import android.view.View;

public class Utils {
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }
}
