/*
 * Discovers services of a given type with a three-step DNS-SD chain. Browsing reports each service
 * it finds, each found service is resolved to a host, port and TXT records, and then the host's
 * address record is queried. Only after that query answers does the caller's callback get a
 * NetworkService. A multicast lock is held while discovery runs, and every resolve and query
 * handle is kept in pendingServices. The returned ServiceDiscovery stops browsing, stops those
 * handles and releases the lock. Failures at any step are only logged, so the callback never fires
 * for a service that fails.
 */
package common.data.network.dnssd.repository

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import java.util.Collections

import com.github.druk.dnssd.BrowseListener
import com.github.druk.dnssd.DNSSDBindable
import com.github.druk.dnssd.DNSSDService
import com.github.druk.dnssd.QueryListener
import com.github.druk.dnssd.ResolveListener

import common.data.network.dnssd.mapper.DnssdServiceInfoToDomain
import common.data.network.dnssd.model.DnssdResolvedService
import common.data.network.dnssd.model.DnssdService
import common.domain.network.model.NetworkService
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import common.domain.network.repository.ServiceDiscovery

/**
 * Discovers remote receivers on the local network through DNS-SD, then resolves their IPv4 address.
 */
class EmbeddedNetworkServiceDiscovery(
    private val context: Context,
) : NetworkServiceDiscoveryRepository {
    private val dnssd = DNSSDBindable(context)
    /**
     * Replaced on each discoverNetworkService call after the old lock is released. It is null when
     * the Wi-Fi service is unavailable or after stopping.
     */
    private var lock: WifiManager.MulticastLock? = null
    private var browseService: DNSSDService? = null
    /**
     * Overwritten by every resolve and query that starts, so it points only at the newest one;
     * pendingServices keeps them all.
     */
    private var resolveService: DNSSDService? = null
    /**
     * Synchronized so that listener callbacks can add handles while stopDiscovery, holding the
     * same monitor, stops and clears them.
     */
    private val pendingServices: MutableList<DNSSDService> = Collections.synchronizedList(mutableListOf())


    private class RemoteReceiverResolveListener(private val callback: (DnssdResolvedService) -> Unit) : ResolveListener {
        override fun operationFailed(service: DNSSDService, errorCode: Int) {
            Log.e(EmbeddedNetworkServiceDiscovery::class.simpleName, "Service resolve failed : $errorCode")
        }

        override fun serviceResolved(
            resolver: DNSSDService,
            flags: Int,
            ifIndex: Int,
            fullName: String,
            hostName: String,
            port: Int,
            txtRecord: Map<String, String>
        ) {
            // Stopping the resolver here means each browsed service is resolved once, and any
            // later answers are ignored.
            resolver.stop()
            callback(DnssdResolvedService(flags, ifIndex, hostName, port, txtRecord))
        }
    }

    private class IpResolveListener(private val callback: (ip: String) -> Unit) : QueryListener {
        override fun queryAnswered(
            query: DNSSDService,
            flags: Int,
            ifIndex: Int,
            fullName: String,
            rrtype: Int,
            rrclass: Int,
            rdata: ByteArray,
            ttl: Int
        ) {
            val ip = rdata.joinToString(".") { (it.toInt() and 0xFF).toString() }
            // Only the first answer is used, because the query ends here.
            query.stop()
            callback(ip)
        }

        override fun operationFailed(service: DNSSDService?, errorCode: Int) {
            Log.e(EmbeddedNetworkServiceDiscovery::class.simpleName, "IP resolve failed : $errorCode")
        }
    }

    private class RemoteReceiverBrowseListener(private val callback: (DnssdService) -> Unit) : BrowseListener {
        override fun serviceFound(
            browser: DNSSDService,
            flags: Int,
            ifIndex: Int,
            serviceName: String,
            regType: String,
            domain: String
        ) {
            val service = DnssdService(
                flags,
                ifIndex,
                serviceName,
                regType,
                domain
            )
            callback(service)
        }

        override fun serviceLost(
            browser: DNSSDService,
            flags: Int,
            ifIndex: Int,
            serviceName: String,
            regType: String,
            domain: String
        ) {
            // A lost service is only logged: the caller gets no notice, and results it already
            // received are not withdrawn.
            Log.w(EmbeddedNetworkServiceDiscovery::class.simpleName, "Service lost : $serviceName")
        }

        override fun operationFailed(service: DNSSDService, errorCode: Int) {
            Log.e(EmbeddedNetworkServiceDiscovery::class.simpleName, "Service discovery failed : $errorCode")

        }
    }

    override fun discoverNetworkService(serviceType: String, callback: (NetworkService) -> Unit): ServiceDiscovery {
        context.getSystemService(Context.NSD_SERVICE)
        val wifi = context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager

        // Releasing first stops repeated calls from leaving an older lock held, because the field
        // is about to be overwritten.
        lock?.release()
        lock = wifi?.createMulticastLock("RemoteReceiverDiscovery")
        // With reference counting, the single acquire below is undone by the single release in
        // stopDiscovery or in the next call.
        lock?.setReferenceCounted(true)
        lock?.acquire()

        val serviceMapper = DnssdServiceInfoToDomain()

        // Create browse listener
        val dnssdListener = RemoteReceiverBrowseListener { remoteReceiver ->
            resolveService = dnssd.resolve(
                remoteReceiver.flags,
                remoteReceiver.ifIndex,
                remoteReceiver.name,
                remoteReceiver.regType,
                remoteReceiver.domain,
                RemoteReceiverResolveListener { serviceInfo ->
                    // Query the A record (class IN) of the resolved host
                    resolveService = dnssd.queryRecord(
                        serviceInfo.flags,
                        serviceInfo.ifIndex,
                        serviceInfo.hostName,
                        1,
                        1,
                        IpResolveListener { ip ->
                            callback(serviceMapper(remoteReceiver, serviceInfo, ip))
                        }
                    ).also { pendingServices.add(it) }
                }
            ).also { pendingServices.add(it) }
        }

        // Any earlier browse is stopped so that only one browser feeds callbacks. Its pending
        // resolves and queries still run until stopDiscovery.
        browseService?.stop()
        browseService = dnssd.browse(serviceType, dnssdListener)

        // The handle stops browsing and every resolve or query started, then releases the lock.
        return ServiceDiscovery(::stopDiscovery)
    }

    /**
     * Browsing stops before the pending handles, so no new resolves get queued during cleanup. The
     * lock is released last and set to null, so a second call does not release it again.
     */
    private fun stopDiscovery() {
        browseService?.stop()
        resolveService?.stop()
        synchronized(pendingServices) {
            pendingServices.forEach { it.stop() }
            pendingServices.clear()
        }
        lock?.release()
        lock = null
    }
}
