/*
 * Forwards a click to the connect activity's onTunnelAction with the code 100.
 * DisconnectClickListener passes 101 instead.
 */
package app.presenter.connect;

import android.view.View;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;

public final class ConnectClickListener implements View.OnClickListener {

    public final ConnectActivity activity;

    public ConnectClickListener(ConnectActivity connectActivity) { this.activity = connectActivity; }

    @Override
    public final void onClick(final View view) { this.activity.onTunnelAction(100); }

}
