package app.local.user;

import b.q;

public interface UserDao {
    Object clearUsers(b.u.d_2<? super q> continuation);

    Object insertUser(UserEntity userEntity, b.u.d_2<? super q> continuation);

    /**
     * The implementation emits the single stored user, or null when none.
     */
    j.a.w1.b_2<UserEntity> observeUser();
}
