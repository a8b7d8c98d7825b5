package com.selvolio.footballassistant.api

import com.selvolio.footballassistant.data.SessionManager
import jakarta.inject.Inject
import jakarta.inject.Singleton
import java.io.IOException

@Singleton
class SessionTokenRefresher
    @Inject
    constructor(
        private val sessionManager: SessionManager,
        private val gateway: TokenRefreshGateway,
    ) {
        // The access token to retry with, or null when there is none: a refused refresh ends the session
        @Synchronized
        fun refresh(failedAccessToken: String): String? {
            val current = sessionManager.accessToken ?: return null
            // Another request has refreshed the tokens meanwhile
            if (current != failedAccessToken) return current
            val refreshToken = sessionManager.refreshToken ?: return null
            val tokens =
                try {
                    gateway.refresh(refreshToken)
                } catch (_: IOException) {
                    return null
                }
            if (tokens == null) {
                sessionManager.clear()
                return null
            }
            sessionManager.updateTokens(tokens.accessToken, tokens.refreshToken)
            return tokens.accessToken
        }
    }
