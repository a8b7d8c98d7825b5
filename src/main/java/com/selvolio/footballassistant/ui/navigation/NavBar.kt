/*
 * Draws the app's bottom navigation bar with five fixed destinations, and the selected item's icon
 * springs larger. NavBar compares the caller's currentNavBarElement with each NavBarElement value
 * to pick the selected item, and passes each tap to its matching callback. It holds no state of
 * its own, so the highlight moves only when the caller passes a new element. NavBarIcon drives the
 * icon's scale from that selected flag.
 */
package com.selvolio.footballassistant.ui.navigation

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvolio.footballassistant.ui.icons.Trophy

@Composable
private fun NavBarIcon(vector: ImageVector, selected: Boolean) {
    // Keyed on selected, so when the flag flips the animation starts from the current scale. A
    // quick second tap reverses the animation smoothly instead of jumping.
    val transition = updateTransition(selected, label = "navBarIcon")
    // Targets 1.25 when selected and 1 otherwise. A damping ratio of 0.5 is below 1, so the scale
    // overshoots the target and bounces before it settles.
    val scale by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = 0.5f, stiffness = 200f) },
        label = "iconScale"
    ) { if (it) 1.25f else 1f }
    Icon(
        imageVector = vector,
        contentDescription = null,
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
    )
}

@Composable
fun NavBar(
    currentNavBarElement: NavBarElement,
    goToHomeScreen: () -> Unit,
    goToMatchesScreen: () -> Unit,
    goToCompetitionsScreen: () -> Unit,
    goToItemsScreen: () -> Unit,
    goToTeamsScreen: () -> Unit
) {
    // Items are shown in this order, with HOME in the middle. This differs from the order of the
    // callback parameters.
    NavigationBar {
        // Each item's selected flag and its icon flag use the same comparison, so they must be
        // kept in step if one is changed.
        NavigationBarItem(
            selected = currentNavBarElement == NavBarElement.COMPETITIONS,
            onClick = goToCompetitionsScreen,
            icon = { NavBarIcon(Trophy, currentNavBarElement == NavBarElement.COMPETITIONS) },
            label = { Text(text = "Competitions") }
        )
        NavigationBarItem(
            selected = currentNavBarElement == NavBarElement.TEAMS,
            onClick = goToTeamsScreen,
            icon = { NavBarIcon(Icons.Default.People, currentNavBarElement == NavBarElement.TEAMS) },
            label = { Text(text = "Teams") }
        )
        NavigationBarItem(
            selected = currentNavBarElement == NavBarElement.HOME,
            onClick = goToHomeScreen,
            icon = { NavBarIcon(Icons.Default.Home, currentNavBarElement == NavBarElement.HOME) },
            label = { Text(text = "Home") }
        )
        NavigationBarItem(
            selected = currentNavBarElement == NavBarElement.MATCHES,
            onClick = goToMatchesScreen,
            icon = { NavBarIcon(Icons.Default.SportsSoccer, currentNavBarElement == NavBarElement.MATCHES) },
            label = { Text(text = "Matches") }
        )
        NavigationBarItem(
            selected = currentNavBarElement == NavBarElement.ITEMS,
            onClick = goToItemsScreen,
            icon = { NavBarIcon(Icons.Default.Warehouse, currentNavBarElement == NavBarElement.ITEMS) },
            label = { Text(text = "Items") }
        )
    }
}
