package com.selvolio.footballassistant.api

import com.google.gson.Gson
import com.selvolio.footballassistant.BuildConfig
import com.selvolio.footballassistant.api.model.request.RefreshTokenRequest
import com.selvolio.footballassistant.api.model.request.RefreshTokenRequestData
import com.selvolio.footballassistant.api.model.response.RefreshTokenResponse
import com.selvolio.footballassistant.api.model.response.RefreshTokenResponseData
import jakarta.inject.Inject
import jakarta.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

// Refreshes the tokens with its own OkHttpClient, outside the authenticated client that asks for it
class HttpTokenRefreshGateway
    @Inject
    constructor(
        @Named("token_refresh") private val client: OkHttpClient,
        private val gson: Gson,
    ) : TokenRefreshGateway {
        // Blocking call: execute() runs on the calling thread, so callers must be off the main
        // thread. Returns null when the server refuses the token. Throws IOException on a 5xx or a
        // network failure.
        override fun refresh(refreshToken: String): RefreshTokenResponseData? {
            val body = gson.toJson(RefreshTokenRequest(data = RefreshTokenRequestData(refreshToken)))
            // The base URL must end with a slash. "…/v1" + "auth" would give "…/v1auth".
            val request = Request.Builder()
                .url(BuildConfig.API_BASE_URL + "auth")
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                // A server error is an outage, not a refusal of the refresh token
                if (response.code >= 500) throw IOException("Token refresh failed: HTTP ${response.code}")
                // Any other non-2xx answer (for example 401) counts as a refused refresh token.
                if (!response.isSuccessful) return null
                val parsed = gson.fromJson(response.body!!.charStream(), RefreshTokenResponse::class.java)
                // A 2xx whose statusCode is not 0 is treated like a refused token and gives null.
                return if (parsed.statusCode == 0) parsed.data else null
            }
        }
    }
