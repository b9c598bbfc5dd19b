/*
 * Source of country data: a Flow of the country list and a suspending saveCountries that takes a
 * list and completes with Unit.
 */
package app.data.remote;

import com.selnetra.app.domain.models.Country;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CountryApi {
    public Flow<List<Country>> observeCountries();

    public Object saveCountries(List<Country> countries, Continuation<? super Unit> continuation);
}
