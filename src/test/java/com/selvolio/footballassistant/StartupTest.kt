/*
 * Checks where the app goes at launch, depending on the saved session and the server's answer to
 * it. A session the server accepts opens Home. A refused session is wiped. An unreachable server
 * sends the user to login but keeps the tokens, so the next launch can try again.
 */
package com.selvolio.footballassistant

import com.selvolio.footballassistant.api.model.UserProfile
import com.selvolio.footballassistant.data.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The Startup screen restores the saved session
class StartupTest : AppTestBase() {
    @Test
    fun withoutSavedSessionTheLoginScreenShows() {
        launch()
        waitFor(text(R.string.navigate_to_register))
    }

    @Test
    fun sessionAcceptedByTheServerOpensHome() {
        signedIn()
        launch()
        waitFor(text(R.string.home_title))
    }

    @Test
    fun sessionRejectedByTheServerIsClearedAndLoginShows() {
        // These tokens were never issued by the server, so the session check is refused and the
        // saved access token must be cleared.
        SessionManager(context).saveSession("stale", "stale", UserProfile(1, "ala", "ala@example.com"))
        register()
        launch()
        waitFor(text(R.string.navigate_to_register))
        assertNull(SessionManager(context).accessToken)
    }

    @Test
    fun unreachableServerLeadsToLoginAndKeepsTheSession() {
        val token = signedIn()
        // The tokens are valid, but the server cannot be reached. A network failure must not be
        // taken as a refusal, so the token stays.
        server.stop()
        launch()
        waitFor(text(R.string.navigate_to_register))
        assertEquals(token, SessionManager(context).accessToken)
    }
}
