/*
 * Binds the download screen's views to the view model: clicks on the download button are forwarded
 * to the view model, and each value of the observed application type sets the title, message,
 * image with its content description, and button label. Every view is updated in one callback, so
 * the screen is filled only after a type is first delivered, and all four views change together
 * when the type changes again. Observation is tied to the given lifecycle owner, so updates stop
 * when that owner is destroyed.
 */
package common.presentation.installapp.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.installapp.viewmodel.BrandAppDownloadViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BrandAppDownloadFragmentBinding
import common.presentation.installapp.model.BrandApplicationType

class BrandAppDownloadViewHolder(
    override val containerView: View,
    lifeCycleOwner: LifecycleOwner,
    viewModel: BrandAppDownloadViewModel,
) : LayoutContainer {

    private val binding: BrandAppDownloadFragmentBinding by viewBinding()

    init {
        // The click only notifies the view model; any resulting navigation comes back through the
        // fragment's observation of the start intent.
        binding.brandAppDownloadButton.setOnClickListener {
            viewModel.onDownloadAppButtonClicked()
        }

        // If the type already holds a value, LiveData delivers it once the owner is at least
        // started, so an already-set type fills the views without a new emission.
        viewModel.brandApplicationType.observe(lifeCycleOwner, this::onBrandApplicationType)
    }

    /**
     * Each when lists every enum entry without an else branch, so adding an entry to
     * BrandApplicationType makes these expressions fail to compile until it is mapped here.
     */
    private fun onBrandApplicationType(brandApplicationType: BrandApplicationType) {
        binding.brandAppDownloadTitle.setText(
            when (brandApplicationType) {
                BrandApplicationType.NETWORK -> TODO()
                BrandApplicationType.DOWNLOAD -> R.string.download_app_download_title
                BrandApplicationType.SECURITY -> R.string.security_app_download_title
                BrandApplicationType.TV -> R.string.records_app_download_title
                BrandApplicationType.RECORDS -> R.string.records_app_download_title
            }
        )

        binding.brandAppDownloadMessage.setText(
            when (brandApplicationType) {
                BrandApplicationType.NETWORK -> TODO()
                BrandApplicationType.DOWNLOAD -> R.string.download_app_download_desc
                BrandApplicationType.SECURITY -> R.string.security_app_download_message
                BrandApplicationType.TV -> R.string.records_app_download_message
                BrandApplicationType.RECORDS -> R.string.records_app_download_message
            }
        )

        binding.brandAppDownloadImage.run {
            setImageResource(
                when (brandApplicationType) {
                    BrandApplicationType.NETWORK -> TODO()
                    BrandApplicationType.DOWNLOAD -> R.drawable.img_welcome_files
                    BrandApplicationType.SECURITY -> R.drawable.img_welcome_home
                    BrandApplicationType.TV -> R.drawable.img_welcome_oqee
                    BrandApplicationType.RECORDS -> R.drawable.img_welcome_oqee_records
                }
            )
            // The description is resolved to a String here because contentDescription is a
            // CharSequence property, unlike setText, which takes the resource id directly.
            contentDescription = requireContext().getString(
                when (brandApplicationType) {
                    BrandApplicationType.NETWORK -> TODO()
                    BrandApplicationType.DOWNLOAD -> R.string.download_app_download_image_desc
                    BrandApplicationType.SECURITY -> R.string.security_app_download_image_description
                    BrandApplicationType.TV -> R.string.records_app_download_image_description
                    BrandApplicationType.RECORDS -> R.string.records_app_download_image_description
                }
            )
        }

        binding.brandAppDownloadButton.setText(
            when (brandApplicationType) {
                BrandApplicationType.NETWORK -> TODO()
                BrandApplicationType.DOWNLOAD -> R.string.download_app_download_button
                BrandApplicationType.SECURITY -> R.string.security_app_download_button
                BrandApplicationType.TV -> R.string.records_app_download_button
                BrandApplicationType.RECORDS -> R.string.records_app_download_button
            }
        )
    }
}
