/*
 * Holds the current user and tunnel for the connect screen. The init block collects the user flow,
 * and each emission stores the user and starts a tunnel refresh. connectTunnel asks the tunnel
 * manager to connect and publishes the node it returns. On failure, both paths show the error as a
 * short toast and leave tunnel unchanged.
 */
package app.presenter.connect

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.framework.local.tunnel.ServerApi as TunnelManager
import app.framework.local.tunnel.TunnelNode
import app.data.interactor.UserInteractor
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConnectViewModel(
    val context: Context,
    val userUseCases: UserInteractor,
    val tunnelManager: TunnelManager
) : ViewModel() {

    /**
     * Reading user before the first emission throws; connectTunnel depends on it being set.
     */
    lateinit var user: User
    /**
     * Stays null until a refresh or connect succeeds.
     */
    val tunnel = MutableLiveData<TunnelNode?>(null)

    init {
        viewModelScope.launch {
            userUseCases.userRepository.observeUser().collect(UserObserver(this@ConnectViewModel))
        }
    }

    /**
     * Reads the lateinit user, so calling it before the first emission throws.
     */
    fun connectTunnel(serverName: String?): Job {
        return viewModelScope.launch {
            val deleteResponse = tunnelManager.connect(user, serverName)
            if (deleteResponse is Response.Success<TunnelNode>) {
                tunnel.value = deleteResponse.value
            } else if (deleteResponse is Response.Error) {
                Toast.makeText(context, deleteResponse.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Stores each emitted user and refreshes the tunnel for it.
    class UserObserver(
        private val model: ConnectViewModel
    ) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            model.user = value
            // A separate launch lets collection continue without waiting for the refresh.
            // Refreshes for consecutive users can therefore finish out of order.
            model.viewModelScope.launch {
                RefreshTunnelJob(model, value).execute()
            }
        }
    }
}
