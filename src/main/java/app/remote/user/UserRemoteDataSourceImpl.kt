/*
 * Registers with the remote API by sending the access token to the endpoint. ApiCaller.execute
 * runs the call with the context and returns a Response for it.
 */
package app.remote.user

import android.content.Context
import app.data.user.AuthRepository
import com.selnetra.app.domain.models.Register
import com.selnetra.app.domain.models.Response
import com.selnetra.app.framework.remote.endpoint.ApiCaller
import com.selnetra.app.framework.remote.endpoint.ApiEndpoint

class UserRemoteDataSourceImpl(
    private val context: Context, private val apiEndpoint: ApiEndpoint
) : AuthRepository {
    override suspend fun register(accessToken: String): Response<Register> = ApiCaller.execute(context) { apiEndpoint.register(accessToken) }

}
