/*
 * Keeps the connect screen in step with the current tunnel node. A non-null node shows the
 * disconnect button and names its tunnel in the title. Null hides the button and shows the
 * no-server message.
 */
package app.presenter.connect;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selnetra.app.R;
import com.selnetra.app.presenter.ui.connect.ConnectActivity;

import app.framework.local.tunnel.TunnelNode;

public final class TunnelStateObserver implements Observer {

    public final ConnectActivity activity;

    public TunnelStateObserver(ConnectActivity connectActivity) { this.activity = connectActivity; }

    @Override
    public final void onChanged(final Object object) {
        ConnectActivity activity = this.activity;
        TunnelNode node = (TunnelNode) object;

        if (node != null) {
            // show the disconnect button
            activity.binding.btnDisconnect.setVisibility(View.VISIBLE);
            activity.binding.titleText.setText(activity.getString(R.string.server_connect_message, node.tunnel.getName()));
            // A new listener is set on every non-null change, so the button always acts on the
            // latest node.
            activity.binding.btnDisconnect.setOnClickListener(new ServerClickListener(activity, node));
        } else {
            // hide the disconnect button
            activity.binding.btnDisconnect.setVisibility(View.GONE);
            // The old click listener is left in place here, but the button is gone, so it cannot
            // be clicked.
            activity.binding.titleText.setText(activity.getString(R.string.server_connect_message_none));
        }

    }
}
