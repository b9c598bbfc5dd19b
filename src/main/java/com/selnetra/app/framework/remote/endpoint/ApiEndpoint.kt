/*
 * Retrofit interface whose register call posts the device ID form-encoded to users/register and
 * returns an Api-wrapped Register.
 */
package com.selnetra.app.framework.remote.endpoint

import com.selnetra.app.domain.models.Register
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiEndpoint {

    @FormUrlEncoded
    @POST("users/register")
    suspend fun register(@Field("deviceID") deviceID: String): Api<Register>
}
