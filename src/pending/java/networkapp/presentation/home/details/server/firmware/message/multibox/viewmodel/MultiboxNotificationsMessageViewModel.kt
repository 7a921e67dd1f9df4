/*
 * Supplies the extras for the multibox notifications message. The box id comes from a delegated
 * argument, and that box's display name is packed into a Bundle that the mapper reads back.
 */
package networkapp.presentation.home.details.server.firmware.message.multibox.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import common.domain.box.usecase.BoxUseCase
import common.presentation.messaging.common.viewmodel.MessageViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import javax.inject.Inject

@HiltViewModel
class MultiboxNotificationsMessageViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val boxUseCase: BoxUseCase
) : MessageViewModel(), ArgumentViewModel {

    private val boxId: String by argument()

    override fun getMessageExtras(context: String?): Bundle = run {
        val box = boxUseCase.getBox(boxId)
        // The key must stay "boxName" to match the mapper, and a null box name falls back to
        // defaultName.
        bundleOf("boxName" to (box.name ?: box.defaultName))
    }
}
