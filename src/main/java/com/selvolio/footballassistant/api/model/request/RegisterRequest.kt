/*
 * Wraps registration data with an action that defaults to "register", so callers supply only the
 * data.
 */
package com.selvolio.footballassistant.api.model.request

data class RegisterRequest(
    private val action: String = "register",
    val data: RegisterRequestData
)
