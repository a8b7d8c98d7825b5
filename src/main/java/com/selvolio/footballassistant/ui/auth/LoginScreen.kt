package com.selvolio.footballassistant.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R

/**
 * The login form. Navigation happens only through onLoginSuccess, after the view model reports
 * Success.
 */
@Composable
fun LoginScreen(
    onNavigateToRegister: () -> Unit,
    onLoginSuccess: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps both fields across rotation and process recreation. Plain remember
    // would clear them.
    val login = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val loginState by viewModel.loginState.collectAsState()

    // Keyed on loginState, so the effect runs once for each new state, not on every recomposition.
    LaunchedEffect(loginState) {
        if (loginState is AuthState.Success) {
            onLoginSuccess()
            // Reset after navigating so Success does not stay in the view model. Otherwise
            // returning to this screen would fire onLoginSuccess again.
            viewModel.reset()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.welcome),
            style = MaterialTheme.typography.headlineSmall,
        )
        OutlinedTextField(
            value = login.value,
            onValueChange = { login.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.login_label)) },
            singleLine = true,
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        Button(
            onClick = { viewModel.login(login.value, password.value) },
            modifier = Modifier.fillMaxWidth(),
            enabled = login.value.isNotBlank() && password.value.isNotBlank() && loginState !is AuthState.Loading,
        ) {
            if (loginState is AuthState.Loading) {
                // Sized to 24dp so the spinner fits inside the button without changing its height.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.login_action))
            }
        }
        (loginState as? AuthState.Error)?.let {
            // Shown only in the Error state. Any other state hides the message.
            Text(
                text = it.message,
                color = MaterialTheme.colorScheme.error,
            )
        }
        TextButton(onClick = onNavigateToRegister) {
            Text(stringResource(R.string.navigate_to_register))
        }
    }
}
