/*
 * Picks the changelogs that apply to a server model, judges whether its firmware is current, and
 * switches firmware-update push subscriptions. getChangelogs sorts every changelog newest first
 * and keeps those targeting the model. isUpToDate checks the installed version against a given
 * changelog, or else against the first entry of that list. Changing the subscription returns a
 * warning message when more than one box is stored.
 */
package networkapp.domain.firmware.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.system.repository.PermissionRepositoryImpl
import common.domain.notification.model.PushNotificationType

import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator

import networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl
import networkapp.data.remoteconfig.repository.ChangelogRepositoryImpl
import networkapp.domain.box.model.Changelog
import networkapp.domain.equipment.model.Server
import networkapp.domain.firmware.model.FirmwareServerInfo
import networkapp.domain.firmware.model.FirmwareUpdateMessage
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase

class FirmwareUseCase(
    internal val notificationUseCase: NetworkPushNotificationUseCase,
    internal val changelogRepository: ChangelogRepositoryImpl,
    internal val boxRepository: BoxRepositoryImpl,
    internal val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
    internal val permissionRepository: PermissionRepositoryImpl
) {

    /**
     * Returns changelogs for the server's model, newest release first.
     */
    fun getChangelogs(server: FirmwareServerInfo): List<Changelog> {
        // Sorting comes before filtering so the list stays newest first, which lets firstOrNull in
        // isUpToDate pick the latest release.
        return changelogRepository.getChangelogs().sortedByDescending { it.releaseTimestamp }.let {
            // Any model without a matching target maps to null, and the result is then an empty
            // list.
            when (server.model) {
                Server.Model.Revolution -> Changelog.Target.Server.Revolution
                Server.Model.Mini -> Changelog.Target.Server.Mini
                Server.Model.One -> Changelog.Target.Server.One
                Server.Model.Delta -> Changelog.Target.Server.Delta
                Server.Model.Pop -> Changelog.Target.Server.Pop
                is Server.Model.Ultra -> Changelog.Target.Server.Ultra
                else -> null
            }?.let { boxTarget ->
                it.filter { changelog -> boxTarget in changelog.serverTargets }
            } ?: emptyList()
        }
    }
    /**
     * The result is true when the version is null or no changelog is found. It is false only when
     * the comparator puts the installed version before the changelog's version.
     */
    fun isUpToDate(server: FirmwareServerInfo, changelog: Changelog?): Boolean {
        val firmwareVersion = server.firmwareVersion ?: return true
        return !((changelog ?: getChangelogs(server).firstOrNull())?.let {
            NaturalOrderStringComparator().compare(
                firmwareVersion.version,
                it.firmwareVersion.version
            ) < 0
        } ?: false)
    }

    suspend fun setUpdateNotificationEnabled(
        brand: String,
        enabled: Boolean
    ): FirmwareUpdateMessage {
        // Both branches pass on the requested flag. The subscription change finishes before the
        // box count is read.
        when {
            !enabled -> notificationUseCase.changeSubscription(
                brand,
                PushNotificationType.Other.FirmwareUpdate,
                enabled = false
            )
            else -> notificationUseCase.changeSubscription(
                brand,
                PushNotificationType.Other.FirmwareUpdate,
                enabled = true
            )
        }

        // With two or more stored boxes the caller gets WARN_MULTIBOX_NOTIFICATIONS. With one box
        // or none, the caller gets NONE.
        return if (boxRepository.getBoxList().size > 1) {
            FirmwareUpdateMessage.WARN_MULTIBOX_NOTIFICATIONS
        } else {
            FirmwareUpdateMessage.NONE
        }
    }

}
