/*
 * Shows the registration form and reflects AuthViewModel.registerState: a spinner in the button
 * while loading, error text under it and a dialog on success. Field values are kept with
 * rememberSaveable, so they survive rotation and process recreation. Confirming the dialog resets
 * the view model's states before navigating away, so the dialog does not reappear.
 */
package com.selvolio.footballassistant.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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

@Composable
fun RegisterScreen(
    onNavigateToLogin: () -> Unit,
    onRegisterSuccess: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val login = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    // Collected as Compose state, so every change of the flow recomposes the button, the error
    // text and the dialog.
    val registerState by viewModel.registerState.collectAsState()

    // Scrolls so the form stays reachable when the keyboard or a small screen leaves too little
    // height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.register_header),
            style = MaterialTheme.typography.headlineSmall,
        )
        OutlinedTextField(
            value = login.value,
            onValueChange = { login.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.login_label)) },
            singleLine = true,
        )
        // There is no format check here: the view model only requires the email to be non-blank,
        // and the server decides the rest.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email_label)) },
            singleLine = true,
        )
        // PasswordVisualTransformation masks only the display; the saveable state holds the typed
        // text as is.
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        // The view model compares this with the password before any request is sent.
        OutlinedTextField(
            value = confirmPassword.value,
            onValueChange = { confirmPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.confirm_password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        // Enabled only when every field is non-blank and no request is running. This matches the
        // view model's blank check and blocks a second tap while Loading.
        Button(
            onClick = { viewModel.register(login.value, email.value, password.value, confirmPassword.value) },
            modifier = Modifier.fillMaxWidth(),
            enabled = listOf(login, email, password, confirmPassword).all { it.value.isNotBlank() } &&
                registerState !is AuthState.Loading,
        ) {
            // While loading, a 24dp spinner replaces the button's label.
            if (registerState is AuthState.Loading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.register_button))
            }
        }
        (registerState as? AuthState.Error)?.let {
            // Shows either the server's message or a local string such as the password mismatch.
            Text(
                text = it.message,
                color = MaterialTheme.colorScheme.error,
            )
        }
        // Leaves the register state as it is; only the success dialog resets it.
        TextButton(onClick = onNavigateToLogin) {
            Text(stringResource(R.string.already_have_account))
        }
    }

    // Shown whenever the state is Success, so it stays until reset() runs.
    if (registerState is AuthState.Success) {
        // The empty onDismissRequest keeps the dialog open on outside taps or Back, so only OK
        // closes it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.reset()
                        onRegisterSuccess()
                    },
                ) {
                    Text(stringResource(R.string.ok))
                }
            },
            title = { Text(stringResource(R.string.registration_success_title)) },
            text = { Text(stringResource(R.string.registration_success_message)) },
        )
    }
}
