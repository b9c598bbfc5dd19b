/*
 * Shows or hides the splash progress view for each Boolean a LiveData emits. GONE frees the view's
 * space in the layout instead of only hiding it.
 */
package core.vpn.app.presenter.ui.splash;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selnetra.app.presenter.ui.splash.SplashActivity;

public final class LoadingObserver implements Observer {

    public final SplashActivity activity;

    public LoadingObserver(SplashActivity splashActivity) { this.activity = splashActivity; }

    @Override
    public final void onChanged(final Object object) {
        // The progress view shows only while the registration runs.
        activity.binding.progressBar.setVisibility((Boolean) object ? View.VISIBLE : View.GONE);
    }
}
