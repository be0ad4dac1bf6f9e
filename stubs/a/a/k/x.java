// Stand-in for the support library's ViewModel provider (obfuscated a.a.k.x): one model of each
// class per activity.
package a.a.k;

import android.app.Activity;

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
}
