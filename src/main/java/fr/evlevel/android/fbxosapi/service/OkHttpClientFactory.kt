/*
 * Builds OkHttp clients from one shared base client held in this object. The base client carries
 * logging, the User-Agent, query sorting, the DNS selector, TLS setup and the ping interval. Each
 * call derives a new client from it and adds the HTTP cache, the per-box interceptors and the
 * network route. The base is rebuilt only when the logging level changes. Context, appName and
 * trustedCerts are read only while building it, so later calls with other values still reuse the
 * first ones.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.auth.AuthenticationInterceptor
import fr.evlevel.android.fbxosapi.core.dns.DnsSelector
import fr.evlevel.android.fbxosapi.core.dns.PortResolverInterceptor
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder
import fr.evlevel.android.fbxosapi.core.network.NetworkCoordinator
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.core.request.ForceApiVersionInterceptor
import fr.evlevel.android.fbxosapi.core.request.QueryParamsSorterInterceptor
import fr.evlevel.android.fbxosapi.core.socket.CustomSslSocketFactory
import fr.evlevel.android.fbxosapi.utils.CertUtils
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState
import java.io.File
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp client factory.
 */
internal object OkHttpClientFactory {
    /**
     * Reused by every call until a different log level forces a rebuild.
     */
    private var sBaseClient: OkHttpClient? = null
    /**
     * The logging level the current base client was built with.
     */
    private var sLogs = HttpLoggingInterceptor.Level.NONE

    fun createClient(
            context: Context,
            configuration: FbxConfiguration?,
            cacheSize: Int,
            cacheDirName: String,
            logsState: LogsState,
            logger: FbxLogger,
            appName: String,
            trustedCerts: Array<String>,
            networkStatusObserver: WifiNetworkStatusObserver,
            binder: LocalNetworkBinder
    ): OkHttpClient {
        val activateLog = logsState == LogsState.ENABLED
        val logs = if (activateLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Switching logs on or off discards the base client, so the next block rebuilds it.
        if (sLogs != logs) {
            sBaseClient = null
        }
        if (sBaseClient == null) {
            val baseBuilder = OkHttpClient.Builder()
            sLogs = logs
            if (logs != HttpLoggingInterceptor.Level.NONE) {
                val loggingInterceptor = HttpLoggingInterceptor(logger)
                loggingInterceptor.level = logs
                baseBuilder.interceptors().add(loggingInterceptor)

                // It is added after the logging interceptor, so it runs inside it. The logging
                // interceptor then sees the made-up Content-Encoding and omits the body, so
                // downloads with Content-Disposition are not dumped into the logs.
                val skipTheseRequests = Interceptor { chain ->
                    var response = chain.proceed(chain.request())
                    if (response.header("Content-Disposition") != null && response.header("Content-Encoding") == null) {
                        response = response.newBuilder()
                                .addHeader("Content-Encoding", "skip-logging")
                                .build()
                    }
                    response
                }

                baseBuilder.interceptors().add(skipTheseRequests)
            }
            // Setup our base HTTP client.
            var userAgent = ""
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionNumber: Number = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pInfo.versionCode
                }
                // Example result: "Android/14 (Pixel 7; <fingerprint>; fr_FR) MyApp/2.3 (230)".
                userAgent = "Android/${Build.VERSION.RELEASE} (${Build.MODEL}; " + "${Build.FINGERPRINT}; ${Locale.getDefault()})" + " $appName/${pInfo.versionName} ($versionNumber)"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // As a network interceptor, it sets the header on every request actually sent,
            // redirects and retries included.
            baseBuilder.networkInterceptors().add(Interceptor { chain ->
                val request = chain.request()
                val requestWihUA = request.newBuilder().header("User-Agent", userAgent).build()
                chain.proceed(requestWihUA)
            })
            baseBuilder.interceptors().add(QueryParamsSorterInterceptor(logger))
            val dnsSelector = DnsSelector()
            baseBuilder.dns(dnsSelector)
            try {
                var providerName: String? = null
                // Uses the Play services OpenSSL provider when Play services is available, after
                // updating the provider. Any of the listed failures falls back to the platform's
                // default TLS context.
                val sslContext = try {
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        ProviderInstaller.installIfNeeded(context)
                        providerName = "GmsCore_OpenSSL"
                        SSLContext.getInstance("TLS", providerName)
                    } else {
                        SSLContext.getInstance("TLS")
                    }
                } catch (e: GooglePlayServicesRepairableException) {
                    // Indicates that Google Play services is out of date, disabled, etc.
                    e.printStackTrace()
                    SSLContext.getInstance("TLS")
                } catch (e: NoSuchProviderException) {
                    e.printStackTrace()
                    SSLContext.getInstance("TLS")
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                    SSLContext.getInstance("TLS")
                }
                // Only the first trust manager returned is used, and it must be an
                // X509TrustManager, or the cast throws.
                val trustManager = CertUtils.getTrustManagers(context, trustedCerts, providerName)[0] as X509TrustManager

                sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                // If any exception below is thrown before this line, the builder keeps OkHttp's
                // default TLS setup.
                baseBuilder.sslSocketFactory(CustomSslSocketFactory(sslContext.socketFactory), trustManager)
            } catch (e: CertificateException) {
                logger.w("SSL", "Error while configuring SSL context")
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                logger.w("SSL", "Error while configuring SSL context")
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                logger.w("SSL", "Error while configuring SSL context")
                e.printStackTrace()
            } catch (e: IOException) {
                logger.w("SSL", "Error while configuring SSL context")
                e.printStackTrace()
            } catch (e: KeyStoreException) {
                logger.w("SSL", "Error while configuring SSL context")
                e.printStackTrace()
            }
            // Sends HTTP/2 and WebSocket pings every 30 s so idle connections stay open.
            baseBuilder.pingInterval(30, TimeUnit.SECONDS)
            sBaseClient = baseBuilder.build()
        }
        val builder = sBaseClient!!.newBuilder()
        // The size is in MiB. For example, 10 gives 10 × 1024 × 1024 = 10485760 bytes under
        // cacheDir/cacheDirName/. Zero or less sets no cache.
        if (cacheSize > 0) {
            builder.cache(Cache(File(context.cacheDir, "$cacheDirName/"), (cacheSize * 1024 * 1024).toLong()))
        } else {
            builder.cache(null)
        }

        // Setup auth and dyn dns if needed
        configuration?.let { fbxConfiguration ->
            builder.interceptors().add(AuthenticationInterceptor(fbxConfiguration, logger, activateLog))
            builder.interceptors().add(PortResolverInterceptor(fbxConfiguration, logger, activateLog))
            builder.interceptors().add(ForceApiVersionInterceptor(fbxConfiguration, logger))
        }
        // Routing is set only for boxes whose evlevelUid isn't "default". The coordinator gets the
        // builder before build() is called, and its instance isn't kept here.
        configuration?.takeIf { it.evlevelUid != "default" }?.let {
            // Setup network route
            NetworkCoordinator(binder, it, builder, networkStatusObserver, logger, activateLog)
        }
        return builder.build()
    }
}
