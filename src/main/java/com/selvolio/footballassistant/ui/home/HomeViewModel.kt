/*
 * Drives the home screen by asking the API whether the session is still accepted, once on creation
 * and again on each later load. A plain load shows Loading while it waits. A refresh keeps the
 * current state and raises isRefreshing instead, and the finally block clears that flag whatever
 * the outcome.
 */
package com.selvolio.footballassistant.ui.home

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
class HomeViewModel
    @Inject
    constructor(
        private val api: FootballAssistantApi,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Loading)
        val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing = _isRefreshing.asStateFlow()

        init {
            load()
        }

        // Checks that the server is reachable and accepts the session
        fun load(refresh: Boolean = false) {
            viewModelScope.launch {
                if (refresh) {
                    _isRefreshing.value = true
                } else {
                    _uiState.value = HomeUiState.Loading
                }

                try {
                    val response = api.checkSession()
                    // Success needs both a successful HTTP status and statusCode 0. A missing body
                    // makes the ?. chain yield null, which does not equal 0, so the state becomes
                    // Error.
                    _uiState.value =
                        if (response.isSuccessful && response.body()?.statusCode == 0) HomeUiState.Success else HomeUiState.Error
                } catch (_: Exception) {
                    _uiState.value = HomeUiState.Error
                } finally {
                    _isRefreshing.value = false
                }
            }
        }
    }
