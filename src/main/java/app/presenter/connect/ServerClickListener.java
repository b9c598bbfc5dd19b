/*
 * On click, shows an interstitial through the activity's AdViewModel, then runs
 * ConnectTunnelAction for this listener's node.
 */
package app.presenter.connect;

import android.view.View;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;

import app.framework.local.tunnel.TunnelNode;

public final class ServerClickListener implements View.OnClickListener {

    public final ConnectActivity activity;

    public final TunnelNode tunnelNode;

    public ServerClickListener(ConnectActivity connectActivity, TunnelNode tunnelNode) {
        this.activity = connectActivity;
        this.tunnelNode = tunnelNode;
    }

    @Override
    public final void onClick(final View view) {
        // If no ad is loaded, the action runs at once. Otherwise it runs when the ad ends or
        // fails.
        this.activity.adViewModel.showInterstitial(activity, new ConnectTunnelAction(activity, tunnelNode));
    }
}
