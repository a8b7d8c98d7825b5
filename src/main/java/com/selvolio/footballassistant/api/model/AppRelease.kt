package com.selvolio.footballassistant.api.model

// The latest published release of the app; the server's answer to getLatestAppRelease()
data class AppRelease(
    val versionCode: Int,
    val versionName: String,
    val minSupportedVersionCode: Int,
    val sizeBytes: Long,
    val sha256: String,
    val downloadUrl: String
)
