/*
 * Tests the bottom-bar sections, their lists and their add screens against the test server.
 * start() signs in through the API, seeds any competitions and launches on Home. Further records
 * are added with add() or call() using the same token. Several tests stop the server partway
 * through to check error and retry states. Helpers locate nodes by semantics, such as selected bar
 * entries, content descriptions or a button with no label, rather than by position.
 */
package com.selvolio.footballassistant

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Test

// The sections behind the bottom bar, their lists and their add screens
class SectionsTest : AppTestBase() {
    /**
     * Set only by start(), so add() and call() with the token fail until start() has run.
     */
    private lateinit var token: String

    /**
     * Competitions are seeded before launch so the first load of each list already contains them.
     */
    private fun start(vararg competitions: String) {
        token = signedIn()
        competitions.forEach { add("competitions", "add_competition", it) }
        launch()
        waitFor(text(R.string.home_title))
    }

    /**
     * Posts one named record with the saved token, for example add("items", "add_item", "Piłka").
     */
    private fun add(path: String, action: String, name: String) = call(path, action, mapOf("name" to name), token)

    /**
     * Waiting for the label alone would pass at once, because every bar entry always shows its
     * label. Requiring it to be selectable and selected shows that this section is the open one.
     */
    private fun waitForSection(section: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(section) and isSelectable() and isSelected()).fetchSemanticsNodes().isNotEmpty() }

    private fun tapAdd(description: Int) = compose.onNodeWithContentDescription(text(description)).performClick()

    /**
     * Swipes down on the scrollable list to trigger a reload. onNode fails if more than one
     * scrollable node matches.
     */
    private fun pullToRefresh() = compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }

    @Test
    fun bottomBarReachesEverySectionFromEveryOther() {
        start()
        // Five sections give 5 × 4 = 20 ordered pairs. Each pair starts by opening the "from"
        // section, so every move is checked from a known place.
        val sections = listOf("Home", "Matches", "Competitions", "Items", "Teams")
        for (from in sections) {
            for (to in sections - from) {
                navTo(from)
                waitForSection(from)
                navTo(to)
                waitForSection(to)
            }
        }
    }

    @Test
    fun homeShowsAnErrorWithRetryWhenTheServerCannotBeReached() {
        start()
        navTo("Items")
        waitFor(text(R.string.no_items_found))
        // The server is stopped only after Items has loaded, so the app is known to have worked
        // before. The retry also fails because the server is still down, so the error must stay.
        server.stop()
        navTo("Home")
        waitFor(text(R.string.home_error))
        click(text(R.string.retry))
        waitFor(text(R.string.home_error))
    }

    @Test
    fun competitionsAreListedRefreshedAndOpenTheirDetails() {
        start("Ekstraklasa", "Puchar Polski")
        navTo("Competitions")
        waitFor("Puchar Polski")
        compose.onNodeWithText("Ekstraklasa").assertExists()
        // This competition is added after the list has loaded, so it shows only if the
        // pull-to-refresh reloads the list.
        add("competitions", "add_competition", "Superpuchar")
        pullToRefresh()
        waitFor("Superpuchar")
        click("Puchar Polski")
        waitFor("Puchar Polski")
        // The details screen repeats the chosen name, so the missing "Superpuchar" is what shows
        // the list has been left.
        compose.onNodeWithText("Superpuchar").assertDoesNotExist()
        compose.onNodeWithContentDescription(text(R.string.back_button_description)).performClick()
        waitFor("Superpuchar")
    }

    @Test
    fun emptyListsSayNothingWasFoundAndLoadErrorsOfferRetry() {
        start()
        navTo("Competitions")
        waitFor(text(R.string.no_competitions_found))
        navTo("Items")
        waitFor(text(R.string.no_items_found))
        navTo("Teams")
        waitFor(text(R.string.no_teams_found))
        // Each list has first shown its empty state. After the stop, each section must show its
        // own load error instead.
        server.stop()
        navTo("Items")
        waitFor(text(R.string.error_load_items))
        navTo("Teams")
        waitFor(text(R.string.error_load_teams))
        navTo("Competitions")
        waitFor(text(R.string.error_load_competitions))
        click(text(R.string.retry))
        waitFor(text(R.string.error_load_competitions))
    }

    @Test
    fun addedCompetitionShowsInTheListAndServerErrorsAreShown() {
        start("Ekstraklasa")
        navTo("Competitions")
        waitFor("Ekstraklasa")
        tapAdd(R.string.add_competition_title)
        waitFor(text(R.string.competition_name_label))
        // The add button is expected to stay disabled while the name is empty.
        compose.onNode(hasText(text(R.string.add_competition_title)) and hasClickAction()).assertIsNotEnabled()
        type(R.string.competition_name_label, "ekstraklasa")
        click(text(R.string.add_competition_title))
        // The typed name differs from the stored one only in case, so the duplicate check is
        // expected to ignore case. The message quotes the name as typed.
        waitFor("Competition \"ekstraklasa\" already exists")
        // The field is found by the text it now holds and is overwritten in place.
        compose.onNodeWithText("ekstraklasa").performTextReplacement("Liga Mistrzów")
        click(text(R.string.add_competition_title))
        // Back on the list, which reloads
        waitFor("Ekstraklasa")
        waitFor("Liga Mistrzów")
    }

    @Test
    fun itemsAreListedAndAnAddedOneShows() {
        start()
        add("items", "add_item", "Piłka")
        add("items", "add_item", "Bramka")
        navTo("Items")
        waitFor("Bramka")
        compose.onNodeWithText("Piłka").assertExists()
        tapAdd(R.string.add_item_title)
        type(R.string.item_name_label, "Pachołek")
        click(text(R.string.add_item_title))
        // Back on the list, which reloads
        waitFor("Bramka")
        waitFor("Pachołek")
    }

    @Test
    fun teamIsAddedWithItsColourCompetitionAndAddress() {
        start("Ekstraklasa")
        // Id 1 is expected to be "Ekstraklasa", the only competition seeded by start().
        call("teams", "add_team", mapOf("name" to "Legia", "color" to "#FFFFFF", "competitionId" to 1), token)
        navTo("Teams")
        waitFor("Legia")
        tapAdd(R.string.add_team_title)
        type(R.string.team_name_label, "legia")
        // The colour preview is the only button with neither text nor description
        val noLabel = SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and noLabel)
            .performClick()
        waitFor(text(R.string.choose_team_color))
        // OK keeps whatever colour the picker shows, so the form gets a colour without one being
        // chosen.
        click(text(R.string.ok))
        waitFor(text(R.string.team_competition_label))
        // The competition picker opens by tapping its labelled field, and the seeded competition
        // is then chosen from the options.
        compose.onNodeWithText(text(R.string.team_competition_label)).performClick()
        waitFor("Ekstraklasa")
        click("Ekstraklasa")
        type(R.string.team_address_label, "Warszawa, Łazienkowska 3")
        click(text(R.string.add_team_title))
        // As with competitions, "legia" clashes with the stored "Legia" when case is ignored.
        waitFor("Team \"legia\" already exists")
        compose.onNodeWithText("legia").performTextReplacement("Lech")
        click(text(R.string.add_team_title))
        // Back on the list, which reloads
        waitFor("Legia")
        waitFor("Lech")
    }

    @Test
    fun matchesPlusOpensTheAddMatchScreen() {
        start()
        navTo("Matches")
        waitForSection("Matches")
        tapAdd(R.string.add_match_button_description)
        // The add-match screen is empty: no bottom bar is left
        compose.waitUntil(10_000) { compose.onAllNodes(isSelectable()).fetchSemanticsNodes().isEmpty() }
    }
}
