/*
 * Holds a user's device ID, private and public keys, IP and last-modified text, all defaulting to
 * empty strings.
 */
package com.selnetra.app.domain.models

data class User(
    val id: String = "",
    val deviceID: String = "",
    val privateKey: String = "",
    val publicKey: String = "",
    val ip: String = "",
    val lastModified: String = ""
)
