/*
 * Holds one server's name, IP, DNS and public key, all defaulting to empty strings.
 */
package com.selnetra.app.domain.models

data class Server(
    val id: String = "",
    val name: String = "",
    val ip: String = "",
    val dns: String = "",
    val publicKey: String = ""
)
