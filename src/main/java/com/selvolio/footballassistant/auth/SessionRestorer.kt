package com.selvolio.footballassistant.auth

import com.selvolio.footballassistant.data.SessionManager
import jakarta.inject.Inject

class SessionRestorer
    @Inject
    constructor(
        private val sessionManager: SessionManager,
        private val sessionValidator: SessionValidator,
    ) {
        // True when a saved session is accepted by the server; a rejected one is cleared.
        // Throws when the server can't be reached.
        suspend fun restore(): Boolean {
            if (sessionManager.accessToken == null) return false
            if (sessionValidator.isSessionValid()) return true
            sessionManager.clear()
            return false
        }
    }
