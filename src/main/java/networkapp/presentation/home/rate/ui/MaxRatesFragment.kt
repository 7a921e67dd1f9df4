/*
 * Shows the maximum connection rate screen: init sets the toolbar title, then hands the container
 * view, view lifecycle owner and view model to a MaxRateViewHolder.
 */
package networkapp.presentation.home.rate.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.ui.resetToolbar
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.rate.viewmodel.MaxRateViewModel

@AndroidEntryPoint
internal class MaxRatesFragment : Hilt_MaxRatesFragment() {

    private val viewModel: MaxRateViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.max_rates_fragment

    /**
     * Screen tracking is forwarded to the view model, which logs it under a fixed screen name.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        resetToolbar(R.string.wan_state_max_rate_top_title)
        MaxRateViewHolder(containerView, viewLifecycleOwner, viewModel)
    }
}
