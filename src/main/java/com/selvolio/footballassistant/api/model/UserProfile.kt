/*
 * The signed-in user's profile, saved as JSON alongside the session tokens.
 */
package com.selvolio.footballassistant.api.model

data class UserProfile(
    val id: Int,
    val login: String,
    val email: String
)
