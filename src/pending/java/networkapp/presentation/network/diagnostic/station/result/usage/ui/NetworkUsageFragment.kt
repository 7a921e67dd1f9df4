package networkapp.presentation.network.diagnostic.station.result.usage.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.fragment.CommonFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.network.databinding.StationDiagnosticNetworkUsageFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.result.usage.viewmodel.NetworkUsageViewModel

class NetworkUsageFragment : Hilt_NetworkUsageFragment() {

    override val fragmentLayout = R.layout.station_diagnostic_network_usage_fragment

    private val viewModel: NetworkUsageViewModel by viewModels()
    /**
     * The lambda touches viewModel only when invoked, so reading this property does not create the
     * lazy view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() {
            val s: (KClass<*>) -> Unit = { viewModel.setCurrentScreen(it) }
            return s
        }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment(::dismiss)
        views(::initializeViews)
    }

    private fun CommonFragment.Builder.initializeViews(binding: StationDiagnosticNetworkUsageFragmentBinding) {
        binding.sharedToolbar {
            titleResId = R.string.station_diagnostic_usage_title
            // The subtitle is null when there are no arguments or no "boxName" entry.
            subtitle = arguments?.getString("boxName")
            primaryAction {
                iconResId = R.drawable.ic_close
                contentDescriptionResId = fr.evlevel.lib.ui.core.R.string.close
                onClickListener(viewModel::onCloseClicked)
            }
        }

        // The warning state is bound before the observer below starts replaying its values.
        binding.warning.applyStateWithImageList(viewModel.warningState) {
            neutralGraphicColorFilter = warningOrange
        }
        viewModel.warning.observe(viewLifecycleOwner) {
            it.use(this)
        }

        // The list is initialised before it is observed, so the first emission reaches a ready
        // view.
        binding.list.init(viewLifecycleOwner, viewModel.list)
        viewModel.list.observe(viewLifecycleOwner) {
            it.use(this)
        }
    }
}
