/*
 * Returns true only for a regular file whose length equals release.sizeBytes and whose SHA-256 hex
 * matches release.sha256, ignoring case; the hash is skipped when the size differs.
 */
package com.selvolio.footballassistant.update

import com.selvolio.footballassistant.api.model.AppRelease
import com.selvolio.footballassistant.utility.sha256Hex
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class UpdateManagerVerifyFileClosure(
    private val file: File,
    private val release: AppRelease,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        file.isFile && file.length() == release.sizeBytes &&
                sha256Hex(file).equals(release.sha256, ignoreCase = true)
}
