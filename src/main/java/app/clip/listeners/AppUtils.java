package app.clip.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import common.data.prefs.store.PrefsManager;

public class AppUtils {

    /** Stores whether the user is in the EEA, as the consent answer said. */
    public static void finishConsent(Context context, Activity activity, boolean eeaUser) {
        PrefsManager.getInstance().putBoolean("EEA_USER", eeaUser);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
