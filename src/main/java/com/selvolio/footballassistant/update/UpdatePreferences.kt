/*
 * Keeps update bookkeeping in a private SharedPreferences file named "update", one key per value,
 * with every write applied asynchronously through apply. Missing keys read as defaults: zero for
 * the last check time, null for the dismissed version and the active download. The download id and
 * its version code are written and removed together, so activeDownload normally returns both or
 * neither.
 */
package com.selvolio.footballassistant.update

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject

// Update state that survives restarts: last check, dismissed version, download in progress
class UpdatePreferences
    @Inject
    constructor(
        @ApplicationContext context: Context,
    ) {
        private val preferences = context.getSharedPreferences("update", Context.MODE_PRIVATE)

        fun lastCheckAt(): Long = preferences.getLong(KEY_LAST_CHECK, 0L)

        fun markChecked(at: Long) {
            preferences.edit().putLong(KEY_LAST_CHECK, at).apply()
        }

        // Checking contains first keeps a stored version code of 0 distinct from never having
        // dismissed anything.
        fun dismissedVersionCode(): Int? =
            if (preferences.contains(KEY_DISMISSED)) preferences.getInt(KEY_DISMISSED, 0) else null

        fun dismiss(versionCode: Int) {
            preferences.edit().putInt(KEY_DISMISSED, versionCode).apply()
        }

        // (download id, version code)
        fun activeDownload(): Pair<Long, Int>? =
            if (preferences.contains(KEY_DOWNLOAD_ID)) {
                // Only the id key decides presence; the version code falls back to 0 if its own
                // key is missing.
                preferences.getLong(KEY_DOWNLOAD_ID, 0L) to preferences.getInt(KEY_DOWNLOAD_VERSION, 0)
            } else {
                null
            }

        fun setActiveDownload(id: Long, versionCode: Int) {
            preferences.edit().putLong(KEY_DOWNLOAD_ID, id).putInt(KEY_DOWNLOAD_VERSION, versionCode).apply()
        }

        fun clearActiveDownload() {
            preferences.edit().remove(KEY_DOWNLOAD_ID).remove(KEY_DOWNLOAD_VERSION).apply()
        }

        private companion object {
            const val KEY_LAST_CHECK = "last_check_at"
            const val KEY_DISMISSED = "dismissed_version_code"
            const val KEY_DOWNLOAD_ID = "download_id"
            const val KEY_DOWNLOAD_VERSION = "download_version_code"
        }
    }
