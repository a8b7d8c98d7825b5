/*
 * UI state of a login or register attempt; Error carries the text to show.
 */
package com.selvolio.footballassistant.ui.auth

sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    object Success : AuthState()
    data class Error(
        val message: String
    ) : AuthState()
}
