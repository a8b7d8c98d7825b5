/*
 * Shows the startup screen while a saved session is being restored. In the Error state it shows an
 * error panel whose retry button calls onRetry, and every other state, including Authenticated and
 * Unauthenticated, gets a centered spinner. The message is a fixed string resource, not text taken
 * from the failure.
 */
package com.selvolio.footballassistant.ui.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.common.ErrorContent

@Composable
fun StartupScreen(
    uiState: StartupState,
    onRetry: () -> Unit,
) {
    if (uiState is StartupState.Error) {
        ErrorContent(errorMessage = stringResource(R.string.restore_session_error), onRetry = onRetry)
    } else {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
