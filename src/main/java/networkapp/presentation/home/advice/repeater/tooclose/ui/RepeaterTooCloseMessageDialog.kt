/*
 * Bottom-message dialog for the repeater-too-close warning that gives its base class a
 * RepeaterTooCloseMessageViewModel, obtained lazily and scoped to this fragment, and a
 * RepeaterTooCloseMessageMapper.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.home.advice.repeater.tooclose.mapper.RepeaterTooCloseMessageMapper
import networkapp.presentation.home.advice.repeater.tooclose.viewmodel.RepeaterTooCloseMessageViewModel

@AndroidEntryPoint
class RepeaterTooCloseMessageDialog : Hilt_RepeaterTooCloseMessageDialog<EmptyMessage>() {

    /**
     * Typed as the base BottomMessageViewModel to match the overridden property, while viewModels
     * creates the concrete subclass.
     */
    override val messageViewModel: BottomMessageViewModel<EmptyMessage> by viewModels<RepeaterTooCloseMessageViewModel>()

    override val messageMapper = RepeaterTooCloseMessageMapper()
}
