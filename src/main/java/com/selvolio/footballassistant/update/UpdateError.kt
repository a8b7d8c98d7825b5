/*
 * Four failure categories for updates: network, download, verification and installation.
 */
package com.selvolio.footballassistant.update

enum class UpdateError { NETWORK, DOWNLOAD, VERIFICATION, INSTALLATION }
