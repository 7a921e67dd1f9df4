/*
 * Feeds the Wi-Fi help pager. Every item is inflated from menu_display_image and wrapped in a
 * PageViewHolder, since viewType is ignored.
 */
package common.presentation.pairing.help.wifi.connect.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class WifiHelpConnectPagerAdapter : ItemListAdapter<WifiHelpPageUi.ImageContainer>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves the attaching to the RecyclerView, which adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_display_image, parent, false)
        return PageViewHolder(view)
    }
}
