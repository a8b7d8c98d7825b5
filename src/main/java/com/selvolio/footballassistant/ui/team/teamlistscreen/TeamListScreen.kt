package com.selvolio.footballassistant.ui.team.teamlistscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import com.selvolio.footballassistant.api.model.Team
import com.selvolio.footballassistant.ui.common.ErrorContent
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement
import com.selvolio.footballassistant.ui.team.TeamViewModel

// The constant parts and the list row come from ComposableSingletons and the
// TeamList... closures of this package.
@Suppress("UNCHECKED_CAST")
@Composable
fun TeamListScreen(
    onNavigateHome: () -> Unit,
    onNavigateToMatches: () -> Unit,
    onNavigateToCompetitions: () -> Unit,
    onNavigateToItems: () -> Unit,
    onNavigateToAddTeam: () -> Unit,
    onNavigateToTeamDetails: (Int) -> Unit,
    teamCreated: Boolean,
    onTeamCreatedHandled: () -> Unit,
    viewModel: TeamViewModel = hiltViewModel(),
) {
    // isRefreshing drives only the pull indicator. uiState selects what the box shows.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Reload after a team was added on AddTeamScreen
    LaunchedEffect(teamCreated) {
        // The effect reruns only when the flag changes. onTeamCreatedHandled must clear it so the
        // next creation triggers a reload.
        if (teamCreated) {
            // Plain load() here, while pull-to-refresh calls load(true).
            viewModel.load()
            onTeamCreatedHandled()
        }
    }

    // The title and add icon are shared lambdas, so Scaffold receives the same instances on every
    // recomposition.
    Scaffold(
        topBar = ComposableSingletons.teamsTitleLambda,
        bottomBar = {
            NavBar(
                currentNavBarElement = NavBarElement.TEAMS,
                goToHomeScreen = onNavigateHome,
                goToMatchesScreen = onNavigateToMatches,
                goToCompetitionsScreen = onNavigateToCompetitions,
                goToItemsScreen = onNavigateToItems,
                goToTeamsScreen = {},
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onNavigateToAddTeam,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                content = ComposableSingletons.addTeamIconLambda,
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
                is TeamListUiState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is TeamListUiState.Error -> {
                    // Retry calls load() without the refresh flag.
                    ErrorContent(
                        errorMessage = state.message,
                        onRetry = TeamListRetryHandler(viewModel),
                    )
                }

                is TeamListUiState.Success -> {
                    val teams = state.teams
                    // An empty list shows a message instead of an empty LazyColumn.
                    if (teams.isEmpty()) {
                        Text(
                            text = stringResource(R.string.no_teams_found),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    } else {
                        // Built once per teams list outside the LazyColumn block, so every row
                        // calls the same instance.
                        val teamContent = TeamListItemContent(teams, onNavigateToTeamDetails)
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The key cast assumes every team id is non-null. The key and
                            // content-type adapters share the teams list with teamContent, so an
                            // index means the same team everywhere.
                            items(
                                count = teams.size,
                                key = TeamListItemKey(
                                    { team -> (team as Team).id },
                                    teams,
                                ) as (Int) -> Any,
                                contentType = TeamListItemContentType(
                                    TeamListDefaultContentType,
                                    teams,
                                ),
                            ) { index ->
                                // Called through its own type: the class has no generic Function4 bridge to call it by
                                teamContent.invoke(this, index)
                            }
                        }
                    }
                }
            }
        }
    }
}
