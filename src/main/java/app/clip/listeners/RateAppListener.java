/*
 * Click handler for the settings screen. It asks for confirmation and, on yes, opens the app's
 * Play Store page, built from the app's own package name.
 */
package app.clip.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import ixtetor.ixtetor.ixtetor.App_Settings;

public class RateAppListener implements View.OnClickListener {

    public final App_Settings settings;

    public RateAppListener(App_Settings settings) {
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
        // Title, message, positive button and icon are written straight into the builder's
        // AlertParams instead of through setters. show() builds the dialog from these fields.
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Open PlayStore";
        params.mMessage = "Are you sure Rate App?";
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The app's own package name is appended as the value of the id query
                    // parameter.
                    String link = "https://play.google.com/store/apps/details?id=" + RateAppListener.this.settings.getPackageName();
                    RateAppListener.this.settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    // If no app can handle the view intent, the exception is printed and nothing
                    // opens.
                    e.printStackTrace();
                }
            }
        };
        params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
        builder.P.mPositiveButtonListener = yesListener;
        // A null listener still dismisses the dialog, as AlertDialog buttons do by default.
        builder.setNegativeButton(android.R.string.no, null);
        builder.P.mIconId = android.R.drawable.ic_dialog_alert;
        builder.show();
    }
}
