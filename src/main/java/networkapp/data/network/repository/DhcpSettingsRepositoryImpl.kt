/*
 * Reads and changes the DHCP server settings of a box and lists its static leases. Every call
 * builds an API client through api(boxId) from the box's saved configuration. Each setter first
 * reads the current configuration, resends all of its values and overrides only the chosen fields.
 * Static leases are joined with host types that load concurrently.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.requestdata.DHCPConfigurationData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import networkapp.data.device.mapper.LanHostTypeToDomain
import networkapp.data.device.repository.LanHostTypesHelper
import networkapp.domain.network.model.DhcpConfiguration
import networkapp.domain.network.model.DhcpStaticLease

class DhcpSettingsRepositoryImpl(val preferences: FbxConfigurationRepository) {
	/**
	 * Shares the same preferences, so host types come from the same box configuration as the DHCP
	 * calls.
	 */
	val deviceTypeRepo = LanHostTypesHelper(preferences)

	/**
	 * A new client is resolved on every call, so a change to the saved box configuration takes
	 * effect on the next call.
	 */
	fun api(boxId: String): EvlevelOsApi = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))

	/**
	 * Reads the DHCP settings of the box, dropping empty DNS entries.
	 */
	suspend fun getDhcpConfiguration(boxId: String): DhcpConfiguration {
		val config = api(boxId).getDhcpConfiguration().exec()
		return DhcpConfiguration(
			isEnabled = config.enabled,
			gatewayIp = config.gateway,
			netmask = config.netmask,
			startIp = config.ipRangeStart,
			endIp = config.ipRangeEnd,
			dnsServers = config.dns.filter { it.isNotEmpty() },
		)
	}

	/** Toggles DHCP on/off. Read-modify-write of the DHCP configuration. */
	suspend fun setDhcpEnabled(boxId: String, enabled: Boolean) {
		val api = api(boxId)
		// Fresh read so the fields not being changed are sent back as they are; toggling enabled
		// keeps the current range and DNS list.
		val c = api.getDhcpConfiguration().exec()
		api.setDhcpConfiguration(
			DHCPConfigurationData(
				enabled = c.enabled,
				stickyAssign = c.stickyAssign,
				ipRangeStart = c.ipRangeStart,
				ipRangeEnd = c.ipRangeEnd,
				alwaysBroadcast = c.alwaysBroadcast,
				dns = c.dns,
			).copy(enabled = enabled),
		).exec()
	}

	/** Sets the DHCP IP range. Read-modify-write of the DHCP configuration. */
	suspend fun setDhcpIpRange(boxId: String, ipRangeStart: String, ipRangeEnd: String) {
		val api = api(boxId)
		// Same read-modify-write as setDhcpEnabled, so only the two range bounds change.
		val c = api.getDhcpConfiguration().exec()
		api.setDhcpConfiguration(
			DHCPConfigurationData(
				enabled = c.enabled,
				stickyAssign = c.stickyAssign,
				ipRangeStart = c.ipRangeStart,
				ipRangeEnd = c.ipRangeEnd,
				alwaysBroadcast = c.alwaysBroadcast,
				dns = c.dns,
			).copy(ipRangeStart = ipRangeStart, ipRangeEnd = ipRangeEnd),
		).exec()
	}

	/** Sets the DNS servers handed out via DHCP. Returns the configuration sent back by the
	 *  update call so the caller can render the confirmed value. */
	suspend fun setDnsServers(boxId: String, servers: List<String>): DhcpConfiguration {
		val api = api(boxId)
		val c = api.getDhcpConfiguration().exec()
		// The update's response is kept, so no second read is needed to show the confirmed result.
		val back = api.setDhcpConfiguration(
			DHCPConfigurationData(
				enabled = c.enabled,
				stickyAssign = c.stickyAssign,
				ipRangeStart = c.ipRangeStart,
				ipRangeEnd = c.ipRangeEnd,
				alwaysBroadcast = c.alwaysBroadcast,
				dns = c.dns,
			).copy(dns = servers),
		).exec()
		return DhcpConfiguration(
			isEnabled = back.enabled,
			gatewayIp = back.gateway,
			netmask = back.netmask,
			startIp = back.ipRangeStart,
			endIp = back.ipRangeEnd,
			dnsServers = back.dns.filter { it.isNotEmpty() },
		)
	}

	suspend fun getDhcpStaticLeases(boxId: String): List<DhcpStaticLease> = coroutineScope {
		// Host types are loaded concurrently with the leases
		val typesDeferred = async { deviceTypeRepo.getTypes(boxId) }
		// Runs while the types load; if it throws, coroutineScope cancels the pending types
		// request.
		val body = api(boxId).getDhcpStaticLeases().exec()
		val types = typesDeferred.await()
		val toDomain = LanHostTypeToDomain()
		// The name is set only when the lease has a host; the icon lookup uses the host's type as
		// its key, or null when there is no host.
		body.map { lease ->
			DhcpStaticLease(
				id = lease.id,
				ip = lease.ip,
				mac = lease.mac,
				hostInfo = DhcpStaticLease.HostInfo(
					name = if (lease.host != null) lease.hostname else null,
					iconUrl = toDomain(types[lease.host?.hostType]).icon,
				),
				description = lease.comment,
			)
		}
	}
}
