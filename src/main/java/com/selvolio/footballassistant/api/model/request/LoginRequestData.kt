/*
 * Holds the login name and password that a user submits to sign in.
 */
package com.selvolio.footballassistant.api.model.request

data class LoginRequestData(
    val login: String,
    val password: String
)
