/*
 * Carries a result as either a typed success value or an error message.
 */
package com.selnetra.app.domain.models

sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    /**
     * Because T is covariant and Error uses Nothing, one Error fits any Response<T>.
     */
    data class Error(val error: String) : Response<Nothing>()
}
