/*
 * Runs one update check and sets the manager's _state from the result. Unless forced, it returns
 * early when no download is tracked and the last check was under 12 hours ago. Otherwise it
 * fetches the latest release and ends in one of these: Idle, UpToDate, Error, ReadyToInstall,
 * Available, or a hand-off to monitorDownload. Forced runs report errors and up-to-date results,
 * while background runs fall back to Idle. The finally block resets checking on every exit.
 */
package com.selvolio.footballassistant.update

import kotlinx.coroutines.CoroutineScope

internal class UpdateManagerCheckForUpdateClosure(
    private val force: Boolean,
    private val manager: UpdateManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(manager) {
        try {
            if (!force) {
                // If the clock has moved backwards, this value is negative and fails the 0L <=
                // test, so the check goes ahead.
                val sinceLastCheck = System.currentTimeMillis() - preferences.lastCheckAt()
                // Skip when nothing is downloading and the last check was less than 12 hours ago
                if (preferences.activeDownload() == null && 0L <= sinceLastCheck && sinceLastCheck < 43_200_000L) return
            }
            // Unless forced, only Idle switches to Checking, so a shown Available or
            // ReadyToInstall state stays visible during a background check.
            if (_state.value == UpdateUiState.Idle || force) {
                _state.value = UpdateUiState.Checking
            }

            val response = api.getLatestAppRelease()
            // This is reached only when the call returns, even with an error response; if the call
            // throws, the check time is not stored.
            preferences.markChecked(System.currentTimeMillis())
            val release = response.body()
            if (!response.isSuccessful || release == null || !isValidRelease(release)) {
                _state.value = if (force) {
                    UpdateUiState.Error(UpdateError.NETWORK)
                } else {
                    UpdateUiState.Idle
                }
                return
            }

            // A forced check ignores the dismissed version, so a release the user dismissed is
            // offered again.
            val dismissedVersion = if (force) null else preferences.dismissedVersionCode()
            val decision = evaluateUpdate(release, dismissedVersion)
            if (!decision.available) {
                // Release is not newer than the installed version
                if (release.versionCode <= UpdateManager.INSTALLED_VERSION_CODE) {
                    preferences.clearActiveDownload()
                }
                _state.value = if (force) UpdateUiState.UpToDate else UpdateUiState.Idle
                return
            }

            val activeDownload = preferences.activeDownload()
            // A tracked download for this same versionCode resumes monitoring instead of starting
            // a new one.
            if (activeDownload != null && activeDownload.second == release.versionCode) {
                monitorDownload(activeDownload.first, release, decision.required)
                return
            }
            if (activeDownload != null) preferences.clearActiveDownload()

            val file = updateFile(release.versionCode)
            // A file already on disk that passes verifyFile goes straight to ReadyToInstall, with
            // no new download.
            if (file.isFile && verifyFile(file, release)) {
                _state.value = UpdateUiState.ReadyToInstall(release, decision.required)
                return
            }
            // A leftover file that fails verification is deleted before the state is set to
            // Available.
            if (file.exists()) file.delete()

            _state.value = UpdateUiState.Available(release, decision.required)
        } catch (_: Exception) {
            _state.value = if (force) {
                UpdateUiState.Error(UpdateError.NETWORK)
            } else {
                UpdateUiState.Idle
            }
        } finally {
            checking.set(false)
        }
    }
}
