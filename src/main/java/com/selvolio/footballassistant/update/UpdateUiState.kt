package com.selvolio.footballassistant.update

import com.selvolio.footballassistant.api.model.AppRelease

sealed interface UpdateUiState {
    data object Idle : UpdateUiState

    data object Checking : UpdateUiState

    data object UpToDate : UpdateUiState

    data class Available(val release: AppRelease, val required: Boolean) : UpdateUiState

    // progress in percent
    data class Downloading(val release: AppRelease, val required: Boolean, val progress: Int) : UpdateUiState

    data object Verifying : UpdateUiState

    data class ReadyToInstall(val release: AppRelease, val required: Boolean) : UpdateUiState

    data class Error(val error: UpdateError) : UpdateUiState
}
