/*
 * Finds the box on the local network by running two searches at once: an mDNS browse-then-resolve
 * of the API service, and a request to the API version endpoint on an IO coroutine. Each success
 * stores the box's configuration in found, records its UID in localEvlevelUid and posts the full
 * list to the callback on the main thread. Each failure is added to failures, and
 * onDiscoveryFailed is posted only once both discovery types have failed. startDiscovery must run
 * first, because it sets the callback, clears the failures and takes the Wi-Fi multicast lock that
 * the success paths release.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import com.github.druk.dnssd.BrowseListener
import com.github.druk.dnssd.DNSSD
import com.github.druk.dnssd.DNSSDBindable
import com.github.druk.dnssd.DNSSDException
import com.github.druk.dnssd.DNSSDService
import com.github.druk.dnssd.ResolveListener
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest
import fr.evlevel.android.fbxosapi.utils.FbxLogger


class EvlevelDiscoveryManager @JvmOverloads internal constructor(
    private val logger: FbxLogger,
    private val context: Context,
    private val apiVersion: ApiVersionRequest,
    gson: Gson,
    private val dnssd: DNSSD = DNSSDBindable(context),
) {
    companion object {
        /**
         * This is the Evlevel UID of the last Evlevel successfully discovered.
         */
        var localEvlevelUid: String? = null
            private set
    }

    /**
     * Callbacks are posted through this main-looper handler, so they run on the main thread
     * whichever thread found the box.
     */
    private val callbackHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Created without reference counting in startDiscovery, so a single release frees it however
     * often it was acquired.
     */
    var lock: WifiManager.MulticastLock? = null

    /**
     * Handle of the current mDNS operation, first the browse and then the resolve once a service
     * is found, so the HTTPS path can stop whichever is running.
     */
    var resolver: DNSSDService? = null

    private var callback: EvlevelDiscoveryCallback? = null

    /**
     * Keyed by Evlevel UID, so finding the same box again replaces its entry instead of listing it
     * twice.
     */
    private val found: HashMap<String, FbxConfiguration> = HashMap()

    enum class DiscoveryType {
        HTTPS,
        MDNS,
    }

    /**
     * Discovery types that have failed since the last startDiscovery; guarded by locking the set
     * itself, since failures arrive from the IO coroutine and from the DNS-SD listeners.
     */
    private val failures: HashSet<DiscoveryType> = HashSet()

    /**
     * Starts looking for the box on the local network by both means at once: the mDNS search for
     * the API service (under the multicast lock, its handle kept in [resolver] so that it can be
     * stopped) and the API version endpoint. The first success is reported to [callback].
     */
    fun startDiscovery(callback: EvlevelDiscoveryCallback) {
        this.callback = callback
        // Clearing here makes a new run fail only on its own results, not on failures left from an
        // earlier run.
        synchronized(failures) { failures.clear() }
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        lock?.release()
        lock = wifi?.createMulticastLock("EvlevelDiscovery")?.apply {
            setReferenceCounted(false)
            acquire()
        }
        try {
            resolver = dnssd.browse("_fbx-api._tcp", DiscoverListener())
        } catch (e: DNSSDException) {
            // If browsing cannot start, only MDNS is marked failed, and the HTTPS search below
            // still runs.
            notifyFailure(exception = e, type = DiscoveryType.MDNS)
        }
        // The fresh scope on the IO dispatcher keeps the network request off the main thread and
        // is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch { discoverFromNetwork() }
    }

    /**
     * Fetches the box configuration from the API version endpoint and converts it through
     * FbxConfigurationStore; on success it stores and reports the box and ends the mDNS search,
     * and on any exception it marks HTTPS as failed.
     */
    suspend fun discoverFromNetwork() {
        try {
            val config = apiVersion.getApiConfiguration()

            val fbxConfig: FbxConfiguration = FbxConfigurationStore.createFromApiVersion(config)

            val uid: String = fbxConfig.evlevelUid

            // put replaces any entry with the same UID, so a box found by both searches is listed
            // once.
            synchronized(found) { found.put(uid, fbxConfig) }
            localEvlevelUid = uid
            callbackHandler.post {
                // The values are copied while holding the lock, so the callback gets a snapshot
                // that later finds do not change.
                if (callback != null) callback!!.onEvlevelDiscovered(synchronized(found) { found.values.toCollection(
                        ArrayList()) })
            }

            // Once HTTPS has found the box, the running mDNS operation is stopped and the lock is
            // released and cleared.
            if (resolver != null) {
                resolver!!.stop()
            }
            if (lock != null) {
                lock!!.release()
            }
            lock = null
        } catch (exception: Exception) {
            notifyFailure(exception, DiscoveryType.HTTPS)
        }
    }

    /**
     * Reports failure only once every DiscoveryType value is in the set. Example: an mDNS failure
     * alone leaves {MDNS} and reports nothing; a later HTTPS failure gives {MDNS, HTTPS}, so the
     * lock is released and onDiscoveryFailed is posted with that last exception. A repeated
     * failure of the same type adds nothing.
     */
    private fun notifyFailure(exception: Exception, type: DiscoveryType) {
        val allFailed = synchronized(failures) {
            failures.add(type)
            failures.containsAll(DiscoveryType.values().toList())
        }
        if (allFailed) {
            lock?.release()
            callbackHandler.post { if (callback != null) callback!!.onDiscoveryFailed(exception) }
        }
    }

    /**
     * Receives browse results; a browse error marks MDNS as failed and stops the browse.
     */
    inner class DiscoverListener : BrowseListener {
        override fun operationFailed(service: DNSSDService, errorCode: Int) {
            logger.d("mDNS", "service discovery failed : $errorCode")
            notifyFailure(exception = Exception("Error : $errorCode"),
                    type = DiscoveryType.MDNS)
            service.stop()
        }

        override fun serviceFound(
            browser: DNSSDService?,
            flags: Int,
            ifIndex: Int,
            serviceName: String,
            regType: String,
            domain: String,
        ) {
            logger.d("mDNS",
                    "service found : $serviceName regType:${regType} domain:${domain}")
            // Only the Evlevel API service type is resolved, and browsing stops at the first
            // match.
            if ("_fbx-api._tcp." == regType) {
                try {
                    browser?.stop()
                    // Keeps the resolver so that an HTTPS success can stop it.
                    resolver = dnssd.resolve(flags,
                            ifIndex,
                            serviceName,
                            regType,
                            domain,
                            ServiceResolveListener(serviceName))
                } catch (e: DNSSDException) {
                    logger.e("mDNS", "error", e)
                    e.printStackTrace()
                    notifyFailure(exception = e, type = DiscoveryType.MDNS)
                }
            }
        }

        override fun serviceLost(
            browser: DNSSDService,
            flags: Int,
            ifIndex: Int,
            serviceName: String,
            regType: String,
            domain: String,
        ) {
            logger.d("mDNS", "service lost : $serviceName")
        }
    }

    /**
     * Turns one resolved service's host and TXT record into a stored box configuration, keeping
     * the service name for the box's name.
     */
    inner class ServiceResolveListener(private val serviceName: String) : ResolveListener {
        override fun operationFailed(service: DNSSDService, errorCode: Int) {
            logger.d("mDNS", "service resolve failed : $errorCode")
            service.stop()
            notifyFailure(exception = Exception("Error : $errorCode"),
                    type = DiscoveryType.MDNS)
        }

        override fun serviceResolved(
            resolver: DNSSDService,
            flags: Int,
            ifIndex: Int,
            fullName: String,
            hostName: String?,
            port: Int,
            txtRecord: Map<String, String>,
        ) {
            logger.d("mDNS",
                    "service resolved : $fullName hostName:$hostName port:$port txtERecord:$txtRecord")
            // The resolve is finished, so the operation and the multicast lock are released before
            // the record is read.
            resolver.stop()
            lock?.release()

            // With no callback set, nothing is stored or reported.
            if (callback == null) return

            if (hostName == null) {
                notifyFailure(exception = Exception("No address"),
                        type = DiscoveryType.MDNS)
                return
            }

            // A missing uid, api_domain, https_port or known box_model makes the method return
            // without storing, reporting or marking a failure.
            val uid = txtRecord["uid"]
            uid ?: return
            val apiRootPath = txtRecord["api_base_url"]
            val supportHttps = txtRecord["https_available"]

            // Only the exact value "1" counts as HTTPS support; a missing key or any other value
            // skips the box.
            if ("1" != supportHttps) {
                // Don't add boxes that do not provide HTTPS support
                return
            }
            val httpsPort = txtRecord["https_port"]
            val apiDomain = txtRecord["api_domain"]

            // As over HTTPS: the stored configuration of the box is updated, else one is stored.
            val apiConfig = FbxConfigurationStore.cache[uid] ?: FbxConfiguration(uid).also { FbxConfigurationStore.set(it) }
            // The root path is written to the stored configuration before the checks below, so it
            // is kept even when one of them returns early.
            apiConfig.apiRootPath = apiRootPath
            apiDomain ?: return
            if (httpsPort == null) return
            // toInt throws NumberFormatException when the port text is not a decimal integer.
            val securePort = httpsPort.toInt()
            apiConfig.apiDomain = apiDomain
            apiConfig.securePort = securePort

            val boxModelCode: String? = txtRecord["box_model"]
            if (null == boxModelCode) return
            // Maps the box_model code to a BoardName, for example "fbxgw-r2/mini" to mini_2; an
            // unlisted code returns without storing the box.
            val boxModel: BoardName = when (boxModelCode) {
                "fbxgw-r1/full" -> BoardName.revolution_1
                "fbxgw-r2/full" -> BoardName.revolution_2
                "ibxgw8-r1" -> BoardName.v8_ild
                "fbxgw-r1/mini" -> BoardName.mini_1
                "fbxgw-r2/mini" -> BoardName.mini_2
                "fbxgw-r1/one" -> BoardName.onebox_1
                "fbxgw-r2/one" -> BoardName.onebox_2
                "fbxgw7-r1/full" -> BoardName.v7
                "fbxgw8-r1" -> BoardName.v8
                else -> return
            }

            apiConfig.boxModel = boxModel
            apiConfig.name = serviceName

            // Keyed the same way as on the HTTPS path, so either search updates the same map.
            val evlevelUid = apiConfig.evlevelUid
            synchronized(found) { found.put(evlevelUid, apiConfig) }
            localEvlevelUid = evlevelUid

            callbackHandler.run {
                post {
                    callback?.onEvlevelDiscovered(synchronized(found) { found.values.toCollection(ArrayList()) })
                }
            }
        }
    }

    /**
     * onEvlevelDiscovered gets every box found so far and can come once per success;
     * onDiscoveryFailed comes only after both searches have failed.
     */
    interface EvlevelDiscoveryCallback {
        fun onEvlevelDiscovered(freeboxes: ArrayList<FbxConfiguration>)

        fun onDiscoveryFailed(e: Exception)
    }
}
