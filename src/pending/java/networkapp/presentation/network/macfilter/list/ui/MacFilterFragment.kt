/*
 * Edits the MAC filter settings of a box by connecting a nav-graph-scoped view model to view
 * holders, a validate menu and two picker dialogs. The fragment only observes: request and
 * validate statuses drive the loading view holders, canValidate toggles the menu action, and
 * picker requests trigger navigation. A filter type chosen in the type picker returns as a
 * navigation result and is passed back to the view model. After a successful validation, done
 * tells the parent to refresh and closes the screen.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.ui.menu.ValidateMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.extension.navigation.navigationResult
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.mapper.MacFilterInputTypeToPickerChoices
import networkapp.presentation.network.macfilter.common.mapper.MacFilterTypeToPickerChoices
import networkapp.presentation.network.macfilter.common.viewmodel.MacFilterViewModel

@AndroidEntryPoint
class MacFilterFragment : Hilt_MacFilterFragment() {

    override val fragmentLayout: Int
        get() = R.layout.mac_filter_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setFilterListCurrentScreen

    /**
     * Scoped to the mac_filter navigation graph rather than this fragment, so the instance lives
     * as long as that graph's back stack entry.
     */
    private val viewModel: MacFilterViewModel by hiltNavGraphViewModels(R.id.mac_filter)
    private val args by navArgs<MacFilterFragmentArgs>()

    @Suppress("LongMethod")
    override fun init(savedInstanceState: Bundle?) {
        setTitleAndUp(R.string.wifi_mac_filter_toolbar)
        val menuProvider = ValidateMenuProvider(viewModel::validate)
        configureMenuProvider(menuProvider)

        MacFilterViewHolder(containerView, viewLifecycleOwner, viewModel)
        ContentLoadingViewHolder(
            requireView(),
            R.id.macFilterHomeList,
            viewLifecycleOwner,
            viewModel.requestStatus,
            retry = viewModel::retry
        )

        BlockingActionLoadingViewHolder(requireView(), viewLifecycleOwner, viewModel.validateStatus)
        // The validate menu item stays enabled only while canValidate emits true; the bound setter
        // is called on each emission.
        viewModel.canValidate.observe(viewLifecycleOwner, menuProvider::isValidateEnabled::set)

        viewModel.done.observe(viewLifecycleOwner) {
            // Sends -1 under the key the caller passed in args, so the parent can refresh, and
            // only then dismisses.
            setNavigationResult(args.refreshParentKey, -1)
            dismiss()
        }

        // The checked index is the enum ordinal, so the picker choices must keep the MacFilterType
        // declaration order; an ordinal of 2, for example, checks the third choice.
        viewModel.requestFilterTypePicker.observe(viewLifecycleOwner) { selectedType ->
            navigateSafe(
                MacFilterFragmentDirections.actionMacFilterToMacFilterTypePicker(
                    PickerUi(
                        choices = MacFilterTypeToPickerChoices(requireContext()).invoke(),
                        checked = selectedType.ordinal,
                        desc = requireContext().getString(R.string.mac_filter_type_picker_desc),
                        title = R.string.mac_filter_type_picker_title
                    )
                )
            )
        }
        // autoSelect is set and boxId is forwarded, unlike the type picker, which gets a
        // pre-checked choice and a description instead.
        viewModel.requestInputTypePicker.observe(viewLifecycleOwner) {
            navigateSafe(
                MacFilterFragmentDirections.actionMacFilterToMacFilterInputTypePicker(
                    PickerUi(
                        choices = MacFilterInputTypeToPickerChoices(requireContext()).invoke(),
                        title = R.string.mac_filter_add_device_picker_title,
                        autoSelect = true
                    ),
                    boxId = args.boxId
                )
            )
        }

        // The key must match the one the type picker uses for its result; if navigationResult
        // returns null, no observer is registered.
        navigationResult<MacFilterType>("x-mac-filter-pick-type")
            ?.observe(viewLifecycleOwner, viewModel::onFilterTypeSelected)
    }

    /**
     * Quitting is allowed unless canValidate is exactly true, so a null value before the first
     * emission also allows it.
     */
    override fun canQuit(): Boolean {
        return viewModel.canValidate.value != true
    }
}
