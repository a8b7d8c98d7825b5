/*
 * Models the competition list screen's three states: loading, a loaded list of competitions, or an
 * error carrying its message.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen

import com.selvolio.footballassistant.api.model.Competition

sealed class CompetitionListUiState  {
    data object Loading : CompetitionListUiState()
    data class Success(val competitions: List<Competition>) : CompetitionListUiState()
    data class Error(val message: String) : CompetitionListUiState()
}
