/*
 * Navigation destinations, each holding the route string used to register and reach it.
 */
package com.selvolio.footballassistant.ui.navigation

sealed class Screen(val route: String) {
    object Startup : Screen("startup")
    object Login : Screen("login")
    object Register : Screen("register")
    object Home : Screen("home")
    object Matches : Screen("matches")
    object MatchDetails : Screen("match_details")
    object AddMatch : Screen("add_match")
    object Competitions : Screen("competitions")
    /**
     * The route is a template, and createRoute fills its placeholder: createRoute(7) gives
     * "competition_details/7".
     */
    object CompetitionDetails : Screen("competition_details/{competitionId}") {
        fun createRoute(competitionId: Int) = "competition_details/$competitionId"
    }
    object AddCompetition : Screen("add_competition")
    object Items : Screen("items")
    object AddItem : Screen("add_item")
    object Teams : Screen("teams")
    /**
     * The same pattern for teams: createRoute(12) gives "team_details/12".
     */
    object TeamDetails : Screen("team_details/{teamId}") {
        fun createRoute(teamId: Int) = "team_details/$teamId"
    }
    object AddTeam : Screen("add_team")
}
