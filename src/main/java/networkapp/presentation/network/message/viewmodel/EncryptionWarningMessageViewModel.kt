/*
 * Bottom message view model with no message payload; when told the current screen, it reports that
 * screen class to the home network analytics repository.
 */
package networkapp.presentation.network.message.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import networkapp.domain.analytics.network.home.usecase.AnalyticsHomeNetworkUseCase
import kotlin.reflect.KClass

class EncryptionWarningMessageViewModel(
	override val savedStateHandle: SavedStateHandle,
	private val statsUseCase: AnalyticsHomeNetworkUseCase,
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {

	override fun setCurrentScreen(screenClass: KClass<*>) {
		// The fixed "encryptionWarning" label goes with every report, whatever screen class is
		// passed.
		statsUseCase.repository.setCurrentScreen(screenClass, "encryptionWarning")
	}
}
