/*
 * Connects SessionTokenRefresher to OkHttp's 401 handling. The token that failed is passed in, so
 * the refresher can tell whether another request has already renewed it.
 */
package com.selvolio.footballassistant.api

import jakarta.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// On a 401 refreshes the tokens once and retries the request with the new access token
class TokenAuthenticator
    @Inject
    constructor(
        private val tokenRefresher: SessionTokenRefresher,
    ) : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // priorResponse is set once a retry has happened, so a second 401 gives up instead of
            // looping.
            if (response.priorResponse != null) return null
            val failedToken = response.request.header("Authorization")?.removePrefix("Bearer ") ?: return null
            val token = tokenRefresher.refresh(failedToken) ?: return null
            return response.request.newBuilder().header("Authorization", "Bearer $token").build()
        }
    }
