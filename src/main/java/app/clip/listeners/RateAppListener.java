package app.clip.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import a.a.k.k.a_2;

import ixtetor.ixtetor.ixtetor.App_Settings;

public class RateAppListener implements View.OnClickListener {

    public final App_Settings settings;

    public RateAppListener(App_Settings settings) {
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        a_2 builder = new a_2(this.settings);
        AlertController.b_2 params = builder.a_5;
        params.f = "Open PlayStore";
        params.h = "Are you sure Rate App?";
        DialogInterface.OnClickListener onclicklisteneryes = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String link = "https://play.google.com/store/apps/details?id=" + RateAppListener.this.settings.getPackageName();
                    RateAppListener.this.settings.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        AlertController.b_2 params2 = builder.a_5;
        params2.i = params2.a.getText(17039379);
        builder.a_5.k = onclicklisteneryes;
        builder.a(17039369, null);
        builder.a_5.c = 17301543;
        builder.b();
    }
}
