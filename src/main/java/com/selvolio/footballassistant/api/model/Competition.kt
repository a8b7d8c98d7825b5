/*
 * A competition as the server lists it: numeric id and name.
 */
package com.selvolio.footballassistant.api.model

data class Competition(
    val id: Int,
    val name: String
)
