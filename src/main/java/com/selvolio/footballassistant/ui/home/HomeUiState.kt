/*
 * Three payload-free states the home screen switches between: loading, error and success.
 */
package com.selvolio.footballassistant.ui.home

sealed interface HomeUiState {
    data object Loading : HomeUiState

    data object Error : HomeUiState

    data object Success : HomeUiState
}
