/*
 * Holds two prebuilt composable lambdas for the competition list screen: one draws the top bar
 * with the competitions title, the other draws the add icon.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.navigation.TopBar

object ComposableSingletons {
    internal val competitionsTitleLambda: @Composable () -> Unit = {
        TopBar(
            title = stringResource(R.string.competitions_title),
        )
    }

    /**
     * The icon's content description reuses the add-competition title string, so screen readers
     * announce the action the icon stands for.
     */
    internal val addCompetitionIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.add_competition_title),
        )
    }
}
