package core.vpn.app.presenter.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.interactor.UserInteractor
import com.selnetra.app.domain.models.Response
import kotlinx.coroutines.launch

/**
 * Registers the device as soon as it is created. isLoading is true while the registration runs;
 * a success is posted to status, an error's message to error.
 */
class SplashViewModel(
    val userUseCases: UserInteractor
) : ViewModel() {

    val status = MutableLiveData<Response<Unit>>()
    val error = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)

    init {
        viewModelScope.launch {
            isLoading.value = true
            val response = userUseCases.userRepository.fetchUser()
            isLoading.value = false
            if (response is Response.Success) {
                status.value = response
            } else if (response is Response.Error) {
                error.value = response.error
            }
        }
    }
}
