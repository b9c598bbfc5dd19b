/*
 * Leaves the splash screen for the connect screen whenever a LiveData emits, and ignores the
 * emitted value.
 */
package core.vpn.app.presenter.ui.splash;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;
import com.selnetra.app.presenter.ui.splash.SplashActivity;

public final class StatusObserver implements Observer {

    public final SplashActivity activity;

    public StatusObserver(SplashActivity splashActivity) { this.activity = splashActivity; }

    @Override
    public final void onChanged(final Object object) {
        // The device is registered: open the connect screen and close the splash.
        activity.startActivity(new Intent(activity, ConnectActivity.class));
        // finish removes the splash from the back stack, so Back from the connect screen does not
        // return to it.
        activity.finish();
    }
}
