/*
 * Shows the brand app download screen: the view model drives both the content, through the view
 * holder built in the views block, and navigation, by emitting an intent that the fragment
 * launches before closing itself.
 */
package common.presentation.installapp.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.installapp.viewmodel.BrandAppDownloadViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass

class BrandAppDownloadFragment : Hilt_BrandAppDownloadFragment() {

    private val viewModel by viewModels<BrandAppDownloadViewModel>()

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int = R.layout.brand_app_download_fragment

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.startIntent) { intent ->
                startActivity(intent)
                // Closes the screen once the intent is handed off, so it does not stay open behind
                // the launched activity.
                dismiss()
            }
        }
        init.views { _, lifecycleOwner ->
            toolbar()
            BrandAppDownloadViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
