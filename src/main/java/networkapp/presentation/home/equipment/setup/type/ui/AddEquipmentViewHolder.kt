/*
 * Builds the equipment-type list inside the fragment's container view. On construction it gets the
 * view binding and fills an adapter with a fixed title, repeater and phone row. It then attaches
 * the adapter to the list with a divider and maps clicks on the two equipment rows to the view
 * model's onRepeater and onPhone. Title, Repeater and Phone are thin item classes whose runtime
 * types let the click handler tell the rows apart.
 */
package networkapp.presentation.home.equipment.setup.type.ui

import android.view.View
import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem
import fr.evlevel.lib.ui.components.list.model.TitleListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentAddFragmentBinding
import networkapp.presentation.home.equipment.setup.type.viewmodel.AddEquipmentViewModel

internal class AddEquipmentViewHolder(
    override val containerView: View,
    val viewModel: AddEquipmentViewModel
) : LayoutContainer {

    class Title(
        title: String
    ) : TitleListItem(title)

    /**
     * Repeater and Phone share the same base and arguments, so only their class distinguishes them
     * in the click handler below.
     */
    class Repeater(
        @DrawableRes icon: Int?,
        title: String
    ) : InfoWithTitleIconListItem(icon, title)

    class Phone(
        @DrawableRes icon: Int?,
        title: String
    ) : InfoWithTitleIconListItem(icon, title)

    init {
        // Reuses the binding cached on the view, or binds it once and caches it
        val binding = (containerView.getTag(R.id.view_binding) as? EquipmentAddFragmentBinding)
            ?: (EquipmentAddFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as EquipmentAddFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        with(binding) {
            // A click on any other item, including the title, reaches the else branch and throws
            // UnsupportedOperationException, so a new clickable row type needs its own branch
            // here.
            val adapter = EquipmentAddAdapter(
                onItemClick = { _, item -> when (item) {
                        is Repeater -> viewModel.onRepeater()
                        is Phone -> viewModel.onPhone()
                        else -> throw UnsupportedOperationException()
                    }
                },
                itemType = 2
            )

            // The rows are submitted in the order title, repeater, phone, and each title string is
            // resolved from the container view's context.
            adapter.submitList(
                with(containerView.context) {
                    mutableListOf<AbstractListItem>(
                        Title(
                            getString(R.string.equipment_add_title)
                        ),
                        Repeater(
                            icon = R.drawable.ic_repeteur,
                            title = getString(R.string.evlevel_repeater)
                        ),
                        Phone(
                            icon = R.drawable.ic_phone,
                            title= getString(R.string.home_phone)
                        )
                    )
                }
            )

            with (equipmentAddList) {
                setAdapter(adapter)
                addItemDecoration(
                    DividerItemDecorationSpacing(context, null).apply {
                        setDrawable(this@with.context.getDrawable(R.drawable.list_divider)!!)
                    }
                )
            }
        }
    }
}
