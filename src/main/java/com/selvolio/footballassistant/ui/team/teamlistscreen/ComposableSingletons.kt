package com.selvolio.footballassistant.ui.team.teamlistscreen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.navigation.TopBar

/**
 * Statyczne instancje lambd `Composable` używane przez ekran listy drużyn.
 */
internal object ComposableSingletons {
    // Pasek górny z tytułem ekranu listy drużyn.
    val teamsTitleLambda: @Composable () -> Unit = {
        TopBar(
            stringResource(R.string.teams_title) // Pobiera string z zasobów Androida.
        )
    }

    // Ikona "+" dla akcji dodania drużyny.
    val addTeamIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add, // Wykorzystujemy standardową ikonę "+" z biblioteki Material.
            contentDescription = stringResource(R.string.add_team_title) // Opis dla accessibility.
        )
    }
}
