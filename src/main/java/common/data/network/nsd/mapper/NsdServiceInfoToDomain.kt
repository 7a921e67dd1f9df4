/*
 * Converts a discovered NSD service into a NetworkService, returning null when no host address can
 * be read.
 */
package common.data.network.nsd.mapper

import android.net.nsd.NsdServiceInfo
import android.os.Build

import common.domain.network.model.NetworkService

import kotlin.text.Charsets

internal class NsdServiceInfoToDomain : (NsdServiceInfo) -> NetworkService? {
    override fun invoke(info: NsdServiceInfo): NetworkService? {
      // On Android 14 and later the first of hostAddresses is used, so an empty list yields null.
      val host = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        info.hostAddresses.firstOrNull()?.hostAddress
      } else {
        info.host.hostAddress
      } ?: return null

      return NetworkService(
              name = info.serviceName,
              ip = host,
              port = info.port,
              records = LinkedHashMap(info.attributes.mapValues { (_, value) ->
                value?.let { String(it, Charsets.UTF_8) }.orEmpty()
              })
      )
    }
}
