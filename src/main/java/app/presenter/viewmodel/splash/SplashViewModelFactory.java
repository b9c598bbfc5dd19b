package app.presenter.viewmodel.splash;

import javax.inject.Provider;

import app.data.interactor.UserInteractor;
import core.vpn.app.presenter.ui.splash.SplashViewModel;

public final class SplashViewModelFactory implements Provider {

    public final Provider<UserInteractor> userInteractorProvider;

    @Override
    public Object get() {
        // Each call builds a new SplashViewModel, which starts registering the device at once.
        return new SplashViewModel(userInteractorProvider.get());
    }

    public SplashViewModelFactory(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }
}
