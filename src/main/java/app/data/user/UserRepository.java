/*
 * Contract for user state: a Flow of the user, suspending clear and save calls that complete with
 * Unit, and signOut, whose Response carries a String.
 */
package app.data.user;

import com.selnetra.app.domain.models.Response;
import com.selnetra.app.domain.models.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserRepository {
    public Flow<User> observeUser();

    public Object clearUser(Continuation<? super Unit> continuation);

    public Object saveUser(User user, Continuation<? super Unit> continuation);

    public Object signOut(Continuation<? super Response<String>> continuation);
}
