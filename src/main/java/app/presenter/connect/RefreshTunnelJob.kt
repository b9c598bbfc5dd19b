/*
 * Fetches the active tunnel for a user and publishes it on the view model's tunnel LiveData, or
 * shows the error as a toast.
 */
package app.presenter.connect

import android.widget.Toast
import app.framework.local.tunnel.TunnelNode
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User

class RefreshTunnelJob(private val model: ConnectViewModel, private val user: User) {

    suspend fun execute() {
        val deleteResponse = model.tunnelManager.fetchActive(user)
        if (deleteResponse is Response.Success<TunnelNode>) {
            // LiveData.value must be set on the main thread, which the dispatcher of
            // viewModelScope provides.
            model.tunnel.value = deleteResponse.value
        } else if (deleteResponse is Response.Error) {
            Toast.makeText(model.context, deleteResponse.error, Toast.LENGTH_SHORT).show()
        }
    }
}
