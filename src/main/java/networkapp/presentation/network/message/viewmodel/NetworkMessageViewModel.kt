/*
 * Reports the current screen to analytics only while the shown message has the id "Encryption
 * Warning", tagging it "encryptionWarning".
 */
package networkapp.presentation.network.message.viewmodel

import common.presentation.messaging.common.viewmodel.MessageViewModel
import networkapp.domain.analytics.network.home.usecase.AnalyticsHomeNetworkUseCase
import kotlin.reflect.KClass

class NetworkMessageViewModel(private val statsUseCase: AnalyticsHomeNetworkUseCase) :
    MessageViewModel() {

    override fun setCurrentScreen(screenClass: KClass<*>) {
        // A null message or any other id reports nothing, so other messages leave no screen event.
        if (message.value?.id == "Encryption Warning") {
            statsUseCase.repository.setCurrentScreen(screenClass, "encryptionWarning")
        }
    }
}
