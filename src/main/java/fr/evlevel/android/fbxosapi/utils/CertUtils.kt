/*
 * Builds trust managers from certificate files in the app's assets. Each asset is parsed as an
 * X.509 certificate and stored in an in-memory key store under its asset name. That store then
 * backs a single CompositeX509TrustManager.
 */
package fr.evlevel.android.fbxosapi.utils

import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import kotlin.io.use

object CertUtils {

    fun getTrustManagers(context: Context, certAssets: Array<String>, certProvider: String?): Array<TrustManager> {
        val certificateFactory: CertificateFactory = if(certProvider!=null) {
            CertificateFactory.getInstance("X.509", certProvider)
        } else {
            CertificateFactory.getInstance("X.509")
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null data creates an empty store, and entries cannot be set before this
        // call.
        keyStore.load(null, null)
        certAssets.forEach { certAsset ->
            context.assets.open(certAsset).use {
                val certificate = certificateFactory.generateCertificate(it)
                keyStore.setCertificateEntry(certAsset, certificate)
            }
        }

        return arrayOf(CompositeX509TrustManager(keyStore))
    }

}
