/*
 * Shows the app-update dialog that matches UpdateManager's state and sends the user's choices back
 * to the manager. Each state maps to one UpdateAlert: an offer to download or install with
 * optional postponing, a progress bar while downloading, and a note with no buttons while
 * verifying. The up-to-date and error states get an acknowledgement that calls dismissError. Idle
 * and Checking draw nothing.
 */
package com.selvolio.footballassistant.update

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.model.AppRelease

@Composable
fun UpdateDialog(updateManager: UpdateManager) {
    // Each new state from the manager recomposes and swaps the dialog.
    val state by updateManager.state.collectAsState()

    when (val current = state) {
        UpdateUiState.Idle, UpdateUiState.Checking -> Unit
        is UpdateUiState.Available ->
            UpdateAlert(
                title = releaseTitle(current.required),
                confirm = R.string.update_download to { updateManager.download(current.release, current.required) },
                dismiss = if (current.required) null else R.string.update_later to { updateManager.later(current.release) },
            ) { ReleaseInfo(current.release) }
        is UpdateUiState.Downloading ->
            UpdateAlert(title = R.string.update_downloading) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Progress is a percentage from 0 to 100, scaled to the bar's range of 0 to 1,
                    // so 45 becomes 0.45. The same integer fills the text's format argument.
                    LinearProgressIndicator(progress = { current.progress / 100f }, modifier = Modifier.fillMaxWidth())
                    Text(stringResource(R.string.update_progress, current.progress))
                }
            }
        // With no confirm or dismiss pair, the dialog has no buttons and its dismiss request is an
        // empty lambda, so the user cannot close it while verification runs.
        UpdateUiState.Verifying -> UpdateAlert(title = R.string.update_verifying)
        is UpdateUiState.ReadyToInstall ->
            UpdateAlert(
                title = releaseTitle(current.required),
                confirm = R.string.update_install to { updateManager.install(current.release) },
                dismiss = if (current.required) null else R.string.update_later to { updateManager.later(current.release) },
            ) { ReleaseInfo(current.release) }
        // OK, Back and outside taps all call dismissError, which serves this state as well as the
        // errors.
        UpdateUiState.UpToDate ->
            UpdateAlert(
                title = R.string.update_up_to_date_title,
                confirm = R.string.ok to updateManager::dismissError,
                onDismissRequest = updateManager::dismissError,
            ) { Text(stringResource(R.string.update_up_to_date_message)) }
        is UpdateUiState.Error ->
            UpdateAlert(
                title = R.string.update_error_title,
                confirm = R.string.ok to updateManager::dismissError,
                onDismissRequest = updateManager::dismissError,
            ) {
                Text(
                    stringResource(
                        when (current.error) {
                            UpdateError.NETWORK -> R.string.update_error_network
                            UpdateError.DOWNLOAD -> R.string.update_error_download
                            UpdateError.VERIFICATION -> R.string.update_error_verification
                            UpdateError.INSTALLATION -> R.string.update_error_installation
                        },
                    ),
                )
            }
    }
}

/**
 * Required and optional releases differ only in this title and in whether a later button appears.
 */
private fun releaseTitle(required: Boolean) = if (required) R.string.update_required_title else R.string.update_available_title

@Composable
private fun ReleaseInfo(release: AppRelease) {
    Column {
        Text(stringResource(R.string.update_version, release.versionName))
        // Converts bytes to mebibytes with float division, so 15728640 bytes gives 15.0. How many
        // decimals appear depends on the format in the string resource.
        Text(stringResource(R.string.update_size_mb, release.sizeBytes / 1024f / 1024f))
    }
}

// A required update has no dismiss button and ignores taps outside and Back
@Composable
private fun UpdateAlert(
    @StringRes title: Int,
    confirm: Pair<Int, () -> Unit>? = null,
    dismiss: Pair<Int, () -> Unit>? = null,
    onDismissRequest: () -> Unit = dismiss?.second ?: {},
    text: (@Composable () -> Unit)? = null,
) {
    // confirmButton always gets a lambda, which draws nothing when confirm is null. dismissButton
    // gets null in that case, so AlertDialog leaves that slot out. The onDismissRequest default
    // reuses the later action, so Back or an outside tap postpones an optional release.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { confirm?.let { TextButton(onClick = it.second) { Text(stringResource(it.first)) } } },
        dismissButton = dismiss?.let { { TextButton(onClick = it.second) { Text(stringResource(it.first)) } } },
        title = { Text(stringResource(title)) },
        text = text,
    )
}
