/*
 * Wraps one CountryApi so callers reach country data through a single public reference that is
 * fixed at construction.
 */
package app.data.interactor;

import app.data.remote.CountryApi;

public final class CountryInteractor {
    public final CountryApi serverRepository;

    public CountryInteractor(CountryApi serverRepository) {
        this.serverRepository = serverRepository;
    }
}
