/*
 * Screen that shows the WAN limitation result. At fragment setup it listens to viewModel.quit and
 * pops the back stack when quit emits. At view setup it binds the layout, sends validate clicks to
 * the view model, attaches the usage list to the view model's networkUsages through
 * NetworkUsageViewHolder, and ties the content area to the request status.
 */
package networkapp.presentation.network.diagnostic.station.result.limitation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.views.contentLoading
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultLimitationFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.result.common.ui.NetworkUsageViewHolder
import networkapp.presentation.network.diagnostic.station.result.limitation.viewmodel.WanLimitationResultViewModel

class WanLimitationResultFragment : Hilt_WanLimitationResultFragment() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: WanLimitationResultViewModel by viewModels()

    override val fragmentLayout = R.layout.station_diagnostic_result_limitation_fragment

    /**
     * Each read returns a new bound reference to the view model's method.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // The screen leaves only when viewModel.quit emits.
        initializer.fragment { _: LifecycleOwner ->
            observe(viewModel.quit) { findNavController().popBackStack() }
        }

        initializer.views { _: View, lifecycleOwner: LifecycleOwner ->
            val containerView = containerView

            // The binding is cached in the view's tag so it is only created once
            val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticResultLimitationFragmentBinding
                ?: (StationDiagnosticResultLimitationFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as StationDiagnosticResultLimitationFragmentBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }

            // The click only notifies the view model and never navigates on its own.
            binding.validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }

            // The instance is not stored because its observer registration keeps it working.
            NetworkUsageViewHolder(
                containerView,
                binding.usageList,
                lifecycleOwner,
                viewModel
            )

            // Only the view with id content is tied to viewModel.requestStatus.
            contentLoading(R.id.content) {
                request(viewModel.requestStatus)
            }
        }
    }
}
