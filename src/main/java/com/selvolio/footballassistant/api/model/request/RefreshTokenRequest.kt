/*
 * Wraps refresh data with an action that defaults to "refresh_token", so callers supply only the
 * data.
 */
package com.selvolio.footballassistant.api.model.request

data class RefreshTokenRequest(
    private val action: String = "refresh_token",
    val data: RefreshTokenRequestData
)
