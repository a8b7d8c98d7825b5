package com.selvolio.footballassistant

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selvolio.footballassistant.api.model.UserProfile
import com.selvolio.footballassistant.data.SessionManager
import com.selvolio.footballassistant.di.AppComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

// Runs the app from its real start (Application, then MainActivity) against the stub server
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected var now = System.currentTimeMillis()
    // Its latest release is the installed version 8: no update dialog unless a test asks for one
    protected open val server: StubServer by lazy { StubServer(clock = { now }, releaseVersionCode = 8).start() }

    @After
    fun stopServer() = server.stop()

    protected fun launch(): ActivityScenario<MainActivity> {
        System.setProperty("footballassistant.apiBaseUrl", server.baseUrl)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    // The app's own singletons, as the Application creates them
    protected fun component(baseUrl: String = server.baseUrl): AppComponent {
        System.setProperty("footballassistant.apiBaseUrl", baseUrl)
        return (context as FootballAssistantApp).component
    }

    protected fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    protected fun waitFor(text: String, timeoutMillis: Long = 10_000) =
        compose.waitUntil(timeoutMillis) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    protected fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    protected fun type(label: Int, value: String) = compose.onNode(hasText(text(label)) and hasSetTextAction()).performTextInput(value)

    // Taps a section of the bottom bar
    protected fun navTo(section: String) = compose.onNode(hasText(section) and isSelectable()).performClick()

    // Posts {action, data} to the stub server and returns its answer
    protected fun call(path: String, action: String, data: Map<String, Any?>, token: String? = null): JsonObject {
        val body = Gson().toJson(mapOf("action" to action, "data" to data)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl + path).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    protected fun register(login: String = "ala", password: String = "secret1") =
        call("auth", "register", mapOf("login" to login, "email" to "$login@example.com", "password" to password))

    // A user signed in before the app starts: its session is saved as the app saves it
    protected fun signedIn(login: String = "ala"): String {
        register(login)
        val data = call("auth", "login", mapOf("login" to login, "password" to "secret1")).getAsJsonObject("data")
        val user = Gson().fromJson(data.get("user"), UserProfile::class.java)
        SessionManager(context).saveSession(data.get("accessToken").asString, data.get("refreshToken").asString, user)
        return data.get("accessToken").asString
    }
}
