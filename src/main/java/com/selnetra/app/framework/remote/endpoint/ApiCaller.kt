/*
 * Turns a suspend network call that returns an Api wrapper into a Response, running on the IO
 * dispatcher. execute maps status 1 to Success carrying the result and any other status to Error
 * carrying the server's message. Anything thrown goes through handleNetworkErrors, which picks a
 * localized message by exception type.
 */
package com.selnetra.app.framework.remote.endpoint

import android.content.Context
import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ApiCaller {

    private fun handleNetworkErrors(context: Context, error: Throwable): Response.Error {
        // SocketTimeoutException is an IOException, so it must be tested before the IOException
        // branch or it would get the internet message.
        return when (error) {
            is SocketTimeoutException -> {
                Response.Error(context.getString(R.string.network_error_timed_out))
            }
            is IOException, is UnknownHostException -> {
                Response.Error(context.getString(R.string.network_error_internet))
            }
            is HttpException -> {
                // The HTTP status code, for example 404, is formatted into the network_error_http
                // string.
                Response.Error(context.getString(R.string.network_error_http, error.code()))
            }
            else -> {
                Response.Error("Unknown error!")
            }
        }
    }

    suspend fun <T : Any> execute(context: Context, apiCall: suspend () -> Api<T>): Response<T> {
        return withContext(Dispatchers.IO) {
            try {
                apiCall.invoke().run {
                    // A status of 1 with a null result makes result!! throw a
                    // NullPointerException, which the catch below turns into "Unknown error!"
                    // because no other branch matches it.
                    if (status == 1) {
                        Response.Success(result!!)
                    } else {
                        Response.Error(message)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                handleNetworkErrors(context, e)
            }
        }
    }

}
