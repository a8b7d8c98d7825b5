package com.selvolio.footballassistant.api

import com.selvolio.footballassistant.api.model.response.RefreshTokenResponseData

interface TokenRefreshGateway {
    // New tokens for the refresh token, or null when the server refuses it; throws when it can't be reached
    fun refresh(refreshToken: String): RefreshTokenResponseData?
}
