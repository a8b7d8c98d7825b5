/*
 * Login body: credentials go under data, and action defaults to login.
 */
package com.selvolio.footballassistant.api.model.request

data class LoginRequest(
    private val action: String = "login",
    val data: LoginRequestData
)
