/*
 * Exposes the user as a Flow, plus a suspending fetchUser whose Response carries only Unit as its
 * payload.
 */
package app.data.remote;

import com.selnetra.app.domain.models.Response;
import com.selnetra.app.domain.models.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserApi {
    public Flow<User> observeUser();

    public Object fetchUser(Continuation<? super Response<Unit>> continuation);
}
