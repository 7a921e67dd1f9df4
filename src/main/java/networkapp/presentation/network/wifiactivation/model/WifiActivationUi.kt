/*
 * Namespace for Wi-Fi activation UI models: description with optional done text, and button text
 * with loading.
 */
package networkapp.presentation.network.wifiactivation.model

import androidx.annotation.StringRes

class WifiActivationUi {

	data class CustomInfoUi(
		@StringRes val descriptionRes: Int,
		@StringRes val customDoneButtonText: Int?,
	)

	data class ButtonUi(
		@StringRes val buttonRes: Int,
		val loading: Boolean,
	)
}
