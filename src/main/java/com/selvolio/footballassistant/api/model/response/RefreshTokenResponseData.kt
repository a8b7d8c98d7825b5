/*
 * The new token pair from a successful refresh; both replace the stored tokens.
 */
package com.selvolio.footballassistant.api.model.response

data class RefreshTokenResponseData(
    val accessToken: String,
    val refreshToken: String
)
