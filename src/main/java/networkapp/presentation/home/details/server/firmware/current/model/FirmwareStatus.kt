/*
 * Result of a firmware check: an up-to-date flag plus the latest changelog, or null when there is
 * none.
 */
package networkapp.presentation.home.details.server.firmware.current.model

import networkapp.presentation.home.details.server.firmware.common.model.Changelog

data class FirmwareStatus(
    val isUpToDate: Boolean,
    val lastChangelog: Changelog?
)
