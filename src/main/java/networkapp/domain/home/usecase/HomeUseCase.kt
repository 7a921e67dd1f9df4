/*
 * Works out home-screen notices for the user and for a box's repeaters. One path subscribes the
 * user to box password-reset pushes and then reports whether several boxes exist. The other
 * fetches the box's repeater setup issues and its repeater list in parallel. It returns a warning
 * derived from the issues only when at least one repeater is disconnected.
 */
package networkapp.domain.home.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.notification.model.PushNotificationType.Box
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl
import networkapp.data.wdo.repositories.WdoRepositoryImpl
import networkapp.domain.common.usecase.TipsUseCase
import networkapp.domain.equipment.model.HomeWarningMessage.RepeaterWarning
import networkapp.domain.equipment.model.HomeWarningMessage.RepeaterWarning.Problem.NEED_AUTOFIX
import networkapp.domain.equipment.model.HomeWarningMessage.RepeaterWarning.Problem.NOT_INSTALLABLE
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.home.model.PasswordNotificationMessage
import networkapp.domain.home.model.PasswordNotificationMessage.NONE
import networkapp.domain.home.model.PasswordNotificationMessage.WARN_MULTI_BOX_NOTIFICATIONS
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase
import networkapp.domain.setup.model.SetupDeviceType
import networkapp.domain.setup.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue.Status.LOADING
import networkapp.domain.setup.model.SetupIssue.Status.NOT_FIXABLE
import networkapp.domain.setup.model.SetupIssue.Status.ON_ERROR
import networkapp.domain.setup.model.SetupIssue.Type.WIFI_5GHZ_STARTING
import networkapp.domain.setup.model.SetupIssue.Type.WIFI_DISABLED
import networkapp.domain.setup.model.SetupIssue.Type.WIFI_PAUSE_ONGOING

class HomeUseCase(
    val tipsUseCase: TipsUseCase,
    val repeaterRepo: RepeaterRepositoryImpl,
    private val wdoRepository: WdoRepositoryImpl,
    private val networkPushNotificationUseCase: NetworkPushNotificationUseCase,
    val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val boxTemporaryRecordsRepository: BoxTemporaryRecordsRepositoryImpl
) {

    /**
     * The subscription is requested before the boxes are counted, so a failing subscription call
     * stops the method before any message is chosen. With two boxes the result is
     * WARN_MULTI_BOX_NOTIFICATIONS; with zero or one it is NONE.
     */
    suspend fun registerPasswordNotification(user: String): PasswordNotificationMessage {
        networkPushNotificationUseCase.changeSubscription(user, Box.PasswordReset, true)

        return if (boxRepository.getBoxList().size > 1) WARN_MULTI_BOX_NOTIFICATIONS else NONE
    }

    /**
     * Both lookups run concurrently inside coroutineScope, so the scope waits for both to finish
     * and a failure in either fails the call.
     */
    suspend fun getRepeaterInstallationWarning(boxId: String): RepeaterWarning? = coroutineScope {
        val issue = async {
            wdoRepository.getSetupIssues(boxId, SetupDeviceType.REPEATER).run {
                fun hasIssue(status: SetupIssue.Status) = any { it.status == status }

                when {
                    // Only ignored types or issues still loading
                    none { it.type !in IGNORED_REPEATER_ISSUES && it.status != LOADING } -> null
                    // Branch order matters: NOT_FIXABLE takes priority over ON_ERROR. Because
                    // hasIssue ignores type, a NOT_FIXABLE issue of an ignored type still yields
                    // NOT_INSTALLABLE once some non-ignored, non-loading issue exists.
                    hasIssue(NOT_FIXABLE) -> RepeaterWarning(NOT_INSTALLABLE)
                    isEmpty() -> null
                    hasIssue(ON_ERROR) -> RepeaterWarning(NEED_AUTOFIX)

                    else -> null
                }
            }
        }
        val hasDisconnectedRepeater = async {
            repeaterRepo.getRepeaters(boxId).any { it.status == Repeater.Status.DISCONNECTED }
        }
        // If no repeater is disconnected, the result is null whatever the issues are.
        if (hasDisconnectedRepeater.await()) issue.await() else null
    }

    companion object {
        /**
         * Issue types that alone never produce a warning.
         */
        private val IGNORED_REPEATER_ISSUES = arrayOf(
            WIFI_DISABLED, WIFI_PAUSE_ONGOING, WIFI_5GHZ_STARTING
        )
    }
}
