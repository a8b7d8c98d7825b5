/*
 * Hashes a file with SHA-256 by streaming it through a fixed buffer, so memory use stays constant
 * whatever the file size.
 */
package com.selvolio.footballassistant.utility

import java.io.File
import java.security.MessageDigest

// Lowercase hex SHA-256 of a file, read in chunks
fun sha256Hex(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    // %02x gives two hex digits per byte, so 10 becomes "0a".
    return digest.digest().joinToString("") { "%02x".format(it) }
}
