/*
 * One suspending call that registers with a string value and completes with a Response wrapping
 * Register.
 */
package app.data.user;

import com.selnetra.app.domain.models.Register;
import com.selnetra.app.domain.models.Response;

import kotlin.coroutines.Continuation;

public interface AuthRepository {
    public Object register(String value, Continuation<? super Response<Register>> continuation);
}
