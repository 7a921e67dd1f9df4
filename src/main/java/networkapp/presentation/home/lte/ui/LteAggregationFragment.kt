/*
 * Hosts the LTE aggregation settings screen. It gets its view model scoped to the fragment and
 * starts polling through it. It sets the toolbar title and gives the view to
 * LteAggregationViewHolder, which binds data and clicks. Current-screen reporting goes to the view
 * model.
 */
package networkapp.presentation.home.lte.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.lte.viewmodel.LteAggregationViewModel

@AndroidEntryPoint
class LteAggregationFragment : Hilt_LteAggregationFragment() {

    private val viewModel by viewModels<LteAggregationViewModel>()
    override val fragmentLayout: Int = R.layout.lte_aggregation_fragment
    override val setCurrentScreen: KClass<*>.() -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {

        initializer.fragment { _ ->
            polling(viewModel)
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wan_settings_lte_top_title)
            // The holder is not kept in a field; its observer and click listener, tied to
            // lifecycleOwner, keep it working for the view's lifetime.
            LteAggregationViewHolder(
                containerView = this@LteAggregationFragment.containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }
}
