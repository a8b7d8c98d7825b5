package com.selvolio.footballassistant.ui.team.addteamscreen

/**
 * Represents the different states for the Add Team screen.
 */
sealed class AddTeamState {
    /** Initial state. */
    object Idle : AddTeamState()

    /** State while the operation is in progress. */
    object Loading : AddTeamState()

    /** State when the team was successfully created. */
    object Success : AddTeamState()

    /**
     * State when an error occurred.
     * @param message The error message.
     */
    data class Error(val message: String) : AddTeamState()
}
