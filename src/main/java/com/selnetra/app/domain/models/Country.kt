/*
 * Groups a list of servers under a named country; every field defaults to empty.
 */
package com.selnetra.app.domain.models

data class Country(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val servers: List<Server> = emptyList()
)
