/*
 * Sets up the device-type picker: a grid RecyclerView whose adapter shows type icons and
 * collapsible category headers. Item clicks go back to the view model, which either selects a type
 * or toggles a category. The view model's deviceEditType LiveData passes through
 * DeviceTypeListToUi into the adapter's list. All setup runs in the constructor, so the span rules
 * and spacing decoration exist before the first list is submitted.
 */
package networkapp.presentation.device.edit.type.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceEditTypeBinding
import networkapp.presentation.device.edit.type.mapper.DeviceTypeListToUi
import networkapp.presentation.device.edit.type.model.DeviceEditType
import networkapp.presentation.device.edit.type.model.DeviceEditTypeCategoryItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeIconItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem
import networkapp.presentation.device.edit.type.viewmodel.DeviceEditTypeViewModel

class DeviceEditTypeViewHolder(
    override val containerView: View,
    val viewModel: DeviceEditTypeViewModel,
    lifecycleOwner: LifecycleOwner
) :
    LayoutContainer {

    private val binding: DeviceEditTypeBinding by viewBinding()

    /**
     * Icon clicks select the item's type. Header clicks report the category with its current
     * collapsed flag, and the view model decides the new state.
     */
    val typeAdapter = DeviceTypeAdapter(
        viewModel::onImageRequested,
        { _, item ->
            when (item) {
                is DeviceEditTypeIconItem -> {
                    viewModel.onSelectedDeviceType(item.type)
                }
                is DeviceEditTypeCategoryItem -> {
                    viewModel.onCategoryToggled(item.type, item.isCollapsed)
                }
            }
        }
    )

    val typesMapperToUi = DeviceTypeListToUi()

    init {
        with(binding.deviceTypeList) {
            adapter = typeAdapter
            // The cast assumes the layout declares a GridLayoutManager; any other layout manager
            // throws ClassCastException here.
            with(layoutManager as GridLayoutManager) {
                setSpanCount(context.resources.getInteger(R.integer.device_type_icon_columns))
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Category headers take the whole row
                        return when (DeviceEditTypeItem.ViewType.entries[typeAdapter.getItemViewType(position)]) {
                            // Here spanCount is the layout manager's value, so a header fills the
                            // whole row: with 4 columns a header spans 4 and each icon spans 1.
                            DeviceEditTypeItem.ViewType.CATEGORY -> spanCount
                            DeviceEditTypeItem.ViewType.TYPE -> 1
                        }
                    }
                }
                val spacing: Int = context.resources.getDimension(R.dimen.size_12dp).toInt()
                // View type values listed here receive no spacing from the decoration.
                val sectionsIndices = intArrayOf(1)

                addItemDecoration(
                    SectionedGridItemDecorationSpacing(
                        spanCount = spanCount,
                        spacing = spacing,
                        noDecorationViewTypes = sectionsIndices
                    )
                )

                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            }
        }

        // Each emission maps the whole model again and replaces the adapter's list with the
        // result.
        viewModel.deviceEditType.observe(lifecycleOwner, ::refreshTypes)
    }

    private fun refreshTypes(deviceEditType: DeviceEditType) {
        typeAdapter.submitList(typesMapperToUi(deviceEditType))
    }
}
