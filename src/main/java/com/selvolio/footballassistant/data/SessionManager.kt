/*
 * Stores session data in the private "session" SharedPreferences and mirrors whether an access
 * token exists in the isLoggedIn flow, which MainActivity watches. The token and user getters read
 * preferences on each call, so they reflect writes from any caller. Writes use commit(), which
 * returns only after saving to disk.
 */
package com.selvolio.footballassistant.data

import android.content.Context
import com.google.gson.Gson
import com.selvolio.footballassistant.api.model.UserProfile
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Keeps the access token, the refresh token and the signed-in user across restarts
@Singleton
class SessionManager
    @Inject
    constructor(
        @ApplicationContext context: Context,
    ) {
        private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        private val gson = Gson()

        // Seeded from the stored token. It must be declared after preferences, because property
        // initializers run in order.
        private val _isLoggedIn = MutableStateFlow(accessToken != null)
        val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

        val accessToken: String? get() = preferences.getString(KEY_ACCESS_TOKEN, null)
        val refreshToken: String? get() = preferences.getString(KEY_REFRESH_TOKEN, null)
        val user: UserProfile? get() = preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, UserProfile::class.java) }

        fun saveSession(accessToken: String, refreshToken: String, user: UserProfile) {
            // The user is written before the tokens, so isLoggedIn turns true only once the
            // profile is stored.
            preferences.edit().putString(KEY_USER, gson.toJson(user)).commit()
            updateTokens(accessToken, refreshToken)
        }

        fun updateTokens(accessToken: String, refreshToken: String) {
            preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).putString(KEY_REFRESH_TOKEN, refreshToken).commit()
            _isLoggedIn.value = true
        }

        fun clear() {
            // Removes every key in the file, the user profile included.
            preferences.edit().clear().commit()
            _isLoggedIn.value = false
        }

        private companion object {
            const val KEY_ACCESS_TOKEN = "access_token"
            const val KEY_REFRESH_TOKEN = "refresh_token"
            const val KEY_USER = "user"
        }
    }
