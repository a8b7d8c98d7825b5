/*
 * Keeps two composable lambdas as fields of a single object, so each read returns the same
 * instance until a field is reassigned. Both lambdas look up their text with stringResource when
 * they are composed, so the text follows the current resources.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.navigation.TopBar

/**
 * Shared composable lambdas for the match list screen: the add-match button icon and the top bar.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * The false argument makes this an untracked lambda. The cast turns the runtime's lambda
     * object back into a plain composable function type, which is why the unchecked warning is
     * suppressed.
     */
    var addMatchIconLambda: @Composable () -> Unit =
        composableLambdaInstance(
            485676170,
            false,
            @Composable {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = stringResource(R.string.add_match_button_description),
                )
            },
        ) as @Composable () -> Unit
    /**
     * This lambda renders TopBar with the matches title. It only works inside a composition,
     * because stringResource reads the resources from there.
     */
    var matchesTitleLambda: @Composable () -> Unit =
        composableLambdaInstance(
            2014328111,
            false,
            @Composable {
                TopBar(
                    title = stringResource(R.string.matches_title),
                )
            },
        ) as @Composable () -> Unit
}
