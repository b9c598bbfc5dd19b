/*
 * Disconnects the given tunnel node through the view model's tunnel manager. On success it clears
 * the published tunnel; on failure it shows the error as a toast.
 */
package app.presenter.connect

import android.widget.Toast
import app.framework.local.tunnel.TunnelNode
import com.selnetra.app.domain.models.Response

class DisconnectTunnelJob(private val model: ConnectViewModel, private val tunnelNode: TunnelNode) {

    suspend fun execute() {
        val response = model.tunnelManager.disconnect(tunnelNode)
        if (response is Response.Success) {
            model.tunnel.value = null
        } else if (response is Response.Error) {
            Toast.makeText(model.context, response.error, Toast.LENGTH_SHORT).show()
        }
    }
}
