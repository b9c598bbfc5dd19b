/*
 * Shows ads for a screen: loadBanner works out a banner size from the display in dp, adds the
 * banner view to the given container and requests an ad for it. loadInterstitial requests an
 * interstitial and keeps it in interstitialAd. showInterstitial shows that ad and runs the
 * caller's callback once the ad ends or fails, or at once if no ad is held. It then starts loading
 * the next interstitial.
 */
package app.ads.viewmodel;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModel;

import com.selnetra.app.R;

import g.c.b.a.a.e_2;
import g.c.b.a.a.f_2;
import g.c.b.a.a.h_2;
import g.c.b.a.a.j_2;
import g.c.b.a.a.k_2;
import g.c.b.a.a.l_2;
import g.c.b.a.a.x.a_2;
import g.c.b.a.a.x.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdViewModel extends ViewModel {

    /**
     * Holds at most one loaded interstitial. It is null until the load callback sets it, and is
     * cleared again when showing ends or fails.
     */
    public a_2 interstitialAd;

    public final void loadBanner(Activity activity, LinearLayoutCompat container) {

        String adUnitId = activity.getString(R.string.admob_unit_id_banner);

        // Create the adView.
        j_2 adView = new h_2(activity);

        // adaptive sizing
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, truncated by the int cast: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // screen height in dp, or -1 when the resources are unavailable
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        // If the resources, display metrics or configuration are null, the height becomes -1,
        // which selects the preset size f_2.i below.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        f_2 adSize;
        if (screenHeight == -1) {
            adSize = f_2.i;
        } else {
            // The cap is the smaller of 90 dp and 15% of screen height: an 891 dp screen gives
            // min(90, 134) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Each width band picks a height. Three bands scale the width by 90/728, 60/468 or
            // 50/320, and the other two use a fixed 81 or 68.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The height is clamped between 50 and the cap: a 411 dp width gives round(411/320*50)
            // = 64, so the size is 411x64.
            adSize = new f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.n = true;
        adView.setAdSize(adSize);

        adView.setAdUnitId(adUnitId);
        container.addView(adView);

        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        adView.a(adRequest);
    }

    public final void loadInterstitial(Activity activity) {
        // Returns early while an ad is still held, so a loaded ad is not replaced.
        if (interstitialAd != null) {
            return;
        }

        String adUnitId = activity.getString(R.string.admob_unit_id_interstitial);

        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        a_2.a(activity, adUnitId, adRequest, new b_2() {

            // On failure only a log line is written. The field stays null, so showInterstitial
            // runs its callback directly.
            @Override
            public void a(l_2 loadAdError) {
                // Handle the error
                Log.d("DEBUG", "FAILED");
            }

            @Override
            public void b(Object ad) {
                // The loaded ad arrives as an Object and is cast to a_2 before being stored.
                interstitialAd = (a_2) ad;
                Log.d("DEBUG", "LOADED");
            }
        });
    }

    public final void showInterstitial(Activity activity, Function0<Unit> callback) {
        if (interstitialAd == null) {
            // With no loaded ad, the caller's action runs at once instead of waiting.
            callback.invoke();
            return;
        }

        // Both callbacks clear the field before running the action, so a used ad is not shown
        // again, and then request a replacement.
        interstitialAd.b(new k_2() {
            @Override
            public void a() {
                interstitialAd = null;
                callback.invoke();
                loadInterstitial(activity); // preload next ad
            }

            @Override
            public void b(g.c.b.a.a.a_2 adError) {
                interstitialAd = null;
                callback.invoke();
                loadInterstitial(activity); // preload next ad
            }

        });

        // The callback above is attached before d is called on the ad, so it is in place for
        // anything the ad reports.
        a_2 ad = interstitialAd;
        if (ad != null) {
            ad.d(activity);
        }
    }

}
