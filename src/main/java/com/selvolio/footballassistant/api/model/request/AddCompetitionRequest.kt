/*
 * Body for adding a competition by name; action defaults to add_competition.
 */
package com.selvolio.footballassistant.api.model.request

data class AddCompetitionRequest(
    private val action: String = "add_competition",
    val data: NameRequestData
)
