/*
 * Launches MainActivity through ActivityScenario, because the empty compose rule starts no
 * activity of its own and only attaches to the one that is running. It waits up to 15 seconds for
 * any text to show, then lets the screen settle. It then walks the semantics tree for every text
 * and draws the window's decor view into a PNG file. Nothing is asserted: the output is for a
 * person to read.
 */
package com.selvolio.footballassistant

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Starts the app in its host, Robolectric, against the API server of BuildConfig.API_BASE_URL,
// then prints the texts of the screen it reaches and saves a screenshot to target/screen.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(15_000) { texts().isNotEmpty() }
        // The first text to appear need not belong to the screen that finally stays, so a fixed
        // pause and an idle wait come before reading.
        Thread.sleep(1_000)
        compose.waitForIdle()
        println("Screen texts:\n" + texts().joinToString("\n") { "  $it" })
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // Drawing into the bitmap gives real pixels only because of the NATIVE graphics mode
            // set on the class.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, and its target folder must already
            // exist, since outputStream does not create parent folders.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: target/screen.png")
    }

    /**
     * Collects texts depth-first in tree order. Editable fields are wrapped in brackets so they
     * stand apart from labels; for example, a field holding ala gives "[ala]".
     */
    private fun texts(): List<String> {
        val texts = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.children.forEach(::visit)
        }
        // With the unmerged tree, each text is read from the node that holds it, rather than from
        // a parent that merges its children.
        visit(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return texts
    }
}
