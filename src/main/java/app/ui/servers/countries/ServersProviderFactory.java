/*
 * Supplies ServersViewModel instances to the injection graph through the raw Provider type, so
 * callers receive Object and must cast it. The CountryInteractor comes from its own provider.
 */
package app.ui.servers.countries;

import javax.inject.Provider;

import app.data.interactor.CountryInteractor;

public final class ServersProviderFactory implements Provider {

    public final Provider<CountryInteractor> countryInteractorProvider;

    @Override
    public Object get() {
        // Each call builds a new ServersViewModel over the shared CountryInteractor.
        return new ServersViewModel(countryInteractorProvider.get());
    }

    public ServersProviderFactory(Provider<CountryInteractor> countryInteractorProvider) {
        this.countryInteractorProvider = countryInteractorProvider;
    }
}
