package com.selvolio.footballassistant.ui.team.teamlistscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.selvolio.footballassistant.api.model.Team

/**
 * An adapter for the `itemContent` parameter of `LazyListScope.items`. It provides a
 * Composable function to render each individual team item.
 * Adapter dla parametru `itemContent` `LazyListScope.items`. Dostarcza on funkcję Composable
 * do renderowania każdego indywidualnego elementu drużyny.
 *
 * @param items The list of items in the list. // Lista elementów na liście.
 * @param onTeamClick The callback function to be invoked when a team item is clicked. // Funkcja zwrotna, która ma zostać wywołana, gdy element drużyny zostanie kliknięty.
 */
class TeamListItemContent(
    private val items: List<Any?>, // All items in the current list.
    // Wszystkie elementy na aktualnej liście.
    private val onTeamClick: (Int) -> Unit // Callback for team item clicks.
    // Wywołanie zwrotne kliknięcia elementów drużyny.
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Invokes the Composable function to render a team item.
     * Wywołuje funkcję Composable do renderowania elementu drużyny.
     *
     * @param itemScope The `LazyItemScope` for the item being rendered.
     * `LazyItemScope` dla renderowanego elementu.
     * @param index The index of the item in the list.
     * Indeks elementu na liście.
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Element listy pod danym indeksem jest drużyną.
        val team = items[index] as Team
        // Ten sam handler jest zachowywany, dopóki onTeamClick i team się nie zmienią.
        val onClickHandler = remember(onTeamClick, team) {
            // The team is captured when the handler is built. A different team at this index
            // changes the remember key, so a new handler is built.
            TeamClickHandler(onTeamClick, team)
        }
        // A stable handler lets TeamItem skip when the team has not changed.
        TeamItem(team, onClickHandler)
    }
}
