/*
 * Forwards a click to the connect activity's onTunnelAction with the code 101.
 * ConnectClickListener sends 100 for its own button.
 */
package app.presenter.connect;

import android.view.View;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;

public final class DisconnectClickListener implements View.OnClickListener {

    public final ConnectActivity activity;

    public DisconnectClickListener(ConnectActivity connectActivity) {
        this.activity = connectActivity;
    }

    @Override
    public final void onClick(final View view) { this.activity.onTunnelAction(101); }

}
