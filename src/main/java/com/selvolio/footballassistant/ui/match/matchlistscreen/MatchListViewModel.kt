/*
 * Publishes the match list screen's state from a session check against the API; Success and Error
 * carry no data. load runs once on creation and again on demand. It either replaces the state with
 * Loading or, in refresh mode, raises isRefreshing until the check ends.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.api.FootballAssistantApi

import dagger.hilt.android.lifecycle.HiltViewModel

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MatchListViewModel
    @Inject
    constructor(
        private val api: FootballAssistantApi,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<MatchListUiState>(MatchListUiState.Loading)
        val uiState: StateFlow<MatchListUiState> = _uiState.asStateFlow()

        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing = _isRefreshing.asStateFlow()

        init {
            load()
        }

        // Matches have no endpoint yet: only checks that the server is reachable and accepts the session
        fun load(isRefreshing: Boolean = false) {
            viewModelScope.launch {
                // This reads the parameter, which shadows the property of the same name; the
                // property is reached here only through _isRefreshing.
                if (isRefreshing) {
                    _isRefreshing.value = true
                } else {
                    _uiState.value = MatchListUiState.Loading
                }

                try {
                    val response = api.checkSession()
                    // Only a successful HTTP status together with statusCode 0 gives Success. A
                    // null body gives Error because comparing null with 0 is false.
                    _uiState.value =
                        if (response.isSuccessful && response.body()?.statusCode == 0) MatchListUiState.Success else MatchListUiState.Error
                } catch (_: Exception) {
                    _uiState.value = MatchListUiState.Error
                } finally {
                    _isRefreshing.value = false
                }
            }
        }
    }
