/*
 * Body for adding a team, with its fields under data and action add_team.
 */
package com.selvolio.footballassistant.api.model.request

data class AddTeamRequest(
    private val action: String = "add_team",
    val data: AddTeamRequestData
)
