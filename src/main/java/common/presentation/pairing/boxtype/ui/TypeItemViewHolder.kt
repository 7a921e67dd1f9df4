/*
 * Binds one box type row. It shows the type's name, its icon and a discovered indicator, and
 * reports clicks on the whole row to the list callback. Its binding lookup matches the other-box
 * row: the binding is cached in a view tag and created by reflection.
 */
package common.presentation.pairing.boxtype.ui

import android.view.View

import androidx.core.view.isVisible

import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxTypeListItemBinding

internal class TypeItemViewHolder(
  view: View,
) : ItemViewHolder<BoxTypeSelectionTypeItem>(view) {

  override fun bind(
    model: common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem,
    callback: (
      (
      View,
      common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem,
    ) -> Unit
    )?,
  ) {
    val view = containerView
    // The binding is cached in the view's tag and created on first use
    val binding = if (view == null) {
      // Requires a container view before any binding is attempted.
      throw IllegalArgumentException("Trying to get ${PairingBoxTypeListItemBinding::class.java} bindings for a null view")
    } else {
      // On a cache miss, reflection calls the static bind(View) method, and the result is stored
      // under the same tag id.
      view.getTag(
        R.id.view_binding,
      ) as? fr.evlevel.presentation.databinding.PairingBoxTypeListItemBinding
        ?: (PairingBoxTypeListItemBinding::class.java.getMethod(
          "bind",
          android.view.View::class.java,
        )
          .invoke(
            null,
            view,
          ) as fr.evlevel.presentation.databinding.PairingBoxTypeListItemBinding).also {
          view.setTag(
            R.id.view_binding,
            it,
          )
        }
    }

    val boxType = model.boxType
    binding.boxTypeListItemName.setText(boxType.name)
    binding.boxTypeListItemIcon.setImageResource(boxType.icon)
    // The androidx isVisible setter hides the indicator with GONE whenever discovered is false, so
    // the indicator takes no space.
    binding.boxTypeListItemIndicator.isVisible = boxType.discovered

    // Unlike the other-box row, here the whole row view is clickable. The listener is reset on
    // each bind so a recycled row reports its current model.
    view.setOnClickListener {
      callback?.invoke(it, model)
    }
  }
}
