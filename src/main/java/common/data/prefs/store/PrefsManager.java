package common.data.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's boolean preferences (REMOVE_ADS, EEA_USER, ADS_CONSENT_SET,
 * SHOW_NON_PERSONALIZE_ADS), kept in the "app_prefs" SharedPreferences.
 */
public class PrefsManager {

    private static PrefsManager instance;

    private final SharedPreferences sharedPreferences;

    private PrefsManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Opens the store; MainActivity calls it first in onCreate. */
    public static void init(Context context) {
        instance = new PrefsManager(context.getApplicationContext());
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    /** The stored value, false when absent. */
    public boolean getBoolean(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
