package networkapp.presentation.home.details.server.password.help.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MenuDisplayImageBinding
import networkapp.presentation.home.details.server.password.help.model.WifiHelpPwdUi

class PageViewHolder(
    itemView: View
) : ItemViewHolder<WifiHelpPwdUi.Page>(itemView) {

    override fun bind(item: WifiHelpPwdUi.Page, clickListener: ((View, WifiHelpPwdUi.Page) -> Unit)?) {
        // This holder only binds help pages.
        val page = item

        // A holder without a container view cannot bind, so this fails at once instead of showing
        // nothing.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${MenuDisplayImageBinding::class.java} bindings for a null view")
        // The binding is cached in the view tag so it is only created once per view
        val binding = view.getTag(R.id.view_binding) as? MenuDisplayImageBinding
            ?: MenuDisplayImageBinding.bind(view).also { view.setTag(R.id.view_binding, it) }

        binding.run {
            menuDisplayImage.setImageResource(page.image)
        }
    }
}
