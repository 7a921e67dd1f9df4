/*
 * Drives the pairing-failed help screen from its view model. On construction it connects the retry
 * button to onRetry and starts observing pairingError. Each error that arrives is mapped to a
 * title, a description and an image, which fill the bound layout. The binding comes from
 * PairingFailedHelpBindingDelegate and is first read inside init, so containerView must already
 * hold the inflated layout when the holder is built.
 */
package common.presentation.pairing.error.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.model.CommonExceptionType
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorUi
import common.presentation.pairing.error.viewmodel.PairingFailedHelpViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R

class PairingFailedHelpViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PairingFailedHelpViewModel,
) : LayoutContainer {

    private val binding by PairingFailedHelpBindingDelegate

    init {
        with(binding) {
            pairingFailedRetry.setOnClickListener { viewModel.onRetry() }
        }

        // The observation is tied to lifecycleOwner. Because pairingError is created with a value,
        // onError runs as soon as the owner becomes active.
        viewModel.pairingError.observe(lifecycleOwner, ::onError)
    }

    private fun onError(pairingError: PairingError) {
        with(binding) {
            val ui = with(pairingError) {
                PairingErrorUi(
                    header = when (type) {
                        CommonExceptionType.DISK_FULL -> R.string.pairing_failed_disk_full_title
                        CommonExceptionType.INTERNAL_ERROR -> R.string.pairing_failed_internal_error_title
                        CommonExceptionType.APP_AUTHORIZATION_DENIED,
                        CommonExceptionType.APP_AUTHORIZATION_TIMEOUT -> R.string.pairing_failed_auth_refused_title
                        else -> R.string.pairing_failed_default_title
                    },
                    message = when (type) {
                        CommonExceptionType.DISK_FULL -> R.string.pairing_failed_disk_full_desc
                        CommonExceptionType.INTERNAL_ERROR -> R.string.pairing_failed_internal_error_desc
                        CommonExceptionType.APP_AUTHORIZATION_DENIED,
                        CommonExceptionType.APP_AUTHORIZATION_TIMEOUT -> R.string.pairing_failed_auth_refused_desc
                        else -> R.string.pairing_failed_default_desc
                    },
                    image = BoxTypeToOnDisplayIcon().invoke(boxType)
                )
            }

            pairingFailedTitle.setText(ui.header)
            pairingFailedDescription.setText(ui.message)
            // The retry label comes from a fixed string rather than from the error, so it is the
            // same for every error type.
            pairingFailedRetry.setText(R.string.retry)
            pairingFailedImage.setImageResource(ui.image)
        }
    }
}
