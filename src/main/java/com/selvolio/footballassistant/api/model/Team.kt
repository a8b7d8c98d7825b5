/*
 * A team with its colour, its competition's id and an optional address.
 */
package com.selvolio.footballassistant.api.model

data class Team(
    val id: Int,
    val name: String,
    val color: String,
    val competitionId: Int,
    val address: String?
)
