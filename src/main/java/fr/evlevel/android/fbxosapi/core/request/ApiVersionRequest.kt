/*
 * Fetches the box's api_version document over HTTP and parses it with Gson, exposed as a
 * cancellable suspend call. Requests go through a copy of the given OkHttpClient whose sockets
 * come from a CustomSocketFactory. When the configured uid is "default", a network callback is
 * registered with the Wi-Fi observer so that the factory follows the available network, and idle
 * pooled connections are evicted whenever that network changes. finalize removes the callback
 * again.
 */
package fr.evlevel.android.fbxosapi.core.request

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

import com.google.gson.Gson

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.ApiVersion
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.core.socket.CustomSocketFactory

import java.io.IOException
import java.lang.ref.WeakReference

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// Internal component to get the api version
internal class ApiVersionRequest(
    client: OkHttpClient,
    private val configuration: FbxConfiguration,
    private val gson: Gson,
    private val wifiStatusObserver: WifiNetworkStatusObserver,

    ) {
    // Only needed when the user wants the default Evlevel, make sure it is never invoked otherwise
    private val wifiNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setActiveNetwork(network)
        }

        override fun onLost(network: Network) {
            // Clears the network only if the lost one is the one in use, so losing an unrelated
            // network changes nothing.
            if (customSocketFactory.activeNetwork?.networkHandle == network.networkHandle) {
                setActiveNetwork(null)
            }
        }
    }

    private val customSocketFactory = CustomSocketFactory()

    /**
     * Built from the given client, so it keeps that client's settings and connection pool but
     * opens sockets through customSocketFactory.
     */
    private val customClient = client
        .newBuilder()
        .socketFactory(customSocketFactory)
        .build()

    init {
        if (configuration.evlevelUid == "default") {
            WifiNetworkStatusObserver.synchronizedCoroutine(wifiStatusObserver.callbacks) {
                // Held by weak reference, so the observer does not keep this object alive.
                wifiStatusObserver.callbacks.add(WeakReference(wifiNetworkCallback))
            }
        }
    }

    private fun setActiveNetwork(activeNetwork: Network?) {
        // Update network and close idle connections only if there is a change.
        if (customSocketFactory.activeNetwork?.networkHandle != activeNetwork?.networkHandle) {
            // Idle pooled connections belong to the previous network, so they are evicted and
            // later calls open new sockets through the updated factory.
            customSocketFactory.activeNetwork = activeNetwork
            customClient
                .connectionPool
                .evictAll()
        }
    }

    protected fun finalize() {
        WifiNetworkStatusObserver.synchronizedCoroutine(wifiStatusObserver.callbacks) {
            // Also prunes entries whose callback has already been collected.
            wifiStatusObserver.callbacks.removeAll { it.get() == null || it.get() == wifiNetworkCallback }
        }
    }

    // Requests the api version of the Evlevel
    suspend fun getApiConfiguration(): ApiVersion = suspendCancellableCoroutine { continuation ->
        val request = Request.Builder()
            .url("${configuration.getEvlevelUrl()}api_version")
            .get()
            .apply {
                configuration.sessionToken?.let {
                    addHeader("X-Fbx-App-Auth", it)
                }
            }
            .build()

        val call = customClient.newCall(request)

        call.enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response on every path, including parse failures.
                    response.use {
                    if (response.isSuccessful) {
                        try {
                            val resultApiVersion = gson.fromJson(
                                response.body?.charStream(),
                                ApiVersion::class.java
                            )

                            continuation.resume(resultApiVersion)
                        } catch (e: Exception) {
                            Log.e("Api Version", "fail parsing response")
                            continuation.resumeWithException(e)
                        }
                    } else {
                        // A non-2xx status fails the coroutine with the HTTP reason phrase as its
                        // message.
                        continuation.resumeWithException(
                            Exception(response.message)
                        )
                    }
                    }
                }
            }
        )

        // Cancelling the coroutine cancels the OkHttp call, and a resume on the already cancelled
        // continuation is ignored.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
