/*
 * Resolves a host with the system resolver and puts IPv6 addresses first, then IPv4, then any
 * other type. Because sortedBy is stable, addresses keep their resolver order within each group.
 */
package fr.evlevel.android.fbxosapi.core.dns

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * Custom dns selector to always return ipv6 in first place
 */
class DnsSelector : Dns {
	override fun lookup(hostname: String): List<InetAddress> {
		return try {
			InetAddress.getAllByName(hostname).toList()
		} catch (e: NullPointerException) {
			val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
			unknownHostException.initCause(e)
			throw unknownHostException
		}.sortedBy {
			when (it) {
				is Inet6Address -> 0
				is Inet4Address -> 1
				else -> 2
			}
		}
			.toList()
	}
}
