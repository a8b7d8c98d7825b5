/*
 * Drives the update manager from component() against a StubServer whose release and minimum
 * version codes each test may change before the server is first used. Robolectric's
 * DownloadManager only records requests, so download() plays Android's part. It looks up the
 * recorded request, writes the bytes to its destination and sets the status. The manager is
 * expected to notice the change on its own. The manager's state is read by polling with
 * awaitState, since its work runs off the test thread.
 */
package com.selvolio.footballassistant

import android.app.Application
import android.app.DownloadManager
import com.selvolio.footballassistant.update.UpdateError
import com.selvolio.footballassistant.update.UpdatePreferences
import com.selvolio.footballassistant.update.UpdateUiState
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest
import stubs.StubServer
import java.io.File

// A release newer than version code 8 is offered, downloaded, verified and installed
class UpdateTest : AppTestBase() {
    /**
     * These fields are read only when the lazy server is first built, so a test must change them
     * before signedIn() or anything else that uses the server.
     */
    private var releaseVersionCode = 9
    private var minSupportedVersionCode = 1
    /**
     * The stub's clock reads the shared now, so moving now moves token expiry too.
     */
    override val server: StubServer by lazy {
        StubServer(clock = { now }, releaseVersionCode = releaseVersionCode, minSupportedVersionCode = minSupportedVersionCode).start()
    }
    private val updates by lazy { component().updateManager }

    // Android's part of the download, played here: Robolectric's DownloadManager only records the request
    private fun download(id: Long, status: Int, bytes: ByteArray? = null): ShadowRequest {
        // The tests use id 0 for the first download enqueued and 1 for the second.
        val request = Shadow.extract<ShadowRequest>(shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(id))
        // With no bytes no file is written, which is the case for running or failed downloads.
        bytes?.let { File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(it) }
        request.status = status
        return request
    }

    /**
     * A plain OkHttpClient fetches the APK from the request's own URI, since that route needs no
     * bearer token.
     */
    private fun apk(request: ShadowRequest) =
        OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { it.body!!.bytes() }

    /**
     * Polls every 20 ms for up to 10 seconds. On timeout it fails with the last state in the
     * message.
     */
    private fun awaitState(condition: (UpdateUiState) -> Boolean): UpdateUiState {
        val end = System.currentTimeMillis() + 10_000
        while (!condition(updates.state.value)) {
            check(System.currentTimeMillis() < end) { "state stayed ${updates.state.value}" }
            Thread.sleep(20)
        }
        return updates.state.value
    }

    private fun available(force: Boolean = false): UpdateUiState.Available {
        updates.checkForUpdate(force)
        return awaitState { it is UpdateUiState.Available } as UpdateUiState.Available
    }

    @Test
    fun newerReleaseIsDownloadedWithProgressVerifiedAndInstalled() {
        signedIn()
        launch()
        waitFor(text(R.string.update_available_title))
        waitFor(text(R.string.update_version, "1.1"))
        // 8192 bytes is the stub APK's default size, shown in megabytes as 8192 / 1024 / 1024, or
        // about 0.0078.
        waitFor(text(R.string.update_size_mb, 8192 / 1024f / 1024f))
        click(text(R.string.update_download))
        // 2048 of 8192 bytes is the 25 percent the progress text must show.
        val request = download(0, DownloadManager.STATUS_RUNNING).apply { totalSize = 8192; bytesSoFar = 2048 }
        waitFor(text(R.string.update_progress, 25))
        // The real APK bytes are written, so the SHA-256 check passes and installation is offered.
        download(0, DownloadManager.STATUS_SUCCESSFUL, apk(request))
        waitFor(text(R.string.update_install))
        click(text(R.string.update_install))
        val intent = shadowOf(context as Application).nextStartedActivity
        // The file provider URI carries the release's version code, 9.
        assertEquals("content://com.selvolio.footballassistant.fileprovider/updates/football-assistant-9.apk", intent.data.toString())
        assertEquals("application/vnd.android.package-archive", intent.type)
    }

    @Test
    fun laterHidesTheVersionAndChecksWaitTwelveHoursUnlessForced() {
        signedIn()
        updates.later(available().release)
        val preferences = UpdatePreferences(context)
        assertEquals(9, preferences.dismissedVersionCode())
        val lastCheck = preferences.lastCheckAt()
        // Dismissing a release recorded a check less than twelve hours ago, so this unforced check
        // must leave lastCheckAt unchanged. The 300 ms sleep gives any background check time to
        // write before the comparison.
        updates.checkForUpdate()
        Thread.sleep(300)
        assertEquals(lastCheck, preferences.lastCheckAt())
        // Setting the last check to 0 makes the interval long past, so the next check runs.
        // Because version 9 is dismissed, it ends Idle rather than offering it.
        preferences.markChecked(0)
        updates.checkForUpdate()
        awaitState { preferences.lastCheckAt() > 0 }
        assertEquals(UpdateUiState.Idle, awaitState { it != UpdateUiState.Checking })
        // A forced check offers the dismissed version again.
        available(force = true)
    }

    @Test
    fun requiredReleaseCannotBeHidden() {
        // With a minimum of 9, above the installed 8, the offer is required, and later() must
        // record no dismissal.
        minSupportedVersionCode = 9
        signedIn()
        val offer = available()
        assertTrue(offer.required)
        updates.later(offer.release)
        assertNull(UpdatePreferences(context).dismissedVersionCode())
    }

    @Test
    fun damagedFileIsDeletedAndFailedDownloadReported() {
        signedIn()
        val offer = available()
        updates.download(offer.release, offer.required)
        // Zero bytes of the right size fail the hash check, so the state becomes VERIFICATION and
        // the file must be deleted.
        val request = download(0, DownloadManager.STATUS_SUCCESSFUL, ByteArray(8192))
        assertEquals(UpdateUiState.Error(UpdateError.VERIFICATION), awaitState { it is UpdateUiState.Error })
        assertFalse(File(request.destination.path!!).exists())
        updates.download(offer.release, offer.required)
        // The second download is id 1, and its failure must be reported as DOWNLOAD.
        download(1, DownloadManager.STATUS_FAILED)
        assertEquals(UpdateUiState.Error(UpdateError.DOWNLOAD), awaitState { it is UpdateUiState.Error })
    }

    @Test
    fun installationThatCannotStartIsReported() {
        signedIn()
        val offer = available()
        // With checkActivities(true), Robolectric throws when no activity resolves the install
        // intent. install() is expected to turn that into the INSTALLATION error at once, so the
        // state is read without waiting.
        shadowOf(context as Application).checkActivities(true)
        updates.install(offer.release)
        assertEquals(UpdateUiState.Error(UpdateError.INSTALLATION), updates.state.value)
    }

    @Test
    fun forcedCheckSaysUpToDateOrReportsTheNetwork() {
        // A release of 8 is not newer than the installed 8, so a forced check reports UpToDate.
        releaseVersionCode = 8
        signedIn()
        updates.checkForUpdate(force = true)
        assertEquals(UpdateUiState.UpToDate, awaitState { it != UpdateUiState.Idle && it != UpdateUiState.Checking })
        // Stopping the stub server makes the next forced check fail with NETWORK.
        server.stop()
        updates.checkForUpdate(force = true)
        assertEquals(UpdateUiState.Error(UpdateError.NETWORK), awaitState { it is UpdateUiState.Error })
    }
}
