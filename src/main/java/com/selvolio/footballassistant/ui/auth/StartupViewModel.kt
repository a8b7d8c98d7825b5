/*
 * Restores the saved session as soon as the view model is created, and again on each retry, and
 * publishes the outcome through uiState. restore launches a coroutine in viewModelScope. It maps
 * the restorer's Boolean to Authenticated or Unauthenticated, and any thrown exception to Error.
 */
package com.selvolio.footballassistant.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.auth.SessionRestorer

import dagger.hilt.android.lifecycle.HiltViewModel

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StartupViewModel
    @Inject
    constructor(
        private val sessionRestorer: SessionRestorer,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<StartupState>(StartupState.Loading)
        val uiState: StateFlow<StartupState> = _uiState.asStateFlow()

        init {
            restore()
        }

        fun retry() {
            restore()
        }

        private fun restore() {
            viewModelScope.launch {
                // Setting Loading first means a retry from Error brings the spinner back while the
                // restorer runs.
                _uiState.value = StartupState.Loading
                _uiState.value =
                    try {
                        if (sessionRestorer.restore()) StartupState.Authenticated else StartupState.Unauthenticated
                    } catch (_: Exception) {
                        // Server unreachable: the saved session is kept
                        StartupState.Error
                    }
            }
        }
    }
