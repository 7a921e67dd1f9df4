package fr.evlevel.android.fbxosapi.utils

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts a certificate chain when either the system's trust store or the given key store (the
 * app's own certificate authorities) accepts it.
 */
class CompositeX509TrustManager(keyStore: KeyStore) : X509TrustManager {

    private val trustManagers: List<X509TrustManager> = listOf(trustManagerOf(null), trustManagerOf(keyStore))

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        check { it.checkClientTrusted(chain, authType) }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        check { it.checkServerTrusted(chain, authType) }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        trustManagers.flatMap { it.acceptedIssuers.asList() }.toTypedArray()

    private fun check(block: (X509TrustManager) -> Unit) {
        var failure: CertificateException? = null
        for (trustManager in trustManagers) {
            try {
                block(trustManager)
                return
            } catch (e: CertificateException) {
                failure = e
            }
        }
        throw failure ?: CertificateException("No trust manager")
    }

    private companion object {
        /** With a null key store, the factory uses the system's default trust store. */
        fun trustManagerOf(keyStore: KeyStore?): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
    }
}
