package networkapp.presentation.network.lan.dhcp.iprange.ui

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel

@AndroidEntryPoint
class DhcpIpRangeFragment : Hilt_DhcpIpRangeFragment() {

    private val args: DhcpIpRangeFragmentArgs by navArgs()

    private val viewModel: DhcpIpRangeViewModel by viewModels()

    /**
     * Leaving is allowed unless canValidate is true. A null value before the first emission also
     * allows leaving.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    override val fragmentLayout: Int
        get() = R.layout.dhcp_ip_range_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // Containers are scoped to the boxId passed in the navigation arguments.
        initializer.fragment { initContainers(args.boxId, setCurrentScreen) }
        initializer.views {
            initTextChangedViews(
                initTextChangedInput(R.id.edt_range_start, viewModel::onRangeStartUpdated),
                initTextChangedInput(R.id.edt_range_end, viewModel::onRangeEndUpdated)
            )

            // Validate prepares the data first, then sends the result only if arguments exist,
            // then pops the screen.
            initViews({ Triple(it, this, this) }, R.id.pwr_validate) {
                viewModel.prepareData()
                arguments?.let { sendBuilderResult(it) }
                popBackStack()
            }

            ipRange(
                LiveDataBackedData(viewModel.query.map { it.data?.ipRange }),
                initIpRangeView(
                    startLayout = id(R.id.lyt_range_start),
                    endLayout = id(R.id.lyt_range_end),
                    startInput = id(R.id.edt_range_start),
                    endInput = id(R.id.edt_range_end),
                    cardView = id(R.id.crd_ip_range)
                ),
                canModifyRangeMask = { LiveDataBackedData(viewModel.canModifyRangeMask) },
                canModifyRange = canModifyRange
            ) { data, layout ->
                layout.errorTextId = data?.let { ipRange -> viewModel.rangeMask.map { mask -> ipRange.error?.fromMask(mask) } }
                // Observed with viewLifecycleOwner, so the observer is removed when the view is
                // destroyed rather than the fragment.
                viewModel.data.observe(viewLifecycleOwner) { viewModel.onDataUpdated(data, layout) }
            }

            initViews({ Triple(it, this, this) }, R.id.crd_ip_range, gravity = Gravity.END) {
                findViewById<SpinnerView>(R.id.spn_range_mask).select {
                    viewModel.confirmRangeMaskChange(
                        it
                    )
                }
            }

            // Runs the same sequence as the validate button, so leaving through the top bar also
            // sends the result.
            top {
                viewModel.prepareData()
                arguments?.let { sendBuilderResult(it) }
                popBackStack()
            }
        }
    }
}
