/*
 * Builds the app's single Compose navigation graph. Every launch enters a startup route, which
 * sends the user to login or home depending on StartupViewModel state. The top-level sections
 * (home, matches, competitions, items, teams) switch among each other by navigating and popping
 * the current section inclusively, so at most one section stays on the back stack. Add screens
 * report a new entry by writing a boolean flag into the previous back stack entry's
 * SavedStateHandle. The list screen collects that flag as state and clears it to false through its
 * handled callback.
 */
package com.selvolio.footballassistant.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selvolio.footballassistant.ui.auth.LoginScreen
import com.selvolio.footballassistant.ui.auth.RegisterScreen
import com.selvolio.footballassistant.ui.auth.StartupScreen
import com.selvolio.footballassistant.ui.auth.StartupState
import com.selvolio.footballassistant.ui.auth.StartupViewModel
import com.selvolio.footballassistant.ui.competition.addcompetitionscreen.AddCompetitionScreen
import com.selvolio.footballassistant.ui.competition.competitiondetailsscreen.CompetitionDetailsScreen
import com.selvolio.footballassistant.ui.competition.competitionlistscreen.CompetitionListScreen
import com.selvolio.footballassistant.ui.home.HomeScreen
import com.selvolio.footballassistant.ui.item.additemscreen.AddItemScreen
import com.selvolio.footballassistant.ui.item.itemlistscreen.ItemListScreen
import com.selvolio.footballassistant.ui.match.addmatchscreen.AddMatchScreen
import com.selvolio.footballassistant.ui.match.matchdetailsscreen.MatchDetailsScreen
import com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListScreen
import com.selvolio.footballassistant.ui.team.addteamscreen.AddTeamScreen
import com.selvolio.footballassistant.ui.team.teamlistscreen.TeamListScreen

// Saved state keys used by the "add" screens to notify the list screens of a new entry
private const val COMPETITION_CREATED_KEY = "competition_created"
/**
 * Writer and reader must use the same key string; a mismatch means the list screen never sees the
 * flag.
 */
private const val ITEM_CREATED_KEY = "item_created"
private const val TEAM_CREATED_KEY = "team_created"

/**
 * navController is owned by the caller. onAuthenticated is invoked on both routes into Home, from
 * startup and from login, just before navigating.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    onAuthenticated: () -> Unit
) {
    // Startup is the root destination, so the auth decision runs before any other screen is shown.
    NavHost(
        navController = navController,
        startDestination = Screen.Startup.route
    ) {
        composable(Screen.Startup.route) {
            // The ViewModel is scoped to the Startup back stack entry, so it is cleared once that
            // entry is popped on leaving.
            val startupViewModel = hiltViewModel<StartupViewModel>()
            val uiState = startupViewModel.uiState.collectAsState()

            // Keyed on the state value, the effect restarts on each state change, so navigation
            // fires once per new state rather than on every recomposition.
            LaunchedEffect(uiState.value) {
                when (uiState.value) {
                    is StartupState.Loading -> {}
                    is StartupState.Authenticated -> {
                        // The callback runs before navigation, so the caller sees authentication
                        // before Home is composed.
                        onAuthenticated()
                        navController.navigate(Screen.Home.route) {
                            // Removing Startup inclusively means back from Home leaves the app
                            // instead of re-running the startup check.
                            popUpTo(Screen.Startup.route) { inclusive = true }
                        }
                    }
                    is StartupState.Unauthenticated -> {
                        navController.navigate(Screen.Login.route) {
                            popUpTo(Screen.Startup.route) { inclusive = true }
                        }
                    }
                    is StartupState.Error -> {
                        // An error is routed the same way as unauthenticated, to Login with
                        // Startup removed.
                        navController.navigate(Screen.Login.route) {
                            popUpTo(Screen.Startup.route) { inclusive = true }
                        }
                    }
                }
            }

            // Composed while the effect waits, so this screen is what the user sees during
            // Loading.
            StartupScreen(
                uiState = uiState.value,
                onRetry = { startupViewModel.retry() }
            )
        }

        composable(Screen.Login.route) {
            LoginScreen(
                onNavigateToRegister = { navController.navigate(Screen.Register.route) },
                onLoginSuccess = {
                    onAuthenticated()
                    navController.navigate(Screen.Home.route) {
                        // Popping Login inclusively leaves Home as the only entry, so back cannot
                        // return to the login form.
                        popUpTo(Screen.Login.route) { inclusive = true }
                    }
                }
            )
        }

        // Both callbacks pop back to the Login entry underneath, so registration does not sign the
        // user in; onAuthenticated is not called here.
        composable(Screen.Register.route) {
            RegisterScreen(
                onNavigateToLogin = { navController.popBackStack() },
                onRegisterSuccess = { navController.popBackStack() }
            )
        }

        // Each section switch pops Home inclusively, replacing it. For example, Home then Matches
        // then Teams leaves the stack as just [Teams].
        composable(Screen.Home.route) {
            HomeScreen(
                goToMatchesScreen = {
                    navController.navigate(Screen.Matches.route) { popUpTo(Screen.Home.route) { inclusive = true } }
                },
                goToCompetitionsScreen = {
                    navController.navigate(Screen.Competitions.route) { popUpTo(Screen.Home.route) { inclusive = true } }
                },
                goToItemsScreen = {
                    navController.navigate(Screen.Items.route) { popUpTo(Screen.Home.route) { inclusive = true } }
                },
                goToTeamsScreen = {
                    navController.navigate(Screen.Teams.route) { popUpTo(Screen.Home.route) { inclusive = true } }
                }
            )
        }

        // Section links replace Matches the same way, while onAddMatch pushes AddMatch on top, so
        // back returns to the match list.
        composable(Screen.Matches.route) {
            MatchListScreen(
                goToHomeScreen = {
                    navController.navigate(Screen.Home.route) { popUpTo(Screen.Matches.route) { inclusive = true } }
                },
                goToCompetitionsScreen = {
                    navController.navigate(Screen.Competitions.route) { popUpTo(Screen.Matches.route) { inclusive = true } }
                },
                goToItemsScreen = {
                    navController.navigate(Screen.Items.route) { popUpTo(Screen.Matches.route) { inclusive = true } }
                },
                goToTeamsScreen = {
                    navController.navigate(Screen.Teams.route) { popUpTo(Screen.Matches.route) { inclusive = true } }
                },
                onAddMatch = {
                    navController.navigate(Screen.AddMatch.route)
                }
            )
        }

        // These two destinations receive no navigation callbacks from the graph.
        composable(Screen.MatchDetails.route) { MatchDetailsScreen() }

        composable(Screen.AddMatch.route) { AddMatchScreen() }

        // The list reads the flag from its own entry's SavedStateHandle with a default of false.
        // The flag is set there by AddCompetition through previousBackStackEntry.
        composable(Screen.Competitions.route) { backStackEntry ->
            val competitionCreated = backStackEntry.savedStateHandle
                .getStateFlow(COMPETITION_CREATED_KEY, false)
                .collectAsState()

            // The flag value drives the screen, and onCompetitionCreatedHandled writes false back
            // so the same creation is not acted on again after recomposition.
            CompetitionListScreen(
                onNavigateHome = {
                    navController.navigate(Screen.Home.route) { popUpTo(Screen.Competitions.route) { inclusive = true } }
                },
                onNavigateToMatches = {
                    navController.navigate(Screen.Matches.route) { popUpTo(Screen.Competitions.route) { inclusive = true } }
                },
                onNavigateToItems = {
                    navController.navigate(Screen.Items.route) { popUpTo(Screen.Competitions.route) { inclusive = true } }
                },
                onNavigateToTeams = {
                    navController.navigate(Screen.Teams.route) { popUpTo(Screen.Competitions.route) { inclusive = true } }
                },
                onNavigateToAddCompetition = {
                    navController.navigate(Screen.AddCompetition.route)
                },
                onNavigateToCompetitionDetails = { competitionId ->
                    navController.navigate(Screen.CompetitionDetails.createRoute(competitionId))
                },
                competitionCreated = competitionCreated.value,
                onCompetitionCreatedHandled = { backStackEntry.savedStateHandle[COMPETITION_CREATED_KEY] = false }
            )
        }

        // The argument arrives as a string. A missing argument yields 0, while a present but
        // non-numeric string makes toInt throw NumberFormatException.
        composable(Screen.CompetitionDetails.route) { backStackEntry ->
            val competitionId = backStackEntry.arguments?.getString("competitionId")?.toInt() ?: 0
            CompetitionDetailsScreen(
                competitionId = competitionId,
                onNavigateBack = { navController.popBackStack() },
                goToHomeScreen = { navController.navigate(Screen.Home.route) { popUpTo(Screen.Competitions.route) { inclusive = true } } },
                goToMatchesScreen = { navController.navigate(Screen.Matches.route) { popUpTo(Screen.Competitions.route) { inclusive = true } } },
                goToItemsScreen = { navController.navigate(Screen.Items.route) { popUpTo(Screen.Competitions.route) { inclusive = true } } },
                goToTeamsScreen = { navController.navigate(Screen.Teams.route) { popUpTo(Screen.Competitions.route) { inclusive = true } } }
            )
        }

        // AddCompetition is pushed from the competition list, so previousBackStackEntry is that
        // list's entry. The safe calls write nothing when there is no previous entry.
        composable(Screen.AddCompetition.route) {
            AddCompetitionScreen(
                onNavigateBack = { navController.popBackStack() },
                onCompetitionCreated = {
                    navController.previousBackStackEntry?.savedStateHandle?.set(COMPETITION_CREATED_KEY, true)
                }
            )
        }

        // Same flag handshake as competitions, using ITEM_CREATED_KEY on the Items entry.
        composable(Screen.Items.route) { backStackEntry ->
            val itemCreated = backStackEntry.savedStateHandle
                .getStateFlow(ITEM_CREATED_KEY, false)
                .collectAsState()

            // onItemCreatedHandled resets the flag to false on this entry so a later return does
            // not re-trigger the created handling.
            ItemListScreen(
                onNavigateHome = {
                    navController.navigate(Screen.Home.route) { popUpTo(Screen.Items.route) { inclusive = true } }
                },
                onNavigateToMatches = {
                    navController.navigate(Screen.Matches.route) { popUpTo(Screen.Items.route) { inclusive = true } }
                },
                onNavigateToCompetitions = {
                    navController.navigate(Screen.Competitions.route) { popUpTo(Screen.Items.route) { inclusive = true } }
                },
                onNavigateToTeams = {
                    navController.navigate(Screen.Teams.route) { popUpTo(Screen.Items.route) { inclusive = true } }
                },
                onNavigateToAddItem = {
                    navController.navigate(Screen.AddItem.route)
                },
                itemCreated = itemCreated.value,
                onItemCreatedHandled = { backStackEntry.savedStateHandle[ITEM_CREATED_KEY] = false }
            )
        }

        // Pushed from the item list, so the flag lands on the Items entry that collects it.
        composable(Screen.AddItem.route) {
            AddItemScreen(
                onNavigateBack = { navController.popBackStack() },
                onItemCreated = {
                    navController.previousBackStackEntry?.savedStateHandle?.set(ITEM_CREATED_KEY, true)
                }
            )
        }

        // Same flag handshake as competitions, using TEAM_CREATED_KEY on the Teams entry.
        composable(Screen.Teams.route) { backStackEntry ->
            val teamCreated = backStackEntry.savedStateHandle
                .getStateFlow(TEAM_CREATED_KEY, false)
                .collectAsState()

            // onNavigateToTeamDetails builds the route from the team id via createRoute, mirroring
            // competition details.
            TeamListScreen(
                onNavigateHome = {
                    navController.navigate(Screen.Home.route) { popUpTo(Screen.Teams.route) { inclusive = true } }
                },
                onNavigateToMatches = {
                    navController.navigate(Screen.Matches.route) { popUpTo(Screen.Teams.route) { inclusive = true } }
                },
                onNavigateToCompetitions = {
                    navController.navigate(Screen.Competitions.route) { popUpTo(Screen.Teams.route) { inclusive = true } }
                },
                onNavigateToItems = {
                    navController.navigate(Screen.Items.route) { popUpTo(Screen.Teams.route) { inclusive = true } }
                },
                onNavigateToAddTeam = {
                    navController.navigate(Screen.AddTeam.route)
                },
                onNavigateToTeamDetails = { teamId ->
                    navController.navigate(Screen.TeamDetails.createRoute(teamId))
                },
                teamCreated = teamCreated.value,
                onTeamCreatedHandled = { backStackEntry.savedStateHandle[TEAM_CREATED_KEY] = false }
            )
        }

        composable(Screen.TeamDetails.route) { }

        // Pushed from the team list, so previousBackStackEntry is the Teams entry that reads
        // TEAM_CREATED_KEY.
        composable(Screen.AddTeam.route) {
            AddTeamScreen(
                onNavigateBack = { navController.popBackStack() },
                onTeamCreated = {
                    navController.previousBackStackEntry?.savedStateHandle?.set(TEAM_CREATED_KEY, true)
                }
            )
        }
    }
}
