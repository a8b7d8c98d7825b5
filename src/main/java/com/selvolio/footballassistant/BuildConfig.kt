package com.selvolio.footballassistant

// Build settings, as Android's generated BuildConfig would hold them. The API's base URL is read
// from the system property "footballassistant.apiBaseUrl" and defaults to a server on this machine.
object BuildConfig {
    val API_BASE_URL: String
        get() = System.getProperty("footballassistant.apiBaseUrl", "http://127.0.0.1:8080/")
}
