/*
 * Draws the home screen as a scaffold with a titled top bar, a bottom navigation bar with the home
 * entry marked current, and a pull-to-refresh area whose body follows the view model's state. Data
 * flows one way: the view model's uiState and isRefreshing flows feed the body, and user gestures
 * go back only as load calls. The caller supplies navigation to the other four sections.
 */
package com.selvolio.footballassistant.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.common.ErrorContent
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement
import com.selvolio.footballassistant.ui.navigation.TopBar

/**
 * When no viewModel is passed, one is obtained from Hilt, so callers normally give only the four
 * navigation callbacks; these go straight to the nav bar, and home's own entry does nothing since
 * it is already shown.
 */
@Composable
fun HomeScreen(
    goToMatchesScreen: () -> Unit,
    goToCompetitionsScreen: () -> Unit,
    goToItemsScreen: () -> Unit,
    goToTeamsScreen: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Collecting both flows makes the screen recompose each time the view model emits a new state
    // or a new refresh flag.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // remember keeps one snackbar host state across recompositions; without it a fresh, empty host
    // would be made on every pass.
    val snackbarHostState = remember { SnackbarHostState() }

    // The content padding from the scaffold is applied to the refresh box, so the body never sits
    // under the top or bottom bar.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.home_title),
            )
        },
        bottomBar = {
            NavBar(
                currentNavBarElement = NavBarElement.HOME,
                goToHomeScreen = {},
                goToMatchesScreen = goToMatchesScreen,
                goToCompetitionsScreen = goToCompetitionsScreen,
                goToItemsScreen = goToItemsScreen,
                goToTeamsScreen = goToTeamsScreen,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.load(refresh = true) },
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // The when covers all three members of the sealed HomeUiState, so it needs no else
            // branch.
            when (uiState) {
                is HomeUiState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }

                is HomeUiState.Error -> {
                    // Retry calls load without the refresh flag, while the pull gesture passes
                    // refresh = true.
                    ErrorContent(
                        errorMessage = stringResource(R.string.home_error),
                        onRetry = { viewModel.load() },
                    )
                }

                is HomeUiState.Success -> {
                }
            }
        }
    }
}
