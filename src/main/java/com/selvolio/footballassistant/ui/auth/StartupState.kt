/*
 * The four possible outcomes of restoring a session at startup, shared by StartupViewModel and
 * StartupScreen.
 */
package com.selvolio.footballassistant.ui.auth

sealed interface StartupState {
    data object Loading : StartupState

    data object Authenticated : StartupState

    data object Unauthenticated : StartupState

    data object Error : StartupState
}
