package app.di.providers;

import app.data.remote.UserApi;
import app.data.interactor.UserInteractor;

/**
 * Builds a new UserInteractor over the UserApi on every call.
 */
public final class UserUseCaseProvider implements i.a.a_2 {
    public final ServiceModule module;
    public final i.a.a_2<UserApi> userRepositoryProvider;

    @Override
    public Object get() {
        UserApi userRepository = userRepositoryProvider.get();
        return new UserInteractor(userRepository);
    }

    public UserUseCaseProvider(ServiceModule module, i.a.a_2<UserApi> userRepositoryProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
