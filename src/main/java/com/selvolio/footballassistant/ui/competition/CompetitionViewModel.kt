/*
 * Loads the competition list and submits new competitions through the API, exposing three state
 * flows: the list state, a pull-to-refresh flag and the add-form state. Both operations run in
 * viewModelScope and read the reply the same way. An unsuccessful HTTP response or a missing body
 * gives a localized generic message, statusCode 0 gives success, and any other code gives the
 * server's message. Adding leaves the list state untouched, so the list changes only on the next
 * load.
 */
package com.selvolio.footballassistant.ui.competition

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.FootballAssistantApi
import com.selvolio.footballassistant.api.model.request.AddCompetitionRequest
import com.selvolio.footballassistant.api.model.request.NameRequestData
import com.selvolio.footballassistant.ui.competition.addcompetitionscreen.AddCompetitionState
import com.selvolio.footballassistant.ui.competition.competitionlistscreen.CompetitionListUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompetitionViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val api: FootballAssistantApi,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<CompetitionListUiState>(CompetitionListUiState.Loading)
        val uiState: StateFlow<CompetitionListUiState> = _uiState.asStateFlow()

        // True only while a refresh-mode load is in flight; a first load or a retry shows Loading
        // in uiState instead.
        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing = _isRefreshing.asStateFlow()

        private val _addCompetitionState = MutableStateFlow<AddCompetitionState>(AddCompetitionState.Idle)
        val addCompetitionState: StateFlow<AddCompetitionState> = _addCompetitionState.asStateFlow()

        init {
            load()
        }

        fun load(refresh: Boolean = false) {
            viewModelScope.launch {
                // A refresh keeps the current list or error on screen and only raises the flag,
                // while a plain load replaces it with Loading.
                if (refresh) {
                    _isRefreshing.value = true
                } else {
                    _uiState.value = CompetitionListUiState.Loading
                }

                try {
                    val response = api.getCompetitions()
                    val body = response.body()

                    _uiState.value =
                        when {
                            // For example, an HTTP 500 or a 200 with no body lands here. A 200
                            // whose body has statusCode 2 falls through to the server's own
                            // message below.
                            !response.isSuccessful || body == null ->
                                CompetitionListUiState.Error(context.getString(R.string.error_load_competitions))
                            body.statusCode == 0 -> CompetitionListUiState.Success(body.data.competitions)
                            else -> CompetitionListUiState.Error(body.message)
                        }
                } catch (_: Exception) {
                    _uiState.value = CompetitionListUiState.Error(context.getString(R.string.error_load_competitions))
                } finally {
                    // Cleared in both modes, even after an exception, so the refresh indicator
                    // does not stay on.
                    _isRefreshing.value = false
                }
            }
        }

        // Returns the add form to Idle. The add screen calls this after acting on Success, so the
        // same Success is not handled twice.
        fun resetAddState() {
            _addCompetitionState.value = AddCompetitionState.Idle
        }

        fun addCompetition(name: String) {
            viewModelScope.launch {
                // While the state is Loading, the screen disables its add button until this
                // coroutine writes Success or Error.
                _addCompetitionState.value = AddCompetitionState.Loading

                try {
                    val response = api.addCompetition(AddCompetitionRequest(data = NameRequestData(name)))
                    val body = response.body()

                    _addCompetitionState.value =
                        when {
                            !response.isSuccessful || body == null ->
                                AddCompetitionState.Error(context.getString(R.string.error_add_competitions))
                            body.statusCode == 0 -> AddCompetitionState.Success
                            else -> AddCompetitionState.Error(body.message)
                        }
                } catch (_: Exception) {
                    _addCompetitionState.value = AddCompetitionState.Error(context.getString(R.string.error_add_competitions))
                }
            }
        }
    }
