/*
 * Declares the encryption warning message screen as a Hilt-injected fragment. It pairs
 * EncryptionWarningMessageViewModel with EncryptionWarningMessageMapper through members its
 * generated base class requires.
 */
package networkapp.presentation.network.message.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.network.message.mapper.EncryptionWarningMessageMapper
import networkapp.presentation.network.message.viewmodel.EncryptionWarningMessageViewModel

@AndroidEntryPoint
class EncryptionWarningMessageFragment : Hilt_EncryptionWarningMessageFragment<EmptyMessage>() {

    /**
     * viewModels scopes this view model to the fragment and creates it lazily on first access.
     */
    override val messageViewModel by viewModels<EncryptionWarningMessageViewModel>()
    override val messageMapper = EncryptionWarningMessageMapper()
}
