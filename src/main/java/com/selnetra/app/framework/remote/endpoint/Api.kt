package com.selnetra.app.framework.remote.endpoint

/**
 * Used to hold network responses.
 * */
data class Api<T>(
    val status: Int,
    val message: String,
    val result: T? = null
)
