/*
 * Moves the shared clock now forward instead of waiting, so tokens expire at once. Requests are
 * made through component()'s API or through the UI. Two tests point component() at a MockWebServer
 * whose queued answers are consumed one per request, which lets them count how often the client
 * calls and check which token it sends.
 */
package com.selvolio.footballassistant

import com.selvolio.footballassistant.data.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

// A request answered 401 refreshes the tokens once and is retried; a refused refresh ends the session
class TokenRefreshTest : AppTestBase() {
    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        val token = signedIn()
        call("competitions", "add_competition", mapOf("name" to "Ekstraklasa"), token)
        // Sixteen minutes is past the stub server's default 15-minute access token lifetime, but
        // well inside its 30-day refresh lifetime.
        now += 16 * 60_000L
        val response = component().api.getCompetitions()
        // The list comes back only if the expired token was refreshed and the request retried with
        // the new one.
        assertEquals("Ekstraklasa", response.body()!!.data.competitions.single().name)
        assertNotEquals(token, SessionManager(context).accessToken)
    }

    @Test
    fun refusedRefreshEndsTheSessionAndLoginShows() {
        signedIn()
        launch()
        waitFor(text(R.string.home_title))
        // Thirty-one days is past both default lifetimes, so the refresh is refused and the next
        // load must end the session.
        now += 31 * 86_400_000L
        navTo("Competitions")
        waitFor(text(R.string.navigate_to_register))
        assertNull(SessionManager(context).refreshToken)
    }

    @Test
    fun aRequestRefusedAgainAfterTheRefreshIsNotRetriedTwice() = runBlocking {
        signedIn()
        MockWebServer().use { api ->
            api.enqueue(MockResponse().setResponseCode(401))
            // The script is a 401, then a refresh that succeeds, then a 401 for the retry. Exactly
            // three requests means the retry was not repeated.
            api.enqueue(MockResponse().setBody("""{"statusCode":0,"message":"","data":{"accessToken":"new","refreshToken":"next"}}"""))
            api.enqueue(MockResponse().setResponseCode(401))
            assertEquals(401, component(api.url("/").toString()).api.getCompetitions().code())
            assertEquals(3, api.requestCount)
            // Skips the first request and the refresh to read the header of the retry.
            repeat(2) { api.takeRequest() }
            assertEquals("Bearer new", api.takeRequest().getHeader("Authorization"))
            // The new refresh token is kept even though the retried request was refused.
            assertEquals("next", SessionManager(context).refreshToken)
        }
    }

    @Test
    fun unreachableRefreshKeepsTheSession() = runBlocking {
        val token = signedIn()
        MockWebServer().use { api ->
            api.enqueue(MockResponse().setResponseCode(401))
            // The refresh connection drops before any answer. The original 401 is returned, and
            // the saved session must survive.
            api.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
            assertEquals(401, component(api.url("/").toString()).api.getCompetitions().code())
        }
        assertEquals(token, SessionManager(context).accessToken)
    }
}
