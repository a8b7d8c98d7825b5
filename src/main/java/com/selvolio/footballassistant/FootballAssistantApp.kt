/*
 * Holds the app-wide dependency component, created lazily on first access.
 */
package com.selvolio.footballassistant

import android.app.Application
import com.selvolio.footballassistant.di.AppComponent

class FootballAssistantApp : Application() {
    val component by lazy { AppComponent(this) }
}
