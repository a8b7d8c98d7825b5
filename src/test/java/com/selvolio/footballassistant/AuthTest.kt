/*
 * Drives the login and registration screens with Compose UI tests, using helpers inherited from
 * AppTestBase to type into fields found by their label resource, click by text and wait for text
 * to appear. Tests that log in first call register() to put a user on the server, then launch the
 * app and wait for the login button before typing. The server's own error messages are matched as
 * literal strings, while the app's labels come from string resources.
 */
package com.selvolio.footballassistant

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import com.selvolio.footballassistant.data.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test

// Logging in and registering
class AuthTest : AppTestBase() {
    /**
     * Only the password varies: the login is always "ala", so a test picks between the right
     * password and a wrong one.
     */
    private fun logIn(password: String) {
        type(R.string.login_label, "ala")
        type(R.string.password_label, password)
        click(text(R.string.login_action))
    }

    @Test
    fun loggingInSavesTheSessionAndOpensHome() {
        register()
        launch()
        waitFor(text(R.string.login_action))
        // The success test depends on register() having stored "ala" with the password "secret1".
        logIn("secret1")
        waitFor(text(R.string.home_title))
        assertEquals("ala", SessionManager(context).user?.login)
    }

    @Test
    fun emptyFieldsAreCaughtAndAWrongPasswordIsShown() {
        register()
        launch()
        waitFor(text(R.string.login_action))
        // The button is expected to be disabled while both fields are empty, which is how empty
        // input is caught. Adding hasClickAction makes the matcher pick the button rather than
        // some other node that shows the same text.
        compose.onNode(hasText(text(R.string.login_action)) and hasClickAction()).assertIsNotEnabled()
        logIn("wrong")
        // The expected message is a literal, not a resource, so it must match the server's text
        // word for word.
        waitFor("Invalid login or password")
    }

    private fun fillRegistration(login: String, confirmation: String) {
        // The helper starts from the login screen, so every call must be made while the register
        // link is on screen.
        waitFor(text(R.string.navigate_to_register))
        click(text(R.string.navigate_to_register))
        waitFor(text(R.string.register_header))
        type(R.string.login_label, login)
        type(R.string.email_label, "$login@example.com")
        type(R.string.password_label, "secret1")
        type(R.string.confirm_password_label, confirmation)
        click(text(R.string.register_button))
    }

    @Test
    fun registeringCreatesTheUserAndReturnsToLogin() {
        launch()
        fillRegistration("bob", "secret1")
        waitFor(text(R.string.registration_success_title))
        click(text(R.string.ok))
        waitFor(text(R.string.login_action))
        type(R.string.login_label, "bob")
        type(R.string.password_label, "secret1")
        click(text(R.string.login_action))
        waitFor(text(R.string.home_title))
    }

    @Test
    fun differentPasswordsAndATakenLoginAreShown() {
        register("bob")
        launch()
        fillRegistration("carl", "other")
        waitFor(text(R.string.error_passwords_do_not_match))
        // The link returns to the login screen, which fillRegistration needs because it begins by
        // tapping the register link again.
        click(text(R.string.already_have_account))
        fillRegistration("bob", "secret1")
        waitFor("Login already taken")
    }
}
