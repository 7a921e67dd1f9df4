/*
 * Creates view holders for the icon picker list; each holder inflates the profile_edit_icon layout
 * and receives the shared image-loading callback. The click lambda goes to ItemListAdapter, which
 * hands it to holders at bind time.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import common.presentation.common.ui.image.ImageTarget

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class IconAdapter(
    private val imageCallback: (ImageTarget, String?) -> Unit,
    lambda: (View, IconItem) -> Unit
) : ItemListAdapter<IconItem>(lambda) {

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the view itself; viewType is
     * ignored because every icon uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IconViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.profile_edit_icon,
                    parent,
                    false
                ),
            imageCallback
        )
}
