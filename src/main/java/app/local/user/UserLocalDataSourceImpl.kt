/*
 * Implements the user repository over a local DAO and converts between stored entities and User
 * models in both directions. It also reads the device's secure settings ID through the context's
 * content resolver.
 */
package app.local.user

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.data.user.UserRepository
import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserLocalDataSourceImpl(private val context: Context, private val userDao: UserDao) : UserRepository {
    /**
     * Maps each stored row to a User field by field, so emissions follow whatever the DAO's flow
     * emits.
     */
    override fun observeUser(): Flow<User> = userDao.observeUser()
        .map { User(it.id, it.deviceId, it.privateKey, it.publicKey, it.ip, it.lastModified) }

    override suspend fun clearUser() = userDao.clearUsers()

    /**
     * Copies the User into a UserEntity in the same field order used when reading, so a saved user
     * comes back unchanged from observeUser.
     */
    override suspend fun saveUser(user: User) = userDao.insertUser(UserEntity(user.id, user.deviceID, user.privateKey, user.publicKey, user.ip, user.lastModified))

    // Returns the device's ANDROID_ID, or an error when it is not available.
    @SuppressLint("HardwareIds")
    override suspend fun signOut(): Response<String> = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { Response.Success(it) } ?: run {
            Response.Error(context.getString(R.string.user_register_device_id_error))
        }

}
