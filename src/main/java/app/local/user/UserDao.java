/*
 * Declares suspending clear and insert operations on stored users, plus a stream of the stored
 * user.
 */
package app.local.user;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserDao {
    Object clearUsers(Continuation<? super Unit> continuation);

    Object insertUser(UserEntity userEntity, Continuation<? super Unit> continuation);

    Flow<UserEntity> observeUser();
}
