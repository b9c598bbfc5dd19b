package app.data.country

import app.data.remote.CountryApi
import app.domain.country.CountryRepository
import com.selnetra.app.domain.models.Country
import kotlinx.coroutines.flow.Flow

class CountryRepositoryImpl(
    private val localDataSource: CountryRepository
) : CountryApi {

    override fun observeCountries(): Flow<List<Country>> = localDataSource.observeCountries()

    /**
     * Replaces the stored list: the old countries and servers are purged before the new ones are
     * written.
     */
    override suspend fun saveCountries(countries: List<Country>) {
        localDataSource.refreshCountries()
        localDataSource.saveCountries(countries)
    }
}
