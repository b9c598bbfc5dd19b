/*
 * Holds one UserApi, fixed at construction and read directly through the public field.
 */
package app.data.interactor;

import app.data.remote.UserApi;

public final class UserInteractor {

    public final UserApi userRepository;

    public UserInteractor(UserApi userRepository) {
        this.userRepository = userRepository;
    }

}
