/*
 * Draws the match list tab as a scaffold with a title bar, bottom navigation, a snackbar host and
 * an add button around a pull-to-refresh area. The view model's uiState and isRefreshing flows are
 * collected as Compose state, so each new value recomposes the screen. A pull gesture calls load
 * with isRefreshing = true, and the error view retries through the same load method.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.ui.common.ErrorContent
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchListScreen(
    goToHomeScreen: () -> Unit,
    goToCompetitionsScreen: () -> Unit,
    goToItemsScreen: () -> Unit,
    goToTeamsScreen: () -> Unit,
    onAddMatch: () -> Unit,
    viewModel: MatchListViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // remember keeps one SnackbarHostState across recompositions, so the host does not lose its
    // queue when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }

    // Each navigation callback goes to NavBar except the third argument, which is an empty lambda.
    Scaffold(
        topBar = ComposableSingletons.matchesTitleLambda,
        bottomBar = {
            NavBar(
                NavBarElement.MATCHES,
                goToHomeScreen,
                {},
                goToCompetitionsScreen,
                goToItemsScreen,
                goToTeamsScreen,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onAddMatch,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                content = ComposableSingletons.addMatchIconLambda
            )
        }
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.load(isRefreshing = true) },
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // MatchListUiState is sealed, so this when must cover every state, and adding a new
            // state fails compilation until a branch is written here.
            when (uiState) {
                MatchListUiState.Loading -> {
                    // align comes from the box scope of PullToRefreshBox, which centres the
                    // spinner in the padded area.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                MatchListUiState.Success -> {
                }
                MatchListUiState.Error -> {
                    // Retry passes load as a method reference without the refreshing flag that the
                    // pull gesture sets.
                    ErrorContent(
                        errorMessage = "",
                        onRetry = viewModel::load
                    )
                }
            }
        }
    }
}
