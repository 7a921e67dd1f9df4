/*
 * Hilt-injected bottom message for a denied location permission. It plugs its view model and
 * mapper into a base class typed on EmptyMessage, which combines the two to render the message.
 */
package common.presentation.pairing.help.wifi.home.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import common.presentation.pairing.help.wifi.home.mapper.LocationPermissionDeniedMessageToUi
import common.presentation.pairing.help.wifi.home.viewmodel.LocationPermissionDeniedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationPermissionDeniedBottomMessage : Hilt_LocationPermissionDeniedBottomMessage<EmptyMessage>() {

    /**
     * Created lazily on first access and scoped to this fragment. It is exposed through the
     * generic BottomMessageViewModel type the base class expects.
     */
    override val messageViewModel: BottomMessageViewModel<EmptyMessage> by viewModels<LocationPermissionDeniedViewModel>()

    /**
     * One mapper per fragment instance. Every EmptyMessage it receives maps to the same fixed
     * content.
     */
    override val messageMapper: (EmptyMessage) -> MessageUi = LocationPermissionDeniedMessageToUi()
}
