/*
 * Pairs a status code and message with the login tokens and user profile.
 */
package com.selvolio.footballassistant.api.model.response

data class LoginResponse(
    val statusCode: Int,
    val message: String,
    val data: LoginResponseData
)
