/*
 * Builds the list adapter for animation type rows and hands the click listener to the base
 * adapter. Whatever the view type, it inflates the same LedAnimTypeBinding layout without
 * attaching it to the parent and wraps its root in a LedAnimTypeViewHolder.
 */
package networkapp.presentation.home.details.server.ledstrip.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.presentation.databinding.LedAnimTypeBinding

import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimTypeItem

internal class LedStripAnimTypeAdapter(
    listener: ((View, LedStripAnimTypeItem) -> Unit)?
) :
    ItemListAdapter<LedStripAnimTypeItem>(listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedAnimTypeViewHolder {
        val binding = LedAnimTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LedAnimTypeViewHolder(binding.root)
    }
}
