/*
 * Loads the team list and submits new teams through the API, exposing each outcome as observable
 * state for the team screens. Construction starts one load; later loads can come from
 * pull-to-refresh, which keeps the current list visible and only toggles the refreshing flag.
 * Submitting a team moves the add state from Loading to Success or Error, and resetAddState
 * returns it to Idle. Both calls treat an unsuccessful HTTP response, a missing body or a nonzero
 * statusCode as failure: the server's message is shown for a nonzero status, and a string resource
 * otherwise.
 */
package com.selvolio.footballassistant.ui.team

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.FootballAssistantApi
import com.selvolio.footballassistant.api.model.request.AddTeamRequest
import com.selvolio.footballassistant.api.model.request.AddTeamRequestData
import com.selvolio.footballassistant.ui.team.addteamscreen.AddTeamState
import com.selvolio.footballassistant.ui.team.teamlistscreen.TeamListUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TeamViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val api: FootballAssistantApi,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<TeamListUiState>(TeamListUiState.Loading)
        val uiState: StateFlow<TeamListUiState> = _uiState.asStateFlow()

        // True only while a pull-to-refresh load is running; ordinary loads signal progress
        // through uiState instead.
        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing = _isRefreshing.asStateFlow()

        // Separate from uiState, so a failed submission doesn't replace the team list.
        private val _addTeamState = MutableStateFlow<AddTeamState>(AddTeamState.Idle)
        val addTeamState: StateFlow<AddTeamState> = _addTeamState.asStateFlow()

        init {
            load()
        }

        // With fromPullToRefresh set, the last Success or Error stays on screen until the new
        // result arrives, rather than switching to Loading.
        fun load(fromPullToRefresh: Boolean = false) {
            viewModelScope.launch {
                if (fromPullToRefresh) {
                    _isRefreshing.value = true
                } else {
                    _uiState.value = TeamListUiState.Loading
                }

                try {
                    // The inner try turns any thrown exception into an Error state, and the outer
                    // finally clears the refreshing flag on every path, including the early return
                    // below.
                    try {
                        val response = api.getTeams()

                        if (!response.isSuccessful || response.body() == null) {
                            _uiState.value = TeamListUiState.Error(context.getString(R.string.error_load_teams))
                            return@launch
                        }

                        val body = response.body()!!

                        // A status of 0 counts as success even though the HTTP call itself already
                        // succeeded; any other value shows body.message.
                        if (body.statusCode == 0) {
                            _uiState.value = TeamListUiState.Success(body.data.teams)
                        } else {
                            _uiState.value = TeamListUiState.Error(body.message)
                        }
                    } catch (_: Exception) {
                        _uiState.value = TeamListUiState.Error(context.getString(R.string.error_load_teams))
                    }
                } finally {
                    _isRefreshing.value = false
                }
            }
        }

        // Callers use this after handling Success or Error, so a later collection of addTeamState
        // doesn't act on the old result again.
        fun resetAddState() {
            _addTeamState.value = AddTeamState.Idle
        }

        fun addTeam(
            name: String,
            color: String,
            competitionId: Int,
            address: String,
        ) {
            viewModelScope.launch {
                _addTeamState.value = AddTeamState.Loading

                try {
                    // A blank or whitespace-only address is sent as null, while name and color
                    // pass through unchanged.
                    val response =
                        api.addTeam(
                            AddTeamRequest(
                                data =
                                    AddTeamRequestData(
                                        name,
                                        color,
                                        competitionId,
                                        address.ifBlank { null },
                                    ),
                            ),
                        )

                    if (!response.isSuccessful || response.body() == null) {
                        _addTeamState.value = AddTeamState.Error(context.getString(R.string.error_add_team))
                        return@launch
                    }

                    val body = response.body()!!

                    // As in load, only statusCode 0 counts as success.
                    if (body.statusCode == 0) {
                        _addTeamState.value = AddTeamState.Success
                    } else {
                        _addTeamState.value = AddTeamState.Error(body.message)
                    }
                } catch (_: Exception) {
                    _addTeamState.value = AddTeamState.Error(context.getString(R.string.error_add_team))
                }
            }
        }
    }
