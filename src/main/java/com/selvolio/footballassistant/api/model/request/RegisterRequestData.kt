/*
 * Holds the login, password and email given for a new account.
 */
package com.selvolio.footballassistant.api.model.request

data class RegisterRequestData(
    val login: String,
    val password: String,
    val email: String,
)
