/*
 * Shows the details screen for one competition, found by id in the competition list that
 * CompetitionViewModel exposes, with its name as the top bar title. The body sits inside a
 * pull-to-refresh box. Its spinner shows while either CompetitionViewModel or ItemViewModel
 * reports refreshing, and a pull asks both to reload.
 */
package com.selvolio.footballassistant.ui.competition.competitiondetailsscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel
import com.selvolio.footballassistant.ui.competition.competitionlistscreen.CompetitionListUiState
import com.selvolio.footballassistant.ui.item.ItemViewModel
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement
import com.selvolio.footballassistant.ui.navigation.TopBar

@Composable
fun CompetitionDetailsScreen(
    competitionId: Int,
    onNavigateBack: () -> Unit,
    goToHomeScreen: () -> Unit,
    goToMatchesScreen: () -> Unit,
    goToItemsScreen: () -> Unit,
    goToTeamsScreen: () -> Unit,
    viewModel: CompetitionViewModel = hiltViewModel(),
    itemsViewModel: ItemViewModel = hiltViewModel()
) {
    // Each collected flow triggers recomposition on every emission, so the title and spinner
    // follow the view models.
    val competitionsUi by viewModel.uiState.collectAsState()
    val isVmRefreshing by viewModel.isRefreshing.collectAsState()
    // Combined with the competition flag below, so the spinner shows until both view models
    // finish.
    val isItemsRefreshing by itemsViewModel.isRefreshing.collectAsState()
    // Kept with remember so the same snackbar host survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(competitionId) {

    }

    // Any state other than Success gives null, so the title falls back to "Competition", for
    // example while the list is still loading.
    val successState = (competitionsUi as? CompetitionListUiState.Success)
    // Takes the first competition with a matching id; no match also leads to the fallback title.
    val competition = successState?.competitions?.find { it.id == competitionId }

    Scaffold(
        topBar = {
            TopBar(
                title = competition?.name ?: "Competition",
                onBackClick = onNavigateBack
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        bottomBar = {
            NavBar(
                currentNavBarElement = NavBarElement.COMPETITIONS,
                goToHomeScreen = goToHomeScreen,
                goToMatchesScreen = goToMatchesScreen,
                goToCompetitionsScreen = {},  // already on the competitions section
                goToItemsScreen = goToItemsScreen,
                goToTeamsScreen = goToTeamsScreen
            )
        }
    ) { innerPadding ->
        val isRefreshing = isVmRefreshing || isItemsRefreshing
        val content = ComposableSingletons.INSTANCE.getEmptyContentLambda()
        // If competitions have finished refreshing but items have not, isRefreshing stays true and
        // the spinner keeps showing.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                viewModel.load(true)
                itemsViewModel.load(true)
            },
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) { content(this, currentComposer, 0) }
    }
}
