// Stand-in for two support-library helpers that share the obfuscated name a.a.k.x: the ViewModel
// provider (one model of each class per activity) and the cursor's column-index lookup.
package a.a.k;

import android.app.Activity;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class x {
    public static final Map<Activity, x> providers = new WeakHashMap<>();
    public final Map<Class<?>, Object> models = new HashMap<>();

    public static synchronized x a(Activity activity) {
        x provider = providers.get(activity);
        if (provider == null) {
            provider = new x();
            providers.put(activity, provider);
        }
        return provider;
    }

    public synchronized <T> T a(Class<T> modelClass) {
        Object model = models.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            models.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    public static int a(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
