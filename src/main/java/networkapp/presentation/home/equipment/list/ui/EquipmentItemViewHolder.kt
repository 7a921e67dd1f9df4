/*
 * Fills one equipment list row from an EquipmentListItem: it reads the row's view binding, sets
 * the device icon, name, status label and status tint, shows the connection-type image when the
 * device has a connection, and makes the whole row clickable. bind turns the nullable click
 * callback into a non-null lambda, so bindItem always installs a listener; with a null callback, a
 * click on the row does nothing.
 */
package networkapp.presentation.home.equipment.list.ui

import android.graphics.drawable.LevelListDrawable
import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentListItemBinding
import networkapp.presentation.home.equipment.list.model.EquipmentListItem

class EquipmentItemViewHolder(view: View) : ItemViewHolder<EquipmentListItem>(view) {

    override fun bind(item: EquipmentListItem, onItemClick: ((View, EquipmentListItem) -> Unit)?) {
        bindItem(item) { vto, _ -> onItemClick?.invoke(vto, item) }
    }

    private fun bindItem(item: EquipmentListItem, onItemClick: (View, EquipmentListItem) -> Unit) {
        // Binding needs the holder's view, so a missing containerView fails here before any field
        // is set.
        val root = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${EquipmentListItemBinding::class.java.simpleName} bindings for a null view"
            )
        // Reuses the binding cached in the view tag, or binds the view and caches it
        val binding = root.getTag(R.id.view_binding) as? EquipmentListItemBinding
            ?: (EquipmentListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, root) as EquipmentListItemBinding)
                .also { root.setTag(R.id.view_binding, it) }
        val context = root.context

        val device = item.device
        binding.equipmentImage.setImageResource(device.icon)

        // A device with a null name shows its default name string resource instead.
        val name = device.name ?: context.getString(device.defaultNameRes)
        binding.equipmentName.setText(name)

        binding.equipmentStatus.run {
            val status = device.status
            setText(status.labelRes)
            // The tint comes from a theme attribute resolved against the row's context, so the
            // status colour follows the current theme.
            backgroundTintList = context.resolveColorStateList(status.colorAttr)
        }

        // When connection is null, nothing in this block runs, so the AP-type view keeps the
        // visibility and image set by an earlier bind of this row.
        device.connection?.let { connection ->
            binding.equipmentApType.run {
                context.resources.getDrawable(connection.typeImage, context.theme).let {
                    if (it == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setImageDrawable(it)
                    }
                }

                (drawable as? LevelListDrawable)?.also {
                    connection.typeIconLevel?.also { drawable.level = it.toInt() }
                }
            }
        }

        // Each bind replaces the row's previous listener, so a recycled row reports the item it
        // currently shows.
        root.setOnClickListener { view -> onItemClick.invoke(view, item) }
    }
}
