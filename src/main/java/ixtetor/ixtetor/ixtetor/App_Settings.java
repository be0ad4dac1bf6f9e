/*
 * Settings screen. onCreate connects billing and shows the stored search engine's name. It wires
 * the rows for picking an engine, rating the app and buying remove_ads, and loads a banner unless
 * REMOVE_ADS is set. The engine choice is stored as its display name under
 * settingsXml/searchEngine. getSearchEngineIndex maps that name back to a position in the
 * search_engines array, and both the label and the dialog's checked row use that position.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clip.listeners.BillingSetupListener;
import app.clip.listeners.PurchaseRemoveAdsListener;
import app.clip.listeners.RateAppListener;
import app.clip.listeners.SettingsAdListener;
import app.clip.listeners.billing.BillingManager;

import com.google.ads.mediation.admob.AdMobAdapter;

import common.data.prefs.store.PrefsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Settings: the search engine the browser uses, rate app, remove ads, and a banner.
 */
public class App_Settings extends AppCompatActivity {

    public TextView textViewSearchEngine;
    public LinearLayout settingsAdLayout;
    public BillingManager billingManager;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_settings);

        // BillingManager connects and reports setup to BillingSetupListener during this
        // constructor call, before any row is wired.
        this.billingManager = new BillingManager(this, new BillingSetupListener());

        this.textViewSearchEngine = (TextView) findViewById(R.id.textViewSearchEngine);
        String[] engines = getResources().getStringArray(R.array.search_engines);
        // The fallback index keeps this lookup in bounds for any non-empty array.
        this.textViewSearchEngine.setText(engines[getSearchEngineIndex(engines)]);
        findViewById(R.id.relativeLayoutSearchEngine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchEngineDialog();
            }
        });
        findViewById(R.id.relativeLayoutRateApp).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.relativeLayoutRemoveAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase result goes to PurchaseRemoveAdsListener, which is given this
                // activity.
                App_Settings.this.billingManager.purchase(App_Settings.this, "remove_ads", new PurchaseRemoveAdsListener(App_Settings.this));
            }
        });

        this.settingsAdLayout = (LinearLayout) findViewById(R.id.settingsAdLayout);
        // An unset key reads as false, so the banner shows until a purchase stores REMOVE_ADS.
        if (!PrefsManager.getInstance().getBoolean("REMOVE_ADS")) {
            loadAd();
        }
    }

    /**
     * Index of the stored engine name; with none stored, the last one, which BrowseFragApp.onKey
     * also falls back to.
     */
    public int getSearchEngineIndex(String[] engines) {
        // Names are compared exactly. A stored name that is no longer in the array, or the empty
        // default, falls through to the last index; for example, with three engines and nothing
        // stored the result is 2.
        String searchEngine = getSharedPreferences("settingsXml", Context.MODE_PRIVATE).getString("searchEngine", "");
        for (int i = 0; i < engines.length; i++) {
            if (engines[i].equals(searchEngine)) {
                return i;
            }
        }
        return engines.length - 1;
    }

    public void showSearchEngineDialog() {
        final String[] engines = getResources().getStringArray(R.array.search_engines);
        new AlertDialog.Builder(this)
                .setTitle(R.string.SEARCH_ENGINE)
                .setSingleChoiceItems(R.array.search_engines, getSearchEngineIndex(engines), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = getSharedPreferences("settingsXml", Context.MODE_PRIVATE).edit();
                        // The name is stored rather than the index, so reordering the array keeps
                        // the choice, while renaming an entry resets it to the last engine.
                        editor.putString("searchEngine", engines[which]);
                        editor.apply();
                        App_Settings.this.textViewSearchEngine.setText(engines[which]);
                        // Tapping a row saves it and closes the dialog at once; there is no
                        // separate confirm step.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Adds a banner to settingsAdLayout, non-personalized when the user chose so. */
    public void loadAd() {
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adView.setAdListener(new SettingsAdListener(this));
        AdRequest.Builder builder = new AdRequest.Builder();
        if (PrefsManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
            Bundle extras = new Bundle();
            // npa set to 1 is the AdMob network extra that requests non-personalized ads.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The view is attached before loadAd, so the banner appears in place once the request is
        // filled.
        this.settingsAdLayout.addView(this.adView);
        this.adView.loadAd(builder.build());
    }
}
