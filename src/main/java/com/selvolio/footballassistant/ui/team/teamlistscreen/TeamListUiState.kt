/*
 * Team list screen states: Loading, Success with the loaded teams, or Error with a message to
 * show.
 */
package com.selvolio.footballassistant.ui.team.teamlistscreen

import com.selvolio.footballassistant.api.model.Team

sealed class TeamListUiState {
    data object Loading : TeamListUiState()
    data class Success(val teams: List<Team>) : TeamListUiState()
    data class Error(val message: String) : TeamListUiState()
}
