package app.di.providers;

import android.content.Context;

import app.local.user.UserDao;
import app.local.user.UserLocalDataSourceImpl;

/**
 * Builds a new UserLocalDataSourceImpl from the Context and the UserDao on every call.
 */
public final class UserLocalDataSourceProvider implements i.a.a_2 {
    public final RepositoryModule module;
    public final i.a.a_2<Context> contextProvider;
    public final i.a.a_2<UserDao> userDaoProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        UserDao userDao = userDaoProvider.get();
        return new UserLocalDataSourceImpl(context, userDao);
    }

    public UserLocalDataSourceProvider(RepositoryModule module, i.a.a_2<Context> contextProvider,
            i.a.a_2<UserDao> userDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userDaoProvider = userDaoProvider;
    }
}
