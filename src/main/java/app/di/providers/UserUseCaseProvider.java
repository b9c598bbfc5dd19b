/*
 * Creates a new UserInteractor per get(), handing it the UserApi that userRepositoryProvider
 * returns at that call; this class keeps neither object.
 */
package app.di.providers;

import app.data.remote.UserApi;
import app.data.interactor.UserInteractor;

import javax.inject.Provider;

public final class UserUseCaseProvider implements Provider {
    public final ServiceModule module;
    public final Provider<UserApi> userRepositoryProvider;

    @Override
    public Object get() {
        UserApi userRepository = userRepositoryProvider.get();
        return new UserInteractor(userRepository);
    }

    public UserUseCaseProvider(ServiceModule module, Provider<UserApi> userRepositoryProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
