package com.selvolio.footballassistant.ui.competition.competitionlistscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.model.Competition
import com.selvolio.footballassistant.ui.common.ErrorContent
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement

// Composable lambdas here all capture something: the constant parts and the list row come from
// ComposableSingletons and the CompetitionList... closures of this package.
@Suppress("UNCHECKED_CAST")
@Composable
fun CompetitionListScreen(
    onNavigateHome: () -> Unit,
    onNavigateToMatches: () -> Unit,
    onNavigateToItems: () -> Unit,
    onNavigateToTeams: () -> Unit,
    onNavigateToAddCompetition: () -> Unit,
    onNavigateToCompetitionDetails: (Int) -> Unit,
    competitionCreated: Boolean,
    onCompetitionCreatedHandled: () -> Unit,
    viewModel: CompetitionViewModel = hiltViewModel(),
) {
    // isRefreshing drives only the pull indicator. uiState selects what the box shows.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Reload after a competition was added on AddCompetitionScreen
    LaunchedEffect(competitionCreated) {
        // The effect reruns only when the flag changes. onCompetitionCreatedHandled must clear it,
        // or the next creation would leave it true and trigger no reload.
        if (competitionCreated) {
            // Plain load() here, while pull-to-refresh calls load(true).
            viewModel.load()
            onCompetitionCreatedHandled()
        }
    }

    // The title and add icon are shared instances, so Scaffold receives identical lambdas on every
    // recomposition.
    Scaffold(
        topBar = ComposableSingletons.competitionsTitleLambda,
        bottomBar = {
            NavBar(
                currentNavBarElement = NavBarElement.COMPETITIONS,
                goToHomeScreen = onNavigateHome,
                goToMatchesScreen = onNavigateToMatches,
                goToCompetitionsScreen = {},
                goToItemsScreen = onNavigateToItems,
                goToTeamsScreen = onNavigateToTeams,
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onNavigateToAddCompetition,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                content = ComposableSingletons.addCompetitionIconLambda,
            )
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.load(true) },
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // Matching on a local val lets the branches smart-cast the delegated state.
            when (val state = uiState) {
                is CompetitionListUiState.Loading -> {
                    // align() is available through the PullToRefreshBox's box scope.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is CompetitionListUiState.Error -> {
                    // Retry calls load(false), unlike the pull gesture's load(true).
                    ErrorContent(
                        errorMessage = state.message,
                        onRetry = CompetitionListRetryHandler(viewModel) as () -> Unit,
                    )
                }

                is CompetitionListUiState.Success -> {
                    val competitions = state.competitions
                    // An empty list shows a message instead of an empty LazyColumn.
                    if (competitions.isEmpty()) {
                        Text(
                            text = stringResource(R.string.no_competitions_found),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // All three adapters wrap the same competitions list. A competition's
                            // id is its key, content type is always null, and each row opens
                            // details with that id.
                            items(
                                count = competitions.size,
                                key = CompetitionListItemKey(
                                    { competition: Any? -> (competition as Competition).id },
                                    competitions,
                                ) as (Int) -> Any,
                                contentType = CompetitionListItemContentType(
                                    CompetitionListDefaultContentType.INSTANCE,
                                    competitions,
                                ) as (Int) -> Any?,
                                itemContent = CompetitionListItemContent(
                                    competitions,
                                    onNavigateToCompetitionDetails,
                                ) as @Composable LazyItemScope.(Int) -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }
}
