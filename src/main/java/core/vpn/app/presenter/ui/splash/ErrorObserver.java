package core.vpn.app.presenter.ui.splash;

import androidx.lifecycle.Observer;

import com.selnetra.app.presenter.ui.splash.SplashActivity;

public final class ErrorObserver implements Observer {

    public final SplashActivity activity;

    public ErrorObserver(SplashActivity splashActivity) { this.activity = splashActivity; }

    @Override
    public final void onChanged(final Object object) {
        // The splash stays open and shows why the registration failed.
        activity.binding.tvMessage.setText((String) object);
    }
}
