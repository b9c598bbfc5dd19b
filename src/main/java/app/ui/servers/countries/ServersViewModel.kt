package app.ui.servers.countries

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.interactor.CountryInteractor
import com.selnetra.app.domain.models.Country
import kotlinx.coroutines.launch

/**
 * countries holds the stored countries with their servers, and is set again after every change
 * of the stored list, until the view model is cleared.
 */
class ServersViewModel(
    val countryInteractor: CountryInteractor
) : ViewModel() {

    val countries = MutableLiveData<List<Country>>()

    init {
        viewModelScope.launch {
            countryInteractor.serverRepository.observeCountries().collect { countries.value = it }
        }
    }
}
