/*
 * Passes each country list that a LiveData emits to the servers screen's adapter. The raw Observer
 * type leaves the cast to List<Country> unchecked.
 */
package app.ui.servers.countries;

import androidx.lifecycle.Observer;

import com.selnetra.app.domain.models.Country;
import com.selnetra.app.presenter.ui.servers.ServersActivity;

import java.util.List;

public final class CountriesObserver implements Observer {

    public final ServersActivity activity;

    public CountriesObserver(ServersActivity serversActivity) { this.activity = serversActivity; }

    @Override
    public final void onChanged(final Object object) {
        // Each emitted list replaces the one the adapter shows.
        activity.countriesAdapter.setCountries((List<Country>) object);
    }
}
