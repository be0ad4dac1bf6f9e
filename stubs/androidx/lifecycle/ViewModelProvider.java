// Stand-in for the lifecycle library's ViewModelProvider: get(modelClass) gives the one model of
// that class (made on first use); ViewModelProviders.of(activity) gives the activity's provider.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelProvider {
    public final Map<Class<?>, Object> models = new HashMap<>();

    public synchronized <T> T get(Class<T> modelClass) {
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
