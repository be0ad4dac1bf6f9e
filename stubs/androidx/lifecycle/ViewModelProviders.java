// Stand-in for the lifecycle library's ViewModelProviders: of(activity) gives the activity's
// ViewModelProvider, one per activity.
package androidx.lifecycle;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    public static final Map<Activity, ViewModelProvider> providers = new WeakHashMap<>();

    public static synchronized ViewModelProvider of(Activity activity) {
        ViewModelProvider provider = providers.get(activity);
        if (provider == null) {
            provider = new ViewModelProvider();
            providers.put(activity, provider);
        }
        return provider;
    }
}
