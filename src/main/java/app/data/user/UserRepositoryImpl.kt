/*
 * Implements UserApi by reading the user from the local source. On fetch, it chains a local call
 * into a remote registration whose result replaces the stored user and saves the returned
 * countries.
 */
package app.data.user

import app.data.remote.CountryApi
import app.data.remote.UserApi
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(
    private val serversRepository: CountryApi,
    private val localDataSource: UserRepository,
    private val remoteDataSource: AuthRepository
) : UserApi {

    override fun observeUser(): Flow<User?> {
        return localDataSource.observeUser()
    }

    override suspend fun fetchUser(): Response<Unit> {
        // Any Response.Error from either step is returned unchanged, and nothing local is cleared
        // or saved.
        return when (val signInResponse = localDataSource.signOut()) {
            is Response.Success -> {
                when (val response = remoteDataSource.register(signInResponse.value)) {
                    is Response.Success -> {
                        // Clearing before saving leaves only the newly returned user stored.
                        localDataSource.clearUser()
                        localDataSource.saveUser(response.value.user)
                        serversRepository.saveCountries(response.value.countries)
                        return Response.Success(Unit)
                    }
                    is Response.Error -> response
                }
            }
            is Response.Error -> signInResponse
        }
    }
}
