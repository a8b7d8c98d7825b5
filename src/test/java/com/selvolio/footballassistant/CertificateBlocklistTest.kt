/*
 * Checks that the app's OkHttpClient honours OkHttp's internal certificate blocklist against a
 * local HTTPS MockWebServer. The client is the app's own, with only its socket factory swapped so
 * it trusts the self-signed test certificate. One request first succeeds, and then the
 * certificate's SHA-256 hash is added to the blocklist and the same request must fail
 * verification.
 */
package com.selvolio.footballassistant

import okhttp3.CertificatePinner
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import javax.net.ssl.SSLPeerUnverifiedException

// The app's OkHttpClient refuses a server whose certificate CertificateBlocklist lists
class CertificateBlocklistTest : AppTestBase() {
    /**
     * The blocklist is a static field read by reflection, hence get(null). The cast assumes it
     * holds a mutable set of SHA-256 hashes as ByteString.
     */
    @Suppress("UNCHECKED_CAST")
    private val blocklist =
        Class.forName("okhttp3.internal.tls.CertificateBlocklist").getDeclaredField("blockedCertificateSha256s")
            .apply { isAccessible = true }.get(null) as MutableSet<ByteString>

    @Test
    fun listedCertificateIsRefusedAndAnUnlistedOneReached() {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        MockWebServer().use { tlsServer ->
            tlsServer.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
            // Two responses are queued, one for each call of get().
            repeat(2) { tlsServer.enqueue(MockResponse().setBody("ok")) }
            val trusted = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
            // The app's client, trusting the test certificate
            val client = component().okHttpClient.newBuilder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager).build()
            fun get() = client.newCall(Request.Builder().url(tlsServer.url("/")).build()).execute().use { it.body!!.string() }

            // This first call succeeds, so the later failure can only come from the blocklist.
            assertEquals("ok", get())
            // sha256Hash is an extension declared inside CertificatePinner's companion, and run
            // brings it into scope.
            val hash = CertificatePinner.run { certificate.certificate.sha256Hash() }
            blocklist += hash
            try {
                assertThrows(SSLPeerUnverifiedException::class.java) { get() }
            } finally {
                blocklist -= hash
            }
        }
    }
}
