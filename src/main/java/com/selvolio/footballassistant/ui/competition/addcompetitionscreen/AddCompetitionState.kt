/*
 * Models the add-competition flow as idle, loading, success, or an error carrying a message.
 */
package com.selvolio.footballassistant.ui.competition.addcompetitionscreen

sealed class AddCompetitionState {
    object Idle : AddCompetitionState()
    object Loading : AddCompetitionState()
    object Success : AddCompetitionState()
    data class Error(
        val message: String
    ) : AddCompetitionState()
}
