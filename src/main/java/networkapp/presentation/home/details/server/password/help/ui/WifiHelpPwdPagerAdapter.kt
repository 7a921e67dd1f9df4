/*
 * Supplies the help pager with pages from a submitted list, creating each page holder from an
 * inflated image layout; attaching to the parent is deferred so the pager can add it itself.
 */
package networkapp.presentation.home.details.server.password.help.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.password.help.model.WifiHelpPwdUi

class WifiHelpPwdPagerAdapter : ItemListAdapter<WifiHelpPwdUi.Page>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_display_image, parent, false))
    }
}
