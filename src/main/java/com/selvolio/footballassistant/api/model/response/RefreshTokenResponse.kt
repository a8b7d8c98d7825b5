/*
 * Pairs a status code and message with the refresh token payload.
 */
package com.selvolio.footballassistant.api.model.response

data class RefreshTokenResponse(
    val statusCode: Int,
    val message: String,
    val data: RefreshTokenResponseData
)
