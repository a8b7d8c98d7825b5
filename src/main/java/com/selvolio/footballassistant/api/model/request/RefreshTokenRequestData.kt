/*
 * Carries the refresh token that a token refresh request sends.
 */
package com.selvolio.footballassistant.api.model.request

data class RefreshTokenRequestData(
    val refreshToken: String
)
