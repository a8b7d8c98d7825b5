package com.selvolio.footballassistant

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class StartAndLoginTest : AppTestBase() {
    @Test
    fun withoutSavedSessionTheLoginScreenShows() {
        launch()
        waitFor(text(R.string.login_action))
        compose.onNodeWithText(text(R.string.navigate_to_register)).assertExists()
    }
}
