/*
 * Runs login and registration calls and publishes each attempt's progress as an AuthState flow
 * that the screens collect. A successful login stores the tokens and user in SessionManager, which
 * flips isLoggedIn. Registration only reports success. When the envelope reports failure, the
 * error text is the server's message; otherwise it comes from string resources.
 */
package com.selvolio.footballassistant.ui.auth

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.FootballAssistantApi
import com.selvolio.footballassistant.api.model.request.LoginRequest
import com.selvolio.footballassistant.api.model.request.LoginRequestData
import com.selvolio.footballassistant.api.model.request.RegisterRequest
import com.selvolio.footballassistant.api.model.request.RegisterRequestData
import com.selvolio.footballassistant.data.SessionManager

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val api: FootballAssistantApi,
        private val sessionManager: SessionManager,
    ) : ViewModel() {
        // Kept apart from registerState so each screen reacts only to its own call.
        private val _loginState = MutableStateFlow<AuthState>(AuthState.Idle)
        val loginState: StateFlow<AuthState> = _loginState.asStateFlow()

        private val _registerState = MutableStateFlow<AuthState>(AuthState.Idle)
        val registerState: StateFlow<AuthState> = _registerState.asStateFlow()

        // Called after a success is handled, so returning to the screen does not show that success
        // again.
        fun reset() {
            _loginState.value = AuthState.Idle
            _registerState.value = AuthState.Idle
        }

        fun login(
            login: String,
            password: String,
        ) {
            // Blank fields return silently and leave the state unchanged.
            if (login.isBlank() || password.isBlank()) return

            viewModelScope.launch {
                _loginState.value = AuthState.Loading

                try {
                    val response = api.login(LoginRequest(data = LoginRequestData(login, password)))

                    // A non-2xx code or an empty body is shown with the generic login failure
                    // text.
                    if (!response.isSuccessful || response.body() == null) {
                        _loginState.value = AuthState.Error(context.getString(R.string.login_failed))
                        return@launch
                    }

                    // Non-null here, because the check above returned otherwise.
                    val body = response.body()!!

                    if (body.statusCode == 0) {
                        // Saving the session sets isLoggedIn to true before Success is published.
                        sessionManager.saveSession(body.data.accessToken, body.data.refreshToken, body.data.user)
                        _loginState.value = AuthState.Success
                    } else {
                        _loginState.value = AuthState.Error(body.message)
                    }
                } catch (_: Exception) {
                    // Any exception, network failures included, maps to the generic message.
                    _loginState.value = AuthState.Error(context.getString(R.string.login_failed))
                }
            }
        }

        fun register(
            login: String,
            email: String,
            password: String,
            confirmPassword: String,
        ) {
            // Blank fields return silently; the register screen keeps its button disabled in that
            // case anyway.
            if (login.isBlank() || email.isBlank() || password.isBlank() || confirmPassword.isBlank()) return

            // A mismatch is reported at once, with no network call and no Loading state.
            if (password != confirmPassword) {
                _registerState.value = AuthState.Error(context.getString(R.string.error_passwords_do_not_match))
                return
            }

            viewModelScope.launch {
                _registerState.value = AuthState.Loading

                try {
                    val response = api.register(RegisterRequest(data = RegisterRequestData(login, password, email)))

                    if (!response.isSuccessful || response.body() == null) {
                        _registerState.value = AuthState.Error(context.getString(R.string.registration_failed))
                        return@launch
                    }

                    val body = response.body()!!

                    if (body.statusCode == 0) {
                        // Nothing is stored on success, so the user still has to log in.
                        _registerState.value = AuthState.Success
                    } else {
                        _registerState.value = AuthState.Error(body.message)
                    }
                } catch (_: Exception) {
                    _registerState.value = AuthState.Error(context.getString(R.string.registration_failed))
                }
            }
        }
    }
