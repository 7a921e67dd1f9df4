/*
 * Binds the "other box" row in the box type list. It finds or creates the row's view binding and
 * connects the row's button to the list callback.
 */
package common.presentation.pairing.boxtype.ui

import android.view.View

import common.presentation.pairing.boxtype.model.OtherBoxListItem

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxTypeOtherListItemBinding

internal class OtherBoxViewHolder(
  view: View,
) : ItemViewHolder<OtherBoxListItem>(view) {

  override fun bind(
    model: common.presentation.pairing.boxtype.model.OtherBoxListItem,
    callback: ((
      View,
      common.presentation.pairing.boxtype.model.OtherBoxListItem,
    ) -> Unit)?,
  ) {
    val view = containerView
    // The binding is cached in the view's tag and created on first use
    val binding = if (view == null) {
      // bind must run only after the holder has a container view; otherwise it fails at once.
      throw IllegalArgumentException("Trying to get ${PairingBoxTypeOtherListItemBinding::class.java} bindings for a null view")
    } else {
      // On a cache miss, reflection calls the binding class's static bind(View) method, which is
      // why the receiver is null. Later binds of the same recycled view then reuse the tagged
      // instance.
      view.getTag(
        R.id.view_binding,
      ) as? fr.evlevel.presentation.databinding.PairingBoxTypeOtherListItemBinding
        ?: (PairingBoxTypeOtherListItemBinding::class.java.getMethod(
          "bind",
          android.view.View::class.java,
        )
          .invoke(
            null,
            view,
          ) as fr.evlevel.presentation.databinding.PairingBoxTypeOtherListItemBinding).also {
          view.setTag(
            R.id.view_binding,
            it,
          )
        }
    }
    // The listener is replaced on every bind so that it captures the current model. When callback
    // is null, a click does nothing.
    binding.otherBoxButton.setOnClickListener { clicked -> callback?.invoke(clicked, model) }
  }
}
