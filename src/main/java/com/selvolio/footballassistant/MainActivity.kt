/*
 * Hosts the Compose UI. It sets up navigation, shows the update dialog and returns the user to
 * Login when the session ends. Its dependencies come from the application's component, and it
 * exposes an activity component so hiltViewModel() can find view model factories.
 */
package com.selvolio.footballassistant

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.rememberNavController
import com.selvolio.footballassistant.ui.navigation.NavGraph
import com.selvolio.footballassistant.ui.navigation.Screen
import com.selvolio.footballassistant.update.UpdateDialog
import dagger.hilt.internal.GeneratedComponentManager

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val appComponent by lazy { (application as FootballAssistantApp).component }
    private val activityComponent by lazy { appComponent.activityComponent() }

    /**
     * Hilt's view model factory looks this up. The lazy delegate builds it once per activity
     * instance.
     */
    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                // onAuthenticated starts the update check, and the dialog below observes the same
                // update manager.
                NavGraph(navController, onAuthenticated = { appComponent.updateManager.checkForUpdate() })
                UpdateDialog(appComponent.updateManager)

                // A session that ends while signed in (refresh refused) leads back to Login
                val isLoggedIn by appComponent.sessionManager.isLoggedIn.collectAsState()
                LaunchedEffect(isLoggedIn) {
                    val route = navController.currentDestination?.route
                    // Startup, Login and Register are excluded, so a signed-out user already there
                    // is left alone. A null route means navigation has no destination yet.
                    if (!isLoggedIn && route != null && route !in listOf(Screen.Startup.route, Screen.Login.route, Screen.Register.route)) {
                        // popUpTo(0) clears the whole back stack, so Back cannot return to a
                        // signed-in screen.
                        navController.navigate(Screen.Login.route) { popUpTo(0) }
                    }
                }
            }
        }
    }
}
