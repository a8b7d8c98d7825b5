package com.selvolio.footballassistant.auth

interface SessionValidator {
    // Whether the server accepts the saved session; throws when the server can't be reached
    suspend fun isSessionValid(): Boolean
}
