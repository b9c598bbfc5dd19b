/*
 * Builds a ConnectViewModel on each get call. It takes a fresh value from each of the three
 * providers and passes them in the constructor's order: Context, UserInteractor, ServerApi.
 */
package app.presenter.connect;

import android.content.Context;

import javax.inject.Provider;

import app.data.interactor.UserInteractor;
import app.framework.local.tunnel.ServerApi;

public final class ConnectViewModelFactory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<UserInteractor> managerProvider;

    public final Provider<ServerApi> repositoryProvider;

    @Override
    public Object get() {
        // Each call creates a separate view model. Caching, if any, is left to the caller.
        return new ConnectViewModel(contextProvider.get(), managerProvider.get(), repositoryProvider.get());
    }

    public ConnectViewModelFactory(Provider<Context> contextProvider, Provider<UserInteractor> managerProvider, Provider<ServerApi> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
