package com.selvolio.footballassistant.ui.team.teamlistscreen

import com.selvolio.footballassistant.api.model.Team

/**
 * Adapter class that bridges team click events.
 * Klasa adaptera, która łączy zdarzenia kliknięcia w drużynę.
 *
 * @param onTeamClick The parent's callback for when a team is clicked.
 * Wywołanie zwrotne rodzica po kliknięciu drużyny.
 * @param team The `Team` object associated with this specific item.
 * Obiekt `Team` powiązany z tym konkretnym elementem.
 */
internal class TeamClickHandler(
    private val onTeamClick: (Int) -> Unit, // The parent's callback for team clicks.
    // Wywołanie zwrotne rodzica podczas klikania drużyn.
    private val team: Team                   // The team data for this specific item.
) : Function0<Unit> {
    /**
     * Invokes the team click callback, passing the team's ID.
     * Wywołuje zwrotne kliknięcie zespołu, przekazując identyfikator zespołu.
     */
    override fun invoke() {
        // Only the id is passed to the parent; the team is fixed when the handler is built, so
        // each instance always reports the same item. As a Function0<Unit>, it fits any () -> Unit
        // parameter, such as TeamItem's onClick.
        onTeamClick(team.id)
    }
}
