/*
 * Contract for countries: a Flow of the list, a suspending refresh with no arguments, and a
 * suspending save of a given list; both suspending calls complete with Unit.
 */
package app.domain.country;

import com.selnetra.app.domain.models.Country;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CountryRepository {
    public Flow<List<Country>> observeCountries();

    public Object refreshCountries(Continuation<? super Unit> continuation);

    public Object saveCountries(List<Country> countries, Continuation<? super Unit> continuation);
}
