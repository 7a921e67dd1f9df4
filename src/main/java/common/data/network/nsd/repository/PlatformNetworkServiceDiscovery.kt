/*
 * Discovers DNS-SD services of a given type through Android's NsdManager and hands each resolved
 * service, mapped to a NetworkService, to the caller's callback on the main thread.
 * discoverNetworkService registers a ServiceDiscoveryListener whose factory builds one resolver
 * per found service. On API 34 and up that resolver is a ServiceInfoListener that keeps receiving
 * updates; below that it is a ServiceResolveListener that resolves once. The returned
 * ServiceDiscovery stops discovery, and the stop callback unregisters every stored resolver.
 */
package common.data.network.nsd.repository

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.RequiresApi

import common.data.network.nsd.mapper.NsdServiceInfoToDomain
import common.domain.network.model.NetworkService
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import common.domain.network.repository.ServiceDiscovery

internal class PlatformNetworkServiceDiscovery(context: Context) :
    NetworkServiceDiscoveryRepository {

    /**
     * Construction fails at once if the system service is missing, so later calls use the manager
     * without null checks.
     */
    private val nsdManager = context.getSystemService(NsdManager::class.java)
        ?: throw IllegalStateException("NSD manager not available")

    override fun discoverNetworkService(
        serviceType: String,
        callback: (NetworkService) -> Unit,
    ): ServiceDiscovery {
        // This lambda is the resolver factory: it captures serviceInfo and the caller's callback,
        // so each found service gets its own resolver instance.
        val serviceDiscoveryListener = ServiceDiscoveryListener { serviceInfo ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                object : ServiceInfoListener(callback) {
                    override fun register() =
                        nsdManager.registerServiceInfoCallback(
                            serviceInfo,
                            Runnable::run,
                            this,
                        )

                    override fun unregister() =
                        nsdManager.unregisterServiceInfoCallback(this)
                }
            } else {
                object : ServiceResolveListener(callback) {
                    override fun register() = nsdManager.resolveService(serviceInfo, this)

                    /**
                     * A resolveService request has nothing to unregister here, so stopping
                     * discovery does nothing for this resolver.
                     */
                    override fun unregister() = Unit
                }
            }
        }
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, serviceDiscoveryListener)
        // Any exception thrown by the platform stop call is swallowed, so calling stop never
        // throws to the caller.
        return ServiceDiscovery {
            try {
                nsdManager.stopServiceDiscovery(serviceDiscoveryListener)
            } catch (ignore: Exception) {
            }
        }
    }

    private class ServiceDiscoveryListener(
        private val serviceInfoResolverFactory: (NsdServiceInfo) -> ServiceInfoResolver,
    ) : NsdManager.DiscoveryListener {

        /**
         * This list is filled by onServiceFound and emptied in onDiscoveryStopped.
         */
        private val serviceInfoResolvers = mutableListOf<ServiceInfoResolver>()

        override fun onDiscoveryStarted(serviceType: String) {
        }

        override fun onDiscoveryStopped(serviceType: String) {
            // Unregisters the resolvers of all found services.
            serviceInfoResolvers.forEach { it.unregister() }
            serviceInfoResolvers.clear()
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            val newServiceInfoResolver = serviceInfoResolverFactory.invoke(serviceInfo)
            newServiceInfoResolver.register()
            // Stored so that stopping discovery can unregister it; each newly found service
            // adds its resolver to the stored ones.
            serviceInfoResolvers.add(newServiceInfoResolver)
        }

        /**
         * Lost services are ignored, and their resolvers stay registered until discovery stops.
         */
        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        }

        /**
         * A failed start is only logged, so the caller's callback is never invoked and no error
         * reaches the caller.
         */
        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.e(
                this.javaClass.simpleName,
                "Failed to start $serviceType service discovery ($errorCode)",
            )
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        }

    }

    private interface ServiceInfoResolver {

        fun register()

        fun unregister()

    }

    /**
     * While registered, this listener receives repeated updates for one service, so the callback
     * can fire several times for the same service.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private abstract class ServiceInfoListener(
        private val callback: (NetworkService) -> Unit,
    ) : NsdManager.ServiceInfoCallback, ServiceInfoResolver {

        /**
         * Posting to the main looper makes the callback run on the main thread, whatever thread
         * NSD used.
         */
        private val handler = Handler(Looper.getMainLooper())
        private val serviceMapper = NsdServiceInfoToDomain()

        override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {}

        override fun onServiceInfoCallbackUnregistered() {}

        override fun onServiceLost() {}

        override fun onServiceUpdated(serviceInfo: NsdServiceInfo) {
            handler.post {
                // The mapper may return null, and in that case the update is dropped silently.
                serviceMapper(serviceInfo)?.let(callback)
            }
        }

    }

    private abstract class ServiceResolveListener(
        private val callback: (NetworkService) -> Unit,
    ) : NsdManager.ResolveListener, ServiceInfoResolver {

        private val handler = Handler(Looper.getMainLooper())
        private val serviceMapper = NsdServiceInfoToDomain()

        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

        /**
         * This runs once per resolveService request; as on the API 34 path, the mapped result is
         * posted to the main thread and dropped when the mapper yields null.
         */
        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            handler.post {
                serviceMapper(serviceInfo)?.let(callback)
            }
        }

    }

}
