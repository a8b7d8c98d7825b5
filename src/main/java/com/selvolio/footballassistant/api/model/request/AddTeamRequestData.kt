/*
 * Fields of a new team; address may be null when none is given.
 */
package com.selvolio.footballassistant.api.model.request

data class AddTeamRequestData(
    val name: String,
    val color: String,
    val competitionId: Int,
    val address: String?
)
