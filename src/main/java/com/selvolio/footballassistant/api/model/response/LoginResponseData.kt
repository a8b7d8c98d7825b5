/*
 * Holds the access token, the refresh token and the signed-in user's profile.
 */
package com.selvolio.footballassistant.api.model.response

import com.selvolio.footballassistant.api.model.UserProfile

data class LoginResponseData(
    val accessToken: String,
    val refreshToken: String,
    val user: UserProfile
)
